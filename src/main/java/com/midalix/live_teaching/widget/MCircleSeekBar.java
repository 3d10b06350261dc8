/*
 * A circular tempo picker over MIN to MAX. onDraw sweeps an arc clockwise from twelve o'clock up
 * to progress, puts a thumb at its end, and prints the value with its tempo term in the centre.
 * onTouchEvent maps the touch angle around the centre back to a value and passes it to
 * setProgress, which clamps it, redraws and notifies the listener.
 */
package com.midalix.live_teaching.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.midalix.live_teaching.R;

/**
 * 圆形拖动条：节拍器速度 50-200，从顶部顺时针，中间显示速度和速度术语
 */
public class MCircleSeekBar extends View {

    private static final int MIN = 50;
    private static final int MAX = 200;
    /**
     * 速度术语及其上限（含）
     */
    private static final String[] RHYTHMS = {"广板", "小广板", "柔板", "行板", "中板", "快板", "急板"};
    /**
     * These are ascending inclusive upper bounds, index-matched with RHYTHMS, so both arrays must
     * keep the same length and order; the last bound is MAX, so every clamped value finds a term.
     */
    private static final int[] RHYTHM_MAX = {60, 66, 76, 108, 120, 168, MAX};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rhythmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * This is 8dp in pixels, used as the track and arc thickness and also as the thumb's radius.
     */
    private final float strokeWidth;
    private int progress = 90;
    private OnSeekChangeListener listener;

    public MCircleSeekBar(Context context) {
        this(context, null);
    }

    public MCircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 8 * density;
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.line_e2));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(primary);
        thumbPaint.setColor(primary);
        textPaint.setColor(ContextCompat.getColor(context, R.color.black_1A));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36 * getResources().getDisplayMetrics().scaledDensity);
        rhythmPaint.setColor(ContextCompat.getColor(context, R.color.gray_ff999));
        rhythmPaint.setTextAlign(Paint.Align.CENTER);
        rhythmPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 超出 50-200 的值取边界
     */
    public void setProgress(int progress) {
        progress = Math.max(MIN, Math.min(MAX, progress));
        // Equal values return early, so the listener hears only real changes, and a value clamped
        // onto the current one does nothing.
        if (progress == this.progress) {
            return;
        }
        // The old term is read before the field is overwritten, so onRhythm fires only when the
        // term changes: going from 108 to 109 moves from 行板 to 中板.
        String oldRhythm = getRhythm(this.progress);
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onProgressChange(this, progress);
            String rhythm = getRhythm(progress);
            if (!rhythm.equals(oldRhythm)) {
                listener.onRhythm(this, rhythm);
            }
        }
    }

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the term of the first bound not below progress: 100 passes 60, 66 and 76 and stops
     * at 108, giving 行板.
     */
    private static String getRhythm(int progress) {
        for (int i = 0; i < RHYTHM_MAX.length; i++) {
            if (progress <= RHYTHM_MAX[i]) {
                return RHYTHMS[i];
            }
        }
        return RHYTHMS[RHYTHMS.length - 1];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle is inset by a full strokeWidth because the thumb, drawn with that radius,
        // must fit inside the view at any angle.
        float radius = Math.min(cx, cy) - strokeWidth;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);

        // The fraction of the range becomes degrees: 125 gives 360 × 75 / 150 = 180, a half circle
        // ending at the bottom.
        float sweep = 360f * (progress - MIN) / (MAX - MIN);
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        // Canvas angles start at three o'clock and grow clockwise because y points down, so
        // subtracting 90 puts the thumb at the arc's end measured from the top.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), strokeWidth, thumbPaint);

        canvas.drawText(String.valueOf(progress), cx, cy, textPaint);
        // ascent() is negative, so subtracting it drops the term's top just strokeWidth below the
        // number's baseline at cy.
        canvas.drawText(getRhythm(progress), cx, cy - rhythmPaint.ascent() + strokeWidth, rhythmPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This keeps scrolling parents from taking the drag; DOWN has no break and falls
                // into MOVE, so a tap jumps straight to the touched value.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                // 从顶部顺时针的角度 0-360
                double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                if (degrees < 0) {
                    degrees += 360;
                }
                // A touch right of centre at centre height gives 90°, so 50 + 0.25 × 150 = 87.5,
                // rounded to 88; a touch on the left gives 270° and 162.5, rounded to 163.
                int newProgress = (int) Math.round(MIN + degrees / 360 * (MAX - MIN));
                // 拖过顶部时不在最大、最小值之间跳动
                if (event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(newProgress - progress) > (MAX - MIN) / 2) {
                    return true;
                }
                setProgress(newProgress);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSeekChangeListener {

        void onProgressChange(MCircleSeekBar view, int newProgress);

        void onRhythm(MCircleSeekBar view, String rhythm);
    }
}
