/*
 * Lets a teacher reschedule one class: pick a new start time and switch between online and offline
 * teaching, choosing a teaching site for offline. Values from newInstance seed the fields in
 * initView. The time picker and site picker overwrite classDate, startClassTime, endClassTime,
 * schoolId and schoolName, and the commit button sends whatever they hold through the presenter.
 * initData asks the presenter for the teacher's sites, and onVipSchoolByTeacher fills
 * optionsItems, which the site picker shows by index. Success, cancel and a tap on the outer
 * container each call OnRemoveFragmentListener, which the host sets with
 * setOnRemoveFragmentListener to close the fragment.
 */
package com.cyrirex.teacher.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.VipSchoolBean;
import com.cyrirex.teacher.contract.SingleClassAdjustContract;
import com.cyrirex.teacher.presenter.SingleClassAdjustPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName SingleClassAdjustFragment
 * 单节调整
 */
public class SingleClassAdjustFragment extends BaseMVPFragment<SingleClassAdjustPresenter> implements SingleClassAdjustContract.view {

    @BindView(R.id.rb_on_line)
    RadioButton rbOnLine;
    @BindView(R.id.rb_off_line)
    RadioButton rbOffLine;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;

    /**
     * Rebuilt on every tap of the time field; kept as a field so the custom layout's buttons can
     * call returnData and dismiss on it.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Site names in the same order as schoolBeanList, so an index picked in the site picker maps
     * straight back to its bean.
     */
    private List<String> optionsItems = new ArrayList<>();

    /**
     * Current adjustment values: seeded from the arguments, overwritten by the pickers, and read
     * when the user commits.
     */
    private String id, startClassTime, endClassTime, teachMode, schoolName, actualTeacherId, classDate, schoolId;
    /**
     * Class length in minutes, used to keep the end time the same distance from a newly picked
     * start; it is 0 when absent, which makes end equal start.
     */
    private long minuteDiff;

    /**
     * May be null; every call site checks it before calling onRemove.
     */
    public OnRemoveFragmentListener onRemoveFragmentListener;

    /**
     * Stays null until the presenter replies; the location click handler treats null (not loaded)
     * and empty (no sites) differently.
     */
    private List<VipSchoolBean> schoolBeanList;

    public SingleClassAdjustFragment() {
    }

    /**
     * Puts every value into the arguments Bundle so initView can read it back; note that the keys
     * "startTime" and "endTime" fill startClassTime and endClassTime.
     */
    public static SingleClassAdjustFragment newInstance(String actualTeacherId, String id, String teachMode, String schoolName, String schoolId, String startTime, String endTime, String classDate, long minuteDiff) {
        Bundle args = new Bundle();
        SingleClassAdjustFragment fragment = new SingleClassAdjustFragment();
        args.putString("actualTeacherId", actualTeacherId);
        args.putString("id", id);
        args.putString("teachMode", teachMode);
        args.putString("schoolName", schoolName);
        args.putString("schoolId", schoolId);
        args.putString("startTime", startTime);
        args.putString("endTime", endTime);
        args.putString("classDate", classDate);
        args.putLong("minuteDiff", minuteDiff);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_single_class_adjust;
    }

    @Override
    protected void initView(View view) {

        // Without arguments every string field stays null and minuteDiff stays 0.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            actualTeacherId = bundle.getString("actualTeacherId");
            id = bundle.getString("id");
            teachMode = bundle.getString("teachMode");
            schoolName = bundle.getString("schoolName");
            startClassTime = bundle.getString("startTime");
            endClassTime = bundle.getString("endTime");
            classDate = bundle.getString("classDate");
            schoolId = bundle.getString("schoolId");
            minuteDiff = bundle.getLong("minuteDiff", 0L);
        }

        clGroup.setOnClickListener(v -> {
            if (onRemoveFragmentListener != null)
                onRemoveFragmentListener.onRemove();
        });

        btnCancel.setOnClickListener(v -> {
            if (onRemoveFragmentListener != null)
                onRemoveFragmentListener.onRemove();
        });

        tvTime.setOnClickListener(v -> showTimerPopu());
        // Only the start time is shown; the end time is derived and never displayed.
        tvTime.setText(startClassTime);

        // A null or empty mode counts as online; any value other than "ONLINE" counts as offline
        // and shows the passed schoolName.
        if (TextUtils.isEmpty(teachMode) || teachMode.equals("ONLINE")) {  // 线上
            rbOnLine.setChecked(true);
            llLocation.setVisibility(View.GONE);
            tvLocation.setEnabled(false);
        } else {
            rbOffLine.setChecked(true);
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setEnabled(true);
            tvLocation.setText(schoolName);
        }

