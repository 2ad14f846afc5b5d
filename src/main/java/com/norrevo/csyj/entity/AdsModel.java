/*
 * Carries one advertisement's id, link, title and image URL as Strings, with plain accessors and a
 * toString for logging. It implements Serializable and holds only String fields, so an instance
 * can be written with Java serialization as it stands.
 */
package com.norrevo.csyj.entity;

import java.io.Serializable;

public class AdsModel implements Serializable {
    private String advt_id;
    private String advt_href;
    private String advt_title;
    private String advt_img_url;

    public String getAdvt_href() {
        return advt_href;
    }

    public String getAdvt_id() {
        return advt_id;
    }

    public String getAdvt_img_url() {
        return advt_img_url;
    }

    public String getAdvt_title() {
        return advt_title;
    }

    public void setAdvt_href(String advt_href) {
        this.advt_href = advt_href;
    }

    public void setAdvt_id(String advt_id) {
        this.advt_id = advt_id;
    }

    public void setAdvt_img_url(String advt_img_url) {
        this.advt_img_url = advt_img_url;
    }

    public void setAdvt_title(String advt_title) {
        this.advt_title = advt_title;
    }

    @Override
    public String toString() {
        // Each field is appended in quotes; a null field appends as null, e.g.
        // AdsModel{advt_id='null', ...} for a fresh instance.
        final StringBuffer sb = new StringBuffer("AdsModel{");
        sb.append("advt_id='").append(advt_id).append('\'');
        sb.append(", advt_href='").append(advt_href).append('\'');
        sb.append(", advt_title='").append(advt_title).append('\'');
        sb.append(", advt_img_url='").append(advt_img_url).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
