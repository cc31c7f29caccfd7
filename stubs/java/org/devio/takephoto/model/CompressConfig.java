package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto's CompressConfig (org.devio.takephoto.model): the compression settings
 * a caller passes to onEnableCompress. The stand-in keeps them but hands back the picked files as they are.
 */
public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public void setMaxPixel(int maxPixel) {
        this.maxPixel = maxPixel;
    }
}
