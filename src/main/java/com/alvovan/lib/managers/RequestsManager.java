/*
 * Wraps the app's account and data HTTP calls (login, logout, Facebook connect, registration,
 * profile, age and language preferences, email lookup, score and purchase reports) in one
 * singleton that builds form parameters and hands them to the Retrofit GET and POST request
 * classes. Most calls add the device id and, where relevant, the push registration id and a
 * pending child nickname before sending. Each method wraps the caller's listener in an anonymous
 * RequestListener that parses the JSON reply, updates LoginManager state, and turns server failure
 * codes into localized messages. The shared state lives in LoginManager, SharedPrefManager,
 * PushManager and AgeLanguageUtils; init must be called before getInstance returns a non-null
 * instance.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.CountryCodeRetrieverKt;
import com.alvovan.lib.common.DeviceDataUtils;
import com.alvovan.lib.listeners.EmailLookupListener;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.listeners.QuickRegisterListener;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.common.AlvoVanRetrofitGetRequest;
import com.alvovan.lib.server.common.AlvoVanRetrofitPostRequest;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.AgeLanguageUtils;
import com.alvovan.lib.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton with no fields of its own; every call reads shared state from other managers at the
 * moment it runs.
 */
public class RequestsManager {

    private static RequestsManager msInstance = null;

    private RequestsManager() {
    }

    /**
     * Always resolves the application context, so the manager holds no Activity reference and can
     * be used from any screen.
     */
    private Context getContext() {
        return AlvoVanApplication.getAppContext();
    }

    public static RequestsManager init() {
        if (msInstance == null) {
            msInstance = new RequestsManager();
        }

        return msInstance;
    }

    /**
     * Returns null until init has run once, unlike SharedPrefManager.getInstance, which
     * initializes lazily.
     */
    public static RequestsManager getInstance() {
        return msInstance;
    }

