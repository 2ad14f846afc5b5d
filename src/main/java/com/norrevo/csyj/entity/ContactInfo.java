/*
 * Represents a contact-list entry that can be either a single friend or a group, using the
 * friend_* fields for a person and friend_group_id, grou_name and the member_* fields for a group,
 * with type and state as ints. Identity is one string built from type, friend_id, friend_name,
 * friend_group_id and grou_name; equals and hashCode both use it, so instances work in hash sets
 * and maps as long as those five fields are not changed while stored. clone returns a shallow
 * field-by-field copy.
 */
package com.norrevo.csyj.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人的信息
 */
public class ContactInfo implements Serializable , Cloneable{

    private String bis_volume;
    /**
     * Package-private, unlike its private neighbours, so classes in this package can read it
     * without the getter.
     */
    String creator_name;
    private String direct_volume;
    private String first_letter;
    private String friend_group_id; //群id
    private String friend_id; //好友或企业id
    private String friend_mobile; //好友手机号
    private String friend_name; //好友名称
    private String grou_name; //群名称
    private String head_portrait_image_url; //头像地址
    private String is_creator; //是否为群主
    private String is_sct_installed;
    /**
     * Held by reference; clone copies only the reference, so a clone and its source share the same
     * list.
     */
    private List<String> member_head_image;//群头像地址集合
    private String member_head_image_url;//群头像地址
    private String member_volume; //群人数
    private String merchant_name; //好友商户名称
    private String mutual_friend_volume;//共同好友数量
    private String releationship;//关系
    /**
     * state is not part of equals or hashCode, so two contacts that differ only in state compare
     * equal.
     */
    private int state;
    /**
     * type is an int and becomes the first part of the identity string once it is concatenated
     * with the String fields.
     */
    private int type;

    @Override
    public Object clone() {
        ContactInfo item = null;
        try {
            // Because the class implements Cloneable, Object.clone returns a field-by-field copy
            // here; Strings and the member_head_image list are shared with the original rather
            // than duplicated.
            item =(ContactInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal without building any key strings.
        if(this == o) return true;
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // ContactInfo, even with the same fields.
        if(o == null || getClass() != o.getClass()) return false;

        ContactInfo that = (ContactInfo)o;

        // Both sides build one string by concatenation, where the int type turns into text and
        // null fields become "null". Example: type 1, friend_id "7", friend_name "Li", with both
        // group fields null, gives "17Linullnull" on each side, so two such friend entries are
        // equal.
        return that != null && ((this.type + this.friend_id + this.friend_name + this.friend_group_id + this.grou_name).equals(that.type + that.friend_id + that.friend_name + that.friend_group_id + that.grou_name));
    }

    @Override
    public int hashCode() {
        // Hashes the same key that equals compares, so equal contacts land in the same bucket.
        return (this.type + this.friend_id + this.friend_name + this.friend_group_id + this.grou_name).hashCode();
    }

    public String getBis_volume() {
        return bis_volume;
    }

    public String getCreator_name() {
        return creator_name;
    }

    public String getDirect_volume() {
        return direct_volume;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public String getFriend_group_id() {
        return friend_group_id;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public String getGrou_name() {
        return grou_name;
    }

    public String getHead_portrait_image_url() {
        return head_portrait_image_url;
    }

    public String getIs_creator() {
        return is_creator;
    }

    public String getIs_sct_installed() {
        return is_sct_installed;
    }

    public List<String> getMember_head_image() {
        return member_head_image;
    }

    public String getMember_head_image_url() {
        return member_head_image_url;
    }

    public String getMember_volume() {
        return member_volume;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMutual_friend_volume() {
        return mutual_friend_volume;
    }

    public String getReleationship() {
        return releationship;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public void setBis_volume(String bis_volume) {
        this.bis_volume = bis_volume;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public void setDirect_volume(String direct_volume) {
        this.direct_volume = direct_volume;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public void setFriend_group_id(String friend_group_id) {
        this.friend_group_id = friend_group_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public void setFriend_mobile(String friend_mobile) {
        this.friend_mobile = friend_mobile;
    }

    public void setFriend_name(String friend_name) {
        this.friend_name = friend_name;
    }

    public void setGrou_name(String grou_name) {
        this.grou_name = grou_name;
    }

    public void setHead_portrait_image_url(String head_portrait_image_url) {
        this.head_portrait_image_url = head_portrait_image_url;
    }

    public void setIs_creator(String is_creator) {
        this.is_creator = is_creator;
    }

    public void setIs_sct_installed(String is_sct_installed) {
        this.is_sct_installed = is_sct_installed;
    }

    public void setMember_head_image(List<String> member_head_image) {
        this.member_head_image = member_head_image;
    }

    public void setMember_head_image_url(String member_head_image_url) {
        this.member_head_image_url = member_head_image_url;
    }

    public void setMember_volume(String member_volume) {
        this.member_volume = member_volume;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMutual_friend_volume(String mutual_friend_volume) {
        this.mutual_friend_volume = mutual_friend_volume;
    }

    public void setReleationship(String releationship) {
        this.releationship = releationship;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints thirteen fields; state, friend_mobile, is_creator, creator_name, bis_volume,
        // direct_volume and member_head_image_url are left out.
        final StringBuffer sb = new StringBuffer("ContactInfo{");
        sb.append("friend_id='").append(friend_id).append('\'');
        sb.append(", head_portrait_image_url='").append(head_portrait_image_url).append('\'');
        sb.append(", friend_name='").append(friend_name).append('\'');
        sb.append(", merchant_name='").append(merchant_name).append('\'');
        sb.append(", is_sct_installed='").append(is_sct_installed).append('\'');
        sb.append(", releationship='").append(releationship).append('\'');
        sb.append(", first_letter='").append(first_letter).append('\'');
        sb.append(", mutual_friend_volume='").append(mutual_friend_volume).append('\'');
        sb.append(", type=").append(type);
        sb.append(", friend_group_id='").append(friend_group_id).append('\'');
        sb.append(", grou_name='").append(grou_name).append('\'');
        sb.append(", member_volume='").append(member_volume).append('\'');
        // The list is appended through its own toString, e.g. [a.png, b.png], or null when unset.
        sb.append(", member_head_image=").append(member_head_image);
        sb.append('}');
        return sb.toString();
    }
}
