/*
 * Ties one enquiry's id, enquiring user id, message text and contact mobile to the EnquiryCar it
 * concerns. The car is held by reference and is null until setCar runs, so chained calls such as
 * getCar().getTitle() need a null check.
 */
package com.norrevo.csyj.entity;

/**
 * 车源询价实体
 */
public class EntityEnquiry {
    /**
     * Nested EnquiryCar object; getCar returns this same instance, not a copy.
     */
    EnquiryCar car;
    String content;
    String enquiry_id;
    String enquiry_user_id;
    String linkman_mobile;

    public EnquiryCar getCar() {
        return car;
    }

    public String getContent() {
        return content;
    }

    public String getEnquiry_id() {
        return enquiry_id;
    }

    public String getEnquiry_user_id() {
        return enquiry_user_id;
    }

    public String getLinkman_mobile() {
        return linkman_mobile;
    }

    public void setCar(EnquiryCar car) {
        this.car = car;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnquiry_id(String enquiry_id) {
        this.enquiry_id = enquiry_id;
    }

    public void setEnquiry_user_id(String enquiry_user_id) {
        this.enquiry_user_id = enquiry_user_id;
    }

    public void setLinkman_mobile(String linkman_mobile) {
        this.linkman_mobile = linkman_mobile;
    }
}
