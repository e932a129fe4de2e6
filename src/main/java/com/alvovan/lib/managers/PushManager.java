/*
 * Obtains a Google Cloud Messaging registration id for this device and stores it in
 * SharedPrefManager together with the app versionCode it was issued for. gcmRegistration first
 * looks for a stored id that matches the current versionCode. If there is none, it returns a
 * Single that, on subscription, registers with the sender id from resources, stores the new id and
 * version, and emits the id. A stored id that is still valid makes the Single fail with "Already
 * registered". checkPlayServices is a separate check that callers can run first.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

import io.reactivex.Single;

public class PushManager {
    private final static String LOG_TAG = "PushManager";

	private static PushManager msInstance;

	private String mGcmRegistrationId;
	private GoogleCloudMessaging mGcm;

	private PushManager() {
	}

	/**
	 * Synchronized so that concurrent first calls create a single instance; getInstance also
	 * creates it on demand.
	 */
	public static synchronized PushManager init() {
		if (msInstance == null) {
			msInstance = new PushManager();
		}
		return msInstance;
	}

	public static PushManager getInstance() {
		if (msInstance == null) {
			PushManager.init();
		}
		return msInstance;
	}

	public boolean checkPlayServices(Context activityContext) {
		// Check device for Play Services APK. If check succeeds, proceed with
		// GCM registration.
		final int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activityContext);
		// Any code other than success returns false; the recoverable and unsupported cases differ
		// only in what is logged.
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				Log.e(LOG_TAG, "Error: " + AlvoVanApplication.getAppContext().getResources().getString(R.string.googlePlayServicesError) + "Result Code: " + resultCode);
			} else {
				Log.i(LOG_TAG, "This device is not supported.");
			}
			return false;
		}
		return true;
	}

	public Single<String> gcmRegistration() {
		mGcm = GoogleCloudMessaging.getInstance(AlvoVanApplication.getAppContext());
		mGcmRegistrationId = getGcmRegistrationIdFromGcmServer();

		// An empty id means none is stored or the app version changed, so registration starts;
		// otherwise the stored id stays in mGcmRegistrationId and the caller gets an error.
		if (mGcmRegistrationId.isEmpty()) {
			return registerInBackground();
		} else {
			return Single.error(new Exception("Already registered"));
		}
	}

	private String getGcmRegistrationIdFromGcmServer() {
		final String registrationId = SharedPrefManager.getInstance().getString("gcmRegistrationId");
		if (registrationId.isEmpty()) {
			Log.e(LOG_TAG, AlvoVanApplication.getAppContext().getResources().getString(R.string.gcmRegistrationIdNotFoundError));
			return "";
		}
		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		final int registeredVersion = SharedPrefManager.getInstance().getInt("appVersion");
		final int currentVersion = getAppVersion();
		// An id stored under versionCode 5 is ignored once the app runs as versionCode 6, which
		// forces a new registration.
		if (registeredVersion != currentVersion) {
			Log.i(LOG_TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	// Get the App version from the application manifest.
	private int getAppVersion() {
		try {
			final PackageInfo packageInfo = AlvoVanApplication.getAppContext().getPackageManager().getPackageInfo(AlvoVanApplication.getAppContext().getPackageName(), 0);

			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Turns the checked lookup failure into an unchecked one. It escapes gcmRegistration
			// directly, but inside the Single it becomes an error emission.
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private Single<String> registerInBackground() {
		// Nothing runs until a subscription, and then on the subscriber's thread, so the caller
		// chooses the scheduler for the register call.
		return Single.create(emitter -> {
			try {
				if (mGcm == null) {
					mGcm = GoogleCloudMessaging.getInstance(AlvoVanApplication.getAppContext());
				}
				mGcmRegistrationId = mGcm.register(AlvoVanApplication.getAppContext().getString(R.string.gcm_defaultSenderId));
				final String msg = AlvoVanApplication.getAppContext().getString(R.string.device_registered_gcm_registration_id_) + mGcmRegistrationId;
				Log.d(LOG_TAG, msg);
				// Stores the id before emitting it, so subscribers receive an id that is already
				// persisted with its version.
				storeRegistrationId();
				emitter.onSuccess(mGcmRegistrationId);
			} catch (final Exception e) {
				final String msg = "Error :" + e.getMessage();
				Log.e(LOG_TAG, "Error getting Registered ID from Google: " + msg);
				// tryOnError drops the error instead of routing it to the global handler when the
				// subscriber has already disposed.
				emitter.tryOnError(e);
			}
		});
	}

	// Stores the registration ID and the app versionCode in shared preferences.
	private void storeRegistrationId() {

		final int appVersion = getAppVersion();
		SharedPrefManager.getInstance().putString("gcmRegistrationId", mGcmRegistrationId);
		SharedPrefManager.getInstance().putInt("appVersion", appVersion);
	}

	/**
	 * Null until gcmRegistration runs; after that it holds the stored id, an empty string while
	 * registration is pending or failed, or the newly registered id.
	 */
	public String getGcmRegistrationId() {
		return mGcmRegistrationId;
	}
}
