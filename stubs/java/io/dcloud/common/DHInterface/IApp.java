/* Stand-in for the HTML5 web runtime's IApp (vendor SDK, not served by any registry): a running web
   app; the code only passes it on. */
package io.dcloud.common.DHInterface;

public interface IApp {
}
