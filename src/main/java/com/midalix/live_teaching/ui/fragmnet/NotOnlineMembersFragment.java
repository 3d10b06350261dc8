/*
 * Lists the class members who have not joined, in a RecyclerView whose rows come from the
 * activity-scoped ClassViewModel. queryNoJoinStu starts a query for the current room, and the
 * resulting list reaches the adapter through the observer that onInitViewModel registers. That
 * method must run first, because it sets classViewModel.
 */
package com.midalix.live_teaching.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.ClassMember;
import com.midalix.live_teaching.model.RequestState;
import com.midalix.live_teaching.ui.BaseFragment;
import com.midalix.live_teaching.ui.adapter.NotOnlineMembersListAdapter;
import com.midalix.live_teaching.viewmodel.ClassViewModel;

import java.util.List;

public class NotOnlineMembersFragment extends BaseFragment {

    RecyclerView recyclerView;
    TextView btnCommit;


    private NotOnlineMembersListAdapter adapter;
    private ClassViewModel classViewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_not_online_members;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, Intent intent) {
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        btnCommit = (TextView)findView(R.id.btn_commit);

        adapter = new NotOnlineMembersListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The shared layout's commit button is not used on this screen.
        btnCommit.setVisibility(View.GONE);

    }

    @Override
    protected void onInitViewModel() {
        super.onInitViewModel();
        classViewModel = ViewModelProviders.of(getActivity()).get(ClassViewModel.class);
        // Observed with the activity as lifecycle owner, so the observer stays registered for as
        // long as the activity lives.
        classViewModel.getQueryNoJoinStu().observe(getActivity(), new Observer<List<ClassMember>>() {
            @Override
            public void onChanged(List<ClassMember> classMembers) {
                // A null list leaves the adapter's current rows unchanged.
                if (null != classMembers) {
                    adapter.setData(classMembers);
                }
            }
        });
    }

    public void queryNoJoinStu() {
        // Uses the room id's current value and does not wait for it. The request state is observed
        // only to keep the LiveData active; the member list itself arrives through
        // getQueryNoJoinStu.
        LiveData<RequestState> rs = classViewModel.queryNoJoinStu(classViewModel.getRoomId().getValue());
        rs.observe(this, new Observer<RequestState>() {
            @Override
            public void onChanged(RequestState requestState) {

            }
        });
    }
}
