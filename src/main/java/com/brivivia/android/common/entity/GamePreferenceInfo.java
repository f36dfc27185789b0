/*
 * Holds the two option lists of the game preference reply, classes and tags, both as ClassInfo, as
 * Gson maps them from JSON.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏偏好：可选的游戏分类和题材，用户选过的标为已选
 */
public class GamePreferenceInfo {

    @SerializedName("classlist")
    private List<ClassInfo> classList;

    @SerializedName("taglist")
    private List<ClassInfo> tagList;

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public List<ClassInfo> getTagList() {
        return tagList;
    }
}
