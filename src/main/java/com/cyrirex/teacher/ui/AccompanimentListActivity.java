/*
 * Lists a teacher's accompaniment tracks page by page, filtered by search text, type and voice
 * part. It either plays the tracks or, in select mode, returns the chosen one to the caller. Each
 * filter change or refresh resets page to 1, clears the list and calls getData, which asks the
 * presenter; results come back through onSysExamSong and replace the adapter data. Tapping a row's
 * play control binds MusicService once, and MyConnection then receives player events that drive
 * updatePlayText and a Handler loop moving the active row's SeekBar every 500 ms. The fields
 * position, seekBar and musicPath are shared by the adapter callbacks, the service callbacks and
 * that loop, and together name the row now playing.
 */
package com.cyrirex.teacher.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.midalix.common_stu_tea.bean.SkillSelectBean;
import com.midalix.common_stu_tea.contract.AccompanimentListContract;
import com.midalix.common_stu_tea.presenter.AccompanimentListPresenter;
import com.midalix.common_stu_tea.service.MusicPlayContract;
import com.midalix.common_stu_tea.service.MusicService;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AccompanimentListAdapter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as an ARouter route, so other modules open this screen by this path rather than by
 * class.
 */
@Route(path = "/dayaTeacher/AccompanimentListActivity")
public class AccompanimentListActivity extends BaseMVPActivity<AccompanimentListPresenter> implements AccompanimentListContract.view {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_accompaniment_type)
    TextView tvAccompanimentType;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Rows now shown; the adapter is handed this same list, and every reload clears it before
     * asking for data.
     */
    private List<AccompanimentListBean.RowsBean> list = new ArrayList<>();
    private AccompanimentListAdapter adapter;
    private static final int UPDATE_PROGRESS = 0;
    private static final int HIDE_LOADING = 0x1;
    private static final int SHOW_LOADING = 0x2;
    /**
     * Null until MusicService binds; each playback call either checks it or runs only after
     * onServiceConnected.
     */
    private MusicService.MyBinder musicControl;
    /**
     * Created on the first play tap; once it is non-null the service has been started and bound,
     * and onDestroy unbinds it.
     */
    private MyConnection conn;
    /**
     * Names shown in the voice-part picker, parallel to data by index, so picker index i maps to
     * data.get(i).
     */
    private List<String> subjectList;
    List<SkillSelectBean> data;
    /**
     * Null means no text filter; blank input is turned into null before querying.
     */
    private String search;
    String subjectId;
    String type;
    String musicPath;
    boolean isPermission = true;
    boolean isSelect = false;
    /**
     * Index of the row whose SeekBar is active, or -1 for none; it is reset to -1 whenever page 1
     * is loaded.
     */
    private int position = -1;
    /**
     * Gates the progress loop: while true, each updateProgress posts the next tick; setting it
     * false lets the loop end after its current tick.
     */
    private boolean isSendMessage = true;

    private SeekBar seekBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accompaniment_list;
    }

    @Override
    protected AccompanimentListPresenter createPresenter() {
        return new AccompanimentListPresenter();
    }

    /**
     * Only UPDATE_PROGRESS is handled; onResume, updatePlayText and updateProgress itself post it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    updateProgress();
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        tvTitle.setText("教学伴奏");
        ivAction.setImageResource(R.mipmap.ic_accompaniment_add);
        ivAction.setVisibility(View.VISIBLE);
        // Select mode hides the add button and makes row taps return the track to the caller. It
        // also turns off playback and the delete popup.
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        btnBack.setOnClickListener(v -> finish());
        ivAction.setOnClickListener(v -> {
            Intent intent = new Intent(AccompanimentListActivity.this, AddAccompanimentActivity.class);
            // No result is read here; when this screen returns to the front, onResume reloads page
            // 1, which picks up a newly added track.
            startActivityForResult(intent, 100);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AccompanimentListAdapter(this, isSelect);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after a fixed delay, not when the data arrives.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            page = 1;
            this.list.clear();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(Constants.RefreshTime);
            // Load-more keeps the current rows and asks for the next page.
            page++;
            getData();
        });
        if (isSelect) {
            ivAction.setVisibility(View.GONE);
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent();
                // The tapped row's url, id and name go back as extras, so the caller receives
                // RESULT_OK with all three.
                intent.putExtra("fileUrl", list.get(position).getUrl());
                intent.putExtra("fileId", list.get(position).getId());
                intent.putExtra("fileName", list.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            });
        }
        adapter.setOnSubViewClickListener(new AccompanimentListAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(ImageView iv_tag, SeekBar seekBar, int position) {
                if (isSelect) return;
                // Only one SeekBar is visible at a time: the previous row's bar is hidden before
                // the new row is recorded.
                if (AccompanimentListActivity.this.seekBar != null)
                    AccompanimentListActivity.this.seekBar.setVisibility(View.INVISIBLE);
                AccompanimentListActivity.this.seekBar = seekBar;
                AccompanimentListActivity.this.position = position;
                musicPath = list.get(position).getUrl();
                seekBar.setVisibility(View.VISIBLE);
                // The first tap starts and binds the service, and playback then begins in
                // onServiceConnected. Later taps reuse the binding and call play directly.
                if (conn == null) {
                    Intent i = new Intent(AccompanimentListActivity.this, MusicService.class);
                    conn = new MyConnection();
                    startService(i);
                    bindService(i, conn, BIND_AUTO_CREATE);
                } else {
                    play();
                }
            }

            @Override
            public void onRefreshView(ImageView iv_tag, SeekBar seekBar, int position) {
                // Called as the adapter rebinds a row, so the stored SeekBar follows the view for
                // that position; once a player is bound, its max is set to the track length.
                AccompanimentListActivity.this.position = position;
                AccompanimentListActivity.this.seekBar = seekBar;
                if (musicControl != null)
                    AccompanimentListActivity.this.seekBar.setMax(musicControl.getDuration());
            }
        });

        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                if (isSelect) return;
                initPopu(position, list.get(position).getId());
            }
        });
        searchRefresh();
        accompanimentTypeSelect();
        subjectSelect();

    }


    @Override
    protected void initData() {
        super.initData();
        // Voice parts are fetched alongside the first page; the result arrives in
        // onFindSubSubjects.
        presenter.findTeacherSubjets();
        getData();
    }

    /**
     * Pages are 1-based, with 20 rows each.
     */
    int page = 1;
    int rows = 20;

    boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation skips the reload because initData has already asked for
        // page 1. Every later resume, such as returning from the add screen, reloads from page 1.
        if (isRefresh) {
            page = 1;
            this.list.clear();
            getData();
        }
        isRefresh = true;
        if (musicControl != null) {
            // onStop clears every pending message, so the progress loop is restarted here if a
            // player is bound.
            handler.sendEmptyMessage(UPDATE_PROGRESS);
        }

    }

    final void getData() {
        // Loading page 1 clears the playing row index and calls play(). That passes the binder's
        // current playing state and the last path to onPlay and redraws the rows; with no binding
        // it does nothing.
        if (page == 1) {
            position = -1;
            play();
        }
        presenter.queySysExamSong(search, subjectId, type, rows, page);
    }

    @Override
    public void onSysExamSong(List<AccompanimentListBean.RowsBean> list) {
        // An answer with as many rows as are already held is taken to mean no further data, and
        // load-more is closed; for example, 40 rows held and 40 returned ends paging.
        if (list.size() == this.list.size()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishLoadMore(false);
        }
        this.list.clear();
        this.list.addAll(list);
        // The play flag is restored only when a binding exists and the stored index still fits the
        // new list; exactly the row at position is marked.
        if (position >= 0 && this.list.size() > position && musicControl != null) {
            for (int i = 0; i < list.size(); i++) {
                this.list.get(i).setPlay(i == position);
            }
        }
        adapter.setData(this.list);
    }

    @Override
    public void onFindSubSubjects(List<SkillSelectBean> data) {
        // A name-only entry is put first as the "all parts" choice; no id is set on it, so picking
        // it sets subjectId to whatever id a fresh SkillSelectBean holds.
        SkillSelectBean bean = new SkillSelectBean();
        bean.setName("全部声部");
        data.add(0, bean);
        this.data = data;
        subjectList = new ArrayList<>();
        for (SkillSelectBean b : data) {
            subjectList.add(b.getName());
        }
    }

    @Override
    public void onSysExamSong(int position) {
        // Delete callback: removes the row at the index that initPopu passed to delSysExamSong,
        // then redraws.
        list.remove(position);
        adapter.setData(list);
    }


    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // The base class decides when pulling is allowed; refresh and load-more are switched
        // together.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    private void accompanimentTypeSelect() {
        tvAccompanimentType.setOnClickListener(view -> {
            List list = new ArrayList<String>();
            list.add("全部伴奏");
            list.add("个人");
            list.add("公用");
            OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = (String) list.get(options1);
                    tvAccompanimentType.setText(tx);
                    // Picker index sets the type filter: 0 clears it, 1 gives PERSON and 2 gives
                    // COMMON; any choice reloads from page 1.
                    if (options1 == 0) {
                        type = null;
                    }
                    if (options1 == 1) {
                        type = "PERSON";
                    }
                    if (options1 == 2)
                        type = "COMMON";
                    page = 1;
                    AccompanimentListActivity.this.list.clear();
                    getData();
                }
            })
                    .setTitleText("伴奏")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                    .setSelectOptions(0)//默认选中项
                    .setTitleColor(getResources().getColor(R.color.black_444))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                    .setBgColor(getResources().getColor(R.color.white))
                    .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")
                    .build();
            pvNoLinkOptions.setPicker(list);//不联动
            pvNoLinkOptions.show();
        });
    }

    private void subjectSelect() {
        tvSubject.setOnClickListener(view -> {
            // With no parts loaded yet, the list is requested again and the user must tap once
            // more after it arrives.
            if (subjectList == null || subjectList.size() == 0) {
                presenter.findTeacherSubjets();
                ToastUtil.getInstance().show(getApplicationContext(), "无可选声部或数据异常，请重试");
                return;
            }
            OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = data.get(options1).getName();
                    tvSubject.setText(tx);
                    // Index 0 is the prepended "all" entry; other indices give that voice part's
                    // id.
                    subjectId = data.get(options1).getId();
                    page = 1;
                    AccompanimentListActivity.this.list.clear();
                    getData();
                }
            })
                    .setTitleText("声部")
                    .setContentTextSize(20)//设置滚轮文字大小
                    .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                    .setSelectOptions(0)//默认选中项
                    .setTitleColor(getResources().getColor(R.color.black_444))
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                    .setBgColor(getResources().getColor(R.color.white))
                    .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")
                    .build();
            pvNoLinkOptions.setPicker(subjectList);//不联动
            pvNoLinkOptions.show();
        });
    }

    private void searchRefresh() {
        ivSearch.setOnClickListener(view -> {
            // Blank text is stored as null so the query carries no search filter.
            search = etSearch.getText().toString();
            if (TextUtils.isEmpty(search))
                search = null;
            page = 1;
            list.clear();
            getData();
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the soft keyboard also runs the search, so leaving the field applies
                // whatever was typed.
                search = etSearch.getText().toString();
                if (TextUtils.isEmpty(search))
                    search = null;
                page = 1;
                list.clear();
                getData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key only hides the keyboard; the hide listener above then
                // runs the query.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only when a connection was made: playback is stopped first, then the binding is
        // released.
        if (conn != null) {
            if (musicControl != null)
                musicControl.stopPlaying();
            unbindService(conn);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isPermission = true;
        // Drops all queued progress ticks while hidden; onResume posts a new one.
        handler.removeCallbacksAndMessages(null);
    }

    private void updateProgress() {
        // Needs musicControl and seekBar set, which holds once a row has been tapped and the
        // service bound.
        int currenPostion = musicControl.getCurrenPostion();
        seekBar.setProgress(currenPostion);
        // Reschedules itself every 500 ms while isSendMessage stays true.
        if (isSendMessage)
            handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 500);
    }

    /**
     * Starts the progress loop when playing, otherwise rewinds the bar to 0. It then marks only
     * the row at position with the player's state and pushes the list to the adapter. Within this
     * class it runs from play() and from the service callbacks.
     */
    public void updatePlayText() {
        if (musicControl.isPlaying()) {
            handler.sendEmptyMessage(UPDATE_PROGRESS);
        } else {
            seekBar.setProgress(0);
        }
        if (position >= 0 && list.size() > position) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setPlay(musicControl.isPlaying());
                } else
                    list.get(i).setPlay(false);
            }
        }
        adapter.setData(list);
    }


    public void play() {
        if (musicControl != null) {
            musicControl.onPlay(musicControl.isPlaying(), musicPath);
            updatePlayText();
        }
    }


    /**
     * Serves both as the service connection and as the listener for player events; it registers
     * itself with the binder on connect.
     */
    public class MyConnection implements ServiceConnection, MusicPlayContract {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            musicControl = (MusicService.MyBinder) iBinder;
            musicControl.setCallback(this);
            // Plays the path chosen by the tap that started the binding.
            play();
        }


        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onPlay(boolean play) {
        }

        /**
         * Player ready: lets the loop run, refreshes the rows (which starts the loop) and sizes
         * the bar to the track length.
         */
        @Override
        public void setOnPreparedListener() {
            isSendMessage = true;
            updatePlayText();
            seekBar.setMax(musicControl.getDuration());
        }

        @Override
        public void setOnErrorListener() {
            // On a player error the loop is stopped, the rows are refreshed and a toast is shown.
            isSendMessage = false;
            updatePlayText();
            ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.music_play_hint));
        }

        @Override
        public void setOnCompletionListener() {
            isSendMessage = false;
            updatePlayText();
        }

        @Override
        public void setOnPauseListener() {
            // Pausing only stops the loop; row flags are not refreshed here.
            isSendMessage = false;
        }
    }


    /**
     * Shows a centered dialog with a single delete action; the second option, divider and cancel
     * button are hidden. Deleting passes both the index and the id to the presenter.
     */
    private void initPopu(int position, String id) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.accompaniment_bottom_popu,
                (holder, dialog) -> {
                    TextView tvEnsure = holder.getView(R.id.tv_one);
                    tvEnsure.setText("删除");
                    tvEnsure.setOnClickListener(view -> {
                        presenter.delSysExamSong(position, id);
                        dialog.dismiss();
                    });
                    TextView tvCancel = holder.getView(R.id.tv_two);
                    tvCancel.setVisibility(View.GONE);
                    holder.getView(R.id.view).setVisibility(View.GONE);
                    holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
                });
    }

    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
