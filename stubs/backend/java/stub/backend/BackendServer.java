// Stand-in for the app's backend: the HTTP server, router, request parsing and response envelope.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves every prefix (api-teacher/, api-auth/, api-web/, api-cms/, api-im/, api-student/) from one origin root.
 * Answers are always HTTP 200 with {"code","msg","message","data"}; code 200 is success, 400 bad input,
 * 404 unknown, 401 missing or wrong token.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    @FunctionalInterface
    interface Route { Object handle(Req r) throws Exception; }

    /** An error answer with its envelope code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** A body sent as is, without the envelope. */
    static final class Raw {
        final String type; final byte[] body;
        Raw(String type, byte[] body) { this.type = type; this.body = body; }
    }

    static final class Part {
        final String filename, contentType; final byte[] bytes;
        Part(String filename, String contentType, byte[] bytes) { this.filename = filename; this.contentType = contentType; this.bytes = bytes; }
    }

    /** One request: query, form and multipart text values in one map, a JSON body, uploaded files, the caller. */
    static final class Req {
        final String path, origin;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();
        final Map<String, List<String>> headers;
        JsonElement json;
        Model.Teacher user;

        Req(String path, String origin, Map<String, List<String>> headers) { this.path = path; this.origin = origin; this.headers = headers; }

        /** The value, or null when absent or blank. */
        String s(String name) {
            String v = params.get(name);
            if ((v == null || v.isBlank()) && json instanceof JsonObject) v = str((JsonObject) json, name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        String need(String name) {
            String v = s(name);
            if (v == null) throw bad("缺少参数 " + name);
            return v;
        }

        long id(String name) {
            try {
                return Long.parseLong(need(name));
            } catch (NumberFormatException e) {
                throw bad("参数错误 " + name);
            }
        }

        int i(String name, int def) {
            String v = s(name);
            try {
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw bad("参数错误 " + name);
            }
        }

        JsonObject obj() {
            if (!(json instanceof JsonObject)) throw bad("请求体应为 JSON 对象");
            return (JsonObject) json;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Model model;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private BackendServer(int port) throws IOException {
        model = Model.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        AccountApi.register(this);
        CourseApi.register(this);
        AttendanceApi.register(this);
        HomeworkApi.register(this);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free port. Every start gets a fresh model from seed.json. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL with a trailing slash, e.g. "http://127.0.0.1:8080/". */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last issued to the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (model) { return model.smsCodes.get(phone); }
    }

    /** The image captcha last issued to the phone, or null. */
    public String lastCaptcha(String phone) {
        synchronized (model) { return model.captchas.get(phone); }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.url());
        System.out.println("Evaluation stand-in listening on " + EvaluationServer.start(0).url() + " (-Dteacher.evaluate.url)");
        synchronized (s.model) {
            for (Model.Teacher t : s.model.teachers) System.out.println("  teacher " + t.realName + " phone " + t.phone + " tenant " + t.tenantId);
        }
    }

    /** A route that needs a valid bearer token. */
    void on(String path, Route r) { routes.put(path, r); }

    /** A route that works without a token. */
    void open(String path, Route r) {
        routes.put(path, r);
        open.add(path);
    }

    static Fail bad(String msg) { return new Fail(400, msg); }

    static Fail notFound(String msg) { return new Fail(404, msg); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> page(List<?> all, int page, int rows) {
        int size = Math.max(1, rows), from = (int) Math.min(all.size(), (long) Math.max(0, page - 1) * size);
        int to = (int) Math.min(all.size(), (long) from + size);
        return m("pageNo", Math.max(1, page), "limit", size, "total", all.size(),
                "totalPage", (all.size() + (long) size - 1) / size, "rows", new ArrayList<>(all.subList(from, to)));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject objOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arrOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    static long toId(String v, String name) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            throw bad("参数错误 " + name);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object data = null;
        int code = 200;
        String msg = "ok";
        try {
            URI u = ex.getRequestURI();
            String raw = u.getScheme() == null && u.getRawAuthority() != null ? u.getRawAuthority() + "/" + u.getRawPath() : u.getRawPath();
            String path = raw.replaceAll("/{2,}", "/").replaceAll("^/|/$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            Req r = new Req(path, host == null ? url() : "http://" + host + "/", ex.getRequestHeaders());
            parse(ex, r);
            Route route = routes.get(path);
            if (route == null && path.startsWith("files/")) route = routes.get("files");
            if (route == null) {
                throw path.startsWith("api-student/") ? notFound("学生端接口，教师端服务不提供") : notFound("接口不存在: " + path);
            }
            synchronized (model) {
                if (!open.contains(path) && !path.startsWith("files/")) r.user = AccountApi.caller(this, r.header("Authorization"));
                data = route.handle(r);
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (JsonParseException | NumberFormatException | DateTimeException | IllegalStateException e) {
            code = 400;
            msg = "参数错误: " + e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            msg = "服务异常: " + e;
        }
        byte[] body;
        String type;
        if (data instanceof Raw) {
            body = ((Raw) data).body;
            type = ((Raw) data).type;
        } else {
            String json = "{\"code\":" + code + ",\"msg\":" + GSON.toJson(msg) + ",\"message\":" + GSON.toJson(msg)
                    + ",\"data\":" + (data == null ? "null" : GSON.toJson(data)) + "}";
            body = json.getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1), r);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                r.json = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw bad("JSON 格式错误");
            }
        } else {
            form(text, r.params);
        }
    }

    /** Decodes a=b&c=d. */
    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, blank, start);
            if (headEnd >= 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = group(head, "name=\"([^\"]*)\""), file = group(head, "filename=\"([^\"]*)\"");
                if (name != null && file != null) {
                    r.files.put(name, new Part(file, group(head, "(?i)content-type:\\s*([^\\r\\n]+)"), content));
                } else if (name != null) {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile("(?<![a-z])" + regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
