package com.quavalio.b.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.quavalio.b.ui.dialog.PickPhotoDialog;
import com.quavalio.b.ui.dialog.PromptDialog;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/**
 * Activity that picks photos through TakePhoto: getTakePhoto() is handed to PickPhotoDialog, and
 * the picked images come back to takeSuccess (subclasses override it and call super). TakePhoto's
 * state and activity results are forwarded to it.
 */
public class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This activity's TakePhoto, created on first use and registered as PickPhotoDialog's host.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
            PickPhotoDialog.bindHost(takePhoto, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        PromptDialog.getInstance(this, msg).show();
    }

    @Override
    public void takeCancel() {
    }
}
