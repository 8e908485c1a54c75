/*
 * Buffered output contract that is also a WritableByteChannel. Every write method returns the sink
 * itself so calls can be chained, and buffer exposes the pending bytes.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface ByteBufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    /**
     * Returns this sink, so an emit can follow writes in the same chain.
     */
    ByteBufferSink emit() throws IOException;

    ByteBufferSink emitCompleteSegments() throws IOException;

    @Override
    void flush() throws IOException;

    ByteBufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    ByteBufferSink writeBytes(byte[] source) throws IOException;

    ByteBufferSink writeByteString(ByteString bytes) throws IOException;

    ByteBufferSink writeDecimalLong(long value) throws IOException;

    ByteBufferSink writeInt(int value) throws IOException;

    ByteBufferSink writeIntLe(int value) throws IOException;

    ByteBufferSink writeLongLe(long value) throws IOException;

    ByteBufferSink writeShortLe(int value) throws IOException;

    ByteBufferSink writeUtf8(String string) throws IOException;
}