    /**
     * A null qrToken selects the username and password login endpoint; a non-null one selects QR
     * login, which sends only the token and ignores username and password.
     */
    public void login(String username, String password, String qrToken, final LoginListener loginListener) {
        //check network
        if (!isConnectedToInternet()) {
            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.no_internet_connection)));
            return;
        }
        String urlApi = null;
        if (qrToken == null) {
            urlApi = ServerApiManager.getLoginApiUrl();
        } else {
            urlApi = ServerApiManager.getQRLoginApiUrl();
        }
        HashMap<String, String> params = new HashMap<>();
        if (qrToken == null) {
            params.put("auth", username);
            params.put("password", password);
        } else {
            params.put("qrtoken", qrToken);
        }
        // dev_id is always sent; reg_id is added only when PushManager has a non-empty
        // registration id, so a device without push still logs in.
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));

        String regId = PushManager.getInstance().getGcmRegistrationId();
        if (!TextUtils.isEmpty(regId))
            params.put("reg_id", PushManager.getInstance().getGcmRegistrationId());

        postRequest(urlApi, params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                String stringData = (String) data;
                try {
                    JSONObject jsonObj = new JSONObject(stringData);

                    // The account is expected as a nested JSON object under the "data" key; Gson
                    // maps it onto Account.
                    String str = jsonObj.getString("data");

                    Gson gson = new Gson();

                    Account account = gson.fromJson(str, Account.class);

                    // The account is stored and LOGGED_IN is broadcast before the caller hears of
                    // success, so the caller's callback already sees the new current account. The
                    // caller receives the full raw response string, not the account.
                    LoginManager.getInstance().setCurrentAccount(account);
                    // notify login status change
                    LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_IN);

                    loginListener.onRequestSucceed(data);
                } catch (Exception e) {
                    loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.something_went_wrong)));
                }
            }

            @Override
            public void onRequestError(final ServerError error) {
                try {
                    // The error message itself must be JSON whose "data" holds a numeric reason
                    // code; getString also accepts a JSON number. For example, {"data":"1"} parses
                    // to 1 and yields the incorrect-password message.
                    JSONObject jsonObj = new JSONObject(error.getMessage());
                    String str = jsonObj.getString("data");
                    int reasonCode = Integer.parseInt(str);

                    switch (reasonCode) {
                        case 0:
                            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.incorrect_email_username)));
                            break;
                        case 1:
                            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.the_password_you_entered_is_incorrect_please_try_again)));
                            break;
                        case 3:
                            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.reasonFacebookRegisteredUser)));
                            break;
                        case 4:
                            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.reasonAccountNotActivated)));
                            break;
                        // Code 2 shares the generic message with every unlisted code, such as 7.
                        case 2:
                        default:
                            loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.something_went_wrong)));
                    }

                } catch (Exception e) {
                    loginListener.onRequestError(new ServerError(getContext().getResources().getString(R.string.something_went_wrong)));
                }
            }

        });
    }

    /**
     * GET to the logout endpoint with no query parameters or custom headers and the bad-token
     * check enabled.
     */
    void logoutRequest(final RequestListener requestListener) {
        getRequest(ServerApiManager.getFullURL(ServerApiManager.concatBaseUrl("community/api/logout/"), null), false, new HashMap<String, String>(), null, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                if (requestListener != null)
                    requestListener.onRequestSucceed(data);
                // LOGGED_OUT is broadcast whether the server call succeeds or fails, so local
                // listeners move to the logged-out state even when the server cannot be reached.
                LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_OUT);
            }

            @Override
            public void onRequestError(ServerError error) {
                if (requestListener != null)
                    requestListener.onRequestSucceed(error);
                LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_OUT);
            }
        });
    }

    /**
     * Adds entries to the caller's params map in place, so the map must be mutable and non-null.
     */
    void facebookConnectRequest(HashMap<String, String> params, final RequestListener requestListener) {
        //add nickname (kid_nickname) if one was entered
        if (!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname()))
            params.put("kid_nickname", AgeLanguageUtils.getChildNickname());
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        String regId = PushManager.getInstance().getGcmRegistrationId();
        if (!TextUtils.isEmpty(regId))
            params.put("reg_id", PushManager.getInstance().getGcmRegistrationId());
        postRequest(ServerApiManager.getFullURL(ServerApiManager.concatBaseUrl("community/api/facebook_connect/"), null), params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                //remove the child nickname after "using it"
                AgeLanguageUtils.clearChildNickname();
                String stringData = (String) data;
                try {
                    JSONObject jsonObj = new JSONObject(stringData);
                    String str = jsonObj.getString("data");
                    Account acc = new Gson().fromJson(str, Account.class);
                    LoginManager.getInstance().setCurrentAccount(acc);
                    // notify login status change
                    LoginManager.getInstance().notifyListeners(LoginManager.LoginStatusEnum.LOGGED_IN);
                    // Unlike login, the caller receives only the "data" JSON string, not the full
                    // response.
                    requestListener.onRequestSucceed(str);
                } catch (JSONException e) {
                    requestListener.onRequestError(new ServerError(e.getMessage()));
                }
            }

            @Override
            public void onRequestError(ServerError error) {
                requestListener.onRequestError(error);
            }
        });
    }

    /**
     * Puts dev_id into the caller's map, overwriting any dev_id already there, then forwards both
     * callbacks unchanged.
     */
    public void PostGameResults(String url, HashMap<String, String> params, final RequestListener listener) {
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        postRequest(url,params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                listener.onRequestSucceed(data);
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onRequestError(error);
            }
        });
    }

    /**
     * Same pattern as PostGameResults: the caller's map is mutated with dev_id and the callbacks
     * pass straight through.
     */
    public void reportPurchaseInfo(String url, HashMap<String, String> params, final RequestListener listener) {
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        postRequest(url, params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                listener.onRequestSucceed(data);
            }

            @Override
            public void onRequestError(ServerError error) {
                listener.onRequestError(error);
            }
        });
    }

    /**
     * Execute GET REQUEST
     *
     * @param url               GET_REQUEST_URL
     * @param skipBadTokenCheck IF TRUE NO BAD TOKEN CHECK
     * @param getParams         GET_QUERY_PARAMS
     * @param headers           CUSTOM_HEADERS
     * @param requestListener   LISTENER_TO_CALLBACK
     */
    public void getRequest(String url,
                                  boolean skipBadTokenCheck,
                                  HashMap<String, String> getParams,
                                  HashMap<String, String> headers,
                                  final RequestListener requestListener) {
           // The constructor takes headers before query parameters, the reverse of this method's
           // parameter order. The object is not kept, so the listener is the only way results come
           // back.
           new AlvoVanRetrofitGetRequest(url,    skipBadTokenCheck,  headers,  getParams, requestListener);
        }

    public boolean isConnectedToInternet() {
        // A missing ConnectivityManager or no active network both give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = null;
        if (connectivityManager != null)
            ni = connectivityManager.getActiveNetworkInfo();

        return ni != null && ni.isConnectedOrConnecting();
    }

    /**
     * Builds a new header map on every call, so changes to the account or cookies take effect on
     * the next request.
     */
    public Map<String, String> getExtraHeaders() {

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("COUNTRY_CODE", CountryCodeRetrieverKt.getCountryCode());

        // If LoginManager or its current account is absent, a fixed guest token is sent so the
        // header is always present.
        if (!headers.containsKey("TINYTOKEN")) {
            if (LoginManager.getInstance() != null && LoginManager.getInstance().getCurrentAccount() != null) {
                headers.put("TINYTOKEN", LoginManager.getInstance().getCurrentAccount().getToken());
            } else {
                headers.put("TINYTOKEN", "GUEST_TOKEN_PLACEHOLDER");
            }
        }
        // TINYDEVICEID is omitted when the device id is empty.
        if (!TextUtils.isEmpty(DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext())))
            headers.put("TINYDEVICEID", DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext()));

        // Cookie carries only the stored sessionid, formatted as "sessionid=value; ", or an empty
        // string if none is stored. Calling SharedPrefManager.getInstance initializes that manager
        // if needed.
        headers.put("Cookie", SharedPrefManager.getInstance().getCookiesString());

        return headers;
    }

    private void postRequest(final String url, final HashMap<String, String> bodyParams,
                             final RequestListener listener) {
        // Sends the map as form fields; the String overload below sends a prebuilt body and passes
        // true where this one passes false.
        new AlvoVanRetrofitPostRequest(url, false, null, bodyParams, listener);
    }

    private void postRequest(final String url, final String bodyParams, final RequestListener listener) {
        new AlvoVanRetrofitPostRequest(url, true, null, bodyParams, listener);
    }

    public void postToSlack(final JSONObject bodyList) {
        // An empty channel setting turns Slack posting off entirely.
        if (AlvoVanApplication.SLACK_DEBUG_CHANNEL.isEmpty())
            return;
        // The JSON is serialized to one string body, and replies are discarded through the no-op
        // listener.
        postRequest(AlvoVanApplication.SLACK_DEBUG_CHANNEL, bodyList.toString(), getEmptyListener());
    }

    /**
     * Flattens a JSON object into String values: nested arrays and objects are first converted to
     * List and Map, then stringified. For example, {"a":[1,{"b":2}]} gives "a" -> "[1, {b=2}]". A
     * null or JSON-null input yields an empty map.
     */
    private static HashMap<String, String> toMap(JSONObject object) throws JSONException {
        if (object == null || object == JSONObject.NULL)
            return new HashMap<>();

        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);

            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }

            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, String.valueOf(value));
        }
        return map;
    }

    /**
     * Recursively converts each element, keeping scalars as they are, so nested structures become
     * List and HashMap values for toMap to stringify.
     */
    private static List<Object> toList (JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * listener that ignores both success and error callbacks
     *
     * @return
     */
    private RequestListener getEmptyListener() {
        return new RequestListener() {
            @Override
            public void onRequestError(ServerError error) {
            }

            @Override
            public void onRequestSucceed(Object data) {
            }
        };
    }


    public void emailLookup(String email, final EmailLookupListener listener) {
        String url = null;
        try {
            // The email is URL-encoded as UTF-8 into the auth query parameter, so characters such
            // as '+' or '@' survive; an encoding failure only prints a stack trace and no callback
            // fires.
            url = ServerApiManager.getEmailLookupUrl() + "?auth=" + URLEncoder.encode(email, "utf-8");
            getRequest(url, false, new HashMap<>(), null, new RequestListener() {
                @Override
                public void onRequestSucceed(Object data) {
                    if(!(data instanceof String)) {
                        listener.onError("No data returned");
                        return;
                    }

                    try {
                        JSONObject jsonObject = new JSONObject((String) data);
                        LogUtils.log("returned "+jsonObject.toString());
                        // -1 is the "no user" value: it remains when "data" is missing or not an
                        // int, and it is also what the not-found error path reports.
                        int userId = -1;
                        try {
                            userId = jsonObject.getInt("data");
                        } catch (JSONException e) {
                        }
                        listener.onUserSearch(userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onError("Wrong format " + e.getMessage());
                    }
                }

                @Override
                public void onRequestError(ServerError error) {
                    String message = error.getMessage();
                    // A server error whose message contains "not found" in any case, for example
                    // "User Not Found", is treated as a normal empty search result rather than an
                    // error; a null message goes to onError.
                    if(message != null && message.toLowerCase().contains("not found"))
                        listener.onUserSearch(-1);
                    else
                        listener.onError(message);
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without calling the listener when there is no current account.
     */
    public void updateUserProfile(boolean userTypeChanged, final RequestListener requestListener) {
        Account account = LoginManager.getInstance().getCurrentAccount();
        if(account == null)
            return;
        // Params are built, including any kid_nickname, before the nickname is cleared below, so
        // the nickname is still sent with a user-type change.
        HashMap<String, String> params = getAgeLanguageParams();

        // Update user type:
        if(userTypeChanged) {
            params.put("user_type_id", String.valueOf(account.getUserType()));
            AgeLanguageUtils.clearChildNickname();
        }

        // Background call to update settings
        userPreferencesApiRequest( params, requestListener);
    }

    /**
     * Zero means "not chosen" for age group and language, so those fields are omitted. For
     * example, age group 3 with language 0 sends dev_id and age_group_id "3" only.
     */
    private HashMap<String, String> getAgeLanguageParams() {
        Account account = LoginManager.getInstance().getCurrentAccount();
        HashMap<String, String> params = new HashMap<>();
        params.put("dev_id", DeviceDataUtils.getDeviceUniqueIdentifier(getContext()));
        if (account != null) {
            if (account.getPreferredAgeGroup() != 0) {
                params.put("age_group_id", String.valueOf(account.getPreferredAgeGroup()));
            }
            if (account.getPreferredLanguage() != 0) {
                params.put("language_id", String.valueOf(account.getPreferredLanguage()));
            }
        }
        if(!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname())) {
            params.put("kid_nickname", AgeLanguageUtils.getChildNickname());
        }
        return params;
    }

    /**
     * pass the age and language settings to the server
     * @param requestListener
     */
    public void updateAgeLanguage(final RequestListener requestListener) {

        userPreferencesApiRequest( getAgeLanguageParams(), requestListener);
    }

    /**
     * sending preferences to the server to change the user settings
     * @param params - HashMap - form params, can be null
     * @param requestListener
     */
    private void userPreferencesApiRequest(HashMap<String, String> params, final RequestListener requestListener) {
        // Uses the same update-user endpoint as updateUser, but with preference fields.
        String url = ServerApiManager.getUpdateUserURL();
        if(params != null)
            LogUtils.log("preferences request " + params.toString());
        postRequest(url, params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                //remove the child nickname after "using it"
                AgeLanguageUtils.clearChildNickname();
                requestListener.onRequestSucceed(data);
            }

            @Override
            public void onRequestError(ServerError error) {
                requestListener.onRequestError(error);
            }
        });
    }

    /**
     * Unlike the other account calls, this one sends no dev_id or reg_id; the id arguments are
     * passed through as strings unchanged.
     */
    public void quickRegister(String email, String password, String userType, String languageId, String ageGroupId, QuickRegisterListener quickRegisterListener) {
        String url = ServerApiManager.getQuickRegisterUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("user_type_id", userType);
        params.put("language_id", languageId);
        params.put("age_group_id", ageGroupId);
        if(!TextUtils.isEmpty(AgeLanguageUtils.getChildNickname())) {
            params.put("kid_nickname", AgeLanguageUtils.getChildNickname());
        }

        postRequest(url, params, generateRequestListener(quickRegisterListener));


    }

    public void updateUser(String firstName, String lastName, int birthyear, QuickRegisterListener quickRegisterListener) {
        String url = ServerApiManager.getUpdateUserURL();
        HashMap<String, String> params = new HashMap<>();

        params.put("first_name", firstName);
        // A null last name is left out of the form rather than sent empty; birthyear is sent as
        // its decimal string.
        if (lastName != null) {
            params.put("last_name", lastName);
        }
        params.put("birthyear", String.valueOf(birthyear));

        postRequest(url, params, generateRequestListener(quickRegisterListener));
    }

    /**
     * Classifies replies by the type of "data": a JSON string gives onSuccess(response, false),
     * and any other value, such as an object or number, gives true. A missing "data" key raises
     * JSONException and goes to onError.
     */
    private RequestListener generateRequestListener(QuickRegisterListener quickRegisterListener) {
        return new RequestListener() {
                    @Override
                    public void onRequestSucceed(Object data) {
                        if(!(data instanceof String)) {
                            quickRegisterListener.onError("No data returned");
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject((String) data);
                            Object op = jsonObject.get("data");

                            if(op instanceof String) {
                                quickRegisterListener.onSuccess(data, false);
                            } else {
                                quickRegisterListener.onSuccess(data, true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            quickRegisterListener.onError("Wrong format " + e.getMessage());
                        }
                    }

                    @Override
                    public void onRequestError(ServerError error) {
                        quickRegisterListener.onError(error.getMessage());
                    }
                };
    }

    public void updatePicture(String url, QuickRegisterListener quickRegisterListener) {
        String alvoVanUrl = ServerApiManager.getPictureUpdatePath();
        HashMap<String, String> params = new HashMap<>();

        params.put("picture", url);

        postRequest(alvoVanUrl, params, new RequestListener() {
            @Override
            public void onRequestSucceed(Object data) {
                // The listener may be null here, in which case both outcomes are silently dropped;
                // otherwise the reply is classified as in generateRequestListener.
                if(quickRegisterListener == null) {
                    return;
                }
                if(!(data instanceof String)) {
                    quickRegisterListener.onError("No data returned");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject((String) data);
                    Object op = jsonObject.get("data");

                    if(op instanceof String) {
                        quickRegisterListener.onSuccess(data, false);
                    } else {
                        quickRegisterListener.onSuccess(data, true);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    quickRegisterListener.onError("Wrong format " + e.getMessage());
                }
            }

            @Override
            public void onRequestError(ServerError error) {
                if(quickRegisterListener == null) {
                    return;
                }
                quickRegisterListener.onError(error.getMessage());
            }
        });
    }
}
