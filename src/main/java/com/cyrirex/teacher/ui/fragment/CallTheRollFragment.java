/*
 * Shows a roll-call list of students in a RecyclerView and reports edits to a host listener.
 * initView reads the arguments from newInstance, builds the SignInListAdapter and fills the grade
 * labels. A status click writes into the shared list and calls onItemClick. A sub-view click opens
 * a grade picker whose choice is written back to the list and sent through onModifyGrade. setData
 * may replace the list before or after initView, and both edit paths change that same list object
 * in place.
 */
package com.cyrirex.teacher.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.bean.GradeBean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.SignInListAdapter;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.base.BaseFragment;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.LOG;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des:点名的fragment
 */
public class CallTheRollFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The one list that both callbacks change; if setData supplies it before initView, initView
     * keeps it instead of the argument list.
     */
    private List<StudentSignInListBean> list;
    private SignInListAdapter adapter;
    private int status;
    /**
     * Passed back unchanged as the first argument of both callbacks.
     */
    private int subjectId;
    private static final String LIST = "list";
    private static final String STATUS = "status";
    private static final String SUBJECTID = "subjectId";
    public OnItemClickListener onItemClickListener;
    private OptionsPickerView pvOptions;
    private List<GradeBean> gradeList;
    /**
     * Picker labels, built from gradeList in the same order, so picker row i corresponds to
     * gradeList.get(i).
     */
    private List<String> gradeStringList = new ArrayList<>();

    /**
     * list must be an ArrayList of Parcelable items and gradeList must be Serializable, or the
     * casts throw ClassCastException.
     */
    public static CallTheRollFragment newInstance(List<StudentSignInListBean> list, int status, int subjectId, List<GradeBean> gradeList) {
        CallTheRollFragment fragment = new CallTheRollFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(LIST, (ArrayList<? extends Parcelable>) list);
        bundle.putInt(STATUS, status);
        bundle.putInt(SUBJECTID, subjectId);
        bundle.putSerializable("gradeList", (Serializable) gradeList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_call_the_roll;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Fills list from the arguments only when setData has not already supplied one.
            if (list == null) list = getArguments().getParcelableArrayList(LIST);
            status = getArguments().getInt(STATUS);
            subjectId = getArguments().getInt(SUBJECTID);
            gradeList = (List<GradeBean>) getArguments().getSerializable("gradeList");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SignInListAdapter(getContext(), status, gradeList);
        recyclerView.setAdapter(adapter);
        //点击更新
        adapter.setOnItemClickListener((position, s) -> {

            // A click that arrives with no list is ignored. Otherwise the status string s is
            // stored on the item before the host is told, so the host sees a list that is already
            // updated.
            if (list == null) return;
            list.get(position).setStatus(s);
            //修改list
            LOG.local(FileUtils.getFilesDir(getContext()) + "debug.text", "CallTheRoolFragment:setOnItemClickListener" + s);
            if (onItemClickListener != null) {
                LOG.local(FileUtils.getFilesDir(getContext()) + "debug.text", "CallTheRoolFragment:onItemClickListener" + subjectId + ":" + position + ":" + s);
                onItemClickListener.onItemClick(subjectId, position, s);
            }
        });
        //设置数据
        adapter.setData(list);
        //设置点击当前默认档位事件
        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View v, int position) {
                if (null != onItemClickListener) {
                    // Opens the picker only when a host listener exists, because selectGrade calls
                    // onModifyGrade without checking it, and only for a position that lies inside
                    // the list.
                    if (position < list.size()) {
                        selectGrade(position);
                    }
                }
            }
        });
        // Cleared first so a repeated initView does not append the labels twice; gradeList must be
        // non-null here.
        gradeStringList.clear();
        for (GradeBean bean : gradeList) {
            gradeStringList.add(bean.getValue());
        }
    }

    /**
     * Builds a new picker on each call and shows it over gradeStringList. Example: with grades
     * whose keys are K0 and K1, picking the second row gives options1 = 1. The host then receives
     * K1 for the student at position, the item's current grade becomes K1, and setData(list)
     * pushes the list to the adapter again.
     */
    public void selectGrade(int position) {
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                onItemClickListener.onModifyGrade(subjectId, position, list.get(position).getStudentId(), gradeList.get(options1).getKey());
                list.get(position).setCurrentGradeNum(gradeList.get(options1).getKey());
                setData(list);
            }
        })
                .setLayoutRes(R.layout.pickerview_options_default_layout, new CustomListener() {


                    @Override
                    public void customLayout(View v) {

                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData is what calls onOptionsSelect with the current row,
                                // so Finish reports the choice, while Cancel only dismisses and
                                // reports nothing. pvOptions is read at click time, after build()
                                // has assigned it.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();

                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        pvOptions.setPicker(gradeStringList);
        pvOptions.show();
    }


    /**
     * A null list is ignored. The list passed here is shown and becomes the list that clicks write
     * into; before initView creates the adapter it is only kept.
     */
    public void setData(List<StudentSignInListBean> list) {
        if (list == null) return;
        this.list = list;
        if (adapter != null)
            adapter.setData(list);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position always indexes the list held by this fragment. In onItemClick, s is the status
     * string the adapter reported, already stored on the item. In onModifyGrade, key is the chosen
     * gradeList key, already stored on the item.
     */
    public interface OnItemClickListener {
        void onItemClick(int subjectId, int position, String s);

        void onModifyGrade(int subjectId, int position, String studentId, String key);
    }
}
