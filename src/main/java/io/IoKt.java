package io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Only static methods that delegate to Okio. Being abstract, it cannot be
 * instantiated directly.
 */
public abstract class IoKt {

    public static final BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Okio.buffer(source);
    }

    public static final boolean isSocketAssertionError(AssertionError e) {
        return Okio.isAndroidGetsocknameError(e);
    }

    /**
     * The Socket and File variants declare IOException; the InputStream variant does not.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static final Source source(File file) throws IOException {
        return Okio.source(file);
    }

    public static final Source source(InputStream stream) {
        return Okio.source(stream);
    }

    public static final Source source(Socket socket) throws IOException {
        return Okio.source(socket);
    }
}
