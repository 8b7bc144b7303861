/*
 * Mutable record for one contact's details plus a checked flag, filled through setters after
 * default construction. Every String starts null and checked starts false; no setter validates or
 * trims its value.
 */
package io.dcloud.hybrid.entity;

/**
 * equals is not overridden, so two instances holding the same values are still unequal and compare
 * by identity.
 */
public class DetailBean {
    private String id;
    private String name;
    private String avatar;
    private String mobile;
    private String email;
    private String company;
    private String position;
    private String remark;
    /**
     * checked is the only non-text field; isChecked follows the JavaBean boolean naming, so
     * bean-based tools read it as the property checked.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
