/*
 * Builds the push message action from the application id plus a fixed suffix.
 */
package com.fendatix.app;

public final class PushConstants {

    public final static String JPUSH_MESSAGE_ACTION = AppConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";

}
