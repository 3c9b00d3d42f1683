/*
 * Holds one feedback entry (反馈): contents, image, time, class, school and teacher names, a type,
 * an id and a list of reply strings. All accessors pass values through unchanged. The reply list
 * is stored and returned by reference, so a change made through either side shows on the other.
 */
package com.elterel.sheducloud.bean;

import java.util.List;

/**
 * 反馈
 */
public class FeedBackInfo {
    /**
     * classname
     */
    private String classname;
    /**
     * FeedBackContents
     */
    private String FeedBackContents;
    /**
     * FeedBackImg
     */

    private String FeedBackImg;
    /**
     * FeedFackTime
     */
    private String FeedFackTime;
    /**
     * replymemo
     */
    private List<String> replymemo;
    /**
     * rtype
     */
    private String rtype;
    /**
     * schname
     */
    private String schname;
    /**
     * SerID
     */
    private String SerID;
    /**
     * teaname
     */
    private String teaname;

    public String getClassname() {
        return classname;
    }

    public String getFeedBackContents() {
        return FeedBackContents;
    }

    public String getFeedBackImg() {
        return FeedBackImg;
    }

    public String getFeedFackTime() {
        return FeedFackTime;
    }

    /**
     * Returns the field itself, which stays null until setReplymemo is called, so callers that
     * loop over it must check for null first.
     */
    public List<String> getReplymemo() {
        return replymemo;
    }

    public String getRtype() {
        return rtype;
    }

    public String getSchname() {
        return schname;
    }

    /**
     * Like the other upper-case fields, SerID is assigned in its setter without this.
     */
    public String getSerID() {
        return SerID;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setFeedBackContents(String feedBackContents) {
        FeedBackContents = feedBackContents;
    }

    public void setFeedBackImg(String feedBackImg) {
        FeedBackImg = feedBackImg;
    }

    public void setFeedFackTime(String feedFackTime) {
        FeedFackTime = feedFackTime;
    }

    public void setReplymemo(List<String> replymemo) {
        this.replymemo = replymemo;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public void setSchname(String schname) {
        this.schname = schname;
    }

    public void setSerID(String serID) {
        SerID = serID;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }
}
