/*
 * Requests a teacher's income statistics for one year and hands the result straight to the view.
 */
package com.cyrirex.teacher.presenter;

import android.text.TextUtils;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.EarningStatisicstBean;
import com.cyrirex.teacher.contract.EarningStatisicstContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

/**
 * 收入统计
 */

public class EarningStatisicstPresenter extends BasePresenter<EarningStatisicstContract.view> implements EarningStatisicstContract.Presenter {

    @Override
    public void teacherIncomeStat(String userId, String year) {
        APIService apiService = create(APIService.class);
        // An empty year is sent as null. Otherwise the text is parsed as an int and turned back
        // into a string, so "02024" becomes "2024", and a non-numeric year throws before any
        // request is made.
        addSubscribe(apiService.teacherIncomeStat(userId, TextUtils.isEmpty(year) ? null : String.valueOf(Integer.valueOf(year))), new BaseObserver<EarningStatisicstBean>(getView()) {
            @Override
            protected void onSuccess(EarningStatisicstBean earningStatisicstBean) {
                getView().onTeacherIncomeStat(earningStatisicstBean);
            }
        });
    }

}
