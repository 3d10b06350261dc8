/*
 * Defines the teacher list screen's contract: the presenter queries the list by search text, and
 * the view receives the resulting teacher list.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * desc : 老师列表
 */
public interface TeacherListContract {
    interface view extends IView {
        void onQueryFriendList(List<TeacherListBean> list);
    }

    interface Presenter {
        void queryFriendList(String search, boolean isFirst);
    }
}
