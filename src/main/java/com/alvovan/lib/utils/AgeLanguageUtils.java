/*
 * Resolves the user's language, age group and user type in a fixed order. A valid value on the
 * logged-in account from LoginManager comes first, then the locally stored preference, then a
 * caller default when the result is null or the not-set marker. The class also keeps onboarding
 * flags in preferences and records the user's choices, sending each age and language choice to
 * Tinalytics. A language choice also fetches configurations to store a language tag, and
 * getSelectedLocale maps the resolved language id to a Locale.
 */
package com.alvovan.lib.utils;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.enums.UserType;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.Properties;
import com.alvovan.lib.managers.SharedPrefManager;
import com.alvovan.lib.managers.Tinalytics;
import com.alvovan.lib.repository.model.Account;
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase;
import com.alvovan.lib.server.ConfigurationsResponse;
import com.alvovan.lib.server.Data;
import com.alvovan.lib.server.Language;

import io.reactivex.Single;

import java.util.Locale;

import org.koin.java.KoinJavaComponent;

public class AgeLanguageUtils {

    /**
     * The -1 values are what getLanguageId and getAgeId return when nothing valid is stored. The 0
     * markers mean a stored value is unset and fail isLangValid and isAgeValid.
     */
    public static final int ALL_LANGUAGES = -1;
    public static final int ALL_AGES = -1;
    public static final int LANG_NOT_SET = 0;
    public static final int AGE_NOT_SET = 0;

    public static Integer getLanguageId() {
        //ALL_LANGUAGES is used by default if we don't have a language
        return getOptionalLanguageId(ALL_LANGUAGES);
    }

    /**
     * The account value is used only when it is valid; otherwise the local preference is used, and
     * a null or 0 result becomes def. Example: account language 0 and local language 0 give def,
     * so getLanguageId returns -1.
     */
    public static Integer getOptionalLanguageId(Integer def) {
        Integer result;

        final Integer localLang = getLocalLanguage();
        if (isServerLangExists()) {
            result = LoginManager.getInstance().getCurrentAccount().getPreferredLanguage();
        } else {
            result = localLang;
        }
        result = getNullableInt(result, def, LANG_NOT_SET);
        return result;
    }

    public static int getLocalLanguage() {
        return ComplexPreferences.getInstance().getInteger("app_language_id", LANG_NOT_SET);
    }

    public static Integer getAgeId() {
        //ALL_AGES is used by default if we don't have an age
        return getOptionalAgeId(ALL_AGES);
    }

    public static Integer getOptionalAgeId(Integer def) {
        Integer result;

        Integer localAge = getLocalAge();
        if (isServerAgeExists()) {
            result = LoginManager.getInstance().getCurrentAccount().getPreferredAgeGroup();
        } else {
            result = localAge;
        }
        result = getNullableInt(result, def, AGE_NOT_SET);
        return result;
    }

    public static int getLocalAge() {
        return ComplexPreferences.getInstance().getInteger("app_age_id", AGE_NOT_SET);
    }

    public static void setChildNickname(String nickname) {
        SharedPrefManager.getInstance().putString("app_nickname", nickname);
    }

    public static String getChildNickname() {
        return SharedPrefManager.getInstance().getString("app_nickname");
    }

    public static void clearChildNickname() {
        SharedPrefManager.getInstance().removePreference("app_nickname");
    }

    public static Integer getUserType() {
        return getOptionalUserType(ALL_LANGUAGES);
    }

    /**
     * Uses the same account-then-local order as the language lookup, but any type that
     * isUserTypeValid rejects becomes def; getUserType passes -1.
     */
    public static Integer getOptionalUserType(Integer def) {
        Integer result;
        Integer localType = getLocalType();
        if (isServerUserTypeExists()) {
            result = LoginManager.getInstance().getCurrentAccount().getUserType();
        } else {
            result = localType;
        }
        result = getNullableInt(result, def, !isUserTypeValid(result));
        return result;
    }

    public static int getLocalType() {
        return ComplexPreferences.getInstance().getInteger("onboarding_type", UserType.UNDEFINED.getId());
    }

    /**
     * Compares with equals, so boxed values match by number rather than by identity.
     */
    private static Integer getNullableInt(Integer navigator, Integer def, Integer illegal) {
        return getNullableInt(navigator, def, navigator.equals(illegal));
    }

    private static Integer getNullableInt(Integer navigator, Integer def, boolean illegal) {
        if (navigator == null || illegal) {
            return def;
        }
        return navigator;
    }

    /**
     * Stores PARENT as the local type and sets the screen flag, so isUserTypeScreenPassed then
     * returns true.
     */
    public static void setDefaultLocalUserType() {
        setSelectedType(UserType.PARENT.getId());
        userTypeScreenPassed();
    }

