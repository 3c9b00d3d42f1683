/*
 * Plain holder that pairs a user's id and name with a login flag; it has no behavior beyond its
 * getters and setters.
 */
package com.elterel.sheducloud.bean.EventBean;

public class CheckLoginBean {
    private boolean isLogin;
    private int id;
    private String name;

    public CheckLoginBean(int id, String name, boolean isLogin) {
        this.id = id;
        this.isLogin = isLogin;
        this.name = name;
    }
    /**
     * This form leaves id at the int default of 0, so a zero id can also mean the id was never
     * set.
     */
    public CheckLoginBean(String name, boolean isLogin) {
        this.name = name;
        this.isLogin = isLogin;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
