package com.fendatix.dk.util;

/**
 * Marker interface without members.
 */
public interface EmptyMarker {
}
