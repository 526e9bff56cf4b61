// Stands in for the ID-card recognition (OCR) service behind /upload-api/uploadIdCard: the card's fields are read
// from a QR code on the photo, holding JSON (UTF-8) in the keys IdCardInfo reads, decoded with zxing; a photo
// without one is recognised as nothing.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

public class CardOcr {

    /** The fields on the photo, or null when it holds no readable card. */
    public static JsonObject read(File photo) {
        try {
            BufferedImage img = ImageIO.read(photo);
            int w = img.getWidth(), h = img.getHeight();
            RGBLuminanceSource source = new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                    Collections.singletonMap(DecodeHintType.CHARACTER_SET, "UTF-8")).getText();
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) { // not an image, no QR code on it, or no JSON object in it
            return null;
        }
    }
}
