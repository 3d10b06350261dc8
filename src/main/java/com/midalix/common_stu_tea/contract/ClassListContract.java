/*
 * Pair for the group list: queryGroupList takes a search text and an isFirst flag, and the view
 * receives ClassListBean items.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.ClassListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * desc : 班级列表
 */
public interface ClassListContract {
    interface view extends IView {
        void onQueryGroupList(List<ClassListBean> list);
    }

    interface Presenter {
        void queryGroupList(String search, boolean isFirst);
    }
}
