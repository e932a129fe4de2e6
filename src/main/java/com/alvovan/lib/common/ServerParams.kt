/*
 * Holds the fixed strings shared with the server and with push messages. These are request header
 * names, JSON keys for auth, profile and device fields, and the client and sender identifier
 * values.
 */
package com.alvovan.lib.common

/**
 * All members are const vals, so their values are copied into each call site when the code is
 * compiled.
 */
object ServerParams {
    const val TINY_TOKEN_HEADER = "TINYTOKEN"
    const val TINY_DEVICE_ID_HEADER = "TINYDEVICEID"
    const val TOKEN = "token"
    const val ANDROID_CLIENT = "Android"
    const val GCM_ACTION_KEY = "action"
    const val GCM_MESSAGE_KEY = "msg"
    const val GCM_REGISTRATION_ID = "reg_id"
    const val QR_TOKEN = "qrtoken"
    const val KEY_DATA = "data"
    const val KEY_AUTH = "auth"
    const val KEY_PASSWORD = "password"
    const val GCM_PUSH_SENDER_ID = "YOUR_GCM_SENDER_ID"
    const val PROFILE_CHILD_NICKNAME = "kid_nickname"
    const val PROFILE_AGE_GROUP_ID = "age_group_id"
    const val PROFILE_LANGUAGE_ID = "language_id"
    const val PROFILE_USER_TYPE_ID = "user_type_id"
    const val DEVICE_ID = "dev_id"
}
