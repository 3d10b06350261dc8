/*
 * Lists the teaching locations linked to the current teacher and lets the user add, edit or delete
 * them. initData asks TeacherSchoolListPresenter for the list, and onSchoolByTeacher stores the
 * result in data and shows it. Pull-to-refresh and every resume after the first repeat that
 * request. Edit passes a row's fields to AddTeacherSchoolActivity and add opens it empty. Delete
 * asks for confirmation before the presenter removes the row by position.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TeacherSchoolListAdapter;
import com.cyrirex.teacher.bean.VipSchoolBean;
import com.cyrirex.teacher.contract.TeacherSchoolListContract;
import com.cyrirex.teacher.presenter.TeacherSchoolListPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TeacherSchoolListActivity extends BaseMVPActivity<TeacherSchoolListPresenter>
        implements TeacherSchoolListContract.view{


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TeacherSchoolListAdapter adapter;
    /**
     * Null until the first response arrives. The row handlers and onSchoolDel index into it by
     * adapter position.
     */
    List<VipSchoolBean> data;
    @Override
    protected TeacherSchoolListPresenter createPresenter() {
        return new TeacherSchoolListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_school_list;
    }
    /**
     * Keeps the first onResume from repeating the load that initData already requested.
     */
    boolean isRefresh = false;
    @Override
    protected void initView() {
        tvTitle.setText("我的教学点");
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("添加");
        // Opened without extras, unlike the edit path below.
        tvAction.setOnClickListener(view -> {
            startActivity(new Intent(TeacherSchoolListActivity.this,AddTeacherSchoolActivity.class));
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TeacherSchoolListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The spinner closes after a fixed delay, not when the reloaded list arrives.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            refreshLayout2.finishRefresh(Constants.RefreshTime);
            initData();
        });
        refreshLayout.setEnableLoadMore(false);

        // The adapter reports which child view was tapped. Only the edit and delete ids do
        // anything, and other ids are ignored.
        adapter.setOnSubViewClickListener((view, i) -> {
            if (view.getId() == R.id.tv_update) {
                VipSchoolBean bean = data.get(i);
                Intent intent = new Intent(TeacherSchoolListActivity.this, AddTeacherSchoolActivity.class);
                intent.putExtra("id",bean.getId());
                intent.putExtra("name",bean.getName());
                intent.putExtra("address",bean.getAddress());
                intent.putExtra("longitudeLatitude",bean.getLongitudeLatitude());
                startActivity(intent);
            }
            if(view.getId() == R.id.tv_del){
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, "提示", "确认删除吗？", new DialogUtil.OnDialogButtonClickListener() {
                    @Override
                    public void onCommit(View view) {
                        // The position is sent with the request so that onSchoolDel can drop the
                        // same row locally without reloading.
                        presenter.schoolDel(i,data.get(i).getId());
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        presenter.findSchoolByTeacher();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isRefresh){
            initData();
        }

        isRefresh = true;
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(isRefresh);
        }
    }

    @Override
    public void onSchoolByTeacher(List<VipSchoolBean> data) {
        this.data = data;
        adapter.setData(data);
    }

    @Override
    public void onSchoolDel(int postion) {
        ToastUtil.getInstance().show(getApplicationContext(), "删除成功");
        data.remove(postion);
        adapter.setData(data);
        if(data.size()==0){
            showNoDataView(true,"暂无教学点");
        }
    }
}
