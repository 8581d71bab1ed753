/*
 * Performs uploads on the background looper it is given: each MSG_UPLOAD carries a DataPayload of
 * body text and endpoint, postPayload sends the body as an HTTP POST, and the result goes back to
 * the owning DataSessionHandler as MSG_UPLOAD_DONE or MSG_UPLOAD_FAILED. Replies are messages
 * rather than direct calls, so the session handler's state changes only on its own thread.
 */
package com.netease.analytics;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

class UploadHandler extends Handler {
    private static final String TAG     = UploadHandler.class.getSimpleName();

    static final int MSG_UPLOAD         = 0x0000;   // upload data

    /**
     * Target of the done or failed replies; set once in the constructor.
     */
    private DataSessionHandler sessionHandler;

    UploadHandler(DataSessionHandler sessionHandler, Looper looper) {
        super(looper);

        this.sessionHandler = sessionHandler;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);

        try {
            int protocol = message.what;

            switch(protocol) {
                case MSG_UPLOAD: {
                    // first is the body and second the endpoint, matching how DataSessionHandler
                    // fills the payload.
                    HandlerUtil.DataPayload data = (HandlerUtil.DataPayload)message.obj;
                    String content = (String)data.first;
                    String url = (String)data.second;

                    if (this.postPayload(content, url)) {
                        this.sessionHandler.sendMessage(this.sessionHandler.obtainMessage(DataSessionHandler.MSG_UPLOAD_DONE));
                    } else {
                        this.sessionHandler.sendMessage(this.sessionHandler.obtainMessage(DataSessionHandler.MSG_UPLOAD_FAILED));
                    }

                    break;
                }
                default: {
                    Log.e(DataSessionHandler.class.getName(), "Can't handle this message");

                    break;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable keeps one bad message from stopping this looper; on this path no
            // reply is sent.
            Log.e(TAG, "Exception occurs, name: " + e.toString() + " reason: " + e.getLocalizedMessage());
        }
    }

    // posts to the fixed data point; the given one is only checked for null
    private boolean postPayload(String context, String dataPoint) throws UnsupportedEncodingException
    {
        HttpURLConnection connection = null;

        // A null endpoint or an empty body counts as failure without opening a connection.
        if (dataPoint == null) {
            return false;
        }

        if (context.length() == 0) {
            return false;
        }
        // Encoding outside the try is why the method declares UnsupportedEncodingException.
        byte[] buffer = context.getBytes("UTF-8");
        try {
            connection = openConnection2("https://analytics.example/da");
            // If openConnection2 returned null, the next call throws and the catch below turns
            // that into false.
            assert (connection != null);
            connection.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
            connection.setRequestProperty("SDK-Ver", DeviceUtil2.getSdkVersion());
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(buffer);
            } finally {
                out.close();
            }
            // Only status 200 counts as success; any other code, including other 2xx codes,
            // returns false.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK)
            {
                return true;
            }
            return false;
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error occurred, abort reason: " + e.getMessage());
        }
        finally
        {
            // Runs on every path, including the returns inside the try.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return false;
    }

    private static byte[] gzipCompress(String content) {
        byte[] contentBuffer = null;
        GZIPOutputStream gzOut = null;

        try {
            byte[] buffer = content.getBytes("UTF-8");

            ByteArrayOutputStream gzBuffer = new ByteArrayOutputStream(buffer.length);

            gzOut = new GZIPOutputStream(gzBuffer);

            gzOut.write(buffer);
            gzOut.finish();

            contentBuffer = gzBuffer.toByteArray();
        } catch (UnsupportedEncodingException e) {
            return contentBuffer;
        } catch (IOException e) {
            return contentBuffer;
        } finally {
            if (gzOut != null) {
                try {
                    gzOut.close();

                    gzOut = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return contentBuffer;
    }

    private static byte[] aesEncrypt(byte[] content, String secret) {
        try {
            SecretKey key = new SecretKeySpec(secret.getBytes(), "AES");

            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");

            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] enc = cipher.doFinal(content);

            return enc;
        } catch (Exception e) {
            return null;
        }
    }

    private HttpURLConnection openConnection2(String url) {
        HttpURLConnection conn = null;
        URL u;
        try {
            u = new URL(url);
            // Only configures the request, POST with 5000 ms connect and read timeouts; the
            // network is reached when postPayload opens the output stream.
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            return conn;
        } catch (IOException e) {
            Log.e("NEArInsight","data url error");
            e.printStackTrace();
        }
        return null;
    }
}
