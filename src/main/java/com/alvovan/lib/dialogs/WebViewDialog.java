/*
 * Shows a web page in a retained full-screen dialog fragment, using the URL passed in its
 * arguments, and sizes the dialog window for phones, tablets and certain page types.
 * onCreateDialog inflates the layout and wires the close button. onCreateView configures the
 * WebView, loads the page with extra headers and installs a one-time resize hook. onStart locks
 * the activity to portrait, checks the network and sizes the window. CustomViewClient drives the
 * progress bar, the page visibility and the close button, notifies client listeners, and routes
 * link clicks through overrideUrl. Every dismiss notifies the host activity's
 * WebviewCloseListener, onStop restores the saved orientation, and onDestroyView destroys the
 * WebView.
 */
package com.alvovan.lib.dialogs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.MailTo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvovan.lib.R;
import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkSource;
import com.alvovan.lib.managers.DeepLinksManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.AcceptLanguageHeaderInterceptor;
import com.alvovan.lib.utils.AppUtils;
import com.alvovan.lib.utils.DisplayUtils;
import com.alvovan.lib.utils.LogUtils;
import com.alvovan.lib.utils.UiHelper;
import com.alvovan.lib.views.CustomProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
@SuppressLint("SetJavaScriptEnabled")
public class WebViewDialog extends ShowSafeDialogFragment {

	private static final String TAG = WebViewDialog.class.getSimpleName();
	/**
	 * Argument key; when true, the close button only notifies the close listener and leaves the
	 * dialog open.
	 */
	public static final String PREVENT_CLOSE_ON_CLICK = "prevent_close_on_click";
	public static final String WEBVIEW_DIALOG_TAG = "webviewDialog";
	public static final String URL_ADDRESS = "urlAddress";
	public static final String DISABLE_CLOSE_BUTTON = "disable_close_button";
	public static final String DISABLE_SPINNER = "DISABLE_SPINNER";
	/**
	 * Argument key; it defaults to true when absent, so the page stays invisible until it finishes
	 * loading unless the caller passes false.
	 */
	public static final String HIDE_WHEN_PAGE_NOT_READY = "HIDE_WHEN_PAGE_NOT_READY";
	private WebviewCloseListener webviewCloseListener;
	private IOnDetachListener mDetachListener;
	private ImageView mCloseButton;
	protected WebView mWebView;
	protected View mRootView;
	private CustomProgressBar mProgressBar;
	/**
	 * Holds the orientation the activity requested before onStart replaced it, so onStop can
	 * restore it; the landscape default is used only if no activity existed at onStart.
	 */
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	protected List<WebviewClientListener> mClientListeners = new ArrayList<>();
	/**
	 * Holds the full URL from ServerApiManager.getFullURL, not the raw argument; isOffer,
	 * isRegisterWebView and setWebViewScale all test substrings of this value.
	 */
	private String URL;
	private Context mContext;
	/**
	 * Current window size in pixels; onStart seeds it from the display, the scale methods rewrite
	 * it, and handleContentLoaded reuses width for offers.
	 */
	private int width;
	private int height;
	private boolean hideWhenPageIsNotReady;

	private Object mJavasciptInterface;

	public void setDetachListener(final IOnDetachListener detachListener) {
		mDetachListener = detachListener;
	}

	public WebViewDialog() {
		super();
	}

	/**
	 * Called from onDestroy; afterwards the field is null, and a repeated call returns at the null
	 * check.
	 */
	public void removeAllClientListeners() {
		if (mClientListeners == null) {
			return;
		}
		for (final Iterator<WebviewClientListener> iterator = mClientListeners.iterator(); iterator.hasNext(); ) {
			iterator.next();
			iterator.remove();
		}
		mClientListeners = null;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The tablet check here uses DisplayUtils, while onStart and the scale code read the
		// R.bool.isTablet resource.
		if (DisplayUtils.isTablet()) {
			setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		} else {
			setStyle(STYLE_NORMAL, R.style.DialogMobileFullscreen);
		}

		// Keeps the fragment instance across configuration changes; onDestroyView pairs with this
		// by clearing the dismiss message.
		setRetainInstance(true);

	}

