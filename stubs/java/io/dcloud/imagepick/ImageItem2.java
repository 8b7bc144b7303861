/* Stand-in for the HTML5 web runtime's picker item (vendor SDK, not served by any registry): a
   picture's path and whether it is selected. */
package io.dcloud.imagepick;

public class ImageItem2 {
    public String path;
    public boolean selected;
}
