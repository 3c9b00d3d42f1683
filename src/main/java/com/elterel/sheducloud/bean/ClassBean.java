/*
 * Pairs a department id and name with its list of ClassUserBean members. The setter stores the
 * list reference as given, and the getter returns that same reference.
 */
package com.elterel.sheducloud.bean;

import java.util.List;

public class ClassBean {
    private String deptid;
    private String deptname;
    private List<ClassUserBean> userlist;

    public String getDeptid() {
        return deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public List<ClassUserBean> getUserlist() {
        return userlist;
    }

    public void setDeptid(String deptid) {
        this.deptid = deptid;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public void setUserlist(List<ClassUserBean> userlist) {
        this.userlist = userlist;
    }

}
