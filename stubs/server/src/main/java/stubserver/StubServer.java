/*
 * Stand-in for the app's own server, which can't be had here. A small HTTP server on 127.0.0.1
 * (JDK HttpServer + Jackson) that answers the app's Retrofit interfaces with data computed from
 * what the app posts, on top of seed data read from stubserver/seed/*.json on the class path.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {

  /** API paths are served under both prefixes that the app's HeaderInterceptor can add. */
  static final String[] PREFIXES = {"/drc/api", "/api"};

  private final HttpServer http;
  private final ExecutorService pool;
  final Api api;
  private final List<Route> routes = new ArrayList<>();

  private StubServer(int port) throws IOException {
    api = new Api(this);
    api.register();
    http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    pool = Executors.newFixedThreadPool(4, r -> {
      Thread t = new Thread(r, "stub-server");
      t.setDaemon(true);
      return t;
    });
    http.setExecutor(pool);
    http.createContext("/", this::handle);
    http.start();
  }

  /** Starts the server on 127.0.0.1; port 0 picks a free port. */
  public static StubServer start(int port) {
    try {
      return new StubServer(port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return http.getAddress().getPort(); }

  public String baseUrl() { return "http://127.0.0.1:" + port(); }

  public void stop() {
    http.stop(0);
    pool.shutdownNow();
  }

  /** The last SMS code sent to this mobile (there is no SMS gateway), or null. */
  public String lastSmsCode(String mobile) {
    synchronized (api.db) { return api.smsCode(mobile); }
  }

  /** Signs a user in without the SMS round trip (creating it on first use); returns its token. */
  public String issueToken(String mobile) {
    synchronized (api.db) { return api.issueToken(mobile); }
  }

  /**
   * The live state (seed plus everything the app stored): users, tokens, workouts, gears, groups,
   * trainings... Read it, or change it inside synchronized (server.state()) { ... }.
   */
  public ObjectNode state() { return api.db; }

  /** The stored workouts of the user with this mobile, as the app uploaded them (plus ids). */
  public List<JsonNode> workouts(String mobile) {
    synchronized (api.db) { return api.workoutsOfMobile(mobile); }
  }

  public static void main(String[] args) throws InterruptedException {
    StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("stub server on " + s.baseUrl());
    Thread.currentThread().join();
  }

  // ---------------------------------------------------------------- routing

  interface Handler { Object handle(Req r) throws Exception; }

  record Route(String method, String[] segs, boolean auth, Handler h) {}

  /** Registers an API route; method may list several ("GET|POST"); {name} segments are params. */
  void route(String method, String path, boolean auth, Handler h) {
    for (String m : method.split("\\|")) routes.add(new Route(m, path.substring(1).split("/"), auth, h));
  }

  /** A refused call: HTTP status, envelope code and message. */
  static final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int http, code;
    ApiError(int http, int code, String msg) { super(msg); this.http = http; this.code = code; }
  }

  static ApiError refuse(int code, String msg) { return new ApiError(200, code, msg); }

  /** One request as the handlers see it. */
  static final class Req {
    String method, path, base, token;
    Map<String, String> q = new HashMap<>(), p = new HashMap<>();
    byte[] raw = new byte[0];
    JsonNode body;
    ObjectNode user;
    Api api;

    String q(String k) { String v = q.get(k); return v == null || v.isEmpty() || v.equals("null") ? null : v; }
    int qi(String k, int def) { try { return q(k) == null ? def : Integer.parseInt(q(k)); } catch (NumberFormatException e) { throw refuse(400, "参数错误: " + k); } }
    Long ql(String k) { try { return q(k) == null ? null : (long) Double.parseDouble(q(k)); } catch (NumberFormatException e) { throw refuse(400, "参数错误: " + k); } }
    Double qd(String k) { try { return q(k) == null ? null : Double.parseDouble(q(k)); } catch (NumberFormatException e) { throw refuse(400, "参数错误: " + k); } }
    String p(String k) { return p.get(k); }
    /** The signed-in user, or HTTP 401. */
    ObjectNode me() {
      if (user == null) throw new ApiError(401, 401, token == null ? "请先登录" : "登录已过期，请重新登录");
      return user;
    }
    String uid() { return me().path("id").asText(); }
    /** The signed-in user's id or null (for endpoints that also serve guests). */
    String uidOrNull() { return user == null ? null : user.path("id").asText(); }
  }

  private void handle(HttpExchange ex) throws IOException {
    try (ex) {
      String raw = ex.getRequestURI().getRawPath();
      String host = ex.getRequestHeaders().getFirst("Host");
      String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
      byte[] body = ex.getRequestBody().readAllBytes();
      String query = ex.getRequestURI().getRawQuery();
      Map<String, String> q = parseQuery(query);
      String method = ex.getRequestMethod().toUpperCase();
      if (raw.startsWith("/oss") || raw.startsWith("/img/") || raw.startsWith("/web/")) {
        Object[] res;
        try {
          synchronized (api.db) { res = api.files(method, raw, q, body, ex.getRequestHeaders().getFirst("Content-Type"), base); }
        } catch (RuntimeException | IOException e) {
          res = new Object[]{400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)};
        }
        send(ex, (Integer) res[0], (String) res[1], (byte[]) res[2]);
        return;
      }
      String path = null;
      for (String pre : PREFIXES) if (raw.startsWith(pre + "/")) { path = raw.substring(pre.length()); break; }
      Object data;
      int status = 200;
      try {
        if (path == null) throw new ApiError(404, 404, "no such path: " + raw);
        Req r = new Req();
        r.method = method; r.path = path; r.base = base; r.q = q; r.raw = body; r.api = api;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.token = auth.substring(7).trim();
        if (body.length > 0) {
          try { r.body = Api.M.readTree(body); } catch (IOException e) { throw refuse(400, "请求体不是 JSON"); }
        }
        if (r.body == null) r.body = Api.M.createObjectNode();
        data = dispatch(r);
      } catch (ApiError e) {
        status = e.http;
        ObjectNode env = Api.M.createObjectNode();
        env.put("err", true).put("code", e.code).put("msg", e.getMessage()).put("message", e.getMessage());
        env.put("statusCode", e.code);
        send(ex, status, "application/json; charset=utf-8", finish(env, base));
        return;
      } catch (Exception e) {
        e.printStackTrace();
        ObjectNode env = Api.M.createObjectNode();
        env.put("err", true).put("code", 500).put("msg", "服务器内部错误: " + e).put("message", "服务器内部错误");
        send(ex, 500, "application/json; charset=utf-8", finish(env, base));
        return;
      }
      ObjectNode env = Api.M.createObjectNode();
      env.put("err", false).put("msg", "").put("code", 0);
      env.set("data", Api.M.valueToTree(data));
      send(ex, status, "application/json; charset=utf-8", finish(env, base));
    }
  }

  private Object dispatch(Req r) throws Exception {
    String[] segs = r.path.substring(1).split("/", -1);
    if (segs.length > 1 && segs[segs.length - 1].isEmpty()) segs = Arrays.copyOf(segs, segs.length - 1);
    boolean pathKnown = false;
    Route best = null;
    Map<String, String> bestParams = null;
    for (Route rt : routes) {
      Map<String, String> params = match(rt.segs, segs);
      if (params == null) continue;
      pathKnown = true;
      // the most literal pattern wins: /schedule/export before /schedule/{id}
      if (rt.method.equals(r.method) && (best == null || params.size() < bestParams.size())) { best = rt; bestParams = params; }
    }
    if (best == null && pathKnown) throw new ApiError(405, 405, "method not allowed: " + r.method + " " + r.path);
    if (best == null) throw new ApiError(404, 404, "no such path: " + r.path);
    r.p = bestParams;
    synchronized (api.db) {
      if (r.token != null) r.user = api.userByToken(r.token);
      if (best.auth) r.me();
      return best.h.handle(r);
    }
  }

  /** Matches path segments; a trailing {param} may be absent (an empty id, e.g. "/posts/user/"). */
  private static Map<String, String> match(String[] pat, String[] segs) {
    boolean optionalLast = pat.length == segs.length + 1 && pat[pat.length - 1].startsWith("{");
    if (pat.length != segs.length && !optionalLast) return null;
    Map<String, String> out = new LinkedHashMap<>();
    for (int i = 0; i < pat.length; i++) {
      String s = i < segs.length ? decode(segs[i], false) : "";
      if (pat[i].startsWith("{")) out.put(pat[i].substring(1, pat[i].length() - 1), s);
      else if (!pat[i].equals(s)) return null;
    }
    return out;
  }

  static String decode(String s, boolean plusIsSpace) {
    return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), StandardCharsets.UTF_8);
  }

  static Map<String, String> parseQuery(String query) {
    Map<String, String> q = new HashMap<>();
    if (query == null) return q;
    for (String kv : query.split("&")) {
      if (kv.isEmpty()) continue;
      int i = kv.indexOf('=');
      q.put(decode(i < 0 ? kv : kv.substring(0, i), true), i < 0 ? "" : decode(kv.substring(i + 1), true));
    }
    return q;
  }

  /** Serialises and puts this server's address where the seed says {base}. */
  private static byte[] finish(JsonNode env, String base) throws IOException {
    return Api.M.writeValueAsString(env).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
  }

  // ---------------------------------------------------------------- small codecs

  /** Parts of a multipart/form-data body, by field name. */
  static Map<String, byte[]> multipart(byte[] body, String contentType) {
    Map<String, byte[]> out = new HashMap<>();
    if (contentType == null || !contentType.contains("boundary=")) return out;
    String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
    byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int pos = indexOf(body, delim, 0);
    while (pos >= 0) {
      int start = pos + delim.length;
      if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
      start += 2;
      int next = indexOf(body, delim, start);
      int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
      if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
      String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
      if (m.find()) out.put(m.group(1), Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2)));
      pos = next;
    }
    return out;
  }

  private static int indexOf(byte[] a, byte[] b, int from) {
    outer:
    for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
      for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** A solid-colour PNG (the placeholder art the seed points at), colour taken from the name. */
  static byte[] png(String name, int w, int h) {
    int c = name.hashCode();
    byte[] rows = new byte[h * (1 + w * 3)];
    for (int y = 0; y < h; y++) {
      int o = y * (1 + w * 3);
      for (int x = 0; x < w; x++) {
        rows[o + 1 + x * 3] = (byte) (64 + ((c >> 16) & 0x7f));
        rows[o + 2 + x * 3] = (byte) (64 + ((c >> 8) & 0x7f));
        rows[o + 3 + x * 3] = (byte) (64 + (c & 0x7f));
      }
    }
    Deflater d = new Deflater();
    d.setInput(rows);
    d.finish();
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    while (!d.finished()) z.write(buf, 0, d.deflate(buf));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
    chunk(out, "IHDR", ihdr);
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
    byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
    int n = data.length;
    out.writeBytes(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
    out.writeBytes(t);
    out.writeBytes(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    long v = crc.getValue();
    out.writeBytes(new byte[]{(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v});
  }
}
