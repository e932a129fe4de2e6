package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

/**
 * Turns the flag into one of two resource strings for event params.
 */
internal fun Boolean.toHoudiniProperty(): String = AlvoVanApplication.getStr(if (this) R.string.value_houdini else R.string.value_not_houdini)
