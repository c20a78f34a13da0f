package com.lanlerex.app.bean;

import java.io.Serializable;

public class PromotionDetailsBean implements Serializable {

    private String pict_url;
    private SmallImagesBean small_images;

    public String getPict_url() {
        return pict_url;
    }

    public SmallImagesBean getSmall_images() {
        return small_images;
    }

    /**
     * The server sends small_images as a list of URLs or as one URL string, so the value is kept
     * as parsed: a List of String or a String.
     */
    public static class SmallImagesBean implements Serializable {

        private Object small_images;

        public Object getSmall_images() {
            return small_images;
        }
    }
}
