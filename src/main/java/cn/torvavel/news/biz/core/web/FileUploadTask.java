package cn.torvavel.news.biz.core.web;

import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;
import cn.torvavel.news.biz.core.network.compatible.UploadRequest;

/**
 * Uploads one file, as the form field the page names, to the address the page gives; exe takes
 * the file's path. The answer's data reaches the callback as text.
 */
public class FileUploadTask extends UploadRequest<String> {

    private final String field;
    private final String url;

    public FileUploadTask(ProgressCallback<String> callback, String field, String url) {
        super(callback);
        this.field = field;
        this.url = url;
    }

    @Override
    public String getApi() {
        return url;
    }

    @Override
    public void onSetupParams(Object... params) {
        putFile(field, (String) params[0]);
    }
}
