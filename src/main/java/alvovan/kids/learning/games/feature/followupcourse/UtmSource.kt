/*
 * Holds the UTM source string for each course or follow-up test placement.
 */
package alvovan.kids.learning.games.feature.followupcourse

enum class UtmSource(val source: String) {
    PlaceHolder("courses_place_holder"),
    TestPlaceHolder("courses_followup_test_place_holder"),
    InAppPush("courses_followup_test_inapp_push")
}
