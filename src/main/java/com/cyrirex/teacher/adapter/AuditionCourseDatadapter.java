/*
 * Drives a one-row form inside a vlayout delegate list: an editable class name, a subject picker,
 * a time label, a date label and seven day checkboxes that act as a single choice. The constructor
 * loads seven day labels and seven matching date strings. setData stores the subject, time, name
 * and a date-keyed map, then posts a rebind of row 0. onBind fills the views, marks days whose map
 * entries have a flagged bean, and wires listeners. A day tap or a name edit reports the chosen
 * date and the name through OnDateListener, and the selected day is kept in positionSelector and
 * data across rebinds.
 */
package com.cyrirex.teacher.adapter;

import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.AuditionCourseTimeBean;
import com.cyrirex.teacher.ui.AuditionClassAppointmentActivity;
import com.cyrirex.teacher.utils.WeekViewateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Always exposes exactly one row, so all form state lives in adapter fields rather than in
 * per-position data.
 */
public class AuditionCourseDatadapter extends BaseDelegateAdapter<AuditionCourseDatadapter.ViewHolder> {
    /**
     * Used to inflate the row, to read colors and drawables, and as the activity that starts the
     * subject picker for a result.
     */
    private AuditionClassAppointmentActivity mContext;
    private LayoutHelper mHelper;
    /**
     * Seven date strings from WeekViewateUtils. Index i is the date for day box i and the key
     * looked up in map.
     */
    private List<String> dayList;
    /**
     * The currently selected date string. It starts as dayList.get(0), is shown in tvMonthAndDay
     * and is passed to onDta.
     */
    private String data;
    private String className;
    /**
     * Index 0 to 6 of the selected day box. It is kept across rebinds so the same box is
     * re-checked, and the default 0 selects the first day.
     */
    int positionSelector = 0;
    String subjectId;
    String subjectName;
    String time;

    /**
     * This must be set before the user types a name or taps a day, because both paths call onDta
     * on it directly.
     */
    public OnDateListener onDateListener;

    public interface OnDateListener {
        /**
         * Receives the selected date string and the current class-name text.
         */
        void onDta(String data, String name);
    }

    public void setOnDateListener(OnDateListener onDateListener) {
        this.onDateListener = onDateListener;
    }

    List<String> weekData;

    public AuditionCourseDatadapter(AuditionClassAppointmentActivity mContext, LayoutHelper mHelper) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        // weekData supplies the box labels and dayList the dates, read in parallel by index. Both
        // lists must hold at least seven entries, since onBind reads indexes 0 to 6.
        weekData = WeekViewateUtils.getLastSevenDateAndWeek();
        dayList = WeekViewateUtils.getLast7date();
        this.data = dayList.get(0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.audition_course_data_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Maps a date string to its time beans. Keys are compared with the dayList entries to decide
     * which day boxes get the green style. setData replaces the whole map reference.
     */
    HashMap<String, List<AuditionCourseTimeBean>> map = new HashMap<>();

    /**
     * Replaces all displayed inputs at once. A null or empty map skips the day-marking step in
     * onBind.
     */
    public void setData(String names, String subjectId, String subjectName, String time, HashMap<String, List<AuditionCourseTimeBean>> map) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.className = names;
        this.time = time;
        this.map = map;

        // new Handler() binds to the calling thread's looper, so setData must run on a looper
        // thread. Posting delays notifyItemChanged(0) until the current message has finished, and
        // row 0 is then rebound with the new values.
        Handler mHandler = new Handler();
        mHandler.post(() ->{
            notifyItemChanged(0);
        });
    }

    @Override
    public int getItemCount() {
        // The whole form is one view at position 0, which is why setData refreshes only item 0.
        return 1;
    }


