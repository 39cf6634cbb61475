/*
 * Holds the push and messaging permission names declared under the app's package, as string
 * constants that code can check or request by name.
 */
package com.eltero;

public final class Manifest {

    /* Permission definitions. */
    public static final class permission {
        public static final String MESSAGE = "com.jiayihuyu.aicaikong.push.permission.MESSAGE";
        public static final String JPUSH_MESSAGE = "com.jiayihuyu.aicaikong.permission.JPUSH_MESSAGE";
        public static final String C2D_MESSAGE = "com.jiayihuyu.aicaikong.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE = "com.jiayihuyu.aicaikong.permission.MIPUSH_RECEIVE";
    }

}
