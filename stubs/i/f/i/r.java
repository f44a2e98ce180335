// Stand-in for RxHttp's form request (i.f.i.r), which is not served: it really posts the form to
// ApiConfig.baseUrl + path and parses the JSON reply with Gson.
package i.f.i;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.melvozo.camera.puzzle.model.ApiConfig;
import com.rxjava.rxlife.h_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import e.a.a.g.a;

public class r {
    private final String path;
    private final Map<String, Object> form = new LinkedHashMap<>();

    r(String path) {
        this.path = path;
    }

    /** Adds a form field; a null value is sent empty. */
    public r q(String key, Object value) {
        form.put(key, value);
        return this;
    }

    /** The reply parsed as JSON into the given class. */
    public <T> Reply<T> b(Class<T> type) {
        return new Reply<>(this, type);
    }

    String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue() == null ? "" : String.valueOf(field.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Reply<T> {
        private final r request;
        private final Class<T> type;
        private h_2 scope;

        Reply(r request, Class<T> type) {
            this.request = request;
            this.type = type;
        }

        /** Results come back on the main thread, and not after the scope's owner is destroyed. */
        public Reply<T> g(h_2 scope) {
            this.scope = scope;
            return this;
        }

        /** Sends the request on a worker thread. */
        public void a(a<T> observer) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    T model = new Gson().fromJson(request.post(), type);
                    main.post(() -> {
                        if (scope == null || scope.isActive()) {
                            observer.d(model);
                            observer.onComplete();
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (scope == null || scope.isActive()) {
                            observer.onError(e);
                        }
                    });
                }
            }).start();
        }
    }
}
