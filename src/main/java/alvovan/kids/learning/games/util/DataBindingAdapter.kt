/*
 * Data Binding adapters that let layout XML attributes drive Glide image loading, album metadata
 * text, RecyclerView setup and scroll reporting, search-field visibility and a three-state
 * download indicator. Every adapter is static on one Koin-aware object, and only the categories
 * adapter uses the injected configuration use case. The download adapter finds four children of a
 * ConstraintLayout by id and passes them to one of three private helpers, chosen by the progress
 * value. Those helpers share state through the views themselves: the progress bar's visibility
 * records whether a running download has already been shown. Two adapters share the
 * "searchVisibility" attribute on different view types, so one bound value can show a search field
 * and hide a title at the same time.
 */
package alvovan.kids.learning.games.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.alvovan.lib.extensions.setCompatBackgroundTint
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.views.SearchEditText
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.ocpsoft.prettytime.PrettyTime
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.course.CourseVm
import alvovan.kids.learning.games.feature.library.viewmodel.DOWNLOAD_COMPLETED_VALUE
import alvovan.kids.learning.games.feature.library.viewmodel.IDLE_DOWNLOAD_VALUE
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView

object DataBindingAdapter : KoinComponent {
    /**
     * Koin resolves this lazily, so the use case is first looked up on the first categories
     * binding.
     */
    private val getConfigurations by inject<GetConfigurationsUseCase>()

    /**
     * With requireAll = false a layout may set any subset of the three attributes, and each one it
     * leaves out arrives as null, which selects the thumb_skeleton drawable for placeholder or
     * error.
     */
    @BindingAdapter("image", "placeholderRes", "errorRes", requireAll = false)
    @JvmStatic
    fun setImage(imageView: ImageView, url: String?, placeholderRes: Drawable? = null, errorRes: Drawable? = null) {
        if (url != null) {
            // The memory cache is skipped and the disk cache keeps only the original fetched data,
            // so each bind decodes again from disk but does not download the URL again.
            Glide.with(imageView.context)
                    .load(url)
                    .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .let { if (placeholderRes != null) it.placeholder(placeholderRes) else it.placeholder(R.drawable.thumb_skeleton) }
                    .let { if (errorRes != null) it.error(errorRes) else it.error(R.drawable.thumb_skeleton) }
                    .run { fitCenter() }
                    .into(imageView)
        } else {
            // With a null URL the image is replaced only when an error drawable is given;
            // otherwise the view keeps whatever it showed before.
            errorRes?.let { imageView.setImageDrawable(it) }
            Log.e("DataBindingAdapter", "image url is null")
        }
    }

    @BindingAdapter("file", "placeholderRes", "errorRes", requireAll = false)
    @JvmStatic
    fun setFile(imageView: ImageView, file: String?, placeholderRes: Drawable? = null, errorRes: Drawable? = null) {
        if (file != null) {
            // The name is resolved under the app's internal filesDir, and both caches are off, so
            // a file rewritten under the same name is always read fresh.
            Glide.with(imageView.context)
                    .load(File(imageView.context.filesDir, file))
                    .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .let { if (placeholderRes != null) it.placeholder(placeholderRes) else it.placeholder(R.drawable.thumb_skeleton) }
                    .let { if (errorRes != null) it.error(errorRes) else it.error(R.drawable.thumb_skeleton) }
                    .run { fitCenter() }
                    .into(imageView)
        } else {
            errorRes?.let { imageView.setImageDrawable(it) }
            Log.e("DataBindingAdapter", "image url is null")
        }
    }

