/*
 * Application object that exposes itself through a static instance and stores session data in an
 * ACache. The token and uid are kept with a 30-day lifetime, and member info and banner lists are
 * stored as JSON written by Gson. Member info is also held in memory and is loaded from the cache
 * on first read. onCreate sets the instance and then starts analytics and push notifications.
 */
package com.fendatix.dk.app;

import android.app.Application;
import android.app.Notification;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.fendatix.dk.bean.BannerImageBean;
import com.fendatix.dk.bean.MemberInfoBean;
import com.fendatix.jac.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.velvaro.quick.android.cache.ACache;

import java.util.ArrayList;
import java.util.List;

/**
 * Global context.
 */
public final class GlobalContext extends Application {

  /**
   * Set only in onCreate, so getInstance returns null until the application has been created.
   */
  private static GlobalContext instance = null;
  private static String tokenKey = "jianghuai_user_token";
  private static String uidKey = "jianghuai_user_uid";
  private static String cacheName = "jianghuai_cache";
  private static String memberKey = "jianghuai_member";

  private static String bannersKey = "jianghuai_banners";
  /**
   * In-memory copy, filled either by saveMemberInfo or lazily by getMemberInfo.
   */
  private MemberInfoBean memberInfo = null;

  /**
   * Get instance.
   */
  public static GlobalContext getInstance() {
    return instance;
  }

  void initJPush() {
    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(GlobalContext.this);
    builder.statusBarDrawable = R.mipmap.login_logo;
    builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;

    // 设置为铃声（ Notification.DEFAULT_SOUND）或者震动（ Notification.DEFAULT_VIBRATE）
    builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS
        | Notification.DEFAULT_VIBRATE;

    // Builder id 1 makes notifications cancel themselves when tapped and use the default sound,
    // lights and vibration.
    JPushInterface.setPushNotificationBuilder(1, builder);
  }

  public void saveMemberInfo(MemberInfoBean memberInfo) {

    this.memberInfo = memberInfo;

    try {
      if (memberInfo != null) {
        instance.getCache().put(memberKey, new Gson().toJson(memberInfo));
      } else {
        // Saving null clears both the in-memory copy and the stored JSON.
        instance.getCache().remove(memberKey);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // kept for 30 days
  public void saveToken(String token) {
    // 30 × 24 × 60 × 60 = 2,592,000 seconds, which is the lifetime given to this cache entry.
    instance.getCache().put(tokenKey, token, 30 * 24 * 60 * 60);
  }

  public void saveBanners(List<BannerImageBean> banners) {

    try {
      // An empty or null list leaves the previously stored banners in place.
      if (banners != null && banners.size() > 0) {
        instance.getCache().put(bannersKey, new Gson().toJson(banners));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public List<BannerImageBean> getBanners() {

    List<BannerImageBean> data = new ArrayList<>();
    try {
      String bannerJson = instance.getCache().getAsString(bannersKey);
      data = new Gson().fromJson(bannerJson, new TypeToken<List<BannerImageBean>>() {
      }.getType());
    } catch (Exception ex) {
      // fall back to the empty list
    }

    return data;
  }

  // kept for 30 days
  public void saveUid(String uid) {
    instance.getCache().put(uidKey, uid, 30 * 24 * 60 * 60);
  }

  public MemberInfoBean getMemberInfo() {
    if (memberInfo == null) {
      // If nothing has been stored, Gson yields null, and the cache is read again on the next
      // call.
      memberInfo = new Gson().fromJson(instance.getCache().getAsString(memberKey), MemberInfoBean.class);
    }

    return memberInfo;
  }

  public ACache getCache() {
    // Looks the cache up by name on every call instead of holding it in a field.
    return ACache.get(instance, cacheName);
  }

  public String getToken() {
    return instance.getCache().getAsString(tokenKey);
  }

  public void clearToken() {
    instance.getCache().remove(tokenKey);
  }

  public String getUid() {
    return instance.getCache().getAsString(uidKey);
  }

  public void clearUid() {
    instance.getCache().remove(uidKey);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (instance == null) {
      synchronized (GlobalContext.class) {
        if (instance == null) {
          instance = GlobalContext.this;
        }
      }
    }

    // Turns off automatic activity tracking, so pages are reported by the manual calls in
    // DkBaseActivity.
    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.updateOnlineConfig(this);
    //开启加密统计渠道的开关；
    AnalyticsConfig.enableEncrypt(true);

    // Errors during push setup are caught, so the application still starts without push.
    try {
      JPushInterface.setDebugMode(true);
      JPushInterface.init(this);
      initJPush();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }
}
