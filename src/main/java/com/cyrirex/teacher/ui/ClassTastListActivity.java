/*
 * Lists the students of one course schedule with their homework entries, loads the rows through
 * the presenter and opens a task content screen when a row is tapped. initData reads the schedule
 * id, names, dates and an optional extra flag from the launching intent, fills the header texts
 * and starts the first load. Every load goes through presenter.findCourseStudents with the same
 * schedule id and extra, and each result arrives in onFindCourseStudents, which refills the shared
 * list. The search icon and the keyboard-hide event each start a filtered reload, and returning to
 * the screen reloads the unfiltered list.
 */
package com.cyrirex.teacher.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassTaskListAdapter;
import com.cyrirex.teacher.contract.ClassTaskListContract;
import com.cyrirex.teacher.presenter.ClassTaskListPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

public class ClassTastListActivity extends BaseMVPActivity<ClassTaskListPresenter> implements ClassTaskListContract.view {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_seach)
    ImageView ivSeach;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    private ClassTaskListAdapter adapter;
    /**
     * Backing rows for the adapter. Item clicks index into this list, so it must stay the same
     * object that was last passed to setData.
     */
    List<ClassTastListbean> list = new ArrayList<>();
    private Intent intent;
    private String courseScheduleId;
    private String musicGroupName;
    private String courseScheduleName;
    private String day;
    private String createTime;
    /**
     * Stays false until the first onResume, so the load already started in initData is not
     * repeated; every later resume reloads.
     */
    boolean isrefresh = false;
    /**
     * Holds null or a non-empty value from the intent, and is passed unchanged to every presenter
     * query and to the task content route.
     */
    private String extra;

    @Override
    protected ClassTaskListPresenter createPresenter() {
        return new ClassTaskListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_tast_list;
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new ClassTaskListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Reads userId and id from list at the adapter position and sends them to the task content
        // route with the schedule id and extra from initData.
        adapter.setOnItemClickListener(position -> ARouter.getInstance().build("/daya_stu_tea/TaskContentActivity")
                .withString("path", "teacher")
                .withString("courseScheduleID", courseScheduleId)
                .withString("userId", list.get(position).getUserId())
                .withString("id", list.get(position).getId())
                .withString("extra", extra)
                .navigation());

        searchRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        courseScheduleId = intent.getStringExtra("courseScheduleId");
        musicGroupName = intent.getStringExtra("musicGroupName");
        courseScheduleName = intent.getStringExtra("courseScheduleName");
        day = intent.getStringExtra("expireDate");
        createTime = intent.getStringExtra("createTime");
        extra = intent.getStringExtra("extra");
        // The course schedule name wins over the music group name for the title whenever it is
        // non-empty.
        if (!TextUtils.isEmpty(courseScheduleName)) {
            tvTitle.setText(courseScheduleName);
        } else {
            tvTitle.setText(musicGroupName);
        }
        // An empty extra becomes null, so the presenter and the route get null rather than an
        // empty string; the value "1" replaces the title with a fixed label.
        if (TextUtils.isEmpty(extra)) {
            extra = null;
        } else if (extra.equals("1")) {
            tvTitle.setText("课外作业");
        }

        etSearch.setText("");

        // Without an expiry date the subtitle shows the creation date as month-day followed by the
        // schedule name; otherwise it shows the deadline.
        if (TextUtils.isEmpty(day)) {
            String time = DateUtil.dateFormatMM_dd(createTime);
            tvListTitle.setText(time + " " + courseScheduleName + "课后作业");
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder("作业提交截止日期：" + DateUtil.dateFormat(day) + " " + DateUtil.dateFormatHH_mm(day));
            // The prefix before the date is 9 characters long (eight plus the full-width colon),
            // so the span from index 9 to the end colours only the formatted date and time red.
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FF4444)), 9, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvListTitle.setText(style);
        }

        presenter.findCourseStudents(courseScheduleId, null, extra);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with a null search term, so the list comes back unfiltered even if the search
        // box still holds text.
        if (isrefresh)
            presenter.findCourseStudents(courseScheduleId, null, extra);
        isrefresh = true;
    }

    @Override
    public void onFindCourseStudents(List<ClassTastListbean> s) {
        // The list is refilled in place rather than replaced, so the item-click lambda keeps
        // reading the same object the adapter was given.
        list.clear();
        list.addAll(s);
        adapter.setData(list);
    }

    private void searchRefresh() {

        // The icon ignores an empty box, so tapping it with no text leaves the current list as it
        // is.
        ivSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String seachcontent = etSearch.getText().toString();
                if (!TextUtils.isEmpty(seachcontent)) {
                    presenter.findCourseStudents(courseScheduleId,
                            seachcontent, extra);
                }
            }
        });
        SoftKeyBoardListener.setListener(ClassTastListActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Unlike the icon, hiding the keyboard with an empty box sends null, which reloads
                // the full unfiltered list.
                String seachcontent = etSearch.getText().toString();
                if (TextUtils.isEmpty(seachcontent)) {
                    seachcontent = null;
                }
                presenter.findCourseStudents(courseScheduleId,
                        seachcontent, extra);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard and consumes the event. This handler runs
                // no query itself and relies on the keyboard-hide callback registered above.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the window token of the given view; flag 0 sets no special
        // hide conditions.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
