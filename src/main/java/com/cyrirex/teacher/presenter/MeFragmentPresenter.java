/*
 * Feeds the personal center with the teacher's profile by id and a flag for unread messages.
 * isDialog decides whether the profile request hands the view to its observer; the unread check
 * never passes it.
 */
package com.cyrirex.teacher.presenter;

import android.text.TextUtils;

import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.CountOfUnreadBean;
import com.cyrirex.teacher.contract.MeFranmentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

/**
 * 个人中心逻辑
 */
public class MeFragmentPresenter extends BasePresenter<MeFranmentContract.view> implements MeFranmentContract.Presenter {

    @Override
    public void getTeacherInfo(String id, boolean isDialog) {
        addSubscribe(create(APIService.class).getTeacherInfo(id), new BaseObserver<TeacherInfoBean>(isDialog ? getView() : null) {
            @Override
            protected void onSuccess(TeacherInfoBean teacherInfoBean) {
                // A null profile produces no callback, so the previously shown profile stays in
                // place.
                if (teacherInfoBean != null) {
                    getView().onTeacherInfo(teacherInfoBean);
                }
            }
        });
    }

    @Override
    public void queryCountOfUnread() {
        addSubscribe(create(APIService.class).queryCountOfUnread(), new BaseObserver<CountOfUnreadBean>() {   //判断是否有消息没有查看
            @Override
            protected void onSuccess(CountOfUnreadBean countOfUnreadBean) {
                // num is the unread count as text; the dot shows when it is above zero.
                if (countOfUnreadBean != null && !TextUtils.isEmpty(countOfUnreadBean.getNum()) && Integer.parseInt(countOfUnreadBean.getNum()) > 0) {
                    getView().queryCountOfUnread(true);
                } else {
                    // A null bean, an empty count or "0" all end here with false, while "3" would
                    // have taken the branch above. A non-numeric count makes parseInt throw before
                    // either branch runs.
                    getView().queryCountOfUnread(false);
                }
            }
        });
    }

}
