/*
 * Holds a user's profile (身份、头像、昵称): school and class ids and names, user type, contact details, a
 * photo and several flags, all as strings. Most accessors pass values through unchanged. Three
 * fields are normalized instead: setSchserid and setUserserid strip ".0", and setUserphoto strips
 * "../..". The two id getters strip ".0" again on read.
 */
package com.elterel.sheducloud.bean;

/**
 * 用户信息：身份、头像、昵称等
 */
public class CustomerBean {
    /**
     * classid
     */
    private String classid;
    /**
     * classname
     */
    private String classname;
    /**
     * domname1
     */
    private String domname1;
    /**
     * isclasstea
     */
    private String isclasstea;
    /**
     * issignin
     */
    private String issignin;
    /**
     * OldSerID
     */
    private String OldSerID;
    /**
     * rongkey
     */
    private String rongkey;
    /**
     * schname
     */
    private String schname;
    /**
     * schserid
     */
    private String schserid;
    /**
     * useremail
     */
    private String useremail;
    /**
     * username
     */
    private String username;
    /**
     * userphoto
     */
    private String userphoto;
    /**
     * userserid
     */
    private String userserid;
    /**
     * usersex
     */
    private String usersex;
    /**
     * usersignature
     */
    private String usersignature;
    /**
     * usertype
     */
    private String usertype;

    public String getClassid() {
        return classid;
    }

    public String getClassname() {
        return classname;
    }

    public String getDomname1() {
        return domname1;
    }

    public String getIsclasstea() {
        return isclasstea;
    }

    public String getIssignin() {
        return issignin;
    }

    public String getOldSerID() {
        return OldSerID;
    }

    public String getRongkey() {
        return rongkey;
    }

    public String getSchname() {
        return schname;
    }

    public String getSchserid() {
        // String.replace removes every ".0", so "3021.0" comes back as "3021". The field is null
        // until setSchserid runs, so calling this first throws NullPointerException.
        return schserid.replace(".0", "");
    }

    public String getUseremail() {
        return useremail;
    }

    public String getUsername() {
        return username;
    }


    public String getUserphoto() {
        return userphoto;
    }

    public String getUserserid() {
        // Strips the same way as getSchserid, so "88.0" becomes "88". It also needs setUserserid
        // to have run first.
        return userserid.replace(".0", "");
    }


    public String getUsersex() {
        return usersex;
    }

    public String getUsersignature() {
        return usersignature;
    }

    public String getUsertype() {
        return usertype;
    }


    public void setClassid(String classid) {
        this.classid = classid;
    }


    public void setClassname(String classname) {
        this.classname = classname;
    }


    public void setDomname1(String domname1) {
        this.domname1 = domname1;
    }


    public void setIsclasstea(String isclasstea) {
        this.isclasstea = isclasstea;
    }


    public void setIssignin(String issignin) {
        this.issignin = issignin;
    }


    public void setOldSerID(String oldSerID) {
        OldSerID = oldSerID;
    }


    public void setRongkey(String rongkey) {
        this.rongkey = rongkey;
    }


    public void setSchname(String schname) {
        this.schname = schname;
    }


    public void setSchserid(String schserid) {
        // The argument must not be null, because replace is called on it. Since the stored value
        // is already stripped, getSchserid finds nothing left to remove in a value like "3021.0".
        this.schserid = schserid.replace(".0", "");
    }


    public void setUseremail(String useremail) {
        this.useremail = useremail;
    }


    public void setUsername(String username) {
        this.username = username;
    }


    public void setUserphoto(String userphoto) {
        // Removes every "../..", so "../../upload/a.jpg" is stored as "/upload/a.jpg". The
        // argument must not be null, and getUserphoto returns the stored form unchanged.
        this.userphoto = userphoto.replace("../..", "");
    }


    public void setUserserid(String userserid) {
        // The argument must be non-null for the same reason as in setSchserid.
        this.userserid = userserid.replace(".0", "");
    }


    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }


    public void setUsersignature(String usersignature) {
        this.usersignature = usersignature;
    }


    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }


}
