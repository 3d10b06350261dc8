// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.IndexBar.widget.IndexBar): a vertical letter bar; touching a letter shows it and scrolls the list to its group.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {

    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** GB2312 codes where the level-1 characters (sorted by pinyin) of each initial start. */
    private static final int[] GB_BOUNDS = {45217, 45253, 45761, 46318, 46826, 47010, 47297, 47614, 48119,
            49062, 49324, 49896, 50371, 50614, 50622, 50906, 51387, 51446, 52218, 52698, 52980, 53689,
            54481, 55290};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private int pressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF56565C);
        // Text size, colour and pressed background are fixed here and attrs reach only View,
        // whereas the library reads them from XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Gives each bean its index letter and sorts the list in place by letter ("#" last). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        if (datas != null) {
            for (BaseIndexPinyinBean bean : datas) {
                bean.setBaseIndexTag(indexLetter(bean.getTarget()));
            }
            // Beans are compared only by index letter, so within one letter they keep their input
            // order because the sort is stable; the library also orders them by pinyin.
            Collections.sort(datas, (a, b) -> order(a.getBaseIndexTag()) - order(b.getBaseIndexTag()));
        }
        updateIndexDatas();
        return this;
    }

    private void updateIndexDatas() {
        if (!needRealIndex || sourceDatas == null) {
            indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
            return;
        }
        indexDatas = new ArrayList<>();
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (!indexDatas.contains(bean.getBaseIndexTag())) {
                indexDatas.add(bean.getBaseIndexTag());
            }
        }
        requestLayout();
    }

    private static int order(String tag) {
        return "#".equals(tag) ? 26 : tag.charAt(0) - 'A';
    }

    /** First letter of the text; Chinese characters outside GB2312 level 1 give "#". */
    static String indexLetter(String text) {
        // Only the first character decides the letter here, through the GB2312 level-1 range
        // table, so other Chinese characters give "#"; the library converts the text to pinyin
        // instead.
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char first = text.trim().charAt(0);
        if (first < 128) {
            return Character.isLetter(first) ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        byte[] bytes = String.valueOf(first).getBytes(Charset.forName("GBK"));
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_BOUNDS[i] && code < GB_BOUNDS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float lineHeight = paint.descent() - paint.ascent();
        int width = (int) (paint.measureText("W") + lineHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (lineHeight * 1.2f * indexDatas.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexDatas.isEmpty()) {
            return;
        }
        float gap = gapHeight();
        float textOffset = -(paint.ascent() + paint.descent()) / 2;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < indexDatas.size(); i++) {
            canvas.drawText(indexDatas.get(i), x, getPaddingTop() + gap * i + gap / 2 + textOffset, paint);
        }
    }

    private float gapHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, indexDatas.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x39000000);
                int index = (int) ((event.getY() - getPaddingTop()) / gapHeight());
                index = Math.max(0, Math.min(indexDatas.size() - 1, index));
                if (index != pressedIndex && !indexDatas.isEmpty()) {
                    pressedIndex = index;
                    onIndexPressed(indexDatas.get(index));
                }
                return true;
            default:
                setBackgroundColor(Color.TRANSPARENT);
                pressedIndex = -1;
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String letter) {
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(View.VISIBLE);
            pressedShowTextView.setText(letter);
        }
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                // The scroll target is the bean's index in the source list as it stands; the
                // library can also add a header-view count to it, which this stub lacks.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
