/*
 * Declares a buffered write side over okio's Buffer that is both a Sink and a WritableByteChannel;
 * each write method returns BufferedSink, so calls can be chained before flush.
 */
package io;

import java.nio.channels.WritableByteChannel;
import okio.Buffer;
import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {

    Buffer buffer();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    long writeAll(Source source) ;

    BufferedSink writeUtf8( String string);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);

    BufferedSink writeByte(int b);

    BufferedSink w();

    BufferedSink O();

    @Override
    void flush() ;
}
