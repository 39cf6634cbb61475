/*
 * A page of a circle's topics as Gson builds it in Http.get. There are no setters, so Gson fills
 * the private fields by reflection, each field name must match its JSON key, and a missing key
 * leaves null or 0. TopicBean is the base of Main1Bean.TopicListBean and Main3Bean.DataListBean,
 * and ListIAcitivtyAdapter1 binds every field of it, nested image and user included.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 一个圈子的话题: total is the number of pages.
 */
public class ListIBean {
    private int total;
    private List<TopicBean> topic;

    public int getTotal() {
        return total;
    }

    public List<TopicBean> getTopic() {
        return topic;
    }

    /**
     * A topic and its author.
     */
    public static class TopicBean {
        /**
         * Sent on as the "id" extra, turned into a String, when a ListIAcitivtyAdapter1 card is
         * tapped.
         */
        private int topicId;
        private String title;
        private String desc;
        private ImageBean image;
        private UserBean user;

        public int getTopicId() {
            return topicId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public ImageBean getImage() {
            return image;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ImageBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        public static class UserBean {
            private String imageUrl;
            private String nickname;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
