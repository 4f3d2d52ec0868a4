// Stands in for the app's backend server: the endpoints of the app's API interfaces (AuthApi, CircleApi, CommonApi,
// GroupApi, IndexApi, UserApi), each reading and writing the one store.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.BackendServer.*;
import static backend.Req.*;

/**
 * Registers one handler per API path through on; each handler takes a Req and either returns a
 * value or throws what fail builds from a numeric code, and the static helpers at the end are
 * shared by those handlers. All state lives in named JSON collections of the shared store, such as
 * users, students, circles and groups. Handlers read them with all, find and get and change them
 * with insert, remove, set and mark, so a write by one endpoint is seen by every later call. Login
 * stores a session holding the user id and the first child's id (or none), and selecting a child
 * overwrites that child id, which the badge counts, circle posting and contact list then read.
 * Survey option ids and group theme ids are both taken from the shared seq counter, and deleting a
 * circle also removes its comments and every collection entry that points at it.
 */
final class Routes {
    private static final String[] SAFE = {"user/securityMng/", "user/securityForewarning/", "user/securityClass/"};

    static void register() {
        // ---- login, password, push
        on("auth/loginParent.json", r -> {
            JsonObject u = all("users").filter(x -> n(x, "type") == 1 && s(x, "loginNo").equals(r.p("loginNo"))
                    && s(x, "password").equals(r.p("password"))).findFirst().orElseThrow(() -> fail(5000102));
            List<JsonObject> kids = kids(id(u));
            JsonObject st = kids.isEmpty() ? null : kids.get(0);
            String sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, o("uid", id(u), "stuId", id(st)));
            u.addProperty("everLogin", true);
            return put(r.card(u), "sessionId", sid, "stuId", id(st), "classId", n(st, "classId"), "mobile", s(u, "mobile"),
                    "type", n(u, "type"), "roleType", s(u, "roleType"), "circleBgp", r.url(s(u, "circleBgp")),
                    "endName", s(u, "name"), "status", 1);
        });
        on("auth/genParentCode.json", r -> {
            String code = String.format("%06d", new Random().nextInt(1000000));
            set(parent(r.p("loginNo")), "captcha", code);
            System.out.println("backend: captcha for " + r.p("loginNo") + " is " + code); // no SMS here
            return null;
        });
        on("auth/captcha/passWordParent.json", r -> {
            JsonObject u = parent(r.p("loginNo"));
            if (!u.has("captcha") || !s(u, "captcha").equals(r.p("captcha"))) throw fail(5000105);
            u.remove("captcha");
            return set(u, "password", r.p("password"));
        });
        on("push/addPush.json", r -> set(r.me(), "pushClientId", r.p("clientId")));

        // ---- user
        on("parent/getParentInfo.json", r -> r.center(r.me()));
        on("user/updateAvatar.json", r -> {
            set(r.me(), "avatar", r.p("avatar"));
            return r.url(r.p("avatar"));
        });
        on("user/updateName.json", r -> {
            set(r.me(), "name", r.p("name"));
            return r.center(r.me());
        });
        on("user/updateMobile.json", r -> {
            String m = r.p("mobile");
            if (!m.matches("1\\d{10}")) throw fail(5000104);
            if (all("users").anyMatch(u -> id(u) != r.uid() && (m.equals(s(u, "mobile")) || m.equals(s(u, "loginNo")))))
                throw fail(5000101);
            return set(r.me(), "mobile", m);
        });
        on("user/updateCircleBgp.json", r -> {
            set(r.me(), "circleBgp", r.p("circleBgp"));
            return r.url(r.p("circleBgp"));
        });
        on("user/updateIntrodueParent.json", r -> set(r.me(), "introduce", r.p("introduce")));
        on("user/setPassWord.json", r -> {
            if (!s(r.me(), "password").equals(r.p("oldPwd"))) throw fail(5000102);
            return set(r.me(), "password", r.p("newPwd"));
        });
        on("teacher/getPoint.json", r -> map(page(r, 10, desc(all("points").filter(x -> n(x, "uid") == r.uid()), "createTime")),
                x -> o("introduce", s(x, "introduce"), "value", n(x, "value"), "createTime", fmt(n(x, "createTime"), "yyyy-MM-dd'T'HH:mm:ssXXX"))));

