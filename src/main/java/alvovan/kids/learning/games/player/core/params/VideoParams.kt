/*
 * Holds settings for one video; only videoActive can change, through LiveData that observers can
 * watch, while start and end default to null.
 */
package alvovan.kids.learning.games.player.core.params

import androidx.lifecycle.MutableLiveData

data class VideoParams(
    val videoUrl: String,
    val isLocal: Boolean,
    val transform: List<Double>,
    val videoActive: MutableLiveData<Boolean>,
    val videoStart: Double? = null,
    val videoEnd: Double? = null
)
