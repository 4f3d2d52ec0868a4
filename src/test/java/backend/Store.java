package backend;

import com.google.gson.JsonArray;

import static backend.BackendServer.*;

/** Tests' view of the backend stand-in's in-process store (e.g. the SMS code a user would read on the phone). */
public final class Store {

    /** A field of a row, "" when absent. */
    public static String get(String table, long id, String key) {
        // Reads the row whose "id" field equals id. A missing field gives "", so a test compares
        // against "" rather than null.
        return s(find(table, "id", id), key);
    }

    /**
     * Changes a row of the running store, so the backend's later answers show the new value.
     */
    public static void set(String table, long id, String key, Object value) {
        put(find(table, "id", id), key, value);
    }

    /** A safety item (kind 0 manage, 1 warning, 2 education) sent to the users. */
    public static long addSafe(int kind, String banner, long sendTime, long... uids) {
        JsonArray to = new JsonArray();
        for (long u : uids) to.add(u);
        // The banner fills both "content" and "banner". Every item has sender 7 and starts with an
        // empty readBy list.
        return id(insert("safe", o("sendUid", 7, "inscribePeople", "阳光小学", "content", banner, "type", 0, "setType", 0,
                "storageIdx", "", "sendTime", sendTime, "recipients", to, "readBy", new JsonArray(), "kind", kind, "banner", banner)));
    }

    /** The id of the row added last to a table. */
    public static long last(String table) {
        // Takes the highest id, not the row that was inserted last. An empty table gives 0.
        return all(table).mapToLong(BackendServer::id).max().orElse(0);
    }
}
