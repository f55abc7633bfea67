/*
 * Receives the outcome of an avatar image upload for UserInfoActivity. Code 1 counts as success:
 * the response is parsed as a JSON object of string values, its "url" entry goes to saveAvatar,
 * and every value is logged. Any other code shows a failure toast. The two index callbacks do
 * nothing.
 */
package com.fendatix.dk.ui.user;

import android.util.Log;

import com.fendatix.dk.util.ActionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

class ImageUploadCallback implements ActionListener {
  final UserInfoActivity activity;

  ImageUploadCallback(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onIndexChanged(int index) {
  }

  @Override
  public void onIndexReset(int index) {
  }

  @Override
  public void onItemSelected(int code, String response) {
    if (code == 1) {
      Gson gson = new Gson();
      try {
        response = new String(response.getBytes(), "utf-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      Map map = gson.fromJson(response, new StringMapType(this).getType());
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = map.keySet().iterator();
      while (iterator.hasNext()) {
        // Each value is followed by "..." in the map's iteration order, so {"url":"a","id":"b"}
        // logs "a...b..." when the keys come in that order.
        buffer.append((String) map.get((String) iterator.next()) + "...");
      }
      activity.saveAvatar((String) map.get("url"));
      Log.i("TAG", buffer.toString());
    } else {
      activity.toastS("图片上传失败！请重试或联系系统管理员。");
    }
  }

  /**
   * This subclass keeps the Map<String, String> type for Gson despite erasure.
   */
  static class StringMapType extends TypeToken<Map<String, String>> {
    final ImageUploadCallback callback;

    StringMapType(ImageUploadCallback callback) {
      this.callback = callback;
    }
  }
}
