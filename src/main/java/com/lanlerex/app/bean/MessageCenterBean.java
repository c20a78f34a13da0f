/*
 * Article list reply: a wrapper holding MessageCenterChildBean rows, each read by XtAdapter. It
 * has only getters, so a parser fills the private fields.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class MessageCenterBean implements Serializable {

    /**
     * Null if the reply carries no list.
     */
    private List<MessageCenterChildBean> list;

    public List<MessageCenterChildBean> getList() {
        return list;
    }

    /**
     * One article row.
     */
    public static class MessageCenterChildBean implements Serializable {

        /**
         * Passed with the title to NewsActivity.actionStart when a row is tapped.
         */
        private String article_id;
        private String title;
        private String description;
        /**
         * Shown as received, with no date parsing.
         */
        private String pubtime;
        private String clicknum;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getClicknum() {
            return clicknum;
        }
    }
}