    /**
     * Data Binding picks this overload when the bound "image" value is an AlbumStore rather than a
     * String; without fitCenter, scaling follows the ImageView's own scale type.
     */
    @BindingAdapter("image")
    @JvmStatic
    fun setImage(imageView: ImageView, item: AlbumStore) {
        val url = item.album.fields.coverImage
        if (url != null) {
            Glide.with(imageView.context)
                    .load(url)
                    .apply(RequestOptions()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .placeholder(R.drawable.thumb_skeleton)
                    .error(R.drawable.thumb_skeleton)
                    .into(imageView)
        } else {
            // A missing cover only logs, and the view keeps its previous content.
            Log.e("DataBindingAdapter", "image url is null")
        }
    }

    @BindingAdapter("additional_info")
    @JvmStatic
    fun setAdditionalInfo(textView: TextView, modelBase: ModelBase) {
        // An AssignAlbum is unwrapped to its AlbumStore; any other ModelBase yields null and
        // leaves the TextView untouched.
        val albumStore = modelBase.run {
            when (this) {
                is AlbumStore -> this
                is AssignAlbum -> this.albumStore
                else -> null
            }
        }
        // Example in an English locale: language "EN", age group "3-5", a pubDate two days back
        // and playCount 1234 give "EN | Ages: 3-5 | 2 days ago | 1,234 Plays"; a null age group
        // still shows as "Ages: null", because only null or empty parts are dropped.
        if (albumStore != null) {
            val date: Date? = try {
                // A null pubDate becomes "", which makes parse throw; the catch turns that into a
                // null date, so the relative-time part disappears.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(albumStore.album.fields.pubDate ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // Blank parts are skipped so no empty separators appear
            textView.text = listOf(
                    albumStore.album.fields.languageAbbrivation,
                    String.format("Ages: %s", albumStore.album.fields.ageGroupText),
                    date?.let { PrettyTime().format(it) } ?: "",
                    String.format("%s Plays", NumberFormat.getInstance(Locale.US).format(albumStore.playCount))
            ).filter { !it.isNullOrEmpty() }.joinToString(" | ")
        }
    }

    @BindingAdapter("categories")
    @JvmStatic
    fun setCategories(textView: TextView, modelBase: ModelBase) {
        // The text is set inside the subscription callback, so it changes only after the
        // configurations arrive; the empty error handler leaves the text as it was when loading
        // fails.
        when (modelBase) {
            is AlbumStore -> modelBase
            is AssignAlbum -> modelBase.albumStore
            else -> null
        }?.album?.fields?.categories?.also { categories ->
            getConfigurations.execute().subscribe({ configurationsResponse ->
                configurationsResponse.data?.also {
                    val categoriesList = mutableListOf<String>()
                    // Each id string is converted to Int and matched against categoriesFlattened
                    // in a linear scan, taking the first matching title; ids with no match are
                    // skipped, and the order of the ids is kept.
                    categories.forEach { categoryId ->
                        for (category in it.categoriesFlattened) {
                            if (category.id == categoryId.toInt()) {
                                categoriesList.add(category.title)
                                break
                            }
                        }
                    }
                    // Example: ids ["3","7"] matching "Math" and "Colors" give a bold "Categories:
                    // " followed by "Math, Colors", and a single match uses "Category: ". With no
                    // match the result is null and the current text stays.
                    when (categoriesList.size) {
                        0 -> null
                        1 -> buildSpannedString {
                            bold {
                                append("Category: ")
                            }
                            append(categoriesList.joinToString(separator = ", "))
                        }
                        else -> buildSpannedString {
                            bold {
                                append("Categories: ")
                            }
                            append(categoriesList.joinToString(separator = ", "))
                        }
                    }?.also {
                        textView.text = it
                    }
                }
            }, {})
        }
    }

    @BindingAdapter("adapter")
    @JvmStatic
    fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
        // A GridLayoutManager with one span and horizontal orientation lays the items out as a
        // single horizontal row; the onScroll adapter casts to GridLayoutManager, so it depends on
        // this manager being set.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context,
                1,
                GridLayoutManager.HORIZONTAL,
                false)
        recyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
    }

