/*
 * Pairs a spinner mode with an optional string-resource title, null by default.
 */
package com.alvovan.lib.feature.shared.params

import androidx.annotation.StringRes
import com.alvovan.lib.enums.SpinnerMode

class SpinnerModeParams(val mode: SpinnerMode, @StringRes val title: Int? = null)
