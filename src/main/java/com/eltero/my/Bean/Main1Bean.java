/*
 * The home screen's response in one object: banner slides, chosen videos, teachers and a page of
 * topics. Gson fills it in Http.get by field name, so a renamed field silently stays null.
 * ChosenVideoBean and TopicListBean add nothing of their own. They reuse the course and topic
 * shapes, so the adapters written for those shapes bind them as they are.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 首页: total is the number of topic pages.
 */
public class Main1Bean {
    private int total;
    private List<FocusBean> focus;
    private List<ChosenVideoBean> chosenVideo;
    private List<TeacherBean> teacher;
    private List<TopicListBean> topicList;

    public int getTotal() {
        return total;
    }

    public List<FocusBean> getFocus() {
        return focus;
    }

    public List<ChosenVideoBean> getChosenVideo() {
        return chosenVideo;
    }

    public List<TeacherBean> getTeacher() {
        return teacher;
    }

    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    /**
     * A banner slide: typeName says what a tap opens (webView, topicDetail or videoCourseInfo).
     */
    public static class FocusBean {
        private String imageUrl;
        private String typeName;
        private String url;
        private String title;
        private int contentId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getContentId() {
            return contentId;
        }
    }

    /**
     * Main1AdapterChild hands a list of these to Main2ChildAdaprter, which accepts any CourseBean
     * subtype.
     */
    public static class ChosenVideoBean extends Main2ClassFyChildBean.CourseBean {
    }

    public static class TeacherBean {
        private String imageUrl;
        private String nickname;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /**
     * Main1AdapterChild3 shows these through ListIAcitivtyAdapter1, which accepts any TopicBean
     * subtype.
     */
    public static class TopicListBean extends ListIBean.TopicBean {
    }
}
