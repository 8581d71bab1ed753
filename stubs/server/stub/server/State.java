// Stands in for the news back end's data: the seed file (channels, articles, comments, areas,
// weather, columns, ...) plus what the app writes (sessions, accounts, favourites, comments, ...),
// kept in memory.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {
    public static class Session {
        public final String id = UUID.randomUUID().toString().replace("-", "");
        public final Account account;
        public long expiresAt;

        Session(Account account, long ttl) {
            this.account = account;
            this.expiresAt = System.currentTimeMillis() + ttl;
        }
    }

    public static class Account {
        public final JsonObject info = new JsonObject();
        public boolean anonymous = true;
        public final Set<Long> favourites = new LinkedHashSet<>();
        public final Set<Long> likes = new LinkedHashSet<>();
        public final Set<String> likedComments = new LinkedHashSet<>();
        public final Set<Long> columns = new LinkedHashSet<>();
        public final Set<String> reserves = new LinkedHashSet<>();
        public final Set<String> subjects = new LinkedHashSet<>();
        public final Set<Long> reads = new LinkedHashSet<>();
        public final Set<String> proposalWords = new LinkedHashSet<>();
        public final Map<String, String> push = new LinkedHashMap<>();
        public final Map<String, Integer> packets = new HashMap<>();
        public final List<JsonObject> papers = new ArrayList<>();
        public final List<JsonObject> scoreLog = new ArrayList<>();
        public List<Long> nav;
        public int score;
        public int loginDays;
        public String recommendSwitch = "1";

        String id() {
            return info.get("id").getAsString();
        }
    }

    public final JsonObject seed;
    public final List<JsonObject> articles = new ArrayList<>();
    public final List<JsonObject> comments = new ArrayList<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> authCodes = new HashMap<>();
    public final Map<String, String> accessTokens = new HashMap<>();
    public final Map<String, Account> thirdParties = new HashMap<>();
    public final Map<String, String> uploads = new LinkedHashMap<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> pushIds = new ArrayList<>();
    /** What the ad SDK sent to /fetch_creative and its tracking addresses: path and parameters. */
    public final List<JsonObject> adCalls = new ArrayList<>();
    public long sessionTtl = 7L * 24 * 3600 * 1000;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;

    public State() {
        seed = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray seeded = seed.getAsJsonArray("articles").deepCopy();
        seeded.addAll(seed.getAsJsonArray("offline_articles"));
        for (JsonElement e : seeded) {
            JsonObject a = e.getAsJsonObject();
            long id = a.get("id").getAsLong();
            a.addProperty("list_title", a.get("doc_title").getAsString());
            a.addProperty("title", a.get("doc_title").getAsString());
            a.addProperty("mlf_id", id + 50000);
            a.addProperty("guid", id);
            a.addProperty("channel_article_id", id);
            a.addProperty("sort_number", a.get("published_at").getAsLong());
            a.addProperty("url", url(a, id));
            a.addProperty("source", "本地日报");
            a.add("list_pics", array("{base}/media/a" + id + ".png"));
            a.addProperty("article_pic", "{base}/media/a" + id + ".png");
            a.addProperty("list_style", 1 + (int) (id % 3));
            a.addProperty("like_count", (int) (id % 17));
            a.addProperty("read_count", 100 + (int) (id % 97));
            JsonObject channel = find(seed.getAsJsonArray("channels"), "id", a.get("channel_id").getAsString());
            a.addProperty("channel_name", channel == null ? "" : channel.get("name").getAsString());
            JsonObject column = find(seed.getAsJsonArray("columns"), "id", a.get("column_id").getAsString());
            a.addProperty("column_name", column.get("name").getAsString());
            a.addProperty("column_logo", column.get("pic_url").getAsString());
            if (!a.has("comment_level")) {
                a.addProperty("comment_level", 1);
            }
            articles.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("sort_number", c.get("created_at").getAsLong());
            c.addProperty("comment_level", 1);
            comments.add(c);
        }
    }

    /**
     * An article's link on the app's own host (R.array.inner_host), which Nav routes to a screen: a link article to
     * the web link page, a live to the native live page, the rest to the detail page, which hands on by doc_type; a
     * video's link carries its video's isVertical (1: a cell tap opens the vertical feed, 0: the cell plays it inline).
     */
    static String url(JsonObject a, long id) {
        int type = a.get("doc_type").getAsInt();
        String video = a.has("video_url") ? a.get("video_url").getAsString() : "";
        return "news://app.news.local/" + (type == 3 ? "link.html?id=" + id : type == 8 ? "live.html?id=" + id + "&native=1"
                : "common/detail.html?id=" + id + (video.contains("isVertical=") ? "&isVertical=" + video.charAt(video.indexOf("isVertical=") + 11) : ""));
    }

    static JsonArray array(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public synchronized Session newSession(Account account) {
        Session s = new Session(account, sessionTtl);
        sessions.put(s.id, s);
        return s;
    }

    public synchronized Account newAccount() {
        Account a = new Account();
        String id = "a" + newId();
        a.info.addProperty("id", id);
        a.info.addProperty("account_id", id);
        a.info.addProperty("nick_name", "游客" + id);
        a.info.addProperty("image_url", "{base}/media/" + id + ".png");
        a.info.addProperty("my_ref_code", id.toUpperCase());
        a.info.addProperty("ref_code", id.toUpperCase());
        accounts.put(id, a);
        return a;
    }

    /** The session named by the request, or null when it is unknown or past its expiry. */
    public synchronized Session session(String id) {
        Session s = id == null ? null : sessions.get(id);
        if (s != null && s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(id);
            return null;
        }
        return s;
    }

    public synchronized String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("stub server: validate code for " + phone + " is " + code);
        return code;
    }

    /** True once for the code last issued to the phone. */
    public synchronized boolean checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.info.has("phone_number") && a.info.get("phone_number").getAsString().equals(phone)) {
                return a;
            }
        }
        Account a = newAccount();
        a.anonymous = false;
        a.info.addProperty("phone_number", phone);
        a.info.addProperty("mobile", phone);
        a.info.addProperty("nick_name", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        return a;
    }

    public JsonObject article(long id) {
        for (JsonObject a : articles) {
            if (a.get("id").getAsLong() == id) {
                return a;
            }
        }
        return null;
    }

    public List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) {
            for (JsonElement l : a.getAsJsonArray("lists")) {
                if (l.getAsString().equals(kind)) {
                    out.add(a);
                }
            }
        }
        return out;
    }
}
