package com.alvovan.lib.extensions

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * The locale the context's resources use (the first of its list on Android N and later).
 */
fun Context.getCurrentLocale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else @Suppress("DEPRECATION") resources.configuration.locale
