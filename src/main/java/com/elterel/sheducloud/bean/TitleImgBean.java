package com.elterel.sheducloud.bean;

/**
 * 功能 图片资源地址
 */

public class TitleImgBean {
    private String serid;
    private String title;
    private String imgurl;
    private String url;
    private String isset;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIsset() {
        return isset;
    }

    public void setIsset(String isset) {
        this.isset = isset;
    }

    public String getSerid() {
        return serid;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        // An absent url stays null. Gson assigns fields directly, bypassing the setter, so the
        // prefix is stripped here too.
        return url == null ? null : url.replace("../..","");
    }

    public void setUrl(String url) {
        this.url = url.replace("../..","");
    }
}
