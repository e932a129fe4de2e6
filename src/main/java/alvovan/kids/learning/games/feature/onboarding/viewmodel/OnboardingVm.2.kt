package alvovan.kids.learning.games.feature.onboarding.viewmodel

import android.text.TextUtils
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LogUtils

/**
 * False when there is no current account, or when its age group, language or user type fails the
 * matching validity check.
 */
fun profileFieldsSet():Boolean {
    var result = true

    LoginManager.getInstance().currentAccount.let {
        if (it == null) {
            result = false
            LogUtils.log("no account")
        } else {
            if (!AgeLanguageUtils.isAgeValid(it.preferredAgeGroup)
                || !AgeLanguageUtils.isLangValid(it.preferredLanguage)
                || !AgeLanguageUtils.isUserTypeValid(it.userType)) {
                result = false
            }
        }
    }

    return result
}

/**
 * Sub-accounts pass whenever an account exists; other types also need a birth year and a first
 * name.
 */
fun profileExtendedFieldsSet():Boolean {
    var result = true

    LoginManager.getInstance().currentAccount.let {
        if (it == null) {
            result = false
            LogUtils.log("no account")
        } else {
            // Sub-accounts don't need birth year and first name
            if (it.userType != UserType.SUBACCOUNT.id) {
                // A null birth year passes; only an explicit 0 counts as unset. An empty or null
                // first name fails.
                if ((it.year_of_birth != null && it.year_of_birth == 0) ||
                    TextUtils.isEmpty(it.first_name)) {
                    result = false
                }
            }
        }
    }

    return result
}
