// Stand-in for the app's server (the real one cannot be had): serves the endpoints the app calls,
// over TLS on loopback, from the data files in stubs/server/data; accounts, sessions and reports
// live in memory.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public final class StubServer {
    private static final String[] PRIVATE = {"password", "qr_token", "link_token", "account_source", "courses", "follows"};

    private final HttpsServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path media, pages;
    private final Map<String, Object> catalogue, games, configurations, stickers, newAccount;
    private final List<Object> offerPages;
    private final List<Map<String, Object>> accounts = new ArrayList<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, String> devices = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();

    private StubServer(int port, Path data, Path keyStore, char[] password) throws IOException, GeneralSecurityException {
        media = data.resolve("media").toAbsolutePath().normalize();
        pages = data.resolve("pages").toAbsolutePath().normalize();
        catalogue = (Map<String, Object>) read(data, "catalogue.json");
        games = (Map<String, Object>) read(data, "games.json");
        configurations = (Map<String, Object>) read(data, "configurations.json");
        stickers = (Map<String, Object>) read(data, "stickers.json");
        offerPages = (List<Object>) read(data, "offer_pages.json");
        Map<String, Object> seed = (Map<String, Object>) read(data, "accounts.json");
        newAccount = (Map<String, Object>) seed.get("new");
        for (Object o : (List<Object>) seed.get("accounts")) {
            Map<String, Object> a = Json.copy(newAccount);
            a.putAll((Map<String, Object>) o);
            accounts.add(a);
            // the token of a login link (the app's "login" deep link) opens a session of its own
            if (!"".equals(a.get("link_token"))) sessions.put((String) a.get("link_token"), a);
        }

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Serves dataDir on 127.0.0.1:port (0 = any free port) with the key in keyStore. */
    public static StubServer start(int port, Path dataDir, Path keyStore, char[] password) throws IOException, GeneralSecurityException {
        return new StubServer(port, dataDir, keyStore, password);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Reports received so far: game reports ("kind":"report"), plays ("played") and streaming errors. */
    public synchronized List<Map<String, Object>> reports() {
        return Json.copy(reports);
    }

    /** Devices registered for push so far: registration id to AppsFlyer id. */
    public synchronized Map<String, String> devices() {
        return new HashMap<>(devices);
    }

    /**
     * Makes, when missing, dir/keystore.p12 (a self-signed key for localhost and 127.0.0.1, made by
     * keytool), dir/truststore.p12 (its certificate alone, for -Djavax.net.ssl.trustStore) and
     * dir/cert.pem (for curl --cacert). Returns the key store.
     */
    public static Path keyStore(Path dir, char[] password) throws IOException, GeneralSecurityException, InterruptedException {
        Path ks = dir.resolve("keystore.p12");
        if (Files.exists(ks)) return ks;
        Files.createDirectories(dir);
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", ks.toString(), "-storepass", new String(password), "-keypass", new String(password))
                .inheritIO().start();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) {
            keys.load(in, password);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stub", keys.getCertificate("stub"));
        try (OutputStream out = Files.newOutputStream(dir.resolve("truststore.p12"))) {
            trust.store(out, password);
        }
        String pem = Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(keys.getCertificate("stub").getEncoded());
        Files.writeString(dir.resolve("cert.pem"), "-----BEGIN CERTIFICATE-----\n" + pem + "\n-----END CERTIFICATE-----\n");
        return ks;
    }

    /** Arguments: [port (8443)] [data dir (stubs/server/data)] [key dir (target/stubserver)] [password (changeit)]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        char[] password = (args.length > 3 ? args[3] : "changeit").toCharArray();
        Path ks = keyStore(Paths.get(args.length > 2 ? args[2] : "target/stubserver"), password);
        StubServer s = start(port, data, ks, password);
        System.out.println("Stand-in for the app's server on https://localhost:" + s.port() + "/ (key store " + ks + ")");
    }

    private static Object read(Path dir, String name) throws IOException {
        return Json.parse(Files.readString(dir.resolve(name)));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                Path f = media.resolve(path.substring(7)).normalize();
                if (f.startsWith(media) && Files.isRegularFile(f)) {
                    String name = f.getFileName().toString();
                    String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp3") ? "audio/mpeg"
                            : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(f));
                } else {
                    send(ex, 404, "application/json; charset=utf-8", Json.write(fail("not found")).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            String page = page(ex, path.endsWith("/") ? path : path + "/");
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = route(ex, path.endsWith("/") ? path : path + "/", p);
            }
            int status = reply == null ? 404 : 200;
            String body = Json.write(reply == null ? fail("no such endpoint") : reply)
                    .replace("{server}", "https://" + ex.getRequestHeaders().getFirst("Host"));
            send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Json.write(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A web page the app shows in its web view: a file of data/pages (faq/ is pages/faq.html), or
     * a game's assign page, for a signed-in parent; null when no page has that path.
     */
    private synchronized String page(HttpExchange ex, String path) throws IOException {
        Path f = pages.resolve(path.replaceAll("^/|/$", "") + ".html").normalize();
        if (f.startsWith(pages) && Files.isRegularFile(f)) return Files.readString(f);
        Matcher m = Pattern.compile("/reports/album/(\\d+)/assign/").matcher(path);
        if (!m.matches()) return null;
        Map<String, Object> s = store(num(m.group(1)), false), me = session(ex, false);
        String body = me == null ? "<p>Sign in to assign games.</p>" : s == null ? "<p>No such game.</p>"
                : "<h1>Assign " + fields(s).get("name") + "</h1>\n<p><a href=\"/application/track_event/assigned_successful\">Assign it to "
                + me.get("child_nickname") + "</a></p>";
        return "<!DOCTYPE html>\n<html><body>\n" + body + "\n</body></html>\n";
    }

    /** Answers one API call; null when no endpoint has that path. */
    private Map<String, Object> route(HttpExchange ex, String path, Map<String, String> p) {
        Map<String, Object> me = session(ex, false);
        Matcher m;
        switch (path) {
            case "/community/api/configurations/":
                return ok(configurations);
            case "/community/api/device/register/":
                devices.put(p.getOrDefault("reg_id", ""), p.getOrDefault("appsflyer_id", ""));
                return ok(null);
            case "/community/api/login/": {
                Map<String, Object> a = find("email", p.getOrDefault("auth", "").trim().toLowerCase());
                if (a == null) return fail("0");
                return a.get("password").equals(p.get("password")) ? ok(profile(open(ex, a))) : fail("1");
            }
            case "/account/api/qr_connect/": {
                Map<String, Object> a = find("qr_token", p.getOrDefault("qrtoken", ""));
                return a == null || p.getOrDefault("qrtoken", "").isEmpty() ? fail("0") : ok(profile(open(ex, a)));
            }
            case "/community/api/logout/":
                session(ex, true);
                return ok(null);
            case "/community/api/profile/me/":
                return me == null ? fail("bad_token") : ok(profile(me));
            case "/account/api/email_lookup/": {
                Map<String, Object> a = find("email", p.getOrDefault("auth", "").trim().toLowerCase());
                return a == null ? fail("User not found") : ok(a.get("account_source"));
            }
            case "/community/api/facebook_connect/": {
                // Facebook checks the token (a sign-in host); the account is the one of that
                // Facebook id, else of that e-mail
                String id = p.getOrDefault("facebook_id", "");
                Map<String, Object> a = find("email", p.getOrDefault("email", "").trim().toLowerCase());
                for (Map<String, Object> o : accounts) {
                    if (id.equals(String.valueOf(o.get("facebook_id")))) a = o;
                }
                if (a == null || id.isEmpty() || p.getOrDefault("fbToken", "").isEmpty()) return fail("0");
                a.put("facebook_id", num(id));
                return ok(profile(open(ex, a)));
            }
            case "/account/api/quick_register/":
                return register(ex, p);
            case "/account/api/user/update/":
                if (me == null) return fail("bad_token");
                for (String[] k : new String[][]{{"first_name", "first_name"}, {"last_name", "last_name"}, {"kid_nickname", "child_nickname"}}) {
                    if (p.containsKey(k[0])) me.put(k[1], p.get(k[0]));
                }
                for (String[] k : new String[][]{{"birthyear", "birthyear"}, {"age_group_id", "prefered_age_group"},
                        {"language_id", "prefered_language"}, {"user_type_id", "user_type_id"}}) {
                    if (p.containsKey(k[0])) me.put(k[1], num(p.get(k[0])));
                }
                return ok(profile(me));
            case "/account/api/profile/picture/":
                if (me == null) return fail("bad_token");
                me.put("picture", p.getOrDefault("picture", ""));
                return ok(profile(me));
            case "/community/api/forget-password/": {
                String auth = p.getOrDefault("auth", "").trim().toLowerCase();
                return auth.isEmpty() ? fail("3") : find("email", auth) == null ? fail("2") : ok(0);
            }
            case "/community/api/profile/enrolled/": {
                if (me == null) return fail("bad_token");
                List<Object> purchased = new ArrayList<>();
                for (Object o : (List<Object>) catalogue.get("courses")) {
                    Map<String, Object> c = (Map<String, Object>) o;
                    if (!Boolean.TRUE.equals(c.get("premium_content")) || ((List<Object>) me.get("courses")).contains(c.get("id"))) {
                        Map<String, Object> meta = Json.copy(c);
                        meta.put("units_count", ((List<Object>) meta.remove("units")).size());
                        purchased.add(meta);
                    }
                }
                purchased.addAll((List<Object>) catalogue.get("sketches"));
                return ok(map("purchased", purchased, "enrolled", new ArrayList<>()));
            }
            case "/community/api/album/": {
                Map<String, Object> s = p.containsKey("album_hash") ? storeByHash(p.get("album_hash")) : store(num(p.get("album_store_id")), false);
                return s == null ? fail("not found") : ok(s);
            }
            case "/store/api/offer_page/":
                return ok(offerPage(p));
            case "/store/api/stickers/": {
                List<Object> packs = new ArrayList<>();
                for (Object pk : (List<Object>) ((Map<String, Object>) stickers.get("lists")).getOrDefault(p.getOrDefault("list_id", ""), new ArrayList<>())) {
                    for (Object pack : (List<Object>) stickers.get("packs")) {
                        if (pk.equals(((Map<String, Object>) pack).get("pk"))) packs.add(pack);
                    }
                }
                return ok(packs);
            }
            case "/store/api/validate_google_purchase/":
                return fail("The purchase could not be verified");
            case "/reports/api/albumPlayed/": {
                Map<String, Object> s = store(num(p.get("album_store_id")), false);
                if (s == null) return fail("not found");
                s.put("play_count", num(s.get("play_count")) + 1);
                reports.add(map("kind", "played", "album_store_id", s.get("pk"), "course_id", p.get("course_id"),
                        "curriculum_id", p.get("curriculumId"), "user", me == null ? null : me.get("user_pk")));
                return ok(null);
            }
            case "/reports/api/album/streaming_error_report/":
                reports.add(map("kind", "streaming_error", "unique_id", p.get("unique_id"), "reason", p.get("reason")));
                return ok(null);
            default:
        }
        if ((m = Pattern.compile("/reports/api/album/(\\d+)/([^/]+)/report/").matcher(path)).matches()) {
            Object report;
            try {
                report = Json.parse(p.getOrDefault("report", ""));
            } catch (RuntimeException e) {
                report = p.get("report");
            }
            Object user = me != null ? me.get("user_pk") : p.containsKey("user_id") ? num(p.get("user_id"))
                    : report instanceof Map ? ((Map<String, Object>) report).get("user_id") : null;
            reports.add(map("kind", "report", "album", num(m.group(1)), "version", m.group(2), "course_id", p.get("course_id"),
                    "curriculum_id", p.get("curriculum_id"), "skip_reason", p.get("skip_reason"), "unique_id", p.get("unique_id"),
                    "dev_id", p.get("dev_id"), "user", user, "report", report));
            return ok(null);
        }
        if ((m = Pattern.compile("/store/api/album/(\\d+)/structure/").matcher(path)).matches()) {
            Map<String, Object> s = store(num(m.group(1)), true);
            Object structure = games.get(m.group(1));
            if (s == null || structure == null) return fail("not found");
            Map<String, Object> fields = fields(s);
            return ok(map("pk", num(m.group(1)), "base_url", "{server}/media/", "album_store", s, "structure", structure,
                    "plist_url", "", "album_play_link", "{server}/activities/" + fields.get("hash"), "album_embed_code", "",
                    "album_share_image", fields.get("share_image"), "site_url", "{server}/"));
        }
        if ((m = Pattern.compile("/store/api/course/(\\d+)/").matcher(path)).matches()) {
            for (Object o : (List<Object>) catalogue.get("courses")) {
                if (num(((Map<String, Object>) o).get("id")) == num(m.group(1))) return ok(course((Map<String, Object>) o, me));
            }
            return fail("not found");
        }
        if ((m = Pattern.compile("/community/api/album/(\\d+)/liked/").matcher(path)).matches()) {
            Map<String, Object> s = store(num(m.group(1)), false);
            if (s == null) return fail("not found");
            Object author = ((Map<String, Object>) fields(s).get("author")).get("user_pk");
            return ok(map("liked", false, "followed", me != null && ((List<Object>) me.get("follows")).contains(author)));
        }
        if ((m = Pattern.compile("/community/api/profile/(\\d+)/follow/").matcher(path)).matches()) {
            if (me == null) return fail("bad_token");
            List<Object> follows = (List<Object>) me.get("follows");
            follows.remove(num(m.group(1)));
            if (!"1".equals(p.get("unfollow"))) follows.add(num(m.group(1)));
            return ok(null);
        }
        return null;
    }

    private Map<String, Object> register(HttpExchange ex, Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim().toLowerCase();
        String password = p.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 6) return fail("invalid parameters");
        Map<String, Object> a = find("email", email);
        if (a != null) {
            return a.get("password").equals(password) ? ok(profile(open(ex, a))) : fail("password does not match");
        }
        a = Json.copy(newAccount);
        long pk = 0;
        for (Map<String, Object> o : accounts) pk = Math.max(pk, num(o.get("user_pk")));
        a.putAll(map("user_pk", pk + 1, "email", email, "username", email, "password", password,
                "child_nickname", p.getOrDefault("kid_nickname", ""), "user_type_id", num(p.getOrDefault("user_type_id", "-1")),
                "prefered_language", num(p.get("language_id")), "prefered_age_group", num(p.get("age_group_id"))));
        accounts.add(a);
        return ok(profile(open(ex, a)));
    }

    /** The course with each unit's album store and status: passed, played, opened, or closed until the unit before is passed. */
    private Map<String, Object> course(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> v = Json.copy(c);
        boolean structured = num(v.get("type")) == 0, open = true, completed = true;
        Object next = null;
        List<Object> units = (List<Object>) v.get("units");
        for (Object o : units) {
            Map<String, Object> u = (Map<String, Object>) o;
            long pk = num(u.remove("store"));
            Map<String, Object> s = store(pk, false);
            Map<String, Object> f = fields(s);
            Long best = null;
            for (Map<String, Object> r : reports) {
                if ("report".equals(r.get("kind")) && me != null && num(r.get("user")) == num(me.get("user_pk"))
                        && num(r.get("album")) == num(f.get("pk")) && r.get("report") instanceof Map) {
                    long score = num(((Map<String, Object>) r.get("report")).get("score"));
                    best = best == null ? score : Math.max(best, score);
                }
            }
            String status = best == null ? (open ? "opened" : "closed") : best >= num(u.get("minimum")) ? "passed" : "played";
            open = !structured || status.equals("passed");
            if (!status.equals("passed")) {
                completed = false;
                if (next == null) next = pk;
            }
            u.putAll(map("id", pk, "unit_id", pk, "course_id", v.get("id"), "album_id", f.get("pk"), "albumStore", s,
                    "title", f.get("name"), "description", f.get("description"), "image", f.get("cover_image"), "status", status));
        }
        v.put("units_count", units.size());
        v.put("completed", completed);
        v.put("play_next", next != null ? next : units.isEmpty() ? 0 : ((Map<String, Object>) units.get(0)).get("id"));
        return v;
    }

    /** The page asked for by id, else the one for the stage, else the first. */
    private Object offerPage(Map<String, String> p) {
        for (String[] k : new String[][]{{"offer_page_id", "id"}, {"stage", "app_stage"}}) {
            for (Object o : offerPages) {
                if (p.containsKey(k[0]) && String.valueOf(((Map<String, Object>) o).get(k[1])).equals(p.get(k[0]))) return o;
            }
        }
        return offerPages.get(0);
    }

    /** The album store with that store pk (or album pk); the catalogue's own map, so play counts kept in it show. */
    private Map<String, Object> store(long pk, boolean byAlbum) {
        for (Object o : (List<Object>) catalogue.get("albums")) {
            Map<String, Object> s = (Map<String, Object>) o;
            if (num(byAlbum ? ((Map<String, Object>) s.get("album")).get("pk") : s.get("pk")) == pk) return s;
        }
        return null;
    }

    private Map<String, Object> storeByHash(String hash) {
        for (Object o : (List<Object>) catalogue.get("albums")) {
            if (String.valueOf(fields((Map<String, Object>) o).get("hash")).equals(hash)) return (Map<String, Object>) o;
        }
        return null;
    }

    private static Map<String, Object> fields(Map<String, Object> store) {
        return (Map<String, Object>) ((Map<String, Object>) store.get("album")).get("fields");
    }

    private Map<String, Object> find(String key, String value) {
        for (Map<String, Object> a : accounts) {
            if (value.equals(a.get(key))) return a;
        }
        return null;
    }

    /** Starts a session: its id is both the sessionid cookie and the account token. */
    private Map<String, Object> open(HttpExchange ex, Map<String, Object> a) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, a);
        a.put("token", id);
        ex.getResponseHeaders().add("Set-Cookie", "sessionid=" + id + "; Path=/");
        return a;
    }

    /** The account of the request's sessionid cookie or TINYTOKEN header; end = close that session. */
    private Map<String, Object> session(HttpExchange ex, boolean end) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("sessionid=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
        for (String id : new String[]{m.find() ? m.group(1) : null, ex.getRequestHeaders().getFirst("TINYTOKEN")}) {
            if (id != null && sessions.containsKey(id)) return end ? sessions.remove(id) : sessions.get(id);
        }
        return null;
    }

    private static Map<String, Object> profile(Map<String, Object> a) {
        Map<String, Object> v = Json.copy(a);
        for (String k : PRIVATE) v.remove(k);
        return v;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = map("result", "success");
        if (data != null) r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(String message) {
        return map("result", "fail", "data", message);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return Long.parseLong(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
