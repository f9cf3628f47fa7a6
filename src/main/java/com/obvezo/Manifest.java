/*
 * Holds custom permission names as string constants, nested under permission so callers write
 * Manifest.permission.NAME rather than repeating the literal.
 */
package com.obvezo;

public final class Manifest {
    public static final class permission {
        /**
         * These are compile-time constants, so callers inline the value; changing a permission
         * string means those callers must be recompiled.
         */
        public static final java.lang.String JPUSH_MESSAGE = "com.valvaro.motorbike.permission.JPUSH_MESSAGE";
        public static final java.lang.String MIPUSH_RECEIVE = "com.valvaro.motorbike.permission.MIPUSH_RECEIVE";
        public static final java.lang.String PROCESS_PUSH_MSG = "com.valvaro.motorbike.permission.PROCESS_PUSH_MSG";
        public static final java.lang.String PUSH_PROVIDER = "com.valvaro.motorbike.permission.PUSH_PROVIDER";
        public static final java.lang.String PUSH_WRITE_PROVIDER = "com.valvaro.motorbike.permission.PUSH_WRITE_PROVIDER";
    }
}
