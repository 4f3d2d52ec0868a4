// Stands in for the app's backend server: one request (form fields, session, base address) and the JSON the app
// reads, built from store rows.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.BackendServer.*;

class Req {
    final String base;
    final Map<String, String> f;
    final JsonObject sess;

    Req(String base, Map<String, String> f, JsonObject sess) {
        this.base = base;
        this.f = f;
        this.sess = sess;
    }

    /** A form field, "" when absent. */
    String p(String k) {
        String v = f.get(k);
        return v == null ? "" : v.trim();
    }

    long l(String k) {
        String v = p(k);
        return v.isEmpty() || v.equals("null") ? 0 : Long.parseLong(v);
    }

    int i(String k) {
        return (int) l(k);
    }

    long uid() {
        return n(sess, "uid");
    }

    JsonObject me() {
        return find("users", "id", uid());
    }

    /** The session's current child. */
    JsonObject kid() {
        JsonObject st = find("students", "id", n(sess, "stuId"));
        if (st == null) throw fail(5000309);
        return st;
    }

    // ---- scope

    static List<JsonObject> kids(long uid) {
        return all("students").filter(st -> rel(st, uid) != null).collect(Collectors.toList());
    }

    static JsonObject rel(JsonObject st, long uid) {
        for (JsonObject p : list(arr(st, "parents"))) if (n(p, "uid") == uid) return p;
        return null;
    }

    static List<JsonObject> parents(JsonObject st) {
        return list(arr(st, "parents")).stream().map(p -> find("users", "id", n(p, "uid"))).collect(Collectors.toList());
    }

    static Stream<JsonObject> pupils(JsonObject cls) {
        return all("students").filter(st -> n(st, "classId") == id(cls));
    }

    /** The classes a user teaches, or their children's classes. */
    static List<JsonObject> classesOf(JsonObject u) {
        if (n(u, "type") == 0) return all("classes").filter(c -> has(arr(c, "teachers"), id(u))).collect(Collectors.toList());
        return kids(id(u)).stream().map(st -> n(st, "classId")).distinct().map(c -> find("classes", "id", c)).collect(Collectors.toList());
    }

    List<JsonObject> classes() {
        return classesOf(me());
    }

    /** Addressed to this user and already sent. */
    boolean vis(JsonObject x) {
        return has(arr(x, "recipients"), uid()) && n(x, "sendTime") <= now();
    }

    boolean unread(JsonObject x) {
        return !has(arr(x, "readBy"), uid());
    }

    void read(JsonObject x) {
        if (unread(x)) arr(x, "readBy").add(uid());
    }

    /** Uids of a recipient list [{id, type, stuId}]: type 1 is a class (its parents), 3 all teachers, else a user. */
    static JsonArray recipients(String json) {
        JsonArray out = new JsonArray();
        if (json.isEmpty()) return out;
        for (JsonObject t : list(com.google.gson.JsonParser.parseString(json).getAsJsonArray())) {
            Stream<Long> uids = n(t, "type") == 1 ? pupils(find("classes", "id", n(t, "id"))).flatMap(st -> parents(st).stream()).map(BackendServer::id)
                    : n(t, "type") == 3 ? all("users").filter(u -> n(u, "type") == 0).map(BackendServer::id) : Stream.of(n(t, "id"));
            uids.forEach(u -> {
                if (!has(out, u)) out.add(u);
            });
        }
        return out;
    }

    // ---- addresses

    /** The display URL of a stored file key (URLs stay as they are). */
    String url(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : base + "files/" + key;
    }

    /** url() over "k1,k2" and "key;seconds" lists. */
    String urls(String v) {
        if (v.isEmpty()) return v;
        List<String> out = new ArrayList<>();
        for (String part : v.split(",")) {
            int j = part.indexOf(';');
            out.add(j < 0 ? url(part) : url(part.substring(0, j)) + part.substring(j));
        }
        return String.join(",", out);
    }

