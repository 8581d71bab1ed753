// Stands in for the back end's API handlers: one handler per /api path group (account, nav,
// articles, comments, favourites, columns, red packets, ...) and the passport service's paths,
// each computing its data from the request and State.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import stub.server.State.Account;
import stub.server.StubServer.ApiError;
import stub.server.StubServer.Req;

/**
 * Answers the app's back-end and passport requests from the shared State. The constructor
 * registers one handler per path together with the access level it needs. call() checks that level
 * against the request's session, then runs the handler while holding the State's lock, so no two
 * handlers run at once and none runs alongside fetchCreative. Later groups replace or wrap earlier
 * handlers for the same path: a wrapper reads routes.get(path) before calling on(), so it must be
 * registered after the group it wraps, and a path's last registration sets both its handler and
 * its level. Handlers return a Gson object or null, or throw ApiError, and they rebuild article,
 * comment and column views on each request from the seed plus each account's likes, favourites and
 * subscriptions.
 */
public class Api {
    /** No session needed; a live session; a logged-in (not guest) account. */
    static final int OPEN = 0, SESSION = 1, LOGIN = 2;
    /** The app's auth_type names and the passport's third-party type numbers. */
    static final Map<String, String> PASSPORT_TYPES = Map.of("wei_xin", "1", "qq", "2", "wei_bo", "3");
    /**
     * Codes carried by ApiError: SESSION_EXPIRED when the session id matches no session,
     * NEED_LOGIN when a guest calls a LOGIN path, and WRONG_CODE when a verification or auth code
     * check fails.
     */
    static final int SESSION_EXPIRED = 50101, NEED_LOGIN = 50500, WRONG_CODE = 100005;

    private final State st;
    /**
     * A LinkedHashMap, so registering a path again replaces its handler but keeps the path's
     * first-registration position, which is the order paths() reports.
     */
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();
    /**
     * Written together with routes on every registration, so the last registration of a path
     * decides its level as well as its handler.
     */
    private final Map<String, Integer> levels = new HashMap<>();

    /**
     * The order of these calls matters. tabPages, greyModes, topicGroups, videoLinks,
     * recommendWords and adPlaces take the handler already registered for a path and wrap it.
     * userCentre replaces several answers from account() and services(). A group moved above the
     * one it builds on would wrap nothing or be overwritten.
     */
    Api(State state) {
        st = state;
        account();
        content();
        interaction();
        columns();
        services();
        passport();
        userCentre();
        passwordLogin();
        tabPages();
        greyModes();
        topicGroups();
        videoLinks();
        recommendWords();
        adPlaces();
    }

    private void on(String path, int level, Function<Req, Object> handler) {
        routes.put(path, handler);
        levels.put(path, level);
    }

    boolean serves(String path) {
        return routes.containsKey(path);
    }

    /** The paths this server answers, in registration order. */
    public List<String> paths() {
        // Returns a copy, so callers cannot change the routing table through the returned list.
        return new ArrayList<>(routes.keySet());
    }

    /**
     * Only for paths that serves() accepts: an unknown path has no level, and unboxing the missing
     * value throws.
     */
    Object call(Req r) {
        int level = levels.get(r.path);
        if (level > OPEN) {
            // r.session is set here for every SESSION and LOGIN path, and handlers reach the
            // account through acc(r). OPEN handlers get no session from this method.
            r.session = st.session(r.sessionId);
            if (r.session == null) {
                throw new ApiError(SESSION_EXPIRED, "会话已失效，请重新初始化");
            }
            if (level == LOGIN && r.session.account.anonymous) {
                throw new ApiError(NEED_LOGIN, "请先登录");
            }
        }
        synchronized (st) {
            return routes.get(r.path).apply(r);
        }
    }

    // ---- helpers ----

