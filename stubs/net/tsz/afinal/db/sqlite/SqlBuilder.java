// Stand-in for the afinal library's SqlBuilder: the SQL text of a bean class's table.
package net.tsz.afinal.db.sqlite;

public class SqlBuilder {
    /** The table of a bean class: its full name with '.' replaced by '_'. */
    public static String getTableName(Class<?> clazz) {
        // Ignores any @Table annotation name, which afinal's real table lookup would use.
        return clazz.getName().replace('.', '_');
    }

    /** "SELECT * FROM table WHERE where", without a trailing ';' so callers can append to it. */
    public static String getSelectSQLByWhere(Class<?> clazz, String where) {
        return "SELECT * FROM " + getTableName(clazz) + " WHERE " + where;
    }
}
