package io;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {

    /**
     * Declares no checked exception, unlike close().
     */
    long read(Buffer2 sink, long byteCount) ;

    Timeout timeout();

    @Override
    void close() throws IOException;

}
