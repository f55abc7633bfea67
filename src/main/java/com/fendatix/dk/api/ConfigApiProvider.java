/*
 * Creates the ConfigApi client once against AppConfig.BASE_URL and hands the same instance to
 * every later caller.
 */
package com.fendatix.dk.api;

import com.fendatix.app.AppConfig;

public class ConfigApiProvider {
  private static ConfigApi instance;

  public static ConfigApi getInstance() {
    if (instance == null) {
      synchronized (ConfigApi.class) {
        if (instance == null) {
          instance = RetrofitFactory.create(ConfigApi.class, AppConfig.BASE_URL);
        }
      }
    }
    return instance;
  }
}
