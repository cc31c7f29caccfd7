package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

/**
 * Stand-in for AMap's MapView (com.amap.api.maps). AMap's map is native code that can't run here;
 * this plain view draws a grid that moves with the camera, the markers and "my location", shows the
 * camera's centre as text at the bottom left, lets a finger drag the map (when scroll gestures are on),
 * and shows a "定位" button when the my-location button is enabled with my-location on.
 */
public class MapView extends FrameLayout {
    private static final String STATE_KEY = "amap.stand-in.camera";
    private final AMap map;
    private final TextView centreLabel;
    private final TextView locationButton;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean dragged;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        centreLabel = new TextView(context);
        centreLabel.setTextSize(10);
        centreLabel.setTextColor(Color.DKGRAY);
        centreLabel.setPadding(pad, pad, pad, pad);
        addView(centreLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        locationButton = new TextView(context);
        locationButton.setText("定位");
        locationButton.setBackgroundColor(Color.WHITE);
        locationButton.setPadding(pad * 2, pad, pad * 2, pad);
        locationButton.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad * 3);
        addView(locationButton, lp);
        map = new AMap(this);
        locationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMyLocationButton();
            }
        });
        onCameraMoved();
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The map already exists from the constructor on, unlike AMap's view, which needs this call
     * before its map works; here it only restores the camera that onSaveInstanceState stored under
     * this stub's own key.
     */
    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_KEY);
        if (saved != null && saved.length == 3) {
            map.setCamera(CameraPosition.fromLatLngZoom(new LatLng(saved[0], saved[1]), (float) saved[2]), true);
        }
    }

    /**
     * Empty in this stub, as is onPause; AMap's view resumes and pauses drawing of its map in
     * these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    /**
     * Only stops the one-shot location client; AMap's view also releases its map here.
     */
    public void onDestroy() {
        map.stopClient();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    void onCameraMoved() {
        CameraPosition c = map.getCameraPosition();
        centreLabel.setText(String.format(Locale.ROOT, "%.6f, %.6f  z%.0f", c.target.latitude, c.target.longitude, c.zoom));
        invalidate();
    }

    void refreshControls() {
        boolean show = map.isMyLocationEnabled() && map.getUiSettings().isMyLocationButtonEnabled();
        locationButton.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Only a one-finger drag moves this map; pinch, double tap, rotate and tilt do nothing
     * whatever UiSettings says, unlike AMap's view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.getOnMapTouchListener() != null) map.getOnMapTouchListener().onTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (map.getUiSettings().isScrollGesturesEnabled()) {
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    if (dx != 0 || dy != 0) {
                        map.dragBy(dx, dy);
                        dragged = true;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) map.cameraGestureFinished();
                dragged = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFEDEAE2);
        // Grid lines every 64 dp, anchored to map coordinates so they move with the camera.
        float step = 64 * getResources().getDisplayMetrics().density;
        double d = map.degreesPerPixel();
        CameraPosition c = map.getCameraPosition();
        float offX = (float) -((c.target.longitude / d) % step);
        float offY = (float) ((c.target.latitude / (d * Math.max(0.01, Math.cos(Math.toRadians(c.target.latitude))))) % step);
        paint.setColor(0xFFD6D2C8);
        paint.setStrokeWidth(1);
        for (float x = offX % step; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = offY % step; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, paint);
        if (map.getMyLocation() != null && map.getMyLocationStyle().isMyLocationShowing()) {
            float[] p = map.toScreen(new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude()));
            if (!drawIcon(canvas, map.getMyLocationStyle().getMyLocationIcon(), p[0], p[1], true)) {
                paint.setColor(0xFF3A8FD8);
                canvas.drawCircle(p[0], p[1], step / 8, paint);
            }
        }
        for (Marker m : map.getMapScreenMarkers()) {
            if (!m.isVisible()) continue;
            float[] p = m.isPinned() ? new float[]{m.getPinX(), m.getPinY()} : map.toScreen(m.getPosition());
            if (!drawIcon(canvas, m.getIcon(), p[0], p[1], false)) {
                paint.setColor(0xFFE5483C);
                canvas.drawCircle(p[0], p[1] - step / 6, step / 6, paint);
            }
        }
    }

    /** Draws a marker image anchored at its bottom centre (or its centre); false when there is none. */
    private boolean drawIcon(Canvas canvas, BitmapDescriptor icon, float x, float y, boolean centred) {
        if (icon == null) return false;
        Bitmap bitmap = icon.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, centred ? y - bitmap.getHeight() / 2f : y - bitmap.getHeight(), null);
            return true;
        }
        if (icon.getResourceId() == 0) return false;
        try {
            Drawable drawable = getContext().getDrawable(icon.getResourceId());
            if (drawable == null) return false;
            int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
            int left = (int) (x - w / 2f), top = (int) (centred ? y - h / 2f : y - h);
            drawable.setBounds(left, top, left + w, top + h);
            drawable.draw(canvas);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
