package alvovan.kids.learning.games.player

//features that implemented but still in work in progress
class WipFeatures {
    companion object {
        /**
         * Only code inside WipFeatures can change this; everywhere else it can only be read.
         */
        var isClearScoreAndLastPlayed = true
            private set
    }
}
