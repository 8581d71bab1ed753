// Stand-in for ZBar's scanner (cn.bertsir.zbar.Qr.ImageScanner): decodes with ZXing; the symbology config is taken and dropped.
package cn.bertsir.zbar.Qr;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class ImageScanner {
    private final List<Symbol> results = new ArrayList<>();

    public int setConfig(int symbology, int config, int value) {
        return 0;
    }

    /**
     * Finds at most one symbol per image, where ZBar can report several found in the same image.
     */
    public int scanImage(Image image) {
        results.clear();
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.width, image.height, image.data)))).getText();
            results.add(new Symbol(text));
        } catch (NotFoundException e) {
            return 0;
        }
        return results.size();
    }

    public List<Symbol> getResults() {
        return results;
    }
}
