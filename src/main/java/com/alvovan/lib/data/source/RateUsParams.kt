/*
 * Holds the next action after the player plus an optional rating screen and reason.
 */
package com.alvovan.lib.data.source

import com.alvovan.lib.enums.NextActionAfterPlayer
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.enums.ShowRatingReason

class RateUsParams(val action: NextActionAfterPlayer, val screen: RatingScreenType? = null, val ratingReason: ShowRatingReason? = null)
