/*
 * Shows a metronome settings dialog with a circular seek bar for the rate, plus and minus buttons
 * that step it, a text button that cycles through five time signatures, and a volume bar that an
 * icon shows and hides. It starts from the MetronomeInfo held in the activity-scoped
 * ClassViewModel when one exists, and confirming writes a new MetronomeInfo back there before
 * closing.
 */
package com.midalix.live_teaching.ui.fragmnet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.MetronomeInfo;
import com.midalix.live_teaching.viewmodel.ClassViewModel;
import com.midalix.live_teaching.widget.MCircleSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;

public class MetronomeFragmentDialog extends BaseDialog {


    public OnMetronmeListener onMetronmeListener;

    /**
     * Time signature labels, indexed by customType (0 to 4).
     */
    private String[] rhythns = new String[]{"1  |  4", "2  |  4", "3  |  4", "4  |  4", "6  |  8"};

    private int rate = 90;
    /**
     * Starts at index 3, so "4  |  4" applies until saved info or a tap changes it.
     */
    private int customType = 3;


    public void setOnMetronmeListener(OnMetronmeListener onMetronmeListener) {
        this.onMetronmeListener = onMetronmeListener;
    }


    @Override
    public int intLayoutId() {
        return R.layout.fragment_metronome_dialog;
    }


    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        // Scoped to the activity, so the saved metronome settings outlive this dialog and are
        // shared with other fragments of that activity.
        ClassViewModel classViewModel = ViewModelProviders.of(getActivity()).get(ClassViewModel.class);
        LinearLayout llGroup = holder.getView(R.id.ll_group);
        ConstraintLayout clGroup = holder.getView(R.id.cl_group);
        MCircleSeekBar seekBar = holder.getView(R.id.seekbar);
        TextView tvRhythm = holder.getView(R.id.tv_rhythm);
        TextView btnConfirm = holder.getView(R.id.tv_confirm);
        ImageView ivPlus = holder.getView(R.id.iv_plus);
        ImageView ivReduce = holder.getView(R.id.iv_reduce);
        VerticalSeekBarWrapper seekbar_wrapper = holder.getView(R.id.seekbar_wrapper);
        ImageView ivVolume = holder.getView(R.id.iv_volume);
        VerticalSeekBar volumeSeekerBar = holder.getView(R.id.seeker_bar);
        ivVolume.setOnClickListener(v -> {
            seekbar_wrapper.setVisibility(seekbar_wrapper.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        // Tapping llGroup closes the dialog; dismissAllowingStateLoss avoids an exception if state
        // was already saved.
        llGroup.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // A no-op listener makes clGroup consume its own clicks instead of letting them reach a
        // containing view.
        clGroup.setOnClickListener(v -> {

        });
        // Steps the rate up by one, capped at 200.
        ivPlus.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            if (progress < 200) {
                progress++;
                seekBar.setProgress(progress);
            }
        });
        // Steps the rate down by one, never below 50.
        ivReduce.setOnClickListener(v -> {
            int progress = seekBar.getProgress();
            if (progress > 50) {
                progress--;
                seekBar.setProgress(progress);
            }
        });

        tvRhythm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the index: from 3 it becomes 4 ("6  |  8"), and from 4 it is set to -1 and
                // then incremented to 0 ("1  |  4").
                if (customType == 4) {
                    customType = -1;
                }
                customType++;
                tvRhythm.setText(rhythns[customType]);
            }
        });

        seekBar.setSeekBarChangeListener(new MCircleSeekBar.OnSeekChangeListener() {
            @Override
            public void onProgressChange(MCircleSeekBar view, int newProgress) {
            }

            @Override
            public void onRhythm(MCircleSeekBar mCircleSeekBar, String rhythm) {
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor arguments are rate, time signature index and volume, in that
                // order.
                classViewModel.setMetronomeInfo(new MetronomeInfo(seekBar.getProgress(),customType,volumeSeekerBar.getProgress()));
                MetronomeFragmentDialog.this.dismiss();
            }
        });
        // Restores earlier settings. The stored customType must be 0 to 4, or indexing rhythns
        // throws.
        MetronomeInfo metronomeInfo = classViewModel.getMetronomeInfo().getValue();
        if (metronomeInfo != null) {
            seekBar.setProgress(metronomeInfo.getRate());
            volumeSeekerBar.setProgress(metronomeInfo.getVolume());
            tvRhythm.setText(rhythns[metronomeInfo.getCustomType()]);
            customType = metronomeInfo.getCustomType();
            rate = metronomeInfo.getRate();
        }

    }

    public interface OnMetronmeListener {
        void onMetronme(int rate, int customType, int volume);
    }
}
