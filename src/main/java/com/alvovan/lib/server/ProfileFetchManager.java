/*
 * Fetches the current user's profile from the server and merges it into the account held by
 * LoginManager. fetchProfile issues a GET to the profile URL and hands the text reply to
 * processProfileObject, then reports the outcome to an optional listener. processProfileObject
 * either keeps the current account or rebuilds it from the reply with Gson. It then patches
 * individual fields, reports the user to the remote logger and finally stores the permission list.
 */
package com.alvovan.lib.server;

import com.google.gson.Gson;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.DeviceDataUtils;
import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.model.Permission;
import com.alvovan.lib.repository.model.SubscriptionStatus;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.server.listeners.UpdateProfileListener;
import com.alvovan.lib.utils.JSONUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class ProfileFetchManager {

    /**
     * Resolved from Koin when the singleton is built, so Koin must be started before getInstance
     * is first called.
     */
    private RemoteLogger remoteLogger = KoinJavaComponent.get(RemoteLogger.class);

    /**
     * Singleton holder.
     */
    private static class SingletonHolder {
        /**
         * Created on the first access to SingletonHolder, which happens in getInstance.
         */
        public static final ProfileFetchManager instance = new ProfileFetchManager();
    }

    /**
     * Returns the singleton instance.
     * Thread safe getInstance().
     *
     * @return the singleton instance
     */
    public static synchronized ProfileFetchManager getInstance() {
        return SingletonHolder.instance;
    }

    public void fetchProfile(final boolean forceRefillAccount, boolean skipBadTokenCheck,
                             final UpdateProfileListener listener) {
        String url = ServerApiManager.getProfileMeApiUrl();
        // An empty map: the request carries no extra filtered fields.
        HashMap<String, String> dummyDictionaryFilteredData = new HashMap<>();
        RequestsManager.getInstance().getRequest(url, skipBadTokenCheck, dummyDictionaryFilteredData, null, new RequestListener() {

            @Override
            public void onRequestSucceed(Object response) {
                try {
                    // The success payload must be a String. Only JSONException is caught, so any
                    // other exception thrown while processing is not turned into onErrorOccurred.
                    processProfileObject((String) response, forceRefillAccount);
                    if (listener != null) {
                        // Reached even when processProfileObject returned early because there was
                        // no account and no forced refill.
                        listener.onProfileFetched();
                    }
                } catch (JSONException e) {
                    String errorMessage = e.getMessage();
                    if (listener != null) {
                        listener.onErrorOccurred(new ServerError(errorMessage));
                    }
                }
            }

            @Override
            public void onRequestError(ServerError serverError) {
                if (listener != null) {
                    listener.onErrorOccurred(serverError);
                }
            }
        });
    }


    /**
     * Keep the profile data in one object - Account.
     */
    public void processProfileObject(String response, boolean forceRefillAccount) throws JSONException {
        Account user = LoginManager.getInstance().getCurrentAccount();
        // With no account and no forced refill, nothing is parsed. A forced refill with no account
        // builds one from the reply.
        if (user == null && !forceRefillAccount) {
            return; // No user data is loaded
        }

        JSONObject jsonResponse = new JSONObject(response);
        JSONObject jsonUser = jsonResponse.getJSONObject(Keys.DATA);
        // The account is replaced by one built from the whole data object when there is none, when
        // both names are empty, when a refill is forced, or when data.registered is true. Because
        // of short-circuiting, registered is read only if the earlier tests fail, and then it must
        // exist as a boolean or the call throws. Example: an account named "Ann" with no force and
        // registered false is kept and only patched below.
        if ((user == null || (user.getFirst_name().isEmpty() && user.getLast_name().isEmpty())) || forceRefillAccount || jsonUser.getBoolean(Keys.REGISTERED)) {
            String responseData = jsonResponse.getString(Keys.DATA);
            user = new Gson().fromJson(responseData, Account.class);
            LoginManager.getInstance().setCurrentAccount(user);
        }
        // A missing open_assignments resets the count to 0, while most other optional fields below
        // keep their old value when missing or mistyped.
        try {
            user.setOpenAssignments(jsonUser.getInt("open_assignments"));
        } catch (JSONException e) {
            user.setOpenAssignments(0);
        }
        try {
            user.setPreferredAgeGroup(jsonUser.getInt("prefered_age_group"));
        } catch (JSONException e) {
        }
        try {
            user.setPreferredLanguage(jsonUser.getInt("prefered_language"));
        } catch (JSONException e) {
        }
        try {
            user.setUserType(jsonUser.getInt("user_type_id"));
        } catch (JSONException e) {
            // User type isn't updated as normal user type
            user.setUserType(-1);
        }
        try {
            user.setFirst_name(jsonUser.getString("first_name"));
        } catch (JSONException e) {
        }
        try {
            user.setLast_name(jsonUser.getString("last_name"));
        } catch (JSONException e) {
        }
        try {
            user.setChild_nickname(jsonUser.getString("child_nickname"));
        } catch (JSONException e) {
        }
        try {
            user.setYear_of_birth(jsonUser.getInt("birthyear"));
        } catch (JSONException e) {
        }
        try {
            user.setDate_of_birth(jsonUser.getString("date_of_birth"));
        } catch (JSONException e) {
        }
        try {
            user.setSubscriptionStatus(SubscriptionStatus.Companion.fromInt(jsonUser.getInt("subscription_status")));
        } catch (JSONException e) {
        }
        try {
            user.setMarketingConsent(JSONUtil.getBoolean(jsonUser, "get_marketing_consent"));
        } catch (JSONException e) {
        }
        try {
            user.setPrivacyPolicyConsent(jsonUser.getString("get_privacy_policy_consent"));
        } catch (JSONException e) {
        }
        try {
            user.setSubscribedToMarketing(jsonUser.getInt("is_subscribed_to_marketing"));
        } catch (JSONException e) {
        }
        // feed_unread and permissions are read without a guard. If either is missing, the
        // JSONException leaves the method after the setters above have already changed the
        // account, and permissions are not stored.
        user.setUnreadedFeedsCounter(jsonUser.getInt("feed_unread"));
        try {
            user.setPro(JSONUtil.getBoolean(jsonUser, "is_pro"));
        } catch (JSONException e) {
        }
        JSONArray jsonPermissions = jsonUser.getJSONArray("permissions");
        List<Permission> permissions = new ArrayList<>(jsonPermissions.length());
        for (int i = 0; i < jsonPermissions.length(); i++) {
            // Each entry must be an object with product, remaining_quantity and remaining_hours,
            // or the whole call fails.
            JSONObject jsonPermission = (JSONObject) jsonPermissions.get(i);
            String product = jsonPermission.getString("product");
            Integer quantity = jsonPermission.getInt("remaining_quantity");
            Integer hours = jsonPermission.getInt("remaining_hours");
            Permission permission = new Permission(product, quantity, hours);
            permissions.add(permission);
        }
        remoteLogger.identifyUser(
                user.getUserPk(),
                user.getUserName(),
                user.getFullName(),
                user.getEmail(),
                DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext()));
        // Permissions are replaced only after every entry has parsed and the user has been
        // identified.
        LoginManager.getInstance().setUserPermissions(permissions);
    }
}
