/* Stand-in for RongCloud IMLib's @MessageTag (not served by any registry): object name and flags
 * (1 = persisted, 2 = counted as unread) of a message content class. */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();

    int flag() default 0;
}
