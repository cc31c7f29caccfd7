package com.quavalio.b.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalio.b.R;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CompressConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bottom sheet offering "拍照" (camera) and "从相册选择" (album, up to setMaxAlbumSize images) through
 * the given TakePhoto; the picked images come back to that TakePhoto's TakeResultListener (the
 * activity). The sheet is shown over the activity the TakePhoto was registered for with
 * bindHost (BasePhotoActivity does this when it creates its TakePhoto).
 */
public class PickPhotoDialog implements View.OnClickListener {
    private static PickPhotoDialog instance;
    private static final Map<TakePhoto, WeakReference<Activity>> HOSTS = new WeakHashMap<>();

    private int maxAlbumSize = 1;
    private TakePhoto takePhoto;
    private Dialog dialog;
    private TextView camera;
    private TextView album;
    private TextView cancel;

    public static PickPhotoDialog getInstance() {
        if (instance == null) {
            instance = new PickPhotoDialog();
        }
        return instance;
    }

    /**
     * Records which activity a TakePhoto belongs to, so the sheet can be shown over it.
     */
    public static void bindHost(TakePhoto takePhoto, Activity activity) {
        HOSTS.put(takePhoto, new WeakReference<Activity>(activity));
    }

    /**
     * Most images the album may return (at least 1).
     */
    public PickPhotoDialog setMaxAlbumSize(int maxAlbumSize) {
        this.maxAlbumSize = Math.max(1, maxAlbumSize);
        return this;
    }

    public PickPhotoDialog setTakePhoto(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
        return this;
    }

    public void show() {
        Activity host = hostOf(takePhoto);
        if (host == null || host.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        final Dialog shown = new Dialog(host, R.style.DatePickerDialogStyle);
        dialog = shown;
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown || dialog == null) {
                    release();
                }
            }
        });
        dialog.setContentView(buildContent(host));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        Activity host = hostOf(takePhoto);
        if (takePhoto == null || host == null || view == cancel) {
            return;
        }
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false);
        if (view == camera) {
            File dir = new File(host.getExternalCacheDir() != null ? host.getExternalCacheDir() : host.getCacheDir(), "takephoto");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        } else if (view == album) {
            if (maxAlbumSize > 1) {
                takePhoto.onPickMultiple(maxAlbumSize);
            } else {
                takePhoto.onPickFromGallery();
            }
        }
    }

    private void release() {
        dialog = null;
        camera = null;
        album = null;
        cancel = null;
        takePhoto = null;
        maxAlbumSize = 1;
    }

    private static Activity hostOf(TakePhoto takePhoto) {
        WeakReference<Activity> ref = takePhoto != null ? HOSTS.get(takePhoto) : null;
        return ref != null ? ref.get() : null;
    }

    private View buildContent(Activity host) {
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        camera = item(host, "拍照");
        album = item(host, "从相册选择");
        cancel = item(host, "取消");
        int divider = Math.max(1, dp(host, 0.5f));
        root.addView(camera, itemParams(host, 0));
        root.addView(album, itemParams(host, divider));
        root.addView(cancel, itemParams(host, dp(host, 8)));
        return root;
    }

    private LinearLayout.LayoutParams itemParams(Activity host, int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(host, 50));
        params.topMargin = topMargin;
        return params;
    }

    private TextView item(Activity host, String text) {
        TextView view = new TextView(host);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setBackgroundColor(Color.WHITE);
        view.setOnClickListener(this);
        return view;
    }

    private static int dp(Activity host, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, host.getResources().getDisplayMetrics());
    }
}
