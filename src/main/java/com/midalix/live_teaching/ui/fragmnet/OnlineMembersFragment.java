/*
 * Lists the online class members other than the lecturer and lets the lecturer control them. Row
 * taps lead to a confirm dialog that turns one member's microphone, camera or music mode on or
 * off. A commit button mutes or unmutes every student at once. The room id and member list both
 * come from the activity-scoped ClassViewModel through observers, and the member list observer
 * also sets the bulk button's label and icon.
 */
package com.midalix.live_teaching.ui.fragmnet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.ClassMember;
import com.midalix.live_teaching.model.Role;
import com.midalix.live_teaching.ui.BaseFragment;
import com.midalix.live_teaching.ui.adapter.OnlineMembersListAdapter;
import com.midalix.live_teaching.viewmodel.ClassViewModel;
import com.calvafen.common_base.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineMembersFragment extends BaseFragment {

    RecyclerView recyclerView;
    TextView btnCommit;

    ClassViewModel classViewModel;
    private OnlineMembersListAdapter adapter;
    String roomId;
    /**
     * True when the bulk button will turn microphones off, and false when it will turn them on. It
     * is recomputed on each member list change.
     */
    boolean isCloseMic = false;

    @Override
    protected int getLayoutResId() {
        // Reuses the not-online members layout, which has the same recyclerView and btn_commit
        // ids.
        return R.layout.fragment_not_online_members;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, Intent intent) {
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        btnCommit = (TextView)findView(R.id.btn_commit);

        adapter = new OnlineMembersListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnSubViewClickListener(new OnlineMembersListAdapter.OnSubViewClickListener() {
            @Override
            public void clickByType(int viewType, String targetUid) {
                showMemListOperteDialog(viewType, targetUid);
            }
        });

        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setOnClickListener(v -> {
            // The prompt text follows isCloseMic at the moment of the tap.
            DialogUtil.showInCenter(getChildFragmentManager(), R.layout.live_common_popu,"提示!",isCloseMic?"确定关闭所有学生的麦克风吗？":"确定开启所有学生的麦克风吗？",new DialogUtil.OnDialogButtonClickListener() {
                @Override
                public void onCommit(View view) {
                    // Sends the opposite of isCloseMic. For example, if any student's mic is on,
                    // isCloseMic is true and false is sent, so all mics close.
                    classViewModel.batchControlMicrophone(roomId, !isCloseMic);
                }

                @Override
                public void onCancel(View view) {

                }
            });
        });
    }

    @Override
    protected void onInitViewModel() {
        super.onInitViewModel();
        classViewModel = ViewModelProviders.of(getActivity()).get(ClassViewModel.class);
        classViewModel.getRoomId().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // roomId stays null until this LiveData emits a value. Control calls made before
                // then pass null.
                roomId = s;
            }
        });
        classViewModel.getMemberList().observe(this, new Observer<List<ClassMember>>() {
            @Override
            public void onChanged(List<ClassMember> classMembers) {
                // The list is copied so that removing the lecturer does not change the list held
                // by the ViewModel.
                List<ClassMember> data = new ArrayList<>();
                data.clear();
                data.addAll(classMembers);
                // Only the first member with the LECTURER role is removed; the loop stops after
                // it.
                for (ClassMember classMember : classMembers){
                    if(classMember.getRole() == Role.LECTURER){
                        data.remove(classMember);
                        break;
                    }
                }
                adapter.setData(data);
                // For example, with two students and one mic on, isCloseMic becomes true and the
                // button reads "全员静音".
                isCloseMic = false;
                if(data.size()>0){
                    for (ClassMember member : data){
                        if(member.isMicrophone()){
                            isCloseMic = true;
                            break;
                        }
                    }
                }else{
                    // With no students left, the button also offers muting.
                    isCloseMic = true;
                }
                btnCommit.setText(isCloseMic? "全员静音" : "全员开启");
                // Resources.getDrawable without a theme is used here to pick the off-mic or on-mic
                // icon.
                Drawable leftDrawable = isCloseMic? getResources().getDrawable(R.drawable.ic_all_off_mic):getResources().getDrawable(R.drawable.ic_all_on_mic);
                btnCommit.setCompoundDrawablesWithIntrinsicBounds(leftDrawable,null,null,null);
            }
        });
    }

    private void showMemListOperteDialog(int viewType, String userId){
        String title = "提示!";
        // viewType doubles as an index into this string array, so the adapter's types must stay
        // within the array's bounds.
        String content  = getResources().getStringArray(R.array.class_member_list_operate_dialog_content)[viewType];



        DialogUtil.showInCenter(getChildFragmentManager(), R.layout.live_common_popu,title,content,new DialogUtil.OnDialogButtonClickListener(){

            @Override
            public void onCommit(View view) {
                // Pairs of cases map to one control call each, in the order microphone, camera,
                // then music mode, with true for on and false for off.
                switch (viewType){
                    //开麦
                    case 0:
                        classViewModel.controlMicrophone(roomId,userId,true);
                        break;
                    //关麦
                    case 1:
                        classViewModel.controlMicrophone(roomId,userId,false);
                        break;
                    //开摄像头
                    case 2:
                        classViewModel.controlCamera(roomId,userId,true);
                        break;
                    //关摄像头
                    case 3:
                        classViewModel.controlCamera(roomId,userId,false);
                        break;
                    //开启音频模式
                    case 4:
                        classViewModel.controlMusicMode(roomId,userId,true);
                        break;
                    //关闭音频模式
                    case 5:
                        classViewModel.controlMusicMode(roomId,userId,false);
                        break;

                    // Any other viewType shows the dialog, but confirming does nothing.
                    default:
                        break;
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
    }
}
