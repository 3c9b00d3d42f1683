/*
 * Holds one person in a department (处室) list: name, ids, photo, type, department, two letter
 * fields and three Tea-prefixed fields. userid and userphoto are normalized both when set and when
 * read; every other field passes through unchanged.
 */
package com.elterel.sheducloud.bean;

/**
 * 处室具体人员
 */
public class ExpendableChildBean {
    private String deptname;
    private String firstLetter;
    private String letter;
    private String schserid;
    private String TeaFexedTel;
    private String TeaSub;
    private String teatel;
    private String userid;
    private String username;
    private String userphoto;
    private String usertype;

    public String getDeptname() {
        return deptname;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getLetter() {
        return letter;
    }

    public String getSchserid() {
        return schserid;
    }

    public String getTeaFexedTel() {
        return TeaFexedTel;
    }

    public String getTeaSub() {
        return TeaSub;
    }

    public String getTeatel() {
        return teatel;
    }

    public String getUserid() {
        // Strips ".0" again on read, so "1024.0" becomes "1024". The field starts null, so this
        // throws NullPointerException if setUserid was never called.
        return userid.replace(".0", "");
    }

    public String getUsername() {
        return username;
    }

    public String getUserphoto() {
        // When the field is null, the equals check gives true and the null check gives false, so
        // nothing is dereferenced. Both null and the text "null" return an empty string.
        if (userphoto != null & !"null".equals(userphoto)) {
            return userphoto.replace("../..", "");
        } else {
            return "";
        }
    }

    public String getUsertype() {
        return usertype;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setSchserid(String schserid) {
        this.schserid = schserid;
    }

    public void setTeaFexedTel(String teaFexedTel) {
        TeaFexedTel = teaFexedTel;
    }

    public void setTeaSub(String teaSub) {
        TeaSub = teaSub;
    }

    public void setTeatel(String teatel) {
        this.teatel = teatel;
    }

    public void setUserid(String userid) {
        // The argument must be non-null, because replace is called on it.
        this.userid = userid.replace(".0", "");
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserphoto(String userphoto) {
        // The argument must be non-null. The getter still handles null for a setter that never
        // ran, and the text "null" for a setter that received it.
        this.userphoto = userphoto.replace("../..", "");
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
