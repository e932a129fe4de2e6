/*
 * Starts slides built in code through InteractorFactory, with callbacks that count completions and
 * queue sound effects, then feeds user actions into the interactor's actionsListener and checks
 * when completion fires and what score results. The counter and the queue are fields, so each test
 * starts fresh, but slides started within one test add to the same count.
 */
package alvovan.kids.learning.games.player

import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.ActivitySettings
import com.alvovan.lib.feature.player.entity.PathPoint
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.ShapeSettings
import com.alvovan.lib.feature.player.entity.Slide
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.interactor.InteractorFactory
import alvovan.kids.learning.games.player.interactor.SlideInteractor
import alvovan.kids.learning.games.player.view.CustomKeyboard
import alvovan.kids.learning.games.player.view.TalkOrTypeSlideView
import alvovan.kids.learning.games.player.view.TypingView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alvovan.lib.LibTestApp

/**
 * When each slide type counts its slide as done, driven through the interactor the factory picks
 * for the engine type (and, for talk-or-type, through the slide view that judges the answers).
 * Sounds started by a step end before the next step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SlideCompletionTest {
    @Before
    fun start() = LibTestApp.start()

    @After
    fun stop() = LibTestApp.stop()

    /**
     * Bumped by the completion callback; the reading test expects 2 after its second slide because
     * both slides share it.
     */
    private var completions = 0
    private val sounds = mutableListOf<SoundEffectType>()

    /**
     * Every shape has four path points and the same tap sound; with an answer it gets that single
     * text answer and speaking mode off, without one the answer list is empty and speaking mode
     * stays null.
     */
    private fun shape(answer: String? = null, linkToPage: Int? = null) = Shape(
        listOf(PathPoint(0, 10f, 10f), PathPoint(1, 50f, 10f), PathPoint(1, 50f, 50f), PathPoint(4)),
        null, "s/tap.wav", null,
        ShapeSettings(linkToPage = linkToPage, isUsingSpeakingMode = answer?.let { false },
            textAnswerArray = listOfNotNull(answer))
    )

    private fun activity(vararg shapes: Shape, intro: String? = null, advance: Boolean = false) =
        Activity(filePathIntroRecording = intro, shapes = shapes.toList(), settings = ActivitySettings(advance = advance))

    /**
     * The callbacks are, in order, completion, sound and two that do nothing; start sounds are
     * finished before the interactor is returned.
     */
    private fun start(engineType: String, vararg activities: Activity): SlideInteractor =
        InteractorFactory.of(1, Slide(null, "s/", "s/img.jpg", 7, engineType, activities = activities.toList()), 0, "/root/",
            { completions++ }, { sounds += it }, {}, {}).apply { startSlide(); endSounds() }

    private fun endSounds() {
        // Each sound is removed before its onComplete runs with true, so sounds queued by that
        // callback are appended and finished in the same loop.
        while (sounds.isNotEmpty()) sounds.removeAt(0).onComplete?.invoke(true)
    }

    private fun SlideInteractor.tap(vararg shapes: Int) {
        // Indices of the shapes hit by a tap at (20, 20); an empty list is a tap on no shape.
        actionsListener.activityTapped(shapes.toList(), 20f, 20f)
        endSounds()
    }

    @Test
    fun puzzleIsDoneWhenEveryPieceIsHome() {
        val puzzle = start("P", activity(shape(), shape()))
        puzzle.actionsListener.activityLoaded()
        // A wrong drop of piece 1 is expected not to count, and piece 0 home leaves one of two
        // pieces to go.
        puzzle.actionsListener.puzzlePieceWrong(1)
        puzzle.actionsListener.puzzlePieceComplete(0)
        endSounds()
        assertEquals(0, completions)
        puzzle.actionsListener.puzzlePieceComplete(1)
        endSounds()
        assertEquals(1, completions)
        assertEquals(166.0, puzzle.slideScore, 0.0)
    }

    @Test
    fun questionIsDoneAfterTheRightShapeOfTheLastActivity() {
        val question = start("Q", activity(shape()), activity(shape()))
        question.actionsListener.activityLoaded()
        // A tap on no shape, then the right shape of the first activity, which does not complete
        // because a second activity follows.
        question.tap()
        question.tap(0)
        assertEquals(0, completions)
        question.tap(0)
        assertEquals(1, completions)
        assertEquals(166.0, question.slideScore, 0.0)
    }

    @Test
    fun readingIsDoneAfterItsRecordingAndATapUnlessItAdvancesByItself() {
        val reading = start("R", activity(intro = "s/read.wav"))
        assertEquals(0, completions)
        // The recording already ended inside start, yet only this slide tap completes the slide.
        reading.actionsListener.slideTapped(1f, 1f, emptyList())
        assertEquals(1, completions)

        // With advance set, the end of the recording alone completes it, taking the shared count
        // to 2.
        start("R", activity(intro = "s/read.wav", advance = true))
        assertEquals(2, completions)
    }

    @Test
    fun soundboardIsDoneWhenEveryShapeOfEveryActivityWasTappedAndALinkedShapeJumps() {
        val board = start("A", activity(shape(), shape()), activity(shape()))
        // Four taps for three shapes over two activities: the repeated tap on shape 0 is expected
        // to add nothing, and only the fourth tap completes.
        board.tap(0)
        board.tap(0)
        assertEquals(0, completions)
        board.tap(1)
        assertEquals(0, completions)
        board.tap(0)
        assertEquals(1, completions)

        // A shape linked to page 3 completes the slide on its first tap and leaves 3 in
        // linkToPage.
        val linked = start("A", activity(shape(linkToPage = 3), shape()))
        linked.tap(0)
        assertEquals(2, completions)
        assertEquals(3, linked.linkToPage)
    }

    @Test
    fun talkOrTypeIsDoneWhenEveryShapeHoldsAnAcceptedAnswer() {
        val interactor = start("T", activity(shape("4"), shape("Seven")))
        // An AppCompat theme wrapper lets the slide view's widgets inflate outside an activity;
        // the owner below is already resumed for setup.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val slideView = TalkOrTypeSlideView(context)
        slideView.setup(interactor.getSlideMetadata(TransitionType.GameStart), owner, CustomKeyboard(context)) {}
        // The typing views in container order, one per shape: the first expects "4", the second
        // "Seven".
        val (digits, word) = slideView.findViewById<ConstraintLayout>(R.id.activityContainer).children
            .filterIsInstance<TypingView>().toList()

        fun TypingView.answer(text: String) {
            setText(text)
            // Sets the text and sends the Done IME action, which is how a typed answer gets
            // judged.
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        // "5" is rejected and " 4 " accepted despite its spaces; "seven" then matches "Seven"
        // despite case, so both shapes hold accepted answers and the slide completes.
        digits.answer("5")
        digits.answer(" 4 ")
        assertEquals(0, completions)
        word.answer("seven")
        assertEquals(1, completions)
        assertEquals(166.0, interactor.slideScore, 0.0)
    }
}
