/*
 * One page of a tag's courses, filled by Gson from the JSON keys that match the field names.
 * CourseBean is the shared row shape: ChosenVideoBean and VideoBean's related courses extend it.
 * Main2ChildAdaprter therefore binds all of them and sends courseId on as a String "id" extra.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 一个分类的课程: total is the number of pages.
 */
public class Main2ClassFyChildBean {
    private int total;
    private List<CourseBean> course;

    public int getTotal() {
        return total;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    /**
     * A course and its teacher.
     */
    public static class CourseBean {
        private int courseId;
        private String title;
        private String imageUrl;
        private String nickname;

        public int getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
