/*
 * Fetches past course schedules in two steps that the view drives. getCourseScheduleDateByMonth
 * asks the history endpoint for a list of date strings for the given month.
 * getCourseSchedulesWithDate fetches the schedule for a single date. The two calls share no state,
 * and each forwards its result to its own view callback only when that result is non-null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.OverCruuiculumBean;
import com.cyrirex.teacher.contract.OverCurriculumContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

public class OverCurriculumPresenter extends BasePresenter<OverCurriculumContract.view> implements OverCurriculumContract.Presenter {
    @Override
    public void getCourseScheduleDateByMonth(final String monthDate) {
        addSubscribe(create(APIService.class).getHistoryCourseScheduleDateByMonth(monthDate), new BaseObserver<List<String>>(getView()) {
            @Override
            protected void onSuccess(List<String> strings) {
                // A null list produces no callback, so the view keeps whatever it showed before.
                if (strings != null) {
                getView().onCourseScheduleDateByMonth(strings);
                }
            }
        });
    }

    @Override
    public void getCourseSchedulesWithDate(final String date) {
        addSubscribe(create(APIService.class).getHistoryCourseSchedulesWithDate(date), new BaseObserver<OverCruuiculumBean>(getView()) {
            @Override
            protected void onSuccess(OverCruuiculumBean beans) {
                // An empty but non-null bean is still forwarded; only null is filtered.
                if (beans != null) {
                    getView().onCourseSchedulesWithDate(beans);
                }

            }
        });
    }
}
