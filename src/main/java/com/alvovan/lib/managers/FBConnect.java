/*
 * Runs a Facebook login and then a server login built from its result, reporting each stage to an
 * FBConnectCallback. Callers chain Builder, setCallback, setupCallbackManager and
 * setupMainActivity before login. The activity and the Facebook login callback both receive the
 * callbackManager field, which stays null until setupCallbackManager runs. After Facebook
 * succeeds, queryTTServer reports onFacebookDone and asks the Graph API for profile fields. Its
 * response feeds loginWithFacebook, which sends the token, user id and any profile fields through
 * RequestsManager and passes the outcome to onLogin or onError.
 */
package com.alvovan.lib.managers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.server.listeners.RequestListener;
import com.alvovan.lib.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connects Facebook login to the AlvoVan server login. The Facebook token, user id and profile
 * fields are sent through RequestsManager, and the result goes to FBConnectCallback.
 */
public class FBConnect {

    /**
     * Created once by setupCallbackManager; later calls reuse it, so the activity and the
     * registered login callback share one instance.
     */
    private CallbackManager callbackManager;
    /**
     * Receives every outcome of the flow; login throws while it is still null.
     */
    private FBConnectCallback callback;

    public interface FBConnectCallback {
        void onFacebookDone();
        void onLogin(Object loginResponse, HashMap<String, String> userLoginRequest);
        void onError(String error);
        void onCancelled();
    }

    public static FBConnect Builder() {
        return new FBConnect();
    }

    public FBConnect setCallback(FBConnectCallback callback) {
        this.callback = callback;
        return this;
    }

    public FBConnect setupCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return this;
    }

    /**
     * Must follow setupCallbackManager, otherwise the activity is given a null manager.
     */
    public FBConnect setupMainActivity(GoogleSignInSupportFragmentActivity activity) {
        activity.setCallbackManager(callbackManager);
        return this;
    }

    public void login(Fragment fragment) {
        // Facebook Login integration with TT server
        if (callback == null) {
            throw new RuntimeException("No callback provided");
        }

        // Ends any earlier Facebook session before the new login is started, so the result comes
        // from this login and not a previous token.
        com.facebook.login.LoginManager.getInstance().logOut();
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                queryTTServer(callback, loginResult);
            }
            @Override
            public void onCancel() {
                LogUtils.log("fblogin 4");
                callback.onCancelled();
            }
            @Override
            public void onError(FacebookException error) {
                LogUtils.log("fblogin 5");
                callback.onError(error.toString());
            }
        };
        // The Facebook login manager is shared, so this callback is registered on the same
        // callbackManager that the activity holds; only a successful result moves on to
        // queryTTServer.
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
        // Asks only for the public profile and email read permissions; the fragment must be
        // attached, since its activity hosts the login.
        com.facebook.login.LoginManager
                .getInstance()
                .logInWithReadPermissions(
                        fragment.getActivity(),
                        Arrays.asList("public_profile", "email"));
    }

    private void queryTTServer(FBConnectCallback callback, LoginResult loginResult) {
        // Reports that the Facebook step finished before the Graph request and server call, both
        // of which complete asynchronously.
        callback.onFacebookDone();
        // The Graph "me" object can be null, for example when the request fails; loginWithFacebook
        // handles that through its catch.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
            LogUtils.log("fblogin 8");
            loginWithFacebook(callback, loginResult, object);
        });
        Bundle parameters = new Bundle();
        // These are the only fields loginWithFacebook reads back from the response.
        parameters.putString("fields", "id, first_name, last_name, email, gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void loginWithFacebook(FBConnectCallback callback, LoginResult loginResult, JSONObject object) {
        // A missing result, token or user id ends the flow with onError and sends no server
        // request.
        if (loginResult == null ||
                loginResult.getAccessToken() == null ||
                TextUtils.isEmpty(loginResult.getAccessToken().getToken()) ||
                TextUtils.isEmpty(loginResult.getAccessToken().getUserId())) {
            callback.onError("No token or userid");
        } else {
            // Token and Facebook id are always sent; each profile field is added only when the
            // Graph object holds it.
            final HashMap<String, String> params = new HashMap<>(10);
            params.put("fbToken", loginResult.getAccessToken().getToken());
            params.put("facebook_id", loginResult.getAccessToken().getUserId());

            try {
                if (object.has("email"))
                    params.put("email", object.getString("email"));
                if (object.has("first_name"))
                    params.put("first_name", object.getString("first_name"));
                if (object.has("last_name"))
                    params.put("last_name", object.getString("last_name"));
                // Gender is cut to its first letter, so "female" is sent as "f".
                if (object.has("gender"))
                    params.put("gender", object.getString("gender").substring(0, 1));
            } catch (JSONException | NullPointerException e) {
                // Couldn't fetch email or names, query TT server without it
                return;
            } finally {
                // The finally block runs even after the catch returns, so a null or malformed
                // Graph object still sends the request with whatever fields were added before the
                // failure; the same params map is passed back in onLogin.
                RequestsManager.getInstance().facebookConnectRequest(params, new RequestListener() {
                    @Override
                    public void onRequestSucceed(Object response) {
                        callback.onLogin(response, params);
                    }

                    @Override
                    public void onRequestError(ServerError error) {
                        callback.onError(error.getMessage());
                    }
                });
            }
        }
    }
}
