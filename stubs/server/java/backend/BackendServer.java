// Stands in for the app's backend server: a small local HTTP server (JDK HttpServer) that answers the app's API
// paths from one in-memory store loaded from /backend/data.json, takes uploads and serves files and the
// about/introduction pages and the survey pages that shares link to; under im/ it relays chats (ChatService).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new HashMap<>();
    /** Paths answered without a session. */
    static final List<String> PUBLIC = Arrays.asList("user/checkVersion.json", "user/qiniuToken.json",
            "homeWork/getSubject.json", "user/addFeedback.json");
    static HttpServer server;
    static JsonObject db;                    // the store: named tables of plain JSON rows
    static Map<String, JsonObject> sessions; // sessionId -> {uid, stuId}
    static Map<String, byte[]> files;        // uploaded bytes by key
    static long seq;

    interface Handler {
        Object run(Req r);
    }

    /** A failed call: answered as the envelope with this status. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("status " + code);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        Thread.currentThread().join();
    }

    /** Starts the server on the port with a fresh store. */
    public static synchronized void start(int port) throws IOException {
        stop();
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        in.close();
        seq = 10000;
        sessions = new HashMap<>();
        files = new HashMap<>();
        if (ROUTES.isEmpty()) Routes.register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void on(String path, Handler h) {
        ROUTES.put(path, h);
    }

    // ---- transport

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
        String base = "http://" + x.getRequestHeaders().getFirst("Host") + "/";
        byte[] body = readAll(x.getRequestBody());
        try {
            Matcher m;
            if (path.equals("upload")) {
                String key = "u" + (++seq);
                files.put(key, body);
                JsonObject o = new JsonObject();
                o.addProperty("key", key);
                send(x, 200, "application/json;charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("im/")) {
                JsonObject answer = ChatService.handle(path.substring(3), form(x.getRequestURI().getRawQuery()), body);
                send(x, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("files/")) {
                sendFile(x, path.substring(6));
            } else if ((m = Pattern.compile("constant/group/(\\d+)/(\\d+)\\.jhtml$").matcher(path)).find()) {
                JsonObject g = find("groups", "id", Long.parseLong(m.group(1)));
                JsonArray members = g == null ? new JsonArray() : arr(g, "members");
                int k = Integer.parseInt(m.group(2));
                JsonObject u = k < members.size() ? find("users", "id", members.get(k).getAsLong()) : null;
                sendFile(x, s(u, "avatar"));
            } else if ((m = Pattern.compile("^constant/(about|introduction)\\.jhtml$").matcher(path)).find()) {
                page(x, "<p>" + s(db, m.group(1)) + "</p>");
            } else if ((m = Pattern.compile("^constant/question/(\\d+)\\.jhtml$").matcher(path)).find()
                    && find("surveys", "id", Long.parseLong(m.group(1))) != null) {
                // the survey page a share links to: its questions with each option's votes
                JsonObject survey = find("surveys", "id", Long.parseLong(m.group(1)));
                StringBuilder b = new StringBuilder("<h2>" + s(survey, "title") + "</h2>");
                for (JsonObject q : list(arr(survey, "questions"))) {
                    b.append("<h3>").append(s(q, "banner")).append("</h3>");
                    for (JsonObject op : list(arr(q, "options")))
                        b.append("<p>").append(s(op, "optionName")).append("：")
                                .append(count(all("votes").filter(v -> has(arr(v, "optionIds"), id(op))))).append("票</p>");
                }
                page(x, b.toString());
            } else if (ROUTES.containsKey(path)) {
                api(x, path, base, body);
            } else {
                send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void page(HttpExchange x, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        send(x, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static void api(HttpExchange x, String path, String base, byte[] body) throws IOException {
        Map<String, String> f = form(x.getRequestURI().getRawQuery());
        f.putAll(form(new String(body, StandardCharsets.UTF_8)));
        String sid = x.getRequestHeaders().getFirst("sessionId");
        Object data;
        String status = "2000000";
        try {
            JsonObject sess = sid == null ? null : sessions.get(sid);
            if (sess == null && !path.startsWith("auth/") && !PUBLIC.contains(path)) throw new Fail(5000103);
            data = ROUTES.get(path).run(new Req(base, f, sess));
        } catch (Fail e) {
            status = String.valueOf(e.code);
            data = null;
        } catch (NumberFormatException | JsonParseException | IllegalStateException | IndexOutOfBoundsException e) {
            status = "5000020";
            data = null;
        }
        JsonObject env = new JsonObject();
        env.addProperty("status", status);
        env.addProperty("message", status.equals("2000000") ? "调用成功" : "调用失败");
        env.add("data", GSON.toJsonTree(data));
        send(x, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void sendFile(HttpExchange x, String key) throws IOException {
        byte[] b = file(key);
        if (b == null) {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(key);
        if (type == null) type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(b));
        send(x, 200, type != null ? type : "application/octet-stream", b);
    }

    /** Uploaded bytes, else a file shipped beside the data file; null if neither. */
    static byte[] file(String key) throws IOException {
        if (files.containsKey(key)) return files.get(key);
        if (key.isEmpty()) return null;
        InputStream in = BackendServer.class.getResourceAsStream("/backend/files/" + key);
        if (in == null) return null;
        try {
            return readAll(in);
        } finally {
            in.close();
        }
    }

    static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) > 0; ) out.write(buf, 0, k);
        return out.toByteArray();
    }

    static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    // ---- store helpers

    static Fail fail(int code) {
        return new Fail(code);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static long n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long id(JsonObject o) {
        return n(o, "id");
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    static boolean has(JsonArray a, Object v) {
        for (JsonElement e : a) if (e.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    /** Adds key/value pairs to o (values go through Gson). */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject o(Object... kv) {
        return put(new JsonObject(), kv);
    }

    /** Sets one field; returns null, the data of the calls that answer nothing. */
    static Object set(JsonObject o, String k, Object v) {
        put(o, k, v);
        return null;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static Stream<JsonObject> all(String table) {
        return list(arr(db, table)).stream();
    }

    static JsonObject find(String table, String k, long v) {
        return all(table).filter(o -> n(o, k) == v).findFirst().orElse(null);
    }

    static JsonObject get(String table, long id, int code) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw fail(code);
        return o;
    }

    static JsonObject insert(String table, JsonObject o) {
        o.addProperty("id", ++seq);
        arr(db, table).add(o);
        return o;
    }

    static void remove(String table, Predicate<JsonObject> p) {
        for (Iterator<JsonElement> it = arr(db, table).iterator(); it.hasNext(); )
            if (p.test(it.next().getAsJsonObject())) it.remove();
    }

    static List<JsonObject> desc(Stream<JsonObject> s, String k) {
        return s.sorted(Comparator.comparingLong((JsonObject o) -> n(o, k)).thenComparingLong(o -> n(o, "id")).reversed())
                .collect(Collectors.toList());
    }

    static <T> List<Object> map(List<T> l, Function<T, Object> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    static int count(Stream<?> s) {
        return (int) s.count();
    }

    /** Page pageNumber (1-based; 0 means all) of pageSize items (else def). */
    static <T> List<T> page(Req r, int def, List<T> l) {
        int p = r.i("pageNumber"), size = r.f.containsKey("pageSize") ? r.i("pageSize") : def;
        if (p <= 0 || size <= 0) return l;
        int from = Math.min(l.size(), (p - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    /** The 10 newest rows older than the createDate cursor (all newest when it is absent). */
    static List<JsonObject> before(Req r, Stream<JsonObject> s) {
        long c = r.l("createDate");
        return desc(s.filter(o -> c <= 0 || n(o, "createDate") < c), "createDate").stream().limit(10).collect(Collectors.toList());
    }
}
