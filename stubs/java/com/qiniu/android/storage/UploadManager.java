// Stand-in for com.qiniu.android.storage.UploadManager (Qiniu upload SDK, whose cloud can't be
// reached here): put POSTs the raw bytes, off the main thread, to "<base_url>upload" (header token),
// base_url being the running app's string resource. The server stores them under a new key and
// answers {"key":"..."}; the completion handler then runs once on the main thread.
package com.qiniu.android.storage;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UploadManager {

    private final Configuration config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        upload(null, data, key, token, complete, options);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        upload(new File(filePath), null, key, token, complete, options);
    }

    private void upload(final File file, final byte[] data, final String key, final String token,
                        final UpCompletionHandler complete, final UploadOptions options) {
        final String url = baseUrl() + "upload";
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    // Empty data or an empty file is still posted, with a length of 0, where Qiniu
                    // rejects a zero-size upload before sending anything.
                    long total = data != null ? data.length : file.length();
                    InputStream source = data != null ? new ByteArrayInputStream(data) : new FileInputStream(file);
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(config.connectTimeout * 1000);
                    conn.setReadTimeout(config.responseTimeout * 1000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    // The key argument is never sent, so the server picks the name and the key
                    // only comes back in the completion call, unlike Qiniu, which stores the
                    // upload under a non-null key.
                    conn.setRequestProperty("token", token);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    conn.setFixedLengthStreamingMode(total);
                    OutputStream out = conn.getOutputStream();
                    byte[] buffer = new byte[64 * 1024];
                    long sent = 0;
                    for (int n; (n = source.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        sent += n;
                        progress(options, key, (double) sent / total);
                    }
                    source.close();
                    out.close();
                    int code = conn.getResponseCode();
                    String text = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
                    conn.disconnect();
                    String error = code == 200 ? null : text;
                    if (code == 200) {
                        try {
                            response = new JSONObject(text);
                        } catch (JSONException e) {
                            error = "bad response: " + text;
                        }
                    }
                    info = new ResponseInfo(code, error);
                } catch (IOException e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo result = info;
                final JSONObject body = response;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        complete.complete(key, result, body);
                    }
                });
            }
        }).start();
    }

    private void progress(UploadOptions options, final String key, final double percent) {
        final UpProgressHandler handler = options == null ? null : options.progressHandler;
        if (handler == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.progress(key, percent);
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    /** The running application's string resource base_url. */
    private static String baseUrl() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
