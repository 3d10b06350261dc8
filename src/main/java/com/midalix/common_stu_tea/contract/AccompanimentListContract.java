/*
 * Declares the paired view and presenter interfaces for a paged list of accompaniment songs. The
 * presenter queries pages, deletes an entry and loads subjects. The view receives the accumulated
 * rows, a deleted position or the subject list.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.midalix.common_stu_tea.bean.SkillSelectBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * desc : 配乐列表
 */
public interface AccompanimentListContract {
    interface view extends IView {
        void onSysExamSong(List<AccompanimentListBean.RowsBean> rowsBeans);

        //删除状态
        void onSysExamSong(int position);

        //学科
        void onFindSubSubjects(List<SkillSelectBean> skillSelectBeans);
    }

    interface Presenter {

        void queySysExamSong(String key, String subjectId,String status , int pageNum, int pageSize);

        void findTeacherSubjets();

        void delSysExamSong(int position, String id);

    }
}
