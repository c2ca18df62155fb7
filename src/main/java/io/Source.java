/*
 * Read side filling an okio Buffer; of its methods, only close declares IOException.
 */
package io;

import java.io.Closeable;
import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {

    long read(Buffer sink, long byteCount) ;

    Timeout timeout();

    @Override
    void close() throws IOException;

}
