/*
 * Reuses MusicGroupSelectListAdapter's rows and selection marking for subject entries, passing
 * SubjectsBean items where the parent accepts any MusicGroupsBean subtype.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;

import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;

import java.util.List;

/**
 * 声部筛选弹窗的列表
 */
public class SubjectSelectListAdapter extends MusicGroupSelectListAdapter {

    public SubjectSelectListAdapter(Context context, List<DontServerStudentMusicGroupBean.SubjectsBean> list, String selectId) {
        super(context, list, selectId);
    }
}
