/*
 * Finds an image's orientation or type by asking a list of ImageHeaderParser instances in turn,
 * reading from a ParcelFileDescriptorRewinder, an InputStream or a ByteBuffer. Each public method
 * wraps its source in a g_2 or h_2 callback that runs one parser and then returns the source to
 * its start, so the next parser reads the same bytes. d and h run that callback over the list and
 * stop at the first parser that gives a known answer. A null stream or buffer returns the unknown
 * value, -1 or UNKNOWN, without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public abstract class a_2 {

    /**
     * Runs one parser for orientation; d stops as soon as it returns anything other than -1.
     */
    private interface g_2 {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Runs one parser for image type; h stops as soon as it returns anything other than UNKNOWN.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Orientation from a file descriptor. rewindAndGet is also called when each stream is opened,
     * so every parser reads the file from its beginning.
     */
    public static int a(final List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream listItem = null;
                int orientation;
                // Each parser gets a fresh buffered stream over the descriptor; it is released on both
                // paths, then parcelFileDescriptorRewinder.rewindAndGet() is called again.
                try {
                    listItem = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    orientation = parser.getOrientation(listItem, arrayPool);
                } catch (Throwable th) {
                    if (listItem != null) {
                        listItem.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                listItem.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return orientation;
            }
        });
    }

    public static int b(List list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped in a RecyclableBufferedInputStream so every parser
        // can reset to the start.
        final InputStream listItem = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        // The mark limit is 5242880 bytes (5 MiB); reset can only return here if a parser reads no
        // further than that.
        listItem.mark(5242880);
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(listItem, arrayPool);
                } finally {
                    // Reset sits in finally, so the next parser starts from the mark even when
                    // this one throws.
                    listItem.reset();
                }
            }
        });
    }

    public static int c(List list, ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(byteBuffer, arrayPool);
                } finally {
                    // Rewinding in finally gives the next parser the buffer from its start,
                    // whether or not this one threw.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Same pattern as a, but asks each parser for its type; getType takes no ArrayPool.
     */
    public static ImageHeaderParser.ImageType e(final List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool arrayPool) throws IOException {
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream listItem = null;
                ImageHeaderParser.ImageType typeB;
                try {
                    listItem = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    typeB = parser.getType(listItem);
                } catch (Throwable th) {
                    if (listItem != null) {
                        listItem.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                    throw th;
                }
                listItem.release();
                parcelFileDescriptorRewinder.rewindAndGet();
                return typeB;
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // As in b, a stream without mark support gets a buffered wrapper so reset works between
        // parsers.
        final InputStream listItem = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        listItem.mark(5242880);
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(listItem);
                } finally {
                    listItem.reset();
                }
            }
        });
    }

    /**
     * Unlike c, no ArrayPool is needed, since getType on a buffer takes only the buffer.
     */
    public static ImageHeaderParser.ImageType g(List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(byteBuffer);
                } finally {
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * Tries parsers in list order and returns the first result that is not -1. Example: if the
     * first parser gives -1 and the second gives 6, the result is 6 and a third parser is never
     * called. An empty list, or -1 from every parser, gives -1. An IOException from a parser stops
     * the loop and propagates.
     */
    private static int d(List list, g_2 parser) throws IOException {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            int orientation = parser.a((ImageHeaderParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same search as d for types: the first result other than UNKNOWN wins, and an empty list
     * gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType h(List list, h_2 parser) throws IOException {
        int count = list.size();
        for (int i = 0; i < count; i++) {
            ImageHeaderParser.ImageType typeB = parser.a((ImageHeaderParser) list.get(i));
            if (typeB != ImageHeaderParser.ImageType.UNKNOWN) {
                return typeB;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
