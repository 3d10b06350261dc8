/*
 * Fetches a class group's homework, grouped by day, and flattens it into one list for a sectioned
 * view, with a header entry placed before each day's items. The flattened list lives in a field.
 * Each successful non-empty response clears and refills that field, then passes the same list
 * object to the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TaskBean;
import com.cyrirex.teacher.contract.TaskContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TaskPresenter extends BasePresenter<TaskContract.view> implements TaskContract.Presenter {
  /**
   * Reused across requests and handed to the view by reference, so the view's data changes when
   * the next load refills it.
   */
  List<TaskBean.ListBean> list = new ArrayList<>();

    @Override
    public void findTeacherCourseHomeworkByClassGroup(String classGroupId, String memberId) {
        addSubscribe(create(APIService.class).findTeacherCourseHomeworkByClassGroup(classGroupId, memberId), new BaseObserver<List<TaskBean>>(getView()) {
            @Override
            protected void onSuccess(List<TaskBean> taskBeans) {
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (taskBeans!=null&&taskBeans.size()>0){
                    // Cleared only when data arrives. An empty or failed response gives the view a
                    // fresh empty list and leaves this field unchanged.
                    list.clear();
                    // Example: two days with 2 and 1 homework items become five entries, in this
                    // order: header, item, item, header, item.
                    for (int i = 0; i < taskBeans.size(); i++) {
                        // Header entries are new beans that carry only the day and the header
                        // flag. Item entries are the response's own beans, with the flag set to
                        // false.
                        TaskBean.ListBean taskHead =new TaskBean.ListBean();
                        taskHead.setDay(taskBeans.get(i).getDay());
                        taskHead.setHeader(true);
                        list.add(taskHead);//按日期分组的头部
                        for (int j = 0; j < taskBeans.get(i).getList().size(); j++) {
                            TaskBean.ListBean taskFoot =taskBeans.get(i).getList().get(j);
                           taskFoot.setHeader(false);
                            list.add(taskFoot);//该日期下的作业
                        }
                    }
                    getView().onFindTeacherCourseHomeworkByClassGroup(list);

                }else {
                    getView().onFindTeacherCourseHomeworkByClassGroup(new ArrayList<TaskBean.ListBean>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideNoDataView();
                // Error hides the no-data overlay, empties the list and shows the network-error
                // overlay.
                getView().onFindTeacherCourseHomeworkByClassGroup(new ArrayList<TaskBean.ListBean>());
                getView().showNetWorkErrView();
            }
        });
    }
}
