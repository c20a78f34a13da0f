// Stands in for the app's own server (app.php under the made-up *.example hosts) and the outside services it calls (haodanku, WeChat sns, the Taobao router), on loopback.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 that answers every host the app names. It routes by controller and
 * action (app.php?c=X&a=Y or app.php/X/Y, any case, repeated slashes collapsed) and by the outside
 * services' paths; parameters come from the query, form-encoded and multipart bodies.
 */
public class LocalBackend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer server;
    private final Api api;

    private LocalBackend(HttpServer server, Api api) {
        this.server = server;
        this.api = api;
    }

    /** Starts a back end with fresh state from seed.json; port 0 picks a free port. */
    public static LocalBackend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            LocalBackend backend = new LocalBackend(server, new Api(Api.loadSeed()));
            server.createContext("/", backend::handle);
            server.setExecutor(pool);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code made for a phone (also printed on System.out), or null. */
    public String smsCode(String phone) {
        synchronized (api) {
            return api.smsCode(phone);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        LocalBackend backend = start(port);
        System.out.println("Local back end listening on " + backend.url());
    }

    /** The parameters of one request. */
    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Integer> files = new LinkedHashMap<>();

        String get(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) {
            return !get(name).isEmpty();
        }

        int num(int def, String... names) {
            for (String n : names) {
                if (has(n)) {
                    try {
                        return (int) Double.parseDouble(get(n));
                    } catch (NumberFormatException e) {
                        return def;
                    }
                }
            }
            return def;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject reply;
        try {
            // toString keeps "//app.php/X/Y", which java.net.URI would read as a host name.
            String raw = ex.getRequestURI().toString();
            int q = raw.indexOf('?');
            String path = (q < 0 ? raw : raw.substring(0, q)).replaceAll("/+", "/");
            Req req = new Req();
            if (q >= 0) {
                form(raw.substring(q + 1), req);
            }
            body(ex, req);
            String c, a;
            int app = path.toLowerCase().indexOf("app.php");
            if (app >= 0) {
                String[] seg = path.substring(app + 7).split("/");
                c = seg.length >= 3 ? seg[1] : req.get("c");
                a = seg.length >= 3 ? seg[2] : req.get("a");
            } else {
                String[] seg = path.split("/");
                for (int i = 0; i < seg.length; i++) {
                    seg[i] = decode(seg[i]);
                }
                c = seg.length > 1 ? seg[1] : "";
                a = seg.length > 2 ? seg[2] : "";
                if (!"sns".equalsIgnoreCase(c) && !"router".equalsIgnoreCase(c)) {
                    // haodanku: /<method>/apikey/KEY/keyword/..../min_id/1: key/value pairs after the method
                    a = c;
                    c = "haodanku-api";
                    for (int i = 2; i + 1 < seg.length; i += 2) {
                        req.p.put(seg[i], seg[i + 1]);
                    }
                    if (req.has("keyword")) {
                        req.p.put("keyword", decode(req.get("keyword")));
                    }
                }
            }
            synchronized (api) {
                reply = api.call(c, a, req);
            }
            if (reply == null) {
                status = 404;
                reply = Api.o("code", 1, "msg", "接口不存在：" + c + "/" + a, "data", new JsonObject());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Api.o("code", 1, "msg", "服务器错误：" + e, "data", new JsonObject());
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void body(HttpExchange ex, Req req) throws IOException {
        byte[] data = readAll(ex.getRequestBody());
        if (data.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.toLowerCase().startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps bytes one to one, so parts can be cut as text and re-read as UTF-8.
            String all = new String(data, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                if (end < 0) {
                    continue;
                }
                String head = part.substring(0, end);
                String value = part.substring(end + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                String name = headerValue(head, "name");
                if (name == null) {
                    continue;
                }
                if (headerValue(head, "filename") != null) {
                    // Only the uploaded file's length is kept here and its bytes are dropped,
                    // while PHP saves the uploaded contents to a temporary file that it lists in
                    // $_FILES for the script.
                    req.files.put(name, value.length());
                } else {
                    req.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(data, StandardCharsets.UTF_8), req);
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void form(String s, Req req) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            req.p.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
