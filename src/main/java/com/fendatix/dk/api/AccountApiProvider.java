/*
 * Builds the AccountApi client on first call and returns the same one afterwards; the null check
 * repeats under a lock on AccountApi.class.
 */
package com.fendatix.dk.api;

import android.content.Context;

import com.fendatix.app.AppConfig;

public class AccountApiProvider {
	private static AccountApi instance;

	public static AccountApi getInstance(Context context) {
		if (instance == null) {
			synchronized (AccountApi.class) {
				if (instance == null) {
					instance = RetrofitFactory.create(AccountApi.class, AppConfig.BASE_URL);
				}
			}
		}
		return instance;
	}
}
