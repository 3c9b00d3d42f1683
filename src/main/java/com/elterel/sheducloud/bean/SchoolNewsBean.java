/*
 * Holds one school news item as six String fields; even the read count and add time stay text, so
 * any arithmetic or date handling falls to callers.
 */
package com.elterel.sheducloud.bean;

/**
 * 功能 异文介绍
 */
public class SchoolNewsBean {
    private String addtime;
    private String id;
    private String img_url;
    private String readcount;
    private String title;
    private String zhaiyao;

    /**
     * The only constructor takes all six values by position; since every parameter is a String,
     * swapping two arguments still compiles and puts data in the wrong field. With no no-argument
     * constructor, every new instance must supply all six.
     */
    public SchoolNewsBean(String addtime, String id, String img_url, String readcount, String title, String zhaiyao) {
        this.addtime = addtime;
        this.id = id;
        this.img_url = img_url;
        this.readcount = readcount;
        this.title = title;
        this.zhaiyao = zhaiyao;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getReadcount() {
        return readcount;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }
}
