/*
 * Enumerates third-party websites, each with an index, a display name and the Android drawable
 * resource id of its icon; one constant is defined.
 */
package com.norrevo.csyj.entity;

import com.example.zhihuangtongerqi.R;

public enum ThirdWebSite {
    BAIXING(3, "百姓网", R.drawable.icon_website_baixing, false);

    private String name;
    private int index;
    private final int res;

    ThirdWebSite(int index, String name, int res, boolean isOpen) {
        this.name = name;
        this.index = index;
        this.res = res;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    /**
     * The setters change the single shared enum constant, so a new index or name is seen by every
     * user of it for the rest of the process.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }
}
