/*
 * Holds six navigation arguments for the splash screen (credentials, storePk, followupCourse,
 * daysElapsed, albumHash, offerId) in one untyped map keyed by those names, and converts them to
 * and from a Bundle and a SavedStateHandle. The fromBundle and fromSavedStateHandle factories fill
 * all six keys, using null, 0L or -1 for any absent key. The Builder fills only the keys whose
 * setters are called. The typed getters, equals, hashCode and toString all read through the map,
 * and toBundle and toSavedStateHandle reapply the same defaults for any key the map lacks.
 */
package alvovan.kids.learning.games.feature.splash.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SplashScreenFragmentArgs implements NavArgs {
    /**
     * Backing store for every argument, keyed by the same names used in the Bundle and
     * SavedStateHandle; values are String, boxed Long or boxed Integer, and a String key may be
     * present with a null value, which equals treats as distinct from an absent key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only the two factory methods use it, and they then fill every key
     * themselves.
     */
    private SplashScreenFragmentArgs() {
    }

    /**
     * Used by Builder.build; copies the entries so later setter calls on the builder do not change
     * the built instance.
     */
    @SuppressWarnings("unchecked")
    private SplashScreenFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads each of the six keys from the bundle, falling back to a default when a key is missing,
     * so the result always contains all six keys and every getter can be called on it; extra keys
     * in the bundle are ignored.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static SplashScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SplashScreenFragmentArgs __result = new SplashScreenFragmentArgs();
        // Points the bundle at this class's loader before any value is read, as Bundle uses that
        // loader when it unpacks its contents.
        bundle.setClassLoader(SplashScreenFragmentArgs.class.getClassLoader());
        // A key that is present but holds null stays null here, which matches the default for the
        // String arguments.
        if (bundle.containsKey("credentials")) {
            String credentials;
            credentials = bundle.getString("credentials");
            __result.arguments.put("credentials", credentials);
        } else {
            __result.arguments.put("credentials", null);
        }
        if (bundle.containsKey("storePk")) {
            long storePk;
            // getLong returns 0 if the stored value is not a long, the same as the default used
            // when the key is missing.
            storePk = bundle.getLong("storePk");
            __result.arguments.put("storePk", storePk);
        } else {
            __result.arguments.put("storePk", 0L);
        }
        if (bundle.containsKey("followupCourse")) {
            String followupCourse;
            followupCourse = bundle.getString("followupCourse");
            __result.arguments.put("followupCourse", followupCourse);
        } else {
            __result.arguments.put("followupCourse", null);
        }
        if (bundle.containsKey("daysElapsed")) {
            int daysElapsed;
            daysElapsed = bundle.getInt("daysElapsed");
            __result.arguments.put("daysElapsed", daysElapsed);
        } else {
            // -1 is the fallback for daysElapsed, unlike the 0L fallback of storePk; toBundle and
            // toSavedStateHandle use the same value.
            __result.arguments.put("daysElapsed", -1);
        }
        if (bundle.containsKey("albumHash")) {
            String albumHash;
            albumHash = bundle.getString("albumHash");
            __result.arguments.put("albumHash", albumHash);
        } else {
            __result.arguments.put("albumHash", null);
        }
        if (bundle.containsKey("offerId")) {
            String offerId;
            offerId = bundle.getString("offerId");
            __result.arguments.put("offerId", offerId);
        } else {
            __result.arguments.put("offerId", null);
        }
        return __result;
    }

    /**
     * Same key-by-key reading and defaults as fromBundle, but from a SavedStateHandle, whose get
     * returns the stored object without type conversion.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static SplashScreenFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        SplashScreenFragmentArgs __result = new SplashScreenFragmentArgs();
        if (savedStateHandle.contains("credentials")) {
            String credentials;
            credentials = savedStateHandle.get("credentials");
            __result.arguments.put("credentials", credentials);
        } else {
            __result.arguments.put("credentials", null);
        }
        if (savedStateHandle.contains("storePk")) {
            // The stored value is unboxed into a long, so the key must hold a non-null Long; a
            // null value throws NullPointerException and a value of another type throws
            // ClassCastException.
            long storePk;
            //noinspection ConstantConditions
            storePk = savedStateHandle.get("storePk");
            __result.arguments.put("storePk", storePk);
        } else {
            __result.arguments.put("storePk", 0L);
        }
        if (savedStateHandle.contains("followupCourse")) {
            String followupCourse;
            followupCourse = savedStateHandle.get("followupCourse");
            __result.arguments.put("followupCourse", followupCourse);
        } else {
            __result.arguments.put("followupCourse", null);
        }
        if (savedStateHandle.contains("daysElapsed")) {
            // As with storePk, the value is unboxed, so the key must hold a non-null Integer.
            int daysElapsed;
            //noinspection ConstantConditions
            daysElapsed = savedStateHandle.get("daysElapsed");
            __result.arguments.put("daysElapsed", daysElapsed);
        } else {
            __result.arguments.put("daysElapsed", -1);
        }
        if (savedStateHandle.contains("albumHash")) {
            String albumHash;
            albumHash = savedStateHandle.get("albumHash");
            __result.arguments.put("albumHash", albumHash);
        } else {
            __result.arguments.put("albumHash", null);
        }
        if (savedStateHandle.contains("offerId")) {
            String offerId;
            offerId = savedStateHandle.get("offerId");
            __result.arguments.put("offerId", offerId);
        } else {
            __result.arguments.put("offerId", null);
        }
        return __result;
    }

    /**
     * Returns null both when credentials is absent and when it was set to null; the two cases are
     * not told apart here.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public String getCredentials() {
        return (String) arguments.get("credentials");
    }

    /**
     * Unboxes the stored Long; on instances from the factories this is the value or 0L, but on an
     * instance built by a Builder whose setStorePk was never called the key is absent and the
     * unboxing throws NullPointerException. equals, hashCode and toString call this getter, so the
     * same applies to them.
     */
    @SuppressWarnings("unchecked")
    public long getStorePk() {
        return (long) arguments.get("storePk");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFollowupCourse() {
        return (String) arguments.get("followupCourse");
    }

    /**
     * Same rule as getStorePk: the key must be present, which the factories ensure by storing -1
     * when it is missing.
     */
    @SuppressWarnings("unchecked")
    public int getDaysElapsed() {
        return (int) arguments.get("daysElapsed");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAlbumHash() {
        return (String) arguments.get("albumHash");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOfferId() {
        return (String) arguments.get("offerId");
    }

    /**
     * Writes every key, using the stored value when the map has the key and the factory default
     * otherwise, so fromBundle on the result gives back an instance with all six keys filled. For
     * example, args built with only setOfferId("x") produce a bundle with storePk 0 and
     * daysElapsed -1.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("credentials")) {
            String credentials = (String) arguments.get("credentials");
            __result.putString("credentials", credentials);
        } else {
            __result.putString("credentials", null);
        }
        // The cast unboxes the stored Long; the Builder can never store null here because
        // setStorePk takes a primitive long, and the factories always store a value.
        if (arguments.containsKey("storePk")) {
            long storePk = (long) arguments.get("storePk");
            __result.putLong("storePk", storePk);
        } else {
            __result.putLong("storePk", 0L);
        }
        if (arguments.containsKey("followupCourse")) {
            String followupCourse = (String) arguments.get("followupCourse");
            __result.putString("followupCourse", followupCourse);
        } else {
            __result.putString("followupCourse", null);
        }
        if (arguments.containsKey("daysElapsed")) {
            int daysElapsed = (int) arguments.get("daysElapsed");
            __result.putInt("daysElapsed", daysElapsed);
        } else {
            __result.putInt("daysElapsed", -1);
        }
        if (arguments.containsKey("albumHash")) {
            String albumHash = (String) arguments.get("albumHash");
            __result.putString("albumHash", albumHash);
        } else {
            __result.putString("albumHash", null);
        }
        if (arguments.containsKey("offerId")) {
            String offerId = (String) arguments.get("offerId");
            __result.putString("offerId", offerId);
        } else {
            __result.putString("offerId", null);
        }
        return __result;
    }

    /**
     * Mirrors toBundle key for key with the same defaults, writing into a fresh SavedStateHandle
     * instead of a Bundle.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("credentials")) {
            String credentials = (String) arguments.get("credentials");
            __result.set("credentials", credentials);
        } else {
            __result.set("credentials", null);
        }
        if (arguments.containsKey("storePk")) {
            long storePk = (long) arguments.get("storePk");
            __result.set("storePk", storePk);
        } else {
            __result.set("storePk", 0L);
        }
        if (arguments.containsKey("followupCourse")) {
            String followupCourse = (String) arguments.get("followupCourse");
            __result.set("followupCourse", followupCourse);
        } else {
            __result.set("followupCourse", null);
        }
        if (arguments.containsKey("daysElapsed")) {
            int daysElapsed = (int) arguments.get("daysElapsed");
            __result.set("daysElapsed", daysElapsed);
        } else {
            __result.set("daysElapsed", -1);
        }
        if (arguments.containsKey("albumHash")) {
            String albumHash = (String) arguments.get("albumHash");
            __result.set("albumHash", albumHash);
        } else {
            __result.set("albumHash", null);
        }
        if (arguments.containsKey("offerId")) {
            String offerId = (String) arguments.get("offerId");
            __result.set("offerId", offerId);
        } else {
            __result.set("offerId", null);
        }
        return __result;
    }

    /**
     * Two instances are equal only when each key is present in both or absent in both and, for
     * each key, the values match, with two null Strings counting as equal. Key presence is
     * compared separately because a String key set to null and the same key absent both read back
     * as null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SplashScreenFragmentArgs that = (SplashScreenFragmentArgs) object;
        if (arguments.containsKey("credentials") != that.arguments.containsKey("credentials")) {
            return false;
        }
        // Null-safe comparison: if this value is null, the other must be null too; otherwise
        // String.equals decides.
        if (getCredentials() != null ? !getCredentials().equals(that.getCredentials()) : that.getCredentials() != null) {
            return false;
        }
        if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
            return false;
        }
        if (getStorePk() != that.getStorePk()) {
            return false;
        }
        if (arguments.containsKey("followupCourse") != that.arguments.containsKey("followupCourse")) {
            return false;
        }
        if (getFollowupCourse() != null ? !getFollowupCourse().equals(that.getFollowupCourse()) : that.getFollowupCourse() != null) {
            return false;
        }
        if (arguments.containsKey("daysElapsed") != that.arguments.containsKey("daysElapsed")) {
            return false;
        }
        if (getDaysElapsed() != that.getDaysElapsed()) {
            return false;
        }
        if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
            return false;
        }
        if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
            return false;
        }
        if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
            return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
            return false;
        }
        return true;
    }

    /**
     * Combines the six values in a fixed order by multiplying by 31 at each step, with a null
     * String contributing 0; key presence is not included, and equal instances still get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getCredentials() != null ? getCredentials().hashCode() : 0);
        // Folds the 64-bit storePk into 32 bits by XORing its high half into its low half:
        // 4294967301 (2^32 + 5) gives 4294967301 ^ 1 = 4294967300, whose low 32 bits are 4.
        __result = 31 * __result + (int)(getStorePk() ^ (getStorePk() >>> 32));
        __result = 31 * __result + (getFollowupCourse() != null ? getFollowupCourse().hashCode() : 0);
        // daysElapsed is already an int, so it is added as is; the default -1 adds -1.
        __result = 31 * __result + getDaysElapsed();
        __result = 31 * __result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
        __result = 31 * __result + (getOfferId() != null ? getOfferId().hashCode() : 0);
        return __result;
    }

    /**
     * Prints all six values through the same getters, so the presence rule of getStorePk and
     * getDaysElapsed applies here too.
     */
    @Override
    public String toString() {
        return "SplashScreenFragmentArgs{"
                + "credentials=" + getCredentials()
                + ", storePk=" + getStorePk()
                + ", followupCourse=" + getFollowupCourse()
                + ", daysElapsed=" + getDaysElapsed()
                + ", albumHash=" + getAlbumHash()
                + ", offerId=" + getOfferId()
                + "}";
    }

    /**
     * Mutable builder with its own map; build copies that map into a new instance, so one builder
     * can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts with no keys at all rather than with the defaults, so storePk and daysElapsed
         * must be set before the built instance's getters for them are called.
         */
        public Builder() {
        }

        /**
         * Copies every entry of the given instance, so later setter calls on the builder leave the
         * original unchanged.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull SplashScreenFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SplashScreenFragmentArgs build() {
            SplashScreenFragmentArgs result = new SplashScreenFragmentArgs(arguments);
            return result;
        }

        /**
         * Each setter stores the value under its key, replacing any earlier value, and returns
         * this builder for chaining; null is accepted for the String arguments.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCredentials(@Nullable String credentials) {
            this.arguments.put("credentials", credentials);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setStorePk(long storePk) {
            this.arguments.put("storePk", storePk);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFollowupCourse(@Nullable String followupCourse) {
            this.arguments.put("followupCourse", followupCourse);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDaysElapsed(int daysElapsed) {
            this.arguments.put("daysElapsed", daysElapsed);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setAlbumHash(@Nullable String albumHash) {
            this.arguments.put("albumHash", albumHash);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setOfferId(@Nullable String offerId) {
            this.arguments.put("offerId", offerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCredentials() {
            return (String) arguments.get("credentials");
        }

        /**
         * Reads from the builder's map, so it throws NullPointerException until setStorePk has
         * been called, unless the builder was copied from an instance that had storePk;
         * getDaysElapsed behaves the same way.
         */
        @SuppressWarnings("unchecked")
        public long getStorePk() {
            return (long) arguments.get("storePk");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getFollowupCourse() {
            return (String) arguments.get("followupCourse");
        }

        @SuppressWarnings("unchecked")
        public int getDaysElapsed() {
            return (int) arguments.get("daysElapsed");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getAlbumHash() {
            return (String) arguments.get("albumHash");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getOfferId() {
            return (String) arguments.get("offerId");
        }
    }
}
