/*
 * image is the list's first entry when built, or null for an empty or null list; each setter
 * changes only its own field.
 */
package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto's TResult (org.devio.takephoto.model): the images a pick handed back.
 */
public class TResult {
    private ArrayList<TImage> images;
    private TImage image;

    public static TResult of(TImage image) {
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        return new TResult(images);
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    private TResult(ArrayList<TImage> images) {
        this.images = images;
        this.image = images != null && !images.isEmpty() ? images.get(0) : null;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<TImage> images) {
        this.images = images;
    }

    public TImage getImage() {
        return image;
    }

    public void setImage(TImage image) {
        this.image = image;
    }
}
