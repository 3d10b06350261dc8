/*
 * Lists students who have not yet been served and lets the teacher filter them by music group,
 * class group, subject or a search keyword. The teacher selects some or all of them and sends the
 * chosen user ids to CreateTrainingActivity. The filters live in three id fields, where null means
 * no filter; each change calls getDontServeStudents, and the presenter answers through
 * onDontServeStudents, which refills mDatas. That single list backs the adapter, the sticky letter
 * headers and the side letter index, and selection state is kept on its items. Filter options
 * arrive separately in onDontServeStudentQueryCondition and feed the three drop-down popups.
 */
package com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassGroupSelectListAdapter;
import com.cyrirex.teacher.adapter.DontArrangegTrainingStudentSelectListAdapter;
import com.cyrirex.teacher.adapter.MusicGroupSelectListAdapter;
import com.cyrirex.teacher.adapter.SubjectSelectListAdapter;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;
import com.cyrirex.teacher.contract.DontArrangeTrainingContract;
import com.cyrirex.teacher.presenter.DontArrangeTrainingPresenter;
import com.cyrirex.teacher.ui.CreateTrainingActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @PageName: DontArrangeTrainingFragment
 * @Description: 未服务的学生列表，选择学员后跳转创建训练页面
 */
public class DontArrangeTrainingFragment extends BaseMVPFragment<DontArrangeTrainingPresenter> implements DontArrangeTrainingContract.view {


