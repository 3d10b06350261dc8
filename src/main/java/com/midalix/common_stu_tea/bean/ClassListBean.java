/*
 * Read-only group entry holding an id and a display name.
 */
package com.midalix.common_stu_tea.bean;

//融云群组，id 为群 id
public class ClassListBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
