package com.cyrirex.teacher.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.adapter.TabFragmentPagerAdapter;
import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.contract.MeFranmentContract;
import com.cyrirex.teacher.presenter.MeFragmentPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two pager pages behind two radio buttons; which pair of pages is used depends on the
 * stored tenant id.
 */
public class HomeTimetableFragment extends BaseMVPFragment<MeFragmentPresenter> implements MeFranmentContract.view {
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rb_curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_timetable)
    RadioButton rbTimetable;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    private TabFragmentPagerAdapter adapter;
    private List list;
    private String tenantId;

    @Override
    protected MeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_timetable;
    }

    /**
     * Page 0 is the first fragment added and page 1 the second; rbTimetable opens page 0 and
     * rbCurriculum opens page 1.
     */
    @Override
    protected void initView(View view) {
        rbCurriculum.setOnClickListener(view1 -> viewpager.setCurrentItem(1));
        rbTimetable.setOnClickListener(view12 -> viewpager.setCurrentItem(0));
        ivMessage.setOnClickListener(view13 -> ARouter.getInstance().build("/daya_stu_tea/MessageActivity").navigation());
        tenantId = SPPermanentStorageUtil.read("tenant_id","");
        ivPortrait.setOnClickListener(view14 -> ARouter.getInstance().build("/daya_stu_tea/MyInformationActivity").navigation());
        // Keeps the radio buttons in step when the user swipes instead of tapping.
        viewpager.addOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList();
        // A non-empty tenant id other than "1" selects the tenant pages; an empty id or "1"
        // selects the default pair.
        if (!TextUtils.isEmpty(tenantId)&&!tenantId.equals("1")){
            list.add(new TenantHomeFragment());
            list.add(new TenantTimetableFragment());
        }else {
            list.add(new HomeFragment());
            list.add(new TimetableFragment());
        }
        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        viewpager.setAdapter(adapter);
        rbTimetable.setChecked(true);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        presenter.getTeacherInfo(SharedPreferenceUtil.read("userId", ""),false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages are rebuilt only when the refresh flag is set and the kept tenant id is empty or
        // differs from the stored one.
        if (MyAPP.isRefresh){
            String newTenantId = SPPermanentStorageUtil.read("tenant_id","");
            if (TextUtils.isEmpty(tenantId) || !tenantId.equals(newTenantId)){
                list.clear();
                adapter = null;
                tenantId = newTenantId;
                // Here only "2" selects the tenant pages; any other value, including empty, gets
                // the default pair.
                if ("2".equals(tenantId)){
                    list.add(new TenantHomeFragment());
                    list.add(new TenantTimetableFragment());
                }else {
                    list.add(new HomeFragment());
                    list.add(new TimetableFragment());
                }
                adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
                // A new adapter restarts paging, so the checked button and page 0 are set again to
                // match it.
                viewpager.setAdapter(adapter);
                rbTimetable.setChecked(true);
                viewpager.setCurrentItem(0);
            }
            presenter.getTeacherInfo(SharedPreferenceUtil.read("userId", ""),false);
        }
        presenter.queryCountOfUnread();
    }

    @Override
    public void onTeacherInfo(TeacherInfoBean bean) {
        //设置教师id为别名，为了消息推送
        JPushInterface.setAlias(getContext(),1, bean.getId());
        GlideImageLoaderUtils.getInstance().loadCircleImage(getContext(), bean.getAvatar(), ivPortrait, false);
    }

    @Override
    public void queryCountOfUnread(Boolean b) {
        if (b){
            ivDot.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the dot's layout space, so the icons around it do not shift.
            ivDot.setVisibility(View.INVISIBLE);
        }
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // The selected tab's text is size 22 and the other is 18; positions other than 0 and 1
            // change nothing.
            switch (arg0) {
                case 0:
                    rbTimetable.setChecked(true);
                    rbTimetable.setTextSize(22);
                    rbCurriculum.setTextSize(18);
                    break;
                case 1:
                    rbCurriculum.setChecked(true);
                    rbCurriculum.setTextSize(22);
                    rbTimetable.setTextSize(18);
                    break;
            }
        }
    }

    public void switchPosition(int position){
        // viewpager is null once the bindings are cleared, so a call after the view is destroyed
        // does nothing.
        if (viewpager != null){
            viewpager.setCurrentItem(position);
        }
    }
}
