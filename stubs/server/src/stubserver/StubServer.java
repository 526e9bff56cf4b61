// Stands in for the app's backend API: a loopback HTTP server with in-memory state seeded from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    public interface Handler { JsonObject handle(JsonObject body); }
    public interface UploadHandler { JsonObject handle(Map<String, String> fields, String fileUrl); }

    public static class Fail extends RuntimeException {
        final JsonObject res;
        public Fail(int code, String msg) { super(msg); res = fail(code, msg); }
    }

    public static final Gson GSON = new Gson();
    public final State state;
    public volatile String lastHost, lastPath;
    private final HttpServer server;
    private final File files;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, UploadHandler> uploads = new HashMap<>();

    private StubServer(int port) throws IOException {
        state = State.load();
        files = Files.createTempDirectory("stubserver-files").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        new UserApi(this);
        new RentalApi(this);
        new OrderApi(this);
        new ExamApi(this);
        new BatteryApi(this);
        new RepairApi(this);
        new DistributionApi(this);
        new ProfileApi(this);
        new CompanyApi(this);
        upload("/uploadService/uploadImg", (f, url) -> ok(obj("filePath", url)));
    }

    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public void route(String path, Handler h) { routes.put(path, h); }

    public void upload(String path, UploadHandler h) { uploads.put(path, h); }

    public String putFile(String name, byte[] data) throws IOException {
        Files.write(new File(files, name).toPath(), data);
        return baseUrl() + "/files/" + name;
    }

    /** The stored file behind a URL that putFile gave. */
    public File file(String url) { return new File(files, url.substring(url.lastIndexOf('/') + 1)); }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    public static JsonObject ok(Object data) { return okMsg("操作成功", data); }

    public static JsonObject okMsg(String msg, Object data) {
        JsonObject r = obj("code", 0, "msg", msg);
        if (data != null) r.add("data", GSON.toJsonTree(data));
        return r;
    }

    public static JsonObject list(List<?> datas, int totalCount) {
        JsonObject r = obj("code", 0, "msg", "操作成功", "totalCount", totalCount);
        r.add("datas", GSON.toJsonTree(datas));
        return r;
    }

    public static JsonObject fail(String msg) { return fail(1, msg); }

    public static JsonObject fail(int code, String msg) { return obj("code", code, "msg", msg); }

    public static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject b, String key, int def) {
        String s = str(b, key);
        return s == null || s.isEmpty() ? def : Integer.parseInt(s);
    }

    public JsonObject user(JsonObject body) {
        JsonObject u = state.sessionUser(str(body, "sessionCode"));
        if (u == null) throw new Fail(3000, "登录已失效");
        return u;
    }

    public static JsonObject page(List<?> all, JsonObject body) {
        int no = Math.max(1, num(body, "pageNo", num(body, "page", num(body, "pageNum", 1))));
        int size = num(body, "pageSize", 10);
        int from = Math.min(all.size(), (no - 1) * size);
        return list(all.subList(from, Math.min(all.size(), from + size)), all.size());
    }

    public static JsonObject page(JsonArray all, JsonObject body) {
        List<JsonElement> l = new java.util.ArrayList<>();
        all.forEach(l::add);
        return page(l, body);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            lastHost = ex.getRequestHeaders().getFirst("Host");
            lastPath = path;
            byte[] in = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                File f = new File(files, path.substring(7));
                if (!f.isFile() || !f.getParentFile().equals(files)) { send(ex, 404, "text/plain", new byte[0]); return; }
                String type = URLConnection.guessContentTypeFromName(f.getName());
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                return;
            }
            JsonObject res;
            synchronized (state) {
                if (routes.containsKey(path)) {
                    String text = new String(in, StandardCharsets.UTF_8).trim();
                    JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    res = call(routes.get(path), body);
                } else if (uploads.containsKey(path)) {
                    res = multipart(ex, in, uploads.get(path));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(res).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject call(Handler h, JsonObject body) {
        try {
            return h.handle(body);
        } catch (Fail f) {
            return f.res;
        }
    }

    private JsonObject multipart(HttpExchange ex, byte[] in, UploadHandler h) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String url = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String data = part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName != null) {
                int dot = fileName.lastIndexOf('.');
                String stored = UUID.randomUUID().toString().replace("-", "") + (dot < 0 ? "" : fileName.substring(dot));
                url = putFile(stored, data.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                fields.put(name, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (url == null) return fail("未收到文件");
        try {
            return h.handle(fields, url);
        } catch (Fail f) {
            return f.res;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }
}