        // ---- children
        on("parent/selectChildList.json", r -> map(kids(r.uid()), r::child));
        on("parent/selectChild.json", r -> {
            JsonObject st = myKid(r, r.l("stuId"));
            r.sess.addProperty("stuId", id(st));
            return classDto(st);
        });
        on("parent/getChildInfo.json", r -> {
            JsonObject st = myKid(r, r.l("stuId"));
            return put(r.child(st), "birthDay", s(st, "birthDay"), "relationType", n(rel(st, r.uid()), "rel"));
        });
        on("childInfo/updateName.json", r -> set(r.kid(), "name", r.p("stuName")));
        on("childInfo/updateSex.json", r -> set(r.kid(), "sex", r.l("sex")));
        on("childInfo/updateBirthDay.json", r -> set(r.kid(), "birthDay", r.p("birthDay")));
        on("childInfo/updateRel.json", r -> set(rel(r.kid(), r.uid()), "rel", r.l("type")));
        on("childInfo/updateAvatar.json", r -> {
            set(r.kid(), "avatar", r.p("avatar"));
            return r.url(r.p("avatar"));
        });

        // ---- badges
        on("user/appUsed/noticeCount.json", r -> {
            long t = r.l("timestamp");
            JsonObject st = find("students", "id", n(r.sess, "stuId"));
            long cls = st == null ? -1 : n(st, "classId");
            int[] safe = new int[3];
            all("safe").filter(x -> r.vis(x) && r.unread(x)).forEach(x -> safe[(int) n(x, "kind")]++);
            return o("noticeCount", count(all("notices").filter(x -> r.vis(x) && r.unread(x))),
                    "homeworkCount", count(all("homework").filter(x -> forKid(r, x, cls) && r.unread(x))),
                    "sMngCount", safe[0], "sForCount", safe[1], "sClassCount", safe[2],
                    "attendaceCount", count(all("records").filter(x -> n(x, "stuId") == id(st) && n(x, "kind") == 8 && r.unread(x))),
                    "schoolCount", count(all("records").filter(x -> n(x, "stuId") == id(st) && n(x, "kind") == 9 && r.unread(x))),
                    "classCircleCount", count(all("circles").filter(x -> n(x, "circleType") == 0 && n(x, "classId") == cls
                            && n(x, "uid") != r.uid() && n(x, "createDate") > t)),
                    "teaCircleCount", count(all("circles").filter(x -> n(x, "circleType") == 1 && n(x, "uid") != r.uid() && n(x, "createDate") > t)));
        });

        // ---- leave
        on("leavePar/getLeaveListPar.json", r -> map(page(r, 10, desc(all("leaves").filter(x -> rel(stu(x), r.uid()) != null), "createDate")), x ->
                o("leaveId", id(x), "stuId", n(x, "stuId"), "stuName", s(stu(x), "name"), "avatar", r.url(s(stu(x), "avatar")),
                        "createDate", fmt(n(x, "createDate"), "yyyy-MM-dd HH:mm"), "leaveType", n(x, "leaveType"), "status", n(x, "status"))));
        on("leavePar/getLeaveInfoPar.json", r -> {
            JsonObject x = find("leaves", "id", r.l("leaveId"));
            if (x == null || rel(stu(x), r.uid()) == null) throw fail(5000020);
            return Collections.singletonList(o("leaveId", id(x), "stuId", n(x, "stuId"), "avatar", r.url(s(stu(x), "avatar")),
                    "stuName", s(stu(x), "name"), "sex", n(stu(x), "sex"), "leaveType", n(x, "leaveType"), "status", n(x, "status"),
                    "startDate", s(x, "startDate"), "endDate", s(x, "endDate"), "days", n(x, "days"), "state", s(x, "state")));
        });
        on("leavePar/addLeavePar.json", r -> leave(r, id(r.kid()), 1));
        on("leave/addLeave.json", r -> {
            for (String st : r.p("stuId").split(",")) leave(r, id(get("students", Long.parseLong(st.trim()), 5000020)), 0);
            return null;
        });
        on("leave/sendCope.json", r -> map(r.classes(), c -> o("alias", s(c, "alias"), "parents", r.parentsOf(c))));

