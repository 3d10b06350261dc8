/*
 * Loads a teacher's course progress list by teacher id and passes it to the view unchanged, with
 * no null or empty check. The observer is not given the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.CourseListBean;
import com.cyrirex.teacher.contract.ClassProgressContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

public class ClassProgressPresenter extends BasePresenter<ClassProgressContract.view>
        implements ClassProgressContract.Presenter {
    @Override
    public void teacherCourseRates(String teacherId) {
        APIService service = create(APIService.class);
        addSubscribe(service.teacherCourseRates(teacherId), new BaseObserver<List<CourseListBean>>() {
            @Override
            protected void onSuccess(List<CourseListBean> data) {
                getView().teacherCourseRates(data);
            }
        });
    }
}
