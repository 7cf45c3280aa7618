/*
 * Builds a GET or POST with form parameters, and execute runs it through TaskScheduler.post.
 * Afterwards onSuccess with the body, or onFailure with the IOException's text, is posted to the
 * main looper. GET sends the parameters as a query string and POST as a form-encoded body, and any
 * status outside 2xx counts as a failure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.blizzard.tool.network.response.IResponse;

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

// HTTP request to the app server: runs on a background thread, its answer goes to the IResponse on the main thread.
public class NetworkClient {
    private final String method;
    private final String url;
    /**
     * Insertion order is kept, so parameters go out in the order param was called; a repeated name
     * replaces its value in the first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    private NetworkClient(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Concatenates the configured base URL and path with no separator added.
     */
    public static String buildUrl(String path) {
        return ConfigHolder.getInstance().getBaseUrl() + path;
    }

    public static NetworkClient get(String url) {
        return new NetworkClient("GET", url);
    }

    public static NetworkClient post(String url) {
        return new NetworkClient("POST", url);
    }

    public NetworkClient param(String name, String value) {
        params.put(name, value);
        return this;
    }

    public void execute(IResponse response) {
        TaskScheduler.post(() -> {
            Runnable answer;
            try {
                String body = call();
                answer = () -> response.onSuccess(body);
            } catch (IOException e) {
                answer = () -> response.onFailure(e.toString());
            }
            // The main-looper Handler makes the IResponse callbacks run on the UI thread.
            new Handler(Looper.getMainLooper()).post(answer);
        });
    }

    private String call() throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            // Keys and values are URL-encoded and joined with = and &, so a=1 plus b="x y" becomes
            // a=1&b=x+y.
            form.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
        }
        boolean get = method.equals("GET");
        // Only a GET with at least one parameter gets "?" and the query, while a POST keeps the
        // bare URL and sends the form as its body.
        HttpURLConnection connection = (HttpURLConnection) new URL(get && form.length() > 0 ? url + "?" + form : url).openConnection();
        try {
            // A connect or read taking over 10 seconds throws a timeout, which is an IOException
            // and so ends in onFailure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // For codes of 400 and above the body is read from the error stream, and for lower
            // codes from the input stream.
            String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            // A 3xx or error code becomes an IOException with code and body, so a 404 reaches
            // onFailure as text beginning "java.io.IOException: HTTP 404:".
            if (code / 100 != 2) throw new IOException("HTTP " + code + ": " + body);
            return body;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream may give null when there is no body, which then reads as empty.
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
