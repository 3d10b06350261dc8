/*
 * Screen for rescheduling a batch of courses: the user picks a start date, whether holidays are
 * included, and one or more weekly slots, each a weekday plus a time of day. The slots live in the
 * data list shown by the adapter; tapping a row's time or weekday view opens a picker whose
 * callback writes into that row's bean and re-sets the list on the adapter. Confirm checks the
 * start date and every row, then passes the date, holiday flag, joined course ids and slot list to
 * AdjustConfirmActivity.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassDataAdjustTimeSelectAdapter;
import com.cyrirex.teacher.bean.ClassDataAdjustTimeSelectBean;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassDateAdjustActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.cb_yes)
    RadioButton cbYes;
    @BindView(R.id.cb_no)
    RadioButton cbNo;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_surplus_duration)
    TextView tvSurplusDuration;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Kept in fields because the custom layout's buttons call returnData and dismiss on them; each
     * select method builds a new picker and replaces the field.
     */
    private TimePickerView pvTimeSelect;
    private TimePickerView pvStartTime;

    private OptionsPickerView pvOptions;

    /**
     * List order defines the weekday number stored by weekSelect: index 0 becomes "1" and index 6
     * becomes "7".
     */
    List<String> weekItems = new ArrayList<>();

    private ClassDataAdjustTimeSelectAdapter adapter;

    /**
     * Always holds at least one row: initView adds one and tvDel never removes the last. The same
     * list backs the adapter and becomes the courseTimes extra.
     */
    private List<ClassDataAdjustTimeSelectBean> data;

    /**
     * A "yyyy-MM-dd" string, null until a date is picked; confirm refuses to proceed while it is
     * empty.
     */
    private String startTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_date_adjust;
    }

    @Override
    protected void initView() {

        // Its size is shown as the count in tvSurplusDuration and its ids are joined with commas
        // on confirm; for ids "12" and "15" the label shows 2 and the extra is "12,15".
        List<String> courseIdList = (List<String>) getIntent().getSerializableExtra("courseIdList");

        String type = getIntent().getStringExtra("type");

        adapter = new ClassDataAdjustTimeSelectAdapter(this);

        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("批量调课");

        tvSurplusDuration.setText(courseIdList.size() + "");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        data.add(new ClassDataAdjustTimeSelectBean());
        adapter.setData(data);
        // Routes by the clicked view's id; position is the row whose bean the picker will update.
        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View view, int position) {
                if (view.getId() == R.id.tv_class_data_adjust_time) {
                    timeSelect(position);
                }
                if (view.getId() == R.id.tv_class_data_adjust_week) {
                    weekSelect(position);
                }
            }
        });

        tvStartTime.setOnClickListener(view -> {
            startTimeSelect();
        });

        tvAdd.setOnClickListener(view -> {
            data.add(new ClassDataAdjustTimeSelectBean());
            adapter.setData(data);
        });

        tvDel.setOnClickListener(view -> {
            // Removes only the last row and only when more than one remains.
            if (data.size() > 1) {
                data.remove(data.size() - 1);
                adapter.setData(data);
            }
        });

        weekItems.add("周一");
        weekItems.add("周二");
        weekItems.add("周三");
        weekItems.add("周四");
        weekItems.add("周五");
        weekItems.add("周六");
        weekItems.add("周日");

        btnConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(startTime)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请选择排课起始时间");
                return;
            }
            // Each row is checked weekday first, then time; the first missing value in any row
            // shows its toast and aborts the whole confirm.
            for (ClassDataAdjustTimeSelectBean datum : data) {
                if (TextUtils.isEmpty(datum.getWeekNum())) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择循环周期");
                    return;
                }
                if (TextUtils.isEmpty(datum.getTime())) {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择开始时间");
                    return;
                }
            }

            Intent intent = new Intent(this, AdjustConfirmActivity.class);
            intent.putExtra("courseCreateStartTime", startTime);
            // True only when cbYes is checked; cbNo or no choice both give false.
            intent.putExtra("holiday", cbYes.isChecked());
            intent.putExtra("courseScheduleIds", TextUtils.join(",", courseIdList));
            // The ArrayList itself is Serializable, but writing this extra also needs every row
            // bean to be serializable.
            intent.putExtra("courseTimes", ((Serializable) data));
            startActivity(intent);
        });
    }

    /**
     * Builds an hour-and-minute picker for one row; the chosen time is formatted by getTime, so
     * 9:05 becomes "09:05", and stored in the row at position. Calendar months start at 0, so 11
     * in the range end is the last month of the year.
     */
    public void timeSelect(int position) {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2050, 11, 31);
        pvTimeSelect = new TimePickerBuilder(this, (date, v) -> {
                    data.get(position).setTime(getTime(date));
                    adapter.setData(data);
                })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the wheel selection to the builder's callback
                                // before closing; cancel closes without calling it, so the row
                                // keeps its old time.
                                pvTimeSelect.returnData();
                                pvTimeSelect.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTimeSelect.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .setDate(Calendar.getInstance())
                .setRangDate(null, endCalendar)
                .isDialog(false)
                .build();

        pvTimeSelect.show();
    }

    /**
     * Date-only picker whose earliest selectable day is the current one; the chosen date is
     * formatted "yyyy-MM-dd" and written to both the label and startTime.
     */
    public void startTimeSelect() {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(2050, 11, 31);

        pvStartTime = new TimePickerBuilder(this, (date, v) -> {
            tvStartTime.setText(getStartTime(date));
            startTime = getStartTime(date);
        })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartTime.returnData();
                                pvStartTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartTime.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .setRangDate(Calendar.getInstance(), endCalendar)
                .setDate(Calendar.getInstance())
                .isDialog(false)
                .setLabel("年", "月", "日", "", "", "")
                .build();

        pvStartTime.show();
    }

    /**
     * Shows weekItems in one wheel and writes the chosen weekday into the row at position.
     */
    public void weekSelect(int position) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the zero-based wheel index; for options1 = 2 the row gets "周三" as
                // its name and "3" as its number.
                data.get(position).setWeek(weekItems.get(options1));
                data.get(position).setWeekNum((options1 + 1) + "");
                adapter.setData(data);
            }
        }).setLayoutRes(R.layout.pickerview_options_default_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        })
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .build();

        pvOptions.setPicker(weekItems);
        pvOptions.show();
    }

    /**
     * Builds a new formatter on each call using the default locale and time zone; "HH" gives
     * 24-hour time.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    private String getStartTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
