// Stand-in for the app's backend (the API behind com.obravan.net.api.UserApi), which can't be had:
// an in-process HTTP server on 127.0.0.1 working on in-memory state loaded from seed.json beside it.
// It also serves the placeholder images that the seed names (img/*.png).
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class ApiServer {
    static class Level { String name; int amount; }
    static class Video { String videoUrl, pictureUrl; }
    static class Banner { String url, busiId; int forwardType; }
    static class Game {
        String id, name, groups, intro, voteStart, voteEnd, mainPictureUrl, playerCall;
        int hot;
        List<String> scenePictures;
        List<Video> sceneVideos;
    }
    static class Player {
        String id, gameId, name, groupName, intro, offerMsg, thumbUrl;
        int userNo, isLeader, shellAmountSum, views;
        List<String> pictures;
    }
    static class Seed {
        int startShellBalance, orderLimit, dayLimit, bannerInterval;
        String artistGameId, starRankImg, wxPartnerId;
        List<String> services;
        List<Level> starLevels;
        List<Game> games;
        List<Player> players;
        List<Banner> banners;
    }
    static class Msg { String id, title, content, createdDt; int type, status, deleted; }
    static class Order { String no, createdDt; int payType, amount, status; }
    static class User {
        String id, phone, createdDt, updatedDt;
        int money, shellBalance, seq, isDeleted, version;
        Set<String> follows = new HashSet<>();
        Map<String, Integer> votes = new LinkedHashMap<>();
        List<Msg> msgs = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Seed seed;
    private final Map<String, Game> games = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private long nextId = 1190000000000000000L;

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        }
        for (Game g : seed.games) games.put(g.id, g);
        for (Player p : seed.players) players.put(p.id, p);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    public static ApiServer start() {
        try {
            ApiServer s = new ApiServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** For tests: the shell balance of the user with this phone, -1 when there is none. */
    public synchronized int shellBalance(String phone) {
        User u = users.get(phone);
        return u == null ? -1 : u.shellBalance;
    }

    /** For tests: a player's shell total. */
    public synchronized int shellAmountSum(String playerId) {
        return players.get(playerId).shellAmountSum;
    }

    /** For tests: how many (unpaid) orders the user with this phone has created. */
    public synchronized int orderCount(String phone) {
        User u = users.get(phone);
        return u == null ? 0 : u.orders.size();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("img/")) {
            try (InputStream in = ApiServer.class.getResourceAsStream(path)) {
                out = in == null ? new byte[0] : in.readAllBytes();
                status = in == null ? 404 : 200;
                type = "image/png";
            }
        } else {
            Map<String, Object> res;
            try {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement json = body.isEmpty() ? new JsonObject() : new JsonParser().parse(body);
                res = answer("00000", "操作成功", route(path, query(ex.getRequestURI().getRawQuery()),
                        json.getAsJsonObject(), ex.getRequestHeaders().getFirst("Authorization")));
            } catch (Fail f) {
                res = answer(f.code, f.getMessage(), null);
            } catch (RuntimeException e) {
                res = answer("00500", "请求参数错误", null);
            }
            out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String path, Map<String, String> q, JsonObject body, String token) {
        if (path.equals("app/code")) return code(q);
        if (path.equals("app/login")) return login(body);
        User u = token == null ? null : tokens.get(token);
        if (u == null) throw new Fail("00006", "登录已失效，请重新登录");
        String[] p = path.split("/");
        switch (path) {
            case "app/getUserInfo": return userInfo(token, u);
            case "app/logout": tokens.remove(token); return null;
            case "app/home/banner": return obj("interval", seed.bannerInterval, "list", seed.banners.stream()
                    .map(b -> obj("url", url(b.url), "busiId", b.busiId, "forwardType", b.forwardType)).collect(Collectors.toList()));
            case "app/game/list": return obj("list", page(new ArrayList<>(games.values()), q).stream()
                    .map(g -> obj("id", g.id, "name", g.name, "hot", g.hot, "mainPictureUrl", url(g.mainPictureUrl))).collect(Collectors.toList()));
            case "app/star/rank": return obj("imgUrl", url(seed.starRankImg));
            case "app/service/list": return seed.services.stream().map(s -> obj("phone", s)).collect(Collectors.toList());
            case "app/announcement/user/list": return playerList(game(seed.artistGameId), q);
            case "app/user/messages": return messages(u, q);
            case "app/user/mylovers": return lovers(u, q);
            case "app/order/create": return order(u, body);
        }
        if (p.length >= 4 && p[1].equals("game") && p[2].equals("user")) {
            Player pl = player(p[3]);
            String act = p.length > 4 ? p[4] : "";
            switch (act) {
                case "": return playerDetail(u, pl);
                case "fellow":
                    if (!u.follows.remove(pl.id)) u.follows.add(pl.id);
                    return obj("fellowStatus", u.follows.contains(pl.id) ? 1 : 0);
                case "pictures": return pl.pictures.stream().map(s -> obj("url", url(s))).collect(Collectors.toList());
                case "votes": return voters(u, pl);
                case "vote": return vote(u, pl, body);
            }
        } else if (p.length >= 3 && p[1].equals("game")) {
            Game g = game(p[2]);
            String act = p.length > 4 ? p[3] + "/" + p[4] : "";
            switch (act) {
                case "": return obj("id", g.id, "name", g.name, "groups", g.groups, "intro", g.intro, "voteStart", g.voteStart,
                        "voteEnd", g.voteEnd, "mainPictureUrl", url(g.mainPictureUrl), "playerCall", g.playerCall);
                case "user/list": return playerList(g, q);
                case "user/top":
                    return obj("list", page(ranked(g.id), q).stream().map(pl -> row(pl).put("ranking", ranking(pl)).m)
                            .collect(Collectors.toList()));
                case "scenes/pictures": return g.scenePictures.stream().map(s -> obj("pictureUrl", url(s))).collect(Collectors.toList());
                case "scenes/videos": return g.sceneVideos.stream()
                        .map(v -> obj("videoUrl", url(v.videoUrl), "pictureUrl", url(v.pictureUrl))).collect(Collectors.toList());
            }
        } else if (p.length == 4 && p[1].equals("message")) {
            Msg m = u.msgs.stream().filter(x -> x.id.equals(p[2]) && x.deleted == 0).findFirst()
                    .orElseThrow(() -> new Fail("00001", "消息不存在"));
            if (p[3].equals("viewed")) m.status = 1;
            else if (p[3].equals("deleted")) m.deleted = 1;
            else throw new Fail("00404", "接口不存在");
            return null;
        }
        throw new Fail("00404", "接口不存在");
    }

    private Object code(Map<String, String> q) {
        String phone = q.getOrDefault("phone", "");
        if (phone.isEmpty()) throw new Fail("00001", "手机号不能为空");
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(q.getOrDefault("region", "") + "|" + phone, c);
        return c;
    }

    private Object login(JsonObject b) {
        String phone = str(b, "phone"), key = str(b, "region") + "|" + phone, c = str(b, "code");
        if (phone.isEmpty() || c.isEmpty() || !c.equals(codes.get(key))) throw new Fail("00002", "验证码错误或已失效");
        codes.remove(key);
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.id = nextId();
            u.phone = phone;
            u.shellBalance = seed.startShellBalance;
            u.seq = users.size() + 1;
            u.createdDt = u.updatedDt = now();
            users.put(phone, u);
            message(u, 1, "欢迎", "注册成功，已为您赠送" + seed.startShellBalance + "贝壳，快去为喜欢的选手投票吧");
        }
        String token = new BigInteger(128, random).toString(16);
        tokens.put(token, u);
        return userInfo(token, u);
    }

    private Object userInfo(String token, User u) {
        return obj("token", token, "user", obj("id", u.id, "money", u.money, "shellBalance", u.shellBalance, "seq", u.seq,
                "createdBy", u.id, "createdDt", u.createdDt, "updatedBy", u.id, "updatedDt", u.updatedDt,
                "isDeleted", u.isDeleted, "version", u.version));
    }

    private Object playerList(Game g, Map<String, String> q) {
        String group = q.get("groupName"), s = q.get("nameOrUserNo");
        List<Player> all = players.values().stream().filter(p -> p.gameId.equals(g.id)
                && (group == null || group.equals(p.groupName))
                && (s == null || p.name.contains(s) || String.valueOf(p.userNo).equals(s)))
                .sorted(Comparator.comparingInt(p -> p.userNo)).collect(Collectors.toList());
        return obj("list", page(all, q).stream().map(p -> row(p).m).collect(Collectors.toList()));
    }

    private Obj row(Player p) {
        return new Obj().put("id", p.id).put("name", p.name).put("userNo", String.valueOf(p.userNo)).put("isLeader", p.isLeader)
                .put("shellAmountSum", p.shellAmountSum).put("thumbUrl", url(p.thumbUrl));
    }

    private Object playerDetail(User u, Player p) {
        Game g = games.get(p.gameId);
        p.views++;
        String rank = "", next = "";
        int nextAmount = 0;
        for (Level l : seed.starLevels) {
            if (p.shellAmountSum >= l.amount) rank = l.name;
            else if (next.isEmpty()) { next = l.name; nextAmount = l.amount - p.shellAmountSum; }
        }
        return row(p).put("gameId", g.id).put("gameName", g.name).put("intro", p.intro).put("offerMsg", p.offerMsg)
                .put("groupName", p.groupName).put("playerCall", g.playerCall).put("ranking", ranking(p)).put("views", p.views)
                .put("fellowStatus", u.follows.contains(p.id) ? 1 : 0).put("starRankName", rank)
                .put("nextLevelAmount", nextAmount).put("nextLevelName", next).m;
    }

    private Object voters(User me, Player p) {
        List<User> vs = users.values().stream().filter(v -> v.votes.containsKey(p.id))
                .sorted(Comparator.comparingInt((User v) -> -v.votes.get(p.id)).thenComparingInt(v -> v.seq))
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < vs.size(); i++) {
            String ph = vs.get(i).phone;
            list.add(obj("phone", ph.length() > 7 ? ph.substring(0, 3) + "****" + ph.substring(ph.length() - 4) : ph,
                    "shellAmountSum", vs.get(i).votes.get(p.id), "ranking", i + 1));
        }
        return obj("myIndex", vs.indexOf(me), "list", list);
    }

    private Object vote(User u, Player p, JsonObject b) {
        String s = str(b, "shellAmount");
        if (!s.matches("[1-9]\\d{0,8}")) throw new Fail("00001", "投票数量必须为正整数");
        int n = Integer.parseInt(s);
        if (n > u.shellBalance) throw new Fail("00003", "贝壳余额不足");
        u.shellBalance -= n;
        u.version++;
        u.updatedDt = now();
        p.shellAmountSum += n;
        u.votes.merge(p.id, n, Integer::sum);
        message(u, 0, "贝壳余额变动", "您为" + games.get(p.gameId).name + p.userNo + "号" + p.name + "投出" + n
                + "贝壳，当前贝壳余额" + u.shellBalance);
        return null;
    }

    private Object messages(User u, Map<String, String> q) {
        String st = q.getOrDefault("status", "0");
        List<Msg> all = new ArrayList<>();
        for (int i = u.msgs.size() - 1; i >= 0; i--) {
            Msg m = u.msgs.get(i);
            if (m.deleted == 0 && String.valueOf(m.status).equals(st)) all.add(m);
        }
        return obj("list", page(all, q).stream().map(m -> obj("id", m.id, "type", m.type, "title", m.title,
                "content", m.content, "createdDt", m.createdDt)).collect(Collectors.toList()));
    }

    private Object lovers(User u, Map<String, String> q) {
        String s = q.get("nameOrUserNo");
        List<Player> all = u.votes.keySet().stream().map(players::get)
                .filter(p -> s == null || p.name.contains(s) || String.valueOf(p.userNo).equals(s)).collect(Collectors.toList());
        return obj("list", page(all, q).stream().map(p -> row(p).put("gameName", games.get(p.gameId).name)
                .put("myShellAmount", u.votes.get(p.id)).m).collect(Collectors.toList()));
    }

    private Object order(User u, JsonObject b) {
        String a = str(b, "amount"), pt = str(b, "payType");
        if (!a.matches("[1-9]\\d{0,8}")) throw new Fail("00001", "充值金额必须为正整数");
        if (!pt.equals("1") && !pt.equals("2")) throw new Fail("00001", "不支持的支付方式");
        int amount = Integer.parseInt(a);
        if (amount > seed.orderLimit) throw new Fail("00013", "单次充值不能超过" + seed.orderLimit);
        String today = LocalDate.now().toString();
        int day = u.orders.stream().filter(o -> o.createdDt.startsWith(today)).mapToInt(o -> o.amount).sum();
        if (day + amount > seed.dayLimit) throw new Fail("00019", "当日充值不能超过" + seed.dayLimit);
        Order o = new Order();
        o.createdDt = now();
        o.no = o.createdDt.replaceAll("\\D", "") + nextId().substring(12);
        o.amount = amount;
        o.payType = Integer.parseInt(pt);
        u.orders.add(o);
        // Unlike an Alipay app payment order string, which carries app_id, method, biz_content and
        // a sign, this one holds only the trade number, amount, subject and product code, and is
        // unsigned.
        if (o.payType == 2) {
            return obj("aliParam", obj("apresult", "out_trade_no=" + o.no + "&total_amount=" + amount
                    + "&subject=贝壳充值&product_code=QUICK_MSECURITY_PAY"));
        }
        // Unlike WeChat Pay's app signing, which covers appid, noncestr, package, partnerid,
        // prepayid and timestamp and appends the merchant key before hashing, this MD5 covers four
        // fields and no key. The answer also leaves out appid and package.
        String nonce = new BigInteger(128, random).toString(16), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // WeChat Pay issues prepay ids from its unified order call. Here, the id is built from the
        // order number, and no call is made.
        String prepay = "wx" + o.no;
        return obj("wxParam", obj("partnerid", seed.wxPartnerId, "prepayid", prepay, "noncestr", nonce, "timestamp", ts,
                "sign", md5("noncestr=" + nonce + "&partnerid=" + seed.wxPartnerId + "&prepayid=" + prepay + "&timestamp=" + ts)));
    }

    private void message(User u, int type, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.type = type;
        m.title = title;
        m.content = content;
        m.createdDt = now();
        u.msgs.add(m);
    }

    private List<Player> ranked(String gameId) {
        return players.values().stream().filter(p -> p.gameId.equals(gameId))
                .sorted(Comparator.comparingInt((Player p) -> -p.shellAmountSum).thenComparingInt(p -> p.userNo))
                .collect(Collectors.toList());
    }

    private int ranking(Player p) {
        return ranked(p.gameId).indexOf(p) + 1;
    }

    private Game game(String id) {
        Game g = games.get(id);
        if (g == null) throw new Fail("00001", "活动不存在");
        return g;
    }

    private Player player(String id) {
        Player p = players.get(id);
        if (p == null) throw new Fail("00001", "选手不存在");
        return p;
    }

    private String url(String rel) {
        return baseUrl() + rel;
    }

    private String nextId() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return LocalDateTime.now().format(DT);
    }

    private static String str(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString().trim() : "";
    }

    private static String md5(String s) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int no = Math.max(1, Integer.parseInt(q.getOrDefault("pageNo", "1")));
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "10")));
        int from = (int) Math.min(all.size(), (long) (no - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> answer(String code, String msg, Object data) {
        return obj("resultCode", code, "message", msg, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Obj o = new Obj();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o.m;
    }

    /** An ordered JSON object under construction. */
    static class Obj {
        final Map<String, Object> m = new LinkedHashMap<>();
        Obj put(String k, Object v) { m.put(k, v); return this; }
    }
}
