/*
 * Stand-in for the IPTV providers (Xtream panels, Stalker portals, M3U/XMLTV hosts) and the update
 * server that can't be had here. One small HTTP server on 127.0.0.1 that answers every request the
 * app sends, with answers computed from the data folder (stubs/server/data) and the request's
 * parameters. JDK only (com.sun.net.httpserver); not part of the app's build.
 *
 *   java stubs/server/StandInServer.java [--port 8080] [--data stubs/server/data]
 *
 * Point the app at it by typing http://127.0.0.1:PORT where it asks for a server, portal or
 * playlist URL. GET / lists the endpoints.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StandInServer {

    // ------------------------------------------------------------------ start

    static Path dataDir = Path.of("stubs/server/data");
    static int port = 8080;

    public static void main(String[] args) throws IOException {
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> dataDir = Path.of(args[++i]);
                default -> {
                    System.err.println("usage: java StandInServer.java [--port N] [--data DIR]");
                    System.exit(2);
                }
            }
        }
        if (!Files.isDirectory(dataDir)) {
            System.err.println("data folder not found: " + dataDir.toAbsolutePath());
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        // A connection that sends no whole request within 2 s is closed, as a plain HTTP server closes a TLS
        // hello (the app tries https first), instead of holding it until the client's read timeout.
        System.setProperty("sun.net.httpserver.maxReqTime", "2");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(16));
        server.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ (data " + dataDir.toAbsolutePath().normalize() + ")");
    }

    // ------------------------------------------------------------------ routing

    static final Pattern MEDIA = Pattern.compile("^/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.([A-Za-z0-9]+)$");
    static final Pattern LIVE_NO_PREFIX = Pattern.compile("^/([^/]+)/([^/]+)/(\\d+)(?:\\.([A-Za-z0-9]+))?$");
    static final Pattern TIMESHIFT = Pattern.compile("^/timeshift/([^/]+)/([^/]+)/(\\d+)/([^/]+)/(\\d+)\\.([A-Za-z0-9]+)$");
    static final Pattern PLAIN = Pattern.compile("^/plain/(live|movie|series)/(\\d+)\\.([A-Za-z0-9]+)$");
    static final Pattern STALKER_MEDIA = Pattern.compile("^/stalker/(live|vod)/([0-9A-Fa-f]{12})/(\\d+)\\.([A-Za-z0-9]+)$");
    static final Pattern LOGO = Pattern.compile("^/logo/([A-Za-z0-9_.-]+)\\.png$");

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String method = ex.getRequestMethod();
        Reply r;
        try {
            if (!method.equals("GET") && !method.equals("HEAD")) {
                r = Reply.text(405, "GET or HEAD only\n");
            } else {
                Data d = Data.load();
                r = route(ex, d, decode(path), q);
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = Reply.text(500, "stand-in server error: " + e + "\n");
        }
        System.out.println(Instant.now() + " " + method + " " + ex.getRequestURI() + " -> " + r.status);
        r.send(ex, method.equals("HEAD"));
    }

    static Reply route(HttpExchange ex, Data d, String path, Map<String, String> q) throws Exception {
        String base = baseUrl(ex);
        Matcher m;
        if (path.equals("/") || path.equals("/index.html")) return Reply.text(200, index(base));
        if (path.endsWith("/player_api.php")) return Xtream.playerApi(d, base, q);
        if (path.endsWith("/xmltv.php")) return Xtream.xmltv(d, base, q);
        if (path.endsWith("/get.php")) return Xtream.getPhp(d, base, q);
        if (path.endsWith("/streaming/timeshift.php"))
            return Xtream.timeshift(d, ex, q.get("username"), q.get("password"), q.get("stream"), q.get("start"));
        if (path.endsWith("/server/load.php")) return Stalker.load(ex, d, base, q);
        if (path.equals("/playlist.m3u") || path.equals("/playlist.m3u8")) return Plain.playlist(d, base);
        if (path.equals("/epg.xml")) return Reply.xml(Epg.xmltv(d, base, d.channels));
        if (path.equals("/epg.xml.gz")) return Reply.gzip(Epg.xmltv(d, base, d.channels));
        if ((m = LOGO.matcher(path)).matches()) return Reply.bytes(200, "image/png", Logo.png(m.group(1)));
        if (path.startsWith("/update/")) return Update.handle(ex, d, base, path, q);
        if (path.equals("/speedtest")) return Plain.speedtest(q);
        if ((m = MEDIA.matcher(path)).matches())
            return Xtream.media(d, ex, base, m.group(1), m.group(2), m.group(3), Long.parseLong(m.group(4)), m.group(5), q);
        if ((m = TIMESHIFT.matcher(path)).matches())
            return Xtream.timeshift(d, ex, m.group(1), m.group(2), m.group(5), m.group(4));
        if ((m = PLAIN.matcher(path)).matches())
            return Plain.media(d, ex, base, m.group(1), Long.parseLong(m.group(2)), m.group(3), q);
        if ((m = STALKER_MEDIA.matcher(path)).matches())
            return Stalker.media(d, ex, m.group(1), m.group(2), Long.parseLong(m.group(3)), m.group(4));
        // Xtream also serves live streams without the /live prefix: /{user}/{pass}/{id}[.ext]
        if ((m = LIVE_NO_PREFIX.matcher(path)).matches())
            return Xtream.media(d, ex, base, "live", m.group(1), m.group(2), Long.parseLong(m.group(3)),
                    m.group(4) == null ? "ts" : m.group(4), q);
        return Reply.text(404, "not found: " + path + "\n");
    }

    static String index(String base) {
        return """
                Stand-in for the IPTV providers and the update server that can't be had here.
                Type %1$s where the app asks for a server, portal or playlist URL.

                Xtream:   %1$s/player_api.php?username=demo&password=demo[&action=get_live_streams ...]
                          %1$s/xmltv.php?username=demo&password=demo
                          %1$s/get.php?username=demo&password=demo&type=m3u_plus&output=ts
                          %1$s/live/demo/demo/101.ts  (.m3u8)  /movie/demo/demo/1001.mp4  /series/demo/demo/500101.mp4
                          %1$s/timeshift/demo/demo/60/2026-01-01:10-00/101.ts
                Stalker:  %1$s/stalker_portal/server/load.php?type=stb&action=handshake  (any path ending server/load.php)
                          Cookie: mac=00:1A:79:00:00:01
                Plain:    %1$s/playlist.m3u  %1$s/epg.xml  %1$s/logo/NAME.png  %1$s/speedtest?bytes=N
                Updates:  %1$s/update/policy.json  and the APK it names (?key=value overrides update.properties)
                """.formatted(base);
    }

    /** The address the client used (Host header), so every URL in an answer points back here. */
    static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host;
    }

    // ------------------------------------------------------------------ Xtream

    static final class Xtream {

        static Reply playerApi(Data d, String base, Map<String, String> q) {
            String user = q.getOrDefault("username", ""), pass = q.getOrDefault("password", "");
            Account a = d.account(user);
            boolean ok = a != null && a.password.equals(pass);
            String action = q.getOrDefault("action", "");
            if (!ok) {
                // Real panels answer a wrong login with auth 0 and no other fields.
                return Reply.json(Json.obj("user_info", Json.obj("auth", 0)));
            }
            if (action.isEmpty()) return Reply.json(authResponse(d, a, base));
            boolean active = a.effectiveStatus().equals("Active");
            String cat = q.get("category_id");
            switch (action) {
                case "get_live_categories": return Reply.json(active ? categories(d.liveCategories) : List.of());
                case "get_vod_categories": return Reply.json(active ? categories(d.vodCategories) : List.of());
                case "get_series_categories": return Reply.json(active ? categories(d.seriesCategories) : List.of());
                case "get_live_streams": {
                    List<Object> out = new ArrayList<>();
                    if (active) for (Channel c : d.channels) if (cat == null || cat.equals(c.categoryId)) out.add(liveItem(d, base, c));
                    return Reply.json(out);
                }
                case "get_vod_streams": {
                    List<Object> out = new ArrayList<>();
                    if (active) for (Movie mv : d.movies) if (cat == null || cat.equals(mv.categoryId)) out.add(vodItem(d, base, mv));
                    return Reply.json(out);
                }
                case "get_series": {
                    List<Object> out = new ArrayList<>();
                    if (active) for (Series s : d.series) if (cat == null || cat.equals(s.categoryId)) out.add(seriesItem(d, base, s));
                    return Reply.json(out);
                }
                case "get_vod_info": {
                    long vodId = parseLong(q.get("vod_id"));
                    Movie mv = active && !d.infoMissing(vodId) ? d.movie(vodId) : null;
                    if (mv == null) return Reply.json(Json.obj("info", List.of(), "movie_data", List.of()));
                    return Reply.json(vodInfo(base, mv));
                }
                case "get_series_info": {
                    long seriesId = parseLong(q.get("series_id"));
                    Series s = active && !d.infoMissing(seriesId) ? d.series(seriesId) : null;
                    if (s == null) return Reply.json(Json.obj("seasons", List.of(), "info", List.of(), "episodes", List.of()));
                    return Reply.json(seriesInfo(d, base, s));
                }
                case "get_short_epg":
                case "get_simple_data_table": {
                    Channel c = active ? d.channel(parseLong(q.get("stream_id"))) : null;
                    int limit = action.equals("get_short_epg")
                            ? (int) parseLong(q.getOrDefault("limit", d.prop("xtream.short_epg_limit", "4")))
                            : Integer.MAX_VALUE;
                    return Reply.json(Json.obj("epg_listings", c == null ? List.of() : shortEpg(d, c, limit, action.equals("get_short_epg"))));
                }
                default:
                    return Reply.json(List.of());
            }
        }

        static Map<String, Object> authResponse(Data d, Account a, String base) {
            long now = nowSec();
            Map<String, Object> ui = Json.obj(
                    "username", a.username,
                    "password", a.password,
                    "message", "Stand-in server for the IPTV providers that can't be had here",
                    "auth", 1,
                    "status", a.effectiveStatus(),
                    "exp_date", a.expDays == null ? null : String.valueOf(now + a.expDays * 86400L),
                    "is_trial", a.trial ? "1" : "0",
                    "active_cons", String.valueOf(a.activeCons),
                    "created_at", String.valueOf(now - a.createdDaysAgo * 86400L),
                    "max_connections", String.valueOf(a.maxConnections),
                    "allowed_output_formats", a.formats);
            String hostPort = base.substring("http://".length());
            String host = hostPort.contains(":") ? hostPort.substring(0, hostPort.lastIndexOf(':')) : hostPort;
            String p = hostPort.contains(":") ? hostPort.substring(hostPort.lastIndexOf(':') + 1) : "80";
            Map<String, Object> si = Json.obj(
                    "url", host,
                    "port", p,
                    "https_port", "443",
                    "server_protocol", "http",
                    "rtmp_port", "8880",
                    "timezone", d.prop("server.timezone", "UTC"),
                    "timestamp_now", now,
                    "time_now", DATE_TIME.format(Instant.ofEpochSecond(now)));
            return Json.obj("user_info", ui, "server_info", si);
        }

        static List<Object> categories(List<Category> cats) {
            List<Object> out = new ArrayList<>();
            for (Category c : cats) out.add(Json.obj("category_id", c.id, "category_name", c.name, "parent_id", 0));
            return out;
        }

        static Map<String, Object> liveItem(Data d, String base, Channel c) {
            return Json.obj(
                    "num", c.num,
                    "name", c.name,
                    "stream_type", c.radio ? "radio_streams" : "live",
                    "stream_id", c.id,
                    "stream_icon", base + "/logo/" + c.logo + ".png",
                    "epg_channel_id", c.epgId.isEmpty() ? null : c.epgId,
                    "added", String.valueOf(nowSec() - 86400L * 30),
                    "is_adult", d.adultLive(c.categoryId) ? "1" : "0",
                    "category_id", c.categoryId,
                    "category_ids", List.of(parseLong(c.categoryId)),
                    "custom_sid", "",
                    "tv_archive", c.archiveDays > 0 ? 1 : 0,
                    "direct_source", "",
                    "tv_archive_duration", c.archiveDays);
        }

        static Map<String, Object> vodItem(Data d, String base, Movie mv) {
            return Json.obj(
                    "num", d.movies.indexOf(mv) + 1,
                    "name", mv.name,
                    "stream_type", "movie",
                    "stream_id", mv.id,
                    "stream_icon", base + "/logo/movie-" + mv.id + ".png",
                    "rating", fmt1(mv.rating),
                    "rating_5based", fmt1(mv.rating / 2),
                    "added", String.valueOf(nowSec() - mv.addedDaysAgo * 86400L),
                    "is_adult", d.adultVod(mv.categoryId) ? "1" : "0",
                    "category_id", mv.categoryId,
                    "category_ids", List.of(parseLong(mv.categoryId)),
                    "container_extension", mv.ext,
                    "year", String.valueOf(mv.year),
                    "custom_sid", "",
                    "direct_source", "");
        }

        static Map<String, Object> seriesItem(Data d, String base, Series s) {
            return Json.obj(
                    "num", d.series.indexOf(s) + 1,
                    "name", s.name,
                    "series_id", s.id,
                    "cover", base + "/logo/series-" + s.id + ".png",
                    "plot", s.plot,
                    "cast", s.cast,
                    "director", s.director,
                    "genre", s.genre,
                    "releaseDate", s.year + "-01-01",
                    "year", String.valueOf(s.year),
                    "last_modified", String.valueOf(nowSec() - 86400L * 7),
                    "rating", fmt1(s.rating),
                    "rating_5based", fmt1(s.rating / 2),
                    "backdrop_path", List.of(base + "/logo/backdrop-series-" + s.id + ".png"),
                    "youtube_trailer", s.trailer,
                    "episode_run_time", "45",
                    "category_id", s.categoryId,
                    "category_ids", List.of(parseLong(s.categoryId)));
        }

        static Map<String, Object> vodInfo(String base, Movie mv) {
            int secs = mv.durationMin * 60;
            Map<String, Object> info = Json.obj(
                    "kinopoisk_url", "",
                    "tmdb_id", String.valueOf(mv.id),
                    "name", mv.name,
                    "o_name", mv.name,
                    "cover_big", base + "/logo/movie-" + mv.id + ".png",
                    "movie_image", base + "/logo/movie-" + mv.id + ".png",
                    "releasedate", mv.year + "-06-01",
                    "youtube_trailer", mv.trailer,
                    "director", mv.director,
                    "actors", mv.cast,
                    "cast", mv.cast,
                    "description", mv.plot,
                    "plot", mv.plot,
                    "age", "",
                    "country", "Stand-in",
                    "genre", mv.genre,
                    "backdrop_path", List.of(base + "/logo/backdrop-movie-" + mv.id + ".png"),
                    "duration_secs", secs,
                    "duration", hms(secs),
                    "rating", fmt1(mv.rating),
                    "rating_5based", fmt1(mv.rating / 2));
            Map<String, Object> data = Json.obj(
                    "stream_id", mv.id,
                    "name", mv.name,
                    "added", String.valueOf(nowSec() - mv.addedDaysAgo * 86400L),
                    "category_id", mv.categoryId,
                    "category_ids", List.of(parseLong(mv.categoryId)),
                    "container_extension", mv.ext,
                    "custom_sid", "",
                    "direct_source", "");
            return Json.obj("info", info, "movie_data", data);
        }

        static Map<String, Object> seriesInfo(Data d, String base, Series s) {
            Map<Integer, List<Object>> bySeason = new java.util.TreeMap<>();
            for (Episode e : d.episodes) {
                if (e.seriesId != s.id) continue;
                int secs = e.durationMin * 60;
                bySeason.computeIfAbsent(e.season, k -> new ArrayList<>()).add(Json.obj(
                        "id", String.valueOf(e.id),
                        "episode_num", e.episode,
                        "title", s.name + " - S" + pad2(e.season) + "E" + pad2(e.episode) + " - " + e.title,
                        "container_extension", e.ext,
                        "info", Json.obj(
                                "movie_image", base + "/logo/episode-" + e.id + ".png",
                                "plot", e.plot,
                                "releasedate", (s.year + e.season - 1) + "-01-" + pad2(Math.min(28, e.episode)),
                                "rating", fmt1(s.rating),
                                "name", e.title,
                                "duration_secs", secs,
                                "duration", hms(secs)),
                        "custom_sid", "",
                        "added", String.valueOf(nowSec() - e.addedDaysAgo * 86400L),
                        "season", e.season,
                        "direct_source", ""));
            }
            List<Object> seasons = new ArrayList<>();
            Map<String, Object> episodes = new LinkedHashMap<>();
            for (Map.Entry<Integer, List<Object>> en : bySeason.entrySet()) {
                seasons.add(Json.obj(
                        "air_date", (s.year + en.getKey() - 1) + "-01-01",
                        "episode_count", en.getValue().size(),
                        "id", s.id * 100 + en.getKey(),
                        "name", "Season " + en.getKey(),
                        "overview", "",
                        "season_number", en.getKey(),
                        "cover", base + "/logo/series-" + s.id + "-s" + en.getKey() + ".png",
                        "cover_big", base + "/logo/series-" + s.id + "-s" + en.getKey() + ".png"));
                episodes.put(String.valueOf(en.getKey()), en.getValue());
            }
            Map<String, Object> info = Json.obj(
                    "name", s.name,
                    "cover", base + "/logo/series-" + s.id + ".png",
                    "plot", s.plot,
                    "cast", s.cast,
                    "director", s.director,
                    "genre", s.genre,
                    "releaseDate", s.year + "-01-01",
                    "last_modified", String.valueOf(nowSec() - 86400L * 7),
                    "rating", fmt1(s.rating),
                    "rating_5based", fmt1(s.rating / 2),
                    "backdrop_path", List.of(base + "/logo/backdrop-series-" + s.id + ".png"),
                    "youtube_trailer", s.trailer,
                    "episode_run_time", "45",
                    "category_id", s.categoryId);
            return Json.obj("seasons", seasons, "info", info, "episodes", episodes);
        }

        static List<Object> shortEpg(Data d, Channel c, int limit, boolean fromNow) {
            // Titles and descriptions go out as plain text unless server.properties sets
            // xtream.epg_base64 to true, where Xtream panels send both base64-encoded in
            // get_short_epg and get_simple_data_table.
            boolean b64 = Boolean.parseBoolean(d.prop("xtream.epg_base64", "false"));
            long now = nowSec();
            List<Programme> progs = Epg.programmes(d, c.epgId, fromNow ? now : now - 86400L * d.intProp("epg.days_back", 1),
                    now + 86400L * d.intProp("epg.days_ahead", 2));
            List<Object> out = new ArrayList<>();
            int n = 0;
            for (Programme p : progs) {
                if (n++ >= limit) break;
                out.add(Json.obj(
                        "id", String.valueOf(c.id * 100000L + (p.start / 60) % 100000),
                        "epg_id", String.valueOf(c.id),
                        "title", b64 ? b64(p.title) : p.title,
                        "lang", "en",
                        "start", DATE_TIME.format(Instant.ofEpochSecond(p.start)),
                        "end", DATE_TIME.format(Instant.ofEpochSecond(p.stop)),
                        "description", b64 ? b64(p.desc) : p.desc,
                        "channel_id", c.epgId,
                        "start_timestamp", String.valueOf(p.start),
                        "stop_timestamp", String.valueOf(p.stop),
                        "now_playing", p.start <= now && now < p.stop ? 1 : 0,
                        "has_archive", c.archiveDays > 0 && p.stop <= now && p.start >= now - c.archiveDays * 86400L ? 1 : 0));
            }
            return out;
        }

        static Reply xmltv(Data d, String base, Map<String, String> q) {
            Account a = d.account(q.getOrDefault("username", ""));
            if (a == null || !a.password.equals(q.getOrDefault("password", ""))) return Reply.text(401, "invalid login\n");
            if (!a.effectiveStatus().equals("Active")) return Reply.text(403, "account " + a.effectiveStatus() + "\n");
            return Reply.xml(Epg.xmltv(d, base, d.channels));
        }

        static Reply getPhp(Data d, String base, Map<String, String> q) {
            String u = q.getOrDefault("username", ""), p = q.getOrDefault("password", "");
            Account a = d.account(u);
            if (a == null || !a.password.equals(p)) return Reply.text(401, "invalid login\n");
            if (!a.effectiveStatus().equals("Active")) return Reply.text(403, "account " + a.effectiveStatus() + "\n");
            String output = q.getOrDefault("output", a.formats.contains("ts") ? "ts" : "m3u8");
            if (output.equals("hls")) output = "m3u8";
            if (output.equals("mpegts")) output = "ts";
            boolean plus = q.getOrDefault("type", "m3u").equals("m3u_plus");
            String eu = enc(u) + "/" + enc(p);
            StringBuilder sb = new StringBuilder();
            sb.append("#EXTM3U");
            if (plus) sb.append(" url-tvg=\"").append(base).append("/xmltv.php?username=").append(enc(u))
                    .append("&password=").append(enc(p)).append('"');
            sb.append('\n');
            for (Channel c : d.channels) {
                String url = base + "/live/" + eu + "/" + c.id + "." + output;
                m3uEntry(sb, plus, c.name, c.epgId, base + "/logo/" + c.logo + ".png", d.liveCategoryName(c.categoryId),
                        null, c.archiveDays, c.archiveDays > 0 ? "xc" : null, url);
            }
            for (Movie mv : d.movies) {
                m3uEntry(sb, plus, mv.name, "", base + "/logo/movie-" + mv.id + ".png", d.vodCategoryName(mv.categoryId),
                        null, 0, null, base + "/movie/" + eu + "/" + mv.id + "." + mv.ext);
            }
            for (Episode e : d.episodes) {
                Series s = d.series(e.seriesId);
                if (s == null) continue;
                m3uEntry(sb, plus, s.name + " S" + pad2(e.season) + " E" + pad2(e.episode), "",
                        base + "/logo/series-" + s.id + ".png", d.seriesCategoryName(s.categoryId), null, 0, null,
                        base + "/series/" + eu + "/" + e.id + "." + e.ext);
            }
            return Reply.bytes(200, "audio/x-mpegurl; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8))
                    .header("Content-Disposition", "attachment; filename=\"tv_channels_" + u + "_plus.m3u\"");
        }

        static Reply media(Data d, HttpExchange ex, String base, String kind, String user, String pass, long id, String ext,
                           Map<String, String> q) throws IOException {
            Account a = d.account(user);
            if (a == null || !a.password.equals(pass)) return Reply.text(401, "invalid login\n");
            if (!a.effectiveStatus().equals("Active")) return Reply.text(403, "account " + a.effectiveStatus() + "\n");
            switch (kind) {
                case "live": {
                    Channel c = d.channel(id);
                    if (c == null || d.offline(id)) return Reply.text(404, "no such stream\n");
                    if (c.radio) return Reply.file(ex, d.media("radio.aac"), "audio/aac");
                    String e = ext.toLowerCase(Locale.ROOT);
                    // a segment of a .m3u8 stream (.ts?seg=N) counts as m3u8 output
                    String format = e.equals("ts") && q.containsKey("seg") ? "m3u8" : e;
                    if (!a.formats.contains(format)) return Reply.text(403, "output format " + e + " not allowed for this account\n");
                    if (e.equals("m3u8")) return Hls.livePlaylist(d, base + "/live/" + enc(user) + "/" + enc(pass) + "/" + id);
                    // Every live channel, whatever its id, gets the same finite sample.ts, which
                    // ends where the file ends, where a panel's live stream keeps running.
                    return Reply.file(ex, d.media("sample.ts"), "video/mp2t");
                }
                case "movie":
                    if (d.movie(id) == null) return Reply.text(404, "no such movie\n");
                    // Every movie gets sample.mp4 as video/mp4 whatever extension the URL names,
                    // and episodes below likewise, where a panel sends that title's own file in
                    // its own container.
                    return Reply.file(ex, d.media("sample.mp4"), "video/mp4");
                default:
                    if (d.episode(id) == null) return Reply.text(404, "no such episode\n");
                    return Reply.file(ex, d.media("sample.mp4"), "video/mp4");
            }
        }

        /** Catch-up: /timeshift/{u}/{p}/{minutes}/{YYYY-MM-DD:HH-MM}/{id}.ts or streaming/timeshift.php. */
        static Reply timeshift(Data d, HttpExchange ex, String user, String pass, String stream, String start) throws IOException {
            Account a = d.account(user == null ? "" : user);
            if (a == null || !a.password.equals(pass)) return Reply.text(401, "invalid login\n");
            if (!a.effectiveStatus().equals("Active")) return Reply.text(403, "account " + a.effectiveStatus() + "\n");
            Channel c = d.channel(parseLong(stream));
            if (c == null) return Reply.text(404, "no such stream\n");
            if (c.archiveDays <= 0) return Reply.text(404, "channel has no archive\n");
            Long t = parseTimeshiftStart(start);
            long now = nowSec();
            if (t == null) return Reply.text(400, "bad start: " + start + "\n");
            if (t > now || t < now - c.archiveDays * 86400L) return Reply.text(404, "start outside the archive\n");
            // No duration reaches this method, and any start inside the archive gets the same
            // sample.ts from its first byte, where a panel plays that channel's recording from
            // that start for the length asked.
            return Reply.file(ex, d.media("sample.ts"), "video/mp2t");
        }

        static Long parseTimeshiftStart(String s) {
            if (s == null) return null;
            s = s.trim();
            if (s.matches("\\d{9,11}")) return Long.parseLong(s);
            Matcher m = Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})[:T _](\\d{2})[-:](\\d{2})(?:[-:](\\d{2}))?").matcher(s);
            if (!m.matches()) return null;
            return java.time.LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                    Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6))).toEpochSecond(ZoneOffset.UTC);
        }
    }

    static void m3uEntry(StringBuilder sb, boolean attrs, String name, String tvgId, String logo, String group,
                         Integer chno, int catchupDays, String catchup, String url) {
        sb.append("#EXTINF:-1");
        if (attrs) {
            sb.append(" tvg-id=\"").append(attr(tvgId)).append('"');
            sb.append(" tvg-name=\"").append(attr(name)).append('"');
            sb.append(" tvg-logo=\"").append(attr(logo)).append('"');
            if (chno != null) sb.append(" tvg-chno=\"").append(chno).append('"');
            sb.append(" group-title=\"").append(attr(group)).append('"');
            if (catchup != null && catchupDays > 0) {
                sb.append(" catchup=\"").append(catchup).append('"');
                sb.append(" catchup-days=\"").append(catchupDays).append('"');
            }
        }
        sb.append(',').append(name).append('\n').append(url).append('\n');
    }

    // ------------------------------------------------------------------ HLS

    static final class Hls {
        static final int SEGMENT_SECONDS = 3;

        /**
         * A live media playlist whose window slides with the clock (no #EXT-X-ENDLIST). Every
         * segment is the same sample.ts (streamPath + ".ts?seg=N"), whose timestamps start again,
         * so each one follows a discontinuity.
         */
        static Reply livePlaylist(Data d, String streamPath) {
            int window = d.intProp("hls.window", 3);
            long seq = nowSec() / SEGMENT_SECONDS - window;
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n#EXT-X-DISCONTINUITY-SEQUENCE:" + seq + "\n");
            for (int i = 0; i < window; i++) {
                if (i > 0) sb.append("#EXT-X-DISCONTINUITY\n");
                sb.append("#EXTINF:").append(SEGMENT_SECONDS).append(".000,\n").append(streamPath).append(".ts?seg=").append(seq + i).append('\n');
            }
            return Reply.bytes(200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ Stalker

    static final class Stalker {
        record Session(String mac, long created, boolean authed) {}

        static final Map<String, Session> sessions = new ConcurrentHashMap<>();
        static final SecureRandom random = new SecureRandom();

        static Reply load(HttpExchange ex, Data d, String base, Map<String, String> q) {
            String type = q.getOrDefault("type", ""), action = q.getOrDefault("action", "");
            String mac = cookie(ex, "mac");
            if (mac != null) mac = mac.trim().toUpperCase(Locale.ROOT);
            if (type.equals("stb") && action.equals("handshake")) {
                // Real portals give any box a token; the MAC is checked by get_profile.
                if (mac == null || mac.isEmpty()) return refuse(200, "No MAC address in the Cookie (mac=...)");
                String token = HexFormat.of().withUpperCase().formatHex(bytes(16));
                MacRow row = d.mac(mac);
                sessions.put(token, new Session(mac, nowSec(), row != null && row.login == null));
                return Reply.json(Json.obj("js", Json.obj("token", token, "random", HexFormat.of().formatHex(bytes(20)), "not_valid", 0)));
            }
            // Every other call needs the handshake's token (header, or the token parameter).
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : q.get("token");
            Session s = token == null ? null : sessions.get(token);
            if (s == null || mac == null || !s.mac.equals(mac)) {
                return refuse(401, "Authorization failed.");
            }
            MacRow row = d.mac(mac);
            if (type.equals("stb") && action.equals("get_profile")) {
                if (row == null) return refuse(200, "MAC address " + mac + " is not registered on this portal");
                if (row.status.equals("blocked")) return refuse(200, "MAC address " + mac + " is blocked");
                return Reply.json(Json.obj("js", profile(row, s)));
            }
            if (type.equals("stb") && action.equals("do_auth")) {
                if (row == null) return refuse(200, "MAC address " + mac + " is not registered on this portal");
                boolean ok = row.login == null
                        || (row.login.equals(q.getOrDefault("login", "")) && row.password.equals(q.getOrDefault("password", "")));
                if (ok) sessions.put(token, new Session(s.mac, s.created, true));
                return Reply.json(ok ? Json.obj("js", true) : Json.obj("js", false, "error", "Wrong login or password"));
            }
            if (type.equals("watchdog") || (type.equals("stb") && action.equals("log"))) {
                return Reply.json(Json.obj("js", Json.obj("data", 1)));
            }
            // Content needs a registered, active, unexpired MAC (and do_auth when the row has a login).
            if (row == null) return refuse(200, "MAC address " + mac + " is not registered on this portal");
            if (row.status.equals("blocked")) return refuse(200, "MAC address " + mac + " is blocked");
            if (row.expDays != null && row.expDays < 0) return refuse(200, "Account expired");
            if (!s.authed) return refuse(200, "Authentication required (stb/do_auth)");
            String key = type + "/" + action;
            switch (key) {
                case "itv/get_genres": {
                    List<Object> out = new ArrayList<>();
                    out.add(Json.obj("id", "*", "title", "All", "alias", "All", "censored", 0));
                    for (Category c : d.liveCategories) {
                        if (c.id.equals(d.radioCategoryId())) continue;
                        out.add(Json.obj("id", c.id, "title", c.name, "alias", c.name.toLowerCase(Locale.ROOT), "censored", c.adult ? 1 : 0));
                    }
                    return Reply.json(Json.obj("js", out));
                }
                case "itv/get_ordered_list":
                case "itv/get_all_channels": {
                    String genre = q.getOrDefault("genre", "*");
                    List<Object> items = new ArrayList<>();
                    for (Channel c : d.channels) {
                        if (c.radio) continue;
                        if (!genre.equals("*") && !genre.equals(c.categoryId)) continue;
                        boolean adult = d.adultLive(c.categoryId);
                        items.add(Json.obj(
                                "id", String.valueOf(c.id),
                                "name", c.name,
                                "number", String.valueOf(c.num),
                                "censored", adult ? "1" : "0",
                                "cmd", "ffmpeg http://localhost/ch/" + c.id + "_",
                                "tv_genre_id", c.categoryId,
                                "genre_id", c.categoryId,
                                "logo", base + "/logo/" + c.logo + ".png",
                                "epg_channel_id", c.epgId,
                                "xmltv_id", c.epgId,
                                "archive", c.archiveDays > 0 ? "1" : "0",
                                "tv_archive_duration", c.archiveDays * 24,
                                "status", 1));
                    }
                    if (key.equals("itv/get_all_channels")) return Reply.json(Json.obj("js", Json.obj("data", items, "total_items", items.size())));
                    return Reply.json(Json.obj("js", page(d, items, q)));
                }
                case "itv/create_link": {
                    long id = linkId(q, "ch");
                    Channel c = d.channel(id);
                    if (c == null || c.radio) return Reply.json(Json.obj("js", Json.obj("id", String.valueOf(id), "cmd", "", "error", "nothing_to_play")));
                    String url = base + "/stalker/live/" + mac.replace(":", "") + "/" + c.id + ".ts";
                    return Reply.json(Json.obj("js", Json.obj("id", String.valueOf(id), "cmd", "ffmpeg " + url, "streamer_id", 0, "link_id", 0, "load", 0, "error", "")));
                }
                case "itv/get_short_epg":
                case "itv/get_epg_info": {
                    Channel c = d.channel(parseLong(q.get("id") != null ? q.get("id") : q.get("ch_id")));
                    int size = (int) parseLong(q.getOrDefault("size", "10"));
                    List<Object> data = new ArrayList<>();
                    if (c != null && !c.epgId.isEmpty()) {
                        long now = nowSec();
                        int n = 0;
                        for (Programme p : Epg.programmes(d, c.epgId, now, now + 86400L)) {
                            if (n++ >= size) break;
                            data.add(Json.obj(
                                    "id", String.valueOf(c.id * 100000L + (p.start / 60) % 100000),
                                    "ch_id", String.valueOf(c.id),
                                    "start", p.start,
                                    "end", p.stop,
                                    "title", p.title,
                                    "description", p.desc,
                                    "name", p.title,
                                    "descr", p.desc,
                                    "category", p.category,
                                    "time", DATE_TIME.format(Instant.ofEpochSecond(p.start)),
                                    "time_to", DATE_TIME.format(Instant.ofEpochSecond(p.stop)),
                                    "duration", p.stop - p.start,
                                    "start_timestamp", p.start,
                                    "stop_timestamp", p.stop));
                        }
                    }
                    return Reply.json(Json.obj("js", Json.obj("data", data)));
                }
                case "vod/get_categories": {
                    List<Object> out = new ArrayList<>();
                    out.add(Json.obj("id", "*", "title", "All", "alias", "*", "censored", 0));
                    for (Category c : d.vodCategories) out.add(Json.obj("id", c.id, "title", c.name, "alias", c.name.toLowerCase(Locale.ROOT), "censored", c.adult ? 1 : 0));
                    return Reply.json(Json.obj("js", out));
                }
                case "vod/get_ordered_list": {
                    String cat = q.getOrDefault("category", "*");
                    List<Object> items = new ArrayList<>();
                    for (Movie mv : d.movies) {
                        if (!cat.equals("*") && !cat.equals(mv.categoryId)) continue;
                        items.add(Json.obj(
                                "id", String.valueOf(mv.id),
                                "name", mv.name,
                                "o_name", mv.name,
                                "description", mv.plot,
                                "year", String.valueOf(mv.year),
                                "director", mv.director,
                                "actors", mv.cast,
                                "genres_str", mv.genre,
                                "time", String.valueOf(mv.durationMin),
                                "category_id", mv.categoryId,
                                "censored", d.adultVod(mv.categoryId) ? "1" : "0",
                                "rating_imdb", fmt1(mv.rating),
                                "rating", fmt1(mv.rating),
                                "added", nowSec() - mv.addedDaysAgo * 86400L,
                                "screenshot_uri", base + "/logo/movie-" + mv.id + ".png",
                                "cmd", "ffmpeg http://localhost/vod/" + mv.id + "." + mv.ext));
                    }
                    return Reply.json(Json.obj("js", page(d, items, q)));
                }
                case "vod/create_link": {
                    long id = linkId(q, "vod");
                    Movie mv = d.movie(id);
                    if (mv == null) return Reply.json(Json.obj("js", Json.obj("id", String.valueOf(id), "cmd", "", "error", "nothing_to_play")));
                    String url = base + "/stalker/vod/" + mac.replace(":", "") + "/" + mv.id + "." + mv.ext;
                    return Reply.json(Json.obj("js", Json.obj("id", String.valueOf(id), "cmd", "ffmpeg " + url, "error", "")));
                }
                default:
                    return refuse(200, "Unsupported request " + key);
            }
        }

        static Map<String, Object> profile(MacRow row, Session s) {
            return Json.obj(
                    "id", String.valueOf(Math.abs(row.mac.hashCode() % 100000)),
                    "name", "Stand-in " + row.mac,
                    "mac", row.mac,
                    "status", s.authed ? 0 : 2,
                    "blocked", "0",
                    "exp_date", row.expDays == null ? null : nowSec() + row.expDays * 86400L,
                    "serial_number", row.serial,
                    "stb_type", "MAG250",
                    "version", "ImageDescription: 0.2.18-r23-250; PORTAL version: 5.6.1 (stand-in); API Version: 328",
                    "locale", "en_GB.utf8",
                    "timezone", "UTC",
                    "storages", List.of(),
                    "watchdog_timeout", 120);
        }

        /** Pages a list: p is 1-based (0 counts as 1); a page past the end has no data. */
        static Map<String, Object> page(Data d, List<Object> items, Map<String, String> q) {
            int per = Math.max(1, d.intProp("stalker.page_items", 14));
            int p = (int) Math.max(1, parseLong(q.getOrDefault("p", "1")));
            int total = items.size();
            int pages = (total + per - 1) / per;
            int from = Math.min(total, (p - 1) * per), to = Math.min(total, from + per);
            return Json.obj("total_items", total, "max_page_items", per, "total_pages", pages, "selected_item", 0,
                    "cur_page", p, "data", items.subList(from, to));
        }

        /** The id of a create_link: the id parameter, else the digits after prefix in cmd. */
        static long linkId(Map<String, String> q, String prefix) {
            long id = parseLong(q.get("id"));
            if (id > 0) return id;
            Matcher m = Pattern.compile(prefix + "/?(\\d+)").matcher(q.getOrDefault("cmd", ""));
            return m.find() ? Long.parseLong(m.group(1)) : -1;
        }

        static Reply media(Data d, HttpExchange ex, String kind, String macHex, long id, String ext) throws IOException {
            String mac = macHex.toUpperCase(Locale.ROOT).replaceAll("(..)(?!$)", "$1:");
            MacRow row = d.mac(mac);
            if (row == null || row.status.equals("blocked") || (row.expDays != null && row.expDays < 0))
                return Reply.text(403, "MAC not allowed\n");
            if (kind.equals("live")) {
                Channel c = d.channel(id);
                return c == null ? Reply.text(404, "no such channel\n") : Reply.file(ex, d.media("sample.ts"), "video/mp2t");
            }
            return d.movie(id) == null ? Reply.text(404, "no such movie\n") : Reply.file(ex, d.media("sample.mp4"), "video/mp4");
        }

        static Reply refuse(int status, String message) {
            return Reply.json(Json.obj("js", null, "error", message)).status(status);
        }

        static byte[] bytes(int n) {
            byte[] b = new byte[n];
            random.nextBytes(b);
            return b;
        }
    }

    // ------------------------------------------------------------------ plain M3U / XMLTV files

    static final class Plain {
        static Reply playlist(Data d, String base) {
            StringBuilder sb = new StringBuilder();
            sb.append("#EXTM3U url-tvg=\"").append(base).append("/epg.xml\" x-tvg-url=\"").append(base).append("/epg.xml\"\n");
            for (Channel c : d.channels) {
                String url = base + "/plain/live/" + c.id + (c.radio ? ".aac" : ".ts");
                sb.append("#EXTINF:-1 tvg-id=\"").append(attr(c.epgId)).append("\" tvg-name=\"").append(attr(c.name))
                        .append("\" tvg-logo=\"").append(base).append("/logo/").append(c.logo).append(".png\" tvg-chno=\"")
                        .append(c.num).append("\" group-title=\"").append(attr(d.liveCategoryName(c.categoryId))).append('"');
                if (c.radio) sb.append(" radio=\"true\"");
                if (c.archiveDays > 0) {
                    sb.append(" catchup=\"default\" catchup-days=\"").append(c.archiveDays).append("\" catchup-source=\"")
                            .append(url).append("?utc={utc}&lutc={lutc}\"");
                }
                sb.append(',').append(c.name).append('\n');
                if (c.num == 1) sb.append("#EXTVLCOPT:http-user-agent=Bribevik/1.0 (Android TV)\n");
                sb.append(url).append('\n');
            }
            for (Movie mv : d.movies) {
                sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(attr(mv.name)).append("\" tvg-logo=\"").append(base)
                        .append("/logo/movie-").append(mv.id).append(".png\" group-title=\"Movies: ")
                        .append(attr(d.vodCategoryName(mv.categoryId))).append("\",").append(mv.name).append('\n')
                        .append(base).append("/plain/movie/").append(mv.id).append('.').append(mv.ext).append('\n');
            }
            return Reply.bytes(200, "audio/x-mpegurl; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply media(Data d, HttpExchange ex, String base, String kind, long id, String ext, Map<String, String> q) throws IOException {
            if (kind.equals("live")) {
                Channel c = d.channel(id);
                if (c == null || d.offline(id)) return Reply.text(404, "no such channel\n");
                if (c.radio) return Reply.file(ex, d.media("radio.aac"), "audio/aac");
                // Only the presence of utc is checked: its value and lutc are never read. So every
                // catch-up request to a channel with an archive plays the same sample.ts, where a
                // real catch-up source plays the recording for that time.
                if (q.containsKey("utc") && c.archiveDays <= 0) return Reply.text(404, "channel has no archive\n");
                if (ext.equalsIgnoreCase("m3u8")) return Hls.livePlaylist(d, base + "/plain/live/" + id);
                return Reply.file(ex, d.media("sample.ts"), "video/mp2t");
            }
            if (kind.equals("movie") ? d.movie(id) == null : d.episode(id) == null) return Reply.text(404, "not found\n");
            return Reply.file(ex, d.media("sample.mp4"), "video/mp4");
        }

        /** /speedtest?bytes=N: N bytes (default 5 MiB, at most 25 MiB) of filler for a speed test. */
        static Reply speedtest(Map<String, String> q) {
            long n = Math.min(25L << 20, Math.max(0, parseLong(q.getOrDefault("bytes", String.valueOf(5 << 20)))));
            byte[] b = new byte[(int) n];
            for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + (i >> 8));
            return Reply.bytes(200, "application/octet-stream", b).header("Cache-Control", "no-store");
        }
    }

    static final class Epg {
        static final DateTimeFormatter XMLTV = DateTimeFormatter.ofPattern("yyyyMMddHHmmss '+0000'").withZone(ZoneOffset.UTC);

        /** The programmes of one channel that overlap [from, to), computed from its repeating cycle. */
        static List<Programme> programmes(Data d, String epgId, long from, long to) {
            List<Programme> out = new ArrayList<>();
            if (epgId == null || epgId.isEmpty()) return out;
            List<ProgRow> rows = d.programmes.get(epgId);
            if (rows == null) rows = d.programmes.get("*");
            if (rows == null || rows.isEmpty()) return out;
            long cycle = 0;
            for (ProgRow r : rows) cycle = Math.max(cycle, (r.startMin + r.durationMin) * 60L);
            if (cycle <= 0) return out;
            long dayStart = Math.floorDiv(from, 86400L) * 86400L;
            // cycles start at 00:00 UTC of each day; a cycle running past midnight is cut there
            for (long day = dayStart; day < to; day += 86400L) {
                for (long c0 = day; c0 < day + 86400L; c0 += cycle) {
                    for (ProgRow r : rows) {
                        long s = c0 + r.startMin * 60L, e = Math.min(s + r.durationMin * 60L, day + 86400L);
                        if (s >= day + 86400L || e <= s) continue;
                        if (e > from && s < to) out.add(new Programme(s, e, r.title, r.desc, r.category));
                    }
                }
            }
            out.sort((a, b) -> Long.compare(a.start, b.start));
            return out;
        }

        static String xmltv(Data d, String base, List<Channel> channels) {
            long now = nowSec();
            long from = now - 86400L * d.intProp("epg.days_back", 1), to = now + 86400L * d.intProp("epg.days_ahead", 2);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
            sb.append("<tv generator-info-name=\"Bribevik stand-in server\" generator-info-url=\"").append(xml(base)).append("\">\n");
            for (Channel c : channels) {
                if (c.epgId.isEmpty()) continue;
                sb.append("  <channel id=\"").append(xml(c.epgId)).append("\">\n    <display-name>").append(xml(c.name))
                        .append("</display-name>\n    <icon src=\"").append(xml(base + "/logo/" + c.logo + ".png")).append("\" />\n  </channel>\n");
            }
            for (Channel c : channels) {
                for (Programme p : programmes(d, c.epgId, from, to)) {
                    sb.append("  <programme start=\"").append(XMLTV.format(Instant.ofEpochSecond(p.start))).append("\" stop=\"")
                            .append(XMLTV.format(Instant.ofEpochSecond(p.stop))).append("\" channel=\"").append(xml(c.epgId)).append("\">\n")
                            .append("    <title lang=\"en\">").append(xml(p.title)).append("</title>\n")
                            .append("    <desc lang=\"en\">").append(xml(p.desc)).append("</desc>\n")
                            .append("    <category lang=\"en\">").append(xml(p.category)).append("</category>\n")
                            .append("  </programme>\n");
                }
            }
            return sb.append("</tv>\n").toString();
        }
    }

    // ------------------------------------------------------------------ updates

    static final class Update {
        static Reply handle(HttpExchange ex, Data d, String base, String path, Map<String, String> q) throws Exception {
            Properties u = d.readProps("update.properties");
            // the policy's query parameters override update.properties' keys (one case per URL)
            if (path.startsWith("/update/policy")) q.forEach(u::setProperty);
            String apkFile = u.getProperty("apk.file", "").trim();
            if (path.equals("/update/policy.json") || path.equals("/update/policy")) {
                Map<String, Object> notes = new LinkedHashMap<>();
                for (String k : u.stringPropertyNames().stream().sorted().toList())
                    if (k.startsWith("releaseNotes.")) notes.put(k.substring("releaseNotes.".length()), u.getProperty(k));
                String forceAfter = u.getProperty("forceAfter", "").trim();
                String days = u.getProperty("forceAfterDays", "").trim();
                if (forceAfter.isEmpty() && !days.isEmpty())
                    // counted from 00:00 UTC today, so the date holds still through the day
                    forceAfter = Instant.ofEpochSecond(Math.floorDiv(nowSec(), 86400L) * 86400L + Long.parseLong(days) * 86400L).toString();
                Map<String, Object> apk = null;
                if (!apkFile.isEmpty()) {
                    Path f = d.dir.resolve(apkFile);
                    if (!Files.isRegularFile(f)) throw new IOException("update.properties apk.file not found: " + f);
                    byte[] b = Files.readAllBytes(f);
                    apk = Json.obj(
                            "url", base + "/update/" + f.getFileName(),
                            "size", Long.parseLong(u.getProperty("apk.size", String.valueOf(b.length)).trim()),
                            "sha256", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(b)));
                }
                Map<String, Object> policy = Json.obj(
                        "latestVersionCode", Integer.parseInt(u.getProperty("latestVersionCode", "1").trim()),
                        "minSupportedVersionCode", Integer.parseInt(u.getProperty("minSupportedVersionCode", "0").trim()),
                        "forceAfter", forceAfter.isEmpty() ? null : forceAfter,
                        "releaseNotes", notes,
                        "apk", apk,
                        "rolloutPercent", Integer.parseInt(u.getProperty("rolloutPercent", "100").trim()),
                        "killSwitch", Boolean.parseBoolean(u.getProperty("killSwitch", "false").trim()));
                return Reply.json(policy).header("Cache-Control", "no-cache");
            }
            String name = path.substring("/update/".length());
            if (!apkFile.isEmpty() && name.equals(Path.of(apkFile).getFileName().toString()))
                return Reply.file(ex, d.dir.resolve(apkFile), "application/vnd.android.package-archive");
            return Reply.text(404, "no such update file\n");
        }
    }

    // ------------------------------------------------------------------ logos

    static final class Logo {
        /** A 32x32 PNG whose colours come from the name, so each logo differs. */
        static byte[] png(String name) throws IOException {
            int h = name.hashCode();
            int bg = 0xFF000000 | (h & 0x7F7F7F) | 0x303030, fg = 0xFFFFFFFF;
            BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++)
                for (int x = 0; x < 32; x++) {
                    boolean border = x < 2 || y < 2 || x > 29 || y > 29;
                    boolean mark = ((h >>> ((x / 8) + 4 * (y / 8))) & 1) == 1 && x > 5 && x < 26 && y > 5 && y < 26;
                    img.setRGB(x, y, border || mark ? fg : bg);
                }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
    }

    // ------------------------------------------------------------------ data folder

    record Account(String username, String password, String status, Integer expDays, boolean trial, int maxConnections,
                   int activeCons, int createdDaysAgo, List<String> formats) {
        /** Active, Expired, Banned or Disabled as panels spell them; an active account past its date is Expired. */
        String effectiveStatus() {
            if (status.equals("active") && expDays != null && expDays < 0) return "Expired";
            return Character.toUpperCase(status.charAt(0)) + status.substring(1);
        }
    }

    record Category(String id, String name, boolean adult) {}

    record Channel(long id, int num, String name, String categoryId, String epgId, String logo, int archiveDays, boolean radio) {}

    record Movie(long id, String name, String categoryId, int year, double rating, String ext, int durationMin,
                 int addedDaysAgo, String genre, String cast, String director, String trailer, String plot) {}

    record Series(long id, String name, String categoryId, int year, double rating, String genre, String cast,
                  String director, String trailer, String plot) {}

    record Episode(long id, long seriesId, int season, int episode, String title, int durationMin, String ext,
                   int addedDaysAgo, String plot) {}

    record ProgRow(int startMin, int durationMin, String category, String title, String desc) {}

    record Programme(long start, long stop, String title, String desc, String category) {}

    record MacRow(String mac, String status, Integer expDays, String serial, String login, String password) {}

    static final class Data {
        Path dir;
        Properties props;
        List<Account> accounts = new ArrayList<>();
        List<Category> liveCategories, vodCategories, seriesCategories;
        List<Channel> channels = new ArrayList<>();
        List<Movie> movies = new ArrayList<>();
        List<Series> series = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();
        Map<String, List<ProgRow>> programmes = new LinkedHashMap<>();
        List<MacRow> macs = new ArrayList<>();

        /** Read on every request, so edits to the data folder take effect at once. */
        static Data load() throws IOException {
            Data d = new Data();
            d.dir = dataDir;
            d.props = d.readProps("server.properties");
            for (String[] r : d.rows("accounts.tsv", 9))
                d.accounts.add(new Account(r[0], r[1], r[2].toLowerCase(Locale.ROOT), optInt(r[3]), r[4].equals("1"),
                        Integer.parseInt(r[5]), Integer.parseInt(r[6]), Integer.parseInt(r[7]), List.of(r[8].split("\\s*,\\s*"))));
            d.liveCategories = d.categories("live_categories.tsv");
            d.vodCategories = d.categories("vod_categories.tsv");
            d.seriesCategories = d.categories("series_categories.tsv");
            for (String[] r : d.rows("channels.tsv", 8))
                d.channels.add(new Channel(Long.parseLong(r[0]), Integer.parseInt(r[1]), r[2], r[3], r[4], r[5],
                        Integer.parseInt(r[6]), r[7].equalsIgnoreCase("radio")));
            for (String[] r : d.rows("movies.tsv", 13))
                d.movies.add(new Movie(Long.parseLong(r[0]), r[1], r[2], Integer.parseInt(r[3]), Double.parseDouble(r[4]), r[5],
                        Integer.parseInt(r[6]), Integer.parseInt(r[7]), r[8], r[9], r[10], r[11], r[12]));
            for (String[] r : d.rows("series.tsv", 10))
                d.series.add(new Series(Long.parseLong(r[0]), r[1], r[2], Integer.parseInt(r[3]), Double.parseDouble(r[4]),
                        r[5], r[6], r[7], r[8], r[9]));
            for (String[] r : d.rows("episodes.tsv", 9))
                d.episodes.add(new Episode(Long.parseLong(r[0]), Long.parseLong(r[1]), Integer.parseInt(r[2]), Integer.parseInt(r[3]),
                        r[4], Integer.parseInt(r[5]), r[6], Integer.parseInt(r[7]), r[8]));
            for (String[] r : d.rows("programmes.tsv", 6))
                d.programmes.computeIfAbsent(r[0], k -> new ArrayList<>())
                        .add(new ProgRow(Integer.parseInt(r[1]), Integer.parseInt(r[2]), r[3], r[4], r[5]));
            for (String[] r : d.rows("stalker_macs.tsv", 6))
                d.macs.add(new MacRow(r[0].toUpperCase(Locale.ROOT), r[1].toLowerCase(Locale.ROOT), optInt(r[2]), r[3],
                        r[4].equals("-") ? null : r[4], r[5].equals("-") ? null : r[5]));
            return d;
        }

        List<Category> categories(String file) throws IOException {
            List<Category> out = new ArrayList<>();
            for (String[] r : rows(file, 3)) out.add(new Category(r[0], r[1], r[2].equals("1")));
            return out;
        }

        /** TAB-separated rows; blank lines and lines starting with # are skipped; short rows are padded with "". */
        List<String[]> rows(String file, int columns) throws IOException {
            List<String[]> out = new ArrayList<>();
            int lineNo = 0;
            for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8)) {
                lineNo++;
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] parts = line.split("\t", -1);
                String[] r = new String[columns];
                for (int i = 0; i < columns; i++) r[i] = i < parts.length ? parts[i].trim() : "";
                if (r[0].isEmpty()) throw new IOException(file + ":" + lineNo + ": empty first column");
                out.add(r);
            }
            return out;
        }

        Properties readProps(String file) throws IOException {
            Properties p = new Properties();
            Path f = dir.resolve(file);
            if (Files.exists(f)) try (var r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) { p.load(r); }
            return p;
        }

        String prop(String k, String def) { return props.getProperty(k, def).trim(); }
        /** A listed live stream whose stream URL answers 404 (server.properties streams.offline). */
        boolean offline(long id) { return Arrays.asList(prop("streams.offline", "").split("\\s*,\\s*")).contains(String.valueOf(id)); }
        /** A listed movie or series whose get_vod_info / get_series_info answers as for an unknown id (server.properties info.missing). */
        boolean infoMissing(long id) { return Arrays.asList(prop("info.missing", "").split("\\s*,\\s*")).contains(String.valueOf(id)); }
        int intProp(String k, int def) { return Integer.parseInt(prop(k, String.valueOf(def))); }
        Path media(String name) { return dir.resolve("media").resolve(name); }

        Account account(String u) { return accounts.stream().filter(a -> a.username.equals(u)).findFirst().orElse(null); }
        Channel channel(long id) { return first(channels, c -> c.id == id); }
        Movie movie(long id) { return first(movies, m -> m.id == id); }
        Series series(long id) { return first(series, s -> s.id == id); }
        Episode episode(long id) { return first(episodes, e -> e.id == id); }
        MacRow mac(String mac) { return first(macs, m -> m.mac.equals(mac)); }

        String radioCategoryId() {
            for (Channel c : channels) if (c.radio) return c.categoryId;
            return "";
        }
        boolean adultLive(String cat) { Category c = first(liveCategories, x -> x.id.equals(cat)); return c != null && c.adult; }
        boolean adultVod(String cat) { Category c = first(vodCategories, x -> x.id.equals(cat)); return c != null && c.adult; }
        String liveCategoryName(String id) { Category c = first(liveCategories, x -> x.id.equals(id)); return c == null ? "" : c.name; }
        String vodCategoryName(String id) { Category c = first(vodCategories, x -> x.id.equals(id)); return c == null ? "" : c.name; }
        String seriesCategoryName(String id) { Category c = first(seriesCategories, x -> x.id.equals(id)); return c == null ? "" : c.name; }

        static <T> T first(List<T> l, Predicate<T> p) {
            for (T t : l) if (p.test(t)) return t;
            return null;
        }
    }

    // ------------------------------------------------------------------ replies

    static final class Reply {
        int status;
        String type;
        byte[] body;
        Path file;
        long from, length;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply bytes(int status, String type, byte[] body) {
            Reply r = new Reply();
            r.status = status;
            r.type = type;
            r.body = body;
            return r;
        }

        static Reply text(int status, String s) { return bytes(status, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        static Reply json(Object o) { return bytes(200, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8)); }
        static Reply xml(String s) { return bytes(200, "application/xml; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }

        static Reply gzip(String s) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (var z = new java.util.zip.GZIPOutputStream(out)) { z.write(s.getBytes(StandardCharsets.UTF_8)); }
            return bytes(200, "application/gzip", out.toByteArray());
        }

        /** A media file, with single-range support (206) as players and health checks ask for. */
        static Reply file(HttpExchange ex, Path f, String type) throws IOException {
            if (!Files.isRegularFile(f)) return text(500, "media file missing: " + f + "\n");
            long size = Files.size(f);
            Reply r = new Reply();
            r.type = type;
            r.file = f;
            r.status = 200;
            r.from = 0;
            r.length = size;
            r.headers.put("Accept-Ranges", "bytes");
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
            if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                long a, b;
                if (m.group(1).isEmpty()) { a = Math.max(0, size - Long.parseLong(m.group(2))); b = size - 1; }
                else { a = Long.parseLong(m.group(1)); b = m.group(2).isEmpty() ? size - 1 : Math.min(size - 1, Long.parseLong(m.group(2))); }
                if (a >= size || a > b) {
                    Reply bad = text(416, "range not satisfiable\n");
                    bad.headers.put("Content-Range", "bytes */" + size);
                    return bad;
                }
                r.status = 206;
                r.from = a;
                r.length = b - a + 1;
                r.headers.put("Content-Range", "bytes " + a + "-" + b + "/" + size);
            }
            return r;
        }

        Reply header(String k, String v) { headers.put(k, v); return this; }
        Reply status(int s) { status = s; return this; }

        void send(HttpExchange ex, boolean head) throws IOException {
            try (ex) {
                ex.getResponseHeaders().set("Content-Type", type);
                ex.getResponseHeaders().set("Server", "bribevik-stand-in");
                headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
                long len = file != null ? length : body.length;
                if (head) {
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
                    ex.sendResponseHeaders(status, -1);
                    return;
                }
                ex.sendResponseHeaders(status, len == 0 ? -1 : len);
                if (len == 0) return;
                OutputStream out = ex.getResponseBody();
                if (file == null) {
                    out.write(body);
                } else {
                    try (var in = Files.newInputStream(file)) {
                        in.skipNBytes(from);
                        byte[] buf = new byte[16384];
                        long left = length;
                        while (left > 0) {
                            int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                            if (n < 0) break;
                            out.write(buf, 0, n);
                            left -= n;
                        }
                    }
                }
            } catch (IOException e) {
                // the client went away (players often close a stream early)
            }
        }
    }

    // ------------------------------------------------------------------ a small JSON writer

    static final class Json {
        /** An insertion-ordered object from key, value pairs (null values are written as null). */
        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(sb, o);
            return sb.toString();
        }

        static void write(StringBuilder sb, Object o) {
            if (o == null) sb.append("null");
            else if (o instanceof String s) string(sb, s);
            else if (o instanceof Boolean || o instanceof Integer || o instanceof Long) sb.append(o);
            else if (o instanceof Number n) {
                double v = n.doubleValue();
                if (Double.isNaN(v) || Double.isInfinite(v)) sb.append("null");
                else if (v == Math.rint(v) && Math.abs(v) < 1e15) sb.append((long) v);
                else sb.append(v);
            } else if (o instanceof Map<?, ?> m) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    string(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (o instanceof Iterable<?> it) {
                sb.append('[');
                boolean first = true;
                for (Object x : it) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, x);
                }
                sb.append(']');
            } else string(sb, o.toString());
        }

        static void string(StringBuilder sb, String s) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"' -> sb.append("\\\"");
                    case '\\' -> sb.append("\\\\");
                    case '\n' -> sb.append("\\n");
                    case '\r' -> sb.append("\\r");
                    case '\t' -> sb.append("\\t");
                    case '/' -> sb.append("\\/"); // as PHP's json_encode writes it, like real panels
                    default -> {
                        // Characters above 0x1F that are not escaped above, non-ASCII ones
                        // included, are written as they are, where PHP's json_encode by default
                        // writes non-ASCII characters as backslash-u escapes.
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                    }
                }
            }
            sb.append('"');
        }
    }

    // ------------------------------------------------------------------ helpers

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static long nowSec() { return System.currentTimeMillis() / 1000L; }

    static long parseLong(String s) {
        if (s == null) return -1;
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { return -1; }
    }

    static Integer optInt(String s) { return s.isEmpty() || s.equals("-") ? null : Integer.valueOf(s); }

    static String fmt1(double v) { return String.format(Locale.ROOT, "%.1f", v); }

    static String pad2(int n) { return n < 10 ? "0" + n : String.valueOf(n); }

    static String hms(int secs) { return String.format(Locale.ROOT, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60); }

    static String b64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    static String decode(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    static String attr(String s) { return s == null ? "" : s.replace("\"", "'"); }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            q.putIfAbsent(k, v);
        }
        return q;
    }

    /** A cookie value from the Cookie headers, URL-decoded (MAG boxes send mac=00%3A1A%3A79...). */
    static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String h : headers)
            for (String part : h.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase(name))
                    return URLDecoder.decode(part.substring(eq + 1).trim(), StandardCharsets.UTF_8);
            }
        return null;
    }
}
