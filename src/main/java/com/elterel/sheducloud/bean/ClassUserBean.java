/*
 * Holds one entry of a ClassBean user list: a name, a user id, a photo and a user type. All four
 * are plain strings that the getters and setters pass through unchanged.
 */
package com.elterel.sheducloud.bean;

public class ClassUserBean {
    private String stuname;
    private String userid;
    private String userphoto;
    private String usertype;

    public String getStuname() {
        return stuname;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
