/*
 * Passes class-group beans and the selected id straight to the music group selection adapter and
 * adds no behaviour of its own.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;

import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;

import java.util.List;

/**
 * 班级筛选弹窗的列表
 */
public class ClassGroupSelectListAdapter extends MusicGroupSelectListAdapter {

    public ClassGroupSelectListAdapter(Context context, List<DontServerStudentMusicGroupBean.ClassGroupsBean> list, String selectId) {
        super(context, list, selectId);
    }
}
