/* Stand-in for the HTML5 web runtime's FrameInfo (vendor SDK, not served by any registry): the
   information on a page that its window holds; the code only passes it on. */
package io.dcloud.common.DHInterface;

public interface FrameInfo {
}
