/*
 * Logs messages under the tag customlog, prefixed with the calling class's simple name, method and
 * line number, all read from the current stack trace.
 */
package com.alvovan.lib.utils;

import android.util.Log;

@SuppressWarnings("unused")
public class LogUtils {

  /**
   * Not changed anywhere in this class, so _log always writes.
   */
  private static boolean enableLogs = true;

  @Deprecated
  public static void logz(String msg) {
    Log.d("customlog",
            Thread.currentThread().getName() + ": " + msg);
  }

  public static void log(String msg) {

    _log(msg, Log.DEBUG);

  }

  public static void loge(String msg) {

    _log(msg, Log.ERROR);

  }

  private static void _log(String msg, int level) {

    if (!enableLogs) {
      return;
    }

    // Index 4 of the stack trace is the caller of log()/loge()
    String clsName = Thread.currentThread().getStackTrace()[4].getClassName();
    // Keeps only the part after the last dot, so a.b.Foo becomes Foo.
    clsName = clsName.substring(clsName.lastIndexOf(".") + 1);
    String message = clsName + "."
            + Thread.currentThread().getStackTrace()[4].getMethodName()
            + "():"
            + Thread.currentThread().getStackTrace()[4].getLineNumber() + ": "
            + msg;
    Log.println(level, "customlog", message);
  }

  /**
   * For possible crashes
   */
  public static void logCritical(String msg) {
    loge(msg);
  }

}
