// Stand-in for the uuch adlibrary's AdInfo: one ad of the ad dialog.
package com.uuch.adlibrary.bean;

public class AdInfo {

    private String activityImg;
    private String url;
    private String title;

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
