/*
 * Holds a user's account data as fields with getters and setters. Most fields start with a default
 * of "" or 0, so getters return those until a value is set. Setters store what they are given,
 * including null. The public string constants are key names that nothing in this class reads.
 * setDate_of_birth is the one setter with a side effect: when its text parses as a day/month/year
 * date, it also rewrites year_of_birth.
 */
package com.alvovan.lib.repository.model;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Account {
    public static final String PERMISSIONS = "permissions";
    public static final String PRODUCT = "product";
    public static final String REMAIN_QUANTITY = "remaining_quantity";
    public static final String REMAINING_HOURS = "remaining_hours";
    public static final String PREFERED_AGE_GROUP = "prefered_age_group";
    public static final String PREFERED_LANGUAGE = "prefered_language";
    public static final String USER_TYPE_ID = "user_type_id";
    public static final String BIRTHYEAR = "birthyear";
    public static final String REGISTERED = "registered";
    public static final String IS_PRO = "is_pro";
    public static final String FEED_UNREAD = "feed_unread";
    public static final String OPEN_ASSIGNMENTS = "open_assignments";
    /**
     * These defaults keep unset values from being null, but the setters do not stop a later null.
     */
    protected String username = "";
    protected String picture = "";
    protected String first_name = "";
    protected String last_name = "";
    protected String child_nickname = "";
    protected Integer user_pk = 0;
    protected String email = "";
    protected String bio = "";
    protected String cover_photo = "";
    protected Integer rank = 0;
    protected Integer plays_count = 0;
    protected String token = "";
    protected String new_token = "";
    protected String old_token = "";
    protected Integer feed_unread = 0;
    protected Long facebook_id = 0L;
    protected String user_type = "";
    protected Boolean is_staff = false;
    protected Boolean certified = false;
    protected Integer openAssignments = 0;
    protected Integer year_of_birth = 0;
    /**
     * No default, so this is null until setPermissions is called.
     */
    protected List<Permission> permissions;
    private int preferredAgeGroup;
    private int preferredLanguage;
    /**
     * Starts at -1, unlike the other int fields, which start at 0.
     */
    private int userType = -1;
    private boolean pro;
    /**
     * No default, so this is null until setDate_of_birth is called.
     */
    private String date_of_birth;
    private SubscriptionStatus subscriptionStatus;

    /**
     * Read and written only through getMarketingConsent and setMarketingConsent.
     */
    private boolean get_marketing_consent;

    public Integer getOpenAssignments() {
        return openAssignments;
    }

    public void setOpenAssignments(Integer openAssignments) {
        this.openAssignments = openAssignments;
    }

    /**
     * Declared between the methods; read and written only through getPrivacyPolicyConsent and
     * setPrivacyPolicyConsent.
     */
    private String get_privacy_policy_consent;

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Returns the same value that the feed_unread field holds; the default is 0.
     */
    public int getUnreadedFeedsCounter() {
        return feed_unread;
    }

    public void setUnreadedFeedsCounter(int mUnreadedFeedsCounter) {
        this.feed_unread = mUnreadedFeedsCounter;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getUserName() {
        // Returns "" in place of a null username, so callers can use the result without a null
        // check.
        return username == null ? "" : username;
    }


    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getChild_nickname() {
        return child_nickname;
    }

    public void setChild_nickname(String child_nickname) {
        this.child_nickname = child_nickname;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getPlays_count() {
        return plays_count;
    }

    public void setPlays_count(Integer plays_count) {
        this.plays_count = plays_count;
    }

    public String getOld_token() {
        return old_token;
    }

    public void setOld_token(String old_token) {
        this.old_token = old_token;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFullName() {
        // Joins the two parts with one space: "Ann" and "Lee" give "Ann Lee"; with the defaults
        // the result is " ", and a null part prints as "null".
        return first_name + " " + last_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public Integer getUser_pk() {
        return user_pk;
    }

    /**
     * String form of user_pk: 42 gives "42", and null gives "".
     */
    public String getUserPk() {
        if (user_pk == null) {
            return "";
        }
        return String.valueOf(user_pk);
    }

    public void setUser_pk(Integer user_pk) {
        this.user_pk = user_pk;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(Long facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getNew_token() {
        return new_token;
    }

    public void setNew_token(String new_token) {
        this.new_token = new_token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPreferredAgeGroup() {
        return preferredAgeGroup;
    }

    public void setPreferredAgeGroup(int preferredAgeGroup) {
        this.preferredAgeGroup = preferredAgeGroup;
    }

    public int getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(int preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isPro() {
        return pro;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public Integer getYear_of_birth() {
        return year_of_birth;
    }

    public void setYear_of_birth(Integer year_of_birth) {
        this.year_of_birth = year_of_birth;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    /**
     * The raw text is always stored; year_of_birth changes only when the text is non-empty and
     * parses as dd/MM/yyyy.
     */
    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
        if (!TextUtils.isEmpty(date_of_birth)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date dateOfBirth = simpleDateFormat.parse(date_of_birth);
                // Date.getYear counts years from 1900: "05/11/2012" gives 112, and adding 1900
                // gives 2012.
                year_of_birth = dateOfBirth.getYear() + 1900;
            } catch (ParseException e) {
                // On a parse failure the stack trace is printed and year_of_birth keeps its
                // previous value.
                e.printStackTrace();
            }
        }
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public boolean getMarketingConsent() {
        return get_marketing_consent;
    }

    public void setMarketingConsent(boolean marketing_consent) {
        get_marketing_consent = marketing_consent;
    }

    public String getPrivacyPolicyConsent() {
        return get_privacy_policy_consent;
    }

    public void setPrivacyPolicyConsent(String privacy_policy_consent) {
        this.get_privacy_policy_consent = privacy_policy_consent;
    }

    /**
     * Plain int kept apart from the boolean consent fields; it defaults to 0.
     */
    private int is_subscribed_to_marketing;
    public void setSubscribedToMarketing(int is_subscribed_to_marketing) {
        this.is_subscribed_to_marketing = is_subscribed_to_marketing;
    }

    public int getSubscribedToMarketing() {
        return is_subscribed_to_marketing;
    }
    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isRegistered() {
        return registered;
    }
    /**
     * Declared after its accessors and defaults to false.
     */
    private boolean registered;

    public String getEmail() {
        return this.email;
    }

    /**
     * Resets only the two preference values to 0 and leaves every other field unchanged.
     */
    public void clearAgeLanguage() {
        preferredAgeGroup = 0;
        preferredLanguage = 0;
    }


}
