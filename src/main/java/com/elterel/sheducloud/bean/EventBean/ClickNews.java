/*
 * Event object whose position is set once in the constructor and then only read.
 */
package com.elterel.sheducloud.bean.EventBean;

/**
 * 功能 新闻条目被点击，携带条目位置
 */
public class ClickNews {
    private int position;

    public ClickNews(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
