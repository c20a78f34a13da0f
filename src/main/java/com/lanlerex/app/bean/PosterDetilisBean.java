/*
 * Holds one poster article as parsed from JSON: the fields sit inside a nested article_msg object,
 * and every field is read-only text.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class PosterDetilisBean implements Serializable {

    private ArticleMsgBean article_msg;

    public ArticleMsgBean getArticle_msg() {
        return article_msg;
    }

    /**
     * Article body and its metadata; the publish time and click count are text, not numbers.
     */
    public static class ArticleMsgBean implements Serializable {

        private String description;
        private String pubtime;
        private String clicknum;
        /** HTML, may be null. */
        private String content;

        public String getDescription() {
            return description;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getClicknum() {
            return clicknum;
        }

        public String getContent() {
            return content;
        }
    }
}
