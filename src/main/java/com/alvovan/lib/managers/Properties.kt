/*
 * Catalog of typed analytics properties. Each nested class fixes a string-resource key and wraps
 * one value. Whether a class extends SuperProperty or UserProperty decides how the tracker posts
 * it. The two open bases only forward the resource id to Property, which resolves it to the key
 * string when the object is built.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.R

class Properties {

    /**
     * Subclasses of this base are registered as Mixpanel super properties and sent along with
     * later events.
     */
    open class SuperProperty(
        keyId: Int,
        value : Any?
    ) : Property(keyId, value)

    /**
     * Subclasses of this base are set on the user's people profile.
     */
    open class UserProperty(
        keyId: Int,
        value : Any?
    ) : Property(keyId, value)

    class UserID(userId: String)         : SuperProperty(R.string.super_user_id, userId)
    class SUsername(username: String)    : SuperProperty(R.string.super_username, username)
    class SEmail(email: String)          : SuperProperty(R.string.super_email, email)
    class DeviceID(deviceId: String)     : SuperProperty(R.string.super_device_id, deviceId)
    class SAgeGroupId(ageGroupId: String): SuperProperty(R.string.super_agegroup_id, ageGroupId)
    class SLanguageId(languageId: String): SuperProperty(R.string.super_language_id, languageId)
    class SessionsCount(count: Int)      : SuperProperty(R.string.super_sessions_count, count)
    /**
     * Its key comes from a prop_ resource rather than a super_ one, but it is still posted as a
     * super property because of its base class.
     */
    class FreshInstall(isFreshInstall: Boolean) : SuperProperty(R.string.prop_fresh_install, isFreshInstall)

    class UserTest(testName: String) : UserProperty(R.string.user_test, testName)
    class UEmail(email: String)      : UserProperty(R.string.user_email, email)
    class FirstName(firstName: String): UserProperty(R.string.user_first_name, firstName)
    class UUsername(username: String): UserProperty(R.string.user_username, username)
    class YearOfBirth(yearOfBirth: Int): UserProperty(R.string.user_year_of_birth, yearOfBirth)
    class ChildAge(childAge: Int): UserProperty(R.string.user_child_age, childAge)
    class UserType(userType: String): UserProperty(R.string.user_usertype, userType)
    class UserTypeId(userTypeId: Int): UserProperty(R.string.user_usertype_id, userTypeId)
    class LastName(lastName: String): UserProperty(R.string.user_last_name, lastName)
    class MarketingSubscribed(status: Boolean): UserProperty(R.string.user_marketing_subscribed, status)
    class NotificationsEnabled(status: Boolean): UserProperty(R.string.user_notifications_enabled, status)
    /**
     * Takes no argument; its value is always the literal "Android".
     */
    class AlvoVanModel(): UserProperty(R.string.user_tt_model, "Android")
    class IsAndroidTablet(isTablet: Boolean): UserProperty(R.string.user_android_tablet, isTablet)
    /**
     * The only nullable argument in this catalog; a null code reaches the tracker and is posted as
     * an empty string.
     */
    class DeviceCountryCode(code: String?): UserProperty(R.string.user_device_country_code, code)
}