    static JsonObject obj(Object... kv) {
        // Takes alternating key/value arguments, so kv must have an even length and its keys must
        // be Strings. JsonElements go in as they are, numbers and booleans as primitives, and
        // Lists as arrays whose non-JSON items become strings (List.of(1) gives ["1"]). Anything
        // else goes in as its String.valueOf text, and null gives a JSON null.
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof List) {
                JsonArray a = new JsonArray();
                for (Object x : (List<?>) v) {
                    a.add(x instanceof JsonElement ? (JsonElement) x : new com.google.gson.JsonPrimitive(String.valueOf(x)));
                }
                o.add(k, a);
            } else {
                o.addProperty(k, v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    private static Account acc(Req r) {
        return r.session.account;
    }

    /**
     * An absent key reads as "true", so an action call without the flag counts as doing the
     * action. Only "true" and "1" mean yes; any other value, such as "0" or "false", means no.
     */
    private static boolean yes(Req r, String key) {
        String v = r.str(key, "true");
        return v.equals("true") || v.equals("1");
    }

    /**
     * Missing and JSON-null fields both read as "", so callers can compare and append without null
     * checks.
     */
    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A missing field reads as 0. page() and the count fields rely on this for items that have no
     * sort_number or seeded count.
     */
    private static long n(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private JsonArray arr(String seedKey) {
        // Returns a deep copy, so handlers can add fields such as selected, finish_num or
        // packet_status without changing the seed for later requests.
        return st.seed.getAsJsonArray(seedKey).deepCopy();
    }

    private List<JsonObject> where(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private int commentCount(long articleId) {
        return where(st.comments, c -> n(c, "channel_article_id") == articleId).size();
    }

    /** An article as this account sees it: its likes, favourite, subscriptions and counts. */
    JsonObject view(JsonObject a, Account me) {
        // Works on a deep copy with the lists field removed, so the stored article is untouched.
        // like_count is the seeded count plus one per account whose likes hold the id: seed 10 and
        // two such accounts give 12 and "12". With a null me (no session), every per-reader flag
        // is false.
        JsonObject v = a.deepCopy();
        v.remove("lists");
        long id = n(a, "id");
        int likes = 0;
        for (Account x : st.accounts.values()) {
            likes += x.likes.contains(id) ? 1 : 0;
        }
        v.addProperty("like_count", n(a, "like_count") + likes);
        v.addProperty("like_count_general", String.valueOf(n(a, "like_count") + likes));
        v.addProperty("comment_count", commentCount(id));
        v.addProperty("like_enabled", true);
        // A seeded visible value is kept; only articles without one default to visible.
        if (!a.has("visible")) {
            v.addProperty("visible", true);
        }
        v.addProperty("liked", me != null && me.likes.contains(id));
        v.addProperty("followed", me != null && me.favourites.contains(id));
        v.addProperty("column_subscribed", me != null && me.columns.contains(n(a, "column_id")));
        // Only live articles (those with live_status) get live_reserved. It matches the article's
        // url against the uri_scheme texts that live_reserve stored.
        if (a.has("live_status")) {
            v.addProperty("live_reserved", me != null && me.reserves.contains(s(a, "url")));
        }
        return v;
    }

    private List<JsonObject> views(List<JsonObject> items, Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : items) {
            out.add(view(a, me));
        }
        return out;
    }

    /**
     * One page of items, newest first: start is the sort_number of the last item already shown
     * (0 or absent for the first page); the page size comes from list_count, size or page_size.
     */
    static JsonObject page(String key, List<JsonObject> items, Req r) {
        // Sorts a copy newest first by sort_number, so the caller's list keeps its order. start is
        // exclusive: with sort_numbers 50, 40, 30, 20, 10, start 40 and size 2, the page is 30 and
        // 20, and the one item left (10) makes has_more true. A size of 0 gives an empty page
        // whose has_more is true whenever any item lies past start.
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparingLong((JsonObject o) -> n(o, "sort_number")).reversed());
        long start = r.num("start", 0);
        int size = (int) r.num("list_count", r.num("size", r.num("page_size", 20)));
        List<JsonObject> out = new ArrayList<>();
        int left = 0;
        for (JsonObject o : sorted) {
            if (start > 0 && n(o, "sort_number") >= start) {
                continue;
            }
            if (out.size() < size) {
                out.add(o);
            } else {
                left++;
            }
        }
        return obj(key, out, "has_more", left > 0);
    }

    private JsonObject articlePage(String key, List<JsonObject> items, Req r) {
        // Builds the views before paging, so every item carries its reader's flags.
        return page(key, views(items, r.session == null ? null : acc(r)), r);
    }

    private JsonObject article(Req r, String key) {
        // Reads the id from the named parameter, or -1 when it is absent. A missing article and
        // one marked offline both give 10010.
        JsonObject a = st.article(r.num(key, -1));
        if (a == null || a.has("offline")) {
            throw new ApiError(10010, "稿件不存在");
        }
        return a;
    }

    private JsonObject column(long id) {
        // Returns the seed's own column object, not a copy, so changes made to it, as promote
        // makes, persist.
        JsonObject c = State.find(st.seed.getAsJsonArray("columns"), "id", String.valueOf(id));
        if (c == null) {
            throw new ApiError(10011, "栏目不存在");
        }
        return c;
    }

    private JsonObject columnView(JsonObject c, Account me) {
        // Counts are live: subscribe_count adds one per subscribed account, and article_count
        // counts the articles with this column_id. sort_number is the column id, so page() lists
        // columns highest id first. Every seeded column must carry red_boat_column, which
        // normal_column negates.
        JsonObject v = c.deepCopy();
        long id = n(c, "id");
        int subs = 0;
        for (Account x : st.accounts.values()) {
            subs += x.columns.contains(id) ? 1 : 0;
        }
        int count = where(st.articles, a -> n(a, "column_id") == id).size();
        v.addProperty("column_id", id);
        v.addProperty("subscribe_count", n(c, "subscribe_count") + subs);
        v.addProperty("subscribe_count_general", String.valueOf(n(c, "subscribe_count") + subs));
        v.addProperty("article_count", count);
        v.addProperty("article_count_general", String.valueOf(count));
        v.addProperty("subscribed", me != null && me.columns.contains(id));
        v.addProperty("normal_column", !c.get("red_boat_column").getAsBoolean());
        v.addProperty("url", "{base}/news/column" + id + ".html");
        v.addProperty("sort_number", id);
        return v;
    }

    private List<JsonObject> columnViews(Predicate<JsonObject> p, Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("columns")) {
            if (p.test(e.getAsJsonObject())) {
                out.add(columnView(e.getAsJsonObject(), me));
            }
        }
        return out;
    }

    /**
     * A plain substring test over the listed fields. An empty keyword matches everything, because
     * every string contains "".
     */
    private static boolean matches(JsonObject o, String keyword, String... keys) {
        for (String k : keys) {
            if (s(o, k).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** The detail page of an article, served at /news/{id}.html (the article's url). */
    String page(String name) {
        // "paper" gives a page of links to the focus articles, and an all-digit name gives that
        // article's title and content. Any other name gives null.
        if (name.equals("paper")) {
            StringBuilder links = new StringBuilder();
            st.list("focus").forEach(f -> links.append("<p><a href=\"{base}/news/").append(n(f, "id")).append(".html\">").append(s(f, "doc_title")).append("</a></p>"));
            return "<html><head><meta charset=\"utf-8\"><title>读报</title></head><body><h1>读报</h1>" + links + "</body></html>";
        }
        JsonObject a = name.matches("\\d+") ? st.article(Long.parseLong(name)) : null;
        return a == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + s(a, "doc_title")
                + "</title></head><body><h1>" + s(a, "doc_title") + "</h1>" + s(a, "content") + "</body></html>";
    }

    private void score(Account a, String task, int points) {
        // Appends each award to scoreLog along with the new balance. sort_number adds the log size
        // to the time, so two awards made in the same millisecond still sort apart in page().
        // scoreToday later sums these entries by day and task.
        a.score += points;
        a.scoreLog.add(obj("task", task, "obtained", points, "balance", a.score,
                "created_at", System.currentTimeMillis(), "sort_number", System.currentTimeMillis() + a.scoreLog.size()));
    }

    // ---- account, session and login ----

    JsonObject sessionJson(State.Session s) {
        return obj("id", s.id, "account_id", s.account.id(), "anonymous", s.account.anonymous, "expired", false);
    }

    JsonObject accountJson(Account a) {
        // Built on a copy of info with live totals. comment_size counts comments carrying this
        // account's id. The binding map shows the phone when info has phone_number, and each
        // third-party type when thirdParties holds a key of that type for this account.
        JsonObject o = a.info.deepCopy();
        o.addProperty("total_score", a.score);
        o.addProperty("favorite_size", a.favourites.size());
        o.addProperty("comment_size", where(st.comments, c -> s(c, "account_id").equals(a.id())).size());
        o.add("binding_logo_map", obj("phone_number", a.info.has("phone_number"),
                "wei_xin", bound(a, "wei_xin"), "qq", bound(a, "qq"), "wei_bo", bound(a, "wei_bo")));
        return o;
    }

    /** Whether the account has a third-party identity of the app's auth_type (wei_xin, qq, wei_bo) bound. */
    private boolean bound(Account a, String authType) {
        // The auth_type name is first mapped to the passport's type number, so wei_xin checks for
        // keys beginning "1:". Any name outside the three keys would look for "null:".
        return st.thirdParties.entrySet().stream().anyMatch(e -> e.getValue() == a && e.getKey().startsWith(PASSPORT_TYPES.get(authType) + ":"));
    }

    private JsonObject login(Account a) {
        // Every login raises loginDays by one and opens a new session, including account_merge and
        // each repeated auth_login. The caller's old session is left in place. first_login reads
        // loginDays <= 1 from this count.
        a.loginDays++;
        State.Session s = st.newSession(a);
        return obj("session", sessionJson(s), "account", accountJson(a), "login_days", a.loginDays);
    }

    private void account() {
        on("/api/account/init", OPEN, r -> {
            // Drops the session the app last held (old_session_id, if any), then starts a fresh
            // session on a new account from State.newAccount.
            st.sessions.remove(r.str("old_session_id", ""));
            State.Session s = st.newSession(st.newAccount());
            return obj("session", sessionJson(s), "account", accountJson(s.account));
        });
        on("/api/account/send_validate_code", SESSION, r -> {
            // The phone may arrive as phone_number, phone or mobile, tried in that order; if none
            // is present the answer is 10001.
            String phone = r.str("phone_number", r.str("phone", r.str("mobile", null)));
            if (phone == null) {
                throw new ApiError(10001, "请输入手机号");
            }
            st.issueCode(phone);
            return null;
        });
        on("/api/account/auth_login", SESSION, r -> {
            String type = r.str("auth_type", "");
            if (type.startsWith("phone")) {
                // Phone sign-in: auth_uid is the phone number, and code must pass State.checkCode
                // for it. The account comes from State.accountByPhone for that number.
                if (!st.checkCode(r.str("auth_uid", null), r.str("code", null))) {
                    throw new ApiError(WRONG_CODE, "验证码错误");
                }
                return login(st.accountByPhone(r.str("auth_uid", "")));
            }
            // Third-party sign-in: code must be one issued by /passport/login_third and stored
            // with its "type:union" key. auth_type wei_xin with union_id abc must give "1:abc". An
            // auth_type outside PASSPORT_TYPES is used unchanged as the type.
            String union = st.authCodes.get(r.str("code", ""));
            if (union == null || !union.equals(PASSPORT_TYPES.getOrDefault(type, type) + ":" + r.str("union_id", ""))) {
                throw new ApiError(WRONG_CODE, "授权码无效");
            }
            // The code is removed only after it matches, so it signs in once, and a request with
            // the wrong union_id leaves it usable.
            st.authCodes.remove(r.str("code", ""));
            Account a = st.thirdParties.get(union);
            // A union id seen for the first time gets a new non-guest account, named after its id
            // and bound to that union, so later sign-ins return to the same account.
            if (a == null) {
                a = st.newAccount();
                a.anonymous = false;
                a.info.addProperty("nick_name", "用户" + a.id());
                st.thirdParties.put(union, a);
            }
            return login(a);
        });
        on("/api/account/account_merge", SESSION, r -> {
            // Switches to an existing named account; a guest account or an unknown id gives 10012.
            Account a = st.accounts.get(r.str("selected_account_id", ""));
            if (a == null || a.anonymous) {
                throw new ApiError(10012, "账号不存在");
            }
            return login(a);
        });
        on("/api/account/multi_account_detail", SESSION, r -> {
            // Finds the account already bound to the given third-party identity; candidate_account
            // is null when none is bound.
            Account cand = st.thirdParties.get(PASSPORT_TYPES.getOrDefault(r.str("auth_type", ""), "") + ":" + r.str("auth_uid", ""));
            return obj("current_account", accountJson(acc(r)), "candidate_account", cand == null ? null : accountJson(cand));
        });
        on("/api/account/passport_version_check", SESSION, r -> null);
        on("/api/account/first_login", SESSION, r -> obj("first_login", acc(r).loginDays <= 1));
        on("/api/account/continuous_login", LOGIN, r -> {
            // the streak pays once a day per account
            boolean paid = scoreToday(acc(r), "连续登录") > 0;
            if (!paid) {
                score(acc(r), "连续登录", 5);
            }
            // On a day already paid, score_notify is null and the 5 points are not added again.
            // The day is the server's local day, as dayStart computes it.
            return obj("login_days", acc(r).loginDays, "score_notify",
                    paid ? null : obj("popup", true, "obtained", 5, "balance", acc(r).score, "task", "连续登录"));
        });
        on("/api/account/get_access_token", LOGIN, r -> {
            // Issues a random token that the /passport calls resolve to this account through
            // byToken. Each call adds another token to State.accessTokens.
            String token = UUID.randomUUID().toString();
            st.accessTokens.put(token, acc(r).id());
            return obj("access_token", token, "account_management", "{base}/news/account.html");
        });
        on("/api/account/account_management", LOGIN, r -> obj("url", "{base}/news/account.html"));
        on("/api/account/account_detail", LOGIN, r -> obj("account", accountJson(acc(r))));
        on("/api/account/client_id", SESSION, r -> {
            st.pushIds.add(obj("account_id", acc(r).id(), "client_id", r.str("client_id", "")));
            return null;
        });
        // recommend_switch is parsed as an integer from the text that update_recommend_switch
        // stores. task_received becomes true once invite_red_packet has run for the account.
        on("/api/account/config_item", SESSION, r -> obj(
                "app_feature", obj("jfdh", true, "tjlm", true, "tjhy", true, "broke_news", true, "xyqm", true, "grggw", true, "arscan", false),
                "invite_repacket", obj("task_received", acc(r).packets.containsKey("invite"),
                        "jump_url", "{base}/news/invite.html", "share_url", "{base}/news/invite.html"),
                "recommend_switch", Integer.parseInt(acc(r).recommendSwitch)));
        // version equals the scoreLog size, so it changes with every award.
        on("/api/account/point_notice", SESSION, r -> obj("version", acc(r).scoreLog.size(),
                "point_notice", acc(r).score > 0, "message", "积分 " + acc(r).score));
        // Push switches are kept as "true"/"false" text in the account's push map, which also
        // holds the city and province the area handlers write.
        String[] pushKeys = {"activity_messages", "daily_hotspot", "local_news", "location"};
        on("/api/account/push_setting", SESSION, r -> {
            JsonObject o = new JsonObject();
            for (String k : pushKeys) {
                // A switch never written counts as on; only a stored "false" gives flag 0.
                o.addProperty(k + "_flag", "false".equals(acc(r).push.getOrDefault(k, "true")) ? 0 : 1);
            }
            return obj("setting", o);
        });
        on("/api/account/update_push_setting", SESSION, r -> {
            for (String k : pushKeys) {
                // Only switches sent in the request change, each stored as the text of yes().
                if (r.params.containsKey(k)) {
                    acc(r).push.put(k, String.valueOf(yes(r, k)));
                }
            }
            return null;
        });
        on("/api/account/update_recommend_switch", SESSION, r -> {
            acc(r).recommendSwitch = r.str("recommend_switch", "1");
            return null;
        });
        on("/api/account/update_nick_name", LOGIN, r -> edit(r, "nick_name", "nick_name"));
        on("/api/account/update_account_name", LOGIN, r -> edit(r, "account_name", "account_name"));
        on("/api/account/update_delivery_address", LOGIN, r -> edit(r, "delivery_address", "delivery_address"));
        on("/api/account/icon_list", LOGIN, r -> obj("icon_list", List.of("{base}/media/icon1.png", "{base}/media/icon2.png",
                "{base}/media/icon3.png", "{base}/media/icon4.png", "{base}/media/icon5.png", "{base}/media/icon6.png")));
        on("/api/account/update_icon", LOGIN, r -> edit(r, "image_url", "image_url"));
        // Each field gets its own path, /api/account/update_info/{field}, with the value sent in
        // field_value.
        for (String f : new String[]{"birthday", "company", "industry", "political_outlook", "school_record", "sex", "university"}) {
            on("/api/account/update_info/" + f, LOGIN, r -> edit(r, "field_value", f));
        }
        on("/api/account/update_ref_code", LOGIN, r -> {
            // Credits the first other account whose my_ref_code equals the code, ignoring case.
            // The caller's ref_user_code is set, the inviter's invitation_number rises by one, and
            // the inviter earns 10 points. With no match the answer is 10013.
            String code = r.str("ref_code", "");
            for (Account a : st.accounts.values()) {
                if (a != acc(r) && s(a.info, "my_ref_code").equalsIgnoreCase(code)) {
                    acc(r).info.addProperty("ref_user_code", code);
                    a.info.addProperty("invitation_number", n(a.info, "invitation_number") + 1);
                    score(a, "邀请好友", 10);
                    return null;
                }
            }
            throw new ApiError(10013, "邀请码无效");
        });
        on("/api/account/log_out", SESSION, r -> {
            // Ends only the current session, then hands back a fresh session on a new account, as
            // init does.
            st.sessions.remove(r.session.id);
            State.Session s = st.newSession(st.newAccount());
            return obj("session", sessionJson(s), "account", accountJson(s.account));
        });
        on("/api/account/log_off_forever", LOGIN, r -> {
            // Removes the account and every session pointing at it, then reuses the log_out
            // handler to hand out a new session.
            st.accounts.remove(acc(r).id());
            st.sessions.values().removeIf(s -> s.account == acc(r));
            return routes.get("/api/account/log_out").apply(r);
        });
        on("/api/account/add_feedback", SESSION, r -> {
            st.feedback.add(obj("account_id", acc(r).id(), "content", r.str("content", ""), "image_ids", r.str("image_ids", "")));
            return null;
        });
        on("/api/account/broke_news", LOGIN, r -> {
            st.feedback.add(obj("account_id", acc(r).id(), "broke_news", r.str("content", ""),
                    "image_ids", r.str("image_ids", ""), "video_id", r.str("video_id", ""), "label", r.str("label", "")));
            return null;
        });
        on("/api/account/broke_news_label", SESSION, r -> obj("labels", List.of("社会", "民生", "交通", "其他")));
        on("/api/account_score/have_score", LOGIN, r -> obj("total_score", acc(r).score, "have_score", acc(r).score > 0));
        on("/api/account_score/my_score_detail", LOGIN, r -> {
            JsonObject p = page("score_list", acc(r).scoreLog, r);
            p.addProperty("total_score", acc(r).score);
            return p;
        });
        on("/api/account_dynamic/dynamic_list", LOGIN, r -> dynamics(r, c -> s(c, "account_id").equals(acc(r).id())));
        // comment_select narrows the reader's comments to created_at between start_time and
        // end_time, both bounds inclusive.
        on("/api/account_dynamic/comment_select", LOGIN, r -> dynamics(r, c -> s(c, "account_id").equals(acc(r).id())
                && n(c, "created_at") >= r.num("start_time", 0) && n(c, "created_at") <= r.num("end_time", Long.MAX_VALUE)));
        on("/api/account_dynamic/dynamic_notice", LOGIN, r -> {
            List<JsonObject> replies = where(st.comments, c -> !s(c, "account_id").equals(acc(r).id())
                    && st.comments.stream().anyMatch(p -> s(p, "id").equals(s(c, "parent_id")) && s(p, "account_id").equals(acc(r).id())));
            JsonArray list = page("notice_list", replies, r).getAsJsonArray("notice_list");
            return obj("notice_list", list.size() == 0 ? List.of() : List.of(obj("timestamp", System.currentTimeMillis(), "notice_list", list)));
        });
    }

    private Object edit(Req r, String param, String field) {
        // An absent parameter stores an empty string in the field.
        acc(r).info.addProperty(field, r.str(param, ""));
        return null;
    }

    /**
     * Shows each comment with its article's title, url and mlf_id. The page's single group is
     * stamped with the created_at of its first item, the one with the highest sort_number. An
     * empty page gives size 0 and an empty comment_list.
     */
    private JsonObject dynamics(Req r, Predicate<JsonObject> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : where(st.comments, p)) {
            JsonObject v = commentView(c, acc(r));
            JsonObject a = st.article(n(c, "channel_article_id"));
            v.addProperty("title", s(a, "doc_title"));
            v.addProperty("url", s(a, "url"));
            v.addProperty("mlf_id", n(a, "mlf_id"));
            mine.add(v);
        }
        JsonObject p2 = page("comment_list", mine, r);
        JsonArray items = p2.getAsJsonArray("comment_list");
        return obj("size", items.size(), "comment_list", items.size() == 0 ? List.of()
                : List.of(obj("timestamp", items.get(0).getAsJsonObject().get("created_at").getAsLong(), "comment_list", items)));
    }

    // ---- navigation, lists, detail, search ----

    private List<JsonObject> channelsFor(Account a) {
        // With a saved nav, a channel's sortKey is its place in that list, and unselected channels
        // follow at 100 plus their id. So nav [5, 2] puts 5 (key 0) and 2 (key 1) ahead of channel
        // 1 (key 101). Without a saved nav no sortKey is added, every key reads as 0, and the
        // stable sort keeps the seed order.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (a.nav != null) {
                int pos = a.nav.indexOf(n(c, "id"));
                c.addProperty("selected", pos >= 0);
                c.addProperty("sortKey", pos >= 0 ? pos : 100 + n(c, "id"));
            }
            out.add(c);
        }
        out.sort(Comparator.comparingLong(c -> n(c, "sortKey")));
        return out;
    }

    private void content() {
        // nav_version is 0 until the reader saves a nav, then 1.
        on("/api/app_nav/list", SESSION, r -> obj("nav", channelsFor(acc(r)), "nav_version", acc(r).nav == null ? 0 : 1));
        on("/api/app_nav/list_channel", SESSION, r -> obj("nav", where(channelsFor(acc(r)),
                c -> !"2".equals(r.str("type", "")) || s(c, "nav_type").matches("channel|video|local|recommend")), "nav_version", 1));
        on("/api/app_nav/update_by_user", SESSION, r -> {
            List<Long> ids = new ArrayList<>();
            // selected_ids is a comma list with blank entries skipped, so an empty value saves an
            // empty nav rather than going back to seed order. A non-numeric id throws
            // NumberFormatException.
            for (String id : r.str("selected_ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Long.parseLong(id.trim()));
                }
            }
            acc(r).nav = ids;
            return null;
        });
        on("/api/app_start_page/list", SESSION, r -> obj("is_adv_show_first", st.seed.has("adv_places"), "adv_places", st.seed.get("adv_places"),
                "app_start_page_list", arr("start_pages"), "preloading_start_page_list", arr("start_pages")));
        on("/api/app_version/detail", SESSION, r -> obj("latest", st.seed.get("version")));
        on("/api/article/channel_list", SESSION, r -> {
            // channel_id defaults to 1. Channel 4 lists the video articles, channels 1 and 3 list
            // every channel-list article, and any other id lists the articles with that
            // channel_id.
            long ch = r.num("channel_id", 1);
            JsonObject channel = State.find(st.seed.getAsJsonArray("channels"), "id", String.valueOf(ch));
            List<JsonObject> items = ch == 4 ? st.list("video") : where(st.list("channel"), a -> ch == 1 || ch == 3 || n(a, "channel_id") == ch);
            JsonObject p = articlePage("article_list", items, r);
            // The focus carousel comes only with the first page (start 0).
            if (r.num("start", 0) == 0) {
                p.add("focus_list", focus(st.list("focus")));
            }
            p.add("channel", obj("id", ch, "name", channel == null ? "" : s(channel, "name"), "focus_position", 0, "focus_carousel", true));
            // When ch is a city id in the seed's areas, the channel also turns local and carries
            // that city's columns.
            localColumns(p, ch);
            return p;
        });
        on("/api/article/video_list", SESSION, r -> articlePage("article_list", st.list("video"), r));
        on("/api/article/video_slide_list", SESSION, r -> articlePage("article_list", st.list("video"), r));
        on("/api/article/hot_video_list", SESSION, r -> {
            JsonObject p = articlePage("hot_video_article_list", st.list("video"), r);
            p.add("channel", obj("id", 4, "name", "视频"));
            return p;
        });
        on("/api/article/audio_list", SESSION, r -> articlePage("article_list", st.list("audio"), r));
        on("/api/article/activity_list", SESSION, r -> articlePage("article_list", st.list("activity"), r));
        on("/api/article/subject_list", SESSION, r -> articlePage("article_list", st.list("subject"), r));
        on("/api/article/subject_group_list", SESSION, r -> articlePage("article_list", st.list("subject"), r));
        on("/api/article/live_list_with_forecast", SESSION, r -> {
            // Items that are also in the forecast list are left out here and returned under
            // live_forecast instead. List.contains compares the JsonObjects by content.
            JsonObject p = articlePage("article_list", where(st.list("live"), a -> !st.list("forecast").contains(a)), r);
            p.add("live_forecast", forecast(r));
            return p;
        });
        on("/api/article/forecast_live_list", SESSION, this::forecast);
        on("/api/article/discovery_list", SESSION, r -> {
            JsonObject p = articlePage("article_list", st.list("discovery"), r);
            p.add("notice_list", focus(st.list("notice")));
            // joined_history turns true once the reader has read any activity article, since
            // read_news adds each read id to reads.
            p.addProperty("joined_history", !where(st.list("activity"), a -> acc(r).reads.contains(n(a, "id"))).isEmpty());
            return p;
        });
        on("/api/article/notice_focus_list", SESSION, r -> obj("focus_list", focus(st.list("notice"))));
        on("/api/article/joined_activity_list", SESSION, r -> articlePage("list",
                where(st.list("activity"), a -> acc(r).reads.contains(n(a, "id"))), r));
        on("/api/article/proposal_article_list", SESSION, r -> articlePage("article_list", st.list("column"), r));
        on("/api/article/proposal_focus_list", SESSION, r -> obj("focus_list", focus(st.list("focus"))));
        on("/api/article/rank_list", SESSION, r -> {
            List<JsonObject> items = views(st.list("rank"), acc(r));
            // Not paged: every rank article, sorted by read_count, highest first.
            items.sort(Comparator.comparingLong((JsonObject a) -> n(a, "read_count")).reversed());
            return obj("article_list", items);
        });
        on("/api/hot_recommend/detail", SESSION, r -> obj("img_black_url", "{base}/media/hot_b.png",
                "img_white_url", "{base}/media/hot_w.png", "hot_switch", true, "link", "{base}/news/hot.html"));
        on("/api/bullet/list", SESSION, r -> obj("bullet_result", obj("id", r.str("bullet_type", "1"),
                "list_pic_show", 1, "style", 1, "ref_type", 1, "elements", views(st.list("focus"), acc(r)))));
        on("/api/bullet/open_bullet", SESSION, r -> obj("id", r.str("id", ""), "opened", true));
        // recommend_id defaults to 100 and selects channel-list articles by column_id.
        on("/api/channel_recommend/article_list", SESSION, r -> obj("article_list",
                views(where(st.list("channel"), a -> n(a, "column_id") == r.num("recommend_id", 100)), acc(r))));
        on("/api/channel_recommend/recommend_list", SESSION, r -> obj(
                "broke_news", obj("broke_news_icon", "{base}/media/broke.png", "closeable", true, "link_url", "{base}/news/broke.html", "topable", false),
                "float_window", null, "invite_float_window", null, "video_float_window", null));
        // Shared by three paths, each later wrapped by topicGroups. related_news holds at most
        // three other articles with the same channel_id, in State order, and carries their seeded
        // like counts rather than the live totals.
        Function<Req, Object> detail = r -> {
            JsonObject a = article(r, r.params.containsKey("article_id") ? "article_id" : "id");
            JsonObject v = view(a, acc(r));
            JsonArray related = new JsonArray();
            for (JsonObject x : where(st.articles, x -> x != a && n(x, "channel_id") == n(a, "channel_id"))) {
                if (related.size() < 3) {
                    related.add(obj("id", String.valueOf(n(x, "id")), "title", s(x, "doc_title"), "uri_scheme", s(x, "url"),
                            "like_count_general", String.valueOf(n(x, "like_count"))));
                }
            }
            v.add("related_news", related);
            if (a.has("album_image_list") && related.size() > 0) {
                // the photo set's pager counts the related-news page after its pictures
                v.addProperty("album_image_count", a.getAsJsonArray("album_image_list").size() + 1);
            }
            return obj("article", v);
        };
        on("/api/article/detail", SESSION, detail);
        on("/api/article/common_detail", SESSION, detail);
        on("/api/red_boat/article_detail", SESSION, detail);
        Function<Req, Object> audio = r -> {
            JsonObject a = article(r, r.params.containsKey("article_id") ? "article_id" : "id");
            // An article without audio_url gets a path built from its id: id 7 gives
            // {base}/media/s7.mp3.
            return obj("id", n(a, "id"), "title", s(a, "doc_title"), "audio_url", a.has("audio_url") ? s(a, "audio_url") : "{base}/media/s" + n(a, "id") + ".mp3");
        };
        on("/api/article/play_audio", SESSION, audio);
        on("/api/red_boat/play_audio", SESSION, audio);
        on("/api/article/search", SESSION, r -> {
            String kw = r.str("keyword", "");
            long ch = r.num("channel_id", 0), from = r.num("from", 0), size = r.num("size", 20);
            // Dates accept the app's text format or milliseconds; an absent bound leaves that side
            // open.
            long begin = searchDate(r, "begin_date", 0), end = searchDate(r, "end_date", Long.MAX_VALUE);
            long type = r.num("search_type", 1), kind = type == 0 ? ch : type;
            // the column tabs (8 red-boat, 9 normal; their load-more sends 0 and the kind as channel_id) list columns only, paged by from
            boolean columnTab = kind == 8 || kind == 9;
            // The author tab (5) searches only the author field; the other tabs search title,
            // summary, content and author.
            String[] keys = type == 5 ? new String[]{"author"} : new String[]{"doc_title", "summary", "content", "author"};
            List<JsonObject> hits = where(st.articles, a -> !columnTab && matches(a, kw, keys) && ofSearchType(a, type)
                    && (ch == 0 || n(a, "channel_id") == ch) && n(a, "published_at") >= begin && n(a, "published_at") <= end);
            // Columns match on name or description. Kinds 8 and 11 keep only red-boat columns,
            // kind 9 only normal ones, and any other kind keeps every matching column.
            List<JsonObject> columns = columnViews(c -> matches(c, kw, "name", "description") && (kind != 8 && kind != 9 && kind != 11
                    || c.get("red_boat_column").getAsBoolean() == (kind != 9)), acc(r));
            List<JsonObject> paged = columnTab ? columns : hits;
            // Outside the column tabs, paged is the same list as hits, so this sort still reorders
            // the page taken below.
            if ("1".equals(r.str("sort_by", ""))) {
                hits.sort(Comparator.comparingLong((JsonObject a) -> n(a, "published_at")).reversed());
            }
            // Offset paging by from and size, clamped to the list: 25 hits with from 20 and size
            // 20 give items 20 to 24 and has_more false.
            List<JsonObject> pageItems = paged.subList((int) Math.min(from, paged.size()), (int) Math.min(from + size, paged.size()));
            // On the column tabs, columns carries the page and article_list is empty. Elsewhere
            // columns carries every matching column, unpaged.
            return obj("article_list", columnTab ? List.of() : views(pageItems, acc(r)), "has_more", from + size < paged.size(),
                    "time_stamp", System.currentTimeMillis(), "columns", columnTab ? pageItems : columns);
        });
        on("/api/hot_word/list", SESSION, r -> obj("hot_word_list", arr("hot_words")));
        on("/api/web_link/version", SESSION, r -> obj("hot_word_list", arr("hot_words"), "version", 1, "point_notice", acc(r).score > 0));
        on("/api/push_notify/list", SESSION, r -> {
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject a : st.list("focus")) {
                msgs.add(obj("id", n(a, "id"), "title", s(a, "doc_title"), "content", s(a, "summary"), "url", s(a, "url"),
                        "created_at", n(a, "published_at"), "sort_number", n(a, "sort_number"), "doc_type", n(a, "doc_type"),
                        "channel_article_id", n(a, "id"), "mlf_id", n(a, "mlf_id"), "type", 1, "list_title", s(a, "doc_title")));
            }
            return page("push_message_list", msgs, r);
        });
        on("/api/discover_notice/list", SESSION, r -> obj("notice_list", focus(st.list("notice")), "nav", arr("channels"),
                "red_packet", obj("pic_url", "{base}/media/rp.png", "url", "{base}/news/redpacket.html")));
        on("/api/native_live/realtime_list", SESSION, r -> {
            JsonObject a = article(r, r.params.containsKey("article_id") ? "article_id" : "id");
            // The live's messages are its comments, paged newest first by their created_at.
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject c : where(st.comments, c -> n(c, "channel_article_id") == n(a, "id"))) {
                msgs.add(obj("id", s(c, "id"), "content", s(c, "content"), "created_at", n(c, "created_at"), "sort_number", n(c, "created_at")));
            }
            return page("list", msgs, r);
        });
    }

