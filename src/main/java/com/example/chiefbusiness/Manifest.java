/*
 * Holds the app's custom push-message permission name as a compile-time constant.
 */
package com.example.chiefbusiness;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.chiefbusiness.permission.JPUSH_MESSAGE";
    }
}
