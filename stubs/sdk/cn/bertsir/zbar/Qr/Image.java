// Stand-in for ZBar's image (cn.bertsir.zbar.Qr.Image): ARGB pixels with their size; convert keeps the pixels.
package cn.bertsir.zbar.Qr;

public class Image {
    final int width;
    final int height;
    int[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    public void setData(int[] data) {
        this.data = data;
    }

    public Image convert(String format) {
        Image image = new Image(width, height, format);
        image.data = data;
        return image;
    }
}
