/*
 * Keeps the local address history table through FinalDb, doing each write on a new background
 * thread so callers never block. Saving first looks for an active row (status 1) with the same
 * member, address and description. It updates that row in place, or inserts a new one if none is
 * found, so reusing an address adds no duplicate row.
 */
package com.fendatix.dk.database;

import com.fendatix.dk.bean.AddressHistoryBean;

import net.tsz.afinal.FinalDb;

import java.util.List;

public class AddressHistoryDbHelper {

    /**
     * Fire-and-forget: there is no callback, so a read started right after this may still see the
     * old rows.
     */
    public static void clearAll() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                FinalDb.create(DatabaseHelper.getDaoConfig()).deleteAll(AddressHistoryBean.class);
            }
        };
        new Thread(run).start();
    }

    public static void saveOrUpdate(final AddressHistoryBean bean) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                FinalDb finalDb = FinalDb.create(DatabaseHelper.getDaoConfig());
                // Address and description are escaped before being quoted, so an apostrophe in
                // them cannot end the literal; member is inserted unquoted.
                List<AddressHistoryBean> beans = finalDb.findAllByWhere(AddressHistoryBean.class, " member = " + bean.getMember() + "  AND status = 1 AND  address = '" + escape(bean.getAddress()) + "' AND description = '" + escape(bean.getDescription()) + "'");
                if (beans.size() > 0) {
                    AddressHistoryBean oriBean = beans.get(0);
                    // Only the first match is updated, and the whole bean overwrites that row by
                    // its id.
                    finalDb.update(bean, " id = " + oriBean.getId());
                } else {
                    finalDb.save(bean);
                }
            }
        };
        new Thread(run).start();
    }

    // 转义单引号，防止拼接的SQL语句出错
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
