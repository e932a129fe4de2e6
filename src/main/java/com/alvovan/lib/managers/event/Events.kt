/*
 * Concrete analytics events built in layers. Event resolves the name and adds a timestamp,
 * TimedEvent records a start time, Player adds the shared product and collection params, and
 * PlayerGame adds the product id. Each subclass then fills its own params in init, which runs
 * after every superclass init, so a key written by a subclass replaces one already set. A nullable
 * value is handled in one of two ways: it either goes through Event's Int-keyed set, which leaves
 * the key out, or it is replaced by an empty string so the key is always present.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DeepLinkOrigin
import com.alvovan.lib.enums.DownloadEndReason
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SlideEndReason
import com.alvovan.lib.utils.fDiv

/**
 * Maps true to the value_houdini string and false to value_not_houdini. The slide events store the
 * result under prop_action_prop2.
 */
internal fun Boolean.toHoudiniProperty(): String = AlvoVanApplication.getStr(if (this) R.string.value_houdini else R.string.value_not_houdini)

class Events {

	// Stores the user pk under the resolved id_user_pk key. Alias below builds the same param
	// under a different event name.
	class Identify(userPk: String) : Event(R.string.event_identify) {
		init {
			params[AlvoVanApplication.getStr(R.string.id_user_pk)] = userPk
		}
	}

	class Alias(userPk: String) : Event(R.string.event_alias) {
		init {
			params[AlvoVanApplication.getStr(R.string.id_user_pk)] = userPk
		}
	}

	class Logout : Event(R.string.event_logout)

	class OnDestroy : Event(R.string.event_on_destroy)

	// The resource-id map goes through Event's secondary constructor, which turns each key into
	// its string before the timestamp is added.
	class PlayButtonPressedEvent(propAreaRecentlyTapped: Boolean) : Event(R.string.event_play_button_pressed, hashMapOf(
		R.string.prop_area_recently_tapped to propAreaRecentlyTapped
	))

	// Adds a duration to any event. The clock starts when the object is built, not when it is
	// tracked.
	open class TimedEvent(eventId: Int) : Event(eventId) {

		private var startTime: Long = System.currentTimeMillis()
		private var endTime: Long = 0

		/**
		 * Can be called more than once: each call overwrites the duration with the time since
		 * construction and returns the same instance. Example: built at 10_000 ms and finished at
		 * 12_500 ms gives 2500 / 1000.0f = 2.5 seconds.
		 */
		fun finish(): Event {
			endTime = System.currentTimeMillis()
			params[AlvoVanApplication.getStr(R.string.prop_duration)] = (endTime - startTime) / 1000.0f
			return this
		}
	}

