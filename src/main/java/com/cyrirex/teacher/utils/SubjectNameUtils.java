/*
 * Maps a subject name to the landscape or portrait constant by exact match against a fixed list.
 */
package com.cyrirex.teacher.utils;

/**
 * 按科目决定网络教室白板（课件）的横竖屏
 */
public class SubjectNameUtils {

    public static final String LANDSCAPE = "landscape";
    public static final String PORTRAIT = "portrait";

    /**
     * 横屏的科目，与进入教室时视频分辨率设为 0 的科目相同
     */
    private static final String[] LANDSCAPE_SUBJECTS = {"小军鼓", "长笛"};

    public static String getFilesAllName(String subjectName) {
        // A null name, or any name not in the list (including one differing only by spaces), falls
        // through to PORTRAIT.
        if (subjectName != null) {
            for (String name : LANDSCAPE_SUBJECTS) {
                if (name.equals(subjectName)) {
                    return LANDSCAPE;
                }
            }
        }
        return PORTRAIT;
    }
}
