/*
 * Builds the navigation requests for the app's global actions. Each static factory returns a
 * NavDirections object that holds an action id. Actions that take arguments get a builder whose
 * chained setters fill a private map. When navigation asks for getArguments, that map becomes a
 * Bundle. Every declared key is written, with 0, false or null for keys never set, so the
 * destination always finds them. Actions without arguments use ActionOnlyNavDirections, which
 * carries only the id. The builders can only be created through these factories, and their equals,
 * hashCode and toString all read through the same getters.
 */
package alvovan.kids.learning.games;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Only a namespace for the factories below. The private constructor means no instance of the outer
 * class is made, so every caller starts from one of the static methods.
 */
public class MainNavGraphDirections {
    private MainNavGraphDirections() {
    }

    /**
     * Returns a fresh builder with an empty argument map on each call, so two callers never share
     * state. Chain the setters, then hand the result to navigation, which reads getActionId and
     * getArguments.
     */
    @NonNull
    public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
        return new ActionGlobalPlayerFragment();
    }

    /**
     * Builder for the course action. An unset courseId reaches the destination as 0 and an unset
     * courseName as null, through getArguments.
     */
    @NonNull
    public static ActionGlobalCourseFragment actionGlobalCourseFragment() {
        return new ActionGlobalCourseFragment();
    }

    /**
     * Same twelve optional arguments as actionGlobalPlayerFragment, but the result resolves to
     * R.id.action_global_gameLoaderFragment.
     */
    @NonNull
    public static ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
        return new ActionGlobalGameLoaderFragment();
    }

    /**
     * The only factory that takes a parameter, because url has no default. The constructor rejects
     * null with IllegalArgumentException before any map entry exists, so a built object always
     * carries a url.
     */
    @NonNull
    public static ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
            @NonNull String url) {
        return new ActionGlobalFollowupCourseFragment(url);
    }

    /**
     * The offer builder has one int argument, OFFER_STAGE, which getArguments writes as 0 when it
     * was never set.
     */
    @NonNull
    public static ActionGlobalOfferFragment actionGlobalOfferFragment() {
        return new ActionGlobalOfferFragment();
    }

    /**
     * Action with no arguments. ActionOnlyNavDirections pairs the id with an empty Bundle, so no
     * keys reach the destination, unlike the builder classes, which write every key.
     */
    @NonNull
    public static NavDirections actionGlobalWelcomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_welcomeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_learnEnglishWelcomeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalLearnEnglishAgeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_learnEnglishAgeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalDrawStarFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_drawStarFragment);
    }

    /**
     * Same id-only pattern as the factories around it. ActionOnlyNavDirections carries no values,
     * so an action that needs arguments has to return a builder class like those below instead.
     */
    @NonNull
    public static NavDirections actionGlobalForgotPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_forgotPasswordFragment);
    }

    @NonNull
    public static NavDirections actionGlobalForgotPasswordSentFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_forgotPasswordSentFragment);
    }

    @NonNull
    public static NavDirections actionGlobalAgeLanguageFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_ageLanguageFragment);
    }

    @NonNull
    public static NavDirections actionGlobalUserTypeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_userTypeFragment);
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
    }

    @NonNull
    public static NavDirections actionGlobalCompleteRegistrationFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_completeRegistrationFragment);
    }

    /**
     * Returns the builder whose single int argument, ratingReasonResId, goes into the Bundle as 0
     * when unset.
     */
    @NonNull
    public static ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
        return new ActionGlobalRateUsFiveStarsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalPlayOfflineFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_playOfflineFragment);
    }

    /**
     * Market builder. Its store key is spelled storePk, not STORE_PK as in the player and
     * game-loader builders, so its destination must read exactly the key this class writes.
     */
    @NonNull
    public static ActionGlobalMarketFragment actionGlobalMarketFragment() {
        return new ActionGlobalMarketFragment();
    }

    /**
     * Collects twelve optional arguments for the player action. Each setter records a boxed value
     * under its Bundle key. getArguments later expands the map into a Bundle with defaults, while
     * equals and hashCode compare the map through the getters.
     */
    public static class ActionGlobalPlayerFragment implements NavDirections {
        /**
         * Holds only the keys whose setter has run, with values boxed as Long, Boolean or String.
         * Presence itself matters: equals compares containsKey, and getArguments chooses between
         * the stored value and a default by it.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so the only entry point is MainNavGraphDirections.actionGlobalPlayerFragment.
         */
        private ActionGlobalPlayerFragment() {
        }

        @NonNull
        public ActionGlobalPlayerFragment setSTOREPK(long STOREPK) {
            // Boxes the long into the map under STORE_PK. A second call replaces the first value,
            // and returning this lets calls chain, for example setSTOREPK(7).setALBUMID(3).
            this.arguments.put("STORE_PK", STOREPK);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setALBUMID(long ALBUMID) {
            this.arguments.put("ALBUM_ID", ALBUMID);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setEXISTSLOCALLY(boolean EXISTSLOCALLY) {
            // Stored as a Boolean. Once set, even to false, the key counts as present in equals.
            this.arguments.put("EXISTS_LOCALLY", EXISTSLOCALLY);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setSECTIONNAME(String SECTIONNAME) {
            // Accepts null and stores it. getArguments then writes null just as it does for an
            // unset key, but equals still tells the two apart because the key is present.
            this.arguments.put("SECTION_NAME", SECTIONNAME);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCELLPOSITIONINGALLERY(
                String CELLPOSITIONINGALLERY) {
            this.arguments.put("CELL_POSITION_IN_GALLERY", CELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setRELATIVECELLPOSITIONINGALLERY(
                String RELATIVECELLPOSITIONINGALLERY) {
            this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVECELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCELLPOSITIONINSECTION(
                String CELLPOSITIONINSECTION) {
            this.arguments.put("CELL_POSITION_IN_SECTION", CELLPOSITIONINSECTION);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCourseId(String courseId) {
            // courseId is a String here, whereas ActionGlobalCourseFragment stores courseId as a
            // long, so this destination must read it with getString.
            this.arguments.put("courseId", courseId);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCurriculumId(String curriculumId) {
            this.arguments.put("curriculumId", curriculumId);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCourseName(String courseName) {
            this.arguments.put("courseName", courseName);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setMinScore(long minScore) {
            // minScore is kept as a long. If it is never set, it reaches the Bundle as 0.
            this.arguments.put("minScore", minScore);
            return this;
        }

        @NonNull
        public ActionGlobalPlayerFragment setCurriculumName(String curriculumName) {
            this.arguments.put("curriculumName", curriculumName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changes to the returned Bundle never touch the
            // builder's map.
            Bundle __result = new Bundle();
            // containsKey, not a null check, decides the branch. For this long key the setter only
            // accepts a primitive, so a present value is never null.
            if (arguments.containsKey("STORE_PK")) {
                long STORE_PK = (long) arguments.get("STORE_PK");
                __result.putLong("STORE_PK", STORE_PK);
            } else {
                // Unset keys are still written, here as 0, so the destination always finds
                // STORE_PK in its Bundle.
                __result.putLong("STORE_PK", 0);
            }
            if (arguments.containsKey("ALBUM_ID")) {
                long ALBUM_ID = (long) arguments.get("ALBUM_ID");
                __result.putLong("ALBUM_ID", ALBUM_ID);
            } else {
                __result.putLong("ALBUM_ID", 0);
            }
            if (arguments.containsKey("EXISTS_LOCALLY")) {
                boolean EXISTS_LOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
                __result.putBoolean("EXISTS_LOCALLY", EXISTS_LOCALLY);
            } else {
                // EXISTS_LOCALLY falls back to false when no setter ran.
                __result.putBoolean("EXISTS_LOCALLY", false);
            }
            // For String keys the present branch may copy a null that was set on purpose, which
            // gives the same Bundle content as the else branch.
            if (arguments.containsKey("SECTION_NAME")) {
                String SECTION_NAME = (String) arguments.get("SECTION_NAME");
                __result.putString("SECTION_NAME", SECTION_NAME);
            } else {
                // putString with null still creates the key, so the receiving Bundle reports
                // containsKey as true with a null value.
                __result.putString("SECTION_NAME", null);
            }
            if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
                String CELL_POSITION_IN_GALLERY = (String) arguments.get(
                        "CELL_POSITION_IN_GALLERY");
                __result.putString("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
            } else {
                __result.putString("CELL_POSITION_IN_GALLERY", null);
            }
            if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
                String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get(
                        "RELATIVE_CELL_POSITION_IN_GALLERY");
                __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY",
                        RELATIVE_CELL_POSITION_IN_GALLERY);
            } else {
                __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
            }
            if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
                String CELL_POSITION_IN_SECTION = (String) arguments.get(
                        "CELL_POSITION_IN_SECTION");
                __result.putString("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
            } else {
                __result.putString("CELL_POSITION_IN_SECTION", null);
            }
            if (arguments.containsKey("courseId")) {
                String courseId = (String) arguments.get("courseId");
                // Written with putString to match the String setter, not with putLong as in
                // ActionGlobalCourseFragment.
                __result.putString("courseId", courseId);
            } else {
                __result.putString("courseId", null);
            }
            if (arguments.containsKey("curriculumId")) {
                String curriculumId = (String) arguments.get("curriculumId");
                __result.putString("curriculumId", curriculumId);
            } else {
                __result.putString("curriculumId", null);
            }
            if (arguments.containsKey("courseName")) {
                String courseName = (String) arguments.get("courseName");
                __result.putString("courseName", courseName);
            } else {
                __result.putString("courseName", null);
            }
            // minScore follows the long pattern: the boxed Long is unboxed and written, or 0 is
            // written if it is absent.
            if (arguments.containsKey("minScore")) {
                long minScore = (long) arguments.get("minScore");
                __result.putLong("minScore", minScore);
            } else {
                __result.putLong("minScore", 0);
            }
            if (arguments.containsKey("curriculumName")) {
                String curriculumName = (String) arguments.get("curriculumName");
                __result.putString("curriculumName", curriculumName);
            } else {
                __result.putString("curriculumName", null);
            }
            // By this point all twelve keys have been written, whatever the caller set.
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed action id. Navigation looks this id up in the graph to choose the destination,
            // and equals and hashCode also mix it in, last.
            return R.id.action_global_playerFragment;
        }

        @SuppressWarnings("unchecked")
        public long getSTOREPK() {
            // Unboxes the stored Long directly, so it expects setSTOREPK to have run. Without the
            // key, get returns null and the cast throws NullPointerException, unlike getArguments,
            // which substitutes 0.
            return (long) arguments.get("STORE_PK");
        }

        @SuppressWarnings("unchecked")
        public long getALBUMID() {
            return (long) arguments.get("ALBUM_ID");
        }

        @SuppressWarnings("unchecked")
        public boolean getEXISTSLOCALLY() {
            // Same unboxing rule as getSTOREPK: it returns the stored Boolean only after
            // setEXISTSLOCALLY has run, with no false default.
            return (boolean) arguments.get("EXISTS_LOCALLY");
        }

        @SuppressWarnings("unchecked")
        public String getSECTIONNAME() {
            // Returns null both when the key is absent and when null was set. Only the map's
            // containsKey, as used in equals, tells them apart.
            return (String) arguments.get("SECTION_NAME");
        }

        @SuppressWarnings("unchecked")
        public String getCELLPOSITIONINGALLERY() {
            return (String) arguments.get("CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        public String getRELATIVECELLPOSITIONINGALLERY() {
            return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        public String getCELLPOSITIONINSECTION() {
            return (String) arguments.get("CELL_POSITION_IN_SECTION");
        }

        @SuppressWarnings("unchecked")
        public String getCourseId() {
            return (String) arguments.get("courseId");
        }

        @SuppressWarnings("unchecked")
        public String getCurriculumId() {
            return (String) arguments.get("curriculumId");
        }

        @SuppressWarnings("unchecked")
        public String getCourseName() {
            return (String) arguments.get("courseName");
        }

        @SuppressWarnings("unchecked")
        public long getMinScore() {
            // Unboxes like the other long getters, so the 0 default that getArguments supplies
            // does not apply here.
            return (long) arguments.get("minScore");
        }

        @SuppressWarnings("unchecked")
        public String getCurriculumName() {
            return (String) arguments.get("curriculumName");
        }

        /**
         * Compares argument by argument in declaration order and returns false at the first
         * difference. For each key it checks presence before value, and it compares action ids at
         * the end.
         */
        @Override
        public boolean equals(Object object) {
            // The same reference returns true before any getter runs.
            if (this == object) {
                return true;
            }
            // Requires exactly the same runtime class rather than instanceof, so an
            // ActionGlobalGameLoaderFragment with identical arguments is never equal to this
            // object.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPlayerFragment that = (ActionGlobalPlayerFragment) object;
            // Presence is compared first. setSTOREPK(0) on one side and no call on the other
            // returns false here, even though both Bundles would hold 0.
            if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
                return false;
            }
            // Primitive values compare with !=, after the getters unbox the stored Long.
            if (getSTOREPK() != that.getSTOREPK()) {
                return false;
            }
            if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
                return false;
            }
            if (getALBUMID() != that.getALBUMID()) {
                return false;
            }
            if (arguments.containsKey("EXISTS_LOCALLY")
                    != that.arguments.containsKey("EXISTS_LOCALLY")) {
                return false;
            }
            if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
                return false;
            }
            if (arguments.containsKey("SECTION_NAME")
                    != that.arguments.containsKey("SECTION_NAME")) {
                return false;
            }
            // String comparison that tolerates null. Two nulls match, otherwise String.equals
            // decides, so a null on only one side is a mismatch.
            if (getSECTIONNAME() != null ? !getSECTIONNAME()
                    .equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
                return false;
            }
            if (arguments.containsKey("CELL_POSITION_IN_GALLERY")
                    != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
                return false;
            }
            if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY()
                    .equals(that.getCELLPOSITIONINGALLERY())
                    : that.getCELLPOSITIONINGALLERY() != null) {
                return false;
            }
            if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")
                    != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
                return false;
            }
            if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY()
                    .equals(that.getRELATIVECELLPOSITIONINGALLERY())
                    : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
                return false;
            }
            if (arguments.containsKey("CELL_POSITION_IN_SECTION")
                    != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
                return false;
            }
            if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION()
                    .equals(that.getCELLPOSITIONINSECTION())
                    : that.getCELLPOSITIONINSECTION() != null) {
                return false;
            }
            if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
                return false;
            }
            if (getCourseId() != null ? !getCourseId().equals(that.getCourseId())
                    : that.getCourseId() != null) {
                return false;
            }
            if (arguments.containsKey("curriculumId")
                    != that.arguments.containsKey("curriculumId")) {
                return false;
            }
            if (getCurriculumId() != null ? !getCurriculumId()
                    .equals(that.getCurriculumId())
                    : that.getCurriculumId() != null) {
                return false;
            }
            if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
                return false;
            }
            if (getCourseName() != null ? !getCourseName().equals(that.getCourseName())
                    : that.getCourseName() != null) {
                return false;
            }
            if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
                return false;
            }
            if (getMinScore() != that.getMinScore()) {
                return false;
            }
            if (arguments.containsKey("curriculumName")
                    != that.arguments.containsKey("curriculumName")) {
                return false;
            }
            if (getCurriculumName() != null ? !getCurriculumName()
                    .equals(that.getCurriculumName())
                    : that.getCurriculumName() != null) {
                return false;
            }
            // Both sides are the same class by now, so this compares the same constant id.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Accumulates from 1, with result = 31 * result + fieldHash at each step, so
            // reordering these lines changes every hash.
            int result = 1;
            // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does.
            // For example, 4294967297 (high word 1, low word 1) folds to 1 ^ 1 = 0.
            result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
            result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
            // Booleans contribute 1 or 0, not Boolean.hashCode's 1231 or 1237.
            result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
            // A null String contributes 0. Objects that are equal share presence and values, so
            // they always reach the same sum.
            result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME()
                    .hashCode() : 0);
            result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY()
                    .hashCode() : 0);
            result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null
                    ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
            result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION()
                    .hashCode() : 0);
            result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
            result = 31 * result + (getCurriculumId() != null ? getCurriculumId()
                    .hashCode() : 0);
            result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
            result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
            result = 31 * result + (getCurriculumName() != null ? getCurriculumName()
                    .hashCode() : 0);
            // Adds the action id as the final term, after all twelve arguments.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists every argument through its getter, so the long and boolean values carry the
            // same unboxing requirement as those getters.
            return "ActionGlobalPlayerFragment(actionId=" + getActionId() + "){"
                    + "STOREPK=" + getSTOREPK()
                    + ", ALBUMID=" + getALBUMID()
                    + ", EXISTSLOCALLY=" + getEXISTSLOCALLY()
                    + ", SECTIONNAME=" + getSECTIONNAME()
                    + ", CELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
                    + ", RELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
                    + ", CELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
                    + ", courseId=" + getCourseId()
                    + ", curriculumId=" + getCurriculumId()
                    + ", courseName=" + getCourseName()
                    + ", minScore=" + getMinScore()
                    + ", curriculumName=" + getCurriculumName()
                    + "}";
        }
    }

    /**
     * Two optional arguments for the course action: a long courseId and a String courseName,
     * written as 0 and null when unset.
     */
    public static class ActionGlobalCourseFragment implements NavDirections {
        /**
         * Same presence-tracking map as the player builder, holding at most two keys here.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalCourseFragment() {
        }

        @NonNull
        public ActionGlobalCourseFragment setCourseId(long courseId) {
            // Stores courseId as a boxed Long, so getArguments writes it with putLong. A String
            // read of this key on the receiving side would not return the value.
            this.arguments.put("courseId", courseId);
            return this;
        }

        @NonNull
        public ActionGlobalCourseFragment setCourseName(String courseName) {
            this.arguments.put("courseName", courseName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Present means unbox and write; absent means write 0, so courseId always exists in
            // the Bundle.
            if (arguments.containsKey("courseId")) {
                long courseId = (long) arguments.get("courseId");
                __result.putLong("courseId", courseId);
            } else {
                __result.putLong("courseId", 0);
            }
            // courseName always appears too, as null when it is unset or was set to null.
            if (arguments.containsKey("courseName")) {
                String courseName = (String) arguments.get("courseName");
                __result.putString("courseName", courseName);
            } else {
                __result.putString("courseName", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_courseFragment;
        }

        @SuppressWarnings("unchecked")
        public long getCourseId() {
            // Unboxes without a default, so it expects setCourseId to have run.
            return (long) arguments.get("courseId");
        }

        @SuppressWarnings("unchecked")
        public String getCourseName() {
            return (String) arguments.get("courseName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Checks courseId presence and value, then courseName presence and value, then the
            // action id.
            ActionGlobalCourseFragment that = (ActionGlobalCourseFragment) object;
            if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
                return false;
            }
            if (getCourseId() != that.getCourseId()) {
                return false;
            }
            if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
                return false;
            }
            if (getCourseName() != null ? !getCourseName().equals(that.getCourseName())
                    : that.getCourseName() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds courseId with the same high-XOR-low step as the long player fields. For
            // courseId 5 the fold is 5, so result becomes 31 * 1 + 5 = 36 before courseName is
            // mixed in.
            result = 31 * result + (int) (getCourseId() ^ (getCourseId() >>> 32));
            result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Formats both arguments through their getters, after the action id.
            return "ActionGlobalCourseFragment(actionId=" + getActionId() + "){"
                    + "courseId=" + getCourseId()
                    + ", courseName=" + getCourseName()
                    + "}";
        }
    }

    /**
     * Carries exactly the same twelve keys, types and defaults as ActionGlobalPlayerFragment; only
     * getActionId differs. The two classes share no code, so an argument added to one does not
     * appear in the other.
     */
    public static class ActionGlobalGameLoaderFragment implements NavDirections {
        /**
         * Presence-tracking map for up to twelve boxed values, keyed by the Bundle key names.
         */
        private final HashMap arguments = new HashMap();

        private ActionGlobalGameLoaderFragment() {
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setSTOREPK(long STOREPK) {
            // Replaces any earlier STORE_PK value and returns this so calls can chain.
            this.arguments.put("STORE_PK", STOREPK);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setALBUMID(long ALBUMID) {
            this.arguments.put("ALBUM_ID", ALBUMID);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setEXISTSLOCALLY(boolean EXISTSLOCALLY) {
            // Boxed as a Boolean, so even false marks the key as present.
            this.arguments.put("EXISTS_LOCALLY", EXISTSLOCALLY);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setSECTIONNAME(String SECTIONNAME) {
            this.arguments.put("SECTION_NAME", SECTIONNAME);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCELLPOSITIONINGALLERY(
                String CELLPOSITIONINGALLERY) {
            this.arguments.put("CELL_POSITION_IN_GALLERY", CELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setRELATIVECELLPOSITIONINGALLERY(
                String RELATIVECELLPOSITIONINGALLERY) {
            this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVECELLPOSITIONINGALLERY);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCELLPOSITIONINSECTION(
                String CELLPOSITIONINSECTION) {
            this.arguments.put("CELL_POSITION_IN_SECTION", CELLPOSITIONINSECTION);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCourseId(String courseId) {
            // String courseId, as in the player builder, not the long used by
            // ActionGlobalCourseFragment.
            this.arguments.put("courseId", courseId);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCurriculumId(String curriculumId) {
            this.arguments.put("curriculumId", curriculumId);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCourseName(String courseName) {
            this.arguments.put("courseName", courseName);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setMinScore(long minScore) {
            this.arguments.put("minScore", minScore);
            return this;
        }

        @NonNull
        public ActionGlobalGameLoaderFragment setCurriculumName(String curriculumName) {
            this.arguments.put("curriculumName", curriculumName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Expands the map exactly as the player builder does, writing all twelve keys with 0,
            // false or null for any that are missing.
            Bundle __result = new Bundle();
            if (arguments.containsKey("STORE_PK")) {
                long STORE_PK = (long) arguments.get("STORE_PK");
                __result.putLong("STORE_PK", STORE_PK);
            } else {
                // Default 0 keeps STORE_PK present in the Bundle even when never set.
                __result.putLong("STORE_PK", 0);
            }
            if (arguments.containsKey("ALBUM_ID")) {
                long ALBUM_ID = (long) arguments.get("ALBUM_ID");
                __result.putLong("ALBUM_ID", ALBUM_ID);
            } else {
                __result.putLong("ALBUM_ID", 0);
            }
            if (arguments.containsKey("EXISTS_LOCALLY")) {
                boolean EXISTS_LOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
                __result.putBoolean("EXISTS_LOCALLY", EXISTS_LOCALLY);
            } else {
                __result.putBoolean("EXISTS_LOCALLY", false);
            }
            if (arguments.containsKey("SECTION_NAME")) {
                String SECTION_NAME = (String) arguments.get("SECTION_NAME");
                __result.putString("SECTION_NAME", SECTION_NAME);
            } else {
                __result.putString("SECTION_NAME", null);
            }
            if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
                String CELL_POSITION_IN_GALLERY = (String) arguments.get(
                        "CELL_POSITION_IN_GALLERY");
                __result.putString("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
            } else {
                __result.putString("CELL_POSITION_IN_GALLERY", null);
            }
            if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
                String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get(
                        "RELATIVE_CELL_POSITION_IN_GALLERY");
                __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY",
                        RELATIVE_CELL_POSITION_IN_GALLERY);
            } else {
                __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
            }
            if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
                String CELL_POSITION_IN_SECTION = (String) arguments.get(
                        "CELL_POSITION_IN_SECTION");
                __result.putString("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
            } else {
                __result.putString("CELL_POSITION_IN_SECTION", null);
            }
            if (arguments.containsKey("courseId")) {
                String courseId = (String) arguments.get("courseId");
                __result.putString("courseId", courseId);
            } else {
                // A missing courseId is written as a null String, not as a number.
                __result.putString("courseId", null);
            }
            if (arguments.containsKey("curriculumId")) {
                String curriculumId = (String) arguments.get("curriculumId");
                __result.putString("curriculumId", curriculumId);
            } else {
                __result.putString("curriculumId", null);
            }
            if (arguments.containsKey("courseName")) {
                String courseName = (String) arguments.get("courseName");
                __result.putString("courseName", courseName);
            } else {
                __result.putString("courseName", null);
            }
            if (arguments.containsKey("minScore")) {
                long minScore = (long) arguments.get("minScore");
                __result.putLong("minScore", minScore);
            } else {
                __result.putLong("minScore", 0);
            }
            if (arguments.containsKey("curriculumName")) {
                String curriculumName = (String) arguments.get("curriculumName");
                __result.putString("curriculumName", curriculumName);
            } else {
                __result.putString("curriculumName", null);
            }
            // The Bundle is new on each call, so the builder can be reused after navigation.
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The only member whose result differs from the player builder.
            return R.id.action_global_gameLoaderFragment;
        }

        @SuppressWarnings("unchecked")
        public long getSTOREPK() {
            // Requires setSTOREPK first; otherwise the null from get cannot be unboxed to long.
            return (long) arguments.get("STORE_PK");
        }

        @SuppressWarnings("unchecked")
        public long getALBUMID() {
            return (long) arguments.get("ALBUM_ID");
        }

        @SuppressWarnings("unchecked")
        public boolean getEXISTSLOCALLY() {
            // No false default here, unlike getArguments.
            return (boolean) arguments.get("EXISTS_LOCALLY");
        }

        @SuppressWarnings("unchecked")
        public String getSECTIONNAME() {
            return (String) arguments.get("SECTION_NAME");
        }

        @SuppressWarnings("unchecked")
        public String getCELLPOSITIONINGALLERY() {
            return (String) arguments.get("CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        public String getRELATIVECELLPOSITIONINGALLERY() {
            return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        }

        @SuppressWarnings("unchecked")
        public String getCELLPOSITIONINSECTION() {
            return (String) arguments.get("CELL_POSITION_IN_SECTION");
        }

        @SuppressWarnings("unchecked")
        public String getCourseId() {
            return (String) arguments.get("courseId");
        }

        @SuppressWarnings("unchecked")
        public String getCurriculumId() {
            return (String) arguments.get("curriculumId");
        }

        @SuppressWarnings("unchecked")
        public String getCourseName() {
            return (String) arguments.get("courseName");
        }

        @SuppressWarnings("unchecked")
        public long getMinScore() {
            return (long) arguments.get("minScore");
        }

        @SuppressWarnings("unchecked")
        public String getCurriculumName() {
            return (String) arguments.get("curriculumName");
        }

        /**
         * Same field order and presence-then-value checks as the player builder.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The exact class check keeps a player builder with the same arguments from matching.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalGameLoaderFragment that = (ActionGlobalGameLoaderFragment) object;
            // A presence mismatch on STORE_PK returns false before any value is unboxed.
            if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
                return false;
            }
            if (getSTOREPK() != that.getSTOREPK()) {
                return false;
            }
            if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
                return false;
            }
            if (getALBUMID() != that.getALBUMID()) {
                return false;
            }
            if (arguments.containsKey("EXISTS_LOCALLY")
                    != that.arguments.containsKey("EXISTS_LOCALLY")) {
                return false;
            }
            if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
                return false;
            }
            if (arguments.containsKey("SECTION_NAME")
                    != that.arguments.containsKey("SECTION_NAME")) {
                return false;
            }
            // Two nulls match; otherwise String.equals decides.
            if (getSECTIONNAME() != null ? !getSECTIONNAME()
                    .equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
                return false;
            }
            if (arguments.containsKey("CELL_POSITION_IN_GALLERY")
                    != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
                return false;
            }
            if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY()
                    .equals(that.getCELLPOSITIONINGALLERY())
                    : that.getCELLPOSITIONINGALLERY() != null) {
                return false;
            }
            if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")
                    != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
                return false;
            }
            if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY()
                    .equals(that.getRELATIVECELLPOSITIONINGALLERY())
                    : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
                return false;
            }
            if (arguments.containsKey("CELL_POSITION_IN_SECTION")
                    != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
                return false;
            }
            if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION()
                    .equals(that.getCELLPOSITIONINSECTION())
                    : that.getCELLPOSITIONINSECTION() != null) {
                return false;
            }
            if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
                return false;
            }
            if (getCourseId() != null ? !getCourseId().equals(that.getCourseId())
                    : that.getCourseId() != null) {
                return false;
            }
            if (arguments.containsKey("curriculumId")
                    != that.arguments.containsKey("curriculumId")) {
                return false;
            }
            if (getCurriculumId() != null ? !getCurriculumId()
                    .equals(that.getCurriculumId())
                    : that.getCurriculumId() != null) {
                return false;
            }
            if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
                return false;
            }
            if (getCourseName() != null ? !getCourseName().equals(that.getCourseName())
                    : that.getCourseName() != null) {
                return false;
            }
            if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
                return false;
            }
            if (getMinScore() != that.getMinScore()) {
                return false;
            }
            if (arguments.containsKey("curriculumName")
                    != that.arguments.containsKey("curriculumName")) {
                return false;
            }
            if (getCurriculumName() != null ? !getCurriculumName()
                    .equals(that.getCurriculumName())
                    : that.getCurriculumName() != null) {
                return false;
            }
            // The final check compares the fixed game-loader action id on both sides.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Same 31-multiplier accumulation and field order as the player builder, so equal
            // argument sets give equal hashes within this class.
            int result = 1;
            result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
            result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
            // true contributes 1, false contributes 0.
            result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
            result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME()
                    .hashCode() : 0);
            result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY()
                    .hashCode() : 0);
            result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null
                    ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
            result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION()
                    .hashCode() : 0);
            result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
            result = 31 * result + (getCurriculumId() != null ? getCurriculumId()
                    .hashCode() : 0);
            result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
            result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
            result = 31 * result + (getCurriculumName() != null ? getCurriculumName()
                    .hashCode() : 0);
            // The action id is the last term.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Same layout as the player builder's toString, with this class's name in front.
            return "ActionGlobalGameLoaderFragment(actionId=" + getActionId() + "){"
                    + "STOREPK=" + getSTOREPK()
                    + ", ALBUMID=" + getALBUMID()
                    + ", EXISTSLOCALLY=" + getEXISTSLOCALLY()
                    + ", SECTIONNAME=" + getSECTIONNAME()
                    + ", CELLPOSITIONINGALLERY=" + getCELLPOSITIONINGALLERY()
                    + ", RELATIVECELLPOSITIONINGALLERY=" + getRELATIVECELLPOSITIONINGALLERY()
                    + ", CELLPOSITIONINSECTION=" + getCELLPOSITIONINSECTION()
                    + ", courseId=" + getCourseId()
                    + ", curriculumId=" + getCurriculumId()
                    + ", courseName=" + getCourseName()
                    + ", minScore=" + getMinScore()
                    + ", curriculumName=" + getCurriculumName()
                    + "}";
        }
    }

    /**
     * Builder with one required String url. The constructor and setUrl both refuse null, so the
     * map holds a url from construction onward.
     */
    public static class ActionGlobalFollowupCourseFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalFollowupCourseFragment(@NonNull String url) {
            // Throws IllegalArgumentException on null instead of storing it, so a built object
            // never lacks the url.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        @NonNull
        public ActionGlobalFollowupCourseFragment setUrl(@NonNull String url) {
            // Same null guard as the constructor. A non-null url replaces the current one.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The missing else branch never matters: the constructor always stores url, and
            // nothing removes it, so the key is always written.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_followupCourseFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalFollowupCourseFragment that = (ActionGlobalFollowupCourseFragment) object;
            // Presence is true on both sides for this class, so the result comes down to the url
            // string and the action id.
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl())
                    : that.getUrl() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Evaluates to 31 * (31 + url hash) + action id. The null branch does not fire given
            // the guards above.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the url as stored, after the action id.
            return "ActionGlobalFollowupCourseFragment(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + "}";
        }
    }

    /**
     * A single optional int argument, OFFER_STAGE, boxed as an Integer.
     */
    public static class ActionGlobalOfferFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalOfferFragment() {
        }

        @NonNull
        public ActionGlobalOfferFragment setOFFERSTAGE(int OFFERSTAGE) {
            // Boxes the int; calling again overwrites the stage.
            this.arguments.put("OFFER_STAGE", OFFERSTAGE);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Writes the stored int with putInt, or 0 when the stage was never set.
            if (arguments.containsKey("OFFER_STAGE")) {
                int OFFER_STAGE = (int) arguments.get("OFFER_STAGE");
                __result.putInt("OFFER_STAGE", OFFER_STAGE);
            } else {
                __result.putInt("OFFER_STAGE", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_offerFragment;
        }

        @SuppressWarnings("unchecked")
        public int getOFFERSTAGE() {
            // Unboxes the Integer, so setOFFERSTAGE must have run first.
            return (int) arguments.get("OFFER_STAGE");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalOfferFragment that = (ActionGlobalOfferFragment) object;
            // Presence is compared before the stage value, so an explicit 0 differs from an unset
            // stage.
            if (arguments.containsKey("OFFER_STAGE") != that.arguments.containsKey(
                    "OFFER_STAGE")) {
                return false;
            }
            if (getOFFERSTAGE() != that.getOFFERSTAGE()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Ints need no folding. With stage 2 the running result is 31 * 1 + 2 = 33, and the
            // next line gives 33 * 31 + actionId = 1023 + actionId.
            result = 31 * result + getOFFERSTAGE();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the stage through getOFFERSTAGE, so it also needs the stage to be set.
            return "ActionGlobalOfferFragment(actionId=" + getActionId() + "){"
                    + "OFFERSTAGE=" + getOFFERSTAGE()
                    + "}";
        }
    }

    /**
     * A single optional int argument, ratingReasonResId, written as 0 when unset.
     */
    public static class ActionGlobalRateUsFiveStarsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalRateUsFiveStarsFragment() {
        }

        @NonNull
        public ActionGlobalRateUsFiveStarsFragment setRatingReasonResId(int ratingReasonResId) {
            // Stores the given int unchanged; nothing checks that it names an existing resource.
            this.arguments.put("ratingReasonResId", ratingReasonResId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A receiver cannot tell an explicit 0 from the unset default, because both produce 0
            // in the Bundle.
            if (arguments.containsKey("ratingReasonResId")) {
                int ratingReasonResId = (int) arguments.get("ratingReasonResId");
                __result.putInt("ratingReasonResId", ratingReasonResId);
            } else {
                __result.putInt("ratingReasonResId", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_rateUsFiveStarsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getRatingReasonResId() {
            // Unboxes the Integer directly, without the 0 default.
            return (int) arguments.get("ratingReasonResId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRateUsFiveStarsFragment that = (ActionGlobalRateUsFiveStarsFragment) object;
            // Presence first, then the int value, then the action id.
            if (arguments.containsKey("ratingReasonResId")
                    != that.arguments.containsKey("ratingReasonResId")) {
                return false;
            }
            if (getRatingReasonResId() != that.getRatingReasonResId()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same arithmetic as the offer builder: 31 + ratingReasonResId, then that times 31
            // plus the action id.
            result = 31 * result + getRatingReasonResId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRateUsFiveStarsFragment(actionId=" + getActionId() + "){"
                    + "ratingReasonResId=" + getRatingReasonResId()
                    + "}";
        }
    }

    /**
     * Two optional arguments for the market action: a long storePk and a String albumHash.
     */
    public static class ActionGlobalMarketFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalMarketFragment() {
        }

        @NonNull
        public ActionGlobalMarketFragment setStorePk(long storePk) {
            // The key is storePk, unlike STORE_PK in the player and game-loader builders.
            this.arguments.put("storePk", storePk);
            return this;
        }

        @NonNull
        public ActionGlobalMarketFragment setAlbumHash(String albumHash) {
            // A null is stored and written like an unset value, but it counts as present in
            // equals.
            this.arguments.put("albumHash", albumHash);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // storePk defaults to 0 and albumHash to null, so both keys always appear.
            if (arguments.containsKey("storePk")) {
                long storePk = (long) arguments.get("storePk");
                __result.putLong("storePk", storePk);
            } else {
                __result.putLong("storePk", 0);
            }
            if (arguments.containsKey("albumHash")) {
                String albumHash = (String) arguments.get("albumHash");
                __result.putString("albumHash", albumHash);
            } else {
                __result.putString("albumHash", null);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The id that navigation resolves for the market destination, also mixed into equals
            // and hashCode.
            return R.id.action_global_market_fragment;
        }

        @SuppressWarnings("unchecked")
        public long getStorePk() {
            // Unboxes the stored Long, so setStorePk must have run first.
            return (long) arguments.get("storePk");
        }

        @SuppressWarnings("unchecked")
        public String getAlbumHash() {
            return (String) arguments.get("albumHash");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // Compares storePk presence and value, then albumHash presence and value, then the
            // action id.
            ActionGlobalMarketFragment that = (ActionGlobalMarketFragment) object;
            if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
                return false;
            }
            if (getStorePk() != that.getStorePk()) {
                return false;
            }
            if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
                return false;
            }
            if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash())
                    : that.getAlbumHash() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds storePk the same way as the other long fields. For 4294967297 the term is 0,
            // giving 31 * 1 + 0 = 31 before albumHash is added.
            result = 31 * result + (int) (getStorePk() ^ (getStorePk() >>> 32));
            result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists both arguments through their getters, so the storePk requirement applies here
            // too.
            return "ActionGlobalMarketFragment(actionId=" + getActionId() + "){"
                    + "storePk=" + getStorePk()
                    + ", albumHash=" + getAlbumHash()
                    + "}";
        }
    }
}
