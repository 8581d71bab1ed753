/*
 * Sends a request built from RequestParams and turns the response body into T with Gson, using
 * either a Class or a Type given to one of the two getInstance factories. Parsing first writes
 * headers and body to a log file when net debugging is on, then records the call through LogUtil.
 * It then unpacks gzip bodies found by their leading bytes, parses them and runs an optional
 * Intercept hook before returning success. Delivery goes to the listener when one was given,
 * otherwise to EventBus.a().c. The constructor builds paramsString, a query-style text of the
 * parameters used only in logs.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.ad;
import com.miredor.DevelopperActivity;
import com.miredor.api.ErrorHandler;
import com.miredor.api.RequestParams;
import com.miredor.log.LogUtil;
import com.miredor.log.file.LogFileWriter;
import com.miredor.util.ByteBuffer;
import com.miredor.util.Logger;
import com.miredor.model.APIResultEvent;
import com.miredor.model.NetWorkLogInfo;

import de.greenrobot.event.EventBus;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import rx.b_2;

public class GsonRequest<T> extends Request<T> {
    private final Gson gson;
    /**
     * Exactly one of clazz and type is set, depending on the constructor; parsing uses clazz when
     * it is non-null and type otherwise.
     */
    private Class<T> clazz;
    private Type type;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;
    private final Map<String, String> params;
    private Intercept<T> intercept;
    /**
     * Built once in the constructor and read only by the log calls and convertResp.
     */
    private String paramsString;

    private GsonRequest(int method, String url, Class<T> clazz, Map<String, String> arg, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        GsonBuilder builder = new GsonBuilder();
        // Timestamp values are paired with TimestampDeserializer, which reads them as seconds.
        builder.a(Timestamp.class, new TimestampDeserializer());
        gson = builder.create();
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
        params = arg;
        // Volley will not cache this response, although parseNetworkResponse still computes cache
        // headers.
        setShouldCache(false);
        StringBuffer sb = new StringBuffer("");
        // params must be non-null. Each non-null value adds "key=value&", and null values are
        // skipped.
        if (!params.isEmpty()) {
            for (String keys : params.keySet()) {
                if(params.get(keys) != null) {
                    sb.append(keys + "=" + params.get(keys) + "&");
                }
            }
        }
        if (ErrorHandler.urlConfig != null && ErrorHandler.urlConfig.getUrl() != null) {
            String key = url.replace(ErrorHandler.baseUrl, "");
            if (ErrorHandler.urlConfig.getUrl().containsKey(key)) {
                // Extra text from urlConfig is looked up by the URL with ErrorHandler.baseUrl
                // stripped off. With base B, url B+"x", params {a=1} and a mapping from x to y=2,
                // paramsString is "a=1&y=2"; with empty params it is "?y=2".
                sb.append(params.isEmpty() ? "?" : "").append(ErrorHandler.urlConfig.getUrl().get(key));
            }
        }
        paramsString = sb.toString();
    }

    /**
     * Same as the Class constructor except that it stores type and leaves clazz null.
     */
    private GsonRequest(int method, String url, Type type, Map<String, String> arg, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        GsonBuilder builder = new GsonBuilder();
        builder.a(Timestamp.class, new TimestampDeserializer());
        gson = builder.create();
        this.type = type;
        this.headers = headers;
        this.listener = listener;
        params = arg;
        setShouldCache(false);
        StringBuffer sb = new StringBuffer("");
        if (!params.isEmpty()) {
            for (String keys : params.keySet()) {
                if(params.get(keys) != null) {
                    sb.append(keys + "=" + params.get(keys) + "&");
                }
            }
        }
        if (ErrorHandler.urlConfig != null && ErrorHandler.urlConfig.getUrl() != null) {
            String key = url.replace(ErrorHandler.baseUrl, "");
            if (ErrorHandler.urlConfig.getUrl().containsKey(key)) {
                sb.append(params.isEmpty() ? "?" : "").append(ErrorHandler.urlConfig.getUrl().get(key));
            }
        }
        paramsString = sb.toString().toString();
    }

    /**
     * 基于泛型的方法
     */
    public static <T> GsonRequest<T> getInstance(int method, Class<T> c, RequestParams params
            , Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        String url = params.getPostUrl();
        // GET uses the params' GET URL; every other method keeps the POST URL.
        url = (method == Method.GET) ? params.getGetUrl() : url;
        GsonRequest<T> gson = new GsonRequest<T>(method, url, c,
                params.getParams(),
                params.getHeaders(),
                responseListener, errorListener);
        return gson;

    }

    /**
     * 不基于泛型的方法
     */
    public static <T> GsonRequest<T> getInstance (int method, java.lang.reflect.Type type, RequestParams params
            , Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        String url = params.getPostUrl();
        url = (method == Method.GET) ? params.getGetUrl() : url;
        GsonRequest<T> gson = new GsonRequest<T>(method, url, type,
                params.getParams(),
                params.getHeaders(),
                responseListener, errorListener);
        return gson;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Empty headers fall back to Volley's defaults.
        return !headers.isEmpty() ? headers : super.getHeaders();
    }

    @Override
    protected Map<String, String> getParams() {
        return !params.isEmpty() ? params : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        // With a listener the response goes only to it. Otherwise an APIResultEvent first gets the
        // request tag, when there is one, and then goes to EventBus.a().c.
        if (listener != null) {
            listener.onResponse(response);
        } else {
            if (response instanceof APIResultEvent && getTag() != null) {
                ((APIResultEvent) response).setEventTag(getTag());
            }
            EventBus.a().c(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // super.deliverError runs first, so the error listener is called even if logging fails,
        // and the catch keeps logging exceptions from escaping.
        super.deliverError(error);
        try {
            // Without a network response the status is logged as 0.
            int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : 0;
            if (Logger.enabled) {
                LogUtil.logRequest(getUrl(), paramsString, NetWorkLogInfo.REQUEST_TYPE.API, getMethod(), statusCode, 0, error.getMessage(), error.getNetworkTimeMs());
            }
        } catch (Exception e) {
            VolleyLog.e(e, "Unhandled exception %s", e.toString());
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // writeLog runs before anything else and returns at once unless net debugging is enabled.
        writeLog(response);
        try {
            // Logging failures are caught here so they never stop the parse.
            try {
                int rspSize = response.data != null ? response.data.length : 0;
                LogUtil.logRequest(getUrl(), paramsString, NetWorkLogInfo.REQUEST_TYPE.API, getMethod(), response.statusCode, rspSize, null, response.networkTimeMs);
            } catch (Exception e) {
                VolleyLog.e(e, "Unhandled exception %s", e.toString());
            }

            // The body is decoded the same way whether or not it is gzipped; see getRealString.
            String jsonString = getRealString(response.data);
            Logger.debug("ApiNetRequest: " + this.toString());
            Logger.debug("ApiNetworkResponse: " + jsonString);
            T t;
            if(clazz != null) {
                t = gson.fromJson(jsonString, clazz);
            } else {
                t = gson.fromJson(jsonString, type);
            }
            // The hook sees each successfully parsed object before it is wrapped for delivery.
            if (intercept != null) intercept.afterParse(t);
            return Response.success(t, HttpHeaderParser.parseCacheHeaders(response));
        } catch (ad e) {
            return Response.error(new ParseError(e));
        }
    }

    private void writeLog(NetworkResponse response) {
        if (!DevelopperActivity.isNetDebugEnabled()) {
            return;
        }

        ByteBuffer bb = new ByteBuffer(4096);
        b_2<NetworkResponse> netRes = b_2.a(response);
        // The lambdas passed along this chain skip a null response, build the URL, parameter,
        // status and header text with convertResp, and write it into bb.
        netRes.a(r -> r != null).b(r -> convertResp(r)).a(r -> bb.write(r.toString().getBytes()));
        // The body is unpacked for the log only when the Content-Encoding header says gzip;
        // otherwise the raw bytes are written.
        boolean gzip = "gzip".equals(response.headers.get("Content-Encoding"));
        bb.write((gzip ? "GZIP_DATA:\n" : "DATA:\n").toString().getBytes());
        bb.write(gzip ? unGzipData(response.data) : response.data);
        bb.write("\n\n".getBytes());
        LogFileWriter.write(bb.buffer(), 0, bb.size());
    }

    private static byte[] unGzipData(byte[] data) {
        try {
            GZIPInputStream zippedInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
            try {
                return readAll(zippedInputStream);
            } finally {
                if (Collections.singletonList(zippedInputStream).get(0) != null) {
                    zippedInputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the data cannot be read as gzip.
            return null;
        }
    }

    public static byte[] readAll(InputStream is) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
        int len = 0;
        byte[] readBuffer = new byte[512];
        ByteBuffer bb = new ByteBuffer(4096);
        // Reading stops at end of stream or once at least 4096 bytes are held, so longer bodies
        // are cut short. A 10000-byte stream whose reads each fill the 512-byte buffer stops after
        // 8 reads at 4096 bytes, and shorter reads can push the total up to 4096 + 511.
        while (len >= 0 && bb.size() < 4096) {
            len = bufferedInputStream.read(readBuffer);
            if (len > 0) {
                bb.write(readBuffer, 0, len);
            }
        }
        // The stream passed in is closed here, so callers must not use it afterwards.
        is.close();
        return bb.toByteArray();
    }

    final StringBuilder convertResp(NetworkResponse response) {
        // The labels are Chinese for request URL, parameters and status code.
        StringBuilder sb = new StringBuilder("\n\n");
        sb.append("请求URL：").append(getUrl()).append('\n');
        sb.append("参数：").append(paramsString).append('\n');
        sb.append("状态码：").append(response.statusCode).append('\n');
        sb.append("Headers:\n");
        b_2.a(response.headers.entrySet()).a(kv -> {
            sb.append(kv.getKey()).append(": ").append(kv.getValue()).append("\n");
        });
        return sb;
    }


    private static int getShort(byte[] bytes) {
        // Joins the first two bytes into a big-endian 16-bit value. Bytes 0x1f and 0x8b give
        // 0x1f00 | 0x8b = 0x1f8b, and the mask keeps the second byte unsigned.
        return (bytes[0] << 8) | (bytes[1] & 0xff);
    }

    public static String getRealString(byte[] data){
        byte[] xdata = new byte[2];
        // data must not be null, since this check runs outside the try. Shorter data leaves xdata
        // as zeros, so head is 0 and the body is read as plain text.
        if (data.length >= 2) {
            xdata[0] = data[0];
            xdata[1] = data[1];
        }
        int head = getShort(xdata);
        // 0x1f8b is the gzip magic number, so gzip is detected from the content, not from headers.
        boolean t = head == 0x1f8b;
        InputStream in;
        StringBuilder sb = new StringBuilder();
        try {
            in = new ByteArrayInputStream(data);
            if(t) in = new GZIPInputStream(in);
            // InputStreamReader decodes with the platform default charset here.
            BufferedReader r = new BufferedReader(new InputStreamReader(in),1024);
            // readLine drops line terminators, so the lines of a multi-line body are joined with
            // nothing between them.
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                sb.append(line);
            }
            in.close();
        } catch (Exception e) {
            Logger.error("",e);
        }
        return sb.toString();
    }

    public void setIntercept(Intercept<T> intercept) {
        this.intercept = intercept;
    }

    /**
     * Optional hook, set through setIntercept and called with each parsed object in
     * parseNetworkResponse.
     */
    public interface Intercept<T> {
        void afterParse(T t);
    }

    public static class TimestampDeserializer implements JsonDeserializer<Timestamp>{
        @Override
        public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) { // value is in seconds
            // The JSON value must be a whole number of seconds; it is multiplied by 1000 to get
            // milliseconds, so 90 becomes Timestamp(90000). Non-numeric text throws
            // NumberFormatException.
            long ts = Long.parseLong(json.getAsString());
            return new Timestamp(ts * 1000);
        }
    }
}
