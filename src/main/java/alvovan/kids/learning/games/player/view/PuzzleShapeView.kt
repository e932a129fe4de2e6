/*
 * Shows one puzzle piece cut out of a full picture and moves it around. setupShape must run first:
 * it traces the piece outline, finds its bounds and crops a plain bitmap and a darkened shadow
 * bitmap. setInitialPosition then adds the two image views and places the piece at its start
 * offset. After that, offsetX/offsetY hold the distance from the solved spot, and move keeps the
 * view position and the path in step with them. check tests whether the piece is close enough to
 * snap, complete animates it home, and free releases the bitmaps.
 */
package alvovan.kids.learning.games.player.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat

import kotlin.math.abs

import alvovan.kids.learning.games.player.core.params.ShapeParams

class PuzzleShapeView : ConstraintLayout, PlayerShape {

	constructor(context: Context) : super(context)
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	override var path: Path? = null

	/**
	 * Bitmap поигровой фигуры исключительно для прорисовки без 3d
	 */
	private var bitmap: Bitmap? = null

	/**
	 * Bitmap поигровой фигуры с 3d-эффектом
	 */
	private var bitmap3d: Bitmap? = null

	/**
	 * Нижняя картинка для имитации 3д-т.е. тень
	 */
	var lowerView: AppCompatImageView? = null

	/**
	 * Положение основной картинки лево-сверх
	 */
	var shapeLeftInCanvas = 0f
	var shapeTopInCanvas = 0f

	/**
	 * Ширина/высота основной картинки
	 */
	var shapeWidth = 0f
	var shapeHeight = 0f

	/**
	 * Положение фигуры после смещения с изначального
	 */
	var offsetX = 0f
	var offsetY = 0f

	/**
	 * Положение фигуры в старте
	 */
	private var startOffsetX = 0f
	private var startOffsetY = 0f

	private val pathMatrix = Matrix()

	var isCompleted = false
	var isInTouch = false

	private var is3d: Boolean = true
	var index = -1

	fun setupShape(
		data: ShapeParams,
		scale: Float,
		bitmap: Bitmap,
		index: Int,
		is3d: Boolean,
	) {
		this.index = index

		// Only a six-value transform is read. Values 4 and 5 are the translation, scaled like the
		// path. Any other size leaves the start offset at 0 and is3d at true.
		if (data.settings.originTransform.size == 6) {
			startOffsetX = data.settings.originTransform[4] * scale
			startOffsetY = data.settings.originTransform[5] * scale
			this.is3d = is3d

			pathMatrix.setValues(
				floatArrayOf(
					data.settings.originTransform[0], data.settings.originTransform[2], data.settings.originTransform[4] * scale,
					data.settings.originTransform[1], data.settings.originTransform[3], data.settings.originTransform[5] * scale,
					0f, 0f, 1f
				)
			)
		}

		val path = Path()
		path.generatePath(data.path, scale)

		val rect = RectF()
		// The exact bounds give the piece's place in the picture. They are used for cropping and
		// as the view's origin in move.
		path.computeBounds(rect, true)

		shapeLeftInCanvas = rect.left
		shapeTopInCanvas = rect.top
		shapeWidth = rect.width()
		shapeHeight = rect.height()

		this.bitmap = getPathBitmap(bitmap, path)
		// The first call clamps the shared bounds, so both bitmaps are cropped to the same rect.
		// The lighting filter multiplies each channel by 100/255, which yields a darker copy for
		// the shadow.
		bitmap3d = getPathBitmap(bitmap, path, LightingColorFilter(Color.rgb(100, 100, 100), 0))
		this.path = path
	}

