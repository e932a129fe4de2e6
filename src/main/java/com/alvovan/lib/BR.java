/*
 * Gives each bindable variable name its own int id, from 0 for _all up to 14 for vm, so that
 * binding code can refer to a variable by number rather than by its string name.
 */
package com.alvovan.lib;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int clickListener = 2;

  public static final int downloadVm = 3;

  public static final int email = 4;

  public static final int fontColor = 5;

  public static final int globalPosition = 6;

  public static final int item = 7;

  public static final int keyboardActions = 8;

  public static final int lightFontColor = 9;

  public static final int position = 10;

  public static final int relativeGlobalPosition = 11;

  public static final int sectionId = 12;

  public static final int sectionName = 13;

  public static final int vm = 14;
}
