package com.quavalio.b.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on external storage.
 */
public class FileUtil {

    /**
     * Folder under external storage that downloads are saved to (the saveDir ClientPresenter and
     * the download observers pass).
     */
    public static final String APP_FOLDER = "/haimian";

    /**
     * Creates the app folder when it is missing. Returns the folder, or null when it could not be
     * created (storage not mounted or not writable).
     */
    public static File createFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), APP_FOLDER);
        if (folder.isDirectory() || folder.mkdirs()) {
            return folder;
        }
        return null;
    }
}
