/*
 * Lists cover colours and patterns with integer codes; Gson writes and reads each constant as the
 * decimal string of its code, and the companion converts raw ints or numeric strings back to
 * constants, falling back to GREEN.
 */
package com.alvovan.lib.enums

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CoverTypeEnum(val value: Int) {
    /**
     * Each serialized name equals its constructor value, so JSON "6" and fromInt(6) both give
     * RED_PATTERN.
     */
    @SerializedName("0")
    GREEN(0),
    @SerializedName("1")
    PURPLE(1),
    @SerializedName("2")
    PINK(2),
    @SerializedName("3")
    RED(3),
    @SerializedName("4")
    YELLOW(4),
    @SerializedName("5")
    BLUE(5),
    @SerializedName("6")
    RED_PATTERN(6),
    @SerializedName("7")
    GREEN_PATTERN(7),
    @SerializedName("8")
    PURPLE_PATTERN(8),
    @SerializedName("9")
    PINK_PATTERN(9),
    @SerializedName("10")
    TRANSPARENT(10),
    /**
     * COUNT has no branch in fromInt or fromString, so fromInt(11) returns GREEN, while Gson reads
     * "11" as COUNT.
     */
    @SerializedName("11")
    COUNT(11);

    companion object {
        fun fromInt(input: Int): CoverTypeEnum = when(input) {
            GREEN.value -> GREEN
            PURPLE.value -> PURPLE
            PINK.value -> PINK
            RED.value -> RED
            YELLOW.value -> YELLOW
            BLUE.value -> BLUE
            RED_PATTERN.value -> RED_PATTERN
            GREEN_PATTERN.value -> GREEN_PATTERN
            PURPLE_PATTERN.value -> PURPLE_PATTERN
            PINK_PATTERN.value -> PINK_PATTERN
            TRANSPARENT.value -> TRANSPARENT
            else -> GREEN
        }

        /**
         * toInt runs before any matching, so a non-numeric string throws NumberFormatException;
         * "5" gives BLUE and "42" gives GREEN.
         */
        fun fromString(input: String): CoverTypeEnum = when(input.toInt()) {
            GREEN.value -> GREEN
            PURPLE.value -> PURPLE
            PINK.value -> PINK
            RED.value -> RED
            YELLOW.value -> YELLOW
            BLUE.value -> BLUE
            RED_PATTERN.value -> RED_PATTERN
            GREEN_PATTERN.value -> GREEN_PATTERN
            PURPLE_PATTERN.value -> PURPLE_PATTERN
            PINK_PATTERN.value -> PINK_PATTERN
            TRANSPARENT.value -> TRANSPARENT
            else -> GREEN
        }
    }

}
