/*
 * Every pick method runs through choose, which lists the folder's image files in a dialog and
 * passes the picked ones through deliver to the listener as TImage results. Nothing here starts
 * the camera or a gallery, unlike the library, which launches those through activity intents and
 * answers in onActivityResult.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.devio.takephoto.model.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for TakePhotoImpl (org.devio.takephoto.app). Camera and gallery are a device: every pick
 * opens a chooser dialog that lists the image files (jpg, jpeg, png, gif, bmp, webp) of one folder,
 * the system property "photo.dir" or else the app's external files dir. Picking one image returns at
 * once; picking several (onPickMultiple with limit > 1) ticks up to limit files and confirms with "确定".
 * The result goes to takeSuccess with original and compress path the same; "取消" calls takeCancel;
 * an empty folder calls takeFail.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public TakePhotoImpl(android.support.v4.app.Fragment fragment, TakeResultListener listener) {
        this(fragment.getActivity(), listener);
    }

    @Override
    public void onPickMultiple(int limit) {
        choose(Math.max(1, limit), TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromGallery() {
        choose(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromDocuments() {
        choose(1, TImage.FromType.OTHER);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        choose(1, TImage.FromType.CAMERA);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The config is only kept: deliver hands back the picked files unchanged, unlike the
        // library, which compresses them before takeSuccess when compression is on.
        this.compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Like onCreate, this does nothing, unlike the library, which saves and restores its pick
     * settings through the Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picks come back through the chooser dialog, not through activity results.
    }

    /** The folder the chooser lists. */
    public File getPhotoDir() {
        String dir = System.getProperty("photo.dir");
        if (dir != null && !dir.isEmpty()) return new File(dir);
        File external = activity.getExternalFilesDir(null);
        return external != null ? external : activity.getFilesDir();
    }

    private List<File> listImages() {
        List<File> images = new ArrayList<>();
        File[] files = getPhotoDir().listFiles();
        if (files == null) return images;
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            int dot = name.lastIndexOf('.');
            if (f.isFile() && dot > 0 && IMAGE_SUFFIXES.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                images.add(f);
            }
        }
        return images;
    }

    private void choose(final int limit, final TImage.FromType fromType) {
        final List<File> images = listImages();
        if (images.isEmpty()) {
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "no image files in " + getPhotoDir().getAbsolutePath());
            return;
        }
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(pad, pad / 2, pad, pad / 2);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(limit > 1 ? "选择图片（最多" + limit + "张）" : "选择图片")
                .setView(scroll)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.takeCancel();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.takeCancel();
                    }
                });
        final List<File> checked = new ArrayList<>();
        if (limit > 1) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (checked.isEmpty()) {
                        listener.takeCancel();
                    } else {
                        deliver(checked, fromType);
                    }
                }
            });
        }
        final AlertDialog dialog = builder.create();
        for (final File file : images) {
            if (limit > 1) {
                CheckBox box = new CheckBox(activity);
                box.setText(file.getName());
                box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        if (!isChecked) {
                            checked.remove(file);
                        } else if (checked.size() < limit) {
                            checked.add(file);
                        } else {
                            button.setChecked(false);
                        }
                    }
                });
                list.addView(box);
            } else {
                TextView item = new TextView(activity);
                item.setText(file.getName());
                item.setTextSize(16);
                item.setPadding(0, pad / 2, 0, pad / 2);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deliver(java.util.Collections.singletonList(file), fromType);
                    }
                });
                list.addView(item);
            }
        }
        dialog.show();
    }

    private void deliver(List<File> files, TImage.FromType fromType) {
        ArrayList<TImage> images = new ArrayList<>();
        for (File f : files) {
            TImage image = TImage.of(f.getAbsolutePath(), fromType);
            images.add(image);
        }
        listener.takeSuccess(TResult.of(images));
    }
}
