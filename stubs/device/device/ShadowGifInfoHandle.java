/*
 * Stand-in for the phone's native GIF decoder (android-gif-drawable's libpl_droidsonroids_gif.so, built for
 * Android's C library only, so it can't be loaded on the JVM): a Robolectric shadow of the library's JNI bridge
 * GifInfoHandle, registered in robolectric.properties. It decodes the GIF with the JDK's GIF reader and renders
 * its frames, in turn, into the drawable's bitmap; GifDrawable itself runs unchanged.
 */
package device;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.stream.ImageInputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.w3c.dom.Node;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private int width, height, index;
    private final List<int[]> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private boolean recycled;

    /** The native library is not loaded: this class decodes instead. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    /**
     * Reads the GIF's bytes at the descriptor's offset. The descriptor is left open: closing it under Robolectric
     * needs java.io opened to reflection, which the test JVM doesn't do.
     */
    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        FileChannel channel = new FileInputStream(afd.getFileDescriptor()).getChannel();
        long length = afd.getLength() >= 0 ? afd.getLength() : channel.size() - afd.getStartOffset();
        ByteBuffer gif = ByteBuffer.allocate((int) length);
        while (gif.hasRemaining() && channel.read(gif, afd.getStartOffset() + gif.position()) > 0) {
        }
        decode(gif.array());
    }

    private void decode(byte[] gif) throws IOException {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(gif))) {
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
            ImageReader reader = readers.next();
            reader.setInput(in);
            Node screen = child(reader.getStreamMetadata().getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
            width = Integer.parseInt(attr(screen, "logicalScreenWidth"));
            height = Integer.parseInt(attr(screen, "logicalScreenHeight"));
            BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            int n = reader.getNumImages(true);
            for (int i = 0; i < n; i++) {
                IIOMetadata meta = reader.getImageMetadata(i);
                Node tree = meta.getAsTree("javax_imageio_gif_image_1.0");
                Node desc = child(tree, "ImageDescriptor"), control = child(tree, "GraphicControlExtension");
                canvas.getGraphics().drawImage(reader.read(i), Integer.parseInt(attr(desc, "imageLeftPosition")),
                        Integer.parseInt(attr(desc, "imageTopPosition")), null);
                frames.add(canvas.getRGB(0, 0, width, height, null, 0, width));
                delays.add(control == null ? 100 : Math.max(Integer.parseInt(attr(control, "delayTime")) * 10, 20));
            }
            reader.dispose();
        }
    }

    private static Node child(Node parent, String name) {
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) if (name.equals(c.getNodeName())) return c;
        return null;
    }

    private static String attr(Node node, String name) {
        return node.getAttributes().getNamedItem(name).getNodeValue();
    }

    /** Draws the next frame into the bitmap; the answer is the time until the frame after it is due. */
    @Implementation
    protected synchronized long renderFrame(Bitmap bitmap) {
        if (recycled || frames.isEmpty()) return -1;
        bitmap.setPixels(frames.get(index), 0, width, 0, 0, width, height);
        long delay = delays.get(index);
        index = (index + 1) % frames.size();
        return delay;
    }

    @Implementation
    protected synchronized int getWidth() {
        return width;
    }

    @Implementation
    protected synchronized int getHeight() {
        return height;
    }

    @Implementation
    protected synchronized int getNumberOfFrames() {
        return frames.size();
    }

    @Implementation
    protected synchronized int getCurrentFrameIndex() {
        return index;
    }

    @Implementation
    protected synchronized int getDuration() {
        int sum = 0;
        for (int d : delays) sum += d;
        return sum;
    }

    @Implementation
    protected synchronized boolean isOpaque() {
        return false;
    }

    @Implementation
    protected synchronized boolean isRecycled() {
        return recycled;
    }

    @Implementation
    protected synchronized void recycle() {
        recycled = true;
        frames.clear();
    }
}
