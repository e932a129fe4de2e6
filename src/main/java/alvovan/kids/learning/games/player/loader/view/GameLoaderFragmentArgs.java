/*
 * Holds eleven named arguments in one map and converts them to and from a Bundle or a
 * SavedStateHandle. The two static factories put every key, using 0L, false or null where the
 * source lacks one. The Builder puts only the keys whose setters are called. Typed getters read
 * and cast from the map, and toBundle and toSavedStateHandle write all eleven keys back, with the
 * same defaults for any absent entry. equals, hashCode and toString are all built on the getters,
 * so they see the same values a caller reads.
 */
package alvovan.kids.learning.games.player.loader.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GameLoaderFragmentArgs implements NavArgs {
  /**
   * Keys are the exact argument names used in the Bundle and SavedStateHandle, and values are
   * boxed Long, Boolean or String, or null. Because the map is raw, each put and cast below is
   * unchecked, which is why nearly every method suppresses that warning.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which then put all eleven keys themselves.
   */
  private GameLoaderFragmentArgs() {
  }

  /**
   * Copies the given map instead of keeping a reference to it, so a Builder that goes on calling
   * setters after build() does not change this instance.
   */
  @SuppressWarnings("unchecked")
  private GameLoaderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each argument whose key is present and stores its default otherwise, so the result
   * always holds all eleven keys. For example, a Bundle holding only minScore=50 yields STORE_PK
   * 0, EXISTS_LOCALLY false, minScore 50 and null for each of the eight strings.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static GameLoaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GameLoaderFragmentArgs __result = new GameLoaderFragmentArgs();
    // Set before the first read, so the Bundle unpacks its values with this class's loader.
    bundle.setClassLoader(GameLoaderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("STORE_PK")) {
      long STORE_PK;
      // getLong returns 0 when the value under this key is not a long, so a mistyped entry reads
      // the same as a missing one.
      STORE_PK = bundle.getLong("STORE_PK");
      __result.arguments.put("STORE_PK", STORE_PK);
    } else {
      // A missing STORE_PK is stored as 0L instead of being left out, because getSTOREPK unboxes
      // the entry and needs it to be there.
      __result.arguments.put("STORE_PK", 0L);
    }
    if (bundle.containsKey("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY;
      EXISTS_LOCALLY = bundle.getBoolean("EXISTS_LOCALLY");
      __result.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __result.arguments.put("EXISTS_LOCALLY", false);
    }
    if (bundle.containsKey("SECTION_NAME")) {
      String SECTION_NAME;
      SECTION_NAME = bundle.getString("SECTION_NAME");
      __result.arguments.put("SECTION_NAME", SECTION_NAME);
    } else {
      // The key is still put, with a null value, so equals counts it as present even though the
      // Bundle had no such key.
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
   * Uses the same eleven keys and the same defaults as fromBundle, but reads from a
   * SavedStateHandle, which returns each value as the stored object cast by the type argument.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static GameLoaderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GameLoaderFragmentArgs __result = new GameLoaderFragmentArgs();
    if (savedStateHandle.contains("STORE_PK")) {
      long STORE_PK;
      // The Long is unboxed into a primitive, so a present STORE_PK must hold a non-null Long. A
      // null value throws NullPointerException here, and a value of another type throws
      // ClassCastException.
      STORE_PK = savedStateHandle.<Long>get("STORE_PK");
      __result.arguments.put("STORE_PK", STORE_PK);
    } else {
      __result.arguments.put("STORE_PK", 0L);
    }
    if (savedStateHandle.contains("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY;
      // Same unboxing rule as STORE_PK: a present key must hold a non-null Boolean.
      EXISTS_LOCALLY = savedStateHandle.<Boolean>get("EXISTS_LOCALLY");
      __result.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __result.arguments.put("EXISTS_LOCALLY", false);
    }
    if (savedStateHandle.contains("SECTION_NAME")) {
      String SECTION_NAME;
      // A String needs no unboxing, so a present key that holds null is stored as null, the same
      // as the absent case.
      SECTION_NAME = savedStateHandle.<String>get("SECTION_NAME");
      __result.arguments.put("SECTION_NAME", SECTION_NAME);
    } else {
      __result.arguments.put("SECTION_NAME", null);
    }
    if (savedStateHandle.contains("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY;
      CELL_POSITION_IN_GALLERY = savedStateHandle.<String>get("CELL_POSITION_IN_GALLERY");
      __result.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("CELL_POSITION_IN_GALLERY", null);
    }
    if (savedStateHandle.contains("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY;
      RELATIVE_CELL_POSITION_IN_GALLERY = savedStateHandle.<String>get("RELATIVE_CELL_POSITION_IN_GALLERY");
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __result.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (savedStateHandle.contains("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION;
      CELL_POSITION_IN_SECTION = savedStateHandle.<String>get("CELL_POSITION_IN_SECTION");
      __result.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __result.arguments.put("CELL_POSITION_IN_SECTION", null);
    }
    if (savedStateHandle.contains("courseId")) {
      String courseId;
      courseId = savedStateHandle.<String>get("courseId");
      __result.arguments.put("courseId", courseId);
    } else {
      __result.arguments.put("courseId", null);
    }
    if (savedStateHandle.contains("curriculumId")) {
      String curriculumId;
      curriculumId = savedStateHandle.<String>get("curriculumId");
      __result.arguments.put("curriculumId", curriculumId);
    } else {
      __result.arguments.put("curriculumId", null);
    }
    if (savedStateHandle.contains("minScore")) {
      long minScore;
      // As with STORE_PK, a present minScore must be a non-null Long.
      minScore = savedStateHandle.<Long>get("minScore");
      __result.arguments.put("minScore", minScore);
    } else {
      __result.arguments.put("minScore", 0L);
    }
    if (savedStateHandle.contains("courseName")) {
      String courseName;
      courseName = savedStateHandle.<String>get("courseName");
      __result.arguments.put("courseName", courseName);
    } else {
      __result.arguments.put("courseName", null);
    }
    if (savedStateHandle.contains("curriculumName")) {
      String curriculumName;
      curriculumName = savedStateHandle.<String>get("curriculumName");
      __result.arguments.put("curriculumName", curriculumName);
    } else {
      __result.arguments.put("curriculumName", null);
    }
    return __result;
  }

  /**
   * The cast to long unboxes the map value, so the key must be present. Both factories always put
   * it, but on a Builder-made instance where setSTOREPK was never called, the lookup returns null
   * and the unboxing throws NullPointerException.
   */
  @SuppressWarnings("unchecked")
  public long getSTOREPK() {
    return (long) arguments.get("STORE_PK");
  }

  @SuppressWarnings("unchecked")
  public boolean getEXISTSLOCALLY() {
    return (boolean) arguments.get("EXISTS_LOCALLY");
  }

  /**
   * Returns null both when the entry holds null and when it was never put. Only equals, through
   * containsKey, tells the two cases apart.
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

  /**
   * Same requirement as getSTOREPK, for the minScore entry.
   */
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
   * Writes all eleven keys whether or not this instance holds them, using 0, false or null for
   * absent ones, so fromBundle on the result gives back an instance with every key present. For
   * example, a Builder-made instance with only setMinScore(10) yields a Bundle with minScore 10,
   * STORE_PK 0, EXISTS_LOCALLY false and null strings.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("STORE_PK")) {
      // A present entry is never null here, because setSTOREPK takes a primitive and both
      // factories store unboxed values, so the cast cannot fail on null.
      long STORE_PK = (long) arguments.get("STORE_PK");
      __result.putLong("STORE_PK", STORE_PK);
    } else {
      __result.putLong("STORE_PK", 0);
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
      // putString with null still adds the key, so the Bundle reports it as present and fromBundle
      // reads it back as null.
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
      long minScore = (long) arguments.get("minScore");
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
      __result.putString("curriculumName", null);
    }
    return __result;
  }

  /**
   * Matches toBundle key for key and default for default, so fromSavedStateHandle on the result
   * gets back all eleven entries with the same values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("STORE_PK")) {
      long STORE_PK = (long) arguments.get("STORE_PK");
      __result.set("STORE_PK", STORE_PK);
    } else {
      __result.set("STORE_PK", 0L);
    }
    if (arguments.containsKey("EXISTS_LOCALLY")) {
      boolean EXISTS_LOCALLY = (boolean) arguments.get("EXISTS_LOCALLY");
      __result.set("EXISTS_LOCALLY", EXISTS_LOCALLY);
    } else {
      __result.set("EXISTS_LOCALLY", false);
    }
    if (arguments.containsKey("SECTION_NAME")) {
      String SECTION_NAME = (String) arguments.get("SECTION_NAME");
      __result.set("SECTION_NAME", SECTION_NAME);
    } else {
      __result.set("SECTION_NAME", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_GALLERY")) {
      String CELL_POSITION_IN_GALLERY = (String) arguments.get("CELL_POSITION_IN_GALLERY");
      __result.set("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
    } else {
      __result.set("CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("RELATIVE_CELL_POSITION_IN_GALLERY")) {
      String RELATIVE_CELL_POSITION_IN_GALLERY = (String) arguments.get("RELATIVE_CELL_POSITION_IN_GALLERY");
      __result.set("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
    } else {
      __result.set("RELATIVE_CELL_POSITION_IN_GALLERY", null);
    }
    if (arguments.containsKey("CELL_POSITION_IN_SECTION")) {
      String CELL_POSITION_IN_SECTION = (String) arguments.get("CELL_POSITION_IN_SECTION");
      __result.set("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
    } else {
      __result.set("CELL_POSITION_IN_SECTION", null);
    }
    if (arguments.containsKey("courseId")) {
      String courseId = (String) arguments.get("courseId");
      __result.set("courseId", courseId);
    } else {
      __result.set("courseId", null);
    }
    if (arguments.containsKey("curriculumId")) {
      String curriculumId = (String) arguments.get("curriculumId");
      __result.set("curriculumId", curriculumId);
    } else {
      __result.set("curriculumId", null);
    }
    if (arguments.containsKey("minScore")) {
      long minScore = (long) arguments.get("minScore");
      __result.set("minScore", minScore);
    } else {
      __result.set("minScore", 0L);
    }
    if (arguments.containsKey("courseName")) {
      String courseName = (String) arguments.get("courseName");
      __result.set("courseName", courseName);
    } else {
      __result.set("courseName", null);
    }
    if (arguments.containsKey("curriculumName")) {
      String curriculumName = (String) arguments.get("curriculumName");
      __result.set("curriculumName", curriculumName);
    } else {
      __result.set("curriculumName", null);
    }
    return __result;
  }

  /**
   * Compares the eleven arguments in a fixed order, first whether each key is present on both
   * sides and then its value, and returns false at the first difference. Presence matters:
   * fromBundle on an empty Bundle stores SECTION_NAME as a null entry, while a Builder that set
   * only STORE_PK 0 and EXISTS_LOCALLY false has no SECTION_NAME entry. Those two are unequal at
   * the SECTION_NAME presence check, although both getters return null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // getClass is used instead of instanceof, so only objects of exactly this class can be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GameLoaderFragmentArgs that = (GameLoaderFragmentArgs) object;
    if (arguments.containsKey("STORE_PK") != that.arguments.containsKey("STORE_PK")) {
      return false;
    }
    // The primitive arguments compare with !=, and the string arguments below use a null-safe
    // equals.
    if (getSTOREPK() != that.getSTOREPK()) {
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
    // Equal when both sides are null, or when the left side is non-null and equals the right.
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
    return true;
  }

  /**
   * Combines the eleven getter values in the order equals checks them, multiplying by 31 at each
   * step. Key presence is not included, so objects that equals separates may share a hash, but
   * equal objects always hash the same.
   */
  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit value into an int by XORing its high half into its low half. For STORE_PK
    // 4294967297 (2^32 + 1), the shift gives 1, the XOR gives 4294967296, and the int cast keeps
    // the low 32 bits, which are 0.
    result = 31 * result + (int) (getSTOREPK() ^ (getSTOREPK() >>> 32));
    // true contributes 1 and false contributes 0.
    result = 31 * result + (getEXISTSLOCALLY() ? 1 : 0);
    // A null string contributes 0, matching the null-safe comparison in equals.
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
   * Lists all eleven values through the getters, and a null string prints as "null".
   */
  @Override
  public String toString() {
    return "GameLoaderFragmentArgs{"
        + "STOREPK=" + getSTOREPK()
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
   * Collects arguments in its own map and passes them to the private copying constructor on
   * build(). Only keys whose setters were called, or that were copied from an instance, end up in
   * the map, unlike the factories, which put all eleven.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts empty, so no key has an entry until its setter is called.
     */
    public Builder() {
    }

    /**
     * Copies the original's entries, so later setters change only this Builder and not the
     * original instance.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull GameLoaderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call copies the current map into a new instance, so build() can be called more than
     * once and later setters do not reach instances already built.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public GameLoaderFragmentArgs build() {
      GameLoaderFragmentArgs result = new GameLoaderFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces any earlier value for its key and returns this Builder so that calls
     * can be chained.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSTOREPK(long STORE_PK) {
      this.arguments.put("STORE_PK", STORE_PK);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setEXISTSLOCALLY(boolean EXISTS_LOCALLY) {
      this.arguments.put("EXISTS_LOCALLY", EXISTS_LOCALLY);
      return this;
    }

    /**
     * Passing null still puts the key, so the built instance counts SECTION_NAME as present in
     * equals, unlike a Builder that never calls this setter.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSECTIONNAME(@Nullable String SECTION_NAME) {
      this.arguments.put("SECTION_NAME", SECTION_NAME);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCELLPOSITIONINGALLERY(@Nullable String CELL_POSITION_IN_GALLERY) {
      this.arguments.put("CELL_POSITION_IN_GALLERY", CELL_POSITION_IN_GALLERY);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRELATIVECELLPOSITIONINGALLERY(@Nullable String RELATIVE_CELL_POSITION_IN_GALLERY) {
      this.arguments.put("RELATIVE_CELL_POSITION_IN_GALLERY", RELATIVE_CELL_POSITION_IN_GALLERY);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCELLPOSITIONINSECTION(@Nullable String CELL_POSITION_IN_SECTION) {
      this.arguments.put("CELL_POSITION_IN_SECTION", CELL_POSITION_IN_SECTION);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCourseId(@Nullable String courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCurriculumId(@Nullable String curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    /**
     * Takes a primitive, so the stored minScore is never null and later unboxing in the getters
     * cannot fail on it.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMinScore(long minScore) {
      this.arguments.put("minScore", minScore);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCourseName(@Nullable String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCurriculumName(@Nullable String curriculumName) {
      this.arguments.put("curriculumName", curriculumName);
      return this;
    }

    /**
     * Needs a STORE_PK entry, either from setSTOREPK or from the copied instance. Without one, the
     * null lookup fails to unbox and throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public long getSTOREPK() {
      return (long) arguments.get("STORE_PK");
    }

    @SuppressWarnings("unchecked")
    public boolean getEXISTSLOCALLY() {
      return (boolean) arguments.get("EXISTS_LOCALLY");
    }

    /**
     * Returns null both when nothing was set and when null was set.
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

    /**
     * Same requirement as getSTOREPK, for the minScore entry.
     */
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
  }
}
