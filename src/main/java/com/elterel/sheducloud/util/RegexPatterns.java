package com.elterel.sheducloud.util;

/**
 * 常用的正则表达式
 */

public class RegexPatterns {
    /**
     * 手机号：1开头的11位数字
     */
    public static final String PHONE = "^1[3-9]\\d{9}$";
    /**
     * 邮箱
     */
    public static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
}