        // ---- attendance and bus
        on("attendace/getAttendacePar.json", r -> {
            long stu = id(r.kid()), kind = r.l("type");
            Map<String, List<JsonObject>> days = all("records").filter(x -> n(x, "stuId") == stu && n(x, "kind") == kind)
                    .sorted(Comparator.comparing((JsonObject x) -> s(x, "date")).reversed().thenComparing(x -> s(x, "actionTime")))
                    .collect(Collectors.groupingBy(x -> s(x, "date"), LinkedHashMap::new, Collectors.toList()));
            return map(page(r, 10, new ArrayList<>(days.keySet())), d -> {
                days.get(d).forEach(r::read);
                return o("dateTime", d, "stuList", map(days.get(d), x -> o("avatar", r.url(s(r.kid(), "avatar")),
                        "content", s(x, "actionTime") + " " + s(x, "content"), "photo", r.url(s(x, "photo")))));
            });
        });
        on("schoolBus/getDateShoolBus.json", r -> map(page(r, 10, all("busTimes").filter(x -> n(x, "classId") == n(r.kid(), "classId"))
                .collect(Collectors.toList())), x -> o("scheduleTime", s(x, "scheduleTime"), "number", s(x, "number"), "type", n(x, "type"))));
        on("attendace/getAttendace.json", r -> o("am", recs(r, 8, "am", r.i("type")), "mm", recs(r, 8, "mm", r.i("type"))));
        on("schoolBus/getBusRco.json", r -> o("amOnBus", recs(r, 9, "am", r.i("type")), "mmOnBus", recs(r, 9, "mm", r.i("type"))));
        on("attendace/seachStu.json", r -> o("amOTimeList", recs(r, 8, "am", 0), "mmOTimeList", recs(r, 8, "mm", 0),
                "amLateList", recs(r, 8, "am", 1), "mmLateList", recs(r, 8, "mm", 1)));
        on("schoolBus/seachStu.json", r -> o("amOnBus", recs(r, 9, "am", 0), "amNoOnBus", recs(r, 9, "am", 1),
                "mmOnBus", recs(r, 9, "mm", 0), "mmNoOnBus", recs(r, 9, "mm", 1)));

        // ---- homework
        on("homeWork/getSubject.json", r -> map(list(arr(db, "courses")), c -> o("id", id(c), "name", s(c, "name"))));
        on("homeWork/getHomeWorkSimple.json", r -> {
            List<JsonObject> hw = desc(all("homework").filter(x -> forKid(r, x, n(r.kid(), "classId"))), "sendTime");
            List<Object> out = new ArrayList<>();
            for (JsonObject c : list(arr(db, "courses"))) {
                List<JsonObject> l = hw.stream().filter(x -> n(x, "courseId") == id(c)).collect(Collectors.toList());
                if (!l.isEmpty()) out.add(o("courseId", id(c), "courseImg", "files/" + s(c, "img"),
                        "inscribePeople", s(l.get(0), "inscribePeople"), "content", s(l.get(0), "content"),
                        "sendTime", n(l.get(0), "sendTime"), "unread", count(l.stream().filter(r::unread))));
            }
            return out;
        });
        on("homeWork/getHomeWorkList.json", r -> map(page(r, 10, desc(all("homework").filter(x -> forKid(r, x, n(r.kid(), "classId"))
                && n(x, "courseId") == r.l("courseId")), "sendTime")), x -> {
            JsonObject out = o("homeWorkId", id(x), "courseId", n(x, "courseId"), "content", s(x, "content"), "type", n(x, "type"),
                    "storageIdx", r.urls(s(x, "storageIdx")), "inscribePeople", s(x, "inscribePeople"), "sendTime", n(x, "sendTime"),
                    "unread", r.unread(x) ? 1 : 0);
            r.read(x);
            return out;
        }));
        on("homeWork/arrangeHomeWork.json", r -> String.valueOf(id(insert("homework", o("courseId", r.l("courseId"), "sendUid", r.uid(),
                "inscribePeople", r.p("incribePeople"), "content", r.p("content"), "type", r.l("type"), "storageIdx", r.p("storageIdx"),
                "sendTime", r.l("sendTime") > 0 ? r.l("sendTime") : now(), "recipients", recipients(r.p("receivers")), "readBy", new JsonArray())))));
        on("homeWork/viewUStudents.json", r -> {
            JsonObject x = get("homework", r.l("homeWorkId"), 5000020);
            Stream<JsonObject> to = x.has("recipients") ? all("users").filter(u -> has(arr(x, "recipients"), id(u)))
                    : pupils(find("classes", "id", n(x, "classId"))).flatMap(st -> parents(st).stream()).distinct();
            Map<Boolean, List<JsonObject>> read = to.collect(Collectors.partitioningBy(u -> has(arr(x, "readBy"), id(u))));
            Function<JsonObject, Object> reader = u -> o("avatar", r.url(s(u, "avatar")), "userName", s(u, "name"));
            return o("readList", map(read.get(true), reader), "uReadList", map(read.get(false), reader));
        });
        on("homeWork/sendCope.json", r -> {
            Map<String, List<Object>> grades = new LinkedHashMap<>();
            for (JsonObject c : r.classes())
                grades.computeIfAbsent(s(c, "grade"), k -> new ArrayList<>()).add(o("id", id(c), "alias", s(c, "alias"), "parents", r.parentsOf(c)));
            return map(new ArrayList<>(grades.keySet()), g -> o("alias", g, "oClass", grades.get(g)));
        });

