package io.dcloud.H5D1FB38E.model;

import java.util.List;

/**
 * The picture URLs and phone number of a convenience listing, handed to the large-photo screen.
 */
public class PhotoModel {

    private String tel;
    private List<String> imgList;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
