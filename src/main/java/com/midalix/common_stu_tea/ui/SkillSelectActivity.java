/*
 * Shows the teacher's subjects as a single-choice list, pre-checks the one whose id matches the
 * incoming subjectId extra, and returns the tapped item's id and name to the caller. initData asks
 * the presenter for the subjects, and the presenter answers through onFindSubSubjects. That
 * callback fills two parallel collections, mDatas with the beans and the adapter with their names,
 * so one list position indexes both.
 */
package com.midalix.common_stu_tea.ui;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.midalix.common_stu_tea.bean.SkillSelectBean;
import com.midalix.common_stu_tea.contract.AccompanimentListContract;
import com.midalix.common_stu_tea.presenter.AccompanimentListPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 声部选择：点击一项，以 subjectId、subjectStr 返回；传入的 subjectId 显示为已选中
 */
@Route(path = "/daya_stu_tea/SkillSelectActivity")
public class SkillSelectActivity extends BaseMVPActivity<AccompanimentListPresenter> implements AccompanimentListContract.view {
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.lv_result)
    ListView lvResult;
    /**
     * Kept in the same order as the adapter's strings; the click handler relies on this to map a
     * position back to a bean.
     */
    private final List<SkillSelectBean> mDatas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_skill_select;
    }

    @Override
    protected AccompanimentListPresenter createPresenter() {
        return new AccompanimentListPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        lvResult.setAdapter(adapter);
        // Tapping any row, even the one already checked, ends the screen with RESULT_OK; leaving
        // through the back button sets no result and no extras.
        lvResult.setOnItemClickListener((parent, view, position, id) -> {
            SkillSelectBean bean = mDatas.get(position);
            setResult(RESULT_OK, new Intent().putExtra("subjectId", bean.getId()).putExtra("subjectStr", bean.getName()));
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.findTeacherSubjets();
    }

    @Override
    public void onFindSubSubjects(List<SkillSelectBean> skillSelectBeans) {
        // Both collections are cleared first, so a repeated callback replaces the rows instead of
        // appending duplicates.
        mDatas.clear();
        adapter.clear();
        String subjectId = getIntent().getStringExtra("subjectId");
        for (SkillSelectBean bean : skillSelectBeans) {
            mDatas.add(bean);
            adapter.add(bean.getName());
            // The row to check is the index just appended, size minus one; for example, a match on
            // the third bean checks position 2. A null bean id never matches, and without a
            // subjectId extra no row is checked.
            if (bean.getId() != null && bean.getId().equals(subjectId)) {
                lvResult.setItemChecked(mDatas.size() - 1, true);
            }
        }
    }

    @Override
    public void onSysExamSong(List<AccompanimentListBean.RowsBean> rowsBeans) {
    }

    @Override
    public void onSysExamSong(int position) {
    }
}
