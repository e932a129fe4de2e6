/*
 * Collects the JSON field names for server requests and responses about users: account identity,
 * profile details, auth results, session data and consent flags.
 */
package com.alvovan.lib.server;

public class Keys {
    /**
     * ProfileFetchManager reads the user object from the response field named by DATA, and reads
     * the boolean named by REGISTERED.
     */
    public static final String DATA = "data";
    public static final String PASSWORD = "password";
    public static final String EMAIL = "email";
    public static final String FBTOKEN = "fbToken";
    public static final String REGISTERED = "registered";
    public static final String USER = "user";
    public static final String ID = "id";
    public static final String CHILD_NICKNAME = "child_nickname";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String GENDER = "gender";
    public static final String BIRTHYEAR = "birthyear";
    public static final String BIRTHDAY = "birthday";
    public static final String USER_PK = "user_pk";
    public static final String FACEBOOK_ID = "facebook_id";
    public static final String DATE_OF_BIRTH = "date_of_birth";
    public static final String AUTH = "auth";
    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String FIRST_TIME_KEY = "my_first_time";
    public static final String MIX_PANEL_TOKEN = "mix_panel_token";
    public static final String BAD_TOKEN = "bad_token";
    public static final String PRESENTED_LPS = "presented_lps";
    /**
     * Unlike the other values, this one is upper case, so it must be matched as "OFFER_ID"
     * exactly.
     */
    public static final String OFFER_ID = "OFFER_ID";
    /**
     * Spelled "prefered_age_group". ProfileFetchManager reads the same text as a literal rather
     * than through this constant, so the two must change together.
     */
    public static final String PREFERRED_AGE_GROUP = "prefered_age_group";
    public static final String LAST_GAME_PLAYED = "last_game_played";
    public static final String SESSIONS_COUNT = "sessions_count";
    public static final String RANK = "rank";
    public static final String PICTURE = "picture";
    public static final String SUBSCRIPTION_STATUS = "subscription_status";
    /**
     * ProfileFetchManager reads these three consent fields by their literal texts, not through
     * these constants.
     */
    public static final String IS_SUBSCRIBED_TO_MARKETING = "is_subscribed_to_marketing";
    public static final String GET_MARKETING_CONSENT = "get_marketing_consent";
    public static final String GET_PRIVACY_POLICY_CONSENT = "get_privacy_policy_consent";
}
