/*
 * Runs a fresh StubServer for each test and drives its JSON API over real HTTP, checking sessions,
 * phone login, cursor paging, keyword and column search, and the daily login reward. setUp starts
 * the server and tearDown stops it. post sends a form body with an optional session header and
 * returns the parsed JSON envelope, whose code field the tests read for success (0) or the API's
 * error codes. init and signIn build guest and logged-in sessions on top of post. Some tests also
 * reach into server.state() to read issued codes or force a session to expire.
 */
package stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Each test builds its own server instance, and post reads its port through port() instead
        // of assuming a fixed number.
        server = new StubServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setDoOutput(true) makes HttpURLConnection send a POST with the form as its body; a null
     * session sends no session header, which is how init obtains a guest session.
     */
    private JsonObject post(String path, String session, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (session != null) {
            c.setRequestProperty(StubServer.SESSION_HEADER, session);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Every call must get HTTP 200, so API-level failures show up only in the envelope's code
        // field.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String init() throws IOException {
        // Returns the guest session id, found at data.session.id of the init response.
        return post("/api/account/init", null, "").getAsJsonObject("data").getAsJsonObject("session").get("id").getAsString();
    }

    @Test
    public void sessionInitGivesFreshIdsAndExpiredSessionsGetTheReinitCode() throws IOException {
        String first = init();
        assertNotEquals(first, init());
        assertEquals(0, post("/api/app_nav/list", first, "").get("code").getAsInt());
        assertEquals(50101, post("/api/app_nav/list", "unknown", "").get("code").getAsInt());
        // Writes straight into the server's shared session map; an expiresAt of 0 counts as
        // expired, so the same id now gets 50101 like an unknown one.
        server.state().sessions.get(first).expiresAt = 0;
        assertEquals(50101, post("/api/app_nav/list", first, "").get("code").getAsInt());
    }

    @Test
    public void loginNeedsTheIssuedCode() throws IOException {
        String guest = init();
        // A guest session can list content, but the favorite call is refused with code 50500 until
        // the session is logged in.
        assertEquals(50500, post("/api/favorite/collect", guest, "id=1001&action=true").get("code").getAsInt());
        post("/api/account/send_validate_code", guest, "phone_number=13800000000");
        // The test reads the code the server stored for this phone number rather than receiving it
        // any other way.
        String code = server.state().codes.get("13800000000");
        // Picks a code that cannot equal the issued one: if the issued code is 000000 it sends
        // 111111, otherwise 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(100005, post("/api/account/auth_login", guest, "auth_type=phone&auth_uid=13800000000&code=" + wrong).get("code").getAsInt());
        JsonObject ok = post("/api/account/auth_login", guest, "auth_type=phone&auth_uid=13800000000&code=" + code);
        assertEquals(0, ok.get("code").getAsInt());
        // Login returns the session id to use from then on; that id, not the guest one, is what
        // the favorite call then succeeds with.
        String session = ok.getAsJsonObject("data").getAsJsonObject("session").get("id").getAsString();
        assertEquals(0, post("/api/favorite/collect", session, "id=1001&action=true").get("code").getAsInt());
    }

    @Test
    public void listsPageByTheLastSortNumber() throws IOException {
        String s = init();
        JsonObject first = post("/api/article/video_list", s, "list_count=10").getAsJsonObject("data");
        JsonArray items = first.getAsJsonArray("article_list");
        assertEquals(10, items.size());
        assertTrue(first.get("has_more").getAsBoolean());
        // The 10th item's sort_number becomes the cursor sent as start for the next page.
        long last = items.get(9).getAsJsonObject().get("sort_number").getAsLong();
        JsonObject second = post("/api/article/video_list", s, "list_count=10&start=" + last).getAsJsonObject("data");
        // 10 items and then 6, with has_more false on the short page, means the list holds 16
        // entries; the second page starts below the cursor, so pages run in descending sort order.
        assertEquals(6, second.getAsJsonArray("article_list").size());
        assertFalse(second.get("has_more").getAsBoolean());
        assertTrue(second.getAsJsonArray("article_list").get(0).getAsJsonObject().get("sort_number").getAsLong() < last);
    }

    @Test
    public void searchReturnsOnlyMatchingArticles() throws IOException {
        // The keyword is percent-encoded as UTF-8 so the Chinese text survives the form body.
        JsonArray hits = post("/api/article/search", init(), "keyword=" + java.net.URLEncoder.encode("交通", "UTF-8") + "&size=50")
                .getAsJsonObject("data").getAsJsonArray("article_list");
        assertTrue(hits.size() > 0);
        for (JsonElement e : hits) {
            // A hit may match in its title or in its content; either one passes.
            assertTrue(e.getAsJsonObject().get("doc_title").getAsString().contains("交通")
                    || e.getAsJsonObject().get("content").getAsString().contains("交通"));
        }
    }

    private String signIn(String phone) throws IOException {
        String guest = init();
        post("/api/account/send_validate_code", guest, "phone_number=" + phone);
        // Requests a code for the phone, then logs in with the code the server stored and returns
        // the new session id; the streak test calls it twice with one phone to reach the same
        // account.
        return post("/api/account/auth_login", guest, "auth_type=phone&auth_uid=" + phone + "&code=" + server.state().codes.get(phone))
                .getAsJsonObject("data").getAsJsonObject("session").get("id").getAsString();
    }

    @Test
    public void theLoginStreakPaysOnceADay() throws IOException {
        String session = signIn("13800000003");
        // The first streak claim returns a score_notify object; a second claim from a new session
        // for the same phone gets JSON null, and the account's score must then be 5.
        assertTrue(post("/api/account/continuous_login", session, "").getAsJsonObject("data").get("score_notify").isJsonObject());
        assertTrue(post("/api/account/continuous_login", signIn("13800000003"), "").getAsJsonObject("data").get("score_notify").isJsonNull());
        assertEquals(5, server.state().accountByPhone("13800000003").score);
    }

    @Test
    public void columnSearchesListTheirKindPagedByFrom() throws IOException {
        String s = init(), kw = "keyword=" + java.net.URLEncoder.encode("观察", "UTF-8");
        // search_type=8 returns the first 10 matching columns with has_more set; the follow-up,
        // search_type=0 with channel_id=8 and from=10, must return the remaining 6 and end
        // has_more.
        JsonObject boats = post("/api/article/search", s, kw + "&search_type=8&size=10").getAsJsonObject("data");
        JsonObject more = post("/api/article/search", s, kw + "&search_type=0&channel_id=8&from=10").getAsJsonObject("data");
        assertEquals(10, boats.getAsJsonArray("columns").size());
        assertTrue(boats.get("has_more").getAsBoolean());
        assertEquals(6, more.getAsJsonArray("columns").size());
        assertFalse(more.get("has_more").getAsBoolean());
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement c : boats.getAsJsonArray("columns").deepCopy()) {
            ids.add(c.getAsJsonObject().get("id").getAsString());
        }
        for (JsonElement c : more.getAsJsonArray("columns")) {
            // Set.add returns false on a repeat, so this fails if the second page repeats any
            // column from the first; each of its columns must also be flagged red_boat_column.
            assertTrue(ids.add(c.getAsJsonObject().get("id").getAsString()));
            assertTrue(c.getAsJsonObject().get("red_boat_column").getAsBoolean());
        }
        // search_type=11 is sent without a keyword, and every article it returns must have redboat
        // in its title.
        for (JsonElement a : post("/api/article/search", s, "search_type=11").getAsJsonObject("data").getAsJsonArray("article_list")) {
            assertTrue(a.getAsJsonObject().get("doc_title").getAsString().contains("redboat"));
        }
    }
}
