/*
 * Backs a group member picker with three requests. It lists a class group's students with an
 * optional search key, reads the group's details, and checks whether chosen students already have
 * homework assigned. The first two requests go through the shared module's service and the third
 * through this module's own service, which is why that one names its class in full. Only the
 * homework check hands the view to its observer.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.GroupUsersBean;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.contract.GroupMemberSelectContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员选择
 */
public class GroupMemberSelectPresenter extends BasePresenter<GroupMemberSelectContract.view> implements GroupMemberSelectContract.Presenter {

    @Override
    public void queryGroupStudentList(String openClassId, String searchKey) {
        addSubscribe(create(APIService.class).queryGroupStudentList(openClassId, searchKey), new BaseObserver<List<GroupUsersBean>>() {
            @Override
            protected void onSuccess(List<GroupUsersBean> list) {
                // Both overlays are cleared before the code chooses between showing the list and
                // showing the no-data view.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (list != null && list.size() > 0) {
                    getView().onQueryGroupStudentList(list);
                } else {
                    getView().onQueryGroupStudentList(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list is emptied, but the no-data view is not hidden before the
                // network-error view appears.
                getView().onQueryGroupStudentList(new ArrayList<>());
                getView().showNetWorkErrView();
            }
        });
    }

    @Override
    public void queryGroupDetail(String groupId) {
        addSubscribe(create(APIService.class).queryGroupDetail(groupId), new BaseObserver<RongIMGroupInfo>() {
            @Override
            protected void onSuccess(RongIMGroupInfo rongIMGroupInfo) {
                getView().onQueryGroupDetail(rongIMGroupInfo);
            }
        });
    }

    @Override
    public void checkeIsAssignHomework(String studentIds) {
        addSubscribe(create(com.cyrirex.teacher.api.APIService.class).checkeIsAssignHomework(studentIds), new BaseObserver<CheckeIsAssignHomeworkBean>(getView()) {
            @Override
            protected void onSuccess(CheckeIsAssignHomeworkBean checkeIsAssignHomeworkBean) {
                // The studentIds string that was checked is passed back with the result, so the
                // view can act on the exact selection it asked about.
                getView().onCheckeIsAssignHomework(checkeIsAssignHomeworkBean,studentIds);
            }
        });
    }

}
