/*
 * Stand-in for the app's own server, which can't be had here: the endpoints and their work.
 * Everything the app posts is stored in one Jackson tree (db) next to the seed data; every reply
 * is computed from that tree. Field names follow the app's models under data/model and ui/.
 */
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static stubserver.StubServer.refuse;

final class Api {
  static final ObjectMapper M = new ObjectMapper();
  static final String ROUTE = "https://running.dingstock.net/";
  static final int PAGE = 10;
  static final long DAY = 86_400_000L;

  final StubServer srv;
  final ObjectNode db = M.createObjectNode();
  private final Map<String, byte[]> files = new HashMap<>();
  private final Map<String, String> fileTypes = new HashMap<>();
  private final Random rnd = new Random();
  private final byte[] ossSecret = newId().getBytes(StandardCharsets.UTF_8);

  Api(StubServer srv) {
    this.srv = srv;
    long now0 = System.currentTimeMillis() / 60_000 * 60_000;
    for (String f : List.of("config", "community", "content", "gear", "training")) {
      try (InputStream in = Api.class.getResourceAsStream("/stubserver/seed/" + f + ".json")) {
        if (in == null) throw new IllegalStateException("missing seed stubserver/seed/" + f + ".json");
        ObjectNode n = (ObjectNode) M.readTree(in);
        n.remove("_about");
        n.fields().forEachRemaining(e -> db.set(e.getKey(), times(e.getValue(), now0)));
      } catch (java.io.IOException e) {
        throw new java.io.UncheckedIOException(e);
      }
    }
    for (String k : List.of("users", "workouts", "gears", "groups", "userResults", "rankReactions",
        "reports", "exports", "joins", "userAchievements")) db.putArray(k);
    db.putObject("tokens");
    db.putObject("sms");
  }

  private static final Pattern REL = Pattern.compile("([+-]\\d+)([dhm])");

  /** Seed values like "@now-3d+2h" become epoch milliseconds relative to start-up. */
  private static JsonNode times(JsonNode n, long now) {
    if (n.isTextual() && n.asText().startsWith("@now")) {
      long t = now;
      Matcher m = REL.matcher(n.asText());
      while (m.find()) t += Long.parseLong(m.group(1)) * switch (m.group(2)) { case "d" -> DAY; case "h" -> 3_600_000L; default -> 60_000L; };
      return LongNode.valueOf(t);
    }
    if (n.isObject()) n.fields().forEachRemaining(e -> ((ObjectNode) n).set(e.getKey(), times(e.getValue(), now)));
    if (n.isArray()) for (int i = 0; i < n.size(); i++) ((ArrayNode) n).set(i, times(n.get(i), now));
    return n;
  }

  // ================================================================ json helpers

  static String s(JsonNode n, String k) { JsonNode v = n == null ? null : n.get(k); return v == null || v.isNull() || v.isContainerNode() ? null : v.asText(); }
  static String s(JsonNode n, String k, String def) { String v = s(n, k); return v == null || v.isEmpty() ? def : v; }
  static long l(JsonNode n, String k) { return n == null ? 0 : n.path(k).asLong(); }
  static double d(JsonNode n, String k) { return n == null ? 0 : n.path(k).asDouble(); }
  static boolean b(JsonNode n, String k) { return n != null && n.path(k).asBoolean(); }
  static double first(double... v) { for (double x : v) if (x > 0) return x; return 0; }
  static String firstS(String... v) { for (String x : v) if (x != null && !x.isEmpty()) return x; return null; }

