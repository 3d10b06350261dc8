/*
 * Shows one lesson's details: its name with a type badge and an online or offline icon, plus
 * sign-in and sign-out times. When the intent flags an attendance error, it also shows an appeal
 * form that can be filled in, viewed, reopened after rejection, or withdrawn. initView reads every
 * setting from intent extras and wires the click handlers. Photos chosen in the picture selector
 * or edited in the preview screen live in selectList and are shown by AddPhotoListAdapter.
 * Submitting uploads them one at a time: the confirm dialog starts at index 0, and each
 * onUploadFile call advances position and collects a URL in urlList until every photo has one,
 * then presenter.addComplaints sends the joined URLs.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.adapter.AddPhotoListAdapter;
import com.midalix.common_stu_tea.ui.GlideEngine;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.contract.CurriculumComplaintsContract;
import com.cyrirex.teacher.presenter.CurriculumComplaintsPresenter;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * onUploadFile, onAddComplaints and onRepealComplaints implement the contract's view side; the
 * presenter is created through createPresenter and used for upload, submit and withdraw.
 */
public class CurriculumComplaintsActivity extends BaseMVPActivity<CurriculumComplaintsPresenter> implements CurriculumComplaintsContract.view {


    /**
     * ButterKnife fills these fields from the layout ids; its generated binder needs them
     * non-private, so keep them package-visible when adding more.
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_sign_in)
    CheckBox cbSignIn;
    @BindView(R.id.cb_sign_out)
    CheckBox cbSignOut;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_dispose_content)
    TextView tvDisposeContent;
    @BindView(R.id.tv_complaints_content)
    TextView tvComplaintsContent;
    @BindView(R.id.iv_complaints_status)
    ImageView ivComplaintsStatus;
    @BindView(R.id.ll_dispose_title)
    LinearLayout llDisposeTitle;
    /**
     * Container for the whole appeal section; it is hidden when the lesson has no attendance
     * error, leaving only the detail rows.
     */
    @BindView(R.id.ll_complanits)
    LinearLayout clComplanits;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_sign_in_time)
    TextView tvSignInTime;
    @BindView(R.id.tv_sign_out_time)
    TextView tvSignOutTime;
    @BindView(R.id.line)
    View line;

    /**
     * Caps the photo count at 3; the adapter receives it, and the second picker call asks only for
     * the remainder, e.g. with 1 photo chosen it allows up to 2 more.
     */
    private int maxSelectNum = 3;
    /**
     * Shared by the adapter, both activity results and the upload chain; its order is the order
     * photos are uploaded and joined into the URL string.
     */
    List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Index of the photo currently being uploaded; the confirm dialog resets it to 0 and
     * onUploadFile advances it. The item-click lambda's parameter of the same name shadows it.
     */
    int position;
    String classGroupId;
    /**
     * Trimmed appeal text saved when commit is pressed and read later in onUploadFile once all
     * uploads finish; it differs from the local badge label named content in initView.
     */
    private String content;
    private AddPhotoListAdapter addPhotoListAdapter;

    @Override
    protected CurriculumComplaintsPresenter createPresenter() {
        return new CurriculumComplaintsPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_curriculum_complaints;
    }

    @Override
    protected void initView() {


        Intent intent = getIntent();

        classGroupId = intent.getStringExtra("classGroupId");

        int isComplaints = intent.getIntExtra("isComplaints", 0);//0申诉 1查看
        int complaintsStatus = intent.getIntExtra("complaintsStatus", 0);//0申诉拒绝 1申诉通过 2申诉中 3申诉驳回
        String complaintsContent = intent.getStringExtra("complaintsContent");//申诉内容
        String disposeContent = intent.getStringExtra("disposeContent");//处理内容
        String signInTime = intent.getStringExtra("signInTime");//签到时间
        String signOutTime = intent.getStringExtra("signOutTime");//签退时间
        String className = intent.getStringExtra("className");//课程名称
        String type = intent.getStringExtra("type");   //VIP COMM DEMO PRACTICE
        String teachMode = intent.getStringExtra("teachMode");
        String url = intent.getStringExtra("url");
        String complaintsType = intent.getStringExtra("complaintsType");
        // Only read when the appeal status is 3, where it chooses between reopening the form and a
        // read-only view.
        boolean isEdit = intent.getBooleanExtra("isEdit", false);
        // Decides whether the appeal section, photo grid and commit handling are set up at all.
        boolean isAttendanceError = intent.getBooleanExtra("isAttendanceError", false);


        btnBack.setOnClickListener(v -> finish());

        // Defaults used when type is null or matches none of the checks below.
        int contentColorRes = R.color.colorPrimary;
        String content = "乐团课";
        // The five leading spaces are placeholders: indexes 0 to 3 are covered by the image span,
        // index 4 stays a gap, and the badge starts at 5. For VIP, "VIP课" has length 4, so the
        // badge spans 5 to 9 and bold covers index 9 (a space) through the class name.
        String content1 = "     乐团课 " + className;


        // These checks run in order, and each sets all three values, so a missing or unknown
        // type keeps the "乐团课" defaults.
        if ("PRACTICE".equals(type)) {
            content1 = "     网管课 " + className;
            content = "网管课";
            contentColorRes = R.color.purple_8C98E5;
        }
        if ("VIP".equals(type) || "COMM".equals(type)) {
            content1 = "     VIP课 " + className;
            content = "VIP课";
            contentColorRes = R.color.orange_FF8642;
        }
        if ("DEMO".equals(type)) {
            content1 = "     试听课 " + className;
            content = "试听课";
            contentColorRes = R.color.blue_6FB2FF;
        }


        SpannableStringBuilder textBuilder = new SpannableStringBuilder(content1);
        Drawable drawable;
        if ("ONLINE".equals(teachMode)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        }
        // An image span draws the drawable within its bounds, so without setting them to the
        // intrinsic size the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //用我们自定义的VerticalImageSpan
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        textBuilder.setSpan(imageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        // The last argument is the type color chosen above, so the badge color always matches the
        // label set in content.
        IconTextSpan iconTextSpan = new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18), content, DensityUtil.dp2px(mContext, 12)
                , R.color.white, DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0, R.color.transparent, contentColorRes);

        textBuilder.setSpan(iconTextSpan, 5, 5 + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5 + content.length(), textBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvClassName.setText(textBuilder);
        tvClassName.setMovementMethod(LinkMovementMethod.getInstance());

        // A null or empty time shows the "not signed in" or "not signed out" text; otherwise
        // DateUtil's date format plus the HH:mm time.
        String signInTimeText = TextUtils.isEmpty(signInTime) ? "未签到" : (DateUtil.dateCurrencyFormat(signInTime) + " " + DateUtil.dateCurrencyGetHH_mm(signInTime));
        String signOutTimeText = TextUtils.isEmpty(signOutTime) ? "未签退" : (DateUtil.dateCurrencyFormat(signOutTime) + " " + DateUtil.dateCurrencyGetHH_mm(signOutTime));


        SpannableString signInSpannableString = new SpannableString("签到时间：" + signInTimeText);
        // The gray span covers only the four label characters, so the full-width colon and the
        // time keep the default color.
        signInSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_777)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString signOutSpannableString = new SpannableString("签退时间：" + signOutTimeText);
        signOutSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_777)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSignInTime.setText(signInSpannableString);
        tvSignOutTime.setText(signOutSpannableString);


        // Returning here skips the photo grid and commit setup below, so a plain lesson view has
        // no adapter and no commit handler.
        if (!isAttendanceError) {
            tvTitle.setText("课程详情");
            clComplanits.setVisibility(View.GONE);
            return;
        } else {
            clComplanits.setVisibility(View.VISIBLE);
            tvTitle.setText("考勤申诉");
            // View mode locks both checkboxes and mirrors complaintsType; a null or unrecognised
            // type leaves them in their layout state.
            if (isComplaints == 1) {//查看申诉详情
                cbSignIn.setEnabled(false);
                cbSignOut.setEnabled(false);
                etContent.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(complaintsType) && "ALL".equals(complaintsType)) {
                    cbSignIn.setChecked(true);
                    cbSignOut.setChecked(true);
                }
                if (!TextUtils.isEmpty(complaintsType) && "SIGN_IN".equals(complaintsType)) {
                    cbSignIn.setChecked(true);
                    cbSignOut.setChecked(false);
                }
                if (!TextUtils.isEmpty(complaintsType) && "SIGN_OUT".equals(complaintsType)) {
                    cbSignIn.setChecked(false);
                    cbSignOut.setChecked(true);
                }

                // Statuses 0 and 1 differ only in the status icon: both hide commit, show the
                // submitted text, and show the handling reply only when one exists.
                if (complaintsStatus == 0) {//申诉拒绝
                    ivComplaintsStatus.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    ivComplaintsStatus.setImageResource(R.mipmap.ic_complaints_reject);

                    btnCommit.setVisibility(View.GONE);

                    tvComplaintsContent.setVisibility(View.VISIBLE);
                    tvComplaintsContent.setText(complaintsContent);

                    if (!TextUtils.isEmpty(disposeContent)) {
                        llDisposeTitle.setVisibility(View.VISIBLE);
                        tvDisposeContent.setVisibility(View.VISIBLE);
                        tvDisposeContent.setText(disposeContent);
                    }
                }
                if (complaintsStatus == 1) {//申诉通过
                    ivComplaintsStatus.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    ivComplaintsStatus.setImageResource(R.mipmap.ic_complaints_success);
                    btnCommit.setVisibility(View.GONE);

                    tvComplaintsContent.setVisibility(View.VISIBLE);
                    tvComplaintsContent.setText(complaintsContent);


                    if (!TextUtils.isEmpty(disposeContent)) {
                        llDisposeTitle.setVisibility(View.VISIBLE);
                        tvDisposeContent.setVisibility(View.VISIBLE);
                        tvDisposeContent.setText(disposeContent);
                    }
                }
                // Commit stays visible here, relabelled, and because isComplaints is 1 and status
                // is not 3 its click falls to the withdraw branch.
                if (complaintsStatus == 2) {//申诉中
                    btnCommit.setText("撤销申诉");
                    tvComplaintsContent.setVisibility(View.VISIBLE);
                    tvComplaintsContent.setText(complaintsContent);

                    if (!TextUtils.isEmpty(disposeContent)) {
                        llDisposeTitle.setVisibility(View.VISIBLE);
                        tvDisposeContent.setVisibility(View.VISIBLE);
                        tvDisposeContent.setText(disposeContent);
                    }


                }
                // With isEdit the form reopens with the earlier text prefilled and the checkboxes
                // unlocked; without it the view is read-only like statuses 0 and 1 but shows no
                // status icon.
                if (complaintsStatus == 3) {//申诉被驳回
                    if (isEdit) {
                        btnCommit.setText("提交申诉");
                        etContent.setText(complaintsContent);
                        etContent.setVisibility(View.VISIBLE);
                        cbSignIn.setEnabled(true);
                        cbSignOut.setEnabled(true);

                    }
                    if (!isEdit) {
                        btnCommit.setVisibility(View.GONE);
                        tvComplaintsContent.setVisibility(View.VISIBLE);
                        tvComplaintsContent.setText(complaintsContent);
                        if (!TextUtils.isEmpty(disposeContent)) {
                            llDisposeTitle.setVisibility(View.VISIBLE);
                            tvDisposeContent.setVisibility(View.VISIBLE);
                            tvDisposeContent.setText(disposeContent);
                        }
                    }
                }
            } else {
                // Any isComplaints value other than 1 is treated as a new appeal: the text box is
                // shown and the divider hidden.
                etContent.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
            }

        }


        // Three photo cells per row, matching maxSelectNum.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The editable flag is true for a new appeal (isComplaints 0) or a rejected one (status
        // 3); the same condition guards picking, removal in preview and submission.
        addPhotoListAdapter = new AddPhotoListAdapter(getApplicationContext(), maxSelectNum, isComplaints == 0 || complaintsStatus == 3 ? true : false);
        recyclerView.setAdapter(addPhotoListAdapter);

        // url holds comma-separated addresses of photos already uploaded; each becomes a
        // LocalMedia with only its path set, so onUploadFile later reuses an http path instead of
        // uploading it again.
        if (!TextUtils.isEmpty(url)) {
            String[] split = url.split(",");
            selectList.clear();
            for (String s : split) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(s);
                selectList.add(localMedia);
            }
            addPhotoListAdapter.setData(selectList);
        }

        // Routing: with no photos and an editable form, any click opens the picker for up to 3; a
        // click on the index equal to the photo count, past the last photo, opens it for the
        // remainder, e.g. 2 photos and index 2 allow 1 more; every other click opens the preview.
        addPhotoListAdapter.setOnItemClickListener(position -> {

            if (selectList.size() == 0 && (isComplaints == 0 || complaintsStatus == 3)) {
                PictureSelector.create(CurriculumComplaintsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_daya_style)// 主题样式设置
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .maxSelectNum(maxSelectNum)// 最大图片选择数量
                        .isCompress(true)// 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            } else if (selectList.size() < maxSelectNum && position == selectList.size() && (isComplaints == 0 || complaintsStatus == 3)) {
                PictureSelector.create(CurriculumComplaintsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_daya_style)// 主题样式设置
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                        .isCompress(true)// 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            } else {
                // LogisticsCenter.completion resolves the routed destination class, so a plain
                // Intent can be started for a result that returns under SELECT_PHOTO_REQUEST_CODE;
                // isRemove lets the preview delete photos only when editable.
                Postcard post = ARouter.getInstance().build("/dayaTeacher/PhotoPreviewActivity")
                        .withParcelableArrayList("list", (ArrayList<LocalMedia>) selectList)
                        .withInt("position", position)
                        .withBoolean("isRemove", isComplaints == 0 || complaintsStatus == 3 ? true : false);
                LogisticsCenter.completion(post);
                Intent intent1 = new Intent(getApplicationContext(), post.getDestination());
                intent1.putExtras(post.getExtras());
                startActivityForResult(intent1, SELECT_PHOTO_REQUEST_CODE);
            }
        });

        btnCommit.setOnClickListener(view -> {

            // The same editable condition as the adapter decides between submitting an appeal and
            // withdrawing the current one.
            if (isComplaints == 0 || complaintsStatus == 3) {

                // Stored in the field, not a local, because onUploadFile reads it after the
                // asynchronous uploads complete.
                this.content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(this.content)) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请填写课程情况说明");
                    return;
                }
                // Checks run in order, text, then photos, then appeal type; the first failure
                // shows a toast and nothing is uploaded.
                if (selectList == null || selectList.size() == 0) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择要上传照片");
                    return;
                }
                if (!cbSignIn.isChecked() && !cbSignOut.isChecked()) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择申诉类型");
                    return;
                }

                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder viewHolder, BaseDialog commonDialog) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tvContent = viewHolder.getView(R.id.tv_content);
                        TextView btnCancel = viewHolder.getView(R.id.btn_cancel);
                        TextView btnCommit = viewHolder.getView(R.id.btn_commit);
                        tvTitle.setText("提示");
                        tvContent.setText("确定要提交申诉吗");

                        btnCancel.setOnClickListener(view -> commonDialog.dismiss());
                        btnCommit.setOnClickListener(view -> {

                            // Only the first photo is started here; resetting position and urlList
                            // first ensures a repeated submit does not mix with URLs from an
                            // earlier attempt, and onUploadFile drives the rest.
                            position = 0;
                            urlList.clear();
                            // The compressed path exists for photos chosen with isCompress(true);
                            // photos rebuilt from the url extra have only a path.
                            String fileName = selectList.get(position).getCompressPath();
                            String path = selectList.get(position).getPath();
                            // A path already starting with http is treated as uploaded and handed
                            // straight to onUploadFile; otherwise the compressed file is uploaded
                            // through the presenter.
                            if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                                onUploadFile(path);

                            } else if (!TextUtils.isEmpty(fileName)) {
                                presenter.uploadFile(fileName);
                            }
                            commonDialog.dismiss();
                        });


                    }
                });
            } else {
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder viewHolder, BaseDialog commonDialog) {
                        TextView tvTitle = viewHolder.getView(R.id.tv_title);
                        TextView tvContent = viewHolder.getView(R.id.tv_content);
                        TextView btnCancel = viewHolder.getView(R.id.btn_cancel);
                        TextView btnCommit = viewHolder.getView(R.id.btn_commit);
                        tvTitle.setText("提示");
                        tvContent.setText("确定要撤销申诉吗");

                        btnCancel.setOnClickListener(view -> commonDialog.dismiss());
                        btnCommit.setOnClickListener(view -> {
                            // Withdrawal needs only the class group id; the result arrives in
                            // onRepealComplaints.
                            presenter.repealComplaints(classGroupId);
                            commonDialog.dismiss();
                        });


                    }
                });
            }


        });

    }

    @Override
    public synchronized void onUploadFile(String fileUrl) {
        position++;
        urlList.add(fileUrl);
        if (urlList.size() == selectList.size()) {
            // Each URL gets a leading comma and the first is cut off after the loop, e.g. a and b
            // give ",a,b" then "a,b".
            String content1 = "";
            for (int i = 0; i < urlList.size(); i++) {
                content1 += "," + urlList.get(i);
            }
            urlList.clear();
            content1 = content1.substring(1);
            //SIGN_OUT:签退申述,SIGN_IN:签到申述,ALL:两者

            String complaintsType = cbSignIn.isChecked() && cbSignOut.isChecked() ? "ALL" : cbSignIn.isChecked() ? ("SIGN_IN") : ("SIGN_OUT");

            // Sends the text saved when commit was pressed, not the current box contents.
            presenter.addComplaints(classGroupId, content, content1, complaintsType);


        } else {

            // position was already incremented above, so it now points at the next photo to
            // upload.
            String fileName1 = selectList.get(position).getCompressPath();
            String path = selectList.get(position).getPath();

            if (!TextUtils.isEmpty(path) && path.startsWith("http")) {
                onUploadFile(path);

            } else if (!TextUtils.isEmpty(fileName1)) {
                presenter.uploadFile(fileName1);

            }
        }
    }

    //-------------------------------------------------------------------------照片获取----------------------------------------------------------------------
    List<String> urlList = new ArrayList<>();
    /**
     * Kept distinct from PictureConfig.CHOOSE_REQUEST so onActivityResult can tell picker results
     * from preview results.
     */
    private static final int SELECT_PHOTO_REQUEST_CODE = 10000;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picker or preview results are ignored and selectList stays as it was.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            switch (requestCode) {
                //选中照片
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);//结果图片
                    // Picker results are appended rather than replacing the list, because the
                    // second picker asks only for the remaining count.
                    selectList.addAll(list);
                    addPhotoListAdapter.setData(selectList);
                    break;
                //选中照片替换或删除
                case SELECT_PHOTO_REQUEST_CODE:
                    // The preview returns the full edited list, which replaces selectList so
                    // removals take effect.
                    List<LocalMedia> list1 = data.getParcelableArrayListExtra("list");
                    selectList.clear();
                    selectList.addAll(list1);
                    addPhotoListAdapter.setData(selectList);
                    break;
            }


        }
    }

    //-------------------------------------------------------------------------照片获取----------------------------------------------------------------------

    @Override
    public void onAddComplaints() {
        // After a successful submission, CourseEarningsContentActivity is finished through
        // ActivityManager as well as this screen.
        ActivityManager.getInstance().finishActivity(CourseEarningsContentActivity.class);
        ToastUtil.getInstance().show(getApplicationContext(), "提交成功");
        finish();
    }

    @Override
    public void onRepealComplaints() {
        // Same closing sequence as submission, run after a successful withdrawal.
        ActivityManager.getInstance().finishActivity(CourseEarningsContentActivity.class);
        ToastUtil.getInstance().show(getApplicationContext(), "撤销成功");
        finish();

    }
}