	/**
	 * The child is pinned to the parent's start/top, so the offsets become left/top margins in
	 * pixels. Cloning first keeps the constraints of children already added.
	 */
	fun addImageView(offsetX: Int = 0, offsetY: Int = 0): AppCompatImageView {
		val view = AppCompatImageView(context)
		view.id = ViewCompat.generateViewId()
		addView(view)

		val constraintSet = ConstraintSet()
		constraintSet.clone(this)
		constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, offsetX)
		constraintSet.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, offsetY)
		constraintSet.applyTo(this)

		return view
	}

	fun setInitialPosition(isEasyMode: Boolean) {
		if (isEasyMode) {
			// In easy mode the piece first shows at its solved spot. It slides to the start offset
			// one second later, and post queues the slide to run later on the UI thread.
			post { moveWithAnimation(startOffsetX, startOffsetY, delay = 1000) }
		} else {
			move(startOffsetX, startOffsetY)
		}

		// The shadow is added before the main image, so it is drawn beneath it. For a 200×100
		// piece its margins are 4 px and 5 px.
		lowerView = addImageView((shapeWidth * 0.02f).toInt(), (shapeHeight * 0.05f).toInt())
		val mainImageView = addImageView()

		if (is3d) {
			lowerView?.setImageBitmap(bitmap3d)
		}
		mainImageView.setImageBitmap(bitmap)

		invalidate()
	}

	/**
	 * The path is drawn opaque, then SRC_IN keeps source pixels only inside the path and leaves
	 * the rest transparent. The result is then cropped to the piece bounds.
	 */
	private fun getPathBitmap(src: Bitmap, path: Path, colorFilter: ColorFilter? = null): Bitmap {
		val dstBmp = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(dstBmp)
		val paint = Paint(Paint.ANTI_ALIAS_FLAG)

		if (colorFilter == null) {
			paint.color = Color.BLACK
		} else {
			paint.colorFilter = colorFilter
		}

		canvas.drawPath(path, paint)
		paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
		canvas.drawBitmap(src, 0f, 0f, paint)

		// The bounds are clamped to the bitmap. For example, left -3 becomes 0, and a width of 120
		// at left 10 on a 100 px bitmap becomes 90.
		if (shapeTopInCanvas < 0) shapeTopInCanvas = 0f
		if (shapeLeftInCanvas < 0) shapeLeftInCanvas = 0f
		if (shapeWidth > dstBmp.width - shapeLeftInCanvas) shapeWidth = dstBmp.width - shapeLeftInCanvas
		if (shapeHeight > dstBmp.height - shapeTopInCanvas) shapeHeight = dstBmp.height - shapeTopInCanvas

		// createBitmap rejects a zero size or a crop past the edge. In that case a white bitmap of
		// at least 10 px per side is returned instead.
		return try {
			Bitmap.createBitmap(dstBmp, shapeLeftInCanvas.toInt(), shapeTopInCanvas.toInt(), shapeWidth.toInt(), shapeHeight.toInt())
		} catch (e: RuntimeException) {
			Bitmap.createBitmap(if (shapeWidth.toInt() == 0) 10 else shapeWidth.toInt(),
								if (shapeHeight.toInt() == 0) 10 else shapeHeight.toInt(),
								Bitmap.Config.ARGB_8888
							   ).also { Canvas(it).drawColor(Color.WHITE) }
		}
	}

	/**
	 * Moves are relative and accumulate in offsetX/offsetY. The path is shifted by the same amount
	 * so it keeps matching the piece on screen.
	 */
	fun move(dx: Float, dy: Float) {
		offsetX += dx
		offsetY += dy

		path?.apply {
			offset(dx, dy)
		}

		x = offsetX + shapeLeftInCanvas
		y = offsetY + shapeTopInCanvas
	}

	/**
	 * Sums the absolute offsets: (100, -50) gives 150 and passes, while (100, -70) gives 170 and
	 * fails.
	 */
	fun check(): Boolean {
		return abs(offsetX) + abs(offsetY) < 160
	}

	/**
	 * A completed piece reports no hit. Otherwise the check is left to super.
	 */
	override fun contains(x: Float, y: Float) = if (isCompleted) false else super.contains(x, y)

	fun getPuzzlePath(): Path? = path

	fun moveWithAnimation(
		dx: Float,
		dy: Float,
		duration: Long = 500,
		delay: Long = 0,
		onEnd: (() -> Unit)? = null,
	) {
		// Each animated unit is one hundredth of the move, so dx 300 gives 3 px per unit. Because
		// updates add the difference since the last value, the steps still sum to dx when the
		// interpolator skips values.
		val denominator = 100f
		val animatedX = dx / denominator
		val animatedY = dy / denominator

		// The animator runs from 1 to 100, so the first step is applied right away
		move(animatedX, animatedY)

		var last = 1
		val anim = ValueAnimator.ofInt(1, 100)
		anim.duration = duration
		anim.startDelay = delay
		anim.interpolator = AccelerateInterpolator()

		anim.addUpdateListener {
			val difference = it.animatedValue as Int - last
			move(animatedX * difference, animatedY * difference)
			last = it.animatedValue as Int
		}

		anim.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				onEnd?.invoke()
			}

			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationRepeat(animation: Animator) {}
		})

		anim.start()
	}

	fun complete() {
		isCompleted = true
		// The view must be attached, since the cast needs a ViewGroup parent. Re-adding it at
		// index 1 places it above the first child only.
		val parentView = parent as ViewGroup

		parentView.removeView(this)
		parentView.addView(this, 1)
		parentView.invalidate()

		moveToComplete()
	}

	fun moveToInitPosition() {
		// Animates from the current offset back to the start offset.
		moveWithAnimation(startOffsetX - offsetX, startOffsetY - offsetY)
	}

	fun moveToComplete() {
		// Goes to offset zero in 200 ms, then removes the shadow view.
		moveWithAnimation(-offsetX, -offsetY, 200) { lowerView?.let { removeView(it) } }
	}

	fun free() {
		// Clears the shadow's drawable before its bitmap is recycled.
		lowerView?.setImageResource(0)
		bitmap?.recycle()
		bitmap = null
		bitmap3d?.recycle()
		bitmap3d = null
	}
}
