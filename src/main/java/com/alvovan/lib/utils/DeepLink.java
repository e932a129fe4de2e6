/*
 * Wraps a deep-link Uri and reads an action from it, mapped to DeepLinkTypeEnum, along with an id.
 * Two shapes are accepted: the app's own scheme, where the host names the action, and the web
 * host, where path segments carry it. Instances come from parse or from a Parcel and travel
 * between components as Parcelable.
 */
package com.alvovan.lib.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkTypeEnum;

/**
 * The wrapper for Deep Links data.
 */
public class DeepLink implements Parcelable {

    // HINT: URI structure is: [scheme]://[host]/path[/id]
    private Uri mUri;

    private DeepLink(String deeplinkString) {
        mUri = Uri.parse(deeplinkString);
    }

    private DeepLink(Uri uri) {
        mUri = uri;
    }

    /**
     * Reads the one-element string array written by writeToParcel; the two must stay in step.
     */
    public DeepLink(Parcel in) {
        String[] data = new String[1];

        in.readStringArray(data);
        mUri = Uri.parse(data[0]);
    }

    public static DeepLink parse(Uri deeplink) {
        return new DeepLink(deeplink);
    }

    public static DeepLink parse(String deeplink) {
        return new DeepLink(deeplink);
    }

    /**
     * The prefix that allows us to understand if this is our deeplink.
     */
    public static boolean isStartingWithPrefix(Uri deeplink) {
        if (deeplink.getPath() != null) {
            final boolean isDefaultApplication = deeplink.getPath().startsWith("/application");
            final boolean isActivitiesAlbumStore = deeplink.getPath().startsWith("/activities") &&
                    deeplink.toString().contains("albumStore");
            return isDefaultApplication || isActivitiesAlbumStore;
        } else {
            return false;
        }
    }

    public Uri getUri() {
        return mUri;
    }


    public String getType() {
        return mUri.getHost();
    }

    public DeepLinkTypeEnum getAction() {
        String actionString = "";

        if (mUri.getScheme() != null && mUri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA)) {
            actionString = mUri.getHost();
        }

        // Web form: stripping the leading slash splits "/application/album/42" into application,
        // album and 42, so the action is album. A path that fails isStartingWithPrefix keeps the
        // scheme result or stays empty.
        if (mUri.getHost() != null && mUri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST)) {
            if (isStartingWithPrefix(mUri) && mUri.getPath() != null) {
                String[] stringParts = mUri.getPath().replaceFirst("/", "").split("/");

                if (stringParts.length > 1) {
                    actionString = stringParts[1];
                }
            }
        }

        return DeepLinkTypeEnum.fromString(actionString != null ? actionString : "");
    }

    public String getId() {
        String id = "";

        if (mUri.getPath() != null && mUri.getScheme() != null) {
            String[] stringParts = mUri.getPath().replaceFirst("/", "").split("/");
            int pos = 2;
            if (mUri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA)) {
                pos = 0;
            }
            if (pos < stringParts.length) {
                id = stringParts[pos];
            }
        }

        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeStringArray(new String[]{mUri.toString()});
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DeepLink createFromParcel(Parcel parcel) {
            return new DeepLink(parcel);
        }

        @Override
        public DeepLink[] newArray(int i) {
            return new DeepLink[i];
        }
    };
}