        // ---- school notices
        on("user/schoolNotice/list.json", r -> {
            Map<Long, List<JsonObject>> by = desc(all("notices").filter(r::vis), "sendTime").stream()
                    .collect(Collectors.groupingBy(x -> n(x, "sendUid"), LinkedHashMap::new, Collectors.toList()));
            return page(r, 10, map(new ArrayList<>(by.values()), l -> put(r.item(l.get(0)), "unread", count(l.stream().filter(r::unread)))));
        });
        on("user/schoolNotice/sendorlist.json", r -> {
            List<JsonObject> l = desc(all("notices").filter(x -> r.vis(x) && n(x, "sendUid") == r.l("sendUid")), "sendTime");
            List<Object> out = map(page(r, 10, l), r::item);
            l.forEach(r::read);
            return out;
        });
        on("user/schoolNotice/save.json", r -> r.item(r.post("notices", new JsonObject())));

        // ---- safety: manage (kind 0), warning (1), education (2)
        for (int k = 0; k < 3; k++) {
            final int kind = k;
            on(SAFE[k] + "list.json", r -> map(page(r, 10, desc(all("safe").filter(x -> n(x, "kind") == kind && r.vis(x)), "sendTime")), r::item));
            on(SAFE[k] + "sendorlist.json", r -> map(page(r, 10, desc(all("safe").filter(x -> n(x, "kind") == kind
                    && n(x, "sendUid") == r.l("sendUid")), "sendTime")), r::item));
            on(SAFE[k] + "bannerList.json", r -> map(page(r, 10, desc(all("safe").filter(x -> n(x, "kind") == kind && r.vis(x)
                    && s(x, "banner").contains(r.p("banner"))), "sendTime")), r::item));
            on(SAFE[k] + "detail.json", r -> {
                JsonObject x = get("safe", r.l("id"), 5000020);
                if (n(x, "kind") != kind) throw fail(5000020);
                r.read(x);
                return r.item(x);
            });
            on(SAFE[k] + "save.json", r -> r.item(r.post("safe", o("kind", kind, "banner", r.p("banner")))));
        }

        // ---- collections: targetType 0..2 safety kinds, 3 circle posts
        on("collection/addCollection.json", r -> {
            long t = r.l("targetId"), type = r.l("targetType");
            if (type == 3) circle(t);
            else if (n(get("safe", t, 5000020), "kind") != type) throw fail(5000020);
            if (all("collections").anyMatch(c -> n(c, "uid") == r.uid() && n(c, "targetId") == t && n(c, "targetType") == type))
                throw fail(5000003);
            insert("collections", o("uid", r.uid(), "targetId", t, "targetType", type, "createDate", now()));
            return null;
        });
        on("collection/myCollection.json", r -> {
            boolean circles = r.l("targetType") == 1;
            return map(page(r, 20, desc(all("collections").filter(c -> n(c, "uid") == r.uid() && (n(c, "targetType") == 3) == circles), "createDate")), c -> {
                JsonObject t = circles ? r.circle(find("circles", "id", n(c, "targetId"))) : r.item(find("safe", "id", n(c, "targetId")));
                return put(t, "id", id(c), "targetId", n(c, "targetId"), "targetType", n(c, "targetType"), "type", circles ? 4 : n(c, "targetType"));
            });
        });
        on("collection/deleteCollection.json", r -> {
            Set<String> ids = new HashSet<>(Arrays.asList(r.p("Ids").split(",")));
            remove("collections", c -> n(c, "uid") == r.uid() && ids.contains(String.valueOf(id(c))));
            return null;
        });

