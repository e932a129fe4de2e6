/*
 * Builds a Gson JSON report for a played game. The report holds top-level totals, then slides
 * keyed by image path, each holding activities keyed by folder path, each holding a shape array
 * whose fields depend on the slide's engine type. Only create is public: it walks
 * game.structure.slides through the private builders top-down. The date and totalTimeSpent use the
 * clock at the moment create is called.
 */
package alvovan.kids.learning.games.player.viewmodel

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.enums.EngineType
import com.alvovan.lib.feature.player.enums.engineType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JsonReportFactory {
    companion object{
        /**
         * startGameTime must come from the same millisecond clock as System.currentTimeMillis,
         * because elapsed time is measured against it; score is written unchanged.
         */
        fun create (game: Game, startGameTime: Long, score: Int) = JsonObject().apply {
            addProperty("date", getPlistFormatDate())
            addProperty("version", game.albumStore.album.fields.version.toInt().toString())
            addProperty("albumStoreId", game.albumStore.pk)
            // Elapsed time is written in seconds with a fraction: a start 90,500 ms before now
            // gives 90.5.
            addProperty("totalTimeSpent", (System.currentTimeMillis() - startGameTime)/1000.0)
            addProperty("totalQuestions", getScoreQuestionsCount(game))
            addProperty("score", score)
            add("slides", getReportSlidesJson(game))
        }

        private fun getReportSlidesJson(game: Game) = JsonObject().apply {
            game.structure.slides.forEach {
                val slide = it
                val slideJson = JsonObject().apply {
                    addProperty("engineType", slide.engineType)
                    addProperty("filePathThumb", slide.filePathImageThumb)
                    add("activities", getReportActivitiesJson(slide))
                }
                // Slides are keyed by filePathImage, and JsonObject.add replaces an existing key,
                // so slides that share an image path leave only the last one.
                add(slide.filePathImage, slideJson)
            }
        }

        private fun getReportActivitiesJson(slide: Slide) = JsonObject().apply {
            slide.activities.forEach {
                val activity = it
                val slideJson = JsonObject().apply {
                    addProperty("duration", activity.recordingDuration)
                    // timeSpent and completed are constants here, not measured per activity.
                    addProperty("timeSpent", 0.0)
                    addProperty("folderPath", activity.folderPath)
                    addProperty("completed", true)
                    add("shapes", getReportShapesJson(slide,activity))
                }
                // Activities follow the same rule as slides: those with equal folderPath overwrite
                // one another.
                add(activity.folderPath, slideJson)
            }
        }

        private fun getReportShapesJson(slide: Slide, activity: Activity) = JsonArray().apply {
            activity.shapes.forEach {
                val shape = it
                // The shape layout is chosen from the slide's engine type. Other types map to null
                // and add nothing, so their shapes array stays empty.
                val shapeJson = when (slide.engineType()) {
                    EngineType.Soundboard -> getReportSoundboardJson(slide, activity, shape)
                    EngineType.Puzzle -> getReportPuzzleJson(slide, activity, shape)
                    EngineType.Questions -> getReportQuestionJson(slide, activity, shape)
                    EngineType.TalkType -> getReportTalkTypeJson(slide, activity, shape)
                    else -> null
                }
                shapeJson?.let { add(it) }
            }
        }

        /**
         * Talk-type shapes carry the puzzle and question fields plus an empty correct_data string
         * and an empty mistakes_data array.
         */
        private fun getReportTalkTypeJson(slide: Slide, activity: Activity, shape: Shape) = JsonObject().apply {
            addProperty("filePathThumb", shape.filePathThumb)
            addProperty("duration1", 0)
            addProperty("duration2", 0)
            addProperty("tapped", 1)
            addProperty("correct", 1)
            addProperty("mistakes", 0)
            addProperty("correct_data", "")
            add("mistakes_data", JsonArray())
        }

        private fun getReportQuestionJson(slide: Slide, activity: Activity, shape: Shape) = JsonObject().apply {
            addProperty("filePathThumb", shape.filePathThumb)
            addProperty("duration1", 0)
            addProperty("duration2", 0)
            addProperty("tapped", 1)
            addProperty("correct", 1)
            addProperty("mistakes", 0)
        }

        private fun getReportPuzzleJson(slide: Slide, activity: Activity, shape: Shape) = JsonObject().apply {
            addProperty("filePathThumb", shape.filePathThumb)
            addProperty("duration1", 0)
            addProperty("duration2", 0)
            addProperty("tapped", 1)
            addProperty("correct", 1)
            addProperty("mistakes", 0)
        }

        /**
         * Soundboard shapes report only the thumbnail, tapped and correct, with no durations or
         * mistakes.
         */
        private fun getReportSoundboardJson(slide: Slide, activity: Activity, shape: Shape) = JsonObject().apply {
            addProperty("filePathThumb", shape.filePathThumb)
            addProperty("tapped", 1)
            addProperty("correct", 1)
        }

        /**
         * Counts scored items per slide: one per activity for Questions, one per shape for Puzzle
         * and TalkType, and none otherwise. For example, a Questions slide with 3 activities plus
         * a Puzzle slide whose activities hold 4 and 2 shapes gives 3 + 6 = 9.
         */
        private fun getScoreQuestionsCount(game: Game) =
            game.structure.slides.map {
                when (it.engineType()) {
                    EngineType.Questions -> it.activities.size
                    EngineType.Puzzle -> it.activities.sumOf { it.shapes.size }
                    EngineType.TalkType -> it.activities.sumOf { it.shapes.size }
                    else -> 0
                }
            }.sum()

        /**
         * A new formatter is built on each call and uses the default time zone, with a fixed
         * English locale so the output does not vary with the device locale.
         */
        private fun getPlistFormatDate() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en")).run {
            format(Date())
        }
    }
}
