/*
 * Shows a purchase offer screen and drives it from the view model's LiveData. Button clicks go to
 * the view model, and its events open dialogs, navigate, or rebuild the plan selectors.
 * onCreateView runs init before setupViews, so the offer stage and offer id are on the view model
 * before loadPrices is called. When the current offer arrives, the top and bottom banners load in
 * parallel. The spinner hides when both succeed or when either one fails, but the page audio
 * starts only after both have loaded. The media player and the pending banner subscriptions are
 * shared state that onDestroy releases.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.alvovan.lib.activities.Logger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.getCurrentLocale
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.listeners.ConfettiListener
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.newdrawing.NewConfetti
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.utils.DisplayUtils
import com.alvovan.lib.utils.ShareUtils
import com.alvovan.lib.views.CustomProgressBar
import com.alvovan.lib.views.DirectionalCropImage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import nl.dionsegijn.konfetti.KonfettiView
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentOfferBinding
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.enums.interval
import alvovan.kids.learning.games.feature.offer.enums.showTotal
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm

class OfferFragment : ConnectionAwareFragment(), ConfettiListener {

    override val vm: OfferVm by viewModel()
    override val logTag: String = OfferFragment::class.java.simpleName
    /**
     * Read once when the fragment is built: tablets get sensor-driven landscape, everything else
     * is locked to portrait.
     */
    override var requestedOrientation: Int = if (AlvoVanApplication.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    /**
     * Destination used when the view model emits replaceAccount.
     */
    private var onboardingDirection: NavDirections = MainNavGraphDirections.actionGlobalLoginFragment()
    /**
     * Destination used when the view model emits completeOffer.
     */
    private var ttkDirection: NavDirections = OfferFragmentDirections.actionOfferFragmentToMarketFragment()

    /**
     * Leaves this screen for the play-offline destination through the global navigation action.
     */
    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    /**
     * Set in setupViews and read by show(); while it is null, confetti requests do nothing.
     */
    private var confettiView: KonfettiView? = null
    private var offerButton: OfferScreenButton? = null
    /**
     * Page audio player, replaced each time a new offer finishes loading its banners and released
     * in onDestroy.
     */
    internal var mediaPlayer: MediaPlayer? = null
    /**
     * Collects each banner zip subscription so onDestroy can dispose any that are still running.
     */
    private val bannerLoads = CompositeDisposable()
    /**
     * Picks the bottom banner ratio, the plan selector layout and which banner image URLs are
     * used.
     */
    internal val isTablet = AlvoVanApplication.getApplicationInstance().resources.getBoolean(R.bool.isTablet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // init must run first, because it sets offerStage and offerId on the view model before
        // setupViews triggers loadPrices.
        FragmentOfferBinding.inflate(inflater).also { binding ->
            init(binding)
            with(binding) {
                setupViews(topBanner, bottomBanner, offerButton, confettiView)
            }
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        remoteLogger.identifyScreen("offer_screen")
    }

    /**
     * Binds click listeners and observes the view model's events.
     */
    fun init(binding: FragmentOfferBinding) {
        with(binding) {
            // Lets data-binding expressions in the layout observe LiveData with this fragment's
            // lifecycle.
            lifecycleOwner = this@OfferFragment

            offerButton.setOnClickListener {
                // The context check only gates the call, so a click on a detached fragment is
                // ignored.
                context?.also {
                    vm.tryAlvoVanClicked()
                }
            }

            privacyPolicyView.alreadyPaid.setOnClickListener {
                vm.alreadyPaidClicked()
            }

            // The dialog's first callback switches to another account; the second restores
            // purchases, but only while a context exists.
            vm.showAlreadyPaidDialog.observe(viewLifecycleOwner) {
                activity?.supportFragmentManager?.also { mgr ->
                    AlreadyPaidDialog.newInstance(
                        {
                            vm.tryAnotherAccountClicked()
                        },
                        {
                            context?.also {
                                vm.restorePurchasesClicked()
                            }
                        }
                    ).show(mgr, "dialog")
                }
            }

            vm.replaceAccount.observe(viewLifecycleOwner) {
                findNavController().safeNavigate(onboardingDirection)
            }

            privacyPolicyView.privacyPolicy.setOnClickListener {
                vm.privacyPolicyClicked()
            }

            vm.showPrivacyPolicy.observe(viewLifecycleOwner) {
                ShareUtils.openCustomTabUrl(context, ServerApiManager.TERMS_PRIVACY_URL)
            }

            vm.spinnerVisibility.observe(
                viewLifecycleOwner,
                getSpinnerObserver(spinner)
            )

            vm.completeOffer.observe(viewLifecycleOwner) {
                findNavController().safeNavigate(ttkDirection)
            }

            closeButton.setOnClickListener { vm.closeButtonClicked() }

            // A missing argument bundle gives 0. Any id that OfferStage.fromInt cannot map falls
            // back to Onboarding.
            val stageId: Int = arguments?.getInt("OFFER_STAGE") ?: 0
            vm.offerStage = OfferStage.fromInt(stageId) ?: OfferStage.Onboarding
            // Stays null when no deep-link offer page id is stored.
            vm.offerId = SharedPrefManager.getInstance().getStringOrNull("deep_link_offer_page_id")

            vm.offerPageLiveData.observe(viewLifecycleOwner) { offerPage ->

                offerButton.setText(offerPage.buttonText ?: "")

                // Two-character backslash-n sequences in the title become HTML line breaks before
                // parsing, because HTML ignores plain newlines; a null title yields empty text.
                title.text = HtmlCompat.fromHtml((offerPage.title?.replace("\\n", "<br />")) ?: "", 0)

            }

            vm.showXButtonClickedDialog.observe(viewLifecycleOwner) {
                activity?.supportFragmentManager?.also { mgr ->
                    XButtonClickedDialog.newInstance(
                        {
                            vm.remindMeLater()
                        },
                        {
                            vm.doNotShowMeAgain()
                        }
                    ).show(mgr, "dialog")
                }
            }

            // Evaluated once, after offerStage is set above. The close button shows only for
            // Onboarding, WinbackTrial and WinbackPaid and is hidden for every other stage.
            closeButton.visibility =
                    if(vm.offerStage != OfferStage.Onboarding && vm.offerStage != OfferStage.WinbackTrial && vm.offerStage != OfferStage.WinbackPaid)
                        View.GONE
                    else
                        View.VISIBLE

            // The bottom banner's ratio is 2.75 on tablets whatever the offer count. On phones it
            // is 1.266 for a single offer and 0.864 for two or more.
            vm.offerParams.observe(viewLifecycleOwner) { offerPage ->
                offerPage.offers?.also { offers ->
                    ConstraintSet().also { cs ->
                        cs.clone(parent)
                        if (isTablet) {
                            cs.setDimensionRatio(bottomBanner.id, "2.75")
                        } else {
                            if (offers.size == 1) {
                                cs.setDimensionRatio(bottomBanner.id, "1.266")
                            } else {
                                cs.setDimensionRatio(bottomBanner.id, "0.864")
                            }
                        }
                        cs.applyTo(parent)
                    }

                    // The price label is made INVISIBLE, so it keeps its space. Each offer then
                    // gets a spacer followed by a selector view. Spacers are 32dp for exactly two
                    // offers and 16dp for three or more.
                    if (offers.size > 1) {
                        priceTextLabel.visibility = View.INVISIBLE

                        val margin = if (offers.size == 2) 32.0f else 16.0f

                        val planViewSet = mutableListOf<OfferPlanSelectorView>()

                        offers.forEach { offer ->
                            val planView = OfferPlanSelectorView(requireContext()).also {
                                planViewSet.add(it)
                            }

                            val emptyView = View(context)
                            // On tablets each plan gets zero width and weight 0.3, so the plans
                            // share one row with spacers as horizontal gaps. On phones the spacer
                            // is a vertical gap instead.
                            if (isTablet) {
                                planView.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 0.3f)
                                emptyView.layoutParams =
                                    LinearLayout.LayoutParams(DisplayUtils.dp2Px(margin).toInt(), MATCH_PARENT)
                            } else {
                                emptyView.layoutParams =
                                    LinearLayout.LayoutParams(MATCH_PARENT, DisplayUtils.dp2Px(margin).toInt())
                            }

                            // If no params exist for the offer, the plan view is still added but
                            // is never set up. The synced-text lambda reads planViewSet when it is
                            // invoked, so it also sees plans added later in this loop.
                            vm.getOfferParams(offer)?.also { planParams ->

                                planView.getAllSyncedTextViews = {
                                    planViewSet.map { planView -> planView.syncedTextViews }.flatten()
                                }

                                planView.setupView(
                                    offer.showTotal(), planParams, offer.id == offerPage.preselectedOffer
                                )
                                planView.serverOffer = offer
                            }

                            offerContainer.addView(emptyView)
                            offerContainer.addView(planView)

                            // The preselected offer is matched by id. If no id matches, no plan
                            // starts selected and currentSelectedOffer is left unchanged.
                            if (offer.id == offerPage.preselectedOffer) {
                                planView.setSelected()
                                vm.currentSelectedOffer = offer
                            }

                            // Clicks on an already selected plan are ignored. Otherwise every
                            // selector in the container is unselected, the type check skips the
                            // spacers, and the clicked plan is selected.
                            planView.setOnClickListener { view ->
                                view as OfferPlanSelectorView
                                if (!view.isSelected) {
                                    offerContainer.let {
                                        for (index in 0 until it.childCount) {
                                            if (it[index] is OfferPlanSelectorView) {
                                                (it[index] as OfferPlanSelectorView).setUnselected()
                                            }
                                        }
                                        vm.currentSelectedOffer = view.serverOffer

                                        view.setSelected()

                                        // The event carries the offer count, the interval's server
                                        // name, the sku and the price joined with the currency,
                                        // for example "4.99 USD".
                                        vm.offerSelectedEvent(
                                            offers.size.toString(),
                                            offer.interval().serverName,
                                            offer.sku,
                                            "${offer.price} ${offer.currency}"
                                        )
                                    }
                                }
                            }
                        }
                    } else if (offers.size == 1) {
                        // With one offer there is no selector. The formatted title is wrapped with
                        // a dominant left-to-right heuristic, so it keeps its order inside
                        // right-to-left locales.
                        offerPage.offers?.firstOrNull()?.also { offer ->
                            vm.getOfferParams(offer)?.also { planParams ->
                                val planTitle = planParams.getFormattedTitle()
                                priceTextLabel.text = BidiFormatter.getInstance(context?.getCurrentLocale())
                                    .unicodeWrap(planTitle, TextDirectionHeuristicExt.DOMINANT_LTR)

                                // The text shrinks from the plan's textSize down to 2sp in steps of
                                // 2sp.
                                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                                    priceTextLabel, 2, planParams.textSize.toInt(), 2, TypedValue.COMPLEX_UNIT_SP
                                )
                            }
                        }
                        priceTextLabel.visibility = View.VISIBLE
                        // The single offer becomes the selection even when getOfferParams returned
                        // null.
                        vm.currentSelectedOffer = offers[0]
                    }
                }
            }

            // Tablets use topImage and bottomImage, phones use the portrait variants, and a null
            // URL becomes an empty string. The page is read once, when the offer is emitted, and
            // may be null.
            vm.currentOfferLiveData.observe(viewLifecycleOwner) { offer ->

                val page = vm.offerPageLiveData.value

                // Observable.create runs loadPicture only on subscription, so the subscribe call
                // below starts both downloads together.
                val topImg = Observable.create<Any> {
                    loadPicture(if (isTablet) offer?.topImage ?: "" else offer?.portraitTopImage ?: "", topBanner, it)
                }
                val bottomImg = Observable.create<Any> {
                    loadPicture(if (isTablet) offer?.bottomImage ?: "" else offer?.portraitBottomImage ?: "", bottomBanner, it)
                }

                // The combiner ignores both values. It serves only to fire once each banner has
                // emitted.
                Observable.zip<Any, Any, Any>(topImg, bottomImg, BiFunction { t1, t2 ->
                    return@BiFunction Any()
                })
                    .subscribe(Consumer {
                        // postValue can be called from any thread, whichever one the image library
                        // uses for its callbacks.
                        vm.spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                        page?.also {
                            page.audio?.also {
                                try {
                                    // The previous player is released before the new one is built;
                                    // any error from releasing it is discarded.
                                    mediaPlayer?.release()
                                } catch (ignore: Throwable) {
                                }
                                try {
                                    MediaPlayer().run {
                                        setDataSource(it)
                                        // Prepared off the main thread, as the audio is streamed.
                                        setOnPreparedListener { player -> player.start() }
                                        prepareAsync()
                                        // The player is stored before preparation finishes, so
                                        // onDestroy can release it even during async preparation.
                                        mediaPlayer = this
                                    }
                                } catch (e: Throwable) {
                                    // Failures from setDataSource or prepareAsync are only logged,
                                    // and the screen carries on without audio.
                                    Logger.e("OfferPage play audio", e.message)
                                }
                            }
                        }
                    }, Consumer {
                        // When either banner fails, the spinner is hidden and no audio is started.
                        vm.spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                    }).also { bannerLoads.add(it) }

                // Runs at once, without waiting for banners. The offer's own text wins if it is
                // non-empty, then the page's text, then an empty string.
                offerButton.setText((if (!TextUtils.isEmpty(offer?.buttonText)) offer?.buttonText else page?.buttonText) ?: "")
            }

            // The reason is passed to the dialog together with three actions: too expensive, try
            // first, and already paid.
            vm.showDismissOfferDialog.observe(viewLifecycleOwner) { reason ->
                activity?.supportFragmentManager?.also { mgr ->
                    DismissOfferDialog.newInstance(
                        reason,
                        { vm.tooExpensiveClicked() },
                        { vm.tryFirstClicked() },
                        { vm.alreadyPaidClicked() }
                    ).show(mgr, "dialog")
                }
            }

            vm.showScholarship.observe(viewLifecycleOwner) {
                // Reopens this fragment through the global action with the Scholarship stage id as
                // OFFER_STAGE, which init reads back.
                findNavController().safeNavigate(MainNavGraphDirections.actionGlobalOfferFragment().setOFFERSTAGE(OfferStage.Scholarship.offerStageId))
            }
        }
    }

    /**
     * Both banners get the same crop offset. The button reports confetti touches back to this
     * fragment, and loadPrices is skipped when no context is attached.
     */
    private fun setupViews(topBanner: DirectionalCropImage, bottomBanner: DirectionalCropImage, offerButton: OfferScreenButton, confettiView: KonfettiView) {
        topBanner.setOffset(0.5f, 1.0f)
        bottomBanner.setOffset(0.5f, 1.0f)
        offerButton.setConfettiListener(this)

        this.offerButton = offerButton
        this.confettiView = confettiView
        vm.loadPrices(context ?: return)
    }

    /*
     * Handlers
     */
    private fun getSpinnerObserver(spinner: CustomProgressBar): Observer<SpinnerModeParams> {
        return Observer {
            // Visible and VisibleOverlaying both show the spinner, with a string-resource title
            // only if one is given, on a transparent or white background. GoneOverlaying stops the
            // spinner but keeps the white background. Gone hides it, and any other mode is
            // ignored.
            when (it.mode) {
                SpinnerMode.Visible -> {
                    it.title?.also { title ->
                        spinner.show(getString(title))
                    } ?: spinner.show()
                    spinner.setBackgroundColor(ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.transparent))
                }
                SpinnerMode.VisibleOverlaying -> {
                    it.title?.also { title ->
                        spinner.show(getString(title))
                    } ?: spinner.show()
                    spinner.setBackgroundColor(ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.White))
                }
                SpinnerMode.GoneOverlaying -> {
                    spinner.stop()
                    spinner.setBackgroundColor(ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.White))
                }
                SpinnerMode.Gone -> {
                    spinner.hide()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Emits one item and completes on success, or errors on failure, so a zip of two calls waits
     * for both images. A URL containing ".gif" anywhere goes through Glide as an animated GIF with
     * a cross-fade; all other URLs go through Picasso with no placeholder.
     */
    internal fun loadPicture(url: String, view: ImageView, emitter: ObservableEmitter<Any>) {
        if (url.contains(".gif")) {
            Glide.with(requireContext())
                .asGif()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .addListener(object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<GifDrawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // tryOnError leaves an emitter that is already disposed untouched instead
                        // of raising an undeliverable error, for example after the other banner
                        // failed first.
                        emitter.tryOnError(e ?: Throwable())
                        // Returning false lets Glide still apply its own failure handling to the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: Target<GifDrawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false below lets Glide still display the GIF in the view.
                        emitter.onNext(Any())
                        emitter.onComplete()
                        return false
                    }
                })
                .into(view)
        } else {
            Picasso.get().load(url).noPlaceholder().into(view, object : Callback {
                override fun onSuccess() {
                    emitter.onNext(Any())
                    emitter.onComplete()
                }

                override fun onError(e: Exception?) {
                    emitter.tryOnError(e ?: Throwable())
                }

            })
        }
    }

    /**
     * x and y are relative to the offer button. Adding the button's position within its parent
     * gives confetti coordinates, so a tap at (10, 5) on a button at (100, 400) bursts at (110,
     * 405).
     */
    override fun show(x: Float, y: Float) {
        confettiView?.also { cv ->
            offerButton?.also { button ->
                NewConfetti.show(cv, button.x + x, button.y + y)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Banner loads still running end here, so none starts the page audio afterwards.
        bannerLoads.clear()
        // Release errors are discarded, since the fragment is being destroyed anyway.
        try {
            mediaPlayer?.release()
        } catch (ignore: Throwable) {
        }
    }

}