        // ---- surveys
        on("user/questionareSurvey/list.json", r -> map(before(r, all("surveys").filter(x -> n(x, "sendUid") == r.uid()
                || has(arr(x, "recipients"), r.uid()) && n(x, "sendDate") <= now())), r::quest));
        on("user/qsVote/newdetail.json", r -> {
            JsonObject x = get("surveys", r.l("id"), 5000700), v = r.vote(x);
            List<JsonObject> qs = list(arr(x, "questions"));
            qs.sort(Comparator.comparingLong(q -> n(q, "idx")));
            return o("survey", r.quest(x), "result", map(qs, q -> o("idx", n(q, "idx"), "banner", s(q, "banner"), "options",
                    map(list(arr(q, "options")), op -> o("id", id(op), "idx", n(op, "idx"), "optionName", s(op, "optionName"),
                            "voteTotal", count(all("votes").filter(vt -> has(arr(vt, "optionIds"), id(op)))),
                            "checked", v != null && has(arr(v, "optionIds"), id(op)))))));
        });
        on("user/qUserVote/takeVote.json", r -> {
            JsonObject x = get("surveys", r.l("qsId"), 5000700);
            if (n(x, "finishDate") < now()) throw fail(5000207);
            if (r.vote(x) != null) throw fail(5000702);
            Set<Long> options = list(arr(x, "questions")).stream().flatMap(q -> list(arr(q, "options")).stream())
                    .map(BackendServer::id).collect(Collectors.toSet());
            JsonArray ids = new JsonArray();
            for (JsonElement e : JsonParser.parseString(r.p("itemInfoes")).getAsJsonArray()) {
                if (!options.contains(e.getAsLong())) throw fail(5000703);
                ids.add(e.getAsLong());
            }
            insert("votes", o("surveyId", id(x), "uid", r.uid(), "optionIds", ids));
            return new ArrayList<>();
        });
        on("user/questionareSurvey/save.json", r -> {
            JsonArray qs = new JsonArray();
            for (JsonObject q : list(JsonParser.parseString(r.p("votes")).getAsJsonArray())) {
                JsonElement co = q.get("checkOption");
                JsonArray ops = new JsonArray();
                for (JsonObject c : list(co.isJsonPrimitive() ? JsonParser.parseString(co.getAsString()).getAsJsonArray() : co.getAsJsonArray()))
                    ops.add(o("id", ++seq, "idx", n(c, "idx"), "optionName", s(c, "description")));
                qs.add(o("idx", n(q, "idx"), "banner", s(q, "banner"), "options", ops));
            }
            insert("surveys", o("sendUid", r.uid(), "title", r.p("title"), "isEmergency", r.l("isEmergency"), "sendType", r.l("sendType"),
                    "sendDate", r.l("sendDate") > 0 ? r.l("sendDate") : now(), "finishDate", r.l("finishDate"), "createDate", now(),
                    "recipients", recipients(r.p("mngUids")), "questions", qs));
            return null;
        });

        // ---- recipients tree: tab 0 teachers of the school, tab 1 the classes' parents
        on("range/listRange.json", r -> {
            String pid = r.p("parentId");
            if (pid.isEmpty()) return r.i("type") == 1
                    ? map(r.classes(), c -> node("c" + id(c), s(c, "alias"), "", true, id(c), 1, null))
                    : Collections.singletonList(node("s", "全体教师", "", true, 0, 3, null));
            if (pid.startsWith("c")) {
                List<Object> out = new ArrayList<>();
                pupils(get("classes", Long.parseLong(pid.substring(1)), 5000020)).forEach(st -> parents(st).forEach(u -> out.add(
                        node("p" + id(st) + "-" + id(u), s(u, "name") + "(" + s(st, "name") + ")", r.url(s(u, "avatar")), false, id(u), 2, String.valueOf(id(st))))));
                return out;
            }
            return map(all("users").filter(u -> n(u, "type") == 0).collect(Collectors.toList()),
                    u -> node("t" + id(u), s(u, "name"), r.url(s(u, "avatar")), false, id(u), 0, null));
        });

        // ---- who uses the app
        on("user/appUsed/groupView.json", r -> o("privateSchoolList", new JsonArray(), "publicSchoolList", schools(r)));
        on("user/appUsed/list.json", r -> o("privateSchoolList", new JsonArray(), "publicSchoolList", schools(r),
                "teaLeaderList", map(r.classes().stream().map(c -> find("users", "id", n(c, "teaLeaderId"))).distinct().collect(Collectors.toList()), r::member),
                "allTeacheres", map(all("users").filter(u -> n(u, "type") == 0).collect(Collectors.toList()), r::member)));

