/*
 * Collects an accompaniment's name, a subject chosen on another screen, a speed and a local audio
 * file, checks each one, uploads the file and then registers the accompaniment under the URL the
 * upload returns. The subject comes back through onActivityResult under request code 1000. The
 * file comes back under code 2000, and only after storage read permission is granted. Both results
 * are kept in fields that the confirm handler reads. Confirm starts the upload with an observer
 * that shows percentage progress. On success that observer calls addSysExamSong, and the view
 * callback onSysExamSong then shows a success toast and closes the screen.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.bean.AddAccompanimentBean;
import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.contract.AddAccompanimentContract;
import com.midalix.common_stu_tea.presenter.AddAccompanimentPresenter;
import com.midalix.common_stu_tea.util.FileInfoUtils;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.RequestBodyUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class AddAccompanimentActivity extends BaseMVPActivity<AddAccompanimentPresenter> implements AddAccompanimentContract.view {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.et_speed)
    EditText etSpeed;
    @BindView(R.id.tv_accompaniment_file)
    TextView tvAccompanimentFile;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected AddAccompanimentPresenter createPresenter() {
        return new AddAccompanimentPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("添加伴奏");
        // Opens the subject picker with status 1 under request code 1000; onActivityResult reads
        // subjectId and subjectStr from its result and shows the name here.
        tvSubject.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/daya_stu_tea/SkillSelectActivity")
                    .withInt("status", 1)
                    .navigation(this, 1000);// 学科选择
        });
        // Choosing a file first asks for storage read permission; the audio picker opens only once
        // permission is granted.
        tvAccompanimentFile.setOnClickListener(v -> {
            addPermissions();
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in form order and return at the first missing value, so a tap shows
                // at most one toast.
                String etNameString = etName.getText().toString().trim();
                if (TextUtils.isEmpty(etNameString)) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请输入伴奏名称");
                    return;
                }
                if (TextUtils.isEmpty(subjectId)) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择伴奏适用声部");
                    return;
                }
                String etSpeedString = etSpeed.getText().toString().trim();
                if (TextUtils.isEmpty(etSpeedString)) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请输入伴奏速度");
                    return;
                }
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择伴奏文件\n仅支持.mp3或.aac格式的音频文件");
                    return;
                }
                // Values are copied into fields because the observer builds the add request later,
                // after the upload completes, from these fields rather than from the form.
                name = etNameString;
                speed = etSpeedString;
                File file = new File(path);
                // The same observer goes to both the multipart builder and uploadFile; the content
                // type is audio/mp3 or audio/aac, since only those two extensions are ever stored
                // in type.
                BaseObserver baseObserver = getBaseObserver(null, null);
                presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "audio/" + type, baseObserver), baseObserver);
            }
        });
    }

    /**
     * path and type are set together, and only by an accepted pick in onActivityResult; path stays
     * null until then, which blocks confirm.
     */
    private String path;
    private String name;
    private String speed;
    private String type;

    @NotNull
    private BaseObserver getBaseObserver(String scenesType, String scenesTypeTest) {
        return new BaseObserver<FileUploadBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                showUploadLoading("上传中0%");
            }

            @Override
            protected void onSuccess(FileUploadBean data) {
                hideLoading();
                if (data != null) {
                    AddAccompanimentBean params = new AddAccompanimentBean();
                    params.setName(name);
                    params.setSubjectIds(subjectId);
                    params.setSpeed(speed);
                    // The add request is always typed PERSON and carries the server URL of the
                    // uploaded file, not the local path.
                    params.setType("PERSON");
                    params.setUrl(data.getUrl());
                    presenter.addSysExamSong(params);
                }
            }

            @Override
            public void onProgress(long totalBytes, long bytesWrittened) {
                super.onProgress(totalBytes, bytesWrittened);
                // Dividing by a Double keeps the fraction that long division would drop; for
                // example, 750000 of 3000000 bytes gives 0.25, shown as 上传中25%.
                int progress = (int) (((bytesWrittened / Double.valueOf(totalBytes)) * 100));
                // At exactly 100 the text switches to a sync message, since the add request still
                // follows the finished upload.
                if (progress != 100) {
                    showUploadLoading("上传中" + progress + "%");
                } else {
                    showUploadLoading("数据同步中...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                ToastUtil.getInstance().show(getApplicationContext(), "上传失败");
            }
        };
    }

    String subjectId;
    String subjectName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves the subject, path and type unchanged.
        if (data != null) {
            if (requestCode == 1000) {
                subjectId = data.getStringExtra("subjectId");
                subjectName = data.getStringExtra("subjectStr");
                tvSubject.setText(subjectName);
            }
            if (2000 == requestCode) {
                // The content URI is resolved to a local path; an empty result is reported as a
                // file error instead.
                String path = FileInfoUtils.getPath(this, data.getData());
                if (!TextUtils.isEmpty(path)) {
                    long fileSize = FileUtils.getFileSizes(new File(path));
                    // The limit is 3 * 1024 * 1024 = 3145728 bytes, so a 3.5 MB file is rejected
                    // before its extension is checked.
                    if (fileSize > (3 * 1024 * 1024)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "仅支持文件大小为3M以内并且是.mp3或.aac格式的音频文件");
                        return;
                    }
                    // The extension is the text after the last dot, lowercased, so song.MP3 gives
                    // mp3 and passes; a name with no dot yields the whole path, which fails the
                    // check.
                    String type = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                    if (!"mp3".equals(type) && !"aac".equals(type)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "仅支持.mp3或.aac格式的音频文件");
                        return;
                    }
                    // Only an accepted file replaces the one to upload.
                    this.path = path;
                    this.type = type;
                    // Shows only the part after the last slash; for example, /sdcard/Music/a.mp3
                    // shows a.mp3.
                    tvAccompanimentFile.setText(path.substring(path.lastIndexOf("/") + 1));
                } else {
                    ToastUtil.getInstance().show(getApplicationContext(), "文件错误，请重新选择");
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void addPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Asks for any openable audio item; the chosen URI comes back to
                        // onActivityResult under code 2000.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("audio/*");//选择音频
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(intent, 2000);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // On denial a dialog offers the app's settings page; Cancel closes this
                        // whole screen, not just the dialog.
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, popupDialog) -> {
                            TextView tvTitle = holder.getView(R.id.tv_title);
                            TextView tvContent = holder.getView(R.id.tv_content);
                            TextView btnCancel = holder.getView(R.id.btn_cancel);
                            TextView btnCommit = holder.getView(R.id.btn_commit);
                            tvTitle.setText("提示！");
                            tvContent.setText("访问本地文件需要储存权限，是否取设置");
                            btnCancel.setOnClickListener(v -> {
                                popupDialog.dismiss();
                                finish();

                            });
                            btnCommit.setOnClickListener(v -> {
                                PermissionUtils.toSelfSetting(AddAccompanimentActivity.this);
                                popupDialog.dismiss();
                            });
                        });
                    }
                });
    }

    @Override
    public void onSysExamSong() {
        ToastUtil.getInstance().show(getApplicationContext(), "添加成功");
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_accompaniment;
    }
}
