/*
 * Holds one record with a title, contents, edit date, order, status, type and several ids, all as
 * strings that every accessor passes through unchanged.
 */
package com.elterel.sheducloud.bean;

public class CommonQuestionBean {
    /**
     * Serid is the only field that starts upper-case, so setSerid assigns it without this.
     */
    private String Serid;
    private String contents;
    /**
     * The date is stored as text and never parsed here, so callers must parse it before comparing
     * dates.
     */
    private String editdate;
    private String onload;
    /**
     * Kept as a String rather than a number, so numeric ordering needs parsing first; compared as
     * text, "10" sorts before "9".
     */
    private String orders;
    private String schserid;
    private String status;
    private String stype;
    private String title;
    private String userid;

    public String getContents() {
        return contents;
    }

    public String getEditdate() {
        return editdate;
    }

    public String getOnload() {
        return onload;
    }

    public String getOrders() {
        return orders;
    }

    public String getSchserid() {
        return schserid;
    }

    public String getSerid() {
        return Serid;
    }

    public String getStatus() {
        return status;
    }

    public String getStype() {
        return stype;
    }

    public String getTitle() {
        return title;
    }

    public String getUserid() {
        return userid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setEditdate(String editdate) {
        this.editdate = editdate;
    }

    public void setOnload(String onload) {
        this.onload = onload;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public void setSerid(String serid) {
        Serid = serid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

}
