package io.dcloud.H5D1FB38E.model;

/**
 * Bare status reply of some .ashx endpoints, read by its int code (InsurPartnerIsGet: 1 shows the
 * car-insurance dialog; bankadd del: 0 is success).
 */
public class CarXianModel {

    private int code;

    public int getCode() {
        return code;
    }
}
