/*
 * Declares a buffered read side over okio's Buffer that is both a Source and a
 * ReadableByteChannel. Every reading method except skip declares EOFException, while buffer and
 * exhausted only report state and declare nothing.
 */
package io;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {

    Buffer buffer();

    boolean exhausted() ;

    ByteString readByteString(long byteCount) throws EOFException;

    byte[] readByteArray(long s) throws EOFException;

    String readUtf8Line() throws EOFException;

    void readFully(byte[]  sink) throws EOFException;

    void skip(long byteCount);

    String readUtf8( long byteCount) throws EOFException;

    void require(long l) throws EOFException;

    byte readByte() throws EOFException;

    short readShort() throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    void readFullyTo(Buffer sink, long byteCount) throws EOFException ;

}
