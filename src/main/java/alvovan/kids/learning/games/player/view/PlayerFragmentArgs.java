/*
 * Carries the set of navigation arguments for a player screen: three numeric ids or thresholds,
 * one flag and eight optional strings, all held in a single untyped map keyed by the same names
 * used in the Bundle. Instances come from fromBundle or fromSavedStateHandle, which fill every one
 * of the twelve keys and put a default (0L, false or null) where the source lacks one, or from the
 * nested Builder, which holds only the keys its setters were given. toBundle and
 * toSavedStateHandle write all twelve keys back out, defaulting any absent one. Getters, equals,
 * hashCode and toString all read through that one map.
 */
package alvovan.kids.learning.games.player.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PlayerFragmentArgs implements NavArgs {
  /**
   * Maps each argument key to its boxed value (Long, Boolean or String); the key strings here must
   * match those in the factories, getters, writers and Builder exactly, since each of those spells
   * them out separately.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only the two static factories use it, and they fill every key before
   * returning.
   */
  private PlayerFragmentArgs() {
  }

  /**
   * Copies the given map's entries rather than keeping the map itself, so later setter calls on
   * the Builder that produced it cannot change an args object already built; the values are boxed
   * primitives or Strings, so a shallow copy is enough.
   */
  @SuppressWarnings("unchecked")
  private PlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each of the twelve keys from the Bundle in a fixed order; a missing key gets its
   * default, so the result always has all twelve entries and every getter can unbox safely.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlayerFragmentArgs __result = new PlayerFragmentArgs();
    // Sets the loader that unparcelling uses to the one that loaded this class, so the Bundle's
    // contents are read with the app's classes, before the first containsKey call touches them.
    bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
    // Presence is tested first so that a missing key maps to the 0L default; if the key holds a
    // value of another type, Bundle.getLong returns 0 rather than throwing, so a mistyped STORE_PK
    // also ends up as 0.
    if (bundle.containsKey("STORE_PK")) {
      long STORE_PK;
      STORE_PK = bundle.getLong("STORE_PK");
      __result.arguments.put("STORE_PK", STORE_PK);
    } else {
      __result.arguments.put("STORE_PK", 0L);
    }
    if (bundle.containsKey("ALBUM_ID")) {
      long ALBUM_ID;
      ALBUM_ID = bundle.getLong("ALBUM_ID");
      __result.arguments.put("ALBUM_ID", ALBUM_ID);
    } else {
      __result.arguments.put("ALBUM_ID", 0L);
    }
    if (bundle.containsKey("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY;
      EXISTS_LOCALLY = bundle.getBoolean("EXISTS_LOCALLY");
      __result.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __result.arguments.put("EXISTS_LOCALLY", false);
    }
    // For String keys a present key whose value is null and an absent key both end up stored as
    // null, so after this point the two cases cannot be told apart.
    if (bundle.containsKey("SECTION_NAME")) {
      String SECTION_NAME;
      SECTION_NAME = bundle.getString("SECTION_NAME");
      __result.arguments.put("SECTION_NAME", SECTION_NAME);
    } else {
      __result.arguments.put("SECTION_NAME", null);
    }
    if (bundle.containsKey("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY;
      CELL_POSITION_IN_GALLERY = bundle.getString("CELL_POSITION_IN_GALLERY");
      __result.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("CELL_POSITION_IN_GALLERY", null);
    }
    if (bundle.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY;
      RELATIVE_CELL_POSITION_IN_GALLERY = bundle.getString("RELATIVE_CELL_POSITION_IN_GALLERY");
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (bundle.containsKey("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION;
      CELL_POSITION_IN_SECTION = bundle.getString("CELL_POSITION_IN_SECTION");
      __result.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __result.arguments.put("CELL_POSITION_IN_SECTION", null);
    }
    if (bundle.containsKey("courseId")) {
      String courseId;
      courseId = bundle.getString("courseId");
      __result.arguments.put("courseId", courseId);
    } else {
      __result.arguments.put("courseId", null);
    }
    if (bundle.containsKey("curriculumId")) {
      String curriculumId;
      curriculumId = bundle.getString("curriculumId");
      __result.arguments.put("curriculumId", curriculumId);
    } else {
      __result.arguments.put("curriculumId", null);
    }
    // minScore is read as a long like the two ids, so its default when absent is 0L, for example a
    // Bundle with no minScore key yields getMinScore() == 0.
    if (bundle.containsKey("minScore")) {
      long minScore;
      minScore = bundle.getLong("minScore");
      __result.arguments.put("minScore", minScore);
    } else {
      __result.arguments.put("minScore", 0L);
    }
    if (bundle.containsKey("courseName")) {
      String courseName;
      courseName = bundle.getString("courseName");
      __result.arguments.put("courseName", courseName);
    } else {
      __result.arguments.put("courseName", null);
    }
    if (bundle.containsKey("curriculumName")) {
      String curriculumName;
      curriculumName = bundle.getString("curriculumName");
      __result.arguments.put("curriculumName", curriculumName);
    } else {
      __result.arguments.put("curriculumName", null);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle key by key with the same defaults, reading instead from a SavedStateHandle;
   * as there, every key is filled before the result is returned.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PlayerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlayerFragmentArgs __result = new PlayerFragmentArgs();
    if (savedStateHandle.contains("STORE_PK")) {
      long STORE_PK;
      // The generic get result is unboxed straight into a long, so a key present with a null value
      // throws NullPointerException here, and one stored as another boxed type throws
      // ClassCastException; fromBundle would instead return 0 for a wrong-typed long.
      STORE_PK = savedStateHandle.get("STORE_PK");
      __result.arguments.put("STORE_PK", STORE_PK);
    } else {
      __result.arguments.put("STORE_PK", 0L);
    }
    if (savedStateHandle.contains("ALBUM_ID")) {
      long ALBUM_ID;
      ALBUM_ID = savedStateHandle.get("ALBUM_ID");
      __result.arguments.put("ALBUM_ID", ALBUM_ID);
    } else {
      __result.arguments.put("ALBUM_ID", 0L);
    }
    if (savedStateHandle.contains("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY;
      EXISTS_LOCALLY = savedStateHandle.get("EXISTS_LOCALLY");
      __result.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __result.arguments.put("EXISTS_LOCALLY", false);
    }
    if (savedStateHandle.contains("SECTION_NAME")) {
      String SECTION_NAME;
      SECTION_NAME = savedStateHandle.get("SECTION_NAME");
      __result.arguments.put("SECTION_NAME", SECTION_NAME);
    } else {
      __result.arguments.put("SECTION_NAME", null);
    }
    if (savedStateHandle.contains("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY;
      CELL_POSITION_IN_GALLERY = savedStateHandle.get("CELL_POSITION_IN_GALLERY");
      __result.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("CELL_POSITION_IN_GALLERY", null);
    }
    if (savedStateHandle.contains("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY;
      RELATIVE_CELL_POSITION_IN_GALLERY = savedStateHandle.get("RELATIVE_CELL_POSITION_IN_GALLERY");
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (savedStateHandle.contains("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION;
      CELL_POSITION_IN_SECTION = savedStateHandle.get("CELL_POSITION_IN_SECTION");
      __result.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __result.arguments.put("CELL_POSITION_IN_SECTION", null);
    }
    if (savedStateHandle.contains("courseId")) {
      String courseId;
      courseId = savedStateHandle.get("courseId");
      __result.arguments.put("courseId", courseId);
    } else {
      __result.arguments.put("courseId", null);
    }
    if (savedStateHandle.contains("curriculumId")) {
      String curriculumId;
      curriculumId = savedStateHandle.get("curriculumId");
      __result.arguments.put("curriculumId", curriculumId);
    } else {
      __result.arguments.put("curriculumId", null);
    }
    if (savedStateHandle.contains("minScore")) {
      long minScore;
      minScore = savedStateHandle.get("minScore");
      __result.arguments.put("minScore", minScore);
    } else {
      __result.arguments.put("minScore", 0L);
    }
    if (savedStateHandle.contains("courseName")) {
      String courseName;
      courseName = savedStateHandle.get("courseName");
      __result.arguments.put("courseName", courseName);
    } else {
      __result.arguments.put("courseName", null);
    }
    if (savedStateHandle.contains("curriculumName")) {
      String curriculumName;
      curriculumName = savedStateHandle.get("curriculumName");
      __result.arguments.put("curriculumName", curriculumName);
    } else {
      __result.arguments.put("curriculumName", null);
    }
    return __result;
  }

  /**
   * Unboxes the stored Long; the factories always store one, but an instance built from a Builder
   * that never called setSTOREPK has no entry, and the cast of the null then throws
   * NullPointerException.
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
   * Returns null both when SECTION_NAME was stored as null and when the key is absent from the
   * map.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public String getSECTIONNAME() {
    return (String) arguments.get("SECTION_NAME");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCELLPOSITIONINGALLERY() {
    return (String) arguments.get("CELL_POSITION_IN_GALLERY");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getRELATIVECELLPOSITIONINGALLERY() {
    return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCELLPOSITIONINSECTION() {
    return (String) arguments.get("CELL_POSITION_IN_SECTION");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCourseId() {
    return (String) arguments.get("courseId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCurriculumId() {
    return (String) arguments.get("curriculumId");
  }

  @SuppressWarnings("unchecked")
  public long getMinScore() {
    return (long) arguments.get("minScore");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCourseName() {
    return (String) arguments.get("courseName");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCurriculumName() {
    return (String) arguments.get("curriculumName");
  }

  /**
   * Writes every key, using the stored value when present and the same defaults as fromBundle
   * otherwise, so fromBundle(args.toBundle()) yields an object equal to args whenever args holds
   * all twelve keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The else branches only matter for instances made by a Builder that skipped some setters;
    // instances from the two factories always take the first branch.
    if (arguments.containsKey("STORE_PK")) {
      long STORE_PK = (long) arguments.get("STORE_PK");
      __outBundle.putLong("STORE_PK", STORE_PK);
    } else {
      __outBundle.putLong("STORE_PK", 0L);
    }
    if (arguments.containsKey("ALBUM_ID")) {
      long ALBUM_ID = (long) arguments.get("ALBUM_ID");
      __outBundle.putLong("ALBUM_ID", ALBUM_ID);
    } else {
      __outBundle.putLong("ALBUM_ID", 0L);
    }
    if (arguments.containsKey("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
      __outBundle.putBoolean("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __outBundle.putBoolean("EXISTS_LOCALLY", false);
    }
    // putString with null still adds the key, so a receiving fromBundle sees containsKey true and
    // stores null, matching what it would store for a missing key.
    if (arguments.containsKey("SECTION_NAME")) {
      String SECTION_NAME = (String) arguments.get("SECTION_NAME");
      __outBundle.putString("SECTION_NAME", SECTION_NAME);
    } else {
      __outBundle.putString("SECTION_NAME", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
      __outBundle.putString("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __outBundle.putString("CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
      __outBundle.putString("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __outBundle.putString("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
      __outBundle.putString("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __outBundle.putString("CELL_POSITION_IN_SECTION", null);
    }
    if (arguments.containsKey("courseId")) {
      String courseId = (String) arguments.get("courseId");
      __outBundle.putString("courseId", courseId);
    } else {
      __outBundle.putString("courseId", null);
    }
    if (arguments.containsKey("curriculumId")) {
      String curriculumId = (String) arguments.get("curriculumId");
      __outBundle.putString("curriculumId", curriculumId);
    } else {
      __outBundle.putString("curriculumId", null);
    }
    if (arguments.containsKey("minScore")) {
      long minScore = (long) arguments.get("minScore");
      __outBundle.putLong("minScore", minScore);
    } else {
      __outBundle.putLong("minScore", 0L);
    }
    if (arguments.containsKey("courseName")) {
      String courseName = (String) arguments.get("courseName");
      __outBundle.putString("courseName", courseName);
    } else {
      __outBundle.putString("courseName", null);
    }
    if (arguments.containsKey("curriculumName")) {
      String curriculumName = (String) arguments.get("curriculumName");
      __outBundle.putString("curriculumName", curriculumName);
    } else {
      __outBundle.putString("curriculumName", null);
    }
    return __outBundle;
  }

  /**
   * Same key-by-key pattern as toBundle, writing into a new SavedStateHandle with the same
   * defaults, so fromSavedStateHandle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("STORE_PK")) {
      long STORE_PK = (long) arguments.get("STORE_PK");
      __outSavedStateHandle.set("STORE_PK", STORE_PK);
    } else {
      __outSavedStateHandle.set("STORE_PK", 0L);
    }
    if (arguments.containsKey("ALBUM_ID")) {
      long ALBUM_ID = (long) arguments.get("ALBUM_ID");
      __outSavedStateHandle.set("ALBUM_ID", ALBUM_ID);
    } else {
      __outSavedStateHandle.set("ALBUM_ID", 0L);
    }
    if (arguments.containsKey("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
      __outSavedStateHandle.set("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __outSavedStateHandle.set("EXISTS_LOCALLY", false);
    }
    if (arguments.containsKey("SECTION_NAME")) {
      String SECTION_NAME = (String) arguments.get("SECTION_NAME");
      __outSavedStateHandle.set("SECTION_NAME", SECTION_NAME);
    } else {
      __outSavedStateHandle.set("SECTION_NAME", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
      __outSavedStateHandle.set("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __outSavedStateHandle.set("CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
      __outSavedStateHandle.set("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __outSavedStateHandle.set("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
      __outSavedStateHandle.set("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __outSavedStateHandle.set("CELL_POSITION_IN_SECTION", null);
    }
    if (arguments.containsKey("courseId")) {
      String courseId = (String) arguments.get("courseId");
      __outSavedStateHandle.set("courseId", courseId);
    } else {
      __outSavedStateHandle.set("courseId", null);
    }
    if (arguments.containsKey("curriculumId")) {
      String curriculumId = (String) arguments.get("curriculumId");
      __outSavedStateHandle.set("curriculumId", curriculumId);
    } else {
      __outSavedStateHandle.set("curriculumId", null);
    }
    if (arguments.containsKey("minScore")) {
      long minScore = (long) arguments.get("minScore");
      __outSavedStateHandle.set("minScore", minScore);
    } else {
      __outSavedStateHandle.set("minScore", 0L);
    }
    if (arguments.containsKey("courseName")) {
      String courseName = (String) arguments.get("courseName");
      __outSavedStateHandle.set("courseName", courseName);
    } else {
      __outSavedStateHandle.set("courseName", null);
    }
    if (arguments.containsKey("curriculumName")) {
      String curriculumName = (String) arguments.get("curriculumName");
      __outSavedStateHandle.set("curriculumName", curriculumName);
    } else {
      __outSavedStateHandle.set("curriculumName", null);
    }
    return __outSavedStateHandle;
  }

  /**
   * Compares the twelve arguments in declaration order, returning false at the first key whose
   * presence or value differs; the long and boolean comparisons go through the getters, so both
   * objects need those keys present.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    PlayerFragmentArgs that = (PlayerFragmentArgs) object;
    // Presence is compared before value so that an args object lacking a key is not equal to one
    // that holds it, even when the getters would report the same value.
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
    // Null-safe String comparison: two nulls are equal, a null and a non-null are not, and
    // otherwise String.equals decides.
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
    // minScore is a primitive long after unboxing, so != compares values, not Long identities.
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
    return true;
  }

  /**
   * Combines the twelve values in the same order as equals with the usual multiply-by-31 scheme,
   * starting from 1, so objects equal under equals get the same hash; key presence is not mixed
   * in, only the values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    // A long is folded to an int by XOR-ing its high half into its low half; for STORE_PK = 5 the
    // term is 5, and result becomes 31 * 1 + 5 = 36, while for STORE_PK = 4294967297 (high and low
    // halves both 1) the halves cancel and the term is 0.
    result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
    result = 31 * result + (int) (getALBUMID() ^ (getALBUMID() >>> 32));
    // The flag adds 1 when true and 0 when false, for example 36 becomes 36 * 31 + 1 = 1117 after
    // the ALBUM_ID step if that id is 0 and the flag is true.
    result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
    // A null String contributes 0, so a missing name and a null name hash the same, in line with
    // how equals treats them once presence matches.
    result = 31 * result + (getSECTIONNAME() != null ? getSECTIONNAME().hashCode() : 0);
    result = 31 * result + (getCELLPOSITIONINGALLERY() != null ? getCELLPOSITIONINGALLERY().hashCode() : 0);
    result = 31 * result + (getRELATIVECELLPOSITIONINGALLERY() != null ? getRELATIVECELLPOSITIONINGALLERY().hashCode() : 0);
    result = 31 * result + (getCELLPOSITIONINSECTION() != null ? getCELLPOSITIONINSECTION().hashCode() : 0);
    result = 31 * result + (getCourseId() != null ? getCourseId().hashCode() : 0);
    result = 31 * result + (getCurriculumId() != null ? getCurriculumId().hashCode() : 0);
    result = 31 * result + (int) (getMinScore() ^ (getMinScore() >>> 32));
    result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
    result = 31 * result + (getCurriculumName() != null ? getCurriculumName().hashCode() : 0);
    return result;
  }

  /**
   * Builds a one-line description with each value in declaration order; null Strings print as the
   * word null, and the long and boolean getters need their keys present just as in equals.
   */
  @Override
  public String toString() {
    return "PlayerFragmentArgs{"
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

  /**
   * Collects arguments one setter at a time and turns them into a PlayerFragmentArgs; unlike the
   * factories it fills no defaults, so only keys actually set are present in the built object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing args object's map, so changing a value here leaves the
     * original untouched; an original from a factory carries all twelve keys over.
     */
    @SuppressWarnings("unchecked")
    public Builder(PlayerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with an empty map; every long and boolean getter on this builder, and on anything it
     * builds, throws NullPointerException until the matching setter has been called.
     */
    public Builder() {
    }

    /**
     * Each call hands the current map to the copying constructor, so one builder can produce
     * several independent args objects, and setters called after build do not reach earlier
     * results.
     */
    @NonNull
    public PlayerFragmentArgs build() {
      PlayerFragmentArgs result = new PlayerFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites any earlier value for its key and returns this builder so calls can
     * be chained, for example new Builder().setSTOREPK(3).setALBUMID(7).build().
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSTOREPK(long sTOREPK) {
      this.arguments.put("STORE_PK", sTOREPK);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setALBUMID(long aLBUMID) {
      this.arguments.put("ALBUM_ID", aLBUMID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEXISTSLOCALLY(boolean eXISTSLOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", eXISTSLOCALLY);
      return this;
    }

    /**
     * Passing null still puts the key in the map, so the built object reports the key as present
     * with a null value, which equals treats the same as a factory-filled default null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSECTIONNAME(@Nullable String sECTIONNAME) {
      this.arguments.put("SECTION_NAME", sECTIONNAME);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCELLPOSITIONINGALLERY(@Nullable String cELLPOSITIONINGALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", cELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRELATIVECELLPOSITIONINGALLERY(@Nullable String rELATIVECELLPOSITIONINGALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", rELATIVECELLPOSITIONINGALLERY);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCELLPOSITIONINSECTION(@Nullable String cELLPOSITIONINSECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", cELLPOSITIONINSECTION);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCourseId(@Nullable String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCurriculumId(@Nullable String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    /**
     * Stores minScore as a boxed Long like the two id setters, matching the long cast its getters
     * and writers apply.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCourseName(@Nullable String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setCurriculumName(@Nullable String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    /**
     * Reads back what the builder currently holds using the same casts as the args getters; it
     * unboxes and throws NullPointerException if STORE_PK has not been set on this builder or
     * copied from an original.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getSTOREPK() {
      return (long) arguments.get("STORE_PK");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getALBUMID() {
      return (long) arguments.get("ALBUM_ID");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getEXISTSLOCALLY() {
      return (boolean) arguments.get("EXISTS_LOCALLY");
    }

    /**
     * Returns null when SECTION_NAME has not been set as well as when it was set to null.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getSECTIONNAME() {
      return (String) arguments.get("SECTION_NAME");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCELLPOSITIONINGALLERY() {
      return (String) arguments.get("CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getRELATIVECELLPOSITIONINGALLERY() {
      return (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCELLPOSITIONINSECTION() {
      return (String) arguments.get("CELL_POSITION_IN_SECTION");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCourseId() {
      return (String) arguments.get("courseId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCurriculumId() {
      return (String) arguments.get("curriculumId");
    }

    /**
     * Like the other long getters on the builder, this needs setMinScore or a copied original
     * first, since a missing key unboxes null.
     */
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getMinScore() {
      return (long) arguments.get("minScore");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCurriculumName() {
      // Last of the builder getters; Strings need no unboxing, so this and the other String
      // getters never throw for a missing key and return null instead.
      return (String) arguments.get("curriculumName");
    }
  }
}
