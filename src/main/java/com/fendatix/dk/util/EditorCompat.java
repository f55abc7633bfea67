package com.fendatix.dk.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Applies Editor changes using the most advanced facility available.
 */
class EditorCompat {

    /**
     * Resolved once at class load; null means the Editor has no apply method, so every call falls
     * back to commit.
     */
    private static final Method applyMethod = lookupApplyMethod();


    private EditorCompat() {
        //util class
    }

    /**
     * Find the {@code apply} method if it exists.
     *
     * @return The method or {@code null}.
     */
    private static Method lookupApplyMethod() {
        Method method = null;

        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException ex) {
        }

        return method;
    }

    /**
     * Commit the changes using the fastest facilities available.
     *
     * @param editor The editor with changes to commit.
     */
    public static void apply(SharedPreferences.Editor editor) {
        try {
            if (applyMethod != null) {
                applyMethod.invoke(editor);

                return;
            }
        } catch (IllegalArgumentException | IllegalAccessException |
                InvocationTargetException ex) {
        }

        // Reached when apply is absent or the reflective call throws; commit writes synchronously,
        // so the changes are still saved.
        editor.commit();
    }

} // class EditorCompat
