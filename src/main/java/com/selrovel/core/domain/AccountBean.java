/*
 * Plain data holder with seventeen private fields and no logic. Every field has a getter, and all
 * but ref_code and invitation_number have setters. Being Serializable lets ConfigStore.put keep a
 * whole account as one serialized value. The int fields hold codes whose meaning is set outside
 * this class.
 */
package com.selrovel.core.domain;

import java.io.Serializable;

/**
 * The signed-in user's account as the server sends it (the "account" of /api/account/init and the
 * account detail), kept by UserSessionManager.
 */
public class AccountBean implements Serializable {

    /**
     * A fixed id keeps copies serialized earlier readable after compatible field changes; a new id
     * makes ConfigStore's deserialize return null for them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The names keep the server's snake_case, so a name-based JSON mapper fills each field from
     * the key of the same name; renaming a field breaks that match.
     */
    private String nick_name;
    private String phone_number;
    private String mobile;
    private String image_url;
    private String account_name;
    /**
     * Ints left unset read as 0, and Strings as null.
     */
    private int sex;
    private String birthday;
    private String university;
    private int school_record;
    private int political_outlook;
    private String company;
    private int industry;
    private String delivery_address;
    private int total_score;
    private String ref_code;
    private String ref_user_code;
    private int invitation_number;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public int getSchool_record() {
        return school_record;
    }

    public void setSchool_record(int school_record) {
        this.school_record = school_record;
    }

    public int getPolitical_outlook() {
        return political_outlook;
    }

    public void setPolitical_outlook(int political_outlook) {
        this.political_outlook = political_outlook;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getIndustry() {
        return industry;
    }

    public void setIndustry(int industry) {
        this.industry = industry;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    /**
     * There is no setter, so ref_code only changes when the object is filled by deserialization or
     * reflection.
     */
    public String getRef_code() {
        return ref_code;
    }

    public String getRef_user_code() {
        return ref_user_code;
    }

    public void setRef_user_code(String ref_user_code) {
        this.ref_user_code = ref_user_code;
    }

    /**
     * Also has no setter, like ref_code.
     */
    public int getInvitation_number() {
        return invitation_number;
    }
}