    /** The search's result tabs (search_type): 2 videos, 3 lives, 4 photo sets, 10 topics, 11 red-boat articles; 1 (all) and 5 (author) any kind. */
    private boolean ofSearchType(JsonObject a, long type) {
        // Maps each tab to the doc_type it keeps: 2 takes 9 or 11, 3 takes 8, 4 takes 4, and 10
        // takes 5. Tab 11 keeps articles in the redboat list, and every other tab keeps all
        // articles.
        long doc = n(a, "doc_type");
        return type == 2 ? doc == 9 || doc == 11 : type == 3 ? doc == 8 : type == 4 ? doc == 4 : type == 10 ? doc == 5
                : type != 11 || st.list("redboat").contains(a);
    }

    /** A city's channel (an area of the seed) is a local one (category 2) that recommends the columns of that area. */
    private void localColumns(JsonObject page, long city) {
        // Scans every province's children for the channel id. On a city match it marks the channel
        // local and lists the columns whose area_code is that id, each linking to the subscription
        // detail scheme. The columns are built with no reader, so their subscribed flags are
        // false.
        for (JsonElement province : arr("areas")) {
            for (JsonElement c : province.getAsJsonObject().getAsJsonArray("children")) {
                if (n(c.getAsJsonObject(), "id") == city) {
                    page.getAsJsonObject("channel").addProperty("category_id", 2);
                    JsonArray columns = new JsonArray();
                    for (JsonObject v : columnViews(x -> s(x, "area_code").equals(String.valueOf(city)), null)) {
                        columns.add(obj("id", s(v, "id"), "title", s(v, "name"), "pic_url", s(v, "pic_url"),
                                "url", "news://app.news.local/subscription/detail?id=" + s(v, "id")));
                    }
                    page.add("recommend_list", columns);
                }
            }
        }
    }

