/*
 * Builds a JSON string holding the Wi-Fi MAC under "mac" and a device identifier under
 * "device_id". The identifier is the telephony device ID when available, else the MAC unless it is
 * the shared placeholder, else the ANDROID_ID setting; any exception along the way makes the
 * method return null.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 用于获取设备信息的工具类
 */
public class DeviceInfoUtils {
    public static String deviceInfoJson(Context context) {
        String result = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject();

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            String device_id = null;
            try {
                if (telephonyManager != null) device_id = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // refused by the permission rules: the fallbacks below decide
            }

            //get the wifi MAC address
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String mac = wifiInfo.getMacAddress();

            // The MAC is stored as read, placeholder included; only the device_id fallback skips
            // it.
            obj.put("mac", mac);
            // Android 6 and later give every app the same placeholder MAC, which tells no device apart.
            if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
                device_id = mac;
            }
            // Reached when the telephony ID was missing or refused and the MAC was empty or the
            // placeholder.
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context
                        .getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            obj.put("device_id", device_id);
            result = obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
