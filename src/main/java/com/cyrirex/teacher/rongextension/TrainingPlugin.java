/*
 * Adds a chat-input plugin with an icon and a title whose click opens a flow for assigning
 * training. In a group conversation it opens a student picker for that group's target id.
 * Otherwise it asks the server whether homework is already assigned for the target, then on the
 * main thread opens the training creation screen directly or after a confirmation dialog. The
 * Fragment and RongExtension passed to onClick are captured by the callbacks and used only once
 * the reply arrives.
 */
package com.cyrirex.teacher.rongextension;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.ui.ClassStudentSelectListActivity;
import com.cyrirex.teacher.ui.CreateTrainingActivity;
import com.calvafen.common_base.base.BaseResponse;
import com.calvafen.common_base.http.RetrofitClient;
import com.calvafen.common_base.util.DialogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class TrainingPlugin implements IPluginModule {
    @Override
    public Drawable obtainDrawable(Context context) {
        // ContextCompat resolves the drawable against the given context, so the icon follows that
        // context's resources and theme.
        return ContextCompat.getDrawable(context, R.mipmap.ic_training_plugin_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "课外训练";
    }

    @Override
    public void onClick(final Fragment currentFragment, final RongExtension extension, int index) {

        // The literal is compared first, so a null type name falls to the else branch instead of
        // throwing.
        if("group".equals(extension.getConversationType().getName())){
            Intent intent = new Intent(currentFragment.getActivity(), ClassStudentSelectListActivity.class);
            // The picker gets the group's target id under "id" and an empty "name" extra.
            intent.putExtra("id", extension.getTargetId());
            intent.putExtra("name", "");
            currentFragment.startActivity(intent);

        }else {
            // For any non-group type, the target id is sent as the student id list. The request
            // runs on a new thread and its reply is delivered on the main thread because the
            // callbacks show dialogs and start activities.
            RetrofitClient.getInstance().getRetrofit().create(APIService.class)
                    .checkeIsAssignHomework(extension.getTargetId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BaseResponse<CheckeIsAssignHomeworkBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CheckeIsAssignHomeworkBean> response) {
                            // Confirmation is asked only when data is present and the flag equals
                            // 1. Null data or any other value, such as 0, goes straight to the
                            // creation screen.
                            if(null != response.getData() && response.getData().getIsAssignHomework() == 1){
                                DialogUtil.showInCenter(currentFragment.getChildFragmentManager(), R.layout.common_popu,
                                        "提示", "当前所选学员，本周都已经布置作业，是否继续布置?",
                                        new DialogUtil.OnDialogButtonClickListener() {
                                            @Override
                                            public void onCommit(View view) {
                                                // Confirming opens the same screen as the else
                                                // branch, with the target id under "studentIdList".
                                                // Cancelling does nothing.
                                                Intent intent = new Intent(currentFragment.getActivity(), CreateTrainingActivity.class);
                                                intent.putExtra("studentIdList", extension.getTargetId());
                                                currentFragment.startActivity(intent);
                                            }

                                            @Override
                                            public void onCancel(View view) {

                                            }
                                        });
                            }else{
                                Intent intent = new Intent(currentFragment.getActivity(), CreateTrainingActivity.class);
                                intent.putExtra("studentIdList", extension.getTargetId());
                                currentFragment.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
