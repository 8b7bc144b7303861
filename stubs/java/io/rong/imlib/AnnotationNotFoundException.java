/* Stand-in for RongCloud IMLib's AnnotationNotFoundException (not served by any registry): thrown
 * when a registered message type lacks @MessageTag. */
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
