/*
 * Wraps the member list holding download states; stores the given list itself, without copying it.
 */
package com.midalix.live_teaching.model;

import java.util.List;

/**
 * 伴奏下载情况：各成员及其曲目下载状态
 */
public class VideoClassMemberData {

    private List<ClassMember> member;

    public VideoClassMemberData(List<ClassMember> member) {
        this.member = member;
    }

    public List<ClassMember> getMember() {
        return member;
    }
}
