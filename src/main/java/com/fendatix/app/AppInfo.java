/*
 * Declares no members and exists only as a final type.
 */
package com.fendatix.app;

public final class AppInfo {
}
