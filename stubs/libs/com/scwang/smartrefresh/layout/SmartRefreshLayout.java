// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull-down refresh and pull-up load-more around one content view.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The library lays out its XML children as header, content and footer and shows header and footer
 * views; this stub treats the first child as the content, moves every child together by the drag
 * offset and draws only one line of hint text in the gap.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private int state = IDLE;
    private float offset;
    private float downY;
    private float lastY;
    private int dragDirection;
    private String finishText;
    private ValueAnimator animator;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView scrollingList;

    private final Runnable finishRefreshTask = () -> finish(REFRESHING, "刷新完成");
    private final Runnable finishLoadMoreTask = () -> finish(LOADING, "加载完成");

    private final RecyclerView.OnScrollListener autoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // Attrs reach only FrameLayout, so none of the library's XML options, such as enabling
        // refresh or load-more, take effect; they must be set in code.
        super(context, attrs);
        setWillNotDraw(false);
        headerHeight = dp(60);
        footerHeight = dp(50);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        handler.removeCallbacks(finishRefreshTask);
        handler.postDelayed(finishRefreshTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        handler.removeCallbacks(finishLoadMoreTask);
        handler.postDelayed(finishLoadMoreTask, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        handler.removeCallbacks(finishLoadMoreTask);
        finish(LOADING, success ? "加载完成" : "加载失败");
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        handler.removeCallbacks(finishLoadMoreTask);
        finish(LOADING, "没有更多数据了");
        return this;
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        noMoreData = false;
        invalidate();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || state != IDLE) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    private void startRefresh() {
        state = REFRESHING;
        finishText = null;
        animateTo(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        finishText = null;
        animateTo(-footerHeight);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /**
     * The state returns to IDLE as soon as the close animation starts, so a new refresh or
     * load-more can begin while the content is still sliding back; the library has separate
     * finishing states for this phase.
     */
    private void finish(int from, String text) {
        if (state == from) {
            state = IDLE;
            finishText = text;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return dragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY())) {
                    float next = offset + (ev.getY() - lastY) * DRAG_RATE;
                    lastY = ev.getY();
                    moveTo(dragDirection > 0 ? Math.min(Math.max(0, next), headerHeight * 3)
                            : Math.max(Math.min(0, next), -footerHeight * 3));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float y) {
        if (dragDirection != 0) {
            return true;
        }
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !canContentScroll(-1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && enableLoadMore && !canContentScroll(1)) {
            dragDirection = -1;
        }
        if (dragDirection != 0) {
            lastY = y;
            finishText = null;
            if (animator != null) {
                animator.cancel();
            }
        }
        return dragDirection != 0;
    }

    private void release() {
        if (dragDirection > 0 && offset >= headerHeight) {
            startRefresh();
        } else if (dragDirection < 0 && -offset >= footerHeight && !noMoreData) {
            startLoadMore();
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (offset == 0) {
                    finishText = null;
                }
            }
        });
        animator.start();
    }

    private void moveTo(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    private boolean canContentScroll(int direction) {
        View target = getChildCount() > 0 ? findScrollable(getChildAt(0)) : null;
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        return target != null && target.canScrollVertically(direction);
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView
                || view instanceof ScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = getChildCount() > 0 ? findScrollable(getChildAt(0)) : null;
        if (target instanceof RecyclerView) {
            scrollingList = (RecyclerView) target;
            scrollingList.addOnScrollListener(autoLoadMore);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollingList != null) {
            scrollingList.removeOnScrollListener(autoLoadMore);
            scrollingList = null;
        }
        handler.removeCallbacks(finishRefreshTask);
        handler.removeCallbacks(finishLoadMoreTask);
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        float centerY = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        canvas.drawText(hintText(), getWidth() / 2f, baseline, textPaint);
    }

    private String hintText() {
        if (offset > 0) {
            if (state == REFRESHING) {
                return "正在刷新...";
            }
            if (finishText != null) {
                return finishText;
            }
            return offset >= headerHeight ? "释放立即刷新" : "下拉可以刷新";
        }
        if (noMoreData) {
            return "没有更多数据了";
        }
        if (state == LOADING) {
            return "正在加载...";
        }
        if (finishText != null) {
            return finishText;
        }
        return -offset >= footerHeight ? "释放立即加载" : "上拉加载更多";
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
