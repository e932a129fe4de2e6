/*
 * Defines analytics events for the first game played in a course or LP. GameCollectionFirstPlayed
 * maps its arguments to string-resource property keys, and the two subclasses only choose the
 * event id. CourseFirstPlayed leaves the curriculum fields optional, while LPFirstPlayed requires
 * them.
 */
package alvovan.kids.learning.games.feature.curriculum

import com.alvovan.lib.managers.event.Event

import alvovan.kids.learning.games.R

class CurriculumEvents {

    /**
     * isPro is sent as 1 or 0 and courseId as a string. productId and albumIndex keep their
     * numeric types.
     */
    open class GameCollectionFirstPlayed(
        eventId: Int,
        isPro: Boolean,
        albumIndex: Int,
        courseName: String,
        courseId: Long,
        productId: Long,
        productName: String,
        curriculumName: String? = null,
        curriculumId: Long? = null
    ) : Event(
        eventId = eventId,
        resourceIdMap = hashMapOf(
            R.string.prop_is_pro to isPro.toNumber(),
            R.string.prop_album_index to albumIndex,
            R.string.prop_product_name to productName,
            R.string.prop_course_name to courseName,
            R.string.prop_course_id_uppercase to courseId.toString(),
            R.string.prop_product_id to productId,
        )
    ) {
        init {
            // The curriculum properties are set after construction and may be null when no
            // curriculum is given.
            params.set(R.string.prop_lp_name_uppercase, curriculumName)
            params.set(R.string.prop_lp_id_uppercase, curriculumId?.toString())
        }
    }

    class CourseFirstPlayed(
        isPro: Boolean,
        albumIndex: Int,
        courseName: String,
        courseId: Long,
        productId: Long,
        productName: String,
        curriculumName: String? = null,
        curriculumId: Long? = null
    ) : GameCollectionFirstPlayed(
        eventId = R.string.event_course_first_played,
        isPro = isPro,
        albumIndex = albumIndex,
        courseName = courseName,
        courseId = courseId,
        productId = productId,
        productName = productName,
        curriculumName = curriculumName,
        curriculumId = curriculumId
    )

    class LPFirstPlayed(
        isPro: Boolean,
        albumIndex: Int,
        courseName: String,
        courseId: Long,
        productId: Long,
        productName: String,
        curriculumName: String,
        curriculumId: Long
    ) : GameCollectionFirstPlayed(
        eventId = R.string.event_lp_first_played,
        isPro = isPro,
        albumIndex = albumIndex,
        courseName = courseName,
        courseId = courseId,
        productId = productId,
        productName = productName,
        curriculumName = curriculumName,
        curriculumId = curriculumId
    )

}

/**
 * Turns true into 1 and false into 0 for analytics properties.
 */
fun Boolean.toNumber(): Int = if (this) 1 else 0
