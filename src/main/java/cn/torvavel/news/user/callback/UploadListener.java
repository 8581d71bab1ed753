package cn.torvavel.news.user.callback;

public interface UploadListener {
    /**
     * 上传图片文件
     *
     * @param filePath 文件路径
     * @param key      上传的 key
     * @param token    上传 token
     * @param position 位置
     * @param mimeType 图片类型
     */
    void uploadFile(String filePath, String key, String token, int position, String mimeType);

    /**
     * 上传失败时的回调
     *
     * @param imagePath 上传失败图片的 path
     */
    void onUploadFailed(String imagePath);
}
