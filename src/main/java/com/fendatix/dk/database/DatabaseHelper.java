/*
 * Builds the settings for the local afinal database: each call returns a new DaoConfig bound to
 * the application context and the fixed file name.
 */
package com.fendatix.dk.database;

import com.fendatix.dk.app.GlobalContext;

import net.tsz.afinal.FinalDb;

/**
 * 本地数据库（afinal）的配置
 */
public class DatabaseHelper {
    private static final String DB_NAME = "dk.db";

    public static FinalDb.DaoConfig getDaoConfig() {
        FinalDb.DaoConfig config = new FinalDb.DaoConfig();
        config.setContext(GlobalContext.getInstance());
        config.setDbName(DB_NAME);
        return config;
    }
}