    /**
     * The holder is an inner class so onBind and its listeners can read and write the adapter's
     * fields directly.
     */
    public class ViewHolder extends BaseDelegateViewHolder {

        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.tv_subject_time)
        TextView tvSubjectTime;
        @BindView(R.id.tv_month_and_day)
        TextView tvMonthAndDay;
        @BindView(R.id.tv_one)
        CheckBox tvOne;
        @BindView(R.id.tv_two)
        CheckBox tvTwo;
        @BindView(R.id.tv_three)
        CheckBox tvThree;
        @BindView(R.id.tv_four)
        CheckBox tvFour;
        @BindView(R.id.tv_five)
        CheckBox tvFive;
        @BindView(R.id.tv_six)
        CheckBox tvSix;
        @BindView(R.id.tv_seven)
        CheckBox tvSeven;
        @BindView(R.id.rg_group)
        LinearLayout rgGroup;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            // Opens the subject picker with the current subjectId and status 1. The navigation
            // uses request code 100, so the pick returns to mContext as an activity result.
            tvSubjectName.setOnClickListener(view ->{
                    ARouter.getInstance()
                            .build("/daya_stu_tea/SkillSelectActivity").withString("subjectId", subjectId)
                            .withInt("status", 1)
                            .navigation(mContext,100);
            });
            etName.setText(className);
            // A null or empty subjectName shows the placeholder text instead.
            if (TextUtils.isEmpty(subjectName)) {
                tvSubjectName.setText("请选择");
            } else {
                tvSubjectName.setText(subjectName);
            }


