/*
 * Holds only the group's display name.
 */
package com.midalix.common_stu_tea.bean;

//融云群详情
public class RongIMGroupInfo {
    private String name;

    public String getName() {
        return name;
    }
}
