/*
 * Feeds an ExpandableListView from two fixed in-memory arrays. groupData gives the group titles,
 * and childData holds each group's child titles at the same group index, so both arrays must keep
 * the same length. Group and child views use the convert-view pattern: a layout is inflated once
 * and its looked-up views are cached in the view's tag. Child rows alternate between two styles by
 * even or odd child position.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrirex.teacher.R;

/**
 * 课程列表适配器
 */
public class CurriculumListAdapter extends BaseExpandableListAdapter {

    /**
     * Two groups here; each index needs a matching row in childData, or getChildrenCount goes out
     * of bounds.
     */
    public String[] groupData = {"射手", "辅助"};
    public String[][] childData = {{"孙尚香", "后羿", "马可波罗", "狄仁杰"},
            {"孙膑", "蔡文姬", "鬼谷子", "杨玉环"}};

    private Context mContext;

    public CurriculumListAdapter(Context context) {
        mContext = context;
       }

    @Override
    public int getGroupCount() {
        return groupData.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in every group, so they only identify a child within its group.
     * hasStableIds returning false tells the list not to rely on ids across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;

        // On first use of a row view, it is inflated and its title view is cached in the tag. A
        // recycled view skips the lookup and reads the holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.curriculum_list_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(groupData[groupPosition]);


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;

        // Uses the same caching as for groups, with every child-row view looked up once per
        // inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.curriculum_list_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.clGroup = convertView.findViewById(R.id.cl_group);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.ivIcon = convertView.findViewById(R.id.iv_icon);
            holder.horizontalLine = convertView.findViewById(R.id.horizontal_line);
            holder.tvTime = convertView.findViewById(R.id.tv_time);
            holder.tvPayState = convertView.findViewById(R.id.tv_pay_state);
            holder.tvSurplusHour = convertView.findViewById(R.id.tv_surplus_hour);
            holder.tvLocation = convertView.findViewById(R.id.tv_location);
            holder.tvTask = convertView.findViewById(R.id.tv_task);
            holder.tvContent = convertView.findViewById(R.id.tv_content);
            holder.clLocation = convertView.findViewById(R.id.cl_location);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(childData[groupPosition][childPosition]);
        // Even positions, 0 and 2 in each group, get the orange style with the VIP icon, the
        // divider and content shown, and the task hidden. Odd ones, 1 and 3, get the green style
        // with the opposite visibility. Both branches set the visibilities because a recycled view
        // may come from the other style.
        if (childPosition % 2 == 0) {
            holder.clGroup.setBackgroundResource(R.drawable.bg_orange_line_shape_5dp);
            holder.ivIcon.setBackgroundResource(R.mipmap.ic_curriculum_list_vip);
            holder.horizontalLine.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.clLocation.setBackgroundResource(R.drawable.bg_curriculum_list_bottom_orange_shape);
            // setFlags replaces the whole paint flag set, which also clears anti-aliasing, so the
            // next line turns it back on.
            holder.tvPayState.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tvPayState.getPaint().setAntiAlias(true);
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.text_red_F8));
            holder.tvTask.setVisibility(View.GONE);
        } else {
            holder.clGroup.setBackgroundResource(R.drawable.bg_green_line_shape_5dp);
            holder.ivIcon.setBackgroundResource(R.mipmap.ic_curriculum_list_mussic_team);
            holder.horizontalLine.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.GONE);
            holder.clLocation.setBackgroundResource(R.drawable.bg_curriculum_list_bottom_green_shape);
            holder.tvPayState.setTextColor(mContext.getResources().getColor(R.color.gray_777));
            holder.tvTask.setVisibility(View.VISIBLE);

        }

        return convertView;
    }

    /**
     * Returning true lets every child row be clicked and selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Cached lookups for a group row, stored in its view tag.
     */
    static class GroupViewHolder {
        TextView tvTitle;
    }

    /**
     * Cached lookups for a child row, stored in its view tag so recycled rows skip findViewById.
     */
    static class ChildViewHolder {
        ConstraintLayout clGroup;
        TextView tvTitle;
        ImageView ivIcon;
        View horizontalLine;
        TextView tvTime;
        TextView tvPayState;
        TextView tvSurplusHour;
        TextView tvLocation;
        TextView tvTask;
        TextView tvContent;
        ConstraintLayout clLocation;
    }

}
