/* Stand-in for the HTML5 web runtime's ViewListener (vendor SDK, not served by any registry): a
   listener a window is given; the code only names the type. */
package io.dcloud.common.adapter.util;

public interface ViewListener {
}
