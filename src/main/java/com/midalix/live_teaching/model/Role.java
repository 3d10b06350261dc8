/*
 * Member role; refreshMembers makes the local user LECTURER and everyone else STUDENT.
 */
package com.midalix.live_teaching.model;

/**
 * 课堂角色：班主任（授课老师）、学员
 */
public enum Role {
    LECTURER,
    STUDENT
}