	public boolean isSpinnerDisabled() {
		return getArguments() != null && getArguments().getBoolean(DISABLE_SPINNER);
	}

	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		try {
			// The host activity must implement WebviewCloseListener; if it doesn't, the cast fails
			// and is logged, and mContext also stays null, so no close callback or error toast
			// happens.
			webviewCloseListener = (WebviewCloseListener) context;
			mContext = context;
		} catch (ClassCastException e) {
			Log.e(TAG, "onAttach: Not implemented WebviewCloseListener", e);
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		final FrameLayout contentView = new FrameLayout(getActivity());

		builder.setView(contentView);

		// Inflating into contentView attaches the layout to it, and the returned root is
		// contentView, where the child views are looked up.
		mRootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_webview, contentView);

		mCloseButton = mRootView.findViewById(R.id.close_webview_dialog);
		mWebView = mRootView.findViewById(R.id.webview);
		mProgressBar = mRootView.findViewById(R.id.dialogWebviewProgressBar);
		mCloseButton.setOnClickListener(view -> handleCloseButtonClick());
		return builder.create();
	}

	private void handleCloseButtonClick() {
		// Assumes arguments were set.
		if (getArguments().getBoolean(PREVENT_CLOSE_ON_CLICK)) {
			notifyCloseListener();
		} else {
			cleanDismiss();
		}
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		setFullscreen();
		super.onCancel(dialog);
	}

	private void hideProgressBar() {
		if (mProgressBar != null) {
			mProgressBar.hide();
		}
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)

	{
		// The WebView is configured before loadUrl so its clients and settings apply to the first
		// load; URL is resolved afterwards because setWebViewScale reads it.
		initWebView(mWebView);
		Map<String, String> extraHeaders = RequestsManager.getInstance().getExtraHeaders();
		// putAll lets the Accept-Language headers replace any same-named header from
		// RequestsManager.
		extraHeaders.putAll(AcceptLanguageHeaderInterceptor.getHeaders());
		mWebView.loadUrl(getArguments().getString(URL_ADDRESS), extraHeaders);
		if (null != mJavasciptInterface) {
			mWebView.addJavascriptInterface(mJavasciptInterface, "Android");
		}
		URL = getArguments().getString(URL_ADDRESS);
		hideWhenPageIsNotReady = getArguments().getBoolean(HIDE_WHEN_PAGE_NOT_READY, true);
		URL = ServerApiManager.getFullURL(URL,null);
		setWebViewScale();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Saves the current orientation before forcing sensor portrait; onStop puts it back.
		if (getActivity() != null) {
			orientation = getActivity().getRequestedOrientation();
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		final ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a network this shows a toast and removes the fragment, but the rest of the
		// method still runs.
		if (!AppUtils.isNetworkAvailable(cm)) {
			Toast.makeText(getActivity(), getActivity().getString(R.string.network_is_not_available_message), Toast.LENGTH_LONG).show();
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}

		// On phones the dialog window takes the activity's system UI visibility flags and becomes
		// focusable.
		if (!getResources().getBoolean(R.bool.isTablet)) {
			getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
			getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

		// Uses a hardware layer on API 19 and later, and a software layer below that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		if (getDialog() == null) {
			LogUtils.loge("NO dialog at all");
			return;
		}
		// Get screen size in pixels
		Point size = DisplayUtils.getDisplaySize(getActivity());
		width = size.x;
		height = size.y;
		Log.d(TAG, "WebViewDialog Device display is " + width + ":" + height);
		if (!getResources().getBoolean(R.bool.isTablet)) {
			setMobileScale();
		} else {
			setTabletScale();
		}
	}

	@Override
	public void onStop() {
		if (getActivity() != null) {
			getActivity().setRequestedOrientation(orientation);
		}
		super.onStop();
	}

	private void setTabletScale() {
		LogUtils.log("in " + URL);
		final Dialog dialog = getDialog();
		Point displaySize = DisplayUtils.getDisplaySize(getActivity());
		// Registration pages get a 637x583 box scaled to the display by DisplayUtils.scaleToFit
		// with factor 1.2; the keyboard is hidden first.
		if (isRegisterWebView(URL)) {
			LogUtils.log("in 001");
			UiHelper.hideKeyboard(getActivity());
			Point layoutSize = DisplayUtils.scaleToFit(637, 583, displaySize, 1.2f);
			dialog.getWindow().setLayout(layoutSize.x, layoutSize.y);
		} else {
			if (!isScreenLarge()) {
				LogUtils.log("in 1");
				if (isOffer()) {
					LogUtils.log("in 2");
                    // Offers on non-large tablets: in portrait, a width over 1280 is clamped to
                    // 1280x2272; in landscape the width becomes 1.25 times the height, e.g. 800
                    // high gives 1000 wide.
                    if (width < height) {
                        if (width > 1280) {
                            width = 1280;
                            height = 2272;
                        }
                    } else {
                        width = (int) (height * 1.25);
                    }
                    Log.d(TAG, "Webview changed to " + width + ":" + height);
                }
                dialog.getWindow().setLayout(width, height);
            } else {
                LogUtils.log("in 5");
                // Large screens: offers use the same 1.25 ratio, and other pages use the fixed
                // resource size.
                if (isOffer()) {
                    LogUtils.log("in 6");
					width = (int) (height * 1.25);
                } else {
					Point dimensions = calculateLargeScreenDimensions();
					width = dimensions.x;
					height = dimensions.y;
                }
                getDialog().getWindow().setLayout(width, height);
            }
        }
    }

    /**
     * Converts the dp integer resources to pixels, rounding half up: 333 dp at density 1.5 gives
     * (int)(499.5 + 0.5) = 500.
     */
    protected Point calculateLargeScreenDimensions() {
        int postWidth = getResources().getInteger(R.integer.webview_dialog_width);
        int postHeight = getResources().getInteger(R.integer.webview_dialog_height);
        float scale = getResources().getDisplayMetrics().density;
        Point result = new Point();
        result.set((int) (postWidth * scale + 0.5f), (int) (postHeight * scale + 0.5f));
        return result;
	}

	/**
	 * Needs no trailing slash, unlike the "community/register/" check in setWebViewScale.
	 */
	private boolean isRegisterWebView(String url) {
		return url.contains("community/register");
	}

	private void setMobileScale() {
		LogUtils.log("in " + URL);
		final Dialog dialog = getDialog();
		Point displaySize = DisplayUtils.getDisplaySize(getActivity());

		// Uses the short side as width and the long side plus 50 as height, e.g. a 1920x1080
		// display gives 1080x1970; the final setLayout makes the window match its parent.
		if (displaySize.x > displaySize.y) {
			width = displaySize.y;
			height = displaySize.x + 50;
		} else {
			width = displaySize.x;
			height = displaySize.y + 50;
		}

		dialog.getWindow().setBackgroundDrawable(null);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().getAttributes().width = width;
		dialog.getWindow().getAttributes().height = height;

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void cleanDismiss() {
		dismiss();
	}

	@Override
	public void onDismiss(final DialogInterface dialog) {
		// Runs on every dismiss, including cleanDismiss from the close button.
		notifyCloseListener();
		setFullscreen();
		super.onDismiss(dialog);
	}

	private void notifyCloseListener() {
		if (webviewCloseListener != null) {
			webviewCloseListener.onClose();
		}
	}

	@Override
	public void onDestroy() {
		setFullscreen();
		removeAllClientListeners();
		super.onDestroy();
	}

	private void setFullscreen() {
		UiHelper.hideNavigationBarAndEnableFullscreen(getActivity());
	}

	public boolean isScreenLarge() {
		// Masks the size bits out of screenLayout; only LARGE and XLARGE count as large.
		final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	@SuppressWarnings("StringOperationCanBeSimplified")
	protected void initWebView(WebView webView) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Overview mode with a wide viewport zooms the page out to fit the view width.
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new CustomViewClient());
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		String appCachePath = getActivity().getCacheDir().getAbsolutePath();
		webView.getSettings().setAppCachePath(appCachePath);
		// Sets the app cache limit to 8 MB (8 x 1048576 bytes) in the app's cache directory.
		webView.getSettings().setAppCacheMaxSize(8 * 1048576);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.addJavascriptInterface(null, "Android");
		webView.setWebChromeClient(new WebChromeClient() {
			
			@Override
            public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
				 // Sends page console output to logcat; returning true marks the message as
				 // handled.
				 Log.d("Market WebView ", consoleMessage.message() + " -- From line "
                         + consoleMessage.lineNumber() + " of "
                         + consoleMessage.sourceId());
				 return true;
            }

			@Override
			public void onReachedMaxAppCacheSize(final long spaceNeeded, final long totalUsedQuota, final WebStorage.QuotaUpdater quotaUpdater) {
				// increase 2X
                quotaUpdater.updateQuota(spaceNeeded * 2);

			}
		});
	}

	private void showCloseButton() {
		// Missing arguments leave the button visible; it is called on each page finish.
		final boolean disableCloseBtnArg = getArguments() != null && getArguments().getBoolean(DISABLE_CLOSE_BUTTON);
		final int visibilityFlag = disableCloseBtnArg ? View.GONE : View.VISIBLE;
		mCloseButton.setVisibility(visibilityFlag);
	}


	/**
	 * Returns true when the URL is handled here, so the WebView doesn't load it. mailto links
	 * start an ACTION_SEND email intent and reload the current page. Share-scheme links load
	 * normally. Links that DeepLinksManager handles can be claimed by a subclass through
	 * handleDeepLink; otherwise they dismiss the dialog unless isNonDeepLink says they are not
	 * deep links.
	 */
	protected boolean overrideUrl(final WebView view, final String url) {
		LogUtils.log("override in " + url);
		if (url.startsWith("mailto:")) {
			startActivity(newEmailIntent(MailTo.parse(url)));
			view.reload();
			return true;
		}
		if (url.startsWith(Params.DEEP_LINK_SCHEMA + "://share")) {
			return false;
		}
		final DeepLinksManager instance = DeepLinksManager.getInstance();
		boolean handle = instance.handleLink(getActivity(), url, DeepLinkSource.INTERNAL);
		if (handle) {
			if (handleDeepLink(url)) return true;
			if (!instance.isNonDeepLink(url)) {
				cleanDismiss();
			}
			return true;
		}
		return false;
	}

	private void showProgressBar() {
		// The DISABLE_SPINNER argument suppresses the spinner.
		if (!isSpinnerDisabled()) {
			mProgressBar.show();
		}
	}

	private void setWebViewScale() {
		// Applies only to offer, assign/, community/register/ and account/recover URLs.
		if (null != URL && null != mWebView && (isOffer() || URL.contains("assign/")
				|| URL.contains("community/register/") || URL.contains("account/recover"))) {
			mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					// Waits until the WebView has a measured height, resizes the window once, then
					// removes itself; returning false skips each draw pass while it is still
					// attached.
					if (mWebView.getMeasuredHeight() != 0) {
						handleContentLoaded();
						mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
					}
					return false;
				}
			});
		}
	}

	private void handleContentLoaded() {
		if (getDialog() == null) return;
		// Offers keep the computed width, wrap content in height on tablets and match the parent
		// on phones; other pages wrap both dimensions through the overridable setNewWebviewLayout.
		if (isOffer()) {
			getDialog().getWindow().setLayout(width, getResources().getBoolean(R.bool.isTablet)? WindowManager.LayoutParams.WRAP_CONTENT: WindowManager.LayoutParams.MATCH_PARENT);
		} else {
			setNewWebviewLayout();
		}
		mWebView.requestLayout();
	}

	protected void setNewWebviewLayout() {
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	private Intent newEmailIntent(MailTo mailTo) {
		// Falls back to the support subject resource when the link has no subject; CC is added
		// only when present.
		final String subject = !TextUtils.isEmpty(mailTo.getSubject()) ? mailTo.getSubject() : getString(R.string.support_mail_subject);
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
		intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		if (!TextUtils.isEmpty(mailTo.getCc())) {
			intent.putExtra(Intent.EXTRA_CC, new String[]{mailTo.getCc()}); // Copy field
		}
		// The message/rfc822 type limits targets to apps that accept email messages.
		intent.setType("message/rfc822");
		return intent;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The detach listener fires once and is then cleared.
		if (mDetachListener != null) {
			mDetachListener.onDetached();
			mDetachListener = null;
		}
	}

	@Override
	public void onDestroyView() {
        // Clears the cache and destroys the WebView; nulling the field is what the page-start and
        // page-finish callbacks check against.
        if (mWebView != null) {
			mWebView.clearCache(true);
			mWebView.destroy();
			mWebView = null;
		}
		Dialog dialog = getDialog();
		// For a retained instance, clearing the dismiss message stops the dialog from being
		// dismissed when only the view is torn down.
		if (dialog != null && getRetainInstance()) {
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}

	public boolean isOffer() {
        return isOffer(URL);
    }

	/**
	 * Hook for subclasses; returning true stops overrideUrl before it can dismiss the dialog.
	 */
	protected boolean handleDeepLink(final String url) {
		return false;
	}

	private class CustomViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return overrideUrl(view, url);
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			// Shows the page that onPageStarted may have hidden, hides the spinner, applies the
			// close-button argument and notifies each client listener.
			if (mWebView != null) {
				mWebView.setVisibility(View.VISIBLE);
			}
			hideProgressBar();
			showCloseButton();

			for (final WebviewClientListener webviewClientListener : mClientListeners) {
				webviewClientListener.onPageFinished();
			}
		}

		@SuppressWarnings({"StringOperationCanBeSimplified", "UnusedParameters"})
		@Override
		public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
			// Replaces the page with a static error message and shows a short toast when a context
			// is known.
			mWebView.loadData("<html><body>Could not connect to the server.</body></html>", "text/html", null);
			Log.e(TAG, "failingUrl: " + failingUrl);
			if (null != mContext) {
				Toast.makeText(mContext, mContext.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
			}
		}


		@Override
		public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
			// For main-frame requests the newer callback reuses the older handler, so both paths
			// show the same error page and toast.
			if (request.isForMainFrame()) {
				onReceivedError(view, 0, "", "");
			}
		}

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
			if (mWebView == null) {
                return;
            }
            // Keeps the page invisible until onPageFinished shows it again.
            if (hideWhenPageIsNotReady) {
                mWebView.setVisibility(View.INVISIBLE);
            }
			// Any exception from the progress bar is logged so listeners are still notified.
			try {
				showProgressBar();
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}

			for (final WebviewClientListener webviewClientListener : mClientListeners) {
				webviewClientListener.onPageStarted();
			}
		}

		@Override
		public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
			Log.d(TAG, "onReceivedSslError " + error.toString());
			// SSL errors always cancel the load; the page never proceeds.
			handler.cancel();
		}
	}

	/**
	 * A plain substring test, so any URL containing the path counts as an offer.
	 */
	public boolean isOffer(String url) {
		return url.contains("store/offer");
	}

	/**
	 * Implemented by the host activity and obtained by the cast in onAttach.
	 */
	public interface WebviewCloseListener {
		void onClose();
	}

	/**
	 * Listeners in mClientListeners are called in list order on each page start and finish.
	 */
	public interface WebviewClientListener {
		void onPageStarted();

		void onPageFinished();
	}
}
