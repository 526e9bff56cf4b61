package com.peldetro.rent.customer.util;

import android.content.Context;

import java.io.File;

public class PicUtils {
    /** The file the last photo was (or is to be) taken into; set by getNewPATH. */
    public static String PATH;

    public static String getNewPATH(Context context) {
        File dir = new File(context.getFilesDir(), "photo");
        dir.mkdirs();
        PATH = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return PATH;
    }
}
