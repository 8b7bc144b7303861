/*
 * Holds one image URL and one phone number, which LookPhotoAdapter reads to build the viewer's
 * data.
 */
package io.dcloud.app.ui.home.activity.convenience;

public class LookPhotoUtils {
    private String imgUrl;
    private String tel;
    public String getImgUrl() {
        return imgUrl;
    }

    public String gettel() {
        return tel;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void settel(String phone) {
        this.tel = phone;
    }

}
