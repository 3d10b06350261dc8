/*
 * Lets a user write a training title and content, choose a due date and optionally pick an
 * accompaniment item, then submits them through the presenter for the student ids passed in the
 * launching intent. initView wires every listener, and ininTimePicker builds a new date picker
 * each time the date row is tapped. The chosen date lives in the text of cbTime, and accompanyId
 * is filled in by onActivityResult after the web selection page returns. A submit disables the
 * commit button, which is turned back on only by failed validation or by onCreateExtraExercises
 * reporting failure.
 */
package com.cyrirex.teacher.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.contract.CteateTrainingContract;
import com.cyrirex.teacher.presenter.CreateTrainingPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 创建学员课外训练
 */
public class CreateTrainingActivity extends BaseMVPActivity<CreateTrainingPresenter> implements CteateTrainingContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_training_title)
    TextView tvTrainingTitle;
    @BindView(R.id.et_training_title)
    EditText etTrainingTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.cb_time)
    CheckBox cbTime;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.tv_accompaniment)
    TextView tvAccompaniment;
    @BindView(R.id.ll_accompaniment)
    LinearLayout llAccompaniment;
    /**
     * A new picker is built on every tap of the date row; its finish and cancel handlers read this
     * field, so they act on the most recently built picker.
     */
    TimePickerView pvTime;
    /**
     * Starts from DateUtil's seven-day value and is re-read from the checkbox text each time the
     * picker opens.
     */
    private String timeStr;
    /**
     * Stays null until the selection page returns a result, and is passed to the presenter as it
     * is.
     */
    private String accompanyId;

    /**
     * Presenter callback for a submit: on success it shows a toast and closes the screen, and on
     * failure it re-enables the button that was disabled when the submit began, so the user can
     * retry.
     */
    @Override
    public void onCreateExtraExercises(boolean isSuccess) {
        if (isSuccess) {
            ToastUtil.getInstance().show(getApplicationContext(), "创建成功");
            finish();
        } else {
            btnCommit.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        // Null if the launching intent has no such extra; it is forwarded unchanged with the
        // submit.
        String userIds = getIntent().getStringExtra("studentIdList");//学员id

        btnBack.setOnClickListener(v -> {
            finish();
        });
        tvTitle.setText("学员课外训练");
        timeStr = DateUtil.getSevenDayTime();
        // The checkbox text is the single source of the due date, read both by the picker and by
        // the submit.
        cbTime.setText(timeStr);
        ininTimePicker();

        btnCommit.setOnClickListener(v -> {
            //判断空
            btnCommit.setEnabled(false);
            String title = etTrainingTitle.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入训练标题");
                btnCommit.setEnabled(true);
                return;
            }
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入训练内容");
                btnCommit.setEnabled(true);
                return;
            }
            // Only the date is picked, so a fixed time is appended, giving a value of the form
            // yyyy-MM-dd 21:00:00.
            presenter.createExtraExercises(title, content, cbTime.getText().toString() + " 21:00:00", userIds, accompanyId);
        });

        // Tapping this row opens the web selection page with request code 1000; the chosen id and
        // name come back through onActivityResult.
        llAccompaniment.setVisibility(View.VISIBLE);
        llAccompaniment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", "https://online.training.example/accompany?mode=select")
                        .withString("title", "智能陪练")
                        .withInt("ivAction", R.mipmap.ic_accompaniment_add)
                        .withInt("startType", 1000)
                        .navigation(CreateTrainingActivity.this, 1000);
            }
        });
        // These texts replace the title set earlier in this method, so they are what the screen
        // shows.
        tvTitle.setText("会员课外训练");
        tvTrainingTitle.setText("会员课外训练标题");
        tvContentTitle.setText("会员课外训练内容");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cteate_training;
    }

    @Override
    protected CreateTrainingPresenter createPresenter() {
        return new CreateTrainingPresenter();
    }

    private void ininTimePicker() {
        // Shared by the checkbox and its surrounding row, so tapping either opens the same picker.
        View.OnClickListener listener = v -> {
            // Kept checked while the picker is visible; the dismiss listener below unchecks it.
            cbTime.setChecked(true);
            Calendar selectDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            timeStr = cbTime.getText().toString().trim();
            // The date text is assumed to be date-only, since a midnight time is appended before
            // parsing.
            Date date = DateUtil.getDate(timeStr + " 00:00:00");
            // One is subtracted to turn DateUtil's month into Calendar's zero-based month.
            startDate.set(DateUtil.getYear(date), DateUtil.getMonth(date) - 1, DateUtil.getDay(date));
            // Calendar months are zero-based: 11 is December
            endDate.set(2100, 11, 31);
            // The lower bound is two days before the shown date; Calendar normalises a day below
            // 1, so day 1 minus 2 falls back into the previous month.
            selectDate.set(DateUtil.getYear(date), DateUtil.getMonth(date) - 1, DateUtil.getDay(date) - 2);
            pvTime = new TimePickerBuilder(CreateTrainingActivity.this, (Date date1, View v1) -> {
                // Writes the chosen date back in yyyy-MM-dd form, which the next opening parses
                // again.
                cbTime.setText(getTime(date1));
            })
                    .setRangDate(selectDate, endDate)
                    .setDate(endDate)
                    .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = v.findViewById(R.id.tv_finish);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData fires the selection callback above, then dismiss
                                    // triggers the listener that unchecks the box.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.5f)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTextColorCenter(getResources().getColor(R.color.black_1A))
                    .setDate(startDate)
                    .setRangDate(selectDate, endDate)
                    .isDialog(false)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
            pvTime.setOnDismissListener(o -> {
                cbTime.setChecked(false);
            });
            pvTime.show();
        };
        cbTime.setOnClickListener(listener);
        clTime.setOnClickListener(listener);
    }

    private String getTime(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 1000 matches the request code used when opening the selection page; other results
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // A result may carry no intent, so both the id and the name update are skipped in that
            // case.
            if (data != null) {
                accompanyId = data.getStringExtra("id");
                tvAccompaniment.setText(data.getStringExtra("name"));
            }
        }
    }
}
