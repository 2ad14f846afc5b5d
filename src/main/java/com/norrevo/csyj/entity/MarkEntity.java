/*
 * Pairs a MarkType with its mark text. Equality is decided by type alone, and toJson gives a JSON
 * form of both fields.
 */
package com.norrevo.csyj.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkEntity {
    private MarkType type;
    private String mark;

    /**
     * Only type is compared, so a CITY entity with mark "A" equals a CITY entity with mark "B".
     */
    @Override
    public boolean equals(Object o) {
        MarkEntity markEntity = (MarkEntity) o;
        return this.type == markEntity.type;
    }

    public String getMark() {
        return mark;
    }

    public MarkType getType() {
        return type;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setType(MarkType type) {
        this.type = type;
    }

    /**
     * Builds a fresh JSONObject on each call. org.json leaves out a key whose value is null. A
     * JSONException is only printed, and the object is still returned, possibly missing keys.
     */
    public Object toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", this.type);
            jsonObject.put("mark", this.mark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MarkEntity{");
        sb.append("type=").append(type);
        sb.append(", mark='").append(mark).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
