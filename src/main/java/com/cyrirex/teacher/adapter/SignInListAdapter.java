/*
 * Shows a class's attendance list in a RecyclerView, with one row per StudentSignInListBean. Each
 * row has an avatar, a name, an optional subject and grade, and three radio buttons for the
 * attendance state. setData replaces the adapter's own copy of the rows and redraws them, and each
 * holder's onBind reads the row at its position to fill its views. Tapping a radio button does not
 * change the bean; it only reports the row position and the chosen state string to the registered
 * OnItemClickListener. The grade label is looked up in the grade list given to the constructor.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.midalix.common_stu_tea.bean.GradeBean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInListAdapter extends BaseRecyclerAdapter<SignInListAdapter.ViewHolder> {
    private Context mContext;
    List<StudentSignInListBean> data = new ArrayList<>();
    List<GradeBean> gradeList = new ArrayList<>();
    /**
     * Display mode from the constructor: 1 hides subject and grade, and any other value shows the
     * grade.
     */
    private int status;

    public SignInListAdapter(Context context, int status, List<GradeBean> gradeList) {
        mContext = context;
        this.status = status;
        // The grade list is kept by reference, not copied, and it is searched on every bind.
        this.gradeList = gradeList;
    }

    @NonNull
    @Override
    public SignInListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sign_in_list_item, parent, false);
        return new SignInListAdapter.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the given rows into the adapter's own list, so later edits to values do not show
     * until setData runs again. A null argument makes addAll throw NullPointerException.
     */
    public void setData(List<StudentSignInListBean> values) {
        data.clear();
        data.addAll(values);
        // Rebinds every row, since no finer-grained change is computed.
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.rb_leave)
        RadioButton rbLeave;
        @BindView(R.id.rb_no_rrive)
        RadioButton rbNoRrive;
        @BindView(R.id.rb_rrive)
        RadioButton rbRrive;

        @BindView(R.id.radiogroup)
        RadioGroup radiogroup;
        @BindView(R.id.tv_grade)
        TextView tvGrade;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int pos) {
            super.initSubViewClick(pos);
            // The holder itself is the click listener, and the position stored in the tag tells it
            // which row's grade label was tapped.
            tvGrade.setTag(pos);
            tvGrade.setOnClickListener(this);
        }

        @Override
        protected void onBind(final int position) {
            StudentSignInListBean bean = data.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getAvatar(), ivIcon, true);
            tvName.setText(bean.getUserName());
            // Both colours are set explicitly because rows are recycled. Without the else branch,
            // a reused row would keep the red of an earlier unpaid student.
            if ("NON_PAYMENT".equals(bean.getPaymentStatus())) {
                tvName.setTextColor(mContext.getResources().getColor(R.color.red_dot));
            } else {
                tvName.setTextColor(mContext.getResources().getColor(R.color.black_444));
            }
            if (status == 1) {
                //只展示名字，不展示科目与年级
                tvSubjectName.setVisibility(View.GONE);
                tvGrade.setVisibility(View.GONE);
            } else {
                tvGrade.setVisibility(View.VISIBLE);
                tvSubjectName.setText(bean.getSubjectName());
                // Cleared first so that a recycled row shows nothing when no grade key matches.
                tvGrade.setText("");
                // Every entry is scanned, and the last one whose key equals the student's current
                // grade number wins. For example, a student with grade number "3" and entries
                // keyed "2" and "3" shows the value of the "3" entry. An empty or null grade
                // number matches nothing.
                for (GradeBean gradeListBean : gradeList) {
                    if (!TextUtils.isEmpty(bean.getCurrentGradeNum()) && bean.getCurrentGradeNum().equals(gradeListBean.getKey()))
                        tvGrade.setText(gradeListBean.getValue());
                }
            }
            // These three strings are the same ones the click listeners below report. If the
            // listener stores the reported string as the bean's status, the next bind checks the
            // matching button.
            if ("NORMAL".equals(bean.getStatus())) {
                rbRrive.setChecked(true);
            } else if ("TRUANT".equals(bean.getStatus())) {
                rbNoRrive.setChecked(true);
            } else if ("LEAVE".equals(bean.getStatus())) {
                rbLeave.setChecked(true);
            } else {
                rbLeave.setChecked(false);
                rbNoRrive.setChecked(false);
                rbRrive.setChecked(false);
            }


            // Listeners are replaced on every bind and capture this bind's position, so a tap
            // reports the index the row had when it was last bound.
            rbLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, "LEAVE");
                }
            });
            rbNoRrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, "TRUANT");
                }
            });
            rbRrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(position, "NORMAL");
                }
            });
        }
    }


    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String clickType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