  /** An object from key/value pairs; null values are left out (absent means "default" to Kotlin). */
  static ObjectNode o(Object... kv) {
    ObjectNode n = M.createObjectNode();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      if (v == null || v instanceof JsonNode j && j.isNull()) continue;
      n.set((String) kv[i], v instanceof JsonNode j ? j : M.valueToTree(v));
    }
    return n;
  }

  /** The listed fields of src (those it has), plus key/value pairs as in o(). */
  static ObjectNode pick(JsonNode src, String keys, Object... kv) {
    ObjectNode n = M.createObjectNode();
    for (String k : keys.split(",")) if (src != null && src.hasNonNull(k)) n.set(k, src.get(k));
    n.setAll(o(kv));
    return n;
  }

  static ArrayNode arr(Collection<?> c) {
    ArrayNode a = M.createArrayNode();
    for (Object x : c) a.add(x instanceof JsonNode j ? j : M.valueToTree(x));
    return a;
  }

  static List<String> texts(JsonNode a) {
    List<String> l = new ArrayList<>();
    if (a != null && a.isArray()) a.forEach(x -> l.add(x.asText()));
    return l;
  }

  ArrayNode col(String k) { return (ArrayNode) db.get(k); }

  List<ObjectNode> all(String k) {
    List<ObjectNode> l = new ArrayList<>();
    col(k).forEach(x -> l.add((ObjectNode) x));
    return l;
  }

  List<ObjectNode> where(String k, Predicate<ObjectNode> p) { return all(k).stream().filter(p).collect(Collectors.toCollection(ArrayList::new)); }

  ObjectNode byId(String k, String id) {
    if (id == null) return null;
    for (JsonNode x : col(k)) if (id.equals(s(x, "id"))) return (ObjectNode) x;
    return null;
  }

  ObjectNode need(String k, String id, String what) {
    ObjectNode n = byId(k, id);
    if (n == null) throw refuse(404, what + "不存在");
    return n;
  }

  static <T> List<T> page(List<T> l, int page, int size) {
    int from = Math.max(0, page) * size;
    return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + size));
  }

  String newId() {
    String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < 10; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
    return b.toString();
  }

  static long now() { return System.currentTimeMillis(); }

  static ArrayNode setOf(ObjectNode n, String k) { return n.has(k) && n.get(k).isArray() ? (ArrayNode) n.get(k) : n.putArray(k); }
  static ObjectNode mapOf(ObjectNode n, String k) { return n.has(k) && n.get(k).isObject() ? (ObjectNode) n.get(k) : n.putObject(k); }
  static boolean has(JsonNode a, String v) { return texts(a).contains(v); }
  static void add(ArrayNode a, String v) { if (!has(a, v)) a.add(v); }
  static void del(ArrayNode a, String v) { for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).asText().equals(v)) a.remove(i); }

  static String fmt(long t, String p) { return DateTimeFormatter.ofPattern(p).format(Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault())); }
  static String km(double m) { return String.format("%.2f", m / 1000); }
  static String pace(double s) { return s <= 0 ? "-" : String.format("%d'%02d\"", (long) s / 60, (long) s % 60); }
  static String hms(long s) { return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60); }

  // ================================================================ users and sign-in

  ObjectNode userByToken(String t) { String id = s(db.get("tokens"), t); return byId("users", id); }

  ObjectNode userByMobile(String m) { return where("users", u -> m.equals(s(u, "mobile"))).stream().findFirst().orElse(null); }

  ObjectNode ensureUser(String mobile) {
    ObjectNode u = userByMobile(mobile);
    if (u != null) return u;
    u = o("id", newId(), "mobile", mobile, "username", "跑者" + mobile.substring(Math.max(0, mobile.length() - 4)),
        "inviteCode", newId().substring(0, 4).toUpperCase(), "createdAt", now());
    for (String k : List.of("clubs", "competitions", "friends", "blocked", "vendors")) u.putArray(k);
    for (String k : List.of("challenges", "activities", "votes")) u.putObject(k);
    col("users").add(u);
    return u;
  }

  String issueToken(String mobile) {
    ObjectNode u = ensureUser(mobile);
    String t = UUID.randomUUID().toString().replace("-", "");
    ((ObjectNode) db.get("tokens")).put(t, s(u, "id"));
    return t;
  }

  String smsCode(String mobile) { return s(db.path("sms").get(mobile), "code"); }

  List<JsonNode> workoutsOfMobile(String mobile) {
    ObjectNode u = userByMobile(mobile);
    return u == null ? List.of() : new ArrayList<>(workouts(s(u, "id")));
  }

  ObjectNode pub(ObjectNode u) { return u == null ? o("id", "", "username", "已注销") : o("id", s(u, "id"), "username", s(u, "username"), "avatar", s(u, "avatar")); }

  ObjectNode userOut(ObjectNode u, String token) {
    return o("id", s(u, "id"), "token", token, "clubs", u.get("clubs"), "username", s(u, "username"), "signature", s(u, "signature"),
        "mobile", s(u, "mobile"), "avatar", s(u, "avatar"), "hrZone", u.get("hrZone"), "paceZone", u.get("paceZone"), "defaultGear", s(u, "defaultGear"));
  }

  /** Me, my friends and everyone who shares a group with me. */
  Set<String> circle(String uid) {
    Set<String> ids = new LinkedHashSet<>();
    ids.add(uid);
    ObjectNode u = byId("users", uid);
    if (u != null) ids.addAll(texts(u.get("friends")));
    for (ObjectNode g : all("groups")) if (has(g.get("members"), uid)) ids.addAll(texts(g.get("members")));
    return ids;
  }

  // ================================================================ workouts: parsing and sums

  List<ObjectNode> workouts(String uid) {
    List<ObjectNode> l = where("workouts", w -> uid.equals(s(w, "userId")));
    l.sort(Comparator.comparingLong((ObjectNode w) -> l(w, "start")).reversed());
    return l;
  }

  /** Track points {t, lat, lng} from the uploaded location map ("lat,lng" by timestamp). */
  static List<double[]> track(JsonNode w) {
    List<double[]> pts = new ArrayList<>();
    JsonNode loc = w.get("location");
    if (loc != null && loc.isObject()) loc.fields().forEachRemaining(e -> {
      try {
        long t = Long.parseLong(e.getKey());
        JsonNode v = e.getValue();
        double lat, lng;
        if (v.isTextual()) { String[] p = v.asText().split(","); lat = Double.parseDouble(p[0].trim()); lng = Double.parseDouble(p[1].trim()); }
        else { lat = first(d(v, "lat"), d(v, "latitude")); lng = first(d(v, "lng"), d(v, "longitude")); }
        pts.add(new double[]{t, lat, lng});
      } catch (RuntimeException ignored) { /* a malformed point is skipped */ }
    });
    pts.sort(Comparator.comparingDouble(p -> p[0]));
    return pts;
  }

  static double meters(double lat1, double lng1, double lat2, double lng2) {
    double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
  }

  /** A timestamp-keyed number map from the first of these keys that the workout carries. */
  static TreeMap<Long, Double> series(JsonNode w, String... keys) {
    TreeMap<Long, Double> m = new TreeMap<>();
    for (String k : keys) {
      JsonNode v = w.get(k);
      if (v != null && v.isObject()) v.fields().forEachRemaining(e -> { try { m.put(Long.parseLong(e.getKey()), e.getValue().asDouble()); } catch (NumberFormatException ignored) { } });
      if (v != null && v.isArray()) v.forEach(x -> m.put(l(x, "timestamp"), first(d(x, "heartRate"), d(x, "value"))));
      if (!m.isEmpty()) break;
    }
    return m;
  }

  /** Pace samples in s/km; speeds in m/s (values under 30) are turned into pace. */
  static TreeMap<Long, Double> paceSeries(JsonNode w) {
    TreeMap<Long, Double> m = new TreeMap<>();
    series(w, "pace").forEach((t, v) -> { if (v > 0) m.put(t, v < 30 ? 1000 / v : v); });
    return m;
  }

  static TreeMap<Long, Double> heartSeries(JsonNode w) { return series(w, "heartbeat", "heartRate", "heartrateMap", "timeHeartRate"); }

  /** Recomputes the sums kept on a stored workout (w.stats). */
  void computeStats(ObjectNode w) {
    List<double[]> pts = track(w);
    double trackDist = 0;
    for (int i = 1; i < pts.size(); i++) trackDist += meters(pts.get(i - 1)[1], pts.get(i - 1)[2], pts.get(i)[1], pts.get(i)[2]);
    JsonNode sm = w.path("summary");
    double dist = first(d(w, "distanceOverride"), d(sm, "distance"), d(sm, "totalDistance"), trackDist);
    long dur = (long) first(d(w, "activeDuration"), (l(w, "end") - l(w, "start")) / 1000.0);
    TreeMap<Long, Double> pace = paceSeries(w);
    double paceAvg = dist > 0 ? dur * 1000.0 / dist : 0;
    double fastest = pace.values().stream().filter(v -> v >= 120 && v < 3600).min(Double::compare).orElse(0.0);
    for (JsonNode sg : w.path("segments")) { double p = d(sg, "paceAvg"); if (p >= 120 && (fastest == 0 || p < fastest)) fastest = p; }
    if (fastest == 0 || fastest > paceAvg && paceAvg > 0) fastest = paceAvg;
    double asc = 0, desc = 0;
    Double prev = null;
    for (double a : series(w, "altitude").values()) { if (prev != null) { if (a > prev) asc += a - prev; else desc += prev - a; } prev = a; }
    TreeMap<Long, Double> hr = heartSeries(w);
    double hrAvg = hr.isEmpty() ? d(sm, "hrAvg") : hr.values().stream().mapToDouble(x -> x).average().orElse(0);
    double hrMax = hr.isEmpty() ? d(sm, "hrMax") : hr.values().stream().mapToDouble(x -> x).max().orElse(0);
    long steps = (long) first(d(sm, "step"), d(sm, "stepCount"), d(w, "step"));
    double cal = first(d(sm, "calories"), 60 * dist / 1000 * 1.036);
    ObjectNode st = o("distance", Math.round(dist * 10) / 10.0, "duration", dur, "paceAvg", Math.round(paceAvg), "paceMax", Math.round(fastest),
        "ascent", Math.round(asc * 10) / 10.0, "descent", Math.round(desc * 10) / 10.0, "hrAvg", Math.round(hrAvg), "hrMax", Math.round(hrMax),
        "step", steps, "calories", Math.round(cal), "mets", dur > 0 ? Math.round(cal / (60 * dur / 3600.0) * 10) / 10.0 : 0,
        "cadence", dur > 0 ? Math.round(steps / (dur / 60.0)) : 0);
    w.set("stats", st);
  }

  static double dist(JsonNode w) { return d(w.get("stats"), "distance"); }
  static long dur(JsonNode w) { return l(w.get("stats"), "duration"); }

  static String encodePairs(Map<Long, Double> m) {
    StringBuilder b = new StringBuilder();
    long pt = 0, pv = 0;
    for (Map.Entry<Long, Double> e : m.entrySet()) {
      long v = Math.round(e.getValue());
      if (b.length() > 0) b.append(';');
      b.append(e.getKey() - pt).append(',').append(v - pv);
      pt = e.getKey();
      pv = v;
    }
    return b.toString();
  }

  /** "t,lng*1e8,lat*1e8" then deltas, ";"-separated, as WorkoutDetailEntity.parseLocationOptimized reads it. */
  static String encodeLocation(List<double[]> pts) {
    StringBuilder b = new StringBuilder();
    long pt = 0, pl = 0, pa = 0;
    for (double[] p : pts) {
      long t = (long) p[0], lng = Math.round(p[2] * 1e8), lat = Math.round(p[1] * 1e8);
      if (b.length() > 0) b.append(';');
      b.append(t - pt).append(',').append(lng - pl).append(',').append(lat - pa);
      pt = t; pl = lng; pa = lat;
    }
    return b.toString();
  }

  /** Google encoded polyline (precision 1e5, lat before lng). */
  static String polyline(List<double[]> pts) {
    StringBuilder b = new StringBuilder();
    long pLat = 0, pLng = 0;
    for (double[] p : pts) {
      long lat = Math.round(p[1] * 1e5), lng = Math.round(p[2] * 1e5);
      enc(lat - pLat, b);
      enc(lng - pLng, b);
      pLat = lat; pLng = lng;
    }
    return b.toString();
  }

  private static void enc(long v, StringBuilder b) {
    v = v < 0 ? ~(v << 1) : v << 1;
    while (v >= 0x20) { b.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
    b.append((char) (v + 63));
  }

  ObjectNode city(JsonNode w) {
    List<double[]> pts = track(w);
    if (pts.isEmpty()) return null;
    for (JsonNode c : db.path("cities"))
      if (meters(pts.get(0)[1], pts.get(0)[2], d(c, "lat"), d(c, "lng")) < 80_000)
        return o("city", s(c, "city"), "province", s(c, "province"), "cityCode", s(c, "cityCode"));
    return null;
  }

  /** Summary object: what the app uploaded, completed with the sums computed here. */
  ObjectNode summaryOut(ObjectNode w) {
    ObjectNode sm = w.path("summary").isObject() ? w.get("summary").deepCopy() : M.createObjectNode();
    JsonNode st = w.get("stats");
    double dist = dist(w);
    long fast1km = l(st, "paceMax");
    sm.setAll(o("distance", dist, "totalDistance", dist, "activeDuration", dur(w), "duration", dur(w),
        "totalDuration", Math.max(0, (l(w, "end") - l(w, "start")) / 1000), "paceAvg", l(st, "paceAvg"), "paceMax", l(st, "paceMax"),
        "fast1km", fast1km, "ascent", d(st, "ascent"), "descent", d(st, "descent"), "hrAvg", l(st, "hrAvg"), "hrMax", l(st, "hrMax"),
        "calories", l(st, "calories"), "step", l(st, "step"), "stepCount", l(st, "step"), "cadence", l(st, "cadence"), "mets", d(st, "mets")));
    return sm;
  }

  String wName(ObjectNode w) {
    String n = s(w, "name");
    if (n != null && !n.isEmpty()) return n;
    ZonedDateTime t = Instant.ofEpochMilli(l(w, "start")).atZone(ZoneId.systemDefault());
    String[] days = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    int h = t.getHour();
    String part = h >= 5 && h < 9 ? "清晨" : h < 12 && h >= 9 ? "上午" : h < 14 && h >= 12 ? "中午" : h < 18 && h >= 14 ? "下午" : h < 22 && h >= 18 ? "晚上" : "深夜";
    return days[t.getDayOfWeek().getValue() - 1] + part + "跑步";
  }

  ObjectNode itemOut(ObjectNode w) {
    JsonNode st = w.get("stats");
    ObjectNode g = byId("gears", s(w, "userGearId"));
    return o("type", s(w, "type", "freedom"), "start", l(w, "start"), "end", l(w, "end"), "activeDuration", dur(w),
        "summary", o("distance", dist(w), "paceMax", l(st, "paceMax"), "paceAvg", l(st, "paceAvg"), "ascent", d(st, "ascent"),
            "descent", d(st, "descent"), "hrAvg", d(st, "hrAvg"), "hrMax", l(st, "hrMax"), "mets", d(st, "mets"),
            "calories", d(st, "calories"), "step", l(st, "step")),
        "id", s(w, "id"), "iconUrl", "{base}/img/type_" + s(w, "type", "freedom") + ".png", "name", wName(w),
        "deviceInfo", w.get("deviceInfo"), "gearBrand", g == null ? null : s(brandOfModel(s(g, "gearId")), "name"), "sourceType", s(w, "source"));
  }

  ArrayNode reactionsOut(ObjectNode w, String viewer) {
    ArrayNode a = M.createArrayNode();
    w.path("reactions").fields().forEachRemaining(e -> {
      if (e.getValue().size() > 0) a.add(o("reaction", e.getKey(), "count", e.getValue().size(), "reacted", viewer != null && has(e.getValue(), viewer)));
    });
    return a;
  }

  ObjectNode detailOut(ObjectNode w, String viewer) {
    List<double[]> pts = track(w);
    TreeMap<Long, Double> hr = heartSeries(w), pace = paceSeries(w);
    ObjectNode owner = byId("users", s(w, "userId"));
    ObjectNode g = byId("gears", s(w, "userGearId"));
    JsonNode st = w.get("stats");
    List<ObjectNode> disp = new ArrayList<>();
    disp.add(o("title", "距离", "value", km(dist(w)) + " 公里"));
    disp.add(o("title", "运动时长", "value", hms(dur(w))));
    disp.add(o("title", "平均配速", "value", pace(l(st, "paceAvg"))));
    if (l(st, "paceMax") > 0) disp.add(o("title", "最快配速", "value", pace(l(st, "paceMax"))));
    if (d(st, "ascent") > 0) disp.add(o("title", "累计爬升", "value", Math.round(d(st, "ascent")) + " 米"));
    disp.add(o("title", "消耗", "value", l(st, "calories") + " 千卡"));
    if (l(st, "step") > 0) disp.add(o("title", "步数", "value", String.valueOf(l(st, "step"))));
    if (l(st, "cadence") > 0) disp.add(o("title", "平均步频", "value", l(st, "cadence") + " 步/分"));
    if (l(st, "hrAvg") > 0) disp.add(o("title", "平均心率", "value", l(st, "hrAvg") + " bpm"));
    List<ObjectNode> thr = new ArrayList<>();
    hr.forEach((t, v) -> thr.add(o("timestamp", t, "heartRate", Math.round(v))));
    return o("userGearId", g == null ? null : s(g, "id"), "id", s(w, "id"), "vendorId", s(w, "vendorId", "android_mobile"),
        "name", wName(w), "userId", s(w, "userId"), "type", s(w, "type", "freedom"), "start", l(w, "start"), "end", l(w, "end"),
        "activeDuration", dur(w), "polyline", polyline(pts), "timezone", s(w, "timezone", "+0800"), "coordinate", s(w, "coordinate"),
        "deviceInfo", w.get("deviceInfo"), "abnormal", b(w, "abnormal"), "appInfo", w.get("appInfo"), "summary", summaryOut(w),
        "trainingSummary", w.get("trainingSummary"), "gear", g == null ? null : gearOut(g, false), "gearBrand", g == null ? null : s(brandOfModel(s(g, "gearId")), "name"),
        "heartrate", hr.isEmpty() ? null : encodePairs(hr), "location", encodeLocation(pts), "pace", encodePairs(pace),
        "timeHeartRate", thr, "altitude", w.get("altitude"), "power", w.get("power"), "stepFre", w.get("stepFre"), "strideLength", w.get("strideLength"),
        "segments", w.get("segments"), "trainingSegments", w.get("trainingSegments"),
        "heartZone", hr.isEmpty() ? null : zoneTimes(hrZones(owner), List.of(w), true),
        "paceZone", pace.isEmpty() ? null : zoneTimes(paceZones(owner), List.of(w), false),
        "summaryDisplay", disp, "posted", b(w, "posted"), "content", s(w, "content"), "images", w.get("images"),
        "reactions", reactionsOut(w, viewer), "cityInfo", city(w), "user", pub(owner), "privacy", w.get("privacy"));
  }

  // ---------------------------------------------------------------- periods, zones

  static ZonedDateTime zt(long t) { return Instant.ofEpochMilli(t).atZone(ZoneId.systemDefault()); }
  static long ms(LocalDate d) { return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(); }

  /** [from, to] for the named period around now, or the given bounds when the app sends them. */
  static long[] range(String type, Long start, Long end) {
    if (start != null || end != null) return new long[]{start == null ? Long.MIN_VALUE : start, end == null ? Long.MAX_VALUE : end};
    LocalDate d = LocalDate.now();
    LocalDate from = switch (type == null ? "all" : type) {
      case "week" -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      case "month" -> d.withDayOfMonth(1);
      case "year" -> d.withDayOfYear(1);
      default -> null;
    };
    if (from == null) return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
    LocalDate to = switch (type) { case "week" -> from.plusWeeks(1); case "month" -> from.plusMonths(1); default -> from.plusYears(1); };
    return new long[]{ms(from), ms(to) - 1};
  }

  /** Start of the bucket that holds t: "day", "week", "month" or "year". */
  static long bucket(long t, String unit) {
    LocalDate d = zt(t).toLocalDate();
    return ms(switch (unit) {
      case "week" -> d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
      case "month" -> d.withDayOfMonth(1);
      case "year" -> d.withDayOfYear(1);
      default -> d;
    });
  }

  static long nextBucket(long b, String unit) {
    LocalDate d = zt(b).toLocalDate();
    return ms(switch (unit) { case "week" -> d.plusWeeks(1); case "month" -> d.plusMonths(1); case "year" -> d.plusYears(1); default -> d.plusDays(1); });
  }

  List<ObjectNode> inRange(String uid, long[] r) {
    return workouts(uid).stream().filter(w -> l(w, "start") >= r[0] && l(w, "start") <= r[1]).toList();
  }

  /** Heart-rate zones [name, min, max] from the user's setting (default: max heart rate 180). */
  List<Object[]> hrZones(ObjectNode u) {
    JsonNode hz = u == null ? null : u.get("hrZone");
    String type = s(hz, "type", "mhr");
    int v = hz == null ? 180 : (int) l(hz, "value");
    List<String> names = texts(db.get("hrZoneNames"));
    double[] pct = type.equals("lactic") ? new double[]{0, .85, .90, .95, 1.0, 1.03, 1.06} : new double[]{.5, .6, .7, .8, .9, 1.0};
    List<Object[]> z = new ArrayList<>();
    for (int i = 0; i + 1 < pct.length; i++)
      z.add(new Object[]{names.get(i), (int) Math.round(v * pct[i]), (int) Math.round(v * pct[i + 1])});
    return z;
  }

  /** Pace zones (s/km) from the user's E/M/T/I paces (defaults 390/330/300/270). */
  List<Object[]> paceZones(ObjectNode u) {
    JsonNode pz = u == null ? null : u.get("paceZone");
    int e = (int) first(d(pz, "E"), d(pz, "e"), 390), m = (int) first(d(pz, "M"), d(pz, "m"), 330);
    int t = (int) first(d(pz, "T"), d(pz, "t"), 300), i = (int) first(d(pz, "I"), d(pz, "i"), 270);
    List<String> n = texts(db.get("paceZoneNames"));
    return List.of(new Object[]{n.get(0), m, Math.max(e, 3600)}, new Object[]{n.get(1), t, m}, new Object[]{n.get(2), i, t}, new Object[]{n.get(3), 0, i});
  }

  /** Seconds spent in each zone over these workouts (samples weigh the gap to the next, at most 30 s). */
  ArrayNode zoneTimes(List<Object[]> zones, List<ObjectNode> ws, boolean heart) {
    long[] secs = new long[zones.size()];
    for (ObjectNode w : ws) {
      TreeMap<Long, Double> s = heart ? heartSeries(w) : paceSeries(w);
      Long prev = null;
      Double pv = null;
      for (Map.Entry<Long, Double> e : s.entrySet()) {
        if (prev != null) {
          long gap = Math.min(30, Math.max(0, (e.getKey() - prev) / 1000));
          for (int i = 0; i < zones.size(); i++) {
            int lo = (int) zones.get(i)[1], hi = (int) zones.get(i)[2];
            if (pv >= lo && (pv < hi || i == (heart ? zones.size() - 1 : 0) && pv >= lo)) { secs[i] += gap; break; }
          }
        }
        prev = e.getKey();
        pv = e.getValue();
      }
    }
    long total = Arrays.stream(secs).sum();
    ArrayNode a = M.createArrayNode();
    for (int i = 0; i < zones.size(); i++)
      a.add(o("name", zones.get(i)[0], "zone", List.of(zones.get(i)[1], zones.get(i)[2]), "value", secs[i],
          "proportion", total == 0 ? 0f : Math.round(secs[i] * 1000f / total) / 1000f));
    return a;
  }

  // ================================================================ catalogue outputs

  ObjectNode brandOut(ObjectNode b) {
    long total = all("models").stream().filter(m -> s(b, "id").equals(s(byId("series", s(m, "series")), "brand"))).count();
    return pick(b, "id,name,imageUrl", "total", total);
  }

  ObjectNode brandOfModel(String modelId) { return byId("brands", s(byId("series", s(byId("models", modelId), "series")), "brand")); }

  ObjectNode latestOf(String seriesId) {
    return where("models", m -> seriesId.equals(s(m, "series"))).stream().max(Comparator.comparingLong(m -> l(m, "releasedAt"))).orElse(null);
  }

  ObjectNode modelOut(ObjectNode m) {
    if (m == null) return null;
    ObjectNode se = byId("series", s(m, "series"));
    ObjectNode latest = latestOf(s(se, "id"));
    return o("id", s(m, "id"), "name", s(m, "name"), "sku", s(m, "sku"), "brand", brandOut(byId("brands", s(se, "brand"))),
        "series", o("name", s(se, "name"), "brand", s(se, "brand"), "latest", s(latest, "id"), "id", s(se, "id")),
        "imageUrl", s(m, "imageUrl"), "keyword", s(m, "keyword"));
  }

  ObjectNode gearOut(ObjectNode g, boolean withModel) {
    ObjectNode m = byId("models", s(g, "gearId"));
    List<ObjectNode> ws = where("workouts", w -> s(g, "id").equals(s(w, "userGearId")));
    double mileage = d(g, "initialMileage") + ws.stream().mapToDouble(Api::dist).sum();
    return o("id", s(g, "id"), "gear", withModel ? modelOut(m) : null, "nickName", s(g, "nickName"), "initialMileage", d(g, "initialMileage"),
        "targetMileage", d(g, "targetMileage"), "mileage", mileage, "user", s(g, "user"), "retired", b(g, "retired"),
        "name", s(m, "name", "跑鞋"), "imageUrl", s(m, "imageUrl"), "brand", s(brandOfModel(s(g, "gearId")), "name", ""), "count", ws.size());
  }

  ObjectNode myGear(Req r, String id) {
    ObjectNode g = need("gears", id, "跑鞋");
    if (!r.uid().equals(s(g, "user"))) throw refuse(403, "无权操作这双跑鞋");
    return g;
  }

  int followers(ObjectNode c) { String id = s(c, "id"); return (int) l(c, "followersBase") + where("users", u -> has(u.get("clubs"), id)).size(); }
  static boolean follows(ObjectNode u, String listKey, String id) { return u != null && has(u.get(listKey), id); }
  static String clubRoute(String id) { return ROUTE + "club/detail?clubId=" + id; }
  static String activityRoute(String id) { return ROUTE + "activity/detail?activityId=" + id; }

  ObjectNode clubItem(ObjectNode c, ObjectNode me) {
    int f = followers(c);
    return pick(c, "name,avatar,xhsLink,description,createdAt,memberCount,bg,address,desc,id", "followers", f, "updatedAt", l(c, "createdAt"),
        "followCount", f, "followed", follows(me, "clubs", s(c, "id")), "router", clubRoute(s(c, "id")));
  }

  static String actStatus(ObjectNode a) {
    long n = now();
    return n < l(a, "applyStart") ? "notStarted" : n <= l(a, "applyEnd") ? "applying" : n < l(a, "start") ? "notStarted" : n <= l(a, "end") ? "ongoing" : "ended";
  }

  List<ObjectNode> signups(String activityId) { return where("users", u -> u.path("activities").has(activityId)); }

  List<String> joinAvatars(List<ObjectNode> users, int base, String seed) {
    List<String> l = new ArrayList<>();
    for (ObjectNode u : users) if (l.size() < 5) l.add(s(u, "avatar", "{base}/img/avatar_default.png"));
    for (int i = 0; l.size() < 5 && i < base; i++) l.add("{base}/img/joiner_" + seed + "_" + i + ".png");
    return l;
  }

  ObjectNode smallClub(String clubId) {
    ObjectNode c = byId("clubs", clubId);
    return c == null ? null : o("name", s(c, "name"), "avatar", s(c, "avatar", ""), "id", s(c, "id"));
  }

  ObjectNode actItem(ObjectNode a) {
    return pick(a, "name,description,applyStart,applyEnd,start,end,points,address,posterUrl,images,id,city",
        "location", o("longitude", d(a, "lng"), "latitude", d(a, "lat")), "club", smallClub(s(a, "club")), "createdBy", s(byId("clubs", s(a, "club")), "name"),
        "joinAvatars", joinAvatars(signups(s(a, "id")), (int) l(a, "joinBase"), s(a, "id")), "route", activityRoute(s(a, "id")),
        "subtitle", fmt(l(a, "start"), "MM月dd日 HH:mm") + " · " + s(a, "city", ""));
  }

  static String raceApply(ObjectNode c) { long n = now(); return n < l(c, "applyStart") ? "notStarted" : n <= l(c, "applyEnd") ? "applying" : "closed"; }

  ObjectNode raceOut(ObjectNode c, ObjectNode me) {
    List<String> imgs = new ArrayList<>();
    for (String g : texts(c.get("raceGrades")))
      for (JsonNode f : db.path("competitionFilters").path("grade")) if (g.equals(s(f, "value")) && s(f, "imageUrl") != null) imgs.add(s(f, "imageUrl"));
    return pick(c, "name,type,raceGrades,province,city,area,address,isDraw,applyStart,applyEnd,gameDate,project,imageUrl,createdAt,id",
        "raceGradeImages", imgs, "route", "{base}/web/race?id=" + s(c, "id"), "updatedAt", l(c, "createdAt"),
        "followed", follows(me, "competitions", s(c, "id")), "applyStatus", raceApply(c));
  }

  ObjectNode trainOut(ObjectNode t) {
    return pick(t, "id,imageUrl,warmUp,cooldown,name,blocks,desc", "type", s(t, "type", "custom"), "duration", l(t, "duration"));
  }

  ObjectNode visibleTraining(Req r, String id) {
    ObjectNode t = need("trainings", id, "训练");
    String owner = s(t, "user");
    if (owner != null && !owner.equals(r.uidOrNull())) throw refuse(403, "无权查看这个训练");
    return t;
  }

  // ================================================================ achievements

  /** Unlocks every achievement whose rule the user's workouts now meet. */
  void evalAchievements(String uid) {
    List<ObjectNode> ws = workouts(uid);
    double total = ws.stream().mapToDouble(Api::dist).sum(), longest = ws.stream().mapToDouble(Api::dist).max().orElse(0);
    for (ObjectNode a : all("achievements")) {
      String id = s(a, "id");
      if (!where("userAchievements", x -> uid.equals(s(x, "user")) && id.equals(s(x, "achievement"))).isEmpty()) continue;
      JsonNode rule = a.get("rule");
      double have = switch (s(rule, "metric", "")) { case "runCount" -> ws.size(); case "totalDistance" -> total; case "singleDistance" -> longest; default -> -1; };
      if (have < 0 || have < d(rule, "value")) continue;
      long n = l(a, "issuedBase") + where("userAchievements", x -> id.equals(s(x, "achievement"))).size() + 1;
      col("userAchievements").add(o("id", newId(), "user", uid, "achievement", id, "number", String.format("No.%05d", n), "at", now()));
    }
  }

  ObjectNode achItem(ObjectNode a) {
    return pick(a, "name,assetType,category,desc,id,createdAt,thumbnail,assetUrl,publishedBy",
        "total", l(a, "issuedBase") + where("userAchievements", x -> s(a, "id").equals(s(x, "achievement"))).size());
  }

  ObjectNode userAchOut(ObjectNode ua) {
    ObjectNode a = byId("achievements", s(ua, "achievement"));
    return o("number", s(ua, "number"), "achievement", achItem(a), "content", "于 " + fmt(l(ua, "at"), "yyyy年MM月dd日") + " 获得",
        "user", s(ua, "user"), "id", s(ua, "id"));
  }

  List<ObjectNode> myAch(String uid) {
    evalAchievements(uid);
    return where("userAchievements", x -> uid.equals(s(x, "user")));
  }

  // ================================================================ challenges, votes, rank

  ObjectNode challengeOut(ObjectNode c, ObjectNode me) {
    String id = s(c, "id");
    List<ObjectNode> joined = where("users", u -> u.path("challenges").has(id));
    String status = null, progress = null;
    if (me != null && me.path("challenges").has(id)) {
      double done = workouts(s(me, "id")).stream().filter(w -> l(w, "start") >= l(c, "start") && l(w, "start") <= l(c, "end")).mapToDouble(Api::dist).sum();
      boolean ok = done >= d(c, "targetDistance");
      List<String> winners = new ArrayList<>();
      c.path("winners").forEach(w -> winners.add(s(w, "id")));
      status = winners.contains(s(me, "id")) ? "won" : ok ? "completed" : now() > l(c, "end") ? "notCompleted" : "pending";
      progress = status.equals("pending") ? "已完成 " + km(done) + " / " + km(d(c, "targetDistance")) + " 公里" : null;
    }
    return pick(c, "id,name,start,end,desc,imageUrl,sponsor,sponsorAvatar,prize,prizeImageUrl,route,vipOnly,color,targetDesc,prizeCount,winners",
        "status", status, "progressText", progress, "joinCount", l(c, "joinBase") + joined.size(), "joinAvatars", joinAvatars(joined, (int) l(c, "joinBase"), id));
  }

  ObjectNode voteGroupOut(ObjectNode g, ObjectNode me) {
    ArrayNode votes = M.createArrayNode();
    for (JsonNode v : g.path("votes")) {
      String vid = s(v, "voteId");
      ArrayNode opts = M.createArrayNode();
      for (JsonNode op : v.path("options")) {
        String oid = s(op, "optionId");
        long n = l(op, "count") + where("users", u -> oid.equals(s(u.path("votes"), vid))).size();
        opts.add(o("optionId", oid, "title", s(op, "title"), "desc", s(op, "desc", ""), "count", n));
      }
      votes.add(o("voteId", vid, "title", s(v, "title"), "options", opts, "selectId", me == null ? null : s(me.path("votes"), vid)));
    }
    return o("id", s(g, "id"), "votes", votes);
  }

  JsonNode findVote(String groupId, String voteId, String optionId) {
    ObjectNode g = need("voteGroups", groupId, "投票");
    for (JsonNode v : g.path("votes"))
      if (voteId != null && voteId.equals(s(v, "voteId"))) {
        if (optionId == null) return v;
        for (JsonNode op : v.path("options")) if (optionId.equals(s(op, "optionId"))) return op;
        throw refuse(404, "投票选项不存在");
      }
    throw refuse(404, "投票不存在");
  }

  List<ObjectNode> rankRows(Collection<String> uids, long[] r) {
    List<ObjectNode> rows = new ArrayList<>();
    for (String id : uids) {
      ObjectNode u = byId("users", id);
      if (u == null) continue;
      List<ObjectNode> ws = inRange(id, r);
      double dist = ws.stream().mapToDouble(Api::dist).sum();
      rows.add(o("user", pub(u), "distance", dist, "duration", ws.stream().mapToLong(Api::dur).sum(), "count", ws.size(), "realDistance", dist));
    }
    rows.sort(Comparator.comparingDouble((ObjectNode x) -> d(x, "distance")).reversed());
    return rows;
  }

  Set<String> rankScope(Req r, String groupId) {
    if (groupId == null) return circle(r.uid());
    ObjectNode g = need("groups", groupId, "组队");
    return new LinkedHashSet<>(texts(g.get("members")));
  }

  // ================================================================ posts

  List<ObjectNode> posts(Req r, Predicate<ObjectNode> who) {
    ObjectNode me = r.me();
    List<ObjectNode> l = where("workouts", w -> b(w, "posted") && who.test(w) && !has(me.get("blocked"), s(w, "id")));
    l.sort(Comparator.comparingLong((ObjectNode w) -> l(w, "postedAt")).reversed());
    return l;
  }

  List<ObjectNode> postsPage(Req r, Predicate<ObjectNode> who) {
    List<ObjectNode> out = new ArrayList<>();
    for (ObjectNode w : page(posts(r, who), r.qi("page", 0), PAGE)) out.add(detailOut(w, r.uid()));
    return out;
  }

  ObjectNode myWorkout(Req r, String id) {
    ObjectNode w = need("workouts", id, "运动记录");
    if (!r.uid().equals(s(w, "userId"))) throw refuse(403, "只能操作自己的运动记录");
    return w;
  }

  // ================================================================ groups, invites, uploads

  ObjectNode groupOut(ObjectNode g) {
    JsonNode loc = g.get("location");
    String[] palette = {"#3A6B8C", "#8C3A5E", "#3A8C5B", "#8C6D3A", "#5B3A8C"};
    return o("founder", s(g, "founder"), "name", s(g, "name"), "avatar", s(g, "avatar", ""), "bg", s(g, "bg", ""), "id", s(g, "id"),
        "color", palette[Math.abs(s(g, "id").hashCode()) % palette.length], "join", g.path("members").size(), "desc", s(g, "desc"),
        "location", loc, "address", firstS(s(loc, "poi"), s(loc, "city")));
  }

  ObjectNode oss(Req r, String kind) {
    String key = kind + "/" + r.uid() + "/" + newId() + ".jpg";
    String policy = Base64.getEncoder().encodeToString(o("key", key, "expire", now() + 3_600_000).toString().getBytes(StandardCharsets.UTF_8));
    return o("url", "{base}/oss", "filePath", key, "OSSAccessKeyId", "stub-key", "ossaccessKeyId", "stub-key", "policy", policy, "signature", sign(policy));
  }

  /**
   * Signs with HMAC-SHA256 under a secret made once per Api instance. OSS PostObject with the
   * OSSAccessKeyId and Signature fields signs with HMAC-SHA1 under the account's access key
   * secret. Both sign the base64 policy text, so they differ only in algorithm and key.
   */
  String sign(String policy) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(ossSecret, "HmacSHA256"));
      return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** The non-API paths: OSS-style upload and download, placeholder art, small web pages. */
  Object[] files(String method, String path, Map<String, String> q, byte[] body, String ct, String base) throws java.io.IOException {
    // This upload path answers 200 with an empty JSON object, while OSS PostObject by default
    // answers 204 with no body unless success_action_status asks for another code. It also ignores
    // the OSSAccessKeyId field and the order of the form fields, while OSS requires file to be the
    // last field.
    if (path.equals("/oss") || path.equals("/oss/")) {
      if (!method.equals("POST")) return new Object[]{405, "text/plain", "POST only".getBytes()};
      Map<String, byte[]> parts = StubServer.multipart(body, ct);
      String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
      String policy = parts.containsKey("policy") ? new String(parts.get("policy"), StandardCharsets.UTF_8) : "";
      String sig = parts.containsKey("Signature") ? new String(parts.get("Signature"), StandardCharsets.UTF_8) : "";
      if (key == null || !parts.containsKey("file")) return new Object[]{400, "text/plain", "key and file are required".getBytes()};
      if (!sign(policy).equals(sig)) return new Object[]{403, "text/plain", "bad signature".getBytes()};
      JsonNode p = M.readTree(Base64.getDecoder().decode(policy));
      // The policy checked here is this stub's own JSON, holding a key that must match exactly and
      // an expire time in epoch milliseconds. An OSS policy instead carries an ISO 8601 expiration
      // and a conditions list, and the form fields are tested against those conditions.
      if (!key.equals(s(p, "key")) || l(p, "expire") < now()) return new Object[]{403, "text/plain", "policy does not allow this key".getBytes()};
      files.put(key, parts.get("file"));
      byte[] f = parts.get("file");
      fileTypes.put(key, f.length > 3 && f[0] == (byte) 0x89 && f[1] == 'P' ? "image/png" : "image/jpeg");
      return new Object[]{200, "application/json", "{}".getBytes()};
    }
    if (path.startsWith("/oss/")) {
      String key = StubServer.decode(path.substring(5), false);
      byte[] f = files.get(key);
      return f == null ? new Object[]{404, "text/plain", "no such file".getBytes()} : new Object[]{200, fileTypes.get(key), f};
    }
    if (path.startsWith("/img/")) return new Object[]{200, "image/png", StubServer.png(path, 32, 32)};
    String page = path.substring(5);
    String title, html;
    switch (page) {
      case "page" -> { JsonNode pg = db.path("pages").get(q.getOrDefault("key", "")); title = s(pg, "title", "页面"); html = "<p>" + esc(s(pg, "body", "页面不存在")) + "</p>"; }
      case "members" -> {
        ObjectNode c = byId("clubs", q.get("clubId"));
        title = c == null ? "跑团不存在" : s(c, "name") + " · 成员";
        StringBuilder b = new StringBuilder("<ul>");
        if (c != null) for (ObjectNode u : where("users", u -> has(u.get("clubs"), s(c, "id")))) b.append("<li>").append(esc(s(u, "username"))).append("</li>");
        html = b.append("</ul>").toString();
      }
      case "race" -> { ObjectNode c = byId("competitions", q.get("id")); title = c == null ? "赛事不存在" : s(c, "name");
        html = c == null ? "" : "<p>" + esc(s(c, "city", "")) + " · " + fmt(l(c, "gameDate"), "yyyy-MM-dd") + "</p><p>" + esc(String.join("、", texts(c.get("project")))) + "</p>"; }
      case "authorize" -> {
        ObjectNode u = byId("users", q.get("key"));
        JsonNode v = null;
        for (JsonNode x : db.path("vendors")) if (s(x, "id").equals(q.get("vendor"))) v = x;
        if (u != null && v != null) add(setOf(u, "vendors"), s(v, "id"));
        title = v == null || u == null ? "授权失败" : "已授权 " + s(v, "name");
        html = "<p>" + esc(title) + "</p>";
      }
      case "location_picker" -> {
        title = "选择位置";
        StringBuilder b = new StringBuilder("<p>在地图上选择组队地点</p>");
        for (JsonNode c : db.path("cities")) {
          ObjectNode msg = o("module", "location", "action", "common", "callbackId", "pick",
              "params", o("latitude", d(c, "lat"), "longitude", d(c, "lng"), "city", s(c, "city"), "poi", s(c, "city")));
          b.append("<button onclick='DCJSBridge.postMessage(JSON.stringify(").append(msg).append("))'>").append(esc(s(c, "city"))).append("</button>");
        }
        html = b.toString();
      }
      default -> {
        if (page.startsWith("passport/")) {
          ObjectNode u = byId("users", page.substring(9));
          title = u == null ? "护照不存在" : s(u, "username") + " 的跑者护照";
          List<ObjectNode> ws = u == null ? List.of() : workouts(s(u, "id"));
          html = "<p>累计 " + km(ws.stream().mapToDouble(Api::dist).sum()) + " 公里，" + ws.size() + " 次跑步</p><p><a href=\"digrun://running.dingstock.net/competition/result\">完赛 "
              + (u == null ? 0 : where("userResults", x -> s(u, "id").equals(s(x, "user"))).size()) + " 场</a></p>";
        } else return new Object[]{404, "text/plain", "no such page".getBytes()};
      }
    }
    String doc = "<!doctype html><html><head><meta charset=utf-8><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + html + "</body></html>";
    return new Object[]{200, "text/html; charset=utf-8", doc.replace("{base}", base).getBytes(StandardCharsets.UTF_8)};
  }

  static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

  // ================================================================ the endpoints

  private void get(String p, boolean auth, Handler h) { srv.route("GET", p, auth, h); }
  private void post(String p, boolean auth, Handler h) { srv.route("POST", p, auth, h); }
  private void put(String p, boolean auth, Handler h) { srv.route("PUT", p, auth, h); }
  private void patch(String p, boolean auth, Handler h) { srv.route("PATCH", p, auth, h); }
  private void delete(String p, boolean auth, Handler h) { srv.route("DELETE", p, auth, h); }

  void register() {
    registerAuthUser();
    registerCommunity();
    registerGear();
    registerWorkouts();
    registerSocial();
    registerTraining();
  }

  private void registerAuthUser() {
    post("/auth/sms/captcha", false, r -> b(db, "captchaRequired"));
    post("/auth/sms", false, r -> {
      String m = s(r.body, "mobile");
      if (m == null || !m.matches("1\\d{10}")) throw refuse(1001, "请输入正确的手机号");
      if (b(db, "captchaRequired") && s(r.body.path("captcha"), "ticket") == null) throw refuse(1003, "请先完成图形验证");
      String code = String.format("%06d", rnd.nextInt(1_000_000));
      ((ObjectNode) db.get("sms")).set(m, o("code", code, "at", now()));
      System.out.println("[stub-server] SMS code for " + m + ": " + code);
      return "验证码已发送";
    });
    post("/auth/login", false, r -> {
      String m = s(r.body, "mobile"), c = s(r.body, "code");
      if (m == null || c == null) throw refuse(1001, "请输入手机号和验证码");
      JsonNode sent = db.path("sms").get(m);
      if (sent == null || b(sent, "used") || !c.equals(s(sent, "code"))) throw refuse(1004, "验证码错误");
      if (now() - l(sent, "at") > 10 * 60_000) throw refuse(1005, "验证码已过期，请重新获取");
      ((ObjectNode) sent).put("used", true);
      ObjectNode u = ensureUser(m);
      if (s(r.body, "xgToken") != null) u.put("pushToken", s(r.body, "xgToken"));
      return issueToken(m);
    });
    post("/auth/oneclick", false, r -> { throw refuse(1002, "本机号码一键登录不可用，请使用短信验证码登录"); });
    get("/auth/invite", false, r -> {
      String code = r.q("code");
      if (code == null) throw refuse(400, "请输入邀请码");
      if (has(db.get("testingInviteCodes"), code)) {
        if (r.user != null) r.user.put("testingInvite", code);
        return "邀请码有效，欢迎参加测试";
      }
      ObjectNode me = r.me();
      ObjectNode inviter = where("users", u -> code.equalsIgnoreCase(s(u, "inviteCode"))).stream().findFirst().orElse(null);
      if (inviter != null) {
        if (inviter == me) throw refuse(409, "不能使用自己的邀请码");
        add(setOf(me, "friends"), s(inviter, "id"));
        add(setOf(inviter, "friends"), s(me, "id"));
        return "已和 " + s(inviter, "username") + " 成为好友";
      }
      for (ObjectNode g : all("groups")) {
        JsonNode left = g.path("invites").get(code);
        if (left == null) continue;
        if (left.asInt() <= 0) throw refuse(410, "邀请码已用完");
        if (has(g.get("members"), r.uid())) throw refuse(409, "你已在组队「" + s(g, "name") + "」中");
        mapOf(g, "invites").put(code, left.asInt() - 1);
        add(setOf(g, "members"), r.uid());
        return "已加入组队「" + s(g, "name") + "」";
      }
      throw refuse(404, "邀请码无效");
    });
    get("/invite/friend", true, r -> ROUTE + "drc/invite?code=" + s(r.me(), "inviteCode"));
    get("/invite/club/{clubId}", true, r -> clubRoute(s(need("clubs", r.p("clubId"), "跑团"), "id")) + "&inviteCode=" + s(r.me(), "inviteCode"));
    get("/invite/group/{groupId}", true, r -> {
      ObjectNode g = need("groups", r.p("groupId"), "组队");
      if (!has(g.get("members"), r.uid())) throw refuse(403, "只有组队成员可以邀请");
      int count = r.qi("count", 1);
      if (count < 1 || count > 100) throw refuse(400, "邀请人数应在 1-100 之间");
      String code = "G" + newId().substring(0, 3).toUpperCase();
      mapOf(g, "invites").put(code, count);
      return ROUTE + "drc/invite?code=" + code;
    });

    get("/user/info", true, r -> userOut(r.me(), r.token));
    get("/user/profile", true, r -> {
      ObjectNode u = r.me();
      String id = s(u, "id");
      List<ObjectNode> ach = myAch(id);
      List<String> achImgs = ach.stream().limit(3).map(x -> s(byId("achievements", s(x, "achievement")), "thumbnail")).toList();
      List<ObjectNode> acts = all("activities").stream().filter(a -> u.path("activities").has(s(a, "id"))).toList();
      List<String> clubs = texts(u.get("clubs"));
      List<ObjectNode> gears = where("gears", g -> id.equals(s(g, "user")) && !b(g, "retired"));
      List<ObjectNode> ws = workouts(id);
      String pass = URLEncoder.encode(r.base + "/web/passport/" + id, StandardCharsets.UTF_8);
      return o("achievement", o("subtitle", "已获得 " + ach.size() + " 枚", "images", achImgs),
          "activity", o("subtitle", "已报名 " + acts.size() + " 个", "images", acts.stream().limit(3).map(a -> s(a, "posterUrl")).toList()),
          "club", o("subtitle", "已关注 " + clubs.size() + " 个", "images", clubs.stream().limit(3).map(c -> s(byId("clubs", c), "avatar", "")).toList()),
          "gear", o("subtitle", gears.size() + " 双在用", "images", gears.stream().limit(3).map(g -> s(byId("models", s(g, "gearId")), "imageUrl", "")).toList()),
          "passport", o("iconUrl", "{base}/img/passport.png", "subtitle", "累计 " + km(ws.stream().mapToDouble(Api::dist).sum()) + " 公里", "route", ROUTE + "passport/detail?url=" + pass),
          "pb", personalBests(ws));
    });
    put("/user/edit", true, r -> {
      ObjectNode u = r.me();
      String name = s(r.body, "username");
      if (name != null) {
        name = name.trim();
        if (name.isEmpty() || name.length() > 20) throw refuse(400, "昵称应为 1-20 个字");
        u.put("username", name);
      }
      if (s(r.body, "avatar") != null) u.put("avatar", s(r.body, "avatar"));
      if (s(r.body, "signature") != null) u.put("signature", s(r.body, "signature"));
      return o("id", s(u, "id"), "username", s(u, "username"), "mobile", s(u, "mobile"), "avatar", s(u, "avatar"));
    });
    get("/user/counts", true, r -> {
      ObjectNode u = r.me();
      String id = s(u, "id");
      return o("gearCount", where("gears", g -> id.equals(s(g, "user")) && !b(g, "retired")).size(), "activityCount", u.path("activities").size(),
          "communityCount", u.path("clubs").size() + where("groups", g -> has(g.get("members"), id)).size());
    });
    get("/user/upload/avatar", true, r -> oss(r, "avatar"));
    get("/group/upload/avatar", true, r -> oss(r, "group-avatar"));
    get("/group/upload/bg", true, r -> oss(r, "group-bg"));
    get("/posts/upload", true, r -> oss(r, "post"));
    get("/gear/search/upload", true, r -> oss(r, "gear-search"));
    post("/user/update/MaxHeartRate", true, r -> {
      JsonNode hz = r.body.has("hrZone") ? r.body.get("hrZone") : r.body;
      String type = s(hz, "type");
      int v = (int) l(hz, "value");
      int[] lim = type == null ? null : switch (type) { case "mhr" -> new int[]{120, 240}; case "rhr" -> new int[]{100, 200}; case "lactic" -> new int[]{100, 220}; default -> null; };
      if (lim == null) throw refuse(400, "心率标准应为 mhr、rhr 或 lactic");
      if (v < lim[0] || v > lim[1]) throw refuse(400, "心率值应在 " + lim[0] + "-" + lim[1] + " 之间");
      r.me().set("hrZone", o("type", type, "value", v));
      return userOut(r.me(), r.token);
    });
    post("/user/update/paceZone", true, r -> {
      JsonNode pz = r.body.has("paceZone") ? r.body.get("paceZone") : r.body;
      ObjectNode z = M.createObjectNode();
      for (String k : List.of("E", "M", "I", "T")) {
        long v = (long) first(d(pz, k), d(pz, k.toLowerCase()));
        if (v < 120 || v > 1200) throw refuse(400, k + " 配速应在 2'00\" 到 20'00\" 之间");
        z.put(k, v);
      }
      if (!(l(z, "E") >= l(z, "M") && l(z, "M") >= l(z, "T") && l(z, "T") >= l(z, "I"))) throw refuse(400, "配速应满足 E ≥ M ≥ T ≥ I");
      r.me().set("paceZone", z);
      return userOut(r.me(), r.token);
    });
    post("/user/update/defaultGear", true, r -> {
      String gid = s(r.body, "defaultGear");
      if (gid == null || gid.isEmpty()) r.me().remove("defaultGear");
      else {
        if (b(myGear(r, gid), "retired")) throw refuse(409, "已退役的跑鞋不能设为默认");
        r.me().put("defaultGear", gid);
      }
      return userOut(r.me(), r.token);
    });
    post("/commons/calculate/hrZone", false, r -> {
      JsonNode hz = r.body.has("hrZone") ? r.body.get("hrZone") : r.body;
      String type = s(hz, "type", "mhr");
      int v = (int) l(hz, "value");
      if (v <= 0) throw refuse(400, "请输入心率值");
      ObjectNode tmp = o("hrZone", o("type", type, "value", v));
      List<Map<String, Object>> res = new ArrayList<>();
      for (Object[] z : hrZones(tmp)) res.add(Map.of("name", z[0], "min", z[1], "max", z[2]));
      return o("type", type, "value", v, "res", res);
    });
    get("/commons/config", false, r -> db.get("config"));
    get("/commons/url/{key}", false, r -> {
      String key = r.p("key"), url = s(db.path("commonUrls"), key);
      if (url == null) throw refuse(404, "没有这个链接: " + key);
      if (url.contains("{clubId}")) {
        ObjectNode c = need("clubs", r.q("clubId"), "跑团");
        if (!has(c.get("adminMobiles"), s(r.me(), "mobile"))) throw refuse(403, "仅跑团管理员可以操作");
        url = url.replace("{clubId}", s(c, "id"));
      }
      return url;
    });
    get("/vendor", true, r -> {
      List<ObjectNode> l = new ArrayList<>();
      for (JsonNode v : db.path("vendors"))
        l.add(pick(v, "icon,name", "route", "{base}/web/authorize?vendor=" + s(v, "id") + "&key=" + r.uid(),
            "status", has(r.me().get("vendors"), s(v, "id")) ? "authorized" : "unauthorized"));
      return l;
    });
    get("/vendor/trainable", false, r -> {
      List<ObjectNode> l = new ArrayList<>();
      for (JsonNode v : db.path("vendors")) if (b(v, "trainable")) l.add(pick(v, "id,icon,name"));
      return l;
    });
  }

  List<ObjectNode> personalBests(List<ObjectNode> ws) {
    List<ObjectNode> pb = new ArrayList<>();
    ws.stream().max(Comparator.comparingDouble(Api::dist)).filter(w -> dist(w) > 0)
        .ifPresent(w -> pb.add(o("name", "最远距离", "createdAt", l(w, "start"), "workoutId", s(w, "id"), "valueDisplay", km(dist(w)) + " 公里")));
    ws.stream().max(Comparator.comparingLong(Api::dur)).filter(w -> dur(w) > 0)
        .ifPresent(w -> pb.add(o("name", "最长时间", "createdAt", l(w, "start"), "workoutId", s(w, "id"), "valueDisplay", hms(dur(w)))));
    String[] names = {"最快 1 公里", "最快 5 公里", "最快 10 公里", "最快半马", "最快全马"};
    double[] lens = {1000, 5000, 10000, 21097.5, 42195};
    for (int i = 0; i < lens.length; i++) {
      double len = lens[i];
      int k = i;
      ws.stream().filter(w -> dist(w) >= len && l(w.get("stats"), "paceAvg") > 0).min(Comparator.comparingLong(w -> l(w.get("stats"), "paceAvg")))
          .ifPresent(w -> pb.add(o("name", names[k], "createdAt", l(w, "start"), "workoutId", s(w, "id"),
              "valueDisplay", hms(Math.round(l(w.get("stats"), "paceAvg") * len / 1000)))));
    }
    return pb;
  }

  private void registerCommunity() {
    get("/club", false, r -> {
      String prov = r.q("province");
      List<ObjectNode> l = all("clubs").stream().filter(c -> prov == null || prov.equals("全国") || prov.equals(s(c, "province")))
          .sorted(Comparator.comparingInt(this::followers).reversed()).toList();
      return page(l, r.qi("page", 0), PAGE).stream().map(c -> clubItem(c, r.user)).toList();
    });
    get("/club/filters", false, r -> o("province", provinces(all("clubs"))));
    get("/club/me", true, r -> texts(r.me().get("clubs")).stream().map(id -> byId("clubs", id)).filter(Objects::nonNull)
        .map(c -> pick(c, "desc,id,name,avatar,xhsLink,description,memberCount,bg", "url", clubRoute(s(c, "id")), "title", s(c, "name"),
            "route", clubRoute(s(c, "id")), "followers", followers(c))).toList());
    get("/club/detail/{id}", false, r -> {
      ObjectNode c = need("clubs", r.p("id"), "跑团");
      List<ObjectNode> acts = new ArrayList<>();
      for (ObjectNode a : where("activities", a -> s(c, "id").equals(s(a, "club"))))
        acts.add(pick(actItem(a), "name,description,applyStart,subtitle,start,end,location,applyEnd,posterUrl,joinAvatars,points,address,route", "club", s(c, "id")));
      return pick(c, "name,avatar,bg,xhsLink,address,desc", "followed", follows(r.user, "clubs", s(c, "id")), "followCount", followers(c),
          "activityList", acts, "isAdmin", r.user != null && has(c.get("adminMobiles"), s(r.user, "mobile")));
    });
    get("/club/{clubId}/feeds", false, r -> {
      String id = s(need("clubs", r.p("clubId"), "跑团"), "id");
      List<ObjectNode> l = where("clubFeeds", f -> id.equals(s(f, "club")));
      l.sort(Comparator.comparingLong((ObjectNode f) -> l(f, "publishAt")).reversed());
      return page(l, r.qi("page", 0), PAGE).stream().map(f -> pick(f, "title,imageUrl,route,publishAt,id", "createAt", l(f, "publishAt"),
          "updateAt", l(f, "publishAt"))).toList();
    });
    post("/club/{clubId}/follow", true, r -> { add(setOf(r.me(), "clubs"), s(need("clubs", r.p("clubId"), "跑团"), "id")); return "已关注"; });
    post("/club/{clubId}/unfollow", true, r -> { del(setOf(r.me(), "clubs"), s(need("clubs", r.p("clubId"), "跑团"), "id")); return "已取消关注"; });

    get("/activities/filters", false, r -> o("province", provinces(all("activities")), "status", db.get("activityStatus")));
    get("/activities/list", false, r -> {
      String st = r.q("status"), prov = r.q("province");
      List<ObjectNode> l = all("activities").stream().filter(a -> (st == null || st.equals(actStatus(a)) || st.equals("upcoming") && now() < l(a, "start")) && (prov == null || prov.equals("全国") || prov.equals(s(a, "province"))))
          .sorted(Comparator.comparingLong(a -> Math.abs(l(a, "start") - now()))).toList();
      return page(l, r.qi("page", 0), PAGE).stream().map(this::actItem).toList();
    });
    get("/activities/list/user", true, r -> all("activities").stream().filter(a -> r.me().path("activities").has(s(a, "id")))
        .map(a -> pick(actItem(a), "id,route,name,description,applyStart,start,end,location,applyEnd,posterUrl,joinAvatars,points,address,club"))
        .toList());
    get("/activities/detail/{activityId}", false, r -> {
      ObjectNode a = need("activities", r.p("activityId"), "活动"), c = byId("clubs", s(a, "club"));
      ObjectNode x = actItem(a);
      JsonNode mine = r.user == null ? null : r.user.path("activities").get(s(a, "id"));
      boolean memberOnly = b(a, "memberOnly") && !follows(r.user, "clubs", s(a, "club"));
      return pick(x, "route,name,description,applyStart,applyEnd,start,end,location,points,address,club,posterUrl,images,joinAvatars,id",
          "detailRoute", s(a, "detailRoute"), "applyText", "报名时间 " + fmt(l(a, "applyStart"), "MM月dd日") + " - " + fmt(l(a, "applyEnd"), "MM月dd日"),
          "createdBy", c == null ? null : pick(c, "avatar,id", "username", s(c, "name")), "signedUp", s(mine, "code"), "memberOnly", memberOnly,
          "appliable", b(a, "appliable"), "status", actStatus(a));
    });
    post("/activities/join/{activityId}", true, r -> {
      ObjectNode a = need("activities", r.p("activityId"), "活动"), me = r.me();
      ObjectNode mine = (ObjectNode) me.path("activities").get(s(a, "id"));
      if (mine != null) {
        if (now() < l(a, "start") - 2 * 3_600_000L || now() > l(a, "end")) throw refuse(409, "已报名，签到码 " + s(mine, "code") + "，活动开始前 2 小时可签到");
        mine.put("checkedInAt", now());
        return "签到成功";
      }
      String name = s(r.body, "name"), mobile = s(r.body, "mobile");
      if (name == null || name.isBlank()) throw refuse(400, "请输入姓名");
      if (mobile == null || !mobile.matches("1\\d{10}")) throw refuse(400, "请输入正确的手机号");
      if (!b(a, "appliable")) throw refuse(409, "该活动不支持报名");
      if (now() < l(a, "applyStart") || now() > l(a, "applyEnd")) throw refuse(409, "不在报名时间内");
      if (b(a, "memberOnly") && !follows(me, "clubs", s(a, "club"))) throw refuse(403, "仅限跑团成员报名");
      String code = String.format("%06d", rnd.nextInt(1_000_000));
      mapOf(me, "activities").set(s(a, "id"), o("name", name.trim(), "mobile", mobile, "code", code, "at", now()));
      return "报名成功，签到码 " + code;
    });

    get("/community/index", false, r -> {
      Double lat = r.qd("latitude"), lng = r.qd("longitude");
      List<ObjectNode> avatars = new ArrayList<>();
      if (r.user != null) {
        avatars.add(o("avatarText", "好友", "route", ROUTE + "rank/friend", "name", "好友排行", "avatarUrl", ""));
        for (ObjectNode g : where("groups", g -> has(g.get("members"), r.uid())))
          avatars.add(o("route", ROUTE + "group/detail?groupId=" + s(g, "id"), "name", s(g, "name"), "avatarUrl", s(g, "avatar", "")));
      }
      List<ObjectNode> acts = all("activities").stream().filter(a -> l(a, "end") > now()).sorted(Comparator.comparingLong(a -> l(a, "start"))).limit(5)
          .map(a -> pick(actItem(a), "id,posterUrl,name,route,subtitle"))
          .toList();
      Comparator<ObjectNode> near = lat == null || lng == null ? Comparator.comparingInt((ObjectNode c) -> -followers(c))
          : Comparator.comparingDouble(c -> meters(lat, lng, d(c, "lat"), d(c, "lng")));
      List<ObjectNode> clubs = all("clubs").stream().sorted(near).limit(6).map(c -> pick(c, "id,avatar,name,desc", "route", clubRoute(s(c, "id")),
          "followed", follows(r.user, "clubs", s(c, "id")))).toList();
      List<ObjectNode> races = all("competitions").stream().filter(c -> l(c, "gameDate") > now()).sorted(Comparator.comparingLong(c -> l(c, "gameDate"))).limit(5)
          .map(c -> pick(raceOut(c, r.user), "id,name,imageUrl,route,applyEnd,gameDate,applyStart,province,followed,city", "avatar", s(c, "imageUrl"),
              "desc", String.join(" / ", texts(c.get("project"))))).toList();
      return o("banners", db.get("banners"), "avatars", avatars, "activities", acts, "clubs", clubs, "competitions", races);
    });
    get("/community/counts", true, r -> {
      String id = r.uid();
      return List.of(o("categoryId", "club", "categoryName", "跑团", "count", r.me().path("clubs").size()),
          o("categoryId", "activity", "categoryName", "活动", "count", r.me().path("activities").size()),
          o("categoryId", "group", "categoryName", "组队", "count", where("groups", g -> has(g.get("members"), id)).size()));
    });
    get("/community/me", true, r -> {
      String cat = r.q("category"), id = r.uid();
      List<ObjectNode> l = new ArrayList<>();
      if (cat == null || cat.equals("club"))
        for (String c : texts(r.me().get("clubs"))) { ObjectNode x = byId("clubs", c); if (x != null) l.add(o("name", s(x, "name"), "avatar", s(x, "avatar"), "bg", s(x, "bg", ""), "route", clubRoute(c), "desc", s(x, "desc"))); }
      if (cat == null || cat.equals("activity"))
        for (ObjectNode a : all("activities")) if (r.me().path("activities").has(s(a, "id")))
          l.add(o("name", s(a, "name"), "avatar", s(a, "posterUrl"), "bg", s(a, "posterUrl", ""), "route", activityRoute(s(a, "id")), "desc", s(actItem(a), "subtitle")));
      if (cat == null || cat.equals("group"))
        for (ObjectNode g : where("groups", g -> has(g.get("members"), id)))
          l.add(o("name", s(g, "name"), "avatar", s(g, "avatar"), "bg", s(g, "bg", ""), "route", ROUTE + "group/detail?groupId=" + s(g, "id"), "desc", s(g, "desc")));
      return l;
    });

    get("/competition/filters", false, r -> {
      ObjectNode f = ((ObjectNode) db.get("competitionFilters")).deepCopy();
      f.set("province", provinces(all("competitions")));
      Set<String> months = new TreeSet<>();
      for (ObjectNode c : all("competitions")) if (l(c, "gameDate") > now()) months.add(fmt(l(c, "gameDate"), "yyyy-MM"));
      f.set("month", arr(months.stream().map(m -> o("value", m, "label", Integer.parseInt(m.substring(5)) + "月")).toList()));
      return f;
    });
    get("/competition/list", false, r -> {
      String type = r.q("type"), grade = r.q("raceGrades"), month = r.q("month"), prov = r.q("province"), apply = r.q("applyStatus");
      List<ObjectNode> l = all("competitions").stream().filter(c -> (type == null || type.equals(s(c, "type")))
              && (grade == null || has(c.get("raceGrades"), grade)) && (month == null || month.equals(fmt(l(c, "gameDate"), "yyyy-MM")))
              && (prov == null || prov.equals(s(c, "province"))) && (apply == null || apply.equals(raceApply(c))))
          .sorted(Comparator.comparing((ObjectNode c) -> l(c, "gameDate") < now()).thenComparingLong(c -> l(c, "gameDate"))).toList();
      return page(l, r.qi("page", 0), PAGE).stream().map(c -> raceOut(c, r.user)).toList();
    });
    get("/competition/search", false, r -> {
      String k = r.q("keyword") == null ? "" : r.q("keyword").toLowerCase();
      return all("competitions").stream().filter(c -> (s(c, "name") + s(c, "city") + s(c, "province")).toLowerCase().contains(k))
          .map(c -> raceOut(c, r.user)).toList();
    });
    post("/competition/{competitionId}/follow", true, r -> { add(setOf(r.me(), "competitions"), s(need("competitions", r.p("competitionId"), "赛事"), "id")); return "已关注"; });
    post("/competition/{competitionId}/unfollow", true, r -> { del(setOf(r.me(), "competitions"), s(need("competitions", r.p("competitionId"), "赛事"), "id")); return "已取消关注"; });

    get("/usercompetition/grades", false, r -> db.get("competitionGrades"));
    get("/usercompetition", true, r -> {
      List<ObjectNode> l = where("userResults", x -> r.uid().equals(s(x, "user")));
      l.sort(Comparator.comparingLong((ObjectNode x) -> l(x, "entryDate")).reversed());
      return page(l, r.qi("page", 0), PAGE);
    });
    post("/usercompetition", true, r -> {
      String item = s(r.body, "itemName"), type = s(r.body, "competitionType");
      long duration = l(r.body, "duration"), entry = r.body.has("entryDate") ? l(r.body, "entryDate") : 0;
      if (item == null || type == null) throw refuse(400, "请选择比赛项目");
      if (duration <= 0) throw refuse(400, "请填写完赛成绩");
      if (entry <= 0) throw refuse(400, "请选择比赛日期");
      if (entry > now()) throw refuse(400, "比赛日期不能晚于今天");
      String raceName = s(r.body, "raceName", "未命名赛事");
      ObjectNode race = where("competitions", c -> raceName.equals(s(c, "name"))).stream().findFirst().orElse(null);
      List<String> grades = texts(r.body.get("raceGrades"));
      col("userResults").add(result(r.uid(), race == null ? "" : s(race, "id"), raceName, grades.isEmpty() ? null : grades.get(0), item, type, entry,
          duration, duration, "", List.of(), "user"));
      return o("user", r.uid());
    });
    post("/usercompetition/sync", true, r -> {
      String name = s(r.body, "name"), card = s(r.body, "idCard");
      if (name == null || name.isBlank()) throw refuse(400, "请输入姓名");
      if (card == null || !card.matches("\\d{15}|\\d{17}[\\dXx]")) throw refuse(400, "请输入正确的身份证号");
      int added = 0;
      for (JsonNode x : db.path("officialResults")) {
        if (!name.trim().equals(s(x, "name")) || !card.equalsIgnoreCase(s(x, "idCard"))) continue;
        boolean dup = !where("userResults", y -> r.uid().equals(s(y, "user")) && s(x, "raceId").equals(s(y, "raceId")) && s(x, "itemName").equals(s(y, "itemName"))).isEmpty();
        if (dup) continue;
        List<ObjectNode> splits = new ArrayList<>();
        x.path("splits").forEach(sp -> splits.add((ObjectNode) sp));
        col("userResults").add(result(r.uid(), s(x, "raceId"), s(x, "raceName"), s(x, "raceGrade"), s(x, "itemName"), s(x, "competitionType"),
            l(x, "entryDate"), l(x, "duration"), l(x, "scoreShot"), s(x, "entryNumber"), splits, "official"));
        added++;
      }
      return added == 0 ? "没有找到新的成绩" : "同步成功，新增 " + added + " 条成绩";
    });
  }

  ArrayNode provinces(List<ObjectNode> items) {
    Set<String> p = new TreeSet<>();
    items.forEach(x -> { if (s(x, "province") != null) p.add(s(x, "province")); });
    List<ObjectNode> l = new ArrayList<>();
    l.add(o("value", "", "label", "全国"));
    p.forEach(x -> l.add(o("value", x, "label", x)));
    return arr(l);
  }

  ObjectNode result(String uid, String raceId, String raceName, String grade, String item, String type, long entry, long duration, long shot,
           String number, List<ObjectNode> splits, String by) {
    String t = (type + item).toLowerCase();
    double dist = t.contains("全") || t.contains("marathon") && !t.contains("half") ? 42195 : t.contains("半") || t.contains("half") ? 21097.5
        : t.contains("10") ? 10000 : t.contains("5") ? 5000 : 0;
    List<ObjectNode> scores = new ArrayList<>(splits);
    scores.add(o("name", "净成绩", "score", duration));
    scores.add(o("name", "枪声成绩", "score", shot));
    int level = dist == 42195 ? (duration < 3 * 3600 ? 1 : duration < 4 * 3600 ? 2 : 3) : dist == 21097.5 ? (duration < 90 * 60 ? 1 : duration < 120 * 60 ? 2 : 3) : 0;
    return o("id", newId(), "user", uid, "raceId", raceId, "raceName", raceName, "raceGrade", grade, "itemName", item, "entryDate", entry,
        "duration", duration, "scoreShot", shot, "standardLevel", level, "competitionType", type, "raceDistance", dist, "entryNumber", number == null ? "" : number,
        "scoreList", scores, "verfiedBy", by, "createdAt", now(), "updatedAt", now());
  }

  private void registerGear() {
    get("/gear/brands", false, r -> all("brands").stream().map(this::brandOut).toList());
    get("/gear/brand/{brandId}/series", false, r -> {
      ObjectNode b = need("brands", r.p("brandId"), "品牌");
      return where("series", x -> s(b, "id").equals(s(x, "brand"))).stream().map(x -> o("id", s(x, "id"), "name", s(x, "name"),
          "latest", modelOut(latestOf(s(x, "id"))), "imageUrl", s(x, "imageUrl"), "brand", brandOut(b))).toList();
    });
    Handler models = r -> {
      ObjectNode se = need("series", r.p("seriesId"), "系列");
      if (r.p("brandId") != null && !r.p("brandId").equals(s(se, "brand"))) throw refuse(404, "该品牌下没有这个系列");
      return where("models", m -> s(se, "id").equals(s(m, "series"))).stream().sorted(Comparator.comparingLong((ObjectNode m) -> l(m, "releasedAt")).reversed())
          .map(this::modelOut).toList();
    };
    get("/gear/series/{seriesId}", false, models);
    get("/gear/brand/{brandId}/series/{seriesId}", false, models);
    Handler search = r -> {
      String brand = r.q("brandId"), k = r.q("keyword") == null ? "" : r.q("keyword").toLowerCase().trim();
      List<ObjectNode> l = all("models").stream().filter(m -> (brand == null || brand.equals(s(brandOfModel(s(m, "id")), "id")))
              && (k.isEmpty() || (s(m, "name") + " " + s(m, "sku") + " " + s(m, "keyword") + " " + s(byId("series", s(m, "series")), "name")).toLowerCase().contains(k)))
          .sorted(Comparator.comparingLong((ObjectNode m) -> l(m, "releasedAt")).reversed()).toList();
      return page(l, r.qi("page", 0), 20).stream().map(this::modelOut).toList();
    };
    get("/gear/search/keyword", false, search);
    get("/gear/search/image", false, search);
    get("/gear/user", true, r -> {
      boolean retired = "true".equals(r.q("retired"));
      List<ObjectNode> l = where("gears", g -> r.uid().equals(s(g, "user")) && b(g, "retired") == retired);
      l.sort(Comparator.comparingLong((ObjectNode g) -> l(g, "createdAt")).reversed());
      return page(l, r.qi("page", 0), 20).stream().map(g -> gearOut(g, true)).toList();
    });
    post("/gear/user", true, r -> {
      ObjectNode m = need("models", s(r.body, "gearId"), "鞋款");
      double init = d(r.body, "initialMileage"), target = d(r.body, "targetMileage");
      if (init < 0 || target < 0) throw refuse(400, "里程不能为负数");
      String nick = s(r.body, "nickName");
      if (nick != null && nick.length() > 20) throw refuse(400, "昵称最多 20 个字");
      ObjectNode g = o("id", newId(), "user", r.uid(), "gearId", s(m, "id"), "nickName", nick, "initialMileage", init, "targetMileage", target,
          "retired", false, "createdAt", now());
      col("gears").add(g);
      if (s(r.me(), "defaultGear") == null) r.me().put("defaultGear", s(g, "id"));
      return s(g, "id");
    });
    get("/gear/detail/{userGearId}", true, r -> gearOut(myGear(r, r.p("userGearId")), true));
    patch("/gear/user/{userGearId}", true, r -> {
      ObjectNode g = myGear(r, r.p("userGearId"));
      if (r.body.has("nickName")) g.put("nickName", s(r.body, "nickName"));
      for (String k : List.of("initialMileage", "targetMileage")) if (r.body.has(k)) {
        if (d(r.body, k) < 0) throw refuse(400, "里程不能为负数");
        g.put(k, d(r.body, k));
      }
      if (r.body.has("retired")) {
        g.put("retired", b(r.body, "retired"));
        if (b(g, "retired") && s(g, "id").equals(s(r.me(), "defaultGear"))) r.me().remove("defaultGear");
      }
      return "已保存";
    });
    delete("/gear/delete/{userGearId}", true, r -> {
      ObjectNode g = myGear(r, r.p("userGearId"));
      col("gears").remove(indexOf(col("gears"), g));
      if (s(g, "id").equals(s(r.me(), "defaultGear"))) r.me().remove("defaultGear");
      for (ObjectNode w : where("workouts", w -> s(g, "id").equals(s(w, "userGearId")))) w.remove("userGearId");
      return "已删除";
    });
  }

  static int indexOf(ArrayNode a, JsonNode n) { for (int i = 0; i < a.size(); i++) if (a.get(i) == n) return i; return -1; }

  private void registerWorkouts() {
    post("/workout", true, r -> {
      JsonNode bd = r.body;
      long start = l(bd, "start"), end = l(bd, "end");
      if (!bd.isObject() || start <= 0) throw refuse(400, "运动数据缺少开始时间");
      if (end < start) throw refuse(400, "结束时间早于开始时间");
      for (ObjectNode w : workouts(r.uid())) if (l(w, "start") == start) return s(w, "id");
      ObjectNode w = ((ObjectNode) bd).deepCopy();
      w.put("id", newId()).put("userId", r.uid()).put("createdAt", now()).put("posted", false);
      String gid = s(w, "userGearId");
      if (gid != null && !gid.isEmpty()) { ObjectNode g = byId("gears", gid); if (g == null || !r.uid().equals(s(g, "user"))) w.remove("userGearId"); }
      else if (s(r.me(), "defaultGear") != null) w.put("userGearId", s(r.me(), "defaultGear"));
      computeStats(w);
      col("workouts").add(w);
      evalAchievements(r.uid());
      return s(w, "id");
    });
    patch("/workout/{id}", true, r -> {
      ObjectNode w = myWorkout(r, r.p("id"));
      if (r.body.has("name")) { String n = s(r.body, "name", "").trim(); if (n.length() > 30) throw refuse(400, "名称最多 30 个字"); w.put("name", n); }
      if (s(r.body, "type") != null) w.put("type", s(r.body, "type"));
      if (r.body.has("userGearId")) {
        String gid = s(r.body, "userGearId");
        if (gid == null || gid.isEmpty()) w.remove("userGearId"); else w.put("userGearId", s(myGear(r, gid), "id"));
      }
      if (d(r.body, "distance") > 0) w.put("distanceOverride", d(r.body, "distance"));
      if (l(r.body, "activeDuration") > 0) w.put("activeDuration", l(r.body, "activeDuration"));
      computeStats(w);
      evalAchievements(r.uid());
      return "已保存";
    });
    delete("/workout/{id}", true, r -> {
      ObjectNode w = myWorkout(r, r.p("id"));
      col("workouts").remove(indexOf(col("workouts"), w));
      return "已删除";
    });
    get("/workout/detail/{id}", true, r -> {
      ObjectNode w = need("workouts", r.p("id"), "运动记录");
      if (!r.uid().equals(s(w, "userId")) && !b(w, "posted")) throw refuse(403, "这条运动记录未公开");
      return detailOut(w, r.uid());
    });
    get("/widget/workout/latest", true, r -> {
      List<ObjectNode> ws = workouts(r.uid());
      if (ws.isEmpty()) throw refuse(404, "还没有运动记录");
      return detailOut(ws.get(0), r.uid());
    });
    get("/widget/workout/chart", true, r -> {
      String type = "month".equals(r.q("periodType")) ? "month" : "week";
      long[] rg = range(type, null, null);
      List<ObjectNode> ws = inRange(r.uid(), rg);
      Map<Long, Double> days = new TreeMap<>();
      for (ObjectNode w : ws) days.merge(bucket(l(w, "start"), "day"), dist(w), Double::sum);
      return o("distance", ws.stream().mapToDouble(Api::dist).sum(), "duration", ws.stream().mapToLong(Api::dur).sum(), "count", ws.size(),
          "activeDate", new ArrayList<>(days.keySet()), "rundaysDistance", days, "startDate", rg[0], "endData", rg[1]);
    });
    Handler list = r -> {
      long[] rg = range(r.q("periodType"), r.ql("startDate"), r.ql("endDate"));
      List<ObjectNode> l = inRange(r.uid(), rg);
      return page(l, r.qi("page", 0), r.path.endsWith("/page") ? PAGE : 50).stream().map(this::itemOut).toList();
    };
    get("/workout/list", true, list);
    get("/workout/list/page", true, list);
    get("/workout/list/group", true, r -> {
      String type = r.q("periodType") == null ? "all" : r.q("periodType");
      String unit = switch (type) { case "week" -> "day"; case "month" -> "week"; case "year" -> "month"; default -> "year"; };
      Map<Long, List<ObjectNode>> groups = new TreeMap<>(Comparator.reverseOrder());
      for (ObjectNode w : inRange(r.uid(), range(type, r.ql("startDate"), r.ql("endDate"))))
        groups.computeIfAbsent(bucket(l(w, "start"), unit), k -> new ArrayList<>()).add(w);
      List<ObjectNode> out = new ArrayList<>();
      groups.forEach((k, ws) -> {
        Map<Long, Float> days = new TreeMap<>();
        for (ObjectNode w : ws) days.merge(bucket(l(w, "start"), "day"), (float) dist(w), Float::sum);
        out.add(o("distance", ws.stream().mapToDouble(Api::dist).sum(), "duration", ws.stream().mapToLong(Api::dur).sum(), "count", ws.size(),
            "startDate", k, "endDate", nextBucket(k, unit) - 1, "activeDate", new ArrayList<>(days.keySet()), "rundaysDistance", days));
      });
      return page(out, r.qi("page", 0), 20);
    });
    get("/workout/chart/data", true, r -> {
      String type = r.q("periodType") == null ? "all" : r.q("periodType");
      List<ObjectNode> ws = inRange(r.uid(), range(type, r.ql("startDate"), r.ql("endDate")));
      String unit = switch (type) { case "week", "month" -> "day"; case "year" -> "month"; default -> "year"; };
      TreeMap<Long, List<ObjectNode>> b = new TreeMap<>();
      for (ObjectNode w : ws) b.computeIfAbsent(bucket(l(w, "start"), unit), k -> new ArrayList<>()).add(w);
      List<ObjectNode> dist = new ArrayList<>(), dur = new ArrayList<>(), pace = new ArrayList<>(), asc = new ArrayList<>();
      b.forEach((t, l) -> {
        double dm = l.stream().mapToDouble(Api::dist).sum();
        long ds = l.stream().mapToLong(Api::dur).sum();
        dist.add(o("time", t, "value", Math.round(dm / 10) / 100.0));
        dur.add(o("time", t, "value", Math.round(ds / 6.0) / 10.0));
        pace.add(o("time", t, "value", dm > 0 ? Math.round(ds * 1000 / dm) : 0));
        asc.add(o("time", t, "value", l.stream().mapToDouble(w -> d(w.get("stats"), "ascent")).sum()));
      });
      double tm = ws.stream().mapToDouble(Api::dist).sum();
      long ts = ws.stream().mapToLong(Api::dur).sum();
      List<ObjectNode> sum = List.of(o("title", "总里程(公里)", "value", km(tm)), o("title", "跑步次数", "value", String.valueOf(ws.size())),
          o("title", "总时长", "value", hms(ts)), o("title", "平均配速", "value", pace(tm > 0 ? ts * 1000 / tm : 0)),
          o("title", "累计爬升(米)", "value", String.valueOf(Math.round(ws.stream().mapToDouble(w -> d(w.get("stats"), "ascent")).sum()))),
          o("title", "消耗(千卡)", "value", String.valueOf(ws.stream().mapToLong(w -> l(w.get("stats"), "calories")).sum())));
      return o("summary", sum, "graphOptions", List.of(o("id", "distance", "name", "距离", "data", dist), o("id", "duration", "name", "时长", "data", dur),
          o("id", "pace", "name", "配速", "data", pace), o("id", "ascent", "name", "爬升", "data", asc),
          o("id", "paceZone", "name", "配速区间", "data", List.of()), o("id", "hrZone", "name", "心率区间", "data", List.of())));
    });
    get("/workout/chart/heartzone", true, r -> zoneTimes(hrZones(r.me()), inRange(r.uid(), range(r.q("periodType"), r.ql("startDate"), r.ql("endDate"))), true));
    get("/workout/chart/pacezone", true, r -> zoneTimes(paceZones(r.me()), inRange(r.uid(), range(r.q("periodType"), r.ql("startDate"), r.ql("endDate"))), false));
    get("/workout/polylines", true, r -> {
      List<ObjectNode> ws = inRange(r.uid(), range("all", r.ql("start"), r.ql("end")));
      Set<String> cities = new LinkedHashSet<>();
      List<String> lines = new ArrayList<>();
      for (ObjectNode w : ws) {
        List<double[]> pts = track(w);
        if (pts.size() > 1) lines.add(polyline(pts));
        ObjectNode c = city(w);
        if (c != null) cities.add(s(c, "cityCode"));
      }
      return o("distance", ws.stream().mapToDouble(Api::dist).sum(), "polylines", lines, "cityCodes", new ArrayList<>(cities));
    });
  }

  private void registerSocial() {
    get("/posts/friends", true, r -> { Set<String> c = circle(r.uid()); return postsPage(r, w -> c.contains(s(w, "userId"))); });
    get("/posts/group/{groupId}", true, r -> {
      ObjectNode g = need("groups", r.p("groupId"), "组队");
      if (!has(g.get("members"), r.uid())) throw refuse(403, "只有组队成员可以查看");
      return postsPage(r, w -> has(g.get("members"), s(w, "userId")));
    });
    get("/posts/user/{targetId}", true, r -> {
      String t = r.p("targetId") == null || r.p("targetId").isEmpty() || r.p("targetId").equals("me") ? r.uid() : r.p("targetId");
      need("users", t, "用户");
      return postsPage(r, w -> t.equals(s(w, "userId")));
    });
    post("/posts", true, r -> {
      ObjectNode w = myWorkout(r, s(r.body, "workoutId"));
      String content = s(r.body, "content", "").trim();
      List<String> imgs = texts(r.body.get("images"));
      if (content.length() > 500) throw refuse(400, "内容最多 500 字");
      if (imgs.size() > 9) throw refuse(400, "最多 9 张图片");
      if (imgs.stream().anyMatch(String::isEmpty)) throw refuse(400, "有图片上传失败，请重试");
      w.put("posted", true).put("content", content).put("postedAt", now());
      w.set("images", arr(imgs));
      w.set("privacy", r.body.path("privacy").isArray() ? r.body.get("privacy") : M.createArrayNode());
      return s(w, "id");
    });
    delete("/posts/{id}", true, r -> {
      ObjectNode w = myWorkout(r, r.p("id"));
      if (!b(w, "posted")) throw refuse(404, "动态不存在");
      w.put("posted", false);
      w.remove(List.of("content", "images", "postedAt", "reactions"));
      return "已删除";
    });
    get("/posts/report/{id}", true, r -> {
      ObjectNode w = need("workouts", r.p("id"), "动态");
      col("reports").add(o("post", s(w, "id"), "by", r.uid(), "at", now()));
      return "已收到举报";
    });
    get("/posts/block/{id}", true, r -> {
      ObjectNode w = need("workouts", r.p("id"), "动态");
      if (r.uid().equals(s(w, "userId"))) throw refuse(409, "不能屏蔽自己的动态");
      add(setOf(r.me(), "blocked"), s(w, "id"));
      return "已屏蔽";
    });
    post("/posts/reaction/{workoutId}", true, r -> {
      ObjectNode w = need("workouts", r.p("workoutId"), "动态");
      if (!b(w, "posted") && !r.uid().equals(s(w, "userId"))) throw refuse(404, "动态不存在");
      String e = s(r.body, "reaction");
      if (e == null || e.isEmpty()) throw refuse(400, "请选择表情");
      add(setOf(mapOf(w, "reactions"), e), r.uid());
      return "ok";
    });
    delete("/posts/reaction/{workoutId}", true, r -> {
      ObjectNode w = need("workouts", r.p("workoutId"), "动态");
      String e = s(r.body, "reaction");
      if (e == null || !w.path("reactions").has(e)) throw refuse(404, "没有这个表态");
      del((ArrayNode) w.path("reactions").get(e), r.uid());
      return "ok";
    });

    get("/rank", true, r -> {
      String group = r.q("groupId"), period = r.q("period");
      if (group == null && period == null) {
        return rankRows(circle(r.uid()), range("week", null, null)).stream().map(x -> {
          JsonNode u = x.get("user");
          return o("user", o("id", s(u, "id"), "avatar", s(u, "avatar"), "username", s(u, "username", "")), "distance", d(x, "distance"),
              "duration", l(x, "duration"), "count", l(x, "count"));
        }).toList();
      }
      String p = period == null ? "week" : period;
      long[] rg = range(p, null, null);
      Set<String> scope = rankScope(r, group);
      if (group != null && !scope.contains(r.uid())) throw refuse(403, "只有组队成员可以查看排行");
      List<ObjectNode> rows = rankRows(scope, rg);
      String champ = rows.isEmpty() || d(rows.get(0), "distance") <= 0 ? null : s(rows.get(0).get("user"), "id");
      String scopeKey = group == null ? "friend" : group, pk = p + ":" + rg[0];
      List<ObjectNode> given = where("rankReactions", x -> scopeKey.equals(s(x, "scope")) && pk.equals(s(x, "period")) && Objects.equals(champ, s(x, "to")));
      List<String> left = new ArrayList<>();
      if (champ != null && !champ.equals(r.uid()))
        for (String e : texts(db.get("reactions"))) if (given.stream().noneMatch(x -> r.uid().equals(s(x, "from")) && e.equals(s(x, "reaction")))) left.add(e);
      Map<String, Integer> counts = new LinkedHashMap<>();
      given.forEach(x -> counts.merge(s(x, "reaction"), 1, Integer::sum));
      List<ObjectNode> emojis = new ArrayList<>();
      counts.forEach((e, n) -> emojis.add(o("emoji", e, "count", n)));
      return o("ranks", rows, "reactions", left, "emojis", emojis);
    });
    post("/rank/reaction", true, r -> {
      String group = firstS(s(r.body, "groupId")), to = s(r.body, "userId"), e = s(r.body, "reaction"), p = s(r.body, "period", "week");
      if (e == null || to == null) throw refuse(400, "请选择表情和对象");
      if (to.equals(r.uid())) throw refuse(409, "不能给自己送表情");
      if (!rankScope(r, group).contains(to)) throw refuse(403, "对方不在这个排行榜中");
      String scopeKey = group == null ? "friend" : group, pk = p + ":" + range(p, null, null)[0];
      if (!where("rankReactions", x -> scopeKey.equals(s(x, "scope")) && pk.equals(s(x, "period")) && to.equals(s(x, "to"))
          && r.uid().equals(s(x, "from")) && e.equals(s(x, "reaction"))).isEmpty()) throw refuse(409, "已经送过这个表情了");
      col("rankReactions").add(o("scope", scopeKey, "period", pk, "from", r.uid(), "to", to, "reaction", e, "at", now()));
      return "ok";
    });

    post("/group", true, r -> {
      ObjectNode g = o("id", newId(), "founder", r.uid(), "createdAt", now());
      applyTeam(g, r.body);
      setOf(g, "members").add(r.uid());
      col("groups").add(g);
      return s(g, "id");
    });
    put("/group/{groupId}", true, r -> {
      ObjectNode g = need("groups", r.p("groupId"), "组队");
      if (!r.uid().equals(s(g, "founder"))) throw refuse(403, "只有创建者可以编辑组队");
      applyTeam(g, r.body);
      return s(g, "id");
    });
    get("/group/{groupId}", true, r -> groupOut(need("groups", r.p("groupId"), "组队")));
    get("/group/{groupId}/leave", true, r -> {
      ObjectNode g = need("groups", r.p("groupId"), "组队");
      if (!has(g.get("members"), r.uid())) throw refuse(409, "你不在这个组队中");
      if (r.uid().equals(s(g, "founder"))) {
        if (g.path("members").size() > 1) throw refuse(409, "创建者需先移除其他成员才能退出");
        col("groups").remove(indexOf(col("groups"), g));
        return "组队已解散";
      }
      del((ArrayNode) g.get("members"), r.uid());
      return "已退出组队";
    });
    get("/group/{groupId}/remove", true, r -> {
      String a = r.p("groupId"), b2 = r.q("userId");
      ObjectNode g = byId("groups", a);
      String target = b2;
      if (g == null && byId("groups", b2) != null) { g = byId("groups", b2); target = a; }
      if (g == null && byId("users", a) != null) target = a;
      if (byId("users", target) == null && byId("workouts", target) != null) target = s(byId("workouts", target), "userId");
      String victim = target;
      List<ObjectNode> gs = g != null ? List.of(g) : where("groups", x -> r.uid().equals(s(x, "founder")) && has(x.get("members"), victim));
      if (gs.isEmpty()) throw refuse(404, "组队不存在");
      for (ObjectNode x : gs) {
        if (!r.uid().equals(s(x, "founder"))) throw refuse(403, "只有创建者可以移除成员");
        if (victim == null || victim.equals(r.uid())) throw refuse(409, "不能移除自己");
        if (!has(x.get("members"), victim)) throw refuse(404, "该用户不在组队中");
        del((ArrayNode) x.get("members"), victim);
      }
      return "已移除";
    });

    get("/vote/group/{voteGroupId}", false, r -> voteGroupOut(need("voteGroups", r.p("voteGroupId"), "投票"), r.user));
    post("/vote", true, r -> {
      String g = s(r.body, "voteGroupId"), v = s(r.body, "voteId"), op = s(r.body, "optionId");
      findVote(g, v, op);
      mapOf(r.me(), "votes").put(v, op);
      return "投票成功";
    });
    delete("/vote", true, r -> {
      String g = s(r.body, "voteGroupId"), v = s(r.body, "voteId");
      findVote(g, v, null);
      if (!r.me().path("votes").has(v)) throw refuse(404, "你还没有投票");
      mapOf(r.me(), "votes").remove(v);
      return "已取消投票";
    });
    get("/media/{id}", false, r -> {
      ObjectNode m = need("media", r.p("id"), "内容");
      return pick(m, "posterUrl,avatar,title,subtitle,id,voteGroup,assets");
    });
    get("/feed/list", false, r -> {
      String main = r.q("mainTitle"), sub = r.q("subTitle");
      Long from = r.ql("start"), to = r.ql("endDate");
      List<ObjectNode> l = all("feeds").stream().filter(f -> (main == null || s(f, "mainTitle", "").contains(main)) && (sub == null || s(f, "subtitle", "").contains(sub))
              && (from == null && to == null ? l(f, "startShowTime") <= now() && l(f, "endShowTime") >= now()
              : (to == null || l(f, "startShowTime") <= to) && (from == null || l(f, "endShowTime") >= from)))
          .sorted(Comparator.comparingLong((ObjectNode f) -> l(f, "startShowTime")).reversed()).toList();
      return page(l, r.qi("page", 0), PAGE);
    });
    get("/challenge/{id}", false, r -> challengeOut(need("challenges", r.p("id"), "挑战"), r.user));
    get("/challenge/{id}/join", true, r -> {
      ObjectNode c = need("challenges", r.p("id"), "挑战");
      if (b(c, "vipOnly")) throw refuse(403, "会员专属挑战");
      if (now() > l(c, "end")) throw refuse(409, "挑战已结束");
      if (r.me().path("challenges").has(s(c, "id"))) throw refuse(409, "你已加入这个挑战");
      mapOf(r.me(), "challenges").put(s(c, "id"), now());
      return "已加入挑战";
    });
    get("/challenge/{id}/unjoin", true, r -> {
      ObjectNode c = need("challenges", r.p("id"), "挑战");
      if (!r.me().path("challenges").has(s(c, "id"))) throw refuse(409, "你还没有加入这个挑战");
      mapOf(r.me(), "challenges").remove(s(c, "id"));
      return "已退出挑战";
    });
    get("/achievements", true, r -> myAch(r.uid()).stream().map(this::userAchOut).toList());
    get("/achievements/me", true, r -> {
      String cat = r.q("category");
      return myAch(r.uid()).stream().filter(x -> cat == null || cat.equals(s(byId("achievements", s(x, "achievement")), "category")))
          .map(this::userAchOut).toList();
    });
    get("/achievements/counts", true, r -> {
      List<ObjectNode> mine = myAch(r.uid());
      List<ObjectNode> l = new ArrayList<>();
      for (JsonNode c : db.path("achievementCategories"))
        l.add(o("categoryId", s(c, "categoryId"), "categoryName", s(c, "categoryName"),
            "count", mine.stream().filter(x -> s(c, "categoryId").equals(s(byId("achievements", s(x, "achievement")), "category"))).count()));
      return l;
    });
    get("/achievements/detail", false, r -> {
      String id = r.q("id");
      ObjectNode ua = byId("userAchievements", id);
      if (ua == null && r.user != null)
        ua = myAch(r.uid()).stream().filter(x -> Objects.equals(id, s(x, "achievement"))).findFirst().orElse(null);
      if (ua != null) return o("number", s(ua, "number"), "achievement", achItem(byId("achievements", s(ua, "achievement"))), "content", s(userAchOut(ua), "content"));
      ObjectNode a = need("achievements", id, "成就");
      return o("number", "", "achievement", achItem(a), "content", "尚未获得：" + s(a, "desc", ""));
    });
  }

  void applyTeam(ObjectNode g, JsonNode body) {
    String name = s(body, "name", "").trim();
    if (name.isEmpty() || name.length() > 20) throw refuse(400, "组队名称应为 1-20 个字");
    String desc = firstS(s(body, "des"), s(body, "desc"));
    if (desc != null && desc.length() > 200) throw refuse(400, "简介最多 200 字");
    g.put("name", name);
    if (desc != null) g.put("desc", desc);
    for (String k : List.of("avatar", "bg")) if (s(body, k) != null && !s(body, k).isEmpty()) g.put(k, s(body, k));
    if (body.path("location").isObject()) g.set("location", body.get("location"));
  }

  private void registerTraining() {
    get("/training/me", true, r -> {
      List<ObjectNode> l = where("trainings", t -> r.uid().equals(s(t, "user")));
      l.sort(Comparator.comparingLong((ObjectNode t) -> l(t, "createdAt")).reversed());
      return page(l, r.qi("page", 0), PAGE).stream().map(t -> pick(trainOut(t), "name,imageUrl,desc,duration,type,id")).toList();
    });
    get("/training/{id}", false, r -> trainOut(visibleTraining(r, r.p("id"))));
    post("/training", true, r -> {
      ObjectNode t = o("id", newId(), "user", r.uid(), "createdAt", now());
      applyTraining(t, r.body);
      col("trainings").add(t);
      return trainOut(t);
    });
    put("/training/{id}", true, r -> {
      ObjectNode t = need("trainings", r.p("id"), "训练");
      if (!r.uid().equals(s(t, "user"))) throw refuse(403, "只能编辑自己创建的训练");
      applyTraining(t, r.body);
      return trainOut(t);
    });
    delete("/training/{id}", true, r -> {
      ObjectNode t = need("trainings", r.p("id"), "训练");
      if (!r.uid().equals(s(t, "user"))) throw refuse(403, "只能删除自己创建的训练");
      col("trainings").remove(indexOf(col("trainings"), t));
      return "已删除";
    });
    post("/training/export", true, r -> {
      ObjectNode t = visibleTraining(r, s(r.body, "trainingId"));
      JsonNode v = vendor(r, s(r.body, "source"));
      col("exports").add(o("user", r.uid(), "training", s(t, "id"), "vendor", s(v, "id"), "at", now()));
      return "已导出到 " + s(v, "name");
    });
    get("/schedule", false, r -> page(all("schedules"), r.qi("page", 0), PAGE).stream().map(x -> pick(x, "name,imageUrl,desc,durationWeek,workoutPerWeek,id"))
        .toList());
    get("/schedule/me/progress", true, r -> progressOut(activeJoin(r)));
    get("/schedule/{id}", false, r -> {
      ObjectNode x = need("schedules", r.p("id"), "课表");
      List<ObjectNode> weeks = new ArrayList<>();
      for (JsonNode w : x.path("weeks")) {
        List<ObjectNode> ts = new ArrayList<>();
        for (JsonNode t : w.path("trainings")) {
          ObjectNode tr = byId("trainings", s(t, "training"));
          ts.add(o("weekday", l(t, "weekday"), "training", o("name", s(tr, "name", "训练"), "desc", s(tr, "desc", ""))));
        }
        weeks.add(o("name", s(w, "name"), "desc", s(w, "desc", ""), "trainings", ts));
      }
      return pick(x, "name,desc,imageUrl,workoutPerWeek,durationWeek,id", "traingWeeks", weeks);
    });
    post("/schedule/{id}/join", true, r -> {
      long start = r.body.has("startDate") ? l(r.body, "startDate") : now();
      ObjectNode j = byId("joins", r.p("id"));
      if (j != null && r.uid().equals(s(j, "user"))) { j.put("startDate", start).put("active", true); return s(j, "id"); }
      ObjectNode x = need("schedules", r.p("id"), "课表");
      for (ObjectNode old : where("joins", y -> r.uid().equals(s(y, "user")))) old.put("active", false);
      j = o("id", newId(), "user", r.uid(), "schedule", s(x, "id"), "startDate", start, "active", true);
      col("joins").add(j);
      return s(j, "id");
    });
    post("/schedule/{id}/stop", true, r -> {
      ObjectNode j = byId("joins", r.p("id"));
      if (j == null || !r.uid().equals(s(j, "user")) || !b(j, "active")) j = where("joins", y -> r.uid().equals(s(y, "user")) && b(y, "active")
          && r.p("id").equals(s(y, "schedule"))).stream().findFirst().orElse(null);
      if (j == null) throw refuse(404, "没有进行中的课表");
      ObjectNode out = progressOut(j);
      j.put("active", false);
      return out;
    });
    Handler export = r -> {
      JsonNode bd = r.body.size() > 0 ? r.body : M.valueToTree(r.q);
      ObjectNode j = byId("joins", s(bd, "trainingScheduleJoinId"));
      if (j == null || !r.uid().equals(s(j, "user"))) j = activeJoin(r);
      String src = s(bd, "source", "app");
      JsonNode v = src.equals("app") ? o("id", "app", "name", "本机") : vendor(r, src);
      col("exports").add(o("user", r.uid(), "join", s(j, "id"), "vendor", s(v, "id"), "week", s(bd, "scheduleWeek"), "day", s(bd, "scheduleDay"), "at", now()));
      return "已推送到 " + s(v, "name");
    };
    post("/schedule/export", true, export);
    get("/schedule/export", true, export);
  }

  ObjectNode activeJoin(Req r) {
    return where("joins", y -> r.uid().equals(s(y, "user")) && b(y, "active")).stream().findFirst().orElseThrow(() -> refuse(404, "还没有开始课表"));
  }

  ObjectNode progressOut(ObjectNode j) {
    ObjectNode x = byId("schedules", s(j, "schedule"));
    long days = Math.floorDiv(now() - l(j, "startDate"), DAY);
    int weeks = (int) l(x, "durationWeek");
    int week = days < 0 ? 0 : (int) Math.min(days / 7 + 1, weeks), day = days < 0 ? 0 : (int) (days % 7) + 1;
    return o("user", s(j, "user"), "trainingSchedule", pick(x, "name,desc,workoutPerWeek,durationWeek"),
        "startDate", l(j, "startDate"), "progressWeek", week, "progressWeekDay", day, "id", s(x, "id"),
        "finished", days >= weeks * 7L);
  }

  JsonNode vendor(Req r, String id) {
    for (JsonNode v : db.path("vendors"))
      if (s(v, "id").equals(id)) {
        if (!b(v, "trainable")) throw refuse(409, s(v, "name") + " 不支持训练同步");
        if (!has(r.me().get("vendors"), id)) throw refuse(403, "请先在数据源中授权 " + s(v, "name"));
        return v;
      }
    throw refuse(404, "没有这个平台: " + id);
  }

  /** Maps the app's CreateTrainReq (or a TrainDetailEntity-shaped body) onto a stored training. */
  void applyTraining(ObjectNode t, JsonNode bd) {
    String name = s(bd, "name", "").trim();
    if (name.isEmpty() || name.length() > 30) throw refuse(400, "训练名称应为 1-30 个字");
    ArrayNode blocks = M.createArrayNode();
    long total = 0;
    for (JsonNode bl : bd.path("blocks")) {
      ArrayNode acts = M.createArrayNode();
      for (JsonNode a : bl.path("actions")) acts.add(action(a));
      int rep = (int) first(d(bl, "repeatTimes"), d(bl, "repeat"), 1);
      if (acts.isEmpty()) throw refuse(400, "请至少添加一项训练项目");
      for (JsonNode a : acts) if ("time".equals(s(a, "targetType"))) total += l(a, "targetValue") * rep;
      blocks.add(o("actions", acts, "repeat", rep));
    }
    JsonNode warm = bd.path("warmUp").isObject() ? action(bd.get("warmUp")) : null;
    JsonNode cool = bd.path("relax").isObject() ? action(bd.get("relax")) : bd.path("cooldown").isObject() ? action(bd.get("cooldown")) : null;
    if (blocks.isEmpty() && warm == null && cool == null) throw refuse(400, "请至少添加一项训练项目");
    for (JsonNode a : new JsonNode[]{warm, cool}) if ("time".equals(s(a, "targetType"))) total += l(a, "targetValue");
    String desc = firstS(s(bd, "description"), s(bd, "desc"));
    t.put("name", name).put("type", s(bd, "type", "custom")).put("duration", (long) first(d(bd, "duration"), total));
    t.set("blocks", blocks);
    t.set("warmUp", warm);
    t.set("cooldown", cool);
    if (desc != null && desc.startsWith("http")) { t.put("imageUrl", desc); t.remove("desc"); }
    else { if (desc != null) t.put("desc", desc); if (s(bd, "imageUrl") != null) t.put("imageUrl", s(bd, "imageUrl")); }
  }

  static ObjectNode action(JsonNode a) {
    return o("name", s(a, "name", "训练"), "type", firstS(s(a, "actionType"), s(a, "type"), "run"), "targetType", s(a, "targetType", "time"),
        "targetValue", (long) first(d(a, "target"), d(a, "targetValue")), "strengthType", s(a, "strengthType"),
        "strengthValueH", a.has("strengthValueH") && !a.get("strengthValueH").isNull() ? l(a, "strengthValueH") : null,
        "strengthValueL", a.has("strengthValueL") && !a.get("strengthValueL").isNull() ? l(a, "strengthValueL") : null,
        "strengthValue", s(a, "strengthValue"), "textDescription", s(a, "textDescription"));
  }
}
