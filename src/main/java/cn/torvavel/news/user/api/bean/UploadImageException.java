/*
 * Checked exception that keeps the path of the image it concerns.
 */
package cn.torvavel.news.user.api.bean;

public class UploadImageException extends Exception {
    public String imagePath;

    public UploadImageException(String message, String path) {
        super(message);
        imagePath = path;
    }
}