        // ---- circles
        on("user/circle/saveCircle.json", r -> {
            JsonObject st = find("students", "id", n(r.sess, "stuId"));
            insert("circles", o("uid", r.uid(), "circleType", r.l("circleType"), "classId", r.l("targetId") > 0 ? r.l("targetId") : n(st, "classId"),
                    "type", r.l("type"), "storageIds", r.p("storageIds"), "content", r.p("content"), "createDate", now(), "favs", new JsonArray()));
            return null;
        });
        on("user/circle/detail.json", r -> r.circle(circle(r.l("id"))));
        on("user/circle/personalCircle.json", r -> map(before(r, all("circles").filter(c -> n(c, "uid") == r.l("uid"))), r::circle));
        on("user/circle/classCircleList.json", r -> {
            long cls = r.l("classId") > 0 ? r.l("classId") : n(r.kid(), "classId");
            return o("classes", map(kids(r.uid()), Req::classDto),
                    "circleList", map(before(r, all("circles").filter(c -> n(c, "circleType") == 0 && n(c, "classId") == cls)), r::circle));
        });
        on("user/circle/mngCircleList.json", r -> map(before(r, all("circles").filter(c -> n(c, "circleType") == 1)), r::circle));
        on("user/comment/saveComment.json", r -> r.comment(insert("comments", o("circleId", id(circle(r.l("circleId"))), "uid", r.uid(),
                "targetId", r.l("targetId"), "content", r.p("content"), "createDate", now()))));
        on("user/comment/deleteComment.json", r -> {
            JsonObject c = get("comments", r.l("id"), 5000001);
            if (n(c, "uid") != r.uid()) throw fail(5000601);
            remove("comments", x -> x == c);
            return null;
        });
        on("user/circle/deleteCircle.json", r -> {
            JsonObject c = circle(r.l("id"));
            if (n(c, "uid") != r.uid()) throw fail(5000601);
            remove("circles", x -> x == c);
            remove("comments", x -> n(x, "circleId") == id(c));
            remove("collections", x -> n(x, "targetType") == 3 && n(x, "targetId") == id(c));
            return null;
        });
        on("user/fav/saveFav.json", r -> {
            JsonArray favs = arr(circle(r.l("circleId")), "favs");
            mark(favs, r.uid(), !has(favs, r.uid()));
            return r.card(r.me());
        });

        // ---- common
        on("user/qiniuToken.json", r -> UUID.randomUUID().toString().replace("-", ""));
        on("user/addFeedback.json", r -> {
            insert("feedbacks", o("uid", r.uid(), "content", r.p("content"), "time", now()));
            return null;
        });
        on("user/checkVersion.json", r -> {
            JsonObject v = all("versions").max(Comparator.comparingLong(x -> n(x, "version"))).orElse(null);
            return v == null || n(v, "version") <= r.l("version") ? null
                    : o("url", r.url(s(v, "url")), "content", s(v, "content"), "updateDate", s(v, "updateDate"), "version", s(v, "version"));
        });

        // ---- contacts and friends
        on("user/contactList/list.json", r -> {
            JsonObject st = find("students", "id", n(r.sess, "stuId")), c = find("classes", "id", n(st, "classId"));
            List<JsonObject> mates = c == null ? new ArrayList<>() : pupils(c).filter(x -> rel(x, r.uid()) == null).collect(Collectors.toList());
            List<JsonObject> teachers = c == null ? new ArrayList<>() : all("users").filter(u -> has(arr(c, "teachers"), id(u))).collect(Collectors.toList());
            return o("relation", map(friends(r.uid()), r::card), "teachers", map(teachers, r::card),
                    "students", map(mates, x -> o("stuId", id(x), "name", s(x, "name"), "uparents", map(parents(x), r::card))),
                    "parents", map(mates.stream().flatMap(x -> parents(x).stream()).distinct().collect(Collectors.toList()), r::card),
                    "groups", map(all("groups").filter(g -> has(arr(g, "members"), r.uid())).collect(Collectors.toList()), g -> o("id", id(g),
                            "uid", n(g, "ownerUid"), "banner", s(g, "banner"), "themes", themes(g), "loginNos", members(g)
                                    .map(u -> s(u, "loginNo")).collect(Collectors.joining(",")))));
        });
        on("releation/removeFriends.json", r -> {
            long d = r.l("destUid");
            remove("friends", x -> n(x, "a") == r.uid() && n(x, "b") == d || n(x, "b") == r.uid() && n(x, "a") == d);
            return null;
        });
        on("releation/addFriendHid.json", r -> {
            JsonObject u = byNo(r.p("destHid"));
            if (id(u) != r.uid() && !friends(r.uid()).contains(u)) insert("friends", o("a", r.uid(), "b", id(u)));
            return null;
        });
        on("user/contactList/updateUserRemark.json", r -> {
            remove("remarks", x -> n(x, "uid") == r.uid() && n(x, "targetUid") == r.l("targetUid"));
            insert("remarks", o("uid", r.uid(), "targetUid", r.l("targetUid"), "remark", r.p("remark")));
            return null;
        });
        on("user/contactList/personalCard.json", r -> Collections.singletonList(r.pcard(get("users", r.l("targetUid"), 5000302))));
        on("user/contactList/personalLoginNo.json", r -> Collections.singletonList(r.pcard(byNo(r.p("loginNo")))));
        on("user/contactList/parpersonalCard.json", r -> map(parents(get("students", r.l("targetUid"), 5000020)), r::pcard));
        on("user/contactList/getUserByLoginNo.json", r -> r.card(byNo(r.p("loginNo"))));

