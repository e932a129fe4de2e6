/*
 * Builds navigation requests for two global actions, one that opens a player screen and one that
 * opens a game loader, each able to carry the same twelve optional arguments. A static factory
 * hands out an empty request, the caller chains setters that record values in that request's own
 * map, and the navigation library then reads getActionId and getArguments. getArguments turns the
 * map into a fresh Bundle that always holds all twelve keys, filling 0L, false or null for any key
 * never set. equals, hashCode and toString read through the typed getters, so the primitive-valued
 * arguments must be set before those methods are used.
 */
package alvovan.kids.learning.games.player;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Only a holder for the two static factories and the nested request types; it keeps no state of
 * its own.
 */
public class GameLoaderNavGraphDirections {
  /**
   * A private constructor stops instances, so callers reach the requests through the factory
   * methods alone.
   */
  private GameLoaderNavGraphDirections() {
  }

  /**
   * Returns a new empty request on each call, so arguments set on one request never reach a later
   * one.
   */
  public static ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return new ActionGlobalPlayerFragment();
  }

  /**
   * Like the player factory, each call yields a separate empty request with its own argument map.
   */
  public static ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
    return new ActionGlobalGameLoaderFragment();
  }

  /**
   * A chainable request for the player action: setters fill a private map, and getArguments copies
   * that map into a Bundle with defaults for gaps. The constructor is private, so instances come
   * only from actionGlobalPlayerFragment.
   */
  public static class ActionGlobalPlayerFragment implements NavDirections {
    /**
     * Holds only the keys whose setter has been called, with values boxed as Long, Boolean or
     * String. Because presence is tracked per key, "never set" and "set to null" stay distinct,
     * which equals relies on. The map is a raw type, which is why the reads below carry unchecked
     * suppressions.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so the static factory is the sole way in and every request starts with an empty
     * map.
     */
    private ActionGlobalPlayerFragment() {
    }

    /**
     * Autoboxes the long into a Long under its key; a second call replaces the first value.
     * Returning this lets calls chain, for example setSTOREPK(3).setALBUMID(7).
     */
    public ActionGlobalPlayerFragment setSTOREPK(long STORE_PK) {
      this.arguments.put("STORE_PK", STORE_PK);
      return this;
    }

    /**
     * Stored as a Long, which getArguments later casts back with (Long), so the key must hold
     * nothing else.
     */
    public ActionGlobalPlayerFragment setALBUMID(long ALBUM_ID) {
      this.arguments.put("ALBUM_ID", ALBUM_ID);
      return this;
    }

    /**
     * Stored as a Boolean; a request with this never called still reports false from getArguments.
     */
    public ActionGlobalPlayerFragment setEXISTSLOCALLY(boolean EXISTS_LOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
      return this;
    }

    /**
     * Accepts null, and a null argument still puts the key in the map, so equals treats it as set.
     */
    public ActionGlobalPlayerFragment setSECTIONNAME(String SECTION_NAME) {
      this.arguments.put("SECTION_NAME", SECTION_NAME);
      return this;
    }

    /**
     * Same pattern as the other String setters: one key, overwritten on repeat, null allowed and
     * recorded as present.
     */
    public ActionGlobalPlayerFragment setCELLPOSITIONINGALLERY(String CELL_POSITION_IN_GALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
      return this;
    }

    /**
     * The value is kept as given; no parsing or range check happens here.
     */
    public ActionGlobalPlayerFragment setRELATIVECELLPOSITIONINGALLERY(
        String RELATIVE_CELL_POSITION_IN_GALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
      return this;
    }

    /**
     * Stored unchanged under its own key, independent of the gallery position keys.
     */
    public ActionGlobalPlayerFragment setCELLPOSITIONINSECTION(String CELL_POSITION_IN_SECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
      return this;
    }

    /**
     * Keys from here on use camelCase, unlike the upper-case keys above; the receiving side must
     * read them with this exact spelling.
     */
    public ActionGlobalPlayerFragment setCourseId(String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    /**
     * Stored unchanged; a null value is recorded as present, just as for the other String setters.
     */
    public ActionGlobalPlayerFragment setCurriculumId(String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    /**
     * Autoboxed to Long like the id setters, so getArguments can unbox it with the same cast.
     */
    public ActionGlobalPlayerFragment setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    /**
     * Stored as given, with null allowed and recorded as present.
     */
    public ActionGlobalPlayerFragment setCourseName(String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    /**
     * Last of the twelve setters; like all of them it only writes the map and never builds the
     * Bundle itself.
     */
    public ActionGlobalPlayerFragment setCurriculumName(String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the request later does not alter a Bundle
      // already handed out. Each of the twelve keys is written on every path, with 0L, false or
      // null when unset. Example: a request with only setALBUMID(7) yields ALBUM_ID 7, STORE_PK 0,
      // minScore 0, EXISTS_LOCALLY false and null for all eight strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("STORE_PK")) {
        // The cast is (Long) and then unboxing; it holds because setSTOREPK is the only writer of
        // this key and always stores a Long.
        long STORE_PK = (Long) arguments.get("STORE_PK");
        __result.putLong("STORE_PK", STORE_PK);
      } else {
        // The default 0L for an unset STORE_PK means the receiver cannot tell "unset" from an
        // explicit 0.
        __result.putLong("STORE_PK", 0L);
      }
      if (arguments.containsKey("ALBUM_ID")) {
        long ALBUM_ID = (Long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", ALBUM_ID);
      } else {
        __result.putLong("ALBUM_ID", 0L);
      }
      if (arguments.containsKey("EXISTS_LOCALLY")) {
        boolean EXISTS_LOCALLY = (Boolean) arguments.get("EXISTS_LOCALLY");
        __result.putBoolean("EXISTS_LOCALLY", EXISTS_LOCALLY);
      } else {
        // Unset maps to false, so the receiver sees the same value as setEXISTSLOCALLY(false).
        __result.putBoolean("EXISTS_LOCALLY", false);
      }
      if (arguments.containsKey("SECTION_NAME")) {
        String SECTION_NAME = (String) arguments.get("SECTION_NAME");
        __result.putString("SECTION_NAME", SECTION_NAME);
      } else {
        // putString with null still adds the key, so the Bundle carries SECTION_NAME even when
        // nothing was set.
        __result.putString("SECTION_NAME", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        String CELL_POSITION_IN_GALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
        __result.putString("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
      } else {
        __result.putString("CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
      } else {
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        String CELL_POSITION_IN_SECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
        __result.putString("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
      } else {
        __result.putString("CELL_POSITION_IN_SECTION", null);
      }
      if (arguments.containsKey("courseId")) {
        String courseId = (String) arguments.get("courseId");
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
      // Handled like the two id keys: unboxed from Long when present, 0L otherwise.
      if (arguments.containsKey("minScore")) {
        long minScore = (Long) arguments.get("minScore");
        __result.putLong("minScore", minScore);
      } else {
        __result.putLong("minScore", 0L);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      if (arguments.containsKey("curriculumName")) {
        String curriculumName = (String) arguments.get("curriculumName");
        __result.putString("curriculumName", curriculumName);
      } else {
        // After this branch every one of the twelve keys is present in the result, whatever subset
        // of setters was called.
        __result.putString("curriculumName", null);
      }
      return __result;
    }

    /**
     * Part of the NavDirections contract: the navigation library pairs this id with the Bundle
     * from getArguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_playerFragment;
    }

    /**
     * Unlike getArguments, this reads the raw map with no default; if setSTOREPK was never called
     * the entry is null and unboxing it to long throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return (long) arguments.get("STORE_PK");
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      return (long) arguments.get("ALBUM_ID");
    }

    /**
     * Requires setEXISTSLOCALLY to have been called first, for the same unboxing reason as the
     * long getters.
     */
    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      return (boolean) arguments.get("EXISTS_LOCALLY");
    }

    /**
     * Returns null both when the key was never set and when it was set to null; only the map's key
     * presence tells them apart.
     */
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

    /**
     * Same precondition as the id getters: setMinScore must have been called, or unboxing the
     * missing entry fails.
     */
    @SuppressWarnings("unchecked")
    public long getMinScore() {
      return (long) arguments.get("minScore");
    }

    @SuppressWarnings("unchecked")
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumName() {
      return (String) arguments.get("curriculumName");
    }

    /**
     * Two requests match only when, for every key, both have it set or both lack it, and the
     * values agree. Example: one request with setSECTIONNAME(null) and one with no call are not
     * equal, though both yield null from getSECTIONNAME and identical Bundles.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass equality means a player request never equals a loader request, even with
      // identical arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPlayerFragment that = (ActionGlobalPlayerFragment) object;
      // Key presence is compared before values, which is what separates a null-valued key from an
      // absent one.
      if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
        return false;
      }
      // This comparison goes through the getter, so it needs STORE_PK set on both sides, the same
      // holding for the other long and boolean checks.
      if (getSTOREPK() != that.getSTOREPK()) {
        return false;
      }
      if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
        return false;
      }
      if (getALBUMID() != that.getALBUMID()) {
        return false;
      }
      if (arguments.containsKey("EXISTS_LOCALLY") != that.arguments.containsKey("EXISTS_LOCALLY")) {
        return false;
      }
      if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
        return false;
      }
      if (arguments.containsKey("SECTION_NAME") != that.arguments.containsKey("SECTION_NAME")) {
        return false;
      }
      // A null-safe String check: equal when both are null, otherwise delegated to String.equals
      // on the non-null side.
      if (getSECTIONNAME() != null ? !getSECTIONNAME().equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY().equals(that.getCELLPOSITIONINGALLERY()) : that.getCELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY().equals(that.getRELATIVECELLPOSITIONINGALLERY()) : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION") != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        return false;
      }
      if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION().equals(that.getCELLPOSITIONINSECTION()) : that.getCELLPOSITIONINSECTION() != null) {
        return false;
      }
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != null ? !getCurriculumId().equals(that.getCurriculumId()) : that.getCurriculumId() != null) {
        return false;
      }
      if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
        return false;
      }
      if (getMinScore() != that.getMinScore()) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumName") != that.arguments.containsKey("curriculumName")) {
        return false;
      }
      if (getCurriculumName() != null ? !getCurriculumName().equals(that.getCurriculumName()) : that.getCurriculumName() != null) {
        return false;
      }
      // Both sides share a class here, so their action ids match and this final check passes once
      // every argument has matched.
      return getActionId() == that.getActionId();
    }

    /**
     * Combines the twelve values plus the action id with the usual multiply-by-31 chain, in the
     * same order as equals. Key presence is not part of the hash, which still agrees with equals,
     * since equal requests have equal values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit value into an int by XOR of its high and low halves. Example: 1L << 32
      // gives (1L << 32) ^ 1, and the int cast keeps the low half, 1; a small value such as 5
      // hashes to 5.
      result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
      result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
      // A boolean contributes 1 for true and 0 for false.
      result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
      // A null or unset String contributes 0, so those two states hash alike even though equals
      // keeps them apart.
      result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
      result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
      result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
      result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
      // Adding the action id keeps the value distinct across action types that share the same
      // argument layout.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Every field is read through its getter, so the same precondition applies: the long and
     * boolean arguments must be set, or building the string throws.
     */
    @Override
    public String toString() {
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
          + ", minScore=" + getMinScore()
          + ", courseName=" + getCourseName()
          + ", curriculumName=" + getCurriculumName()
          + "}";
    }
  }

  /**
   * The loader action's request, built the same way as the player request: the same twelve keys,
   * setters, defaults and equality rules, differing only in its action id and the label printed by
   * toString.
   */
  public static class ActionGlobalGameLoaderFragment implements NavDirections {
    /**
     * Holds the arguments set so far for this loader request; an absent key means its setter was
     * never called, which getArguments and equals both depend on.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalGameLoaderFragment() {
    }

    /**
     * Boxes the value into the map and returns this, so a caller can chain, for example
     * actionGlobalGameLoaderFragment().setSTOREPK(3).setEXISTSLOCALLY(true).
     */
    public ActionGlobalGameLoaderFragment setSTOREPK(long STORE_PK) {
      this.arguments.put("STORE_PK", STORE_PK);
      return this;
    }

    public ActionGlobalGameLoaderFragment setALBUMID(long ALBUM_ID) {
      this.arguments.put("ALBUM_ID", ALBUM_ID);
      return this;
    }

    public ActionGlobalGameLoaderFragment setEXISTSLOCALLY(boolean EXISTS_LOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
      return this;
    }

    /**
     * A null SECTION_NAME is recorded as present, which later makes this request unequal to one
     * that never called the setter.
     */
    public ActionGlobalGameLoaderFragment setSECTIONNAME(String SECTION_NAME) {
      this.arguments.put("SECTION_NAME", SECTION_NAME);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCELLPOSITIONINGALLERY(
        String CELL_POSITION_IN_GALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
      return this;
    }

    public ActionGlobalGameLoaderFragment setRELATIVECELLPOSITIONINGALLERY(
        String RELATIVE_CELL_POSITION_IN_GALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCELLPOSITIONINSECTION(
        String CELL_POSITION_IN_SECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCourseId(String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCurriculumId(String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    /**
     * Stored as a Long so getArguments can unbox it; repeated calls keep only the last value.
     */
    public ActionGlobalGameLoaderFragment setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCourseName(String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    public ActionGlobalGameLoaderFragment setCurriculumName(String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Built anew on each call and always filled with all twelve keys; a request with no setters
      // called gives zeros, false and nulls throughout.
      Bundle __result = new Bundle();
      if (arguments.containsKey("STORE_PK")) {
        // Safe to unbox because setSTOREPK is the only writer of this key and always stores a
        // Long.
        long STORE_PK = (Long) arguments.get("STORE_PK");
        __result.putLong("STORE_PK", STORE_PK);
      } else {
        __result.putLong("STORE_PK", 0L);
      }
      if (arguments.containsKey("ALBUM_ID")) {
        long ALBUM_ID = (Long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", ALBUM_ID);
      } else {
        __result.putLong("ALBUM_ID", 0L);
      }
      if (arguments.containsKey("EXISTS_LOCALLY")) {
        boolean EXISTS_LOCALLY = (Boolean) arguments.get("EXISTS_LOCALLY");
        __result.putBoolean("EXISTS_LOCALLY", EXISTS_LOCALLY);
      } else {
        __result.putBoolean("EXISTS_LOCALLY", false);
      }
      if (arguments.containsKey("SECTION_NAME")) {
        String SECTION_NAME = (String) arguments.get("SECTION_NAME");
        __result.putString("SECTION_NAME", SECTION_NAME);
      } else {
        // putString with null still creates the key, so the receiver finds SECTION_NAME present
        // with a null value.
        __result.putString("SECTION_NAME", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        String CELL_POSITION_IN_GALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
        __result.putString("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
      } else {
        __result.putString("CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
      } else {
        __result.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        String CELL_POSITION_IN_SECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
        __result.putString("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
      } else {
        __result.putString("CELL_POSITION_IN_SECTION", null);
      }
      if (arguments.containsKey("courseId")) {
        String courseId = (String) arguments.get("courseId");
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
      if (arguments.containsKey("minScore")) {
        long minScore = (Long) arguments.get("minScore");
        __result.putLong("minScore", minScore);
      } else {
        // An unset minScore becomes 0L, so the receiver cannot tell it from an explicit zero.
        __result.putLong("minScore", 0L);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      if (arguments.containsKey("curriculumName")) {
        String curriculumName = (String) arguments.get("curriculumName");
        __result.putString("curriculumName", curriculumName);
      } else {
        __result.putString("curriculumName", null);
      }
      return __result;
    }

    /**
     * Returns this action's own id, which is what separates it from the player action inside
     * equals and hashCode.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_gameLoaderFragment;
    }

    /**
     * Reads the raw map with no fallback, so calling it before setSTOREPK fails when the null
     * entry is unboxed.
     */
    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return (long) arguments.get("STORE_PK");
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      return (long) arguments.get("ALBUM_ID");
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      return (boolean) arguments.get("EXISTS_LOCALLY");
    }

    /**
     * Returns null for both an unset key and one set to null; only the map's key presence
     * distinguishes them.
     */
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
    public long getMinScore() {
      return (long) arguments.get("minScore");
    }

    @SuppressWarnings("unchecked")
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings("unchecked")
    public String getCurriculumName() {
      return (String) arguments.get("curriculumName");
    }

    /**
     * Matches field by field, first on key presence and then on value, stopping at the first
     * difference.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalGameLoaderFragment that = (ActionGlobalGameLoaderFragment) object;
      // The presence check comes before the value check, so a set and an unset key never compare
      // equal even when their values would print alike.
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
      if (arguments.containsKey("EXISTS_LOCALLY") != that.arguments.containsKey("EXISTS_LOCALLY")) {
        return false;
      }
      if (getEXISTSLOCALLY() != that.getEXISTSLOCALLY()) {
        return false;
      }
      if (arguments.containsKey("SECTION_NAME") != that.arguments.containsKey("SECTION_NAME")) {
        return false;
      }
      // A null-safe comparison: two nulls match, and otherwise String.equals decides.
      if (getSECTIONNAME() != null ? !getSECTIONNAME().equals(that.getSECTIONNAME()) : that.getSECTIONNAME() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getCELLPOSITIONINGALLERY() != null ? !getCELLPOSITIONINGALLERY().equals(that.getCELLPOSITIONINGALLERY()) : that.getCELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY") != that.arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
        return false;
      }
      if (getRELATIVECELLPOSITIONINGALLERY() != null ? !getRELATIVECELLPOSITIONINGALLERY().equals(that.getRELATIVECELLPOSITIONINGALLERY()) : that.getRELATIVECELLPOSITIONINGALLERY() != null) {
        return false;
      }
      if (arguments.containsKey("CELL_POSITION_IN_SECTION") != that.arguments.containsKey("CELL_POSITION_IN_SECTION")) {
        return false;
      }
      if (getCELLPOSITIONINSECTION() != null ? !getCELLPOSITIONINSECTION().equals(that.getCELLPOSITIONINSECTION()) : that.getCELLPOSITIONINSECTION() != null) {
        return false;
      }
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != null ? !getCourseId().equals(that.getCourseId()) : that.getCourseId() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != null ? !getCurriculumId().equals(that.getCurriculumId()) : that.getCurriculumId() != null) {
        return false;
      }
      if (arguments.containsKey("minScore") != that.arguments.containsKey("minScore")) {
        return false;
      }
      if (getMinScore() != that.getMinScore()) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
        return false;
      }
      if (arguments.containsKey("curriculumName") != that.arguments.containsKey("curriculumName")) {
        return false;
      }
      if (getCurriculumName() != null ? !getCurriculumName().equals(that.getCurriculumName()) : that.getCurriculumName() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    /**
     * Hashes the same fields, in the same order, as the player request's hashCode; the final
     * action-id term is where the two types' hashes diverge.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // XOR-folds the high 32 bits onto the low 32 before the int cast, so a value such as 1L <<
      // 32 contributes 1 rather than 0.
      result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
      result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
      result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
      result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
      result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
      result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
      result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
      // minScore is folded the same way as the two id fields.
      result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Labels the output with this class's name and action id; like equals and hashCode, it needs
     * the long and boolean arguments set first.
     */
    @Override
    public String toString() {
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
          + ", minScore=" + getMinScore()
          + ", courseName=" + getCourseName()
          + ", curriculumName=" + getCurriculumName()
          + "}";
    }
  }
}
