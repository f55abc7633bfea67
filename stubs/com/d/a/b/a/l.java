// Stand-in for a library's string helper (name as the app uses it): a(s) tells whether s is null or empty.
package com.d.a.b.a;

public class l {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
