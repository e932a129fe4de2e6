/*
 * Builds and launches Android intents for sharing a game, sharing the app, and opening links. Game
 * sharing runs shareGame → shareGameIntent, which shows a ShareGameDialog; the dialog's callback
 * runs showShareDialogWithGame → shareIt, which opens a system chooser with a plain-text message.
 * App sharing runs handleShare → showSystemShareDialogForShareAlvoVan, which sends either the
 * caller's text or a default built from HTML. Before starting UI, most steps call
 * isActivityInactive, which stops the work only when the context is a BaseActivity that reports
 * itself not active.
 */
package com.alvovan.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.FragmentActivity;

import com.alvovan.lib.R;
import com.alvovan.lib.activities.BaseActivity;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.dialogs.ShareGameDialog;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.entities.AlbumStore;

import java.text.MessageFormat;

public class ShareUtils {

    /**
     * Extra key under which both share intents carry the album store's primary key as a string.
     */
    public static final String ALBUM_STORE_PK = "album_store_pk";

    public static void shareGame(Context context, AlbumStore albumStore) {
        if (isActivityInactive(context)) return;
        shareGameIntent(context, albumStore);
    }

    private static void shareGameIntent(Context context, AlbumStore albumStore) {

        if (isActivityInactive(context)) return;

        // The dialog callback checks the activity state again before sharing, because it can run
        // after the activity has stopped being active. The context must be a FragmentActivity,
        // since it is cast to get its fragment manager.
        ShareGameDialog shareGameDialog = new ShareGameDialog(() -> showShareDialogWithGame(context,albumStore), false);

        // The dialog is shown only while the activity is not finishing; otherwise the call ends
        // without any effect.
        if (((Activity) context).isFinishing())
        {
            // The activity has already been closed
        }
        else {
            shareGameDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "Share");
        }

    }

    private static void showShareDialogWithGame(Context context,AlbumStore albumStore) {
        if (isActivityInactive(context)) return;
        shareIt(context,albumStore);
    }

    private static void shareIt(Context context,AlbumStore albumStore ) {

        if (isActivityInactive(context)) return;

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        shareIntent.setType("text/plain");

        String gameName = albumStore.getGameName();
        String albumStorePk = String.valueOf(albumStore.getAlbumStorePk());

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.check_out_this_game) + " - " + gameName);
        shareIntent.putExtra(ALBUM_STORE_PK, albumStorePk);

        // In the pattern, {1} is the album description and {0} is the link built from
        // concatBaseUrl("activities/") plus the album hash. For example, description "Fun quiz"
        // with hash "ab12" gives a newline, "Fun quiz", a blank line, then that link.
        Object[] args = new Object[3];
        args[0] =ServerApiManager.concatBaseUrl("activities/")+ albumStore.getAlbum().getFields().getHash();
        args[1] = albumStore.getAlbum().getFields().getDescription();
        args[2] = ServerApiManager.getServerApiBaseUrl();
        String message = "\n{1}\n\n{0}";
        MessageFormat formatter = new MessageFormat(message);
        String resultMessage = formatter.format(args);

        shareIntent.putExtra(Intent.EXTRA_TEXT, resultMessage);

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_game)));

    }

    public static String getMessageForShareAlvoVanBySms(Context context){
        return context.getString(R.string.share_app_subject) + "\n" + context.getString(R.string.share_app_link);
    }

    public static void handleShare(Context context, String msgText) {
        showSystemShareDialogForShareAlvoVan(context, msgText);
    }
    /**
     * Returns the text after the last "=": "open?store=42" gives "42". Text with no "=" comes back
     * whole, and because split drops trailing empty pieces, "pk=" gives "pk".
     */
    private static String parseUriToStorePk(String originalString){
        String[] splitStr = originalString.split("=");
        return splitStr[splitStr.length -1];
    }

    private static void showSystemShareDialogForShareAlvoVan(Context context, String msgText) {
        CharSequence msg = msgText;
        // The store key is parsed before the activity check, and it is attached even when msgText
        // holds no "=".
        String storePk = parseUriToStorePk(msgText);
        if (isActivityInactive(context)) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/html");
        shareIntent.putExtra(ALBUM_STORE_PK, storePk);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_app_subject));
        String link = "\"" + AlvoVanApplication.HTTPS_PREFIX + AlvoVanApplication.DEEP_LINK_HTTP_HOST + context.getString(R.string.share_app_text_extra_link) + "\"";
        String _html = context.getString(R.string.share_app_text) + link;

        // An empty msgText selects the default HTML text converted to a Spanned; any other text is
        // sent unchanged. msgText must not be null, because equals is called on it.
        shareIntent.putExtra(Intent.EXTRA_TEXT, msgText.equals("") ? fromHtml(_html) : msg);

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.Share) + " " + context.getString(R.string.alvovan)));
    }

    /**
     * From API 24 up, the legacy-mode flag parses the same way as the one-argument call used on
     * older versions.
     */
    private static Spanned fromHtml(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(str);
        }
    }

    /**
     * startActivity throws ActivityNotFoundException when no installed app can view the URI.
     */
    public static void openExternalUrl(Context context, String uriStr) {
        if (isActivityInactive(context)) return;
        Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse(uriStr));
        context.startActivity(sendIntent);
    }


    /**
     * Runs without an activity check. The headers bundle is attached even when empty, so the token
     * header is present only when an account is signed in.
     */
    public static void openCustomTabUrl(Context context, String selectedUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        Bundle headers = new Bundle();
        if (LoginManager.getInstance() != null && LoginManager.getInstance().getCurrentAccount() != null) {
            headers.putString("TINYTOKEN", LoginManager.getInstance().getCurrentAccount().getToken());
        }
        customTabsIntent.intent.putExtra("com.android.browser.headers", headers);
        customTabsIntent.launchUrl(context, Uri.parse(selectedUrl));
    }


    /**
     * True only for a BaseActivity whose isActive() is false; every other context, including
     * non-activity ones, is treated as active.
     */
    private static boolean isActivityInactive(Context context) {
        return context instanceof BaseActivity && isActivityInactive((BaseActivity) context);
    }

    private static boolean isActivityInactive(Activity activity) {
        return activity instanceof BaseActivity && !((BaseActivity) activity).isActive();
    }
}
