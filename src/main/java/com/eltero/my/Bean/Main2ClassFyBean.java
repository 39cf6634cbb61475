/*
 * The list of course tags, each an id and a name; CourseTabTest expects one course tab per tag,
 * named by tagName.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 课程分类
 */
public class Main2ClassFyBean {
    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public static class TagListBean {
        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
