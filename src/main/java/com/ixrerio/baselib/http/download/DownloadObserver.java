/*
 * Observer of a download stream that carries one ResponseBody. onNext copies the body into a file
 * on the thread that delivers it, and every user-facing callback is posted to the main thread.
 * onSubscribe hands the Disposable to the subclass through getDisposable so that it can cancel. An
 * IOException while writing is routed through onError, so write failures and stream errors reach
 * onDownloadError the same way.
 */
package com.ixrerio.baselib.http.download;

import android.content.Context;

import com.ixrerio.baselib.utils.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to dir/fileName under the app's external files directory (its
 * internal files directory when there is no external storage) and reports progress (0..100),
 * success (the file) and errors (a message) on the main thread.
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {
    private final String dir;
    private final String fileName;

    public DownloadObserver(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onSubscribe(Disposable d) {
        getDisposable(d);
    }

    /**
     * Runs on the download thread: copies the body to the file while reporting progress.
     */
    @Override
    public void onNext(ResponseBody body) {
        try {
            File file = writeToFile(body);
            AndroidSchedulers.mainThread().scheduleDirect(() -> onDownloadSuccess(file));
        } catch (IOException e) {
            onError(e);
        } finally {
            // Closing the body in finally frees the connection whether the copy succeeded or
            // failed.
            body.close();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Some exceptions carry no message; toString() then still gives at least the class name.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        AndroidSchedulers.mainThread().scheduleDirect(() -> onDownloadError(message));
    }

    @Override
    public void onComplete() {
    }

    private File writeToFile(ResponseBody body) throws IOException {
        Context context = ContextHolder.getContext();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files directory is used instead.
        File folder = new File(root != null ? root : context.getFilesDir(), dir);
        // mkdirs returns false for a folder that already exists, so it is called, and its result
        // checked, only when the path is not yet a directory.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, fileName);
        // contentLength is -1 when the length is unknown; no progress is then posted, only the
        // final success.
        long total = body.contentLength();
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    // For example, 4,200 of 10,000 bytes gives 42. Multiplying before dividing
                    // keeps integer precision, and the long product cannot overflow for large
                    // files.
                    int percent = (int) (written * 100 / total);
                    // A post goes out only when the whole percentage changes, not once for every 8
                    // KB buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // A final copy is needed for the lambda because lastPercent changes on
                        // later passes.
                        final float progress = percent;
                        AndroidSchedulers.mainThread().scheduleDirect(() -> onDownloading(progress));
                    }
                }
            }
        }
        return file;
    }

    public abstract void getDisposable(Disposable disposable);

    public abstract void onDownloading(float progress);

    public abstract void onDownloadSuccess(File file);

    public abstract void onDownloadError(String error);
}
