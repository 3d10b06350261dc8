/*
 * Collects a teacher's real name, ID card number and three ID card photos (front, back and
 * handheld), then submits them for real-name authentication through the presenter. On start,
 * initData asks the presenter for the stored user's info, and onUserInfo pre-fills the inputs and
 * seeds the shared map with any image URLs already on record. Tapping an image asks for camera and
 * storage permissions and opens a single-image picker; onActivityResult uses the request code to
 * put the local compressed path into the matching map slot. Commit validates the inputs and
 * uploads every map entry, and each upload reply in onUploadFile re-checks whether all three slots
 * now hold "http" values before submitting.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.midalix.common_stu_tea.ui.GlideEngine;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.contract.AuthenticationContract;
import com.cyrirex.teacher.presenter.AuthenticationPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationActivity extends BaseMVPActivity<AuthenticationPresenter>
        implements AuthenticationContract.view {

    @BindView(R.id.et_idcard_no)
    EditText etIdcardNo;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.iv_idcard_back)
    ImageView ivIdcardBack;
    @BindView(R.id.iv_idcard_hand)
    ImageView ivIdcardHand;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Request codes passed to forResult in addPermissions and matched in onActivityResult to
     * decide which slot a picked image fills, so they must stay distinct.
     */
    private final int IDCARD_FRONT_REQUEST = 100;
    private final int IDCARD_BACK_REQUEST = 200;
    private final int IDCARD_HAND_REQUEST = 300;

    /**
     * Map keys shared by onUserInfo, onActivityResult, the commit checks and onUploadFile;
     * onUploadFile stores whatever key it receives, so these names must match in every place.
     */
    private final String KEY_IDCARD_FRONT = "idCardFront";
    private final String KEY_IDCARD_BACK = "idCardBack";
    private final String KEY_IDCARD_HAND = "idCardHand";
    /**
     * Captured on each commit tap and read later in onUploadFile, so the submission uses the
     * values from the most recent tap.
     */
    private String idcardNo;
    private String name;

    /**
     * One value per image slot: a remote URL (from onUserInfo or an upload reply) or a local
     * compressed path from the picker; onUploadFile tells them apart only by the "http" prefix.
     */
    private Map<String, String> map = new HashMap<>();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected AuthenticationPresenter createPresenter() {
        return new AuthenticationPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("实名认证");
        ivIdcardFront.setOnClickListener(view -> addPermissions(IDCARD_FRONT_REQUEST));
        ivIdcardBack.setOnClickListener(view -> addPermissions(IDCARD_BACK_REQUEST));
        ivIdcardHand.setOnClickListener(view -> addPermissions(IDCARD_HAND_REQUEST));
        // Checks run in order: name, ID number, then front, back and handheld images; the first
        // failure shows a toast and returns, so nothing is uploaded until all five are set.
        btnCommit.setOnClickListener(view -> {

            name = etName.getText().toString().trim();
            if(TextUtils.isEmpty(name)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入姓名");
                return;
            }

            idcardNo = etIdcardNo.getText().toString().trim();
            if(TextUtils.isEmpty(idcardNo)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入身份证号码");
                return;
            }

            if(TextUtils.isEmpty(map.get(KEY_IDCARD_FRONT))) {
                ToastUtil.getInstance().show(getApplicationContext(), "添加身份证正面");
                return;
            }

            if(TextUtils.isEmpty(map.get(KEY_IDCARD_BACK))) {
                ToastUtil.getInstance().show(getApplicationContext(), "添加身份证反面");
                return;
            }

            if(TextUtils.isEmpty(map.get(KEY_IDCARD_HAND))) {
                ToastUtil.getInstance().show(getApplicationContext(), "添加手持身份证");
                return;
            }

            // Every slot is passed to uploadFile, including values that are already URLs from
            // onUserInfo; the final submission is not made here but in onUploadFile once the
            // replies arrive.
            for (Map.Entry<String, String> stringEntry : map.entrySet()) {
                String key = stringEntry.getKey();
                String value = stringEntry.getValue();
                presenter.uploadFile(key, value);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the id saved under "userId", falling back to ""; the presenter's answer comes back
        // through onUserInfo.
        String userId = SharedPreferenceUtil.read("userId", "");
        presenter.queryUserInfo(userId);
    }
    @Override
    public void onUserInfo(TeacherInfoBean teacherInfoBean) {
        // Each input or slot is only filled when the server value is non-empty, so blank fields
        // keep what the user typed; image URLs also go into the map so commit's checks pass
        // without picking again.
        if(!TextUtils.isEmpty(teacherInfoBean.getRealName())) {
            etName.setText(teacherInfoBean.getRealName());
        }
        if(!TextUtils.isEmpty(teacherInfoBean.getIdCardNo())) {
            etIdcardNo.setText(teacherInfoBean.getIdCardNo());
        }
        if(!TextUtils.isEmpty(teacherInfoBean.getIdcardFrontImg())) {
            map.put(KEY_IDCARD_FRONT, teacherInfoBean.getIdcardFrontImg());
            GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                    teacherInfoBean.getIdcardFrontImg(), ivIdcardFront, DensityUtil.dp2px(getApplicationContext(), 5));
        }
        if(!TextUtils.isEmpty(teacherInfoBean.getIdcardBackImg())) {
            map.put(KEY_IDCARD_BACK, teacherInfoBean.getIdcardBackImg());
            GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                    teacherInfoBean.getIdcardBackImg(), ivIdcardBack, DensityUtil.dp2px(getApplicationContext(), 5));
        }
        if(!TextUtils.isEmpty(teacherInfoBean.getIdcardHandImg())) {
            map.put(KEY_IDCARD_HAND, teacherInfoBean.getIdcardHandImg());
            GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                    teacherInfoBean.getIdcardHandImg(), ivIdcardHand, DensityUtil.dp2px(getApplicationContext(), 5));
        }
    }

    @Override
    public void onUploadFile(String key, String value) {
        // The reply overwrites the slot's local path with the returned value. With three local
        // picks, whichever reply arrives last is the one that finds all three slots starting with
        // "http" and submits.
        map.put(key, value);
        String front = map.get(KEY_IDCARD_FRONT);
        String back = map.get(KEY_IDCARD_BACK);
        String hand = map.get(KEY_IDCARD_HAND);
        // Submit only once all three images have been uploaded
        if(front.startsWith("http") && back.startsWith("http") && hand.startsWith("http")) {
            // name and idcardNo are the fields set by the last commit tap, not re-read from the
            // inputs.
            presenter.realNameAuthentication(name, idcardNo, front, back, hand);
        }
    }

    @Override
    public void realNameAuthentication() {
        // Only shows a success toast; the screen stays open.
        ToastUtil.getInstance().show(getApplicationContext(), "保存成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String local;
        // Only RESULT_OK is handled, so a cancelled pick leaves the slot unchanged; the picker
        // runs in single mode with compression on, hence the first item's compressed path. Unknown
        // request codes fall through the switch without changing anything.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            local = selectList.get(0).getCompressPath();
            switch (requestCode) {
                case IDCARD_FRONT_REQUEST:
                    map.put(KEY_IDCARD_FRONT, local);
                    GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                            local, ivIdcardFront, DensityUtil.dp2px(getApplicationContext(), 5));
                    break;

                case IDCARD_BACK_REQUEST:
                    map.put(KEY_IDCARD_BACK, local);
                    GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                            local, ivIdcardBack, DensityUtil.dp2px(getApplicationContext(), 5));
                    break;

                case IDCARD_HAND_REQUEST:
                    map.put(KEY_IDCARD_HAND, local);
                    GlideImageLoaderUtils.getInstance().loadCustRoundCircleImage(this,
                            local, ivIdcardHand, DensityUtil.dp2px(getApplicationContext(), 5));
                    break;

            }
        }
    }

    /**
     * restCode is the request code forwarded to forResult. RxPermissions emits one combined
     * boolean that is true only if both permissions are granted.
     */
    private void addPermissions(int restCode) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Opens the picker for images only, one at a time, with no crop and
                        // compressed output, which matches how onActivityResult reads the result.
                        PictureSelector.create(AuthenticationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_daya_style)
                                .selectionMode(PictureConfig.SINGLE)
                                .enableCrop(false)
                                .showCropGrid(false)
                                .compress(true)
                                .circleDimmedLayer(false)
                                .forResult(restCode);
                    } else {
                        // On denial a centred dialog explains the need; confirm opens this app's
                        // settings page and dismisses, cancel only dismisses. The local tvTitle
                        // and btnCommit shadow the activity fields and refer to the dialog's own
                        // views.
                        DialogUtil.showInCenter(this.getSupportFragmentManager(),
                                R.layout.common_popu,
                                (holder, dialog) -> {
                                    TextView tvTitle = holder.getView(R.id.tv_title);
                                    TextView tvContent = holder.getView(R.id.tv_content);
                                    TextView btnCancel = holder.getView(R.id.btn_cancel);
                                    TextView btnCommit = holder.getView(R.id.btn_commit);

                                    tvTitle.setText("提示");
                                    tvContent.setText(getResources().getString(R.string.modify_photo_hint));

                                    btnCancel.setOnClickListener(view -> dialog.dismiss());
                                    btnCommit.setOnClickListener(view -> {
                                        PermissionUtils.toSelfSetting(this);
                                        dialog.dismiss();
                                    });
                                });
                    }
                });
    }
}
