/*
 * Status codes where 0 means success and 1 means failure.
 */
package com.fendatix.app;

public class ResultCodes {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = 1;
}