	// Shared base for player events. authorId and the collection fields are left out when null,
	// and productName falls back to an empty string. The new-player flag is written only when
	// true, so false leaves the key absent.
	open class Player(
		eventId: Int,
		authorId: Int?,
		productName: String?,
		isPro: Boolean,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : TimedEvent(eventId) {
		init {
			params.set(R.string.prop_author_id, authorId)
			params[AlvoVanApplication.getStr(R.string.prop_product_name)] = productName ?: ""
			params[AlvoVanApplication.getStr(R.string.prop_is_pro)] = isPro
			if (newPlayer) {
				params[AlvoVanApplication.getStr(R.string.prop_new_player)] = newPlayer
			}

			params.set(R.string.prop_lp_name_uppercase, collection?.curriculumName)
			params.set(R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
			params.set(R.string.prop_course_name, collection?.courseName)
			params.set(R.string.prop_course_id_uppercase, collection?.courseId?.toString())
		}
	}

	// Adds the product id on top of Player, using an empty string when it is null.
	open class PlayerGame(
		eventId: Int,
		authorId: Int?,
		productName: String?,
		isPro: Boolean,
		productId: String?,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : Player(eventId, authorId, productName, isPro, newPlayer, collection) {
		init {
			params[AlvoVanApplication.getStr(R.string.prop_product_id)] = productId ?: ""
		}
	}

	// Each optional album, section or cell-position value is added only when non-null. productId
	// is non-null here, unlike in PlayerGame.
	open class PlayerGameStarted(
		authorId: Int?,
		productName: String?,
		isPro: Boolean,
		productId: String,
		albumId: String?,
		sectionName: String?,
		cellPositionInGallery: String?,
		relativeCellPositionInGallery: String?,
		cellPositionInSection: String?,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : PlayerGame(R.string.event_player_game_started, authorId, productName, isPro, productId, newPlayer, collection) {
		init {
			albumId?.let { params[AlvoVanApplication.getStr(R.string.prop_album_id)] = it }
			sectionName?.let { params[AlvoVanApplication.getStr(R.string.prop_section_name)] = it }
			cellPositionInGallery?.let { params[AlvoVanApplication.getStr(R.string.prop_cell_position_in_gallery)] = it }
			relativeCellPositionInGallery?.let { params[AlvoVanApplication.getStr(R.string.prop_relative_cell_position_in_gallery)] = it }
			cellPositionInSection?.let { params[AlvoVanApplication.getStr(R.string.prop_cell_position_in_section)] = it }
		}
	}

	// Game end event. numOfPages is kept as a field because setSlidesFinished needs it after
	// construction.
	open class PlayerGameEnded(
		authorId: Int?,
		isPro: Boolean,
		productName: String?,
		productId: String?,
		private val numOfPages: Int,
		playForever: Boolean,
		albumId: String?,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : PlayerGame(R.string.event_player_game_ended, authorId, productName, isPro, productId, newPlayer, collection) {

		/**
		 * Set to true by setEndReason and never reset.
		 */
		private var endReasonSet: Boolean = false
		private var gameEndReason: GameEndReason? = null

		init {
			params[AlvoVanApplication.getStr(R.string.prop_num_of_pages)] = numOfPages
			params[AlvoVanApplication.getStr(R.string.prop_play_forever)] = playForever
			albumId?.let { params[AlvoVanApplication.getStr(R.string.prop_album_id)] = it }
		}

		fun setSlidesFinished(slidesFinished: Int) {
			params[AlvoVanApplication.getStr(R.string.prop_slides_finished)] = slidesFinished
			// Both keys are rewritten on every call. For example, 3 finished slides of 12 pages
			// passes 300 and 12 to fDiv.
			params[AlvoVanApplication.getStr(R.string.prop_game_percent)] = (slidesFinished * 100) fDiv numOfPages
		}

		fun endReasonSet() = endReasonSet

		/**
		 * Calling this again replaces the label and the completed flag. play_completed is true
		 * only for GameEndReason.Completed.
		 */
		fun setEndReason(endReason: GameEndReason) {
			endReasonSet = true
			gameEndReason = endReason
			params[AlvoVanApplication.getStr(R.string.prop_end_reason)] = GameEndReason.getLabel(endReason)
			params[AlvoVanApplication.getStr(R.string.prop_play_completed)] = endReason == GameEndReason.Completed
		}

		fun getEndReason() = gameEndReason

		fun setTotalScore(totalScore: Int) {
			params[AlvoVanApplication.getStr(R.string.prop_total_score)] = totalScore
		}
	}

	class PlayerDownloadStarted(
		authorId: Int?,
		productName: String?,
		isPro: Boolean,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : Player(R.string.event_player_download_started, authorId, productName, isPro, newPlayer, collection)

	class PlayerDownloadEnded(
		authorId: Int?,
		productName: String?,
		isPro: Boolean,
		newPlayer: Boolean,
		collection: CollectionParams? = null
	) : Player(R.string.event_player_download_ended, authorId, productName, isPro, newPlayer, collection) {

		/**
		 * Writes the reason label, then stamps the duration through TimedEvent.finish and returns
		 * this event.
		 */
		fun finish(reason: DownloadEndReason): Event {
			params[AlvoVanApplication.getStr(R.string.prop_reason)] = DownloadEndReason.getLabel(reason)
			return super.finish()
		}
	}
	
	// The origin is stored as its label and the URL as given.
	class DeepLinkWasUsed(type: DeepLinkOrigin, url: String) : Event(R.string.event_deeplink_was_used) {
		init {
			params[AlvoVanApplication.getStr(R.string.prop_origin)] = DeepLinkOrigin.getLabel(type)
			params[AlvoVanApplication.getStr(R.string.prop_deep_link_url)] = url
		}
	}
	
	// Ids stay integers and names stay strings. The map keys are resolved by Event's resource-id
	// constructor.
	class TTExperimentStarted(experimentName: String, experimentId: Int, variantName: String, variantId: Int) : Event(R.string.event_tt_experiment_started, hashMapOf(
		R.string.prop_experiment_name to experimentName,
		R.string.prop_experiment_id to experimentId,
		R.string.prop_variant_name to variantName,
		R.string.prop_variant_id to variantId
	))

	// Required strings go in through the resource-id map; the nullable values are handled in init.
	// There, productType is skipped when null, productId becomes an empty string, and authorId and
	// the collection fields are left out when null.
	open class CellTappedEvent(
		sectionName: String,
		sectionId: String,
		cellType: String,
		cellPositionInSection: String,
		cellPositionInGallery: String,
		activeGameView: String,
		relativeCellPositionInGallery: String,
		gameTitle: String,
		authorId: Int?,
		galleryType: String,
		productType: String?,
		collection: CollectionParams?,
		productId: String?
	) : Event(R.string.event_cell_tapped, hashMapOf(
		R.string.prop_section_name to sectionName,
		R.string.prop_section_id to sectionId,
		R.string.prop_cell_type to cellType,
		R.string.prop_cell_position_in_section to cellPositionInSection,
		R.string.prop_cell_position_in_gallery to cellPositionInGallery,
		R.string.prop_active_game_view to activeGameView,
		R.string.prop_relative_cell_position_in_gallery to relativeCellPositionInGallery,
		R.string.prop_game_title to gameTitle,
		R.string.prop_gallery_type to galleryType
	)) {
		init {
			productType?.let { params[AlvoVanApplication.getStr(R.string.prop_product_type)] = it }
			params.set(R.string.prop_author_id, authorId)
			params[AlvoVanApplication.getStr(R.string.prop_product_id)] = productId ?: ""

			params.set(R.string.prop_lp_name_uppercase, collection?.curriculumName)
			params.set(R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
			params.set(R.string.prop_course_name, collection?.courseName)
			params.set(R.string.prop_course_id_uppercase, collection?.courseId?.toString())
		}
	}

	// Course name and id are omitted when null, while galleryType is always present.
	open class GalleryPresented(galleryType: String, courseName: String?, courseId: String?) : Event(R.string.event_gallery_presented, hashMapOf(
		R.string.prop_gallery_type to galleryType
	)) {
		init {
			params.set(R.string.prop_course_name, courseName)
			params.set(R.string.prop_course_id_uppercase, courseId)
		}
	}

	// A null course id leaves the key out; any other id is stored as a string.
	open class CoursesPlaceHolderTapped(courseId: Int?) : Event(R.string.event_courses_place_holder_tapped) {
		init {
			params.set(R.string.prop_course_id_uppercase, courseId?.toString())
		}
	}

	// Untimed counterpart of SlideEnded with the same params. Every value goes through the
	// null-skipping set, so an absent value leaves no key.
	class SlidePresented(
		productId: String?,
		productName: String?,
		albumId: Long?,
		authorId: Int?,
		slideIndex: Int,
		engineType: String,
		isHoudini: Boolean,
		shapesCount: Int,
		sessionId: String,
		collection: CollectionParams? = null
	) : Event(R.string.event_slide_presented, hashMapOf()) {

		init {
			params.set(R.string.prop_product_id, productId)
			params.set(R.string.prop_product_name, productName)
			params.set(R.string.prop_slide_index, slideIndex)
			params.set(R.string.prop_type, engineType)
			params.set(R.string.prop_action_prop2, isHoudini.toHoudiniProperty())
			params.set(R.string.prop_album_id, albumId)
			params.set(R.string.prop_author_id, authorId)
			params.set(R.string.prop_units_count, shapesCount)
			params.set(R.string.prop_session_id, sessionId)

			params.set(R.string.prop_lp_name_uppercase, collection?.curriculumName)
			params.set(R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
			params.set(R.string.prop_course_name, collection?.courseName)
			params.set(R.string.prop_course_id_uppercase, collection?.courseId?.toString())
		}
	}

	// Timed from construction until finish(reason) is called. The reason is resolved from its
	// resource id and stored under prop_end_reason.
	class SlideEnded(
		productId: String?,
		productName: String?,
		slideIndex: Int,
		engineType: String,
		isHoudini: Boolean,
		albumId: Long?,
		authorId: Int?,
		shapesCount: Int,
		sessionId: String,
		collection: CollectionParams? = null
	) : TimedEvent(R.string.event_slide_ended) {

		init {
			params.set(R.string.prop_product_id, productId)
			params.set(R.string.prop_product_name, productName)
			params.set(R.string.prop_slide_index, slideIndex)
			params.set(R.string.prop_type, engineType)
			params.set(R.string.prop_action_prop2, isHoudini.toHoudiniProperty())
			params.set(R.string.prop_album_id, albumId)
			params.set(R.string.prop_author_id, authorId)
			params.set(R.string.prop_units_count, shapesCount)
			params.set(R.string.prop_session_id, sessionId)

			params.set(R.string.prop_lp_name_uppercase, collection?.curriculumName)
			params.set(R.string.prop_lp_id_uppercase, collection?.curriculumId?.toString())
			params.set(R.string.prop_course_name, collection?.courseName)
			params.set(R.string.prop_course_id_uppercase, collection?.courseId?.toString())
		}

		fun finish(slideEndReason: SlideEndReason): Event {
			params.set(R.string.prop_end_reason, AlvoVanApplication.getStr(slideEndReason.resId))
			// This resolves to the no-argument TimedEvent.finish, which adds the duration and
			// returns this event.
			return finish()
		}
	}

	// The ignoredError flag is stored as a Boolean. The four string values are non-null, so their
	// keys are always present.
	class JsonMissingAsset(filePath: String, uniqueId: String, structureId: String, fileType: String, ignoredError: Boolean) : Event(R.string.event_json_missing_asset) {

		init {
			params.set(R.string.prop_file_path, filePath)
			params.set(R.string.prop_unique_id, uniqueId)
			params.set(R.string.prop_album_structure_id, structureId)
			params.set(R.string.prop_file_type, fileType)
			params.set(R.string.prop_ignored_error, ignoredError)
		}
	}
}
