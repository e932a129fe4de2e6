/*
 * Maps numeric account-type ids to constants, each paired with a string resource for its display
 * label. A static SparseArray, filled once from values(), provides lookup by id. get falls back to
 * UNDEFINED, while getLabel resolves the label through the application context and returns an
 * empty string for unknown ids. The static predicates group raw int ids for callers that never
 * convert them to constants.
 */
package com.alvovan.lib.enums;

import android.content.Context;
import android.util.SparseArray;

import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.R;

/**
 * Enum of the Account Types.
 */
public enum UserType {
    UNDEFINED(-1, R.string.UNDEFINED),
    MAKER(0, R.string.MAKER),
    STUDENT(1, R.string.STUDENT),
    PARENT(2, R.string.PARENT),
    TEACHER(3, R.string.TEACHER),
    SLP(4, R.string.SLP),
    SPECIAL_NEEDS(5, R.string.SPECIAL_NEEDS),
    OTHER(6, R.string.OTHER),
    PRINCIPAL(7, R.string.PRINCIPAL),
    IT_GUY(8, R.string.IT_GUY),
    SUBACCOUNT(9, R.string.SUBACCOUNT),
    /**
     * Ids do not follow declaration order: CREATOR (21) and CONSUMER (22) precede UNKNOWN (20),
     * and ids 10 to 19 are unused. Lookups must therefore go through the id map, not through
     * ordinal().
     */
    CREATOR(21, R.string.CREATOR),
    CONSUMER(22, R.string.CONSUMER),
    UNKNOWN(20, R.string.UNKNOWN);


    public final static String STRING_EMPTY = "";

    static private final SparseArray<UserType> LOOKUP_MAP = new SparseArray<>();

    private final int id;
    private final int res;

    static {
        // Static initialisation runs after every constant has been constructed, so values() is
        // complete here. If two constants shared an id, the later one would overwrite the earlier
        // in the map.
        for (UserType type : UserType.values())
            LOOKUP_MAP.put(type.getId(), type);
    }

    UserType(int id, int res) {
        this.id = id;
        this.res = res;
    }

    public int getId() {
        return this.id;
    }

    public int getRes() {
        return this.res;
    }

    /**
     * Get UserType by id.
     *
     * @param id the UserType id.
     * @return the UserType, or UNDEFINED if the id is unknown.
     */
    static public UserType get(final int id) {
        UserType userType = LOOKUP_MAP.get(id);
        // For example, get(15) finds no entry and returns UNDEFINED, while get(-1) returns
        // UNDEFINED through the map itself.
        return (null != userType) ? userType : UNDEFINED;
    }

    /**
     * Check if type is Parent or Student
     */
    static public boolean isParentOrStudent(final int typeId) {
        return (typeId == UserType.PARENT.getId() ||
                typeId == UserType.STUDENT.getId());
    }

    static public String getLabel(final int id) {
        String label;
        // The application context must already be available before this is called. An unknown id
        // such as 15 gives an empty label rather than the label of UNDEFINED, unlike get.
        Context context = AlvoVanApplication.getAppContext();
        UserType userType = LOOKUP_MAP.get(id);

        if (null == userType)
            label = STRING_EMPTY;
        else
            label = context.getResources().getString(userType.getRes());

        return label;
    }

    static public boolean isDisplayableName(final int typeId) {
        // Taken together, the two checks accept ids 1, 2, 3 and 4 (STUDENT, PARENT, TEACHER, SLP).
        // STUDENT passes both checks.
        return UserType.isParentOrStudent(typeId) ||
                UserType.isStudentTeacherOrSLP(typeId);
    }

    public static boolean isStudentTeacherOrSLP(int typeId) {
        return (typeId == UserType.STUDENT.getId()) ||
                (typeId == UserType.TEACHER.getId()) ||
                (typeId == UserType.SLP.getId());
    }
}
