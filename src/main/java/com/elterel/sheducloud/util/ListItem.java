/*
 * Holds one list entry's title, URL, size and selection flag; the fields are private and read only
 * through the getters.
 */
package com.elterel.sheducloud.util;

public class ListItem {

    private String title;
    private String url;
    private boolean selected;
    private int size;
    public boolean isSelected(){
        return selected;
    }
    public String getTitle(){
        return title;
    }

    public String getUrl(){
        return url;
    }
    public int getSize(){
        return size;
    }

}
