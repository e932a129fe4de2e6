/*
 * Keeps the signed-in Account as a process-wide singleton, cached in memory and persisted as JSON
 * in ComplexPreferences under the key "Account". init must run once before getInstance, which
 * otherwise returns null. Login and QR login send a request through RequestsManager only when no
 * account is loaded, and otherwise tell the listener alreadyLoggedIn. Logout works the other way
 * round, then clears remote logging, cookies and the stored account. notifyListeners with
 * LOGGED_IN starts fetchUser, which writes the in-memory account back to preferences once the
 * profile fetch succeeds.
 */
package com.alvovan.lib.managers;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.model.Permission;
import com.alvovan.lib.server.ProfileFetchManager;
import com.alvovan.lib.server.listeners.UpdateProfileListener;

import java.util.List;

import org.koin.java.KoinJavaComponent;

public class LoginManager {

	public enum LoginStatusEnum {
		LOGGED_IN,
        LOGGED_OUT,
        LOG_OUT_REQUEST
    }

    private static LoginManager msInstance;
	/**
	 * Filled lazily from preferences by getCurrentAccount; null means logged out.
	 */
	private Account mCurrentAccount;

	private RemoteLogger remoteLogger;

	private LoginManager() {
		// Resolved from the Koin container, so Koin must already be started when init first runs.
		remoteLogger = KoinJavaComponent.get(RemoteLogger.class);
	}

	public static LoginManager init() {
		if (msInstance == null) {
			msInstance = new LoginManager();
		}
		return msInstance;
	}

	public static LoginManager getInstance() {
		return msInstance;
	}

	/**
	 * A permission for the given product, or for "it.alvovan.content.allalbums", grants access. No
	 * account or no permissions means false.
	 */
	public boolean isUserHasPermissionsForPremiumGame(String gameProduct) {
		boolean isUserHasPermissions = false;
		List<Permission> userPermissions;
		Account currentAccount = getCurrentAccount();
		if (currentAccount == null) {
			return false;
		}

		userPermissions = currentAccount.getPermissions();

		if (userPermissions != null && !userPermissions.isEmpty()) {
			for (Permission userPermission : userPermissions) {
				// Either the exact product or the all-albums product is enough, so the loop stops
				// at the first match.
				if (userPermission.getProduct().equals(gameProduct) || userPermission.getProduct().equals("it.alvovan.content.allalbums")) {
                    isUserHasPermissions = true;
                    break;
                }
			}
		}
		return isUserHasPermissions;
	}

	public String getCurrentUserPK() {
		Account acc = getCurrentAccount();
		// User_pk 42 yields "42"; with no account the result is the string "0".
		if (acc != null)
			return String.valueOf(acc.getUser_pk());
		else
			return "0";
	}

	public Account getCurrentAccount() {
		// Preferences are read only while the cache is empty, so with no stored account every call
		// reads them again.
		if (mCurrentAccount == null && ComplexPreferences.getInstance() != null) {
			mCurrentAccount = ComplexPreferences.getInstance().getJsonObject("Account", Account.class);
		}

		return mCurrentAccount;
	}

	public void setCurrentAccount(Account newAccount) {
		// Without a preferences instance nothing changes, not even the in-memory account.
		if (ComplexPreferences.getInstance() == null) {
			return;
		}
		mCurrentAccount = newAccount;
		if (newAccount != null) {
			ComplexPreferences.getInstance().putJsonObject("Account", newAccount, Account.class);
			ComplexPreferences.getInstance().commit();
		} else {
			// Clearing the account also sets the closeFacebookSession and disconnectFromGooglePlus
			// flags to true in SharedPrefManager.
			ComplexPreferences.getInstance().removeObject("Account");
			ComplexPreferences.getInstance().commit();

			SharedPrefManager.getInstance().putBoolean("closeFacebookSession", true);
			SharedPrefManager.getInstance().putBoolean("disconnectFromGooglePlus", true);

		}
	}

	public void setUserPermissions(List<Permission> userPermissions) {

		Account currentAcoount = getCurrentAccount();
		if (currentAcoount != null) {
			currentAcoount.setPermissions(userPermissions);
			// Saving the whole account persists the new permission list; with no account the list
			// is dropped.
			setCurrentAccount(currentAcoount);
		}
    }

	public boolean isLoggedIn() {
		// Loads the stored account through getCurrentAccount if it is not yet in memory.
		return (getCurrentAccount() != null);
	}

	public void loginQR(String qrCodeResult, LoginListener listener) {
		if (isLoggedIn()) {
			if (listener != null) {
				listener.alreadyLoggedIn();
			}
		} else {
			// Username and password are null, so the QR code result alone is sent for the login.
			RequestsManager.getInstance().login(null, null, qrCodeResult, listener);
		}
    }

	public void login(String userName, String password, LoginListener listener) {
		if (!isLoggedIn()) {
			RequestsManager.getInstance().login(userName, password, null, listener);
		} else if (listener != null) {
			listener.alreadyLoggedIn();
		}
	}

	public void logout(LoginListener listener) {
		if (isLoggedIn()) {
			RequestsManager.getInstance().logoutRequest(listener);
			remoteLogger.clearUser();

			Tinalytics.logout();

			// LOG_OUT_REQUEST falls to the default branch, so this call has no effect.
			notifyListeners(LoginStatusEnum.LOG_OUT_REQUEST);

			SharedPrefManager.getInstance().removeCookies(AlvoVanApplication.getAppContext());
			// Done last: it removes the persisted account and sets the session flags, after which
			// isLoggedIn returns false.
			LoginManager.getInstance().setCurrentAccount(null);
		} else if (listener != null) {
			listener.alreadyLoggedOut();
		}
    }

	void notifyListeners(LoginStatusEnum status) {
		switch (status) {
		case LOGGED_IN:
			// Passing null means the fetched profile is only saved and nobody is notified.
			fetchUser(null);
			break;
		case LOGGED_OUT:
			break;
		default:
			break;
		}
	}


	public void fetchUser(final UpdateProfileListener listener) {
		ProfileFetchManager.getInstance().fetchProfile(false, false, new UpdateProfileListener() {

			@Override
			public void onProfileFetched() {
				// Writes the in-memory account back to preferences before notifying the caller.
				LoginManager.this.setCurrentAccount(LoginManager.this.getCurrentAccount());

				if (listener != null) {
					listener.onProfileFetched();
				}
			}

			@Override
			public void onErrorOccurred(Exception exception) {
				if (listener != null) {
					listener.onErrorOccurred(exception);
				}
			}
		});
	}
}
