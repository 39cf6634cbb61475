/*
 * One course's detail, wrapped in a data object as the JSON is. baseInfo gives the video's
 * address, courseInfo its title and description, and relevant its related courses. Gson fills each
 * nested class by field name, and an object absent from the reply stays null.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 视频课程
 */
public class VideoBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private BaseInfoBean baseInfo;
        private CourseInfoBean courseInfo;
        private RelevantBean relevant;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public RelevantBean getRelevant() {
            return relevant;
        }

        public static class BaseInfoBean {
            /**
             * CourseTabTest expects this string to become the video player's url.
             */
            private String courseUrl;

            public String getCourseUrl() {
                return courseUrl;
            }
        }

        public static class CourseInfoBean {
            private String title;
            private String courseDesc;

            public String getTitle() {
                return title;
            }

            public String getCourseDesc() {
                return courseDesc;
            }
        }

        public static class RelevantBean {
            private List<CourseBean> course;

            public List<CourseBean> getCourse() {
                return course;
            }

            /**
             * Extends the tag's course, so each related course also carries the id, title, image
             * and nickname that a course row binds and that a tap sends to VideoActivity.
             */
            public static class CourseBean extends Main2ClassFyChildBean.CourseBean {
                private String rank;
                private String liveTime;

                public String getRank() {
                    return rank;
                }

                public String getLiveTime() {
                    return liveTime;
                }
            }
        }
    }
}
