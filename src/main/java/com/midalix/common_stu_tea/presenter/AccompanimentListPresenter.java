/*
 * Keeps one accumulating list of accompaniment rows across paged queries and hands the whole list
 * to the view after each page, so later pages are appended. A page number of 1 resets the list
 * whether the request returns rows, returns none or fails. Subject lookup and deletion are
 * separate requests that report straight to the view and leave the list alone.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.midalix.common_stu_tea.bean.SkillSelectBean;
import com.midalix.common_stu_tea.contract.AccompanimentListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 配乐列表
 */
public class AccompanimentListPresenter extends BasePresenter<AccompanimentListContract.view> implements AccompanimentListContract.Presenter {
    /**
     * Shared across calls, and the same instance is passed to the view each time; for example,
     * page 1 with 10 rows then page 2 with 10 rows leaves 20 rows.
     */
    List<AccompanimentListBean.RowsBean> list = new ArrayList<>();

    @Override
    public void queySysExamSong(String key, String subjectId, String status, int pageSize, int pageNum) {
        addSubscribe(this.create(APIService.class).querySysExamSong(key, subjectId,status, String.valueOf(pageSize), String.valueOf(pageNum)), new BaseObserver<AccompanimentListBean>(this.getView()) {
            @Override
            protected void onSuccess(AccompanimentListBean accompaniments) {
                //有数据 且集合大于数据
                if (accompaniments != null && accompaniments.getRows().size() > 0) {
                    //第一页就清楚缓存数据
                    if (1 == pageNum) {
                        list.clear();
                    }
                    list.addAll(accompaniments.getRows());
                } else {
                    //第一页没有数据也会清楚本地数据
                    if (1 == pageNum) {
                        list.clear();
                    }
                }
                // On a later page with no rows nothing is added, so the view receives the
                // unchanged list again.
                getView().onSysExamSong(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure on the first page empties the list; later pages keep the rows already loaded.
                if (1 == pageNum) {
                    list.clear();
                }
                getView().onSysExamSong(list);
            }
        });
    }

    @Override
    public void findTeacherSubjets() {
        // Built without the view, unlike the other observers here; an empty or null subject list
        // produces no view callback at all.
        this.addSubscribe(this.create(APIService.class).querySubjectIds(), new BaseObserver<List<SkillSelectBean>>() {
            @Override
            protected void onSuccess(List<SkillSelectBean> skillSelectBeans) {
                if (skillSelectBeans == null || skillSelectBeans.size() <= 0) {
                    return;
                }
                getView().onFindSubSubjects(skillSelectBeans);
            }
        });
    }

    @Override
    public void delSysExamSong(int pos, String id) {
        // Only the position is passed back; removing that row is left to the view, and the
        // presenter's list keeps it.
        addSubscribe(this.create(APIService.class).delSysExamSong(id), new BaseObserver<List<SkillSelectBean>>(getView()) {
            @Override
            protected void onSuccess(List<SkillSelectBean> skillSelectBeans) {
                getView().onSysExamSong(pos);
            }
        });
    }
}