    private DontArrangegTrainingStudentSelectListAdapter adapter;
    /**
     * A null id turns this filter off; the "全部" entry in each option list carries a null id, so
     * picking it clears the filter.
     */
    private String musicGroupId = null;
    private String classGroupId = null;
    private String subjectId = null;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.expend_list)
    RecyclerView recyclerview;
    private int hasMember;
    @BindView(R.id.cb_screen)
    RadioButton cbScreen;
    @BindView(R.id.cb_screen_two)
    RadioButton cbScreenTwo;
    @BindView(R.id.cb_screen_three)
    RadioButton cbScreenThree;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.liv_letters)
    IndexBar livLetters;
    private SuspensionDecoration mDecoration;
    private LinearLayoutManager mManager;
    /**
     * Shared by the adapter, the decoration and the index bar; it is cleared and refilled in place
     * rather than replaced.
     */
    private List<DontServeStudentsBean> mDatas = new ArrayList<>();
    private List<String> studentList = new ArrayList<>();
    public List<DontServerStudentMusicGroupBean.MusicGroupsBean> musicGroupList = new ArrayList<>();
    public List<DontServerStudentMusicGroupBean.ClassGroupsBean> classgGoupList = new ArrayList<>();
    public List<DontServerStudentMusicGroupBean.SubjectsBean> subjectsList = new ArrayList<>();
    /**
     * Stays false until the first onResume, so only later resumes reset the filters and reload.
     */
    boolean isrefresh = false;
    public String search;

    public static Fragment newInstance(int hasMember) {
        DontArrangeTrainingFragment fragment = new DontArrangeTrainingFragment();
        Bundle args = new Bundle();
        args.putInt("hasMember", hasMember);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected DontArrangeTrainingPresenter createPresenter() {
        return new DontArrangeTrainingPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dont_arrange_training;
    }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            hasMember = getArguments().getInt("hasMember");
        }


        mManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(mManager);

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(pool);
        // Lets the pool keep up to 100 recycled views of view type 0 instead of RecyclerView's
        // default of 5, which suits long student lists.
        pool.setMaxRecycledViews(0, 100);
        adapter = new DontArrangegTrainingStudentSelectListAdapter(getActivity());
        recyclerview.setAdapter(adapter);


        // The decoration draws sticky group headers from mDatas in a 30 dp title band.
        mDecoration = new SuspensionDecoration(getContext(), mDatas);
        mDecoration.setColorTitleBg(getResources().getColor(R.color.app_bg));  //设置背景色
        mDecoration.setmTitleHeight(DensityUtil.dp2px(getContext(), 30));
        recyclerview.addItemDecoration(mDecoration);


        // The index bar shows the pressed letter in tvHint and scrolls the list through mManager;
        // it receives its data later, in onDontServeStudents.
        livLetters.setmPressedShowTextView(tvHint)
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(mManager);


        searchRefresh();

        adapter.setOnItemClickListener((select, position) -> {

            // This relies on adapter positions matching mDatas, which holds because the adapter is
            // always given mDatas itself.
            mDatas.get(position).setSelect(select);
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // With an empty list the check box has no effect; otherwise every item takes the
                // new state, and the adapter is reloaded to redraw its boxes.
                if (mDatas != null && mDatas.size() > 0) {
                    for (DontServeStudentsBean dontServeStudentsBean : mDatas) {
                        dontServeStudentsBean.setSelect(b);
                    }
                    adapter.setData(mDatas);
                }
            }
        });

        btnConfirm.setOnClickListener(v -> {
            // studentList is rebuilt from the select flags on every tap, so earlier taps leave
            // nothing behind.
            studentList.clear();
            if (mDatas != null && mDatas.size() > 0) {
                for (DontServeStudentsBean beann : mDatas) {
                    if (beann.isSelect()) {
                        studentList.add(beann.getUserId());
                    }
                }
                adapter.setData(mDatas);
            }
            if (studentList.size() == 0) {
                ToastUtil.getInstance().show(getContext(), "请至少选择一名学员");
            } else {
                // Ids are joined with commas: selected ids "12" and "34" give "12,34", which is
                // sent as the "studentIdList" extra.
                String studentIdList = TextUtils.join(",", studentList);
                Intent intent = new Intent(getActivity(), CreateTrainingActivity.class);
                intent.putExtra("studentIdList", studentIdList);
                startActivity(intent);
            }
        });
        initPopu();
    }

    @Override
    protected void initData() {
        // Clears the keyword both in search and in the field, reloads students with the current
        // filter ids, and requests fresh filter options.
        search = null;
        etSearch.setText("");
        getDontServeStudents();
        presenter.getDontServeStudentQueryCondition();
    }

    private void getDontServeStudents() {
        presenter.getDontServeStudents(search, musicGroupId, classGroupId, subjectId, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume after the first, for example when returning from CreateTrainingActivity,
        // the three filters are cleared before initData reloads.
        if (isrefresh) {
            subjectId = null;
            classGroupId = null;
            musicGroupId = null;
            initData();
        }
        isrefresh = true;
    }

    @Override
    public void onDontServeStudents(List<DontServeStudentsBean> re) {
        // Null entries in the response are skipped, so the index bar, decoration and adapter never
        // see them.
        mDatas.clear();
        if (re != null && re.size() > 0) {
            for (int i = 0; i < re.size(); i++) {
                if (re.get(i) != null) {
                    mDatas.add(re.get(i));
                }
            }
        }
        // Any exception from updating the index bar, decoration or adapter is printed and
        // swallowed.
        try {
            livLetters.setmSourceDatas(mDatas).invalidate();
            mDecoration.setmDatas(mDatas);
            adapter.setData(mDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDontServeStudentQueryCondition(DontServerStudentMusicGroupBean re) {
        // A null response keeps the previous options and filters.
        if (re != null) {
            musicGroupList.clear();
            classgGoupList.clear();
            subjectsList.clear();

            // Filter ids, labels and check states return to their unfiltered defaults to match the
            // new option lists; the student list itself is not requested again here.
            subjectId = null;
            classGroupId = null;
            musicGroupId = null;
            cbScreen.setText("乐团筛选");
            cbScreenTwo.setText("班级筛选");
            cbScreenThree.setText("声部筛选");
            cbScreen.setChecked(false);
            cbScreenTwo.setChecked(false);
            cbScreenThree.setChecked(false);
            // Each list starts with a "全部" entry whose id is null, so choosing it removes that
            // filter.
            musicGroupList.add(0, new DontServerStudentMusicGroupBean.MusicGroupsBean("全部", null));
            classgGoupList.add(0, new DontServerStudentMusicGroupBean.ClassGroupsBean("全部", null));
            subjectsList.add(0, new DontServerStudentMusicGroupBean.SubjectsBean("全部", null));
            if (re.getMusicGroups() != null) {
                musicGroupList.addAll(re.getMusicGroups());
            }
            if (re.getClassGroups() != null) {
                classgGoupList.addAll(re.getClassGroups());
            }
            if (re.getSubjects() != null) {
                subjectsList.addAll(re.getSubjects());
            }

        }
    }

    private void initPopu() {
        cbScreen.setOnClickListener((View v) -> {
            // If no options are loaded yet, a new request is sent, but the popup below is built
            // from the list's current contents.
            if (musicGroupList == null || musicGroupList.size() == 0) {
                presenter.getDontServeStudentQueryCondition();
            }
            // The popup hangs below radiogroup, and tapping its dark area closes it; the adapter
            // gets the current musicGroupId so it can mark the active choice.
            PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_white_layout, radiogroup, (View view, PopupWindow window) -> {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                View viewDark = view.findViewById(R.id.view);
                viewDark.setOnClickListener(v1 -> {
                    window.dismiss();
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                MusicGroupSelectListAdapter adapter = new MusicGroupSelectListAdapter(getActivity(), musicGroupList, musicGroupId);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((position -> {
                    window.dismiss();
                    // Only this filter's id changes and the other two stay, so all three are
                    // combined in the next request; choosing "全部" restores the default button
                    // label.
                    musicGroupId = musicGroupList.get(position).getId();
                    String name = musicGroupList.get(position).getName();
                    cbScreen.setText("全部".equals(name) ? "乐团筛选" : name);
                    getDontServeStudents();
                }));
            });
        });
        // Same flow as the music group popup, applied to class groups and classGroupId.
        cbScreenTwo.setOnClickListener((View v) -> {
            if (classgGoupList == null || classgGoupList.size() == 0) {
                presenter.getDontServeStudentQueryCondition();
            }
            PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_white_layout, radiogroup, (View view, PopupWindow window) -> {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                View viewDark = view.findViewById(R.id.view);
                viewDark.setOnClickListener(v1 -> {
                    window.dismiss();
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                ClassGroupSelectListAdapter adapter = new ClassGroupSelectListAdapter(getActivity(), classgGoupList, classGroupId);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((position -> {
                    window.dismiss();
                    classGroupId = classgGoupList.get(position).getId();
                    String name = classgGoupList.get(position).getName();
                    cbScreenTwo.setText("全部".equals(name) ? "班级筛选" : name);
                    getDontServeStudents();
                }));
            });
        });
        // Same flow again, applied to subjects and subjectId.
        cbScreenThree.setOnClickListener((View v) -> {
            if (subjectsList == null || subjectsList.size() == 0) {
                presenter.getDontServeStudentQueryCondition();
            }
            PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_white_layout, radiogroup, (View view, PopupWindow window) -> {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                View viewDark = view.findViewById(R.id.view);
                viewDark.setOnClickListener(v1 -> {
                    window.dismiss();
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                SubjectSelectListAdapter adapter = new SubjectSelectListAdapter(getActivity(), subjectsList, subjectId);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((position -> {
                    window.dismiss();
                    subjectId = subjectsList.get(position).getId();
                    String name = subjectsList.get(position).getName();
                    cbScreenThree.setText("全部".equals(name) ? "声部筛选" : name);
                    getDontServeStudents();
                }));

            });
        });

    }


    /**
     * Sets up three search triggers: the search icon, the keyboard closing, and the IME search
     * key, which only hides the keyboard.
     */
    private void searchRefresh() {
        ivSearch.setOnClickListener((View v) -> {
            search = etSearch.getText().toString();
            // Empty text becomes null, so no keyword filter is sent.
            if (TextUtils.isEmpty(search)) {
                search = null;
            }
            getDontServeStudents();
        });
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // A search runs on every keyboard hide, even when the text has not changed, and
                // keeps the current filters.
                search = etSearch.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    search = null;
                }
                getDontServeStudents();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Hides the soft keyboard for the window that holds view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 隐藏键盘
    }

}
