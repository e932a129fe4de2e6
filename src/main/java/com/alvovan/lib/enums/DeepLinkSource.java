/*
 * Two constants, EXTERNAL and INTERNAL, classifying a deep link by where it comes from.
 */
package com.alvovan.lib.enums;

public enum DeepLinkSource {
    EXTERNAL,
    INTERNAL
}