    @BindingAdapter("onScroll")
    @JvmStatic
    fun setOnScrollListener(recyclerView: RecyclerView, vm: CourseVm) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Events with no horizontal movement are ignored, so the reported position changes
                // only on sideways scrolls.
                if (dx == 0) return
                // Scrolling right reports two past the first visible item and scrolling left
                // reports two before the last visible one; for example, first visible 4 gives 6,
                // and last visible 9 gives 7. The value is not clamped to the adapter's range.
                val visiblePosition = when {
                    dx > 0 -> {
                        (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() + 2
                    }
                    else -> {
                        (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() - 2
                    }
                }
                vm.updateVisibleItemPosition(visiblePosition)
            }
        })
    }

    @BindingAdapter("compatBackgroundTint")
    @JvmStatic
    fun setCompatBackgroundTint(imageView: ImageView, backgroundResId: Int) {
        imageView.setCompatBackgroundTint(backgroundResId)
    }

    @BindingAdapter("searchVisibility")
    @JvmStatic
    fun setOnSearchEditVisibility(edit: SearchEditText, visibility: Int) {
        // Any value other than the three View visibility constants is ignored.
        if (visibility != View.GONE && visibility != View.VISIBLE && visibility != View.INVISIBLE) return
        edit.visibility = visibility
        if (visibility == View.VISIBLE) {
            // Focus and the soft keyboard are requested only when the field is shown; hiding it
            // does not dismiss the keyboard.
            edit.requestFocus()
            (edit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(edit, 0)
        }
    }

    @BindingAdapter("profilePicture")
    @JvmStatic
    fun setProfilePicture(picture: OnboardingProfileView, picturePath: String) {
        picture.fill(picturePath)
    }

    @BindingAdapter("changeEditVisibility")
    @JvmStatic
    fun setEditModeVisibility(imageView: ImageView, editMode: Boolean) {
        // INVISIBLE rather than GONE keeps the icon's layout space, so neighbouring views do not
        // shift when edit mode toggles.
        imageView.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
    }

    @BindingAdapter("downloadProgress")
    @JvmStatic
    fun setDownloadProgress(layout: ConstraintLayout, progress: Int) {
        val itemProgressBar = layout.findViewById<ProgressBar>(R.id.item_progress_bar)
        val mainImageConteiner = layout.findViewById<View>(R.id.main_image_conteiner)
        val mainImage = layout.findViewById<ImageView>(R.id.main_image)
        val downloadAnim = layout.findViewById<LottieAnimationView>(R.id.download_anim)
        // Only the two named constants have their own branch; every other value is treated as a
        // percentage for the progress bar.
        when (progress) {
            IDLE_DOWNLOAD_VALUE -> startIdleNotDownloaded(itemProgressBar, mainImageConteiner, mainImage, downloadAnim)
            DOWNLOAD_COMPLETED_VALUE -> completeDownload(itemProgressBar, mainImageConteiner, mainImage, downloadAnim)
            else -> startDownload(itemProgressBar, mainImageConteiner, mainImage, downloadAnim, progress)
        }
    }

    private fun startIdleNotDownloaded(itemProgressBar: ProgressBar,
                                       mainImageConteiner: View,
                                       mainImage: ImageView, downloadAnim: LottieAnimationView) {
        itemProgressBar.visibility = View.INVISIBLE
        mainImageConteiner.isClickable = true
        mainImage.alpha = 1f
        // Cancelling any loop left running by startDownload and then setting progress to 0.5
        // freezes download_cycle.json at its midpoint, and the icon becomes clickable again to
        // start a download.
        downloadAnim.run {
            isClickable = true
            setPadding(0, 0, 0, 0)
            setAnimation("download_cycle.json")
            cancelAnimation()
            progress = 0.5f
        }
    }

    private fun startDownload(itemProgressBar: ProgressBar,
                              mainImageConteiner: View,
                              mainImage: ImageView,
                              downloadAnim: LottieAnimationView,
                              progress: Int) {
        itemProgressBar.progress = progress
        // The progress is updated on every call, but the switch into the downloading look runs
        // only once, when the bar is first made visible.
        if (itemProgressBar.visibility == View.VISIBLE) return
        itemProgressBar.visibility = View.VISIBLE
        mainImageConteiner.isClickable = false
        mainImage.alpha = 0.5f
        // The vertical padding shrinks the looping animation while the download runs, and the idle
        // and completed states reset it to zero.
        downloadAnim.setPadding(0, 5, 0, 5)
        downloadAnim.isClickable = false
        downloadAnim.setAnimation("download_cycle.json")
        downloadAnim.repeatCount = LottieDrawable.INFINITE
        downloadAnim.playAnimation()
    }

    private fun completeDownload(itemProgressBar: ProgressBar,
                                 mainImageConteiner: View,
                                 mainImage: ImageView,
                                 downloadAnim: LottieAnimationView) {
        mainImageConteiner.isClickable = true
        mainImage.alpha = 1f
        downloadAnim.run {
            isClickable = false
            cancelAnimation()
            // The cycle animation is stopped and rewound before download_v.json is loaded in its
            // place.
            frame = 0
            setPadding(0, 0, 0, 0)
            setAnimation("download_v.json")
        }
        // A visible bar means a download was seen running, so the check animation plays once from
        // its midpoint, the bar fills to 100 and is hidden 500 ms later on the main thread.
        // Otherwise, for an item already downloaded when bound, the animation jumps to 0.99 with
        // no playback.
        if (itemProgressBar.visibility == View.VISIBLE) {
            downloadAnim.apply {
                repeatCount = 0
                setMinProgress(0.5f)
                playAnimation()
            }
            itemProgressBar.progress = 100
            Single.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                itemProgressBar.visibility = View.INVISIBLE
            }, {})
        } else {
            downloadAnim.progress = 0.99f
            itemProgressBar.visibility = View.INVISIBLE
        }
    }

    @BindingAdapter("searchVisibility")
    @JvmStatic
    fun setOnInverceTitleTextVisibility(title: TextView, visibility: Int) {
        // This is the inverse of the search-field adapter on the same attribute: when the field is
        // hidden the title is shown, and when the field is visible the title is removed from
        // layout; other values are ignored.
        when (visibility) {
            View.GONE, View.INVISIBLE -> {
                title.visibility = View.VISIBLE
            }
            View.VISIBLE -> title.visibility = View.GONE
        }
    }

    @BindingAdapter("htmlText")
    @JvmStatic
    fun setHtmlText(button: RadioButton, text: String) {
        // Legacy mode separates block-level HTML elements with blank lines in the resulting text.
        button.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

private const val MIKADO_FONT = "mikado"
