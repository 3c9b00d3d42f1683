package com.elterel.sheducloud.bean;

/**
 * One day of a month that has work entries; datetime is "yyyy-MM-dd".
 */
public class SetWorkBean {

    private String datetime;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
