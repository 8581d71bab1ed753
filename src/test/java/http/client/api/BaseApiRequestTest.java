/*
 * Runs BaseApiRequest against a real local HTTP server. In each test the canned JSON answer is set
 * first, then a request is run, then the test waits for the one callback, which the recorder has
 * turned into a string. The server's handler records the method, URI and body it received, so
 * tests can check what went over the wire. setUp starts the server and points HttpManager at it
 * before any request runs; tearDown stops it.
 */
package http.client.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.core.network.api.ApiType;
import com.sun.net.httpserver.HttpServer;

import http.client.core.HttpConfig;
import http.client.core.HttpManager;
import lib.core.api.callback.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseApiRequestTest {
    /**
     * Target of the decoded "data" object; an empty object leaves title null and count 0, as in
     * "success null 0".
     */
    static class Item {
        String title;
        int count;
    }

    private HttpServer server;
    /**
     * These fields are written on the server's handler thread and read on the test thread, hence
     * volatile.
     */
    private volatile String answer;
    private volatile String seenMethod;
    private volatile String seenUri;
    private volatile String seenBody;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, read back below to build the base URL; backlog 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seenMethod = exchange.getRequestMethod();
            seenUri = exchange.getRequestURI().toString();
            // The "\A" delimiter makes next() return the whole body; with no body, hasNext() is
            // false and seenBody becomes "".
            Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            seenBody = body.hasNext() ? body.next() : "";
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        HttpManager.init(RuntimeEnvironment.getApplication(),
                HttpConfig.create().setUrlResolver(api -> base + api));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Params are put in this order, so exe(40) yields "start=40&size=20" in the query or form
     * body.
     */
    private BaseApiRequest request(ApiType type, String api) {
        return new BaseApiRequest(recorder(), type) {
            @Override
            public void onSetupParams(Object... args) {
                put("start", args[0]);
                put("size", 20);
            }

            @Override
            public String getApi() {
                return api;
            }
        };
    }

    /**
     * Each callback adds one line to results, so a test can tell success, error and cancel apart
     * and see a second, unexpected callback.
     */
    private ResultCallback<Item> recorder() {
        return new ResultCallback<Item>() {
            @Override
            public void onSuccess(Item data) {
                results.add("success " + data.title + " " + data.count);
            }

            @Override
            public void onError(String msg, int code) {
                results.add("error " + code + " " + msg);
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
    }

    /**
     * Polls for up to 500 × 10 ms = 5 s, idling the main looper each time so callbacks posted
     * there can run. It then requires exactly one result.
     */
    private String awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void getSendsQueryAndDecodesData() throws Exception {
        answer = "{\"code\":0,\"message\":\"\",\"data\":{\"title\":\"Tide\",\"count\":3}}";
        request(ApiType.GET, "/api/article/list").exe(40);

        assertEquals("success Tide 3", awaitResult());
        assertEquals("GET", seenMethod);
        assertEquals("/api/article/list?start=40&size=20", seenUri);
    }

    @Test
    public void formPostWithErrorCodeReportsMessage() throws Exception {
        answer = "{\"code\":50300,\"message\":\"closed\",\"data\":null}";
        request(ApiType.POST_FORM, "/api/comment/create").exe("x y");

        assertEquals("error 50300 closed", awaitResult());
        assertEquals("POST", seenMethod);
        // The space in "x y" is sent percent-encoded as %20 in the form body.
        assertEquals("start=x%20y&size=20", seenBody);
    }

    @Test
    public void anUploadRunAgainSendsItsFileOnce() throws Exception {
        answer = "{\"code\":0,\"data\":{}}";
        File file = File.createTempFile("voice", ".amr");
        BaseApiRequest upload = new BaseApiRequest(recorder(), ApiType.POST_UPLOAD) {
            @Override
            public void onSetupParams(Object... args) {
                putFile("file", (String) args[0]); // as FileUploadTask does
            }

            @Override
            public String getApi() {
                return "/api/file/upload";
            }
        };
        upload.exe(file.getPath());
        awaitResult();
        // Clearing results lets awaitResult check the retry's single callback on its own.
        results.clear();
        upload.retryExe(); // what a login retry does

        assertEquals("success null 0", awaitResult());
        assertEquals(1, seenBody.split("filename=").length - 1); // it sent the file twice
    }

    @Test
    public void unparsableBodyIsAnError() throws Exception {
        answer = "<html>busy</html>";
        request(ApiType.GET, "/api/article/list").exe(0);

        // A body that is not JSON reports code 200103 with a null message.
        assertEquals("error 200103 null", awaitResult());
    }

    @Test
    public void cancelByTagReportsCancel() throws Exception {
        answer = "{\"code\":0,\"data\":{}}";
        BaseApiRequest request = request(ApiType.GET, "/api/article/list");
        request.setTag("page");
        request.exe(0);
        // Cancel is called right after exe, and the only callback expected is "cancel".
        HttpManager.cancel("page");

        assertEquals("cancel", awaitResult());
    }
}
