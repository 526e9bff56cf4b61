/*
 * Deletes a file or a whole directory tree, removing children depth-first before their parent.
 */
package com.peldetro.rent.customer.download;

import java.io.File;

public class FileUtils {

    public static void deleteFile(File file) {
        // listFiles is null for plain files, so they go straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }
}
