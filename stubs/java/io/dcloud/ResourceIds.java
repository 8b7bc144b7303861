/* Stand-in for the HTML5 web runtime's ResourceIds (vendor SDK, not served by any registry): the
   resource ids of the runtime's own views, looked up by name like GalleryR's, whose picker ids it
   holds too. The runtime's dialog resources are not in this app, so those look-ups give 0. */
package io.dcloud;

import io.dcloud.js.gallery.GalleryR;

public interface ResourceIds extends GalleryR {
    int STYLE_DIALOG = ResourceUtil.getIdentifier("style", "dcloud_dialog");
    int STYLE_DIALOG_ANIMATION = ResourceUtil.getIdentifier("style", "dcloud_dialog_animation");
    int LAYOUT_DIALOG = ResourceUtil.getIdentifier("layout", "dcloud_dialog");
    int ID_DIALOG_TITLE = ResourceUtil.getIdentifier("id", "dcloud_dialog_title");
    int ID_DIALOG_SUBTITLE = ResourceUtil.getIdentifier("id", "dcloud_dialog_subtitle");
    int ID_DIALOG_ICON = ResourceUtil.getIdentifier("id", "dcloud_dialog_icon");
    int ID_DIALOG_POSITIVE = ResourceUtil.getIdentifier("id", "dcloud_dialog_positive");
    int ID_DIALOG_NEGATIVE = ResourceUtil.getIdentifier("id", "dcloud_dialog_negative");
}
