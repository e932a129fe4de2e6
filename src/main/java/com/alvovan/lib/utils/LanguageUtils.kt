/*
 * Reports the device and stored app language tags, and shortens a tag to its first subtag.
 */
package com.alvovan.lib.utils

import android.os.Build
import android.os.LocaleList

import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.common.Bcp47Adapter

import java.util.Locale

fun getDeviceLanguage(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Falls back to the adapter when the first locale is missing.
            LocaleList.getDefault()[0]?.toLanguageTag() ?: Bcp47Adapter.toBcp47Language(Locale.getDefault())
        } else Bcp47Adapter.toBcp47Language(Locale.getDefault())

/**
 * An empty stored tag becomes null.
 */
fun getAppLanguage(): String? = SharedPrefManager.getInstance().getString("languageTag").ifEmpty { null }

/**
 * For example, "pt-BR" gives "pt".
 */
fun String.shortHandLanguage() = split("-").getOrNull(0) ?: "en"
