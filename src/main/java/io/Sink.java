/*
 * Write side taking bytes from an okio Buffer; close and flush are redeclared without checked
 * exceptions.
 */
package io;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {

    void write2(Buffer source, long byteCount);

    Timeout timeout();

    @Override
    void close() ;

    @Override
    void flush() ;

}
