/*
 * Each put writes its key's file whole, replacing any earlier value. getAsString reads the file,
 * splits off the first line and checks it against the clock, and remove deletes the file.
 */
package com.velvaro.quick.android.cache;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File cache in a folder of the app's cache dir: one file per key, holding the time it expires
 * (-1 for never) on its first line and the value after it. An expired value reads as null and
 * its file is deleted.
 */
public class ACache {

	private final File dir;

	private ACache(File dir) {
		this.dir = dir;
	}

	public static ACache get(Context context, String cacheName) {
		File dir = new File(context.getCacheDir(), cacheName);
		// Creates the folder if it is missing; an existing one is kept.
		dir.mkdirs();
		return new ACache(dir);
	}

	public void put(String key, String value) {
		write(key, -1, value);
	}

	/** The value is kept for saveTime seconds. */
	public void put(String key, String value, int saveTime) {
		// Multiplying by 1000L keeps the sum in long: 30 days is 2,592,000 s, and its milliseconds
		// would overflow an int.
		write(key, System.currentTimeMillis() + saveTime * 1000L, value);
	}

	public String getAsString(String key) {
		File file = new File(dir, key);
		if (!file.exists()) {
			return null;
		}
		byte[] bytes = new byte[(int) file.length()];
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			in.readFully(bytes);
		} catch (IOException e) {
			// A read error gives null, just as a missing key does.
			return null;
		}
		String text = new String(bytes, StandardCharsets.UTF_8);
		int newline = text.indexOf('\n');
		long deadline = Long.parseLong(text.substring(0, newline));
		// The deadline is in milliseconds since the epoch; -1 skips the check.
		if (deadline != -1 && System.currentTimeMillis() > deadline) {
			file.delete();
			return null;
		}
		// The value is everything after the first newline, so values may contain newlines.
		return text.substring(newline + 1);
	}

	public void remove(String key) {
		new File(dir, key).delete();
	}

	private void write(String key, long deadline, String value) {
		try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
			out.write((deadline + "\n" + value).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
