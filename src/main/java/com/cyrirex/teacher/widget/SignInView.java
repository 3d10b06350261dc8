/*
 * Draws a round button with a halo ring, a gradient-filled inner disc, a title and a running
 * clock. startTimeAnimation() records a start time and posts tick. tick recomputes the time,
 * redraws, reports the time to OnTimeListener and reposts itself. stopTimeAnimation() and
 * detaching from the window cancel it. Clicks reach OnSignClickListener through a View click
 * listener set in the constructor.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 圆形签到按钮：外圈光晕、渐变圆底，中间是标题和每秒走动的时间
 */
public class SignInView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;
    private int ringColor = Color.LTGRAY;
    private String titleText = "";
    private String timeText = "";

    /**
     * 计时起点：startTimeAnimation 传入的时刻，以及当时的开机时长
     */
    private long baseTime;
    /**
     * Paired with baseTime: the clock shows baseTime plus the elapsedRealtime that has passed
     * since baseElapsed. Changes to the device's wall clock therefore do not move the display.
     */
    private long baseElapsed;

    private OnSignClickListener onSignClickListener;
    private OnTimeListener onTimeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: with baseTime 10000 and 2250 ms elapsed, now is 12250. The next tick is
            // posted 1000 - 250 = 750 ms later, so it lands on 13000.
            long now = baseTime + SystemClock.elapsedRealtime() - baseElapsed;
            timeText = timeFormat.format(new Date(now));
            invalidate();
            if (onTimeListener != null) {
                onTimeListener.onTime(timeText);
            }
            // 对齐到下一个整秒
            postDelayed(this, 1000 - now % 1000);
        }
    };

    public SignInView(Context context) {
        this(context, null);
    }

    public SignInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextSize(sp(20));
        timePaint.setColor(Color.WHITE);
        timePaint.setTextAlign(Paint.Align.CENTER);
        timePaint.setTextSize(sp(14));
        // This is a View listener. A later call to View.setOnClickListener with a
        // View.OnClickListener would replace it, and OnSignClickListener would stop being called.
        super.setOnClickListener(v -> {
            if (onSignClickListener != null) {
                onSignClickListener.onClick();
            }
        });
    }

    /**
     * @param startColor 圆底渐变上端颜色
     * @param endColor   圆底渐变下端颜色
     * @param ringColor  外圈光晕颜色
     */
    public void setBgColor(int startColor, int endColor, int ringColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.ringColor = ringColor;
        invalidate();
    }

    public void setTitletText(String text) {
        titleText = text == null ? "" : text;
        invalidate();
    }

    /**
     * 从 time（毫秒时间戳）开始走时，每秒刷新一次并回调 OnTimeListener
     */
    public void startTimeAnimation(long time) {
        baseTime = time;
        baseElapsed = SystemClock.elapsedRealtime();
        // Removing any queued tick first keeps a single repost chain alive when this is called
        // again with a new start time.
        removeCallbacks(tick);
        post(tick);
    }

    public void stopTimeAnimation() {
        removeCallbacks(tick);
    }

    /**
     * Overload of View's setter: it only stores the listener that the constructor's click handler
     * calls.
     */
    public void setOnClickListener(OnSignClickListener listener) {
        onSignClickListener = listener;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        onTimeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Breaks the self-reposting chain. After reattaching, the clock resumes only if
        // startTimeAnimation() is called again.
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side. For example, a 300×200 view gives radius 100 and an
        // inner disc of radius 82. An unmeasured view draws nothing.
        float radius = Math.min(cx, cy);
        if (radius <= 0) return;
        float innerRadius = radius * 0.82f;

        ringPaint.setColor(ringColor);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        // The gradient spans the inner disc from top edge to bottom edge. It is rebuilt on each
        // draw, so setBgColor() and size changes show on the next frame.
        circlePaint.setShader(new LinearGradient(cx, cy - innerRadius, cx, cy + innerRadius,
                startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, innerRadius, circlePaint);

        // 标题在中线上方，时间在中线下方
        canvas.drawText(titleText, cx, cy - titlePaint.descent(), titlePaint);
        // ascent is negative, so this baseline puts the top of the time text 4 sp below the center
        // line. The title's descent ends exactly on that line.
        canvas.drawText(timeText, cx, cy - timePaint.ascent() + sp(4), timePaint);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnSignClickListener {
        void onClick();
    }

    public interface OnTimeListener {
        void onTime(String time);
    }
}
