/*
 * Wraps one photo string, which is set only through the constructor.
 */
package com.elterel.sheducloud.bean.EventBean;

/**
 * 功能 头像上传成功后通知各界面刷新头像
 */

public class UpDateIconBean {
    private String photo;

    public UpDateIconBean(String photo) {
        this.photo = photo;
    }
}
