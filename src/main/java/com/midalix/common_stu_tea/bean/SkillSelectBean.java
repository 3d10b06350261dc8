/*
 * Subject choice with a fixed id and a name that has a setter, so the shown name can change while
 * the id stays the same.
 */
package com.midalix.common_stu_tea.bean;

//声部
public class SkillSelectBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