    /**
     * UNDEFINED and UNKNOWN are rejected; every other UserType constant is accepted.
     */
    public static boolean isUserTypeValid(int type) {
        UserType userType = UserType.get(type);
        switch (userType) {
            case UNDEFINED:
            case UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Needs both the stored flag and a valid local type, so a reset type makes this false even
     * while the flag stays true.
     */
    public static boolean isUserTypeScreenPassed() {
        return ComplexPreferences.getInstance().getBoolean("user_type_screen_passed", false) &&
                isUserTypeValid(getLocalType());
    }

    /**
     * Needs the flag plus a non-zero local age and language; either stored value being 0 gives
     * false.
     */
    public static boolean isAgeLangScreenPassed() {
        return ComplexPreferences.getInstance().getBoolean("age_lang_screen_passed", false) &&
                isAgeValid(getLocalAge()) &&
                isLangValid(getLocalLanguage());
    }

    public static boolean isServerUserTypeExists() {
        final Account currentAccount = LoginManager.getInstance().getCurrentAccount();
        return currentAccount != null && isUserTypeValid(currentAccount.getUserType());
    }

    public static boolean isUserTypeExists() {
        return isServerUserTypeExists() || isUserTypeValid(getLocalType());
    }

    public static boolean isServerLangExists() {
        final Account currentAccount = LoginManager.getInstance().getCurrentAccount();
        return currentAccount != null && isLangValid(currentAccount.getPreferredLanguage());
    }

    public static boolean isServerAgeExists() {
        final Account currentAccount = LoginManager.getInstance().getCurrentAccount();
        return currentAccount != null && isAgeValid(currentAccount.getPreferredAgeGroup());
    }

    public static void setSelectedAge(int id) {
        ComplexPreferences.getInstance().putInteger("app_age_id", id);
        Tinalytics.prop(new Properties.SAgeGroupId(String.valueOf(id)));
    }

    public static boolean isAgeValid(int ageId) {
        return ageId != AGE_NOT_SET;
    }

    public static void ageLangScreenPassed() {
        ComplexPreferences.getInstance().putBoolean("age_lang_screen_passed", true);
    }

    /**
     * The id is stored at once. The tag is written later, when the configurations Single emits,
     * and a failed fetch is ignored, so the old tag stays. Example: abbreviation "EN" and
     * description "US" give "en-US".
     */
    public static void setSelectedLanguage(final int id) {
        ComplexPreferences.getInstance().putInteger("app_language_id", id);
        KoinJavaComponent.<GetConfigurationsUseCase>get(GetConfigurationsUseCase.class).execute()
                .subscribe((ConfigurationsResponse response) -> {
                    Data data = response.getData();
                    if (data != null) {
                        for (Language lang : data.getLanguages()) {
                            if (lang.getId() == id) {
                                SharedPrefManager.getInstance().putString("languageTag", lang.getAbbreviation().toLowerCase(Locale.ROOT) + "-" + lang.getDescription());
                            }
                        }
                    }
                }, ignored -> {
                });
        Tinalytics.prop(new Properties.SLanguageId(String.valueOf(id)));
    }

    /**
     * Builds a Locale from the abbreviation of the language whose id matches getLanguageId, and
     * the last match wins. With no match or no data, the device default Locale is returned.
     * Nothing runs until the caller subscribes.
     */
    public static Single<Locale> getSelectedLocale() {
        return KoinJavaComponent.<GetConfigurationsUseCase>get(GetConfigurationsUseCase.class).execute()
                .map((ConfigurationsResponse response) -> {
                    Data data = response.getData();
                    if (data != null) {
                        int prefLangId = AgeLanguageUtils.getLanguageId();
                        Locale defLocale = Locale.getDefault();
                        for (Language lang : data.getLanguages()) {
                            if (lang.getId() == prefLangId) {
                                defLocale = new Locale(lang.getAbbreviation());
                            }
                        }
                        return defLocale;
                    }
                    return Locale.getDefault();
                });
    }

    public static void setSelectedType(int type) {
        ComplexPreferences.getInstance().putInteger("onboarding_type", type);
    }

    public static void userTypeScreenPassed() {
        ComplexPreferences.getInstance().putBoolean("user_type_screen_passed", true);
    }

    public static boolean isLangValid(int langId) {
        return langId != LANG_NOT_SET;
    }

    /**
     * Applies deep-link values only while no account is logged in, because account values take
     * precedence in the lookups above; it also marks the age and language screen passed.
     */
    public static void storeDeeplinkAgeLanguage(final int lang, final int age) {
        if (LoginManager.getInstance().getCurrentAccount() == null) {
            AgeLanguageUtils.setSelectedLanguage(lang);
            AgeLanguageUtils.setSelectedAge(age);
            AgeLanguageUtils.ageLangScreenPassed();
        }
    }

}
