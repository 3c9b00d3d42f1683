/*
 * Carries a login state plus three strings named HasIntroduce, HasName and HasPhoto, as a plain
 * mutable holder with a getter and setter for each field. Both constructors set isLogin, and only
 * the four-argument one fills the strings.
 */
package com.elterel.sheducloud.bean.EventBean;

/**
 * 功能 登陆后相关信息布局的显示
 */

public class LoginEvent {
    private String HasIntroduce;
    private String HasName;
    private String HasPhoto;
    /**
     * The getter is isLogin and the setter is setLogin, following the usual boolean property
     * naming.
     */
    private boolean isLogin;


    public LoginEvent(String HasIntroduce, String HasName, String HasPhoto, boolean isLogin) {
        this.HasIntroduce = HasIntroduce;
        this.HasName = HasName;
        this.HasPhoto = HasPhoto;
        this.isLogin = isLogin;
    }
    /**
     * Leaves all three Has strings null.
     */
    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }


    public String getHasIntroduce() {
        return HasIntroduce;
    }

    public void setHasIntroduce(String hasIntroduce) {
        HasIntroduce = hasIntroduce;
    }

    public String getHasName() {
        return HasName;
    }

    public void setHasName(String hasName) {
        HasName = hasName;
    }

    public String getHasPhoto() {
        return HasPhoto;
    }

    public void setHasPhoto(String hasPohto) {
        HasPhoto = hasPohto;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