        tvLocation.setOnClickListener(v -> {

            // If the site list has not arrived, it asks for it again and tells the user to retry,
            // rather than opening an empty picker.
            if (schoolBeanList == null) {
                presenter.findVipSchoolByTeacher();
                ToastUtil.getInstance().show(getContext(), "数据异常，请重试");
                return;
            }

            if (schoolBeanList.size() == 0) {
                ToastUtil.getInstance().show(getContext(), "无可选教学点");
                return;
            }
            showVipSchoolSelect();
        });

        // Keeps the location row in step with the radio buttons; unchecking online means offline
        // is now selected, so the row is shown again with the current schoolName.
        rbOnLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    rbOnLine.setChecked(true);
                    llLocation.setVisibility(View.INVISIBLE);
                    tvLocation.setEnabled(false);
                } else {
                    rbOffLine.setChecked(true);
                    llLocation.setVisibility(View.VISIBLE);
                    tvLocation.setEnabled(true);
                    tvLocation.setText(schoolName);
                }

            }
        });

        // Online sends no site; offline sends the current schoolName and schoolId, which are still
        // the passed values if the site picker was never used.
        btnCommit.setOnClickListener(v -> {
            //  调整接口
            if (rbOnLine.isChecked()) {  // 线上
                presenter.classStartDateAdjust(actualTeacherId, id, classDate, startClassTime, endClassTime, "ONLINE", null, null);
            } else {
                presenter.classStartDateAdjust(actualTeacherId, id, classDate, startClassTime, endClassTime, "OFFLINE", schoolName, schoolId);
            }

        });

    }

    @Override
    protected void initData() {
        // Loads the site list once at start so the location picker has data before the user taps
        // it.
        presenter.findVipSchoolByTeacher();
    }

    @Override
    protected SingleClassAdjustPresenter createPresenter() {
        return new SingleClassAdjustPresenter();
    }

    /**
     * Builds a year-to-minute picker each time the time field is tapped; its callback rewrites the
     * date, start and end fields together.
     */
    private void showTimerPopu() {
        //时间选择器
        pvTime = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            // Seconds are zeroed so the start falls on a whole minute. Example: pick 14:30 with
            // minuteDiff 45, then 45 × 60 × 1000 = 2,700,000 ms is added and the end becomes
            // 15:15, with classDate taken from the same instant.
            date.setSeconds(0);
            long time = date.getTime();
            //   这里是开始时间
            classDate = DateUtil.getDay(time);
            startClassTime = DateUtil.getMillon(time);
            endClassTime = DateUtil.getMillon(time + (minuteDiff * 60 * 1000));
            tvTime.setText(startClassTime);
        })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData must run before dismiss so the selection callback
                                // fires; cancel only dismisses and leaves every field unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setTitleText("选择课程时间")
                // 分别表示年、月、日、时、分、秒
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .isDialog(false)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();
        pvTime.show();
    }

    /**
     * Builds a one-column site picker on each tap, showing the names already gathered in
     * optionsItems.
     */
    private void showVipSchoolSelect() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into schoolBeanList; this holds because optionsItems was
                // built from that same list in the same order.
                schoolId = schoolBeanList.get(options1).getId();
                schoolName = schoolBeanList.get(options1).getName();
                tvLocation.setText(schoolName);
            }
        })
                .setLayoutRes(R.layout.pickerview_options_default_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As with the time picker, the selection only reaches the callback
                                // through returnData.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                }).setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();
        pvOptions.setPicker(optionsItems);//条件选择器
        pvOptions.show();
    }


    /**
     * The server accepted the change, so the user gets a toast and the fragment is closed.
     */
    @Override
    public void onClassStartDateAdjust() {
        ToastUtil.getInstance().show(getContext(), "调整成功");

        if (onRemoveFragmentListener != null)
            onRemoveFragmentListener.onRemove();
    }

    public interface OnRemoveFragmentListener {
        void onRemove();
    }

    /**
     * The reply is stored even when it is null or empty, but optionsItems is only rebuilt for a
     * non-empty list; the click handler stops the picker from opening in both of the other cases.
     */
    @Override
    public void onVipSchoolByTeacher(List<VipSchoolBean> schoolBeanList) {
        this.schoolBeanList = schoolBeanList;
        if (this.schoolBeanList != null && schoolBeanList.size() > 0) {
            optionsItems.clear();
            for (VipSchoolBean bean : schoolBeanList) {
                optionsItems.add(bean.getName());
            }
        }
    }

    public void setOnRemoveFragmentListener(OnRemoveFragmentListener onRemoveFragmentListener) {
        this.onRemoveFragmentListener = onRemoveFragmentListener;
    }

}
