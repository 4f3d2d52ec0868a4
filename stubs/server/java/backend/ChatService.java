// Stands in for the chat service (the chat SDK's server) as a relay in the backend stand-in: im/send keeps a message
// for its recipient, or for each other member of the group whose chat id it is (unless they blocked that group),
// im/invite keeps a friend request for its user, im/block sets a user's block of a group's messages, and im/fetch
// hands a user what is kept for them, once.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static backend.BackendServer.*;

final class ChatService {

    /** The JSON answer of the path after "im/". */
    static synchronized JsonObject handle(String path, Map<String, String> query, byte[] body) {
        JsonArray kept = arr(db, "im");
        JsonObject in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (path) {
            case "send":
                for (String to : recipients(in)) kept.add(o("to", to, "message", in));
                return new JsonObject();
            case "invite":
                kept.add(o("to", s(in, "to"), "invite", o("from", s(in, "from"), "reason", s(in, "reason"))));
                return new JsonObject();
            case "block":
                Routes.mark(arr(db, "imBlocks"), s(in, "user") + " " + s(in, "group"), Boolean.parseBoolean(s(in, "block")));
                return new JsonObject();
            case "fetch":
                JsonArray messages = new JsonArray(), invites = new JsonArray();
                for (Iterator<JsonElement> it = kept.iterator(); it.hasNext(); ) {
                    JsonObject x = it.next().getAsJsonObject();
                    if (!s(x, "to").equals(query.get("user"))) continue;
                    if (x.has("message")) messages.add(x.get("message"));
                    else invites.add(x.get("invite"));
                    it.remove();
                }
                return o("messages", messages, "invites", invites);
            default:
                throw new IllegalArgumentException("no chat service path " + path);
        }
    }

    /** A single chat's receiver, or the other members of the group one of whose themes has this chat id. */
    static List<String> recipients(JsonObject message) {
        String to = s(message, "to");
        if (!s(message, "chatType").equals("GroupChat")) return Collections.singletonList(to);
        JsonObject g = all("groups").filter(x -> list(arr(x, "themes")).stream().anyMatch(t -> s(t, "hxGroupId").equals(to)))
                .findFirst().orElse(null);
        if (g == null) return Collections.emptyList();
        return Routes.members(g).map(u -> s(u, "hid"))
                .filter(hid -> !hid.equals(s(message, "from")) && !has(arr(db, "imBlocks"), hid + " " + to))
                .collect(Collectors.toList());
    }
}
