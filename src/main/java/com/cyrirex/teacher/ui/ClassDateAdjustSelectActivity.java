/*
 * Lets the teacher pick which course entries to move in one batch, then opens
 * ClassDateAdjustActivity with the chosen ids. The entries come in as the serializable "data"
 * extra. That one list holds the selection flags and is shared by the adapter's per-row callback,
 * the select-all toggle and the confirm button. The top-right label alternates between "全选" and
 * "取消", and its current text also serves as the toggle's state. Confirm collects the course
 * schedule ids of the selected entries and passes them on, together with the type of the first
 * entry.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassDataAdjustSelectAdapter;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//调课选择课程
public class ClassDateAdjustSelectActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_date_adjust_select;
    }

    @Override
    protected void initView() {

        tvTitle.setText("批量调课");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("全选");

        btnBack.setOnClickListener(v -> finish());

        //获取data
        List<TimeTableraVipChilBean.RowsBeanX.RowsBean> data = (List<TimeTableraVipChilBean.RowsBeanX.RowsBean>) getIntent().getSerializableExtra("data");


        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ClassDataAdjustSelectAdapter adapter = new ClassDataAdjustSelectAdapter(this);
        recyclerView.setAdapter(adapter);
        // Each row tap writes the flag into the shared list, then rescans the whole list to keep
        // the label in step. For example, with 3 entries all ticked it shows "取消"; unticking one
        // makes the scan stop at that entry and the label returns to "全选".
        adapter.setOnSubViewClickListener((ClassDataAdjustSelectAdapter.OnSubViewClickListener) (select, position) -> {

            // The position indexes the same list that is handed to the adapter, so rows and
            // entries must stay in the same order.
            data.get(position).setSelcet(select);

            //判断是否全选
            boolean isAll = true;
            for (TimeTableraVipChilBean.RowsBeanX.RowsBean bean : data) {
                if (!bean.isSelcet()) {
                    isAll = false;
                    break;
                }
            }
            tvAction.setText(isAll ? "取消" : "全选");
        });

        // The data is set after the listener is attached, so taps on the first rows shown already
        // reach the callback.
        adapter.setData(data);

        btnConfirm.setOnClickListener(v -> {
            //判断是否选中
            List<String> courseIdList = new ArrayList<>();
            for (TimeTableraVipChilBean.RowsBeanX.RowsBean bean : data) {
                if (bean.isSelcet()) {
                    courseIdList.add(bean.getCourseScheduleId());
                }
            }

            // Nothing is selected, so a toast is shown and the screen stays open.
            if (courseIdList.size() == 0) {
                ToastUtil.getInstance().show(getApplicationContext(), "请选择课程");
                return;
            }

            Intent intent = new Intent(this, ClassDateAdjustActivity.class);
            intent.putExtra("courseIdList", (Serializable) courseIdList);
            // Only the first entry's type is sent. The list cannot be empty here, because at least
            // one entry was selected.
            intent.putExtra("type", data.get(0).getType());
            startActivity(intent);
        });

        tvAction.setOnClickListener(v -> {
            // The label text itself is the toggle state. If it reads exactly "全选", every entry is
            // selected; any other text clears every entry.
            if (tvAction.getText().toString().equals("全选")) {
                //全选
                tvAction.setText("取消");
                for (TimeTableraVipChilBean.RowsBeanX.RowsBean bean : data) {
                    bean.setSelcet(true);
                }
            } else {
                //取消
                tvAction.setText("全选");
                for (TimeTableraVipChilBean.RowsBeanX.RowsBean bean : data) {
                    bean.setSelcet(false);
                }
            }
            // The same list is passed back to the adapter so the checkboxes redraw with the new
            // flags.
            adapter.setData(data);
        });


    }
}
