package io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Only static methods that delegate to Buffering and JvmIo. Being abstract, it cannot be
 * instantiated directly.
 */
public abstract class IoKt {

    public static final BufferedSink buffer(Sink sink) {
        return Buffering.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return Buffering.buffer(source);
    }

    public static final boolean isSocketAssertionError(AssertionError e) {
        return JvmIo.isSocketAssertionError(e);
    }

    /**
     * The Socket variants declare IOException; the File and InputStream variants do not.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return JvmIo.sink(socket);
    }

    public static final Source source(File file) {
        return JvmIo.source(file);
    }

    public static final Source source(InputStream stream) {
        return JvmIo.source(stream);
    }

    public static final Source source(Socket socket) throws IOException {
        return JvmIo.source(socket);
    }
}
