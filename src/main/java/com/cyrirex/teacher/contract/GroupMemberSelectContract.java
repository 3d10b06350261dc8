/*
 * Declares the member-selection contract: load group details as RongIMGroupInfo, load the group's
 * students for a course schedule as GroupUsersBean items, and check whether homework is assigned
 * for a schedule.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.GroupUsersBean;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：群成员选择
 */
public interface GroupMemberSelectContract {
    interface view extends IView {
        void onQueryGroupDetail(RongIMGroupInfo groupInfo);

        void onQueryGroupStudentList(List<GroupUsersBean> usersBeanList);

        /**
         * The schedule id is handed back with the result, so a view that checks several schedules
         * can match each answer to its request.
         */
        void onCheckeIsAssignHomework(CheckeIsAssignHomeworkBean checkeIsAssignHomeworkBean,String couserScheduleId);
    }

    interface Presenter {
        void queryGroupDetail(String classGroupId);

        void queryGroupStudentList(String classGroupId, String coureseScheduleId);

        void checkeIsAssignHomework(String coureseScheduleId);
    }
}
