/*
 * Holds one department (处室) with its id, its name and the ExpendableChildBean people in it. The
 * list reference is stored and returned as given.
 */
package com.elterel.sheducloud.bean;

import java.util.List;

/**
 * 处室人员
 */
public class ContactsGroupBean {
    private String deptid;
    /**
     * 处室名
     */
    private String deptname;
    /**
     * Each entry's userid and userphoto are normalized by that entry's own setters.
     */
    private List<ExpendableChildBean> userlist;

    public String getDeptid() {
        return deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public List<ExpendableChildBean> getUserlist() {
        return userlist;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
    public void setUserlist(List<ExpendableChildBean> userlist) {
        this.userlist = userlist;
    }
}
