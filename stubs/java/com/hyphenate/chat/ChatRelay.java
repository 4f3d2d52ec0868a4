// Stand-in for the Hyphenate (Easemob) SDK's link to its chat service, which can't be reached here: the backend
// stand-in at the running app's base_url relays instead. A sent message goes to im/send (a voice, picture or video
// file first to the upload path), a friend request to im/invite, a group block to im/block; while a user is signed
// in, what is addressed to them is fetched from im/fetch every half second, off the main thread, and handed to the
// chat and contact managers (files are saved on the device first).
package com.hyphenate.chat;

import android.app.Application;

import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ChatRelay {

    private static Thread poller;

    /** Starts fetching for the signed-in user, whoever that is at each fetch. */
    static synchronized void start() {
        if (poller != null) {
            return;
        }
        poller = new Thread() {
            @Override
            public void run() {
                while (true) {
                    String user = EMClient.getInstance().getCurrentUser();
                    try {
                        if (user != null) {
                            fetch(user);
                        }
                    } catch (RuntimeException e) {
                        // no application running at this moment: asked again at the next fetch
                    }
                    try {
                        // Arrivals lag by up to half a second plus the request here; the SDK
                        // pushes them over its own connection.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        poller.setDaemon(true);
        poller.start();
    }

    private static void fetch(String user) {
        try {
            JSONObject in = new JSONObject(request("im/fetch?user=" + URLEncoder.encode(user, "UTF-8"), null));
            JSONArray messages = in.getJSONArray("messages");
            List<EMMessage> arrived = new ArrayList<>();
            for (int i = 0; i < messages.length(); i++) {
                arrived.add(message(messages.getJSONObject(i)));
            }
            EMClient.getInstance().chatManager().receive(user, arrived);
            JSONArray invites = in.getJSONArray("invites");
            for (int i = 0; i < invites.length(); i++) {
                JSONObject invite = invites.getJSONObject(i);
                EMClient.getInstance().contactManager().invited(user, invite.getString("from"), invite.optString("reason"));
            }
        } catch (IOException | JSONException e) {
            // the service is out of reach: asked again at the next fetch
        }
    }

    /** Hands a sent message to the chat service, off the caller's thread. */
    static void send(final EMMessage message) {
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject out = new JSONObject();
                    out.put("id", message.getMsgId());
                    out.put("type", message.getType().name());
                    out.put("from", message.getFrom());
                    out.put("to", message.getTo());
                    out.put("chatType", message.getChatType().name());
                    out.put("time", message.getMsgTime());
                    out.put("attributes", new JSONObject(message.attributes));
                    EMMessageBody body = message.getBody();
                    if (body instanceof EMTextMessageBody) {
                        out.put("text", ((EMTextMessageBody) body).getMessage());
                    } else {
                        File file = new File(((EMFileMessageBody) body).getLocalUrl());
                        out.put("name", file.getName());
                        out.put("url", upload(file));
                        if (body instanceof EMVoiceMessageBody) {
                            out.put("length", ((EMVoiceMessageBody) body).getLength());
                        }
                    }
                    // A failure anywhere in this thread reaches no caller here; the SDK reports a
                    // failed send through the message's status callback.
                    request("im/send", out.toString());
                } catch (IOException | JSONException e) {
                    // the service is out of reach: the message stays on this device only
                }
            }
        }.start();
    }

    /** Posts the fields to the chat service from a worker thread (the caller may be the main thread) and waits. */
    static void call(final String path, String... fields) throws HyphenateException {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            values.put(fields[i], fields[i + 1]);
        }
        final String body = new JSONObject(values).toString();
        final boolean[] done = new boolean[1];
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    request(path, body);
                    done[0] = true;
                } catch (IOException e) {
                    // not done: the caller throws
                }
            }
        };
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!done[0]) {
            throw new HyphenateException();
        }
    }

    /** A message from the service's JSON; its file, if any, is saved on the device. */
    private static EMMessage message(JSONObject in) throws JSONException, IOException {
        EMMessage.Type type = EMMessage.Type.valueOf(in.getString("type"));
        EMMessageBody body;
        if (type == EMMessage.Type.TXT) {
            body = new EMTextMessageBody(in.getString("text"));
        } else {
            File dir = new File(app().getFilesDir(), "chat");
            dir.mkdirs();
            File file = new File(dir, in.getString("id") + "_" + in.getString("name"));
            try (InputStream source = new URL(in.getString("url")).openStream(); OutputStream out = new FileOutputStream(file)) {
                copy(source, out);
            }
            // Pictures and videos come back as a plain EMFileMessageBody here, where the SDK has
            // image and video bodies.
            body = type == EMMessage.Type.VOICE ? new EMVoiceMessageBody(file.getPath(), in.getInt("length"))
                    : new EMFileMessageBody(file.getPath());
        }
        EMMessage message = new EMMessage(in.getString("id"), type, body, in.getString("from"), in.getString("to"), in.getLong("time"));
        message.setChatType(EMMessage.ChatType.valueOf(in.getString("chatType")));
        // Every attribute comes back as a string here, since getString turns numbers and booleans
        // into text; the SDK keeps int, long and boolean attributes typed.
        JSONObject attributes = in.getJSONObject("attributes");
        for (Iterator<String> keys = attributes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            message.setAttribute(key, attributes.getString(key));
        }
        return message;
    }

    /** Stores the file through the backend's upload path; its address is returned. */
    private static String upload(File file) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + "upload").openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/octet-stream");
        try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
            copy(in, out);
        }
        return baseUrl() + "files/" + new JSONObject(read(conn)).getString("key");
    }

    /** GETs the path, or POSTs the JSON body to it; the answer's text. */
    private static String request(String path, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        if (json != null) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes("UTF-8"));
            }
        }
        return read(conn);
    }

    private static String read(HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() != 200) {
            throw new IOException("chat service answered " + conn.getResponseCode());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            copy(in, out);
        }
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    private static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running application's string resource base_url. */
    private static String baseUrl() {
        Application app = app();
        return app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()));
    }
}
