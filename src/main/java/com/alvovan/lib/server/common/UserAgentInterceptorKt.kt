@file:JvmName("UserAgentInterceptorKt")

package com.alvovan.lib.server.common

import android.webkit.WebSettings
import com.alvovan.lib.application.AlvoVanApplication

/**
 * Computed once. The WebView default is used only when the system property is null.
 */
val userAgent: String? = System.getProperty("http.agent") ?: WebSettings.getDefaultUserAgent(AlvoVanApplication.getAppContext())
