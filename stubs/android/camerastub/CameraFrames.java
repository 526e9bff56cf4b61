// Stand-in for the device camera, which cannot be had on this machine: the current camera frame is the
// image file named by the system property "rent.camera.frame"; null when the property is unset or the
// file cannot be decoded.
package camerastub;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CameraFrames {

    public static final String PROPERTY = "rent.camera.frame";

    public static Bitmap takeFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
