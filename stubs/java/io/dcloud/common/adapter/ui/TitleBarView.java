/* Stand-in for the HTML5 web runtime's TitleBarView (vendor SDK, not served by any registry): a
   window's title bar; the code only names the type. */
package io.dcloud.common.adapter.ui;

public class TitleBarView {
}
