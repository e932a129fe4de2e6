/*
 * Holds the string keys for stored preference values as compile-time constants, so each key string
 * is written in one place and callers refer to it by its constant name.
 */
package com.alvovan.lib.enums

object SharedPrefKey {

    /**
     * The strings mix camelCase, snake_case and upper-case styles, and each must stay exactly as
     * it is, since a changed string no longer matches values saved under the old one.
     */
    const val GCM_REGISTRATION_ID = "gcmRegistrationId"
    const val CLOSE_FACEBOOK_SESSION = "closeFacebookSession"
    const val FIRST_TIME_LAUNCH = "first_time_launch"
    const val DRAW_STAR_LAUNCH = "draw_star_launch"
    const val RATE_US_ONBOARDING_LAUNCH = "rate_us_onboarding_launch"
    const val LANGUAGE_TAG = "languageTag"
    const val APP_VERSION = "appVersion"
    const val RATED_THE_APP_ALREADY = "ratedTheApp"
    const val COMPLETED_GAMES_COUNT = "completedGamesCount"
    const val IS_PRO = "isPro"
    const val GAME_MUSIC_ENABLED = "GAME_MUSIC_ENABLED"
    const val DEEPLINK_LOGIN_CREDENTIALS = "DEEPLINK_LOGIN_CREDENTIALS"
    const val ONBOARDING_FINISHED = "onboarding_finished"
    const val DISCONNECT_FROM_GOOGLE_PLUS = "disconnectFromGooglePlus"
    const val FOLLOWUP_TEST_START_TIME = "FOLLOWUP_TEST_START_TIME"
    const val FOLLOWUP_TEST_COMPLETE = "FOLLOWUP_TEST_COMPLETE"
    const val NEWLY_DOWNLOADED_GAMES_COUNTER = "newlyDownloadedGamesCounter"
    const val PRELOADED_GAME = "preLoadedGame"
    const val DEEP_LINK_OFFER_PAGE_ID = "deep_link_offer_page_id"
    const val PARENTAL_GATE_AGE = "parental_gate_age"
    const val IS_IN_FREEMIUM_PLAN = "isInFreemiumPlan"
    const val CACHE_EXISTS = "cacheExists"
    const val HAS_INIT_COURSE = "HAS_INIT_COURSE"
    const val GUIDED_PLAY_ENABLED = "GUIDED_PLAY_ENABLED"
    const val WINBACK_DONT_SHOW_DIALOG = "winback_dont_show_dialog"
    /**
     * The constant name and its string differ, so searching stored data for this key means looking
     * for games_updated_with_hidden_flag.
     */
    const val HIDDEN_FLAG_ADDED = "games_updated_with_hidden_flag"
    const val FIRST_TIME_WELCOME_LAUNCH = "first_time_welcome_launch"
    const val IS_IN_SCHOLARSHIP = "isInScholarship"
}
