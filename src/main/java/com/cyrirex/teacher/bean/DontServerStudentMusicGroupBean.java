/*
 * Holds the three filter lists offered when picking students who have no training arranged: music
 * groups, class groups and subjects. Every entry is a name and id pair; ClassGroupsBean and
 * SubjectsBean declare nothing of their own and inherit both fields and accessors from
 * MusicGroupsBean, which gives each list its own element type.
 */
package com.cyrirex.teacher.bean;

import java.util.List;

/**
 * 未安排训练学员的筛选条件
 */
public class DontServerStudentMusicGroupBean {

    private List<MusicGroupsBean> musicGroups;
    private List<ClassGroupsBean> classGroups;
    private List<SubjectsBean> subjects;

    public List<MusicGroupsBean> getMusicGroups() {
        return musicGroups;
    }

    public void setMusicGroups(List<MusicGroupsBean> musicGroups) {
        this.musicGroups = musicGroups;
    }

    public List<ClassGroupsBean> getClassGroups() {
        return classGroups;
    }

    public void setClassGroups(List<ClassGroupsBean> classGroups) {
        this.classGroups = classGroups;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public static class MusicGroupsBean {

        private String name;
        private String id;

        /**
         * The only declared constructor takes both values, so in code an entry is always built
         * with a name and an id.
         */
        public MusicGroupsBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A subclass of MusicGroupsBean, so a class group or subject entry can be used anywhere a
     * MusicGroupsBean is expected, e.g. by one adapter for all three lists.
     */
    public static class ClassGroupsBean extends MusicGroupsBean {

        public ClassGroupsBean(String name, String id) {
            super(name, id);
        }
    }

    public static class SubjectsBean extends MusicGroupsBean {

        public SubjectsBean(String name, String id) {
            super(name, id);
        }
    }
}
