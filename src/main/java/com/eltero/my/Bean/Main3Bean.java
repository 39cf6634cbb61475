/*
 * The circle tab's response: banner slides shaped as the home ones, hot circles, and a page of
 * dataList items. Gson fills every field by name and leaves absent ones null. A topic and an
 * entrance holder share one element type, DataListBean, so only its position tells them apart.
 * circleEntrances stays null on elements whose JSON has no such key.
 */
package com.eltero.my.Bean;

import java.util.List;

/**
 * 圈子: total is the number of pages.
 */
public class Main3Bean {
    private int total;
    private List<FocusBean> focus;
    private List<CirclesBean> circles;
    private List<DataListBean> dataList;

    public int getTotal() {
        return total;
    }

    public List<FocusBean> getFocus() {
        return focus;
    }

    public List<CirclesBean> getCircles() {
        return circles;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class FocusBean extends Main1Bean.FocusBean {
    }

    public static class CirclesBean {
        private String imageUrl;
        private String name;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A topic; on page 1 the first element carries the circle entrances instead.
     */
    public static class DataListBean extends ListIBean.TopicBean {
        private List<CircleEntrancesBean> circleEntrances;

        public List<CircleEntrancesBean> getCircleEntrances() {
            return circleEntrances;
        }

        /**
         * CircleTabTest expects a tap on an entrance to open ListIActivity, with contentId as a
         * String in the "id" extra and title in the "title" extra.
         */
        public static class CircleEntrancesBean {
            private int contentId;
            private String title;

            public int getContentId() {
                return contentId;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