        // ---- group chats (the IM groups themselves live in the IM service; here their members, themes and settings)
        on("user/userGroupChat/detail.json", r -> {
            JsonObject g = group(r.p("id"));
            return o("id", id(g), "banner", s(g, "banner"), "settingType", n(obj(g, "settings"), String.valueOf(r.uid())),
                    "users", map(members(g).collect(Collectors.toList()), r::member), "themes", themes(g));
        });
        on("user/userGroupChat/saveGroupWithStu.json", r -> {
            JsonObject g = insert("groups", o("ownerUid", r.uid(), "banner", r.p("banner"), "members", new JsonArray(), "topMsg", ""));
            arr(g, "members").add(r.uid());
            addMembers(g, r.p("users"));
            theme(g, "默认话题");
            return null;
        });
        on("user/userGroupChat/addUserWithStu.json", r -> {
            addMembers(owned(r, r.p("id")), r.p("users"));
            return "";
        });
        on("user/userGroupChatTheme/themList.json", r -> themes(group(r.p("id"))));
        on("user/userGroupChatTheme/saveTheme.json", r -> {
            JsonObject g = owned(r, r.p("gcId"));
            return put(theme(g, r.p("name")), "uid", String.valueOf(n(g, "ownerUid")));
        });
        on("user/userGroupChatTheme/deleteTheme.json", r -> {
            for (JsonObject g : list(arr(db, "groups")))
                for (JsonObject t : list(arr(g, "themes")))
                    if (id(t) == r.l("id")) {
                        owned(r, String.valueOf(id(g)));
                        arr(g, "themes").remove(t);
                        return null;
                    }
            throw fail(5000803);
        });
        on("user/userGroupChat/updateGroup.json", r -> set(owned(r, r.p("id")), "banner", r.p("banner")));
        on("user/userGroupChat/kickOutUser.json", r -> {
            JsonObject g = owned(r, r.p("id"));
            if (r.l("outUid") == r.uid()) throw fail(5000020);
            return dropMember(g, r.l("outUid"));
        });
        on("user/userGroupChat/quitGroup.json", r -> dropMember(group(r.p("gcId")), r.uid()));
        on("user/groupChatSetting/updateGroupSetting.json", r -> set(obj(group(r.p("id")), "settings"), String.valueOf(r.uid()), r.l("type")));
        on("user/groupChatSetting/getGroupSetting.json", r -> o("sheildUids", has(arr(obj(group(r.p("id")), "shields"), String.valueOf(r.uid())), r.p("uid"))));
        on("user/groupChatSetting/addSheild.json", r -> mark(arr(obj(group(r.p("id")), "shields"), String.valueOf(r.uid())), r.p("sheildLoginNo"), true));
        on("user/groupChatSetting/cancelSheild.json", r -> mark(arr(obj(group(r.p("id")), "shields"), String.valueOf(r.uid())), r.p("sheildLoginNo"), false));
        on("user/userGroupChat/shutup.json", r -> mark(arr(owned(r, r.p("id")), "shutups"), r.p("shutupLoginNo"), true));
        on("user/userGroupChat/cancelShutup.json", r -> mark(arr(owned(r, r.p("id")), "shutups"), r.p("shutupLoginNo"), false));
        on("grouptop/findNews.json", r -> o("content", s(group(r.p("groupId")), "topMsg")));
    }

    // ---- helpers of the endpoints above

    static JsonObject parent(String loginNo) {
        return all("users").filter(u -> n(u, "type") == 1 && s(u, "loginNo").equals(loginNo)).findFirst().orElseThrow(() -> fail(5000302));
    }

    /** A user by login number or IM id. */
    static JsonObject byNo(String no) {
        return all("users").filter(u -> s(u, "loginNo").equals(no) || s(u, "hid").equals(no)).findFirst().orElseThrow(() -> fail(5000302));
    }

    static JsonObject myKid(Req r, long stuId) {
        JsonObject st = find("students", "id", stuId);
        if (st == null || rel(st, r.uid()) == null) throw fail(5000020);
        return st;
    }

    static JsonObject stu(JsonObject x) {
        return find("students", "id", n(x, "stuId"));
    }

    static Object leave(Req r, long stuId, int leaveType) {
        insert("leaves", o("stuId", stuId, "leaveType", leaveType, "status", 0, "startDate", r.p("startDate"), "endDate", r.p("endDate"),
                "days", r.l("days"), "state", r.p("state"), "createDate", now()));
        return null;
    }

    /** Teacher view: events of a kind, half day and status on the date, in the user's classes, by pupil name. */
    static List<Object> recs(Req r, int kind, String half, int status) {
        Set<Long> classes = r.classes().stream().map(BackendServer::id).collect(Collectors.toSet());
        return map(all("records").filter(x -> n(x, "kind") == kind && s(x, "half").equals(half) && n(x, "status") == status
                && !s(x, "date").isEmpty() && r.p("date").startsWith(s(x, "date")) && classes.contains(n(stu(x), "classId"))
                && s(stu(x), "name").contains(r.p("stuName"))).collect(Collectors.toList()), r::rec);
    }

    /** The user's classes, each with its pupils' parents. */
    static List<Object> schools(Req r) {
        return map(r.classes(), c -> o("name", s(c, "alias"), "parents", r.parentsOf(c)));
    }

    static JsonObject node(String id, String text, String icon, boolean children, long targetId, int targetType, String stuId) {
        return o("id", id, "text", text, "icon", icon, "children", children,
                "data", o("targetId", String.valueOf(targetId), "targetType", String.valueOf(targetType), "stuId", stuId));
    }

    static JsonObject circle(long id) {
        return get("circles", id, 5000112);
    }

    static List<JsonObject> friends(long uid) {
        return all("friends").filter(x -> n(x, "a") == uid || n(x, "b") == uid)
                .map(x -> find("users", "id", n(x, "a") == uid ? n(x, "b") : n(x, "a"))).collect(Collectors.toList());
    }

    /** Homework for the selected child: sent to its parent, or else to its class; and already sent. */
    static boolean forKid(Req r, JsonObject x, long classId) {
        return (x.has("recipients") ? has(arr(x, "recipients"), r.uid()) : n(x, "classId") == classId) && n(x, "sendTime") <= now();
    }

    static JsonObject group(String id) {
        return get("groups", id.isEmpty() ? -1 : Long.parseLong(id), 5000800);
    }

    static JsonObject owned(Req r, String id) {
        JsonObject g = group(id);
        if (n(g, "ownerUid") != r.uid()) throw fail(5000801);
        return g;
    }

    static Stream<JsonObject> members(JsonObject g) {
        return all("users").filter(u -> has(arr(g, "members"), id(u)));
    }

    static List<Object> themes(JsonObject g) {
        return map(list(arr(g, "themes")), t -> put(t.deepCopy(), "uid", String.valueOf(n(g, "ownerUid"))));
    }

    /** A new theme; its IM group id is a plain number, "1" + its id, as the chat service's ids hold no "_". */
    static JsonObject theme(JsonObject g, String name) {
        long tid = ++seq;
        JsonObject t = o("id", tid, "name", name, "hxGroupId", "1" + tid);
        arr(g, "themes").add(t);
        return t;
    }

    /** Adds the users of a [{hid, uid, stuId}] list. */
    static void addMembers(JsonObject g, String json) {
        for (JsonObject m : list(JsonParser.parseString(json).getAsJsonArray())) {
            long uid = s(m, "uid").isEmpty() ? id(byNo(s(m, "hid"))) : n(m, "uid");
            if (!has(arr(g, "members"), uid)) arr(g, "members").add(uid);
        }
    }

    static Object dropMember(JsonObject g, long uid) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : arr(g, "members")) if (e.getAsLong() != uid) keep.add(e);
        g.add("members", keep);
        return null;
    }

    /** Adds (on) or removes a value in a set. */
    static Object mark(JsonArray set, Object v, boolean on) {
        for (int i = set.size() - 1; i >= 0; i--) if (set.get(i).getAsString().equals(String.valueOf(v))) set.remove(i);
        if (on) set.add(GSON.toJsonTree(v));
        return null;
    }
}
