/*
 * Shows the media list passed in the extra "list" as swipeable, zoomable pages, starting at the
 * extra "position", with a current/total counter in the title. When isRemove is true, which is its
 * default, a delete icon removes the shown item from that list and rebuilds the pager. The back
 * button, the back key and deleting the last item all return the edited list as RESULT_OK and
 * finish.
 */
package com.cyrirex.teacher.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrirex.teacher.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览已选照片，可删除后返回列表
 */
@Route(path = "/dayaTeacher/PhotoPreviewActivity")
public class PhotoPreviewActivity extends BaseActivity {
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The adapter reads selectList live, so removing an item and then setting a new adapter is
     * what changes the pages.
     */
    private PhotoPreviewListAdapter adapter;
    private List<LocalMedia> selectList;
    private int selectedPosition = 0;

    @Override
    protected void initView() {
        btnBack.setOnClickListener(view -> initResult());
        selectList = getIntent().getParcelableArrayListExtra("list");
        selectedPosition = getIntent().getIntExtra("position", 0);
        // A missing extra becomes an empty list so that size() calls stay valid; the title then
        // reads 1/0.
        if (selectList == null) {
            selectList = new ArrayList<>();
            selectedPosition = 0;
        }
        tvTitle.setText((selectedPosition + 1) + "/" + selectList.size());
        adapter = new PhotoPreviewListAdapter();
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(selectedPosition);
        // Keeps selectedPosition on the visible page so the delete icon removes that item, and
        // updates the counter.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                tvTitle.setText((position + 1) + "/" + selectList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        boolean isRemove = getIntent().getBooleanExtra("isRemove", true);
        if (isRemove) {
            ivAction.setVisibility(View.VISIBLE);
            ivAction.setOnClickListener(view -> {
                if (selectList.size() > 0) {
                    // Steps an index that is past the end back by one before removing.
                    if (selectedPosition > selectList.size() - 1) selectedPosition--;
                    selectList.remove(selectedPosition);
                    if (selectList.size() == 0) {
                        initResult();
                        return;
                    }
                    // A fresh adapter is set instead of notifying the old one, so the pager
                    // discards and rebuilds every page.
                    adapter = null;
                    adapter = new PhotoPreviewListAdapter();
                    viewpager.setAdapter(adapter);
                    // Removing the last page leaves selectedPosition equal to the new size, so it
                    // wraps to the first page: deleting page 3 of 3 shows 1/2.
                    if (selectedPosition == selectList.size()) {
                        selectedPosition = 0;
                        viewpager.setCurrentItem(0);
                        tvTitle.setText( "1/" + selectList.size());
                    } else {
                        viewpager.setCurrentItem(selectedPosition);
                    }
                    // setAdapter leaves the pager on page 0, so selecting 0 fires no page-selected
                    // callback; the title is set here instead.
                    if (selectedPosition==0){
                        tvTitle.setText( "1/" + selectList.size());
                    }
                }
            });
        }
    }

    private void initResult() {
        Intent intent = new Intent();
        // The cast holds because selectList is either the extra's ArrayList or a new ArrayList.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectList);
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the edited list, the same as the back button, and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            initResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new adapter makes the pager rebuild and reload each page for the new configuration.
        adapter = new PhotoPreviewListAdapter();
        viewpager.setAdapter(adapter);
    }

    public class PhotoPreviewListAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return selectList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The page is inflated without a parent and added by hand; the view itself is returned
            // as the page key, which isViewFromObject compares by identity.
            View view = LayoutInflater.from(mContext).inflate(R.layout.photo_preview_list_item, null);
            PhotoView photoView = view.findViewById(R.id.iv_icon);
            GlideImageLoaderUtils.getInstance().loadImageCenterInside(mContext, selectList.get(position).getPath(), photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_preview;
    }
}
