/*
 * Four spinner states, combining visible or gone with overlaying or not.
 */
package com.alvovan.lib.enums

enum class SpinnerMode {
    VisibleOverlaying,
    Visible,
    GoneOverlaying,
    Gone
}
