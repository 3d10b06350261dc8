/*
 * Shows the student list passed in at creation as a vertical list, and opens the phone dialer for
 * a tapped student. newInstance stores the list in the argument bundle. initView reads it back,
 * builds the adapter over it and attaches a click handler that reads the same list by position.
 */
package com.cyrirex.teacher.ui.fragment.networkclassroomfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassroomClassMemberListAdapter;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.calvafen.common_base.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

public class ClassMemberFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    public static ClassMemberFragment newInstance(List<CruuiculumBean.RowsBean.StudentsBean> students) {

        ClassMemberFragment fragment = new ClassMemberFragment();
        Bundle bundle = new Bundle();
        // The cast needs the runtime list to implement Serializable; a list that does not makes
        // this line throw ClassCastException.
        bundle.putSerializable("students",(Serializable)students);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        if (getArguments() != null) {
            final List<CruuiculumBean.RowsBean.StudentsBean> students = (List<CruuiculumBean.RowsBean.StudentsBean>) getArguments().getSerializable("students");
            // A null or empty list leaves the RecyclerView with no layout manager and no adapter,
            // so nothing is shown and no click handler exists.
            if (students!=null && students.size()>0){

                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(manager);

                ClassroomClassMemberListAdapter adapter = new ClassroomClassMemberListAdapter(getActivity(), students);
                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // ACTION_DIAL only fills in the dialer with the tel: number, and the user
                        // still has to place the call. The position indexes the same list the
                        // adapter was built over.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + students.get(position).getPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_member;
    }

}
