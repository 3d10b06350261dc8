/*
 * Shows a searchable list of classes; tapping one opens the student selection screen for that
 * class and closes the host activity. The presenter sends its results to onQueryGroupList, which
 * refreshes both mDatas and the adapter. Item clicks then look up mDatas by adapter position, so
 * the two lists must stay in the same order. A query starts from the search icon or when the soft
 * keyboard closes, and an empty box is sent as null.
 */
package com.cyrirex.teacher.ui.fragment.addressselectlist;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midalix.common_stu_tea.bean.ClassListBean;
import com.midalix.common_stu_tea.contract.ClassListContract;
import com.midalix.common_stu_tea.presenter.ClassListPresenter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassSelectListAdapter;
import com.cyrirex.teacher.ui.ClassStudentSelectListActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectListFragment extends BaseMVPFragment<ClassListPresenter> implements ClassListContract.view {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Holds the last list delivered by the presenter, because click positions are looked up here
     * rather than in the adapter.
     */
    List<ClassListBean> mDatas = new ArrayList<>();

    private ClassSelectListAdapter adapter;
    /**
     * Set only by the search icon, and null when there is no filter. initData reads it. The
     * keyboard-hide path uses its own local copy and leaves this field unchanged.
     */
    private String search = null;

    @Override
    protected ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_list;
    }


    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        adapter = new ClassSelectListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        searchRefresh();

        adapter.setOnItemClickListener(new ClassSelectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent(getActivity(), ClassStudentSelectListActivity.class);
                // The position comes from the adapter, so it is valid only while mDatas holds the
                // same order as the list last passed to setData.
                intent.putExtra("id", mDatas.get(position).getId());
                intent.putExtra("name",mDatas.get(position).getName());
                startActivity(intent);

                // The host activity is finished right after the new screen starts, so this list is
                // not kept open behind it.
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the current search value, which is null unless set earlier. It
        // passes false as the second argument, while both search triggers pass true.
        presenter.queryGroupList(search, false);

    }

    @Override
    public void onQueryGroupList(List<ClassListBean> list) {
        // The list is refilled in place, keeping the same object the click listener reads.
        mDatas.clear();
        mDatas.addAll(list);
        adapter.setData(list);
    }

    private void searchRefresh() {

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = etSearch.getText().toString();
                // Empty text, such as "" after the box is cleared, becomes null, so the presenter
                // is asked for the unfiltered list.
                if (TextUtils.isEmpty(search)) {
                    search = null;
                }
                presenter.queryGroupList(search, true);
            }
        });


        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // The box is read again each time the keyboard hides, so typed text is queried
                // even if the icon is never tapped.
                String etsearch = etSearch.getText().toString();
                if (TextUtils.isEmpty(etsearch)) {
                    etsearch = null;
                }
                presenter.queryGroupList(etsearch, true);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed here. It issues no query itself;
                // only the icon and keyBoardHide call the presenter. Returning false for other
                // actions lets their default handling run.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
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
    public void hideKeyboard(View et) {
        InputMethodManager imm = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
