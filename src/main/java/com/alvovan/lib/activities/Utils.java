package com.alvovan.lib.activities;

import java.lang.reflect.Array;
import java.lang.reflect.Field;

/**
 * Activity helpers.
 */
class Utils {

    /**
     * Empties android.text.TextLine's static cache of recycled lines, which keeps the text (and
     * through its spans the destroyed activity) reachable. Does nothing where the cache cannot be
     * reached.
     */
    static void clearTextLineCache() {
        try {
            Field field = Class.forName("android.text.TextLine").getDeclaredField("sCached");
            field.setAccessible(true);
            Object cached = field.get(null);
            if (cached != null) {
                synchronized (cached) {
                    for (int i = 0; i < Array.getLength(cached); i++) {
                        Array.set(cached, i, null);
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }
}
