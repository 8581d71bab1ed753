/*
 * Builds a multipart/form-data POST body from a list of files and passes the decoded text of the
 * server reply to a listener. The constructor fixes the method, turns caching off and sets a retry
 * policy. Volley then calls getBodyContentType and getBody to send the request,
 * parseNetworkResponse to decode the reply, and deliverResponse with the result. The boundary is
 * static, so all instances share one value made when the class loads, and the content type header
 * and the body markers both depend on that one value.
 */
package com.android.volley.toolbox;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.miredor.model.UploadFile;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.UUID;

public class UploadFileRequest extends Request<String> {
    private Response.Listener<String> mListener;

    /* 上传数据的参数 */
    public static String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
    private String PREFIX = "--", LINEND = "\r\n";
    public static String MULTIPART_FROM_DATA = "multipart/form-data";
    public static String CHARSET = "UTF-8";

    private List<UploadFile> mUploadFileList;
    private String mUrl;

    public UploadFileRequest(String url, List<UploadFile> uploadFileList, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        // 不需要缓存
        setShouldCache(false);
        // 保存监听器
        mListener = listener;

        mUploadFileList = uploadFileList;
        mUrl = url;
        // Sets a 5000 ms timeout, zero retries and a backoff multiplier of 1.0, so a failed upload
        // is sent only once.
        setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));

    }

    @Override
    public Priority getPriority() {
        return Priority.LOW;
    }

    @Override
    public String getBodyContentType() {
        // Gives "multipart/form-data;boundary=" followed by the UUID text, with no space after the
        // semicolon.
        return MULTIPART_FROM_DATA + ";" + "boundary=" + BOUNDARY;
    }

    @Override
    public String getRequestReferer() {
        return mUrl;
    }

    @Override
    public String getRequestConnection() {
        return "keep-alive";
    }

    @Override
    public String getRequestCharsert() {
        return CHARSET;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> res;
        try {
            // Decodes the bytes with the charset named in the response headers, or Volley's
            // default when none is named.
            String result = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            res = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            res = Response.error(new ParseError(e));
        }
        return res;
    }

    @Override
    protected void deliverResponse(String response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        // 如果没有上传文件参数则用父类
        if (mUploadFileList == null || mUploadFileList.size() == 0) {
            try {
                return super.getBody();
            } catch (Throwable e) {
                throw sneakyThrow(e);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len = mUploadFileList.size();
        for (int index = 0; index < len; index++) {
            UploadFile uploadFile = mUploadFileList.get(index);

            // Each part is "--", the boundary and CRLF, then the disposition and content type
            // headers, a blank line, the raw file bytes and a closing CRLF.
            StringBuffer sb = new StringBuffer();
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINEND);
            sb.append("Content-Disposition: form-data; name=\"" + uploadFile.getParam() + "\"; filename=\""
                    + uploadFile.getFileName() + "\"" + LINEND);
            sb.append("Content-Type: " + uploadFile.getMimeType() + "; charset=" + CHARSET + LINEND);
            sb.append(LINEND);

            FileInputStream fileInputStream = null;
            try {
                bos.write(sb.toString().getBytes(CHARSET));
                fileInputStream = new FileInputStream(uploadFile.getFile());
                // Copies the file in 1024-byte chunks. The whole body stays in memory, so its size
                // grows with the total size of all files.
                byte[] buffer = new byte[1024];
                int c = 0;
                while ((c = fileInputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, c);
                }
                bos.write(LINEND.getBytes(CHARSET));

            } catch (IOException e) {
                // A failure to open or read a file escapes unchecked and no body is returned; the
                // finally block still closes the stream.
                throw sneakyThrow(e);
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // 请求结束标志
        byte[] end = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
        // The closing delimiter is "--", the boundary, "--" and CRLF, written once after the last
        // part.
        bos.write(end, 0, end.length);

        return bos.toByteArray();
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