            tvSubjectTime.setText(time);

            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // This reports only non-empty text that differs from className. For example,
                    // with className "A", typing "AB" calls onDta(data, "AB"), while clearing the
                    // field reports nothing. className is not updated here, so later keystrokes
                    // keep reporting until a day tap copies the text into className.
                    if (!TextUtils.isEmpty(editable) && (TextUtils.isEmpty(className) || !className.equals(editable.toString()))) {
                        onDateListener.onDta(data, editable.toString());
                    }
                }
            });

            // Shows the current data string before the day boxes are styled. The call is repeated
            // at the end of onBind.
            setMonthDay();

            // The first character of each label is sized 10dp and the characters from index 2 to
            // the end are sized 18dp, while index 1 keeps the view's size. Each label must be at
            // least two characters long, or the second setSpan gets an out-of-range start.
            SpannableString monday = new SpannableString(weekData.get(0));
            monday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            monday.setSpan(new AbsoluteSizeSpan(18, true), 2, monday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvOne.setText(monday);

            SpannableString tueseday = new SpannableString(weekData.get(1));
            tueseday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tueseday.setSpan(new AbsoluteSizeSpan(18, true), 2, tueseday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTwo.setText(tueseday);

            SpannableString wednesday = new SpannableString(weekData.get(2));
            wednesday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wednesday.setSpan(new AbsoluteSizeSpan(18, true), 2, wednesday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvThree.setText(wednesday);

            SpannableString thursday = new SpannableString(weekData.get(3));
            thursday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            thursday.setSpan(new AbsoluteSizeSpan(18, true), 2, thursday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvFour.setText(thursday);

            SpannableString friday = new SpannableString(weekData.get(4));
            friday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            friday.setSpan(new AbsoluteSizeSpan(18, true), 2, friday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvFive.setText(friday);

            SpannableString saturday = new SpannableString(weekData.get(5));
            saturday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            saturday.setSpan(new AbsoluteSizeSpan(18, true), 2, saturday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvSix.setText(saturday);

            SpannableString sunday = new SpannableString(weekData.get(6));
            sunday.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sunday.setSpan(new AbsoluteSizeSpan(18, true), 2, sunday.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvSeven.setText(sunday);

            // For each entry whose key equals dayList.get(k), the beans are scanned in order. For
            // example, with a key equal to dayList.get(2) and beans [false, true], i=0 unchecks
            // tvThree if it is checked, and i=1 gives it the green style unless positionSelector
            // is 2, then breaks. The break ends the scan of that entry's list.
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, List<AuditionCourseTimeBean>> entry : map.entrySet()) {
                    for (int i = 0; i < entry.getValue().size(); i++) {
                        if (entry.getKey().equals(dayList.get(0))) {
                            if (entry.getValue().get(i).isChick()) {
                                // The selected day keeps its selector background so its checked
                                // state stays visible. Only the other flagged days get the fixed
                                // green style.
                                if (positionSelector != 0) {
                                    tvOne.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvOne.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvOne.isChecked()) {
                                tvOne.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(1))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (1 != positionSelector) {
                                    tvTwo.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvTwo.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvTwo.isChecked()) {
                                tvTwo.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(2))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (2 != positionSelector) {
                                    tvThree.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvThree.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvThree.isChecked()) {
                                tvThree.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(3))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (3 != positionSelector) {
                                    tvFour.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvFour.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvFour.isChecked()) {
                                tvFour.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(4))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (4 != positionSelector) {
                                    tvFive.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvFive.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvFive.isChecked()) {
                                tvFive.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(5))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (5 != positionSelector) {
                                    tvSix.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvSix.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvSix.isChecked()) {
                                tvSix.setChecked(false);
                            }
                        }
                        if (entry.getKey().equals(dayList.get(6))) {
                            if (entry.getValue().get(i).isChick()) {
                                if (6 != positionSelector) {
                                    tvSeven.setBackgroundResource(R.drawable.bg_green_6dp_shape);
                                    tvSeven.setTextColor(mContext.getResources().getColor(R.color.white));
                                }
                                break;
                            } else if (tvSeven.isChecked()) {
                                tvSeven.setChecked(false);
                            }
                        }
                    }
                }

                // Re-checks the selected box after the loop, because the loop may have unchecked
                // it. This runs only when map is non-empty, so with a null or empty map onBind
                // checks no box.
                switch (positionSelector) {
                    case 0:
                        tvOne.setChecked(true);
                        break;
                    case 1:
                        tvTwo.setChecked(true);
                        break;
                    case 2:
                        tvThree.setChecked(true);
                        break;
                    case 3:
                        tvFour.setChecked(true);
                        break;
                    case 4:
                        tvFive.setChecked(true);
                        break;
                    case 5:
                        tvSix.setChecked(true);
                        break;
                    case 6:
                        tvSeven.setChecked(true);
                        break;
                }
            }


            // Calls to setChecked from code, such as in uncheckOthers or the switch above, also
            // fire this listener. isPressed limits the work to user touches.
            tvOne.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    // Switches back to the selector drawable and color list, so the box's look
                    // follows its checked state again and any green style from the map loop is
                    // replaced.
                    tvOne.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvOne.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 0;
                    // Makes the seven boxes act as one choice. The listeners of the boxes it
                    // unchecks fire as well but are skipped by their isPressed check.
                    uncheckOthers(tvOne);
                    // Copies the current text into className, so the text watcher no longer
                    // reports this same name.
                    className = etName.getText().toString();
                    data = dayList.get(0);
                    onDateListener.onDta(data, className);
                    // Tapping the box that is already selected toggles it off, and this re-checks
                    // it, so one day stays selected.
                    if (!isChecked) {
                        tvOne.setChecked(true);
                    }
                }

            });
            // The remaining six listeners repeat this pattern for indexes 1 to 6, each with its
            // own positionSelector value and dayList entry.
            tvTwo.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvTwo.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvTwo.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 1;
                    uncheckOthers(tvTwo);
                    className = etName.getText().toString();
                    data = dayList.get(1);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvTwo.setChecked(true);
                    }
                }
            });
            tvThree.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvThree.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvThree.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 2;
                    uncheckOthers(tvThree);
                    className = etName.getText().toString();
                    data = dayList.get(2);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvThree.setChecked(true);
                    }
                }
            });
            tvFour.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvFour.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvFour.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 3;
                    uncheckOthers(tvFour);
                    className = etName.getText().toString();
                    data = dayList.get(3);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvFour.setChecked(true);
                    }
                }
            });
            tvFive.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvFive.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvFive.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 4;
                    uncheckOthers(tvFive);
                    className = etName.getText().toString();
                    data = dayList.get(4);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvFive.setChecked(true);
                    }
                }
            });
            tvSix.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvSix.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvSix.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 5;
                    uncheckOthers(tvSix);
                    className = etName.getText().toString();
                    data = dayList.get(5);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvSix.setChecked(true);
                    }
                }
            });
            tvSeven.setOnCheckedChangeListener((button, isChecked) -> {
                if (button.isPressed()) {
                    tvSeven.setBackgroundResource(R.drawable.green_gray_item_selector);
                    tvSeven.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                    positionSelector = 6;
                    uncheckOthers(tvSeven);
                    className = etName.getText().toString();
                    data = dayList.get(6);
                    onDateListener.onDta(data, className);
                    if (!isChecked) {
                        tvSeven.setChecked(true);
                    }
                }
            });

            // The listeners change data without touching tvMonthAndDay, so the date label only
            // catches up on the next bind, such as after setData.
            setMonthDay();
        }

        private void uncheckOthers(CheckBox selected) {
            // The array order matches indexes 0 to 6 of positionSelector and dayList.
            CheckBox[] boxes = {tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, tvSeven};
            for (CheckBox box : boxes) {
                if (box != selected) {
                    box.setChecked(false);
                }
            }
        }

        /**
         * Shows data in the date label. Any exception is printed and swallowed, so a failure here
         * does not stop the rest of onBind.
         */
        private void setMonthDay() {
            try {
                tvMonthAndDay.setText(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
