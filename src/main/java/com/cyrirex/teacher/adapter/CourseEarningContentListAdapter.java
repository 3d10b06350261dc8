/*
 * Shows the earning breakdown of one course in a RecyclerView, with four row kinds in a fixed
 * order: a header with the course summary, one row per income entry, a deduction title, and one
 * row per deduction reason. setData stores the course values, copies both lists into the adapter's
 * own lists and refreshes. getItemViewType and each holder's onBind then map an adapter position
 * back into those lists, using the income count as the offset. The inner holders read the
 * adapter's fields directly, so they show whatever the last setData call stored.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.utils.TextUtils;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.calvafen.common_base.util.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程收益明细列表
 */
public class CourseEarningContentListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Course values copied in by setData; the header holder and the deduction rows read them at
     * bind time.
     */
    private String name;
    private String type;
    private String startClassTime;
    private String endClassTime;
    private double expectIncome;
    private double expectSalary;
    private double actualSalary;
    private int isComplaints;
    private int complaintsStatus;
    private String signInTime;
    private String signOutTime;
    private double subsidy;
    /**
     * Deduction reasons, shown after the deduction title at positions incomes.size()+2 onward.
     */
    List<AllEarningListBean.RowsBean.DeductReasonsBean> data =new ArrayList<>();
    /**
     * Income entries, shown at positions 1 through incomes.size(), directly under the header.
     */
    List<AllEarningListBean.RowsBean.IncomesBean> incomes =new ArrayList<>();

    /**
     * View Types
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    /**
     * The type values only need to differ from each other and from the header's 0; their numeric
     * order does not match the row order.
     */
    private static final int ITEM_VIEW_TYPE_ITEM_DEDUCT_TITLE = 3;
    private static final int ITEM_VIEW_TYPE_ITEM_EXPECT = 2;
    private static final int ITEM_VIEW_TYPE_ITEM = 4;

    private Context mContext;

    public CourseEarningContentListAdapter(Context context) {
        super();
        mContext = context;

    }

    /**
     * Maps a position to its row kind. With 2 incomes and 3 deductions the count is 7: position 0
     * is the header, 1 and 2 are incomes, 3 is the deduction title, and 4 to 6 are deductions.
     * With no incomes the second test fails, and position 1 becomes the title.
     */
    @Override
    public int getItemViewType(int position) {

        if( position ==0){
            return ITEM_VIEW_TYPE_HEADER;
        }else  if(incomes.size()>0 &&position>0&& position <= incomes.size()){
            return ITEM_VIEW_TYPE_ITEM_EXPECT;
        }else  if(incomes.size()+1 ==position ){
            return ITEM_VIEW_TYPE_ITEM_DEDUCT_TITLE;
        }else{
            return ITEM_VIEW_TYPE_ITEM;
        }
    }

    /**
     * Inflates the layout for the view type. Any type other than the first three gets a deduction
     * row, so the fallback also covers ITEM_VIEW_TYPE_ITEM.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            final View view = LayoutInflater.from(mContext).inflate(
                    R.layout.course_earning_top_list_item, parent, false);
            return new GroupViewHolder(view);

        }else if( viewType == ITEM_VIEW_TYPE_ITEM_EXPECT){
            final View view = LayoutInflater.from(mContext).inflate(
                    R.layout.course_earning_expect_list_item, parent, false);
            return new ExpectViewHolder(view);
        }else if(viewType == ITEM_VIEW_TYPE_ITEM_DEDUCT_TITLE){
            final View view = LayoutInflater.from(mContext).inflate(
                    R.layout.course_earning_deduct_title_list_item, parent, false);
            return new DeductTitleViewHolder(view);
        }

        final View view = LayoutInflater.from(mContext).inflate(
                R.layout.course_earning_deduct_list_item, parent, false);
        return new ChildViewHolder(view);
    }



    /**
     * Must agree with getItemViewType: every position past incomes.size()+1 is treated as a
     * deduction, so this count keeps the deduction index within 0 to data.size()-1.
     */
    @Override
    public int getItemCount() {
        return data.size()+incomes.size()+2 ; //+头部和扣款标题
    }



    /**
     * Replaces all state in one call. Both lists are cleared and refilled from the arguments, so
     * later changes to the caller's lists do not alter the rows until setData runs again. A null
     * list makes addAll throw before notifyDataSetChanged is reached.
     */
    public void setData(String name,String type,String startClassTime,String endClassTime,double expectIncome,double expectSalary,double actualSalary,
                         double subsidy,int isComplaints, int complaintsStatus,String signInTime, String signOutTime,
                        List<AllEarningListBean.RowsBean.DeductReasonsBean> deductReasons,List<AllEarningListBean.RowsBean.IncomesBean> incomes ) {

        this.name =name;
        this.type =type;
        this.startClassTime =startClassTime;
        this.endClassTime =endClassTime;
        this.expectIncome =expectIncome;
        this.expectSalary =expectSalary;
        this.actualSalary =actualSalary;
        this.isComplaints =isComplaints;
        this.complaintsStatus =complaintsStatus;
        this.signInTime =signInTime;
        this.signOutTime =signOutTime;
        this.subsidy =subsidy;
        data.clear();
        data.addAll(deductReasons);
        this.incomes.clear();
        this.incomes.addAll(incomes);
        // A full refresh, since both the number of rows and the kind of row at each position can
        // change with the two lists.
        notifyDataSetChanged();
    }

    public class ChildViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_monmay)
        TextView tvMonmay;
        @BindView(R.id.tv_content)
        TextView tvContent;


        public ChildViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Makes the content text clickable and tags it with the row position. For GPS rows this is
         * the text drawn in the primary colour with the GPS icon.
         */
        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            tvContent.setOnClickListener(this);
            tvContent.setTag(position);
        }

        @Override
        protected void onBind(int position) {
            // Deductions start after the header, the incomes and the title: with 2 incomes,
            // position 4 reads data index 0.
            AllEarningListBean.RowsBean.DeductReasonsBean bean = data.get(position-(incomes.size()+2));
            // The three known reason codes get fixed titles and use the adapter's sign times or a
            // GPS icon. Any other code falls back to the message and description stored in the
            // entry, and shows empty text where they are empty. The text colour is set in every
            // branch because holders are reused across reasons.
            if("SIGN_IN_TIME_ERR".equals(bean.getDeductReason())){
                tvTitle.setText("签到时间异常");
                tvContent.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                // An empty sign-in time shows a not-signed-in text instead of a formatted time;
                // the sign-out branch below does the same with the sign-out time.
                tvContent.setText(TextUtils.isEmpty(signInTime) ? "未签到":"签到时间："+DateUtil.dateFormatHH_mm(signInTime));
                tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }else  if("SIGN_OUT_TIME_ERR".equals(bean.getDeductReason())){
                tvTitle.setText("签退时间异常");
                tvContent.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                tvContent.setText(TextUtils.isEmpty(signOutTime) ? "未签退":"签退时间："+DateUtil.dateFormatHH_mm(signOutTime));
                tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }else  if("GPS_ERR".equals(bean.getDeductReason())){
                tvTitle.setText("位置异常");
                tvContent.setText("查看GPS");
                tvContent.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_course_earning_gps_error);
                tvContent.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);

            }else{
                tvTitle.setText(TextUtils.isEmpty(bean.getDeductReasonMsg()) ? "":bean.getDeductReasonMsg());
                tvContent.setText(!TextUtils.isEmpty(bean.getDeductReasonStrDesc()) ?  bean.getDeductReasonStrDesc():"");
                tvContent.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
            }
            // Amounts are shown with grouping and two decimals behind a minus sign, so 1234.5
            // becomes -1,234.50.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvMonmay.setText("-"+df.format(bean.getAmount()));


        }
    }

    /**
     * Income row with a title, a description and the amount, plus a divider view whose background
     * marks the last income row.
     */
    public class ExpectViewHolder extends BaseViewHolder {
        @BindView(R.id.expected_line)
        View expectedLine;
        @BindView(R.id.tv_expected_hint)
        TextView tvExpectedHint;
        @BindView(R.id.tv_expected_monmay)
        TextView tvExpectedMonmay;
        @BindView(R.id.tv_expected_top)
        TextView tvExpectedTop;


        public ExpectViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            // Incomes start right after the header, so position 1 reads index 0.
            AllEarningListBean.RowsBean.IncomesBean bean = incomes.get(position-1);

            tvExpectedTop.setText(bean.getDeductReasonMsg());
            tvExpectedHint.setText(bean.getDeductReasonStrDesc());
            DecimalFormat df = new DecimalFormat("#,##0.00");
            // Unlike deductions, income amounts carry no minus sign: 50 shows as 50.00.
            tvExpectedMonmay.setText(df.format(bean.getAmount()));
            // The last income row sits at position incomes.size(). With 3 incomes that is position
            // 3, which gets the rounded-bottom background. Every other row resets to white because
            // a reused holder may have been the last row before.
            if(position==incomes.size()){
                expectedLine.setBackgroundResource(R.drawable.bg_white_bottom_10dp_shape);
            }else{
                expectedLine.setBackgroundResource(R.color.white);
            }




        }
    }

    /**
     * Deduction title row; its layout carries no per-course data, so onBind leaves it unchanged.
     */
    public class DeductTitleViewHolder extends BaseViewHolder {




        public DeductTitleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {




        }
    }


    public class GroupViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_complaints_status)
        TextView tvComplaintsStatus;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_coures_title)
        TextView tvCouresTitle;
        @BindView(R.id.tv_expected_earnings_title)
        TextView tvExpectedEarningsTitle;
        @BindView(R.id.tv_expected_earnings)
        TextView tvExpectedEarnings;
        @BindView(R.id.tv_actual_earnings)
        TextView tvActualEarnings;
        @BindView(R.id.tv_actual_earnings_title)
        TextView tvActualEarningTitle;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public GroupViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both earnings titles are clickable and tagged with the row position, which is always 0
         * because only position 0 has the header type.
         */
        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            tvActualEarningTitle.setOnClickListener(this);
            tvActualEarningTitle.setTag(position);
            tvExpectedEarningsTitle.setOnClickListener(this);
            tvExpectedEarningsTitle.setTag(position);
        }

        @Override
        protected void onBind(int position) {
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvExpectedEarnings.setText(df.format(expectIncome));

            // The course type picks the icon: VIP and PRACTICE have their own, and any other
            // value, including null, gets the third icon.
            if("VIP".equals(type)){
                ivIcon.setImageResource(R.mipmap.ic_curriculum_list_vip);
            }else  if("PRACTICE".equals(type)){

                ivIcon.setImageResource(R.mipmap.ic_practice);
            }else {
                ivIcon.setImageResource(R.mipmap.ic_curriculum_list_mussic_team);
            }
            // Start time line: the month and day of the start, four spaces, then the start and end
            // clock times joined by a dash.
            tvStartTime.setText(DateUtil.dateFormatMM_dd(startClassTime)+"    "+DateUtil.dateCurrencyGetHH_mm(startClassTime) +"-"+ DateUtil.dateCurrencyGetHH_mm(endClassTime));
            tvCouresTitle.setText(name);
            tvActualEarnings.setText(df.format(actualSalary));


            // The status label only shows when isComplaints is 1. Status 0 is rejected in red, 1
            // is passed in green, and 3 is withdrawn in grey. Any other value, such as 2, is shown
            // as pending in the primary colour.
            if(isComplaints==1){
                tvComplaintsStatus.setVisibility(View.VISIBLE);
                if(complaintsStatus==0){
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_red_FF));
                    tvComplaintsStatus.setText("申诉拒绝");
                }else  if(complaintsStatus==1){
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_green_2E));
                    tvComplaintsStatus.setText("申诉通过");
                }else  if(complaintsStatus==3){
                    tvComplaintsStatus.setText("申诉撤回");
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.gray_ff999));
                }else{
                    tvComplaintsStatus.setText("申诉中");
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            }else{
                // GONE rather than INVISIBLE, so the label takes no space when there is no
                // complaint.
                tvComplaintsStatus.setVisibility(View.GONE);
            }
        }
    }
}
