// Stand-in for the afinal library's FinalDb: a small object store over Android's SQLite, one table
// per bean class made from its fields (an int/long field "id" is the autoincrement key). Values are
// written through bound parameters; the where clauses and SQL the app passes are used as given.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.tsz.afinal.db.sqlite.SqlBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

    /** Where the store lives: the context and the database file's name and version. */
    public static class DaoConfig {
        private Context context;
        private String dbName = "afinal.db";
        /**
         * The version is fixed at 1 with no setter, so the empty onUpgrade below never runs.
         * Afinal's DaoConfig lets the version be set, and on an upgrade with no update listener it
         * drops the existing tables.
         */
        private int dbVersion = 1;

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }
    }

    private static final Map<String, FinalDb> INSTANCES = new HashMap<>();

    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private FinalDb(DaoConfig config) {
        db = new SQLiteOpenHelper(config.getContext(), config.getDbName(), null, config.getDbVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static synchronized FinalDb create(DaoConfig config) {
        FinalDb finalDb = INSTANCES.get(config.getDbName());
        // A new one when the database was closed or the context keeps its databases elsewhere.
        if (finalDb == null || !finalDb.db.isOpen()
                || !finalDb.db.getPath().equals(config.getContext().getDatabasePath(config.getDbName()).getPath())) {
            finalDb = new FinalDb(config);
            INSTANCES.put(config.getDbName(), finalDb);
        }
        return finalDb;
    }

    public synchronized void save(Object entity) {
        checkTable(entity.getClass());
        db.insert(SqlBuilder.getTableName(entity.getClass()), null, values(entity));
    }

    public synchronized void update(Object entity, String where) {
        checkTable(entity.getClass());
        db.update(SqlBuilder.getTableName(entity.getClass()), values(entity), where, null);
    }

    public synchronized void deleteAll(Class<?> clazz) {
        checkTable(clazz);
        db.delete(SqlBuilder.getTableName(clazz), null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllBySql(clazz, SqlBuilder.getSelectSQLByWhere(clazz, where));
    }

    public synchronized <T> List<T> findAllBySql(Class<T> clazz, String sql) {
        checkTable(clazz);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i >= 0 && !cursor.isNull(i)) {
                        f.set(entity, read(cursor, i, f.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private void checkTable(Class<?> clazz) {
        if (tables.add(clazz)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + SqlBuilder.getTableName(clazz) + " (");
            String sep = "";
            for (Field f : fields(clazz)) {
                sql.append(sep).append(f.getName()).append(isKey(f) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " " + sqlType(f.getType()));
                sep = ", ";
            }
            db.execSQL(sql.append(")").toString());
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()
                        && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static boolean isKey(Field f) {
        // Only a field named id counts as the key here. Afinal also takes a field marked with its
        // @Id annotation, or one named _id.
        return f.getName().equals("id") && (f.getType() == int.class || f.getType() == long.class
                || f.getType() == Integer.class || f.getType() == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) return "REAL";
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class) return "INTEGER";
        // Any other type gives null, so such fields, dates among them, are left out of both the
        // table and the loaded beans. Afinal itself also maps java.util.Date and java.sql.Date
        // fields.
        return null;
    }

    /** The columns of a bean except its key, for insert and update. */
    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                if (isKey(f)) {
                    continue;
                } else if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number && sqlType(f.getType()).equals("REAL")) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else if (v instanceof Character) {
                    values.put(f.getName(), (long) (Character) v);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == char.class || t == Character.class) return (char) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }
}
