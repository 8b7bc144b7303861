/*
 * Public constants for codes 101 to 104, integer types 0 and 1, and the string values "0" to "3",
 * with no logic of their own.
 */
package io.dcloud.app.receiver;

public class ReceiverCodes {

    public static final int CODE_101 = 101;

    public static final int CODE_102 = 102;

    public static final int CODE_103 = 103;

    public static final int CODE_104 = 104;

    public static final int TYPE_0 = 0;

    public static final int TYPE_1 = 1;

    public static final String VALUE_0 = "0";
    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

}
