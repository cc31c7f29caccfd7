package com.amap.api.maps.model;

/**
 * Stand-in for AMap's Marker (com.amap.api.maps.model): a marker on the map. A marker set by pixels
 * stays at that point of the screen, and its position is the map point under it.
 */
public final class Marker {
    /** What the map offers its markers: screen-to-map conversion and redraw. */
    public interface Host {
        LatLng fromScreen(int x, int y);

        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private final Host host;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean pinned;
    private int pinX, pinY;
    private boolean visible = true;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return pinned ? host.fromScreen(pinX, pinY) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinned = false;
        host.onMarkerChanged(this);
    }

    public void setPositionByPixels(int x, int y) {
        this.pinned = true;
        this.pinX = x;
        this.pinY = y;
        host.onMarkerChanged(this);
    }

    public boolean isPinned() { return pinned; }
    public int getPinX() { return pinX; }
    public int getPinY() { return pinY; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String snippet) { this.snippet = snippet; }
    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.onMarkerChanged(this);
    }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onMarkerChanged(this);
    }

    public void remove() {
        host.onMarkerRemoved(this);
    }
}
