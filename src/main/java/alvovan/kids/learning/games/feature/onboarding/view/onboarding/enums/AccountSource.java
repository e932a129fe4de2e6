/*
 * Maps integer account source ids to enum constants through a static SparseArray that the static
 * block fills once from values() when the class loads.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding.enums;

import android.util.SparseArray;

public enum AccountSource {
    Unregistered(-1),
    AlvoVan(0),
    Facebook(1),
    Google(2),
    Apple(3);

    private final int id;

    private static final SparseArray<AccountSource> LOOKUP_MAP = new SparseArray<>();

    AccountSource(int id) {
        this.id = id;
    }

    public static AccountSource retrieveById(int eventId) {
        AccountSource type = LOOKUP_MAP.get(eventId);

        // Unknown ids fall back to Unregistered; retrieveById(7) returns Unregistered, the same
        // result as retrieveById(-1).
        return type == null ? Unregistered : type;
    }

    public int getId() {
        return id;
    }


    static {
        for (AccountSource e : values()) {
            LOOKUP_MAP.put(e.getId(), e);
        }
    }
}
