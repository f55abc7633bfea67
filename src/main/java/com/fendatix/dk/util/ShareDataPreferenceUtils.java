/*
 * Stores and reads single values of any type in the app-private preferences file named PREFS_NAME.
 * Each write opens its own editor, changes one key or clears all keys, and hands the editor to
 * EditorCompat.apply. Each read opens the file and returns one value, all values, or whether a key
 * exists.
 */
package com.fendatix.dk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Map;

/**
 * SharedPreferences读写简单封装
 */
public class ShareDataPreferenceUtils {
	/**
	 * All methods share this one file, so clearPreferences wipes every key in it.
	 */
	public static final String PREFS_NAME = "share_data";

	/**
	 * 删除所有数据
	 */
	public static void clearPreferences(Context context) {
		// A new editor is opened on each call, so every method is one separate edit.
		Editor editor = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
		editor.clear();
		EditorCompat.apply(editor);
	}

	/**
	 * 删除指定key
	 */
	public static void removePreference(Context context, String key) {
		Editor editor = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();
		// Removing a key that is not there leaves the file unchanged.
		editor.remove(key);
		EditorCompat.apply(editor);
	}

	/**
	 * 存储指定值
	 */
	public static void putPreference(Context context, String key, Object object) {
		Editor editor = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit();

		// The runtime type of object picks the putter; for example, an Integer 5 is stored as an
		// int.
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Any other type is stored as its toString, so it reads back only with a String
			// default; for example, a Double 1.5 is stored as "1.5".
			editor.putString(key, object.toString());
		}
		EditorCompat.apply(editor);
	}

	/**
	 * 获取指定key的值
	 */
	public static Object getPreference(Context context, String key,
			Object defaultObject) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

		// The type of the default picks the getter and must match the stored type. For example, a
		// value stored from 5 is an int, so reading it with 5L throws ClassCastException. A null
		// or unsupported default returns null without reading.
		if (defaultObject instanceof String) {
			return settings.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return settings.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return settings.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return settings.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return settings.getLong(key, (Long) defaultObject);
		} else {
			return null;
		}
	}

	/**
	 * 获取所有
	 */
	public static Map<String, ?> getAllPreferences(Context context) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
		// Map of every key in the file with its stored value, in the types putPreference wrote.
		return settings.getAll();
	}

	/**
	 * 判断是否存在指定值
	 */
	public static boolean containsPreference(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		return settings.contains(key);
	}
}
