/*
 * Holds one student entry as six String fields with plain getters and setters and no other logic;
 * famserid and stuserid are independent values, and neither is derived from the other.
 */
package com.elterel.sheducloud.bean;

/**
 * 学生bean
 */

public class StudentBean {

    private String famname;
    private String stuname;
    private String famserid;
    private String stuphoto;
    private String StuCurrentTel;
    private String stuserid;

    public String getFamname() {
        return famname;
    }

    public void setFamname(String famname) {
        this.famname = famname;
    }

    public String getStuname() {
        return stuname;
    }

    public void setStuname(String stuname) {
        this.stuname = stuname;
    }

    public String getFamserid() {
        return famserid;
    }

    public void setFamserid(String famserid) {
        this.famserid = famserid;
    }

    public String getStuphoto() {
        return stuphoto;
    }

    public void setStuphoto(String stuphoto) {
        this.stuphoto = stuphoto;
    }

    public String getStuCurrentTel() {
        return StuCurrentTel;
    }

    /**
     * The parameter keeps the field's capitalized name StuCurrentTel, so this. is required;
     * without it the value would be assigned to itself.
     */
    public void setStuCurrentTel(String StuCurrentTel) {
        this.StuCurrentTel = StuCurrentTel;
    }

    public String getStuserid() {
        return stuserid;
    }

    public void setStuserid(String stuserid) {
        this.stuserid = stuserid;
    }
}