    private JsonObject forecast(Req r) {
        List<JsonObject> items = st.list("forecast");
        JsonObject p = articlePage("article_list", items, r);
        // count is the size of the whole forecast list, while article_list holds only the
        // requested page.
        p.addProperty("count", items.size());
        return p;
    }

    private JsonArray focus(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject a : items) {
            // Each carousel item repeats the title under three keys and takes its image path from
            // the id.
            out.add(obj("id", n(a, "id"), "title", s(a, "doc_title"), "list_title", s(a, "doc_title"), "doc_title", s(a, "doc_title"),
                    "image_url", "{base}/media/f" + n(a, "id") + ".png", "url", s(a, "url"), "doc_type", n(a, "doc_type"),
                    "channel_id", n(a, "channel_id"), "channel_name", s(a, "channel_name"), "channel_article_id", n(a, "id"),
                    "mlf_id", n(a, "mlf_id"), "created_at", n(a, "published_at"), "list_tag", s(a, "list_tag")));
        }
        return out;
    }

    // ---- comments, favourites, likes, reservations, subscriptions ----

    private JsonObject commentView(JsonObject c, Account me) {
        // like_count is the stored count plus one per account whose likedComments hold the comment
        // id. own marks the comments the reader wrote.
        JsonObject v = c.deepCopy();
        int likes = (int) n(c, "like_count");
        for (Account x : st.accounts.values()) {
            likes += x.likedComments.contains(s(c, "id")) ? 1 : 0;
        }
        v.addProperty("like_count", likes);
        v.addProperty("liked", me != null && me.likedComments.contains(s(c, "id")));
        v.addProperty("own", me != null && s(c, "account_id").equals(me.id()));
        return v;
    }

    private void interaction() {
        on("/api/comment/list", SESSION, r -> {
            JsonObject a = article(r, "channel_article_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where(st.comments, c -> n(c, "channel_article_id") == n(a, "id"))) {
                list.add(commentView(c, acc(r)));
            }
            // hot_comments comes only with the first page and holds the article's three most-liked
            // comments by live like_count. obj("l", ...).get("l") turns the List into a JSON
            // array.
            JsonObject p = page("comment_list", list, r);
            List<JsonObject> hot = new ArrayList<>(list);
            hot.sort(Comparator.comparingLong((JsonObject c) -> n(c, "like_count")).reversed());
            p.add("hot_comments", obj("l", r.num("start", 0) == 0 ? hot.subList(0, Math.min(3, hot.size())) : List.of()).get("l"));
            p.addProperty("comment_count", list.size());
            p.addProperty("comment_count_general", String.valueOf(list.size()));
            p.add("share_article_info", obj("article_pic", s(a, "article_pic"), "doc_title", s(a, "doc_title"), "summary", s(a, "summary"), "url", s(a, "url")));
            return p;
        });
        on("/api/comment/comment_count", SESSION, r -> {
            long id = article(r, "channel_article_id").get("id").getAsLong();
            int count = commentCount(id);
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject c : where(st.comments, c -> n(c, "channel_article_id") == id)) {
                hot.add(commentView(c, acc(r)));
            }
            hot.sort(Comparator.comparingLong((JsonObject c) -> n(c, "like_count")).reversed());
            return obj("comment_count", count, "comment_count_general", String.valueOf(count), "hot_comments", hot.subList(0, Math.min(3, hot.size())));
        });
        on("/api/comment/subject_comment_list", SESSION, r -> {
            JsonObject a = article(r, "channel_article_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where(st.comments, c -> n(c, "channel_article_id") == n(a, "id"))) {
                list.add(commentView(c, acc(r)));
            }
            return obj("comment_list", list, "comment_count", list.size());
        });
        on("/api/comment/topic_select_list", SESSION, r -> {
            List<JsonObject> list = new ArrayList<>();
            // Keeps only comments whose stored like_count is above 0; likes given through
            // /api/comment/like do not count toward this filter.
            for (JsonObject c : where(st.comments, c -> n(c, "channel_article_id") == r.num("channel_article_id", -1) && n(c, "like_count") > 0)) {
                list.add(commentView(c, acc(r)));
            }
            return page("comment_list", list, r);
        });
        on("/api/comment/create", LOGIN, r -> {
            JsonObject a = article(r, "channel_article_id");
            // Blank or whitespace-only content gives 10014. A parent_id that matches a comment
            // makes a level-2 reply, copying the parent's nick name and text; any other value
            // makes a level-1 comment.
            String content = r.str("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiError(10014, "评论内容不能为空");
            }
            long now = System.currentTimeMillis();
            List<JsonObject> parents = where(st.comments, x -> s(x, "id").equals(r.str("parent_id", "-")));
            JsonObject parent = parents.isEmpty() ? null : parents.get(0);
            JsonObject c = obj("id", "c" + st.newId(), "channel_article_id", n(a, "id"), "content", content,
                    "account_id", acc(r).id(), "nick_name", s(acc(r).info, "nick_name"), "image_url", s(acc(r).info, "image_url"),
                    "location", "杭州", "created_at", now, "sort_number", now, "like_count", 0,
                    "comment_level", parent == null ? 1 : 2, "parent_id", parent == null ? "" : s(parent, "id"),
                    "parent_nick_name", parent == null ? "" : s(parent, "nick_name"), "parent_content", parent == null ? "" : s(parent, "content"));
            st.comments.add(c);
            score(acc(r), "发表评论", 2);
            return obj("comment", commentView(c, acc(r)), "comment_count", commentCount(n(a, "id")));
        });
        on("/api/comment/delete", LOGIN, r -> {
            String id = r.str("comment_id", r.str("id", ""));
            // Removes only the reader's own comment; another reader's id and an unknown id both
            // give 10015.
            if (!st.comments.removeIf(c -> s(c, "id").equals(id) && s(c, "account_id").equals(acc(r).id()))) {
                throw new ApiError(10015, "评论不存在");
            }
            return null;
        });
        on("/api/comment/like", SESSION, r -> {
            String id = r.str("comment_id", r.str("id", ""));
            // Open to guests. Likes live in a set, so repeating the same action changes nothing.
            if (yes(r, "action")) {
                acc(r).likedComments.add(id);
            } else {
                acc(r).likedComments.remove(id);
            }
            return null;
        });
        on("/api/favorite/collect", LOGIN, r -> {
            long id = article(r, "id").get("id").getAsLong();
            if (yes(r, "action")) {
                acc(r).favourites.add(id);
            } else {
                acc(r).favourites.remove(id);
            }
            return null;
        });
        on("/api/favorite/collect_list", LOGIN, r -> favourites(r, "collection_list", a -> true));
        on("/api/column/my_redboat_article_list", LOGIN, r -> favourites(r, "elements", a -> st.list("redboat").contains(a)));
        on("/api/favorite/like", SESSION, r -> {
            long id = article(r, "id").get("id").getAsLong();
            // Pays only for a new like: liking twice pays 1 point once, but unliking and then
            // liking again pays again.
            if (yes(r, "action") && acc(r).likes.add(id)) {
                score(acc(r), "点赞", 1);
            } else if (!yes(r, "action")) {
                acc(r).likes.remove(id);
            }
            return null;
        });
        on("/api/favorite/live_reserve", SESSION, r -> {
            // Reservations and subject subscriptions are stored as uri_scheme text, which view()
            // and topicGroups compare with the article's url.
            acc(r).reserves.add(r.str("uri_scheme", ""));
            return null;
        });
        on("/api/favorite/live_cancel_reserve", SESSION, r -> {
            acc(r).reserves.remove(r.str("uri_scheme", ""));
            return null;
        });
        on("/api/favorite/subject_subscribe", SESSION, r -> {
            acc(r).subjects.add(r.str("uri_scheme", ""));
            return null;
        });
        on("/api/favorite/subject_cancel_subscribe", SESSION, r -> {
            acc(r).subjects.remove(r.str("uri_scheme", ""));
            return null;
        });
        on("/api/favorite/subject_subscription_list", SESSION, r -> articlePage("article_list",
                where(st.articles, a -> acc(r).subjects.contains(s(a, "url"))), r));
        on("/api/favorite/share_news", SESSION, r -> {
            // Pays 2 points on every call and sends a popup notice.
            score(acc(r), "分享新闻", 2);
            return obj("score_notify", obj("popup", true, "obtained", 2, "balance", acc(r).score, "task", "分享新闻"));
        });
        on("/api/favorite/newspaper_collect", LOGIN, r -> {
            String url = r.str("url", "");
            // Any earlier entry for the url is dropped first, so collecting twice keeps one entry
            // and action false only removes it.
            acc(r).papers.removeIf(p -> s(p, "url").equals(url));
            if (yes(r, "action")) {
                long now = System.currentTimeMillis();
                acc(r).papers.add(obj("id", Long.parseLong(st.newId()), "title", r.str("text", ""), "url", url, "type", 1,
                        "account_id", acc(r).id(), "created_at", now, "updated_at", now, "sort_number", now,
                        "newspaper_date", r.num("newspaper_date", now), "deleted", false));
            }
            return null;
        });
        on("/api/favorite/newspaper_collect_list", LOGIN, r -> page("collect_list", acc(r).papers, r));
        on("/api/favorite/newspaper_is_collected", SESSION, r -> obj("collected",
                acc(r).papers.stream().anyMatch(p -> s(p, "url").equals(r.str("url", "")))));
        on("/api/anti_cheating/read_news", SESSION, r -> {
            // Only the first read of an article adds to reads and pays a point. reads.size() is
            // also the progress the red packet tasks count.
            if (acc(r).reads.add(article(r, "article_id").get("id").getAsLong())) {
                score(acc(r), "阅读新闻", 1);
            }
            return null;
        });
    }

    private JsonObject favourites(Req r, String key, Predicate<JsonObject> p) {
        // Numbers the favourites 1, 2, ... in the set's iteration order, and page() shows the
        // highest number first, so the list comes out reversed. Ids whose article is gone, or that
        // fail p, are skipped without taking a number.
        List<JsonObject> items = new ArrayList<>();
        int i = 0;
        for (Long id : acc(r).favourites) {
            JsonObject a = st.article(id);
            if (a != null && p.test(a)) {
                JsonObject v = view(a, acc(r));
                v.addProperty("sort_number", ++i);
                items.add(v);
            }
        }
        return page(key, items, r);
    }

    // ---- columns, subscriptions, ranks, red boat ----

    private void columns() {
        on("/api/column/subscribe_action", SESSION, r -> {
            JsonObject c = column(r.num("column_id", -1));
            if (yes(r, "do_subscribe")) {
                acc(r).columns.add(n(c, "id"));
            } else {
                acc(r).columns.remove(n(c, "id"));
            }
            // do_subscribe defaults to true, and the answer reports the resulting state.
            return obj("normal_column", !c.get("red_boat_column").getAsBoolean(), "subscribed", acc(r).columns.contains(n(c, "id")));
        });
        on("/api/column/article_list", SESSION, r -> {
            JsonObject c = column(r.num("column_id", -1));
            JsonObject p = articlePage("elements", where(st.articles, a -> n(a, "column_id") == n(c, "id")), r);
            p.add("detail", columnView(c, acc(r)));
            p.add("top_article_list", new JsonArray());
            return p;
        });
        on("/api/column/my_article_list", SESSION, r -> articlePage("article_list",
                where(st.articles, a -> acc(r).columns.contains(n(a, "column_id"))), r));
        on("/api/subscription/common_column_list", SESSION, r -> page("elements", columnViews(c -> !c.get("red_boat_column").getAsBoolean(), acc(r)), r));
        on("/api/subscription/search", SESSION, r -> obj("elements",
                columnViews(c -> matches(c, r.str("keyword", ""), "name", "description"), acc(r))));
        // A class_id of 0, or none at all, lists every red-boat column.
        on("/api/red_boat/red_boat_columns", SESSION, r -> obj("red_boat_columns", columnViews(c -> c.get("red_boat_column").getAsBoolean()
                && (r.num("class_id", 0) == 0 || n(c, "class_id") == r.num("class_id", 0)), acc(r))));
        on("/api/red_boat/column_list", SESSION, r -> page("elements", columnViews(c -> c.get("red_boat_column").getAsBoolean()
                && (r.num("class_id", 0) == 0 || n(c, "class_id") == r.num("class_id", 0)), acc(r)), r));
        on("/api/columns/qhh_ranks", SESSION, this::ranks);
        on("/api/redboat_rank/get_detail", SESSION, r -> {
            JsonObject c = columnView(column(r.num("column_id", -1)), acc(r));
            // current_rank comes from the full, unfiltered ranking, and is 0 when the column is
            // not a red-boat column.
            c.addProperty("current_rank", rankOf(n(c, "id"), r));
            return obj("column", c, "rank_share_url", "{base}/news/rank.html");
        });
        on("/api/redboat_rank/promote", SESSION, r -> {
            JsonObject c = column(r.num("column_id", -1));
            // column() returns the seed object, so this increment persists and lifts the column in
            // ranks(), where each promote weighs as much as 1000 subscribers.
            c.addProperty("hit_rank_count", n(c, "hit_rank_count") + 1);
            return obj("delta_count", 1, "toast", "助力成功，" + s(c, "name") + " +1");
        });
    }

    private int rankOf(long columnId, Req r) {
        // Reads the single category that ranks() builds; a column missing from it gives 0.
        JsonArray cols = ranks(r).getAsJsonArray("rank_categorys").get(0).getAsJsonObject().getAsJsonArray("rank_columns");
        for (JsonElement e : cols) {
            if (n(e.getAsJsonObject(), "column_id") == columnId) {
                return (int) n(e.getAsJsonObject(), "current_rank");
            }
        }
        return 0;
    }

    private JsonObject ranks(Req r) {
        List<JsonObject> cols = columnViews(c -> c.get("red_boat_column").getAsBoolean(), acc(r));
        // The sort key is hit_rank_count × 1000 + subscribe_count, highest first, using the live
        // subscribe_count. So 2 hits and 50 subscribers (2050) rank above 1 hit and 900
        // subscribers (1900).
        cols.sort(Comparator.comparingLong((JsonObject c) -> n(c, "hit_rank_count") * 1000 + n(c, "subscribe_count")).reversed());
        int i = 0;
        for (JsonObject c : cols) {
            // current_rank, index and sort_number are all the 1-based position in that order.
            c.addProperty("current_rank", ++i);
            c.addProperty("index", i);
            c.addProperty("sort_number", i);
            c.addProperty("on_rank", true);
            c.addProperty("hit_rank_count_general", String.valueOf(n(c, "hit_rank_count")));
            c.addProperty("current_value", String.valueOf(n(c, "subscribe_count")));
        }
        return obj("rank_types", List.of(obj("id", 1, "name", "起航号")), "rank_categorys", List.of(obj("id", 1, "name", "总榜",
                "has_more", false, "rank_max_num", cols.size(), "rank_columns", cols, "rank_dates", List.of())),
                "current_category_id", 1, "current_type_id", 1, "current_category_name", "总榜", "current_type_name", "起航号",
                "share_url", "{base}/news/rank.html", "card_url", "{base}/news/rank.html");
    }

    // ---- areas, weather, red packets, uploads and other services ----

    private void services() {
        on("/api/area/list", SESSION, r -> obj("areas", arr("areas")));
        on("/api/area/location", SESSION, r -> {
            // The city is read from the account's push map, where location_save and address_save
            // write it; a fixed default applies until one is saved.
            String city = acc(r).push.getOrDefault("city", "杭州");
            return obj("location", city, "address", obj("province", "浙江", "city", city, "country", "中国"));
        });
        on("/api/area/location_save", SESSION, r -> {
            acc(r).push.put("city", r.str("location", "杭州"));
            return null;
        });
        on("/api/area/address_save", SESSION, r -> {
            acc(r).push.put("city", r.str("city", "杭州"));
            acc(r).push.put("province", r.str("province", ""));
            return null;
        });
        on("/api/weather/get_by_location", SESSION, r -> {
            JsonObject w = st.seed.getAsJsonObject("weather");
            String city = r.str("location", "杭州");
            // A city with no seeded weather gets weather null.
            JsonObject now = w.has(city) ? w.getAsJsonObject(city).deepCopy() : null;
            if (now != null) {
                now.addProperty("icon", s(now, "pic_url"));
            }
            return obj("weather", now == null ? null : obj("now", now), "location", city);
        });
        on("/api/second_floor/query_info", SESSION, r -> {
            String city = r.str("location", "杭州");
            JsonObject w = st.seed.getAsJsonObject("weather").getAsJsonObject(city);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject a : st.list("focus")) {
                items.add(obj("article_id", s(a, "id"), "list_title", s(a, "doc_title"), "item_title", s(a, "doc_title"),
                        "list_pic", "{base}/media/a" + s(a, "id") + ".png", "type", 1));
            }
            List<JsonObject> components = new ArrayList<>();
            // The weather card appears only for a city with seeded weather. Its date and Chinese
            // weekday come from the server clock.
            if (w != null) {
                components.add(obj("type", "weather", "title", city + "天气", "title_show", true, "data", obj("location", city,
                        "temp", s(w, "temperature"), "text", s(w, "weather"), "icon", s(w, "pic_url"), "compare_text", s(w, "wind"),
                        "date_str", java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("M月d日")),
                        "week_str", java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.CHINA))));
            }
            components.add(obj("type", "article", "title", "热点", "title_show", true, "data", obj("list", items)));
            return obj("component_list", components, "logo_url", "{base}/media/floor.png", "second_info", "继续下拉进入二楼",
                    "tip_info", "松手进入二楼", "auto_second_switch", false,
                    "empty_state", obj("pic_url", "{base}/media/floor.png", "tip_text", "暂无内容"));
        });
        on("/api/web_link/info", SESSION, r -> obj("area", r.str("area", ""), "web_link_list", focus(st.list("notice"))));
        on("/api/white_list/url_check", SESSION, r -> {
            String url = r.str("url", "");
            boolean ok = url.startsWith("http://127.0.0.1") || url.startsWith("http://localhost");
            return obj("allow_jump", ok ? "1" : "0", "pass", ok ? "1" : "0");
        });
        on("/api/about/detail", SESSION, r -> obj("about", st.seed.get("about")));
        on("/api/about/copyright_notice", SESSION, r -> obj("content", "本应用内容版权归本地日报所有。", "url", "{base}/news/copyright.html"));
        on("/api/resource", SESSION, r -> obj("latest_version", st.seed.get("version"), "comment_pattern", "@[^\\s@]+",
                "background_url", "{base}/media/bg.png", "broke_news", obj("broke_news_icon", "{base}/media/broke.png", "link_url", "{base}/news/broke.html"),
                "constance", obj("duiba_url", "{base}/news/mall.html"), "css", List.of(), "js", List.of(), "article_detail_js", List.of(),
                "feature_list", arr("features")));
        on("/api/resource/polyphonic_words", SESSION, r -> obj("polyphonic_words", List.of()));
        on("/api/duiba/score_mall_login", SESSION, r -> obj("url", "{base}/news/mall.html?score=" + acc(r).score + "&redirect=" + r.str("redirect", "")));
        on("/api/hcontent/red_packet_rule", SESSION, r -> obj("red_packet_rule", "完成阅读任务即可领取红包，每个任务限领一次。"));
        on("/api/red_packet/my_packet_list", LOGIN, r -> {
            JsonArray list = arr("red_packets");
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                int done = Math.min(acc(r).reads.size(), (int) n(p, "target_num"));
                p.addProperty("finish_num", done);
                p.addProperty("packet_status", acc(r).packets.containsKey(s(p, "id")) ? 2 : done >= n(p, "target_num") ? 1 : 0);
            }
            return obj("banner_pic_url", "{base}/media/rp_banner.png", "packet_account", obj("ypt_packet_url", "{base}/news/packets.html"),
                    "red_packet_list", list);
        });
        on("/api/red_packet/receive_task", LOGIN, r -> {
            JsonObject p = State.find(st.seed.getAsJsonArray("red_packets"), "red_packet_scene_id", r.str("red_packet_scene_id", ""));
            if (p == null) {
                throw new ApiError(10016, "红包任务不存在");
            }
            acc(r).packets.putIfAbsent("task" + s(p, "id"), 0);
            return obj("task", obj("finish_num", Math.min(acc(r).reads.size(), n(p, "target_num")), "target_num", n(p, "target_num"),
                    "button_name", "去完成", "scheme", s(p, "scheme"), "packet_status", 0));
        });
        on("/api/red_packet/receive_packet", LOGIN, r -> {
            JsonObject p = State.find(st.seed.getAsJsonArray("red_packets"), "id", r.str("red_packet_id", ""));
            if (p == null || acc(r).reads.size() < n(p, "target_num") || acc(r).packets.containsKey(s(p, "id"))) {
                throw new ApiError(10017, "暂不能领取该红包");
            }
            acc(r).packets.put(s(p, "id"), 1);
            return obj("red_packet", obj("id", s(p, "id"), "name", s(p, "name"), "amount", "1.00"));
        });
        on("/api/red_packet/invite_red_packet", LOGIN, r -> {
            acc(r).packets.put("invite", 1);
            return obj("received", true);
        });
        on("/api/file/upload", SESSION, r -> {
            // Records the first uploaded file under a new id beginning with "f", and builds the
            // answer's url from that id.
            if (r.files.isEmpty()) {
                throw new ApiError(10018, "没有文件");
            }
            String id = "f" + st.newId();
            st.uploads.put(id, r.files.keySet().iterator().next());
            return obj("id", id, "url", "{base}/media/" + id + ".png");
        });
        on("/api/video/uploadToken", LOGIN, r -> {
            // A video upload takes three calls in order. uploadToken registers an id.
            // /api/video/upload (OPEN, needing no session) must then send that id as key along
            // with a file. Finally, complete accepts only a registered id.
            String id = st.newId();
            st.uploads.put(id, r.str("file_name", ""));
            return obj("uploadToken", obj("id", Long.parseLong(id), "cloudType", 1, "uploadUrl", "{base}/api/video/upload",
                    "key", id, "token", UUID.randomUUID().toString()));
        });
        on("/api/video/upload", OPEN, r -> {
            if (r.files.isEmpty() || !st.uploads.containsKey(r.str("key", ""))) {
                throw new ApiError(10018, "没有文件");
            }
            st.uploads.put(r.str("key", ""), r.files.keySet().iterator().next());
            return obj("url", "{base}/media/" + r.str("key", "") + ".mp4");
        });
        on("/api/video/complete", LOGIN, r -> {
            if (!st.uploads.containsKey(r.str("id", ""))) {
                throw new ApiError(10019, "上传记录不存在");
            }
            return obj("id", r.str("id", ""), "video_url", "{base}/media/" + r.str("id", "") + ".mp4");
        });
        on("/api/proposal_word/list", SESSION, r -> {
            JsonArray words = arr("hot_words");
            for (JsonElement e : words) {
                e.getAsJsonObject().addProperty("selected", acc(r).proposalWords.contains(s(e.getAsJsonObject(), "id")));
            }
            return obj("proposal_word_list", words);
        });
        on("/api/proposal_word/save", SESSION, r -> {
            // Replaces the whole selection, skipping empty entries of the comma list.
            acc(r).proposalWords.clear();
            for (String id : r.str("ids", "").split(",")) {
                if (!id.isEmpty()) {
                    acc(r).proposalWords.add(id.trim());
                }
            }
            return null;
        });
        on("/api/officer/list", SESSION, r -> obj("officer_list", arr("officers")));
        on("/api/officer/info", SESSION, r -> {
            // Looks the officer up by id, falling back to officer_id.
            JsonObject o = State.find(st.seed.getAsJsonArray("officers"), "id", r.str("id", r.str("officer_id", "")));
            if (o == null) {
                throw new ApiError(10020, "信息不存在");
            }
            return obj("officer", o, "article_list", views(st.list("focus"), acc(r)));
        });
        on("/api/robot/prompt", SESSION, r -> {
            List<JsonObject> tabs = new ArrayList<>();
            int i = 0;
            for (JsonElement e : st.seed.getAsJsonArray("prompts")) {
                // Each seeded prompt string becomes a tab, numbered from 1.
                tabs.add(obj("id", ++i, "recommend_content", e.getAsString(), "content_type", 1, "url", ""));
            }
            return obj("hint", "你可以问我今天的新闻", "elements", tabs, "has_more", false);
        });
        on("/api/robot/search", SESSION, r -> robot(r.str("keyword", ""), acc(r)));
        on("/api/robot/detail", SESSION, r -> obj("detail", robot(r.str("url", ""), acc(r))));
    }

    private JsonObject robot(String keyword, Account me) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : st.articles) {
            if (hits.size() < 5 && (keyword.equals(s(a, "url")) || matches(a, keyword, "doc_title", "summary"))) {
                hits.add(obj("id", n(a, "id"), "title", s(a, "doc_title"), "url", s(a, "url"), "pic_url", s(a, "article_pic")));
            }
        }
        return obj("type", 1, "chat_content", hits.isEmpty() ? "没有找到与“" + keyword + "”相关的内容" : "为你找到以下内容：",
                "article_list", hits, "subscribe_list", List.of(), "service_list", List.of());
    }

    // ---- user centre answers in the shapes the user centre and robot screens read ----

    private static final String[][] SCORE_TASKS = {{"阅读新闻", "1", "10"}, {"点赞", "1", "5"}, {"发表评论", "2", "10"},
            {"分享新闻", "2", "10"}, {"连续登录", "5", "5"}, {"邀请好友", "10", "100"}};

    /**
     * Returns midnight, in the server's default time zone, of the given time, so all awards from
     * one local day share a key.
     */
    private static long dayStart(long millis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Sums today's awards for one task name, or for all tasks when task is null.
     */
    private int scoreToday(Account a, String task) {
        long today = dayStart(System.currentTimeMillis());
        int sum = 0;
        for (JsonObject e : a.scoreLog) {
            if (dayStart(n(e, "created_at")) == today && (task == null || s(e, "task").equals(task))) {
                sum += (int) n(e, "obtained");
            }
        }
        return sum;
    }

    /**
     * Registered after account() and services(), so each path here replaces the answer registered
     * there, giving the shapes the user centre and robot screens read.
     */
    private void userCentre() {
        on("/api/push_notify/list", SESSION, r -> {
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject a : st.list("focus")) {
                // Each message embeds the reader's view of its focus article and sorts by publish
                // time.
                msgs.add(obj("id", n(a, "id"), "type", 1, "content", s(a, "doc_title"), "created_at", n(a, "published_at"),
                        "sort_number", n(a, "published_at"), "article_messages", List.of(view(a, acc(r)))));
            }
            return page("push_message_list", msgs, r);
        });
        on("/api/account_dynamic/dynamic_notice", LOGIN, r -> {
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject c : st.comments) {
                // State.find runs over a JsonArray holding the same comment objects to find each
                // comment's parent. A notice is a reply from someone else to one of the reader's
                // comments.
                JsonObject parent = State.find(jsonArray(st.comments), "id", s(c, "parent_id"));
                if (parent != null && s(parent, "account_id").equals(acc(r).id()) && !s(c, "account_id").equals(acc(r).id())) {
                    notices.add(obj("id", s(c, "id"), "reply_content", s(c, "nick_name") + "：" + s(c, "content"),
                            "content", s(parent, "content"), "created_at", n(c, "created_at"), "sort_number", n(c, "created_at")));
                }
            }
            JsonArray list = page("notice_list", notices, r).getAsJsonArray("notice_list");
            return obj("notice_list", list.size() == 0 ? List.of() : List.of(obj("timestamp", System.currentTimeMillis(), "notice_list", list)));
        });
        on("/api/account_score/have_score", LOGIN, r -> {
            // Totals per local day, keyed by midnight in milliseconds and kept ascending by the
            // TreeMap. Each row is an object whose single key is that day: awards of 1 and 2 today
            // give one row holding 3.
            Map<Long, Integer> days = new java.util.TreeMap<>();
            for (JsonObject e : acc(r).scoreLog) {
                days.merge(dayStart(n(e, "created_at")), (int) n(e, "obtained"), Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<Long, Integer> d : days.entrySet()) {
                list.add(obj(String.valueOf(d.getKey()), d.getValue()));
            }
            return obj("have_score_list", list);
        });
        on("/api/account_score/my_score_detail", LOGIN, r -> {
            List<JsonObject> tasks = new ArrayList<>();
            for (String[] t : SCORE_TASKS) {
                // One row per SCORE_TASKS entry. Its name joins the task with its points per
                // action, score is what the reader earned for that task today, and total_score is
                // the entry's third number.
                tasks.add(obj("name", t[0] + "+" + t[1], "score", scoreToday(acc(r), t[0]), "total_score", Integer.parseInt(t[2]),
                        "forward_code", 0, "schema", ""));
            }
            return obj("score_detail", obj("total_score", acc(r).score, "have_score", obj("name", "今日已获积分", "score", scoreToday(acc(r), null))),
                    "score_list", tasks);
        });
        on("/api/red_packet/receive_packet", LOGIN, r -> {
            JsonObject p = State.find(st.seed.getAsJsonArray("red_packets"), "id", r.str("red_packet_id", ""));
            // A packet can be claimed once, and only when reads reach target_num. A claimed packet
            // is stored with value 1, unlike task markers, which are stored as 0.
            if (p == null || acc(r).reads.size() < n(p, "target_num") || acc(r).packets.containsKey(s(p, "id"))) {
                throw new ApiError(10017, "暂不能领取该红包");
            }
            acc(r).packets.put(s(p, "id"), 1);
            return obj("red_packet", obj("id", s(p, "id"), "name", s(p, "name"), "amount", "1.00", "url", "{base}/news/redpacket.html?id=" + s(p, "id")));
        });
        on("/api/proposal_word/list", SESSION, r -> {
            JsonArray words = new JsonArray();
            for (JsonElement e : arr("hot_words")) {
                JsonObject w = e.getAsJsonObject();
                // Hot words (type 1) and every city in the areas (type 2) share one list and one
                // selection set, matched by id text.
                words.add(obj("id", n(w, "id"), "content", s(w, "content"), "type", 1, "selected", acc(r).proposalWords.contains(s(w, "id"))));
            }
            for (JsonElement e : arr("areas")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject city = c.getAsJsonObject();
                    words.add(obj("id", n(city, "id"), "content", s(city, "name"), "type", 2, "selected", acc(r).proposalWords.contains(s(city, "id"))));
                }
            }
            return obj("proposal_word_list", words);
        });
        on("/api/red_packet/my_packet_list", LOGIN, r -> {
            JsonArray list = arr("red_packets");
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                p.addProperty("finish_num", Math.min(acc(r).reads.size(), (int) n(p, "target_num")));
                int status = packetStatus(acc(r), p);
                p.addProperty("packet_status", status);
                // Button labels follow packetStatus: 20 take the task, 30 go do it, 50 claim the
                // reward, and any other status (60) view it.
                p.addProperty("button_name", status == 20 ? "领取任务" : status == 30 ? "去完成" : status == 50 ? "领取奖励" : "立即查看");
            }
            return obj("banner_pic_url", "{base}/media/rp_banner.png", "packet_account", obj("ypt_packet_url", "{base}/news/packets.html"),
                    "red_packet_list", list);
        });
        on("/api/red_packet/receive_task", LOGIN, r -> {
            JsonObject p = State.find(st.seed.getAsJsonArray("red_packets"), "red_packet_scene_id", r.str("red_packet_scene_id", ""));
            if (p == null) {
                throw new ApiError(10016, "红包任务不存在");
            }
            // Taking a task stores the marker "task" plus the id with value 0, keeping it if it is
            // already there. From then on the status is 30 until reads reach target_num, then 50.
            acc(r).packets.putIfAbsent("task" + s(p, "id"), 0);
            int status = packetStatus(acc(r), p);
            return obj("task", obj("finish_num", Math.min(acc(r).reads.size(), n(p, "target_num")), "target_num", n(p, "target_num"),
                    "button_name", status == 30 ? "去完成" : "领取奖励", "scheme", s(p, "scheme"), "packet_status", status));
        });
        on("/api/account/account_detail", SESSION, r -> {
            // Replaces the LOGIN-level version with a SESSION one. app_feature is taken from the
            // config_item handler. message_size counts focus articles published after
            // push_timestamp. The wallet counts only entries valued 1, so one claimed packet and
            // two taken tasks count as one.
            long since = r.num("push_timestamp", 0);
            return obj("account", accountJson(acc(r)), "app_feature", ((JsonObject) routes.get("/api/account/config_item").apply(r))
                    .get("app_feature"), "message_size", where(st.list("focus"), a -> n(a, "published_at") > since).size(),
                    "recommend_switch", Integer.parseInt(acc(r).recommendSwitch), "red_packet", obj(
                            "wallet", packetEntry("packets", "已领" + acc(r).packets.values().stream().filter(v -> v == 1).count() + "个红包"),
                            "read_fund", packetEntry("redpacket", "已读" + acc(r).reads.size() + "篇"), "question", packetEntry("question", "红包规则")));
        });
        on("/api/account/account_management", LOGIN, r -> obj("url", "{base}/news/account.html", "account_management",
                obj("phone_number", s(acc(r).info, "phone_number"), "wei_xin", bound(acc(r), "wei_xin"), "qq", bound(acc(r), "qq"), "wei_bo", bound(acc(r), "wei_bo"))));
        on("/api/account/broke_news_label", SESSION, r -> obj("label_list", List.of("社会", "民生", "交通", "其他")));
        on("/api/robot/search", SESSION, r -> robotAnswer(r.str("keyword", ""), acc(r)));
        on("/api/robot/detail", SESSION, r -> obj("detail", robotAnswer(r.str("url", ""), acc(r))));
    }

    /** A row of the user centre's red packet entries (my wallet, reading fund, questions): open, behind a login. */
    private static JsonObject packetEntry(String page, String scene) {
        return obj("status", 1, "need_login", true, "image_url", "{base}/media/" + page + ".png", "link_url", "{base}/news/" + page + ".html", "use_scene", scene);
    }

    /** 20 task not taken, 30 in progress, 50 reward ready, 60 reward received. */
    private static int packetStatus(Account a, JsonObject p) {
        // The checks run in this order, so a claimed packet shows 60 even if its task marker was
        // never stored.
        if (a.packets.containsKey(s(p, "id"))) {
            return 60;
        }
        if (!a.packets.containsKey("task" + s(p, "id"))) {
            return 20;
        }
        return a.reads.size() >= n(p, "target_num") ? 50 : 30;
    }

    private static JsonArray jsonArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private JsonObject robotAnswer(String keyword, Account me) {
        // Returns the first five articles, in State order, whose url equals the keyword or whose
        // title or summary contains it. An empty keyword matches the first five articles.
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : st.articles) {
            if (hits.size() < 5 && (keyword.equals(s(a, "url")) || matches(a, keyword, "doc_title", "summary"))) {
                hits.add(view(a, me));
            }
        }
        return obj("type", 1, "chat_content", hits.isEmpty() ? "没有找到与“" + keyword + "”相关的内容" : "为你找到以下内容：",
                "article_list", hits, "subscribe_list", List.of(), "service_list", List.of());
    }

    // ---- passport (sign-in service) ----

    private Account byToken(Req r) {
        // An unknown or absent token, or one whose account has been deleted, gives 100001.
        Account a = st.accounts.get(st.accessTokens.getOrDefault(r.str("access_token", ""), ""));
        if (a == null) {
            throw new ApiError(100001, "access_token无效");
        }
        return a;
    }

    private void passport() {
        on("/passport/send_captcha", OPEN, r -> {
            st.issueCode(r.str("phone", ""));
            return null;
        });
        on("/passport/graphics", OPEN, r -> obj("image", ""));
        // exist is true when the "type:union" identity is bound to any account.
        on("/passport/check_third", OPEN, r -> obj("exist", st.thirdParties.containsKey(third(r))));
        on("/passport/login_third", OPEN, r -> {
            // Issues a code tied to the "type:union" identity, which auth_login accepts once.
            String code = UUID.randomUUID().toString().replace("-", "");
            st.authCodes.put(code, third(r));
            return obj("code", code);
        });
        on("/passport/bind_third", OPEN, r -> {
            Account a = byToken(r), other = st.thirdParties.get(third(r));
            // An identity bound to another account gives 100008; binding it again to the same
            // account is allowed.
            if (other != null && other != a) {
                throw new ApiError(100008, "该第三方账号已绑定其他账号");
            }
            st.thirdParties.put(third(r), a);
            return null;
        });
        on("/passport/unbind_third", OPEN, r -> {
            Account a = byToken(r);
            // Removes every identity of the given type bound to the token's account.
            st.thirdParties.entrySet().removeIf(e -> e.getValue() == a && e.getKey().startsWith(r.str("type", "") + ":"));
            return null;
        });
        on("/passport/change_phone", OPEN, r -> {
            Account a = byToken(r);
            String phone = r.str("phone", "");
            // A phone already used by another account is refused before the code is checked. On
            // success, both phone_number and mobile hold the new number.
            for (Account x : st.accounts.values()) {
                if (x != a && phone.equals(s(x.info, "phone_number"))) {
                    throw new ApiError(100006, "该手机号已绑定其他账号");
                }
            }
            if (!st.checkCode(phone, r.str("code", null))) {
                throw new ApiError(WRONG_CODE, "验证码错误");
            }
            a.info.addProperty("phone_number", phone);
            a.info.addProperty("mobile", phone);
            return null;
        });
        on("/passport/account_detail", OPEN, r -> {
            Account a = byToken(r);
            List<JsonObject> thirds = new ArrayList<>();
            st.thirdParties.forEach((k, v) -> {
                if (v == a) {
                    // Splits each "type:union" key at its first colon into the numeric type and
                    // the union id.
                    thirds.add(obj("type", Integer.parseInt(k.substring(0, k.indexOf(':'))), "union_id", k.substring(k.indexOf(':') + 1),
                            "nick_name", s(a.info, "nick_name")));
                }
            });
            return obj("phone_number", s(a.info, "phone_number"), "third_parties", thirds);
        });
    }

    /** The key of a third-party identity: passport type and union id, e.g. "1:wx-union". */
    private static String third(Req r) {
        return r.str("type", "") + ":" + r.str("union_id", "");
    }

    /** Password login and reset through the passport (passwords live only here). */
    private void passwordLogin() {
        // Passwords live only in this map, captured by the handlers below, so login_custom fails
        // for every phone until find_password has set one.
        Map<String, String> passwords = new HashMap<>();
        on("/passport/login_custom", OPEN, r -> {
            String phone = r.str("phone", "");
            if (!r.str("password", "").equals(passwords.get(phone))) {
                throw new ApiError(100009, "账号或密码错误");
            }
            // A correct password is answered with a fresh verification code from State.issueCode
            // for that phone.
            return obj("code", st.issueCode(phone));
        });
        on("/passport/check_captcha", OPEN, r -> {
            if (!r.str("code", "").equals(st.codes.get(r.str("phone", "")))) {
                throw new ApiError(WRONG_CODE, "验证码错误");
            }
            return null;
        });
        on("/passport/find_password", OPEN, r -> {
            String phone = r.str("phone", "");
            // The code must pass State.checkCode; the new password then replaces any old one.
            if (!st.checkCode(phone, r.str("code", null))) {
                throw new ApiError(WRONG_CODE, "验证码错误");
            }
            passwords.put(phone, r.str("password", ""));
            return null;
        });
    }

    /** Video and discovery tab channels (list_channel type 1 and 2), the service page, my columns. */
    private void tabPages() {
        // Reads content()'s handler before replacing it, so any type other than 1 and 2 still gets
        // the reader's channel list.
        Function<Req, Object> navs = routes.get("/api/app_nav/list_channel");
        on("/api/app_nav/list_channel", SESSION, r -> "1".equals(r.str("type", "")) ? obj("nav", arr("video_channels"), "nav_version", 1)
                : "2".equals(r.str("type", "")) ? obj("nav", arr("discovery_channels"), "nav_version", 1) : navs.apply(r));
        on("/api/web_link/info", SESSION, r -> {
            JsonObject info = st.seed.getAsJsonObject("services").deepCopy();
            info.addProperty("area", r.str("area", ""));
            return info;
        });
        on("/api/subscription/first_page", SESSION, r -> {
            // type "1" (the default) shows red-boat columns and any other value shows normal ones.
            // recommend_list holds the columns of that kind the reader has not subscribed, and
            // article_list holds every article of the subscribed ones, unpaged.
            boolean boat = "1".equals(r.str("type", "1"));
            Predicate<JsonObject> kind = c -> c.get("red_boat_column").getAsBoolean() == boat;
            List<JsonObject> mine = columnViews(c -> kind.test(c) && acc(r).columns.contains(n(c, "id")), acc(r));
            List<Long> ids = new ArrayList<>();
            mine.forEach(c -> ids.add(n(c, "id")));
            JsonObject subscription = obj("has_subscribe", !mine.isEmpty(), "has_more", false,
                    "recommend_list", columnViews(c -> kind.test(c) && !ids.contains(n(c, "id")), acc(r)),
                    "article_list", views(where(st.articles, a -> ids.contains(n(a, "column_id"))), acc(r)));
            return subscription;
        });
        on("/api/columns/qhh_ranks", SESSION, r -> {
            JsonObject rank = ranks(r);
            for (JsonElement category : rank.getAsJsonArray("rank_categorys")) {
                // pages of 10 hits, in rank order; start is the sort_number of the last hit shown
                JsonArray found = new JsonArray();
                // after turns true only once the column whose sort_number equals start has been
                // passed, because the test runs before the update. So start 10 yields ranks 11
                // onwards.
                boolean after = r.num("start", 0) == 0;
                for (JsonElement c : category.getAsJsonObject().getAsJsonArray("rank_columns")) {
                    if (after && s(c.getAsJsonObject(), "name").contains(r.str("keyword", ""))) {
                        found.add(c);
                    }
                    after |= n(c.getAsJsonObject(), "sort_number") == r.num("start", 0);
                }
                // has_more is set before the list is trimmed to 10, so 11 or more hits mean there
                // is more.
                category.getAsJsonObject().addProperty("has_more", found.size() > 10);
                while (found.size() > 10) {
                    found.remove(10);
                }
                category.getAsJsonObject().add("rank_columns", found);
                JsonArray dates = new JsonArray();
                dates.add(obj("begin_date", "2026.12.01", "end_date", "2026.12.31"));
                category.getAsJsonObject().add("rank_dates", dates);
            }
            return rank;
        });
        // Wraps each list handler to add a channel object carrying the request's channel_id (0
        // when absent) and an empty name.
        for (String list : List.of("/api/article/video_list", "/api/article/live_list_with_forecast", "/api/article/audio_list")) {
            Function<Req, Object> items = routes.get(list);
            on(list, SESSION, r -> {
                JsonObject p = (JsonObject) items.apply(r);
                p.add("channel", obj("id", r.num("channel_id", 0), "name", ""));
                return p;
            });
        }
        Function<Req, Object> notices = routes.get("/api/discover_notice/list");
        on("/api/discover_notice/list", SESSION, r -> {
            JsonObject p = (JsonObject) notices.apply(r);
            for (JsonElement e : p.getAsJsonArray("notice_list")) {
                e.getAsJsonObject().addProperty("content", s(e.getAsJsonObject(), "title"));
            }
            return p;
        });
        on("/api/article/proposal_article_list", SESSION, r -> {
            // Map.remove(key, value) drops list_count only when it is "0", so such a request falls
            // back to size, page_size or 20 instead of returning an empty page.
            r.params.remove("list_count", "0");
            JsonObject p = articlePage("article_list", st.list("column"), r);
            p.add("top_article_list", new JsonArray());
            return p;
        });
        on("/api/column/my_column_list", SESSION, r -> page("elements", columnViews(c -> !c.get("red_boat_column").getAsBoolean()
                && acc(r).columns.contains(n(c, "id")), acc(r)), r));
        on("/api/column/my_redboat_column_list", SESSION, r -> page("elements", columnViews(c -> c.get("red_boat_column").getAsBoolean()
                && acc(r).columns.contains(n(c, "id")), acc(r)), r));
    }

    /** The header resource's grey modes (seed "header_style"): the whole app, or only the main screen. */
    private void greyModes() {
        // Copies every header_style entry from the seed into the version answer, overwriting
        // fields of the same name; the seed must carry header_style.
        Function<Req, Object> version = routes.get("/api/web_link/version");
        on("/api/web_link/version", SESSION, r -> {
            JsonObject p = (JsonObject) version.apply(r);
            st.seed.getAsJsonObject("header_style").entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            return p;
        });
    }

    /** A topic's (doc_type 5) groups of articles and whether the reader traces it, in the article detail. */
    private void topicGroups() {
        for (String path : List.of("/api/article/detail", "/api/article/common_detail", "/api/red_boat/article_detail")) {
            Function<Req, Object> detail = routes.get(path);
            on(path, SESSION, r -> {
                JsonObject d = (JsonObject) detail.apply(r);
                JsonObject a = d.getAsJsonObject("article");
                if (n(a, "doc_type") == 5) {
                    // Builds two groups of two from the first four channel-list articles, so that
                    // list must hold at least four. traced follows subject_subscribe by url.
                    List<JsonObject> items = views(st.list("channel").subList(0, 4), acc(r));
                    JsonArray groups = new JsonArray();
                    for (int g = 0; g < 2; g++) {
                        groups.add(obj("group_id", n(a, "id") + "_" + g, "group_name", "第" + (g + 1) + "组", "group_has_more", false,
                                "group_articles", items.subList(g * 2, g * 2 + 2)));
                    }
                    a.add("subject_groups", groups);
                    a.addProperty("traced", acc(r) != null && acc(r).subjects.contains(s(a, "url")));
                }
                return d;
            });
        }
    }

    /** A banner item of a video carries its video link; the vertical feed's pages. */
    private void videoLinks() {
        Function<Req, Object> channelList = routes.get("/api/article/channel_list");
        on("/api/article/channel_list", SESSION, r -> {
            JsonObject p = (JsonObject) channelList.apply(r);
            // focus_list exists only on first pages. A focus item whose article has a video_url
            // gets that link.
            for (JsonElement e : p.has("focus_list") ? p.getAsJsonArray("focus_list") : new JsonArray()) {
                for (JsonObject a : where(st.articles, x -> n(x, "id") == n(e.getAsJsonObject(), "id") && x.has("video_url"))) {
                    e.getAsJsonObject().addProperty("video_url", s(a, "video_url"));
                }
            }
            return p;
        });
        // list_count of the vertical feed's first page is the opening item's place in the list, not a page size
        Function<Req, Object> slides = routes.get("/api/article/video_slide_list");
        on("/api/article/video_slide_list", SESSION, r -> {
            // With list_count removed, page() takes its size from size, page_size or 20.
            r.params.remove("list_count");
            return slides.apply(r);
        });
    }

    /** The search's dates as the app sends them ("yyyy-MM-dd HH:mm:ss"), or milliseconds. */
    private static long searchDate(Req r, String key, long def) {
        try {
            // Parses in the server's default time zone. Text that does not parse, an absent value
            // included, falls back to a millisecond number or def.
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.str(key, "")).getTime();
        } catch (java.text.ParseException e) {
            return r.num(key, def);
        }
    }

    /** Whether the reader has picked recommend words (the recommend channel shows the word picker until then); the words also carry the name the home picker reads. */
    private void recommendWords() {
        on("/api/proposal_word/is_set", SESSION, r -> obj("is_setted", !acc(r).proposalWords.isEmpty()));
        Function<Req, Object> words = routes.get("/api/proposal_word/list");
        on("/api/proposal_word/list", SESSION, r -> {
            // Wraps the userCentre list registered earlier, copying each word's content into name.
            JsonObject p = (JsonObject) words.apply(r);
            for (JsonElement e : p.getAsJsonArray("proposal_word_list")) {
                e.getAsJsonObject().addProperty("name", s(e.getAsJsonObject(), "content"));
            }
            return p;
        });
    }

    /**
     * A channel's first page carries its seeded adv_places (feed/focus ad places), or
     * the seed's channel_adv_places (every channel's) when set.
     */
    private void adPlaces() {
        // Wraps the videoLinks wrapper of channel_list, so one request runs content(), then
        // videoLinks, then this.
        Function<Req, Object> list = routes.get("/api/article/channel_list");
        on("/api/article/channel_list", SESSION, r -> {
            JsonObject p = (JsonObject) list.apply(r);
            JsonObject channel = State.find(st.seed.getAsJsonArray("channels"), "id", String.valueOf(r.num("channel_id", 1)));
            // A seeded channel_adv_places replaces every channel's own adv_places. Ad places are
            // added to first pages (start 0) only.
            JsonElement places = st.seed.has("channel_adv_places") ? st.seed.get("channel_adv_places") : channel == null ? null : channel.get("adv_places");
            if (r.num("start", 0) == 0 && places != null) {
                p.add("adv_places", places);
            }
            return p;
        });
    }

    /**
     * The ad SDK's fetch address (OAServiceImpl, pointed here by the debug host): the seeded creatives
     * of the bid request's ad slot (adv_place_id), their tracking addresses under /fetch_creative;
     * every call is recorded.
     */
    String fetchCreative(Req r) {
        // Every call, tracker hits included, is recorded in State.adCalls with its path and
        // parameters, under the State lock.
        JsonObject call = obj("path", r.path);
        r.params.forEach(call::addProperty);
        JsonArray found = new JsonArray();
        synchronized (st) {
            st.adCalls.add(call);
            // Paths other than /fetch_creative, such as the imp and click trackers built below,
            // just get return_code 200.
            if (!r.path.equals("/fetch_creative")) {
                return obj("return_code", 200).toString();
            }
            // The slot comes from the bidrequest parameter's ext.adslot_id. Without bidrequest or
            // ext nothing matches, and the answer carries return_code 204.
            JsonObject ext = com.google.gson.JsonParser.parseString(r.str("bidrequest", "{}")).getAsJsonObject().getAsJsonObject("ext");
            for (JsonElement e : st.seed.getAsJsonArray("creatives")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                if (ext != null && s(c, "adv_place_id").equals(s(ext, "adslot_id"))) {
                    String id = s(c, "creative_id");
                    // user_define_content is sent as its JSON text. A matching creative must carry
                    // it, since remove() returns null otherwise.
                    c.addProperty("user_define_content", c.remove("user_define_content").toString());
                    c.addProperty("imp_url", "{base}/fetch_creative/imp?creative_id=" + id);
                    c.addProperty("click_url", "{base}/fetch_creative/click?creative_id=" + id);
                    c.addProperty("thirdparty_ck_monitor_urls", "");
                    c.addProperty("thirdparty_pv_monitor_urls", "");
                    found.add(c);
                }
            }
        }
        return obj("return_code", found.size() == 0 ? 204 : 200, "launch_content", "", "direct_creatives_info", found).toString();
    }
}
