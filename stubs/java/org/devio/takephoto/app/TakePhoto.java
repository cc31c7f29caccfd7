package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * Stand-in for TakePhoto (org.devio.takephoto.app): picks images and hands them to a TakeResultListener.
 * The camera and the gallery are a device; here both let the person choose image files from a folder
 * (see TakePhotoImpl).
 */
public interface TakePhoto {

    /** Picks up to limit images. */
    void onPickMultiple(int limit);

    /** Picks one image from the gallery. */
    void onPickFromGallery();

    /** Picks one image from the documents. */
    void onPickFromDocuments();

    /** Takes a photo with the camera (here: picks one image file; outPutUri is not written). */
    void onPickFromCapture(Uri outPutUri);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
