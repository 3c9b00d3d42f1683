/*
 * Carries one phone number string in a public field set by the constructor.
 */
package com.elterel.sheducloud.bean;

public class ClickPhone {
    public String phone;

    public ClickPhone(String phone) {
        super();
        this.phone = phone;
    }
}
