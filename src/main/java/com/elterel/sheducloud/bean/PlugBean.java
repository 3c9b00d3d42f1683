/*
 * Holds one app function entry as ten String fields, filled either by Gson or by the four-argument
 * constructor, and carries it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel read and write the fields in one fixed order, and CREATOR relies on that order
 * when it rebuilds an instance.
 */
package com.elterel.sheducloud.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 功能相关的bean
 */

public class PlugBean implements Parcelable {

    private String serid;
    private String plugid;
    private String plugname;
    private String plugimg;
    private String modetype;
    private String unread;
    private String apiurl;
    private String plugurl;
    private String schdoname;
    private String addurl;

    /**
     * The no-argument constructor leaves every field null; Gson uses a no-argument constructor
     * when one exists.
     */
    public PlugBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field means changing both methods, or values land in the wrong fields.
     */
    protected PlugBean(Parcel in) {
        serid = in.readString();
        plugid = in.readString();
        plugname = in.readString();
        plugimg = in.readString();
        modetype = in.readString();
        unread = in.readString();
        apiurl = in.readString();
        plugurl = in.readString();
        schdoname = in.readString();
        addurl = in.readString();
    }

    public static final Creator<PlugBean> CREATOR = new Creator<PlugBean>() {
        @Override
        public PlugBean createFromParcel(Parcel in) {
            return new PlugBean(in);
        }

        @Override
        public PlugBean[] newArray(int size) {
            return new PlugBean[size];
        }
    };

    public String getAddurl() {
        return addurl;
    }

    public void setAddurl(String addurl) {
        this.addurl = addurl;
    }

    public String getPlugurl() {
        return plugurl;
    }

    public void setPlugurl(String plugurl) {
        this.plugurl = plugurl;
    }

    public String getSchdoname() {
        return schdoname;
    }

    public void setSchdoname(String schdo) {
        this.schdoname = schdo;
    }

    public String getApiurl() {
        return apiurl;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    /**
     * Sets only the four display fields; the other six, including serid and the URL fields, stay
     * null.
     */
    public PlugBean(String modetype, String plugid, String plugimg, String plugname) {
        this.modetype = modetype;
        this.plugid = plugid;
        this.plugimg = plugimg;
        this.plugname = plugname;
    }

    public String getModetype() {
        return modetype;
    }

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    public String getSerid() {
        return serid;
    }

    public void setSerid(String serid) {
        this.serid = serid;
    }

    public String getPlugid() {
        return plugid;
    }

    public void setPlugid(String plugid) {
        this.plugid = plugid;
    }

    public String getPlugname() {
        return plugname;
    }

    public void setPlugname(String plugname) {
        this.plugname = plugname;
    }

    public String getPlugimg() {
        return plugimg;
    }

    public void setPlugimg(String plugimg) {
        this.plugimg = plugimg;
    }

    public String getUnread() {
        // A null or empty count reads as "0": an absent unread gives "0", while "3" is returned as
        // it is. The field itself keeps the raw value.
        return TextUtils.isEmpty(unread)?"0":unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serid);
        dest.writeString(plugid);
        dest.writeString(plugname);
        dest.writeString(plugimg);
        dest.writeString(modetype);
        // The raw unread is written, so a null survives the parcel round trip and the getter still
        // maps it to "0".
        dest.writeString(unread);
        dest.writeString(apiurl);
        dest.writeString(plugurl);
        dest.writeString(schdoname);
        dest.writeString(addurl);
    }
}
