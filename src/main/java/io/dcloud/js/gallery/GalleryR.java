/*
 * Looks up the image-pick gallery's layouts, view ids and empty-state drawable through
 * ResourceUtil by resource type and name, holding each as an interface constant. Because each
 * value comes from a method call, it is computed once, when the interface is first initialized,
 * rather than inlined by the compiler.
 */
package io.dcloud.js.gallery;

import io.dcloud.common.DHInterface.FeatureMarker;
import io.dcloud.ResourceUtil;

/**
 * Any class implementing this interface can also read these constants by their bare names.
 */
public interface GalleryR extends FeatureMarker {
    ////////////dcloud_image_pick_gallery.xml
    int LAYOUT_IMAGE_PICK_GALLERY = ResourceUtil.getIdentifier("layout", "dcloud_image_pick_gallery");
    //GridView
    int ID_IMAGE_PICK_GRID_GALLERY = ResourceUtil.getIdentifier("id", "gridGallery");
    //图片为空时的提示界面
    int ID_IMAGE_PICK_NO_MEDIA = ResourceUtil.getIdentifier("id", "imgNoMedia");
    //完成
    int ID_IMAGE_PICK_BTN_OK = ResourceUtil.getIdentifier("id", "titleBtn");
    int ID_IMAGE_PICK_TITLE = ResourceUtil.getIdentifier("id", "tvTitleText");

    /////dcloud_image_pick_gallery_item.xml
    int LAYOUT_IMAGE_PICK_GALLERY_ITEM = ResourceUtil.getIdentifier("layout", "dcloud_image_pick_gallery_item");
    //队列区图片
    int ID_IMAGE_PICK_IMG_QUEUE = ResourceUtil.getIdentifier("id", "imgQueue");
    //队列蒙板
    int ID_IMAGE_PICK_MASK = ResourceUtil.getIdentifier("id", "imgQueueMask");

    int DRAWABLE_IMAGE_PICK_NO_MEDIA = ResourceUtil.getIdentifier("drawable", "dcloud_image_pick_no_media");
}
