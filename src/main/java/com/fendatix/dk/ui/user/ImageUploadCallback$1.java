package com.fendatix.dk.ui.user;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The anonymous subclass keeps the Map<String, String> type for Gson despite erasure.
 */
class ImageUploadCallback$1 extends TypeToken<Map<String, String>> {
  final ImageUploadCallback callback;

  ImageUploadCallback$1(ImageUploadCallback callback) {
    this.callback = callback;
  }
}
