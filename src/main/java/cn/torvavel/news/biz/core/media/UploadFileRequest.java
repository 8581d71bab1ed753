/*
 * A multipart upload whose target URL and form fields both come from the UploadToken held by the
 * owning FileUploadEmitter. The result is typed as UploadSuccessResponse and goes to the
 * ProgressCallback passed in.
 */
package cn.torvavel.news.biz.core.media;

import cn.torvavel.news.biz.core.model.UploadSuccessResponse;
import cn.torvavel.news.biz.core.network.compatible.UploadRequest;
import cn.torvavel.news.biz.core.network.compatible.ProgressCallback;

class UploadFileRequest extends UploadRequest<UploadSuccessResponse> {
    final FileUploadEmitter emitter;

    UploadFileRequest(FileUploadEmitter emitter, ProgressCallback callback) {
        super(callback);
        this.emitter = emitter;
    }

    @Override
    public String getApi() {
        // The endpoint comes from the token for each upload, unlike the fixed API paths used by
        // the other requests in VideoSelectActivity.
        return emitter.uploadToken.getUploadUrl();
    }

    @Override
    public void onSetupParams(Object... params) {
        // form fields depend on the cloud storage type of the token
        switch (emitter.uploadToken.getCloudType()) {
            // Type 1 sends only key and token, and type 2 sends a policy-and-signature form. Any
            // other value adds no fields, so only the file part goes up.
            case 1:
                put("key", emitter.uploadToken.getKey());
                put("token", emitter.uploadToken.getToken());
                break;
            case 2:
                put("callback", emitter.uploadToken.getCallback());
                put("key", emitter.uploadToken.getKey());
                put("name", emitter.mediaEntity.getMimeType());
                put("OSSAccessKeyId", emitter.uploadToken.getAccessid());
                put("policy", emitter.uploadToken.getPolicy());
                put("signature", emitter.uploadToken.getToken());
                break;
        }
    }
}
