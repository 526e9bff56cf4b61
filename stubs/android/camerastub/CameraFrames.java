// Stand-in for the device camera, which cannot be had on this machine: the current camera frame is the
// image file named by the system property "rent.camera.frame"; null when the property is unset or the
// file cannot be decoded.
package camerastub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class CameraFrames {

    public static final String PROPERTY = "rent.camera.frame";

    public static Bitmap takeFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