    static String fmt(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    // ---- JSON the app reads

    JsonObject card(JsonObject u) {
        return o("id", id(u), "uid", id(u), "name", s(u, "name"), "avatar", url(s(u, "avatar")), "loginNo", s(u, "loginNo"),
                "hid", s(u, "hid"), "rolesName", s(u, "duty"));
    }

    JsonObject member(JsonObject u) {
        return put(card(u), "isLogin", u.has("everLogin") && u.get("everLogin").getAsBoolean(), "type", n(u, "type"));
    }

    /** Parents of a class's pupils, one row per pupil and parent. */
    List<Object> parentsOf(JsonObject cls) {
        List<Object> out = new ArrayList<>();
        pupils(cls).forEach(st -> parents(st).forEach(u -> out.add(put(member(u), "stuId", String.valueOf(id(st)), "stuName", s(st, "name")))));
        return out;
    }

    JsonObject center(JsonObject u) {
        JsonObject st = find("students", "id", n(sess, "stuId")), c = find("classes", "id", n(st, "classId"));
        long points = all("points").filter(x -> n(x, "uid") == id(u)).mapToLong(x -> n(x, "value")).sum();
        return o("id", String.valueOf(id(u)), "points", points, "gradeClass", s(c, "alias"), "schoolName", s(c, "school"),
                "duty", s(u, "duty"), "name", s(u, "name"), "sex", n(u, "sex"), "introduce", s(u, "introduce"),
                "avatar", url(s(u, "avatar")), "mobile", s(u, "mobile"));
    }

    /** The user card of the contacts screens. */
    JsonObject pcard(JsonObject u) {
        JsonObject rm = all("remarks").filter(x -> n(x, "uid") == uid() && n(x, "targetUid") == id(u)).findFirst().orElse(null);
        String cls = classesOf(u).stream().map(c -> s(c, "alias")).collect(Collectors.joining(","));
        return put(card(u), "type", n(u, "type"), "remark", s(rm, "remark"), "className", cls, "introduce", s(u, "introduce"));
    }

    JsonObject child(JsonObject st) {
        JsonObject c = find("classes", "id", n(st, "classId"));
        return o("stuId", id(st), "stuName", s(st, "name"), "sex", n(st, "sex"), "avatar", url(s(st, "avatar")),
                "school", s(c, "school"), "gradeClass", s(c, "alias"));
    }

    static JsonObject classDto(JsonObject st) {
        JsonObject c = find("classes", "id", n(st, "classId"));
        return o("id", id(c), "classId", id(c), "stuId", id(st), "gradeId", n(c, "gradeId"), "alias", s(c, "alias"),
                "teaLeaderId", n(c, "teaLeaderId"), "commonId", 0, "createDate", 0, "updateDate", 0);
    }

    /** A school notice or safety item. */
    JsonObject item(JsonObject x) {
        JsonObject u = find("users", "id", n(x, "sendUid"));
        JsonObject col = all("collections").filter(c -> n(c, "uid") == uid() && x.has("kind")
                && n(c, "targetType") == n(x, "kind") && n(c, "targetId") == id(x)).findFirst().orElse(null);
        return o("id", id(x), "uid", id(u), "sendUid", id(u), "name", s(u, "name"), "avatar", url(s(u, "avatar")),
                "banner", s(x, "banner"), "inscribePeople", s(x, "inscribePeople"), "content", s(x, "content"),
                "type", n(x, "type"), "storageIdx", urls(s(x, "storageIdx")), "sendTime", n(x, "sendTime"),
                "setType", n(x, "setType"), "collectId", id(col));
    }

    /** Stores a notice or safety item sent by this user. */
    JsonObject post(String table, JsonObject x) {
        return insert(table, put(x, "sendUid", uid(), "type", l("type"), "setType", l("setType"), "content", p("content"),
                "storageIdx", p("storageIdx"), "inscribePeople", p("inscribePeople"), "sendTime", l("sendTime") > 0 ? l("sendTime") : now(),
                "recipients", recipients(p("mngUids")), "readBy", new JsonArray()));
    }

    JsonObject circle(JsonObject c) {
        JsonObject u = find("users", "id", n(c, "uid"));
        List<Object> favs = new ArrayList<>();
        for (JsonElement e : arr(c, "favs")) {
            JsonObject f = find("users", "id", e.getAsLong());
            favs.add(o("uid", id(f), "name", s(f, "name"), "avatar", url(s(f, "avatar"))));
        }
        List<JsonObject> comments = all("comments").filter(x -> n(x, "circleId") == id(c)).collect(Collectors.toList());
        return o("id", id(c), "type", n(c, "type"), "circleType", n(c, "circleType"), "orgId", n(c, "classId"),
                "classId", n(c, "classId"), "uid", id(u), "content", s(c, "content"), "createDate", n(c, "createDate"),
                "updateDate", n(c, "createDate"), "storageIds", urls(s(c, "storageIds")), "name", s(u, "name"),
                "avatar", url(s(u, "avatar")), "circleBgp", url(s(u, "circleBgp")), "comments", map(comments, this::comment),
                "favedUsers", favs);
    }

    JsonObject comment(JsonObject x) {
        JsonObject u = find("users", "id", n(x, "uid")), t = find("users", "id", n(x, "targetId"));
        return o("id", id(x), "circleId", n(x, "circleId"), "uid", n(x, "uid"), "content", s(x, "content"),
                "createDate", n(x, "createDate"), "targetId", n(x, "targetId"), "name", s(u, "name"), "avatar", url(s(u, "avatar")),
                "targetName", s(t, "name"), "targetAvatar", url(s(t, "avatar")));
    }

    JsonObject vote(JsonObject survey) {
        return all("votes").filter(v -> n(v, "surveyId") == id(survey) && n(v, "uid") == uid()).findFirst().orElse(null);
    }

    JsonObject quest(JsonObject x) {
        JsonObject u = find("users", "id", n(x, "sendUid"));
        return o("id", id(x), "title", s(x, "title"), "avatar", url(s(u, "avatar")), "uName", s(u, "name"), "uid", id(u),
                "sendUid", id(u), "createDate", n(x, "createDate"), "sendDate", n(x, "sendDate"), "finishDate", n(x, "finishDate"),
                "isEmergency", n(x, "isEmergency"), "isFinished", n(x, "finishDate") < now(), "isVoted", vote(x) != null);
    }

    /** An attendance or bus event; no title, which the search lists keep for the section headers they add. */
    JsonObject rec(JsonObject x) {
        JsonObject st = find("students", "id", n(x, "stuId"));
        return o("stuid", id(st), "studname", s(st, "name"), "avatar", url(s(st, "avatar")), "photo", url(s(x, "photo")),
                "actionTime", s(x, "actionTime"), "content", s(x, "actionTime") + " " + s(x, "content"));
    }
}
