/*
 * Declares reading operations for a buffered byte source on top of Source: typed reads of bytes,
 * shorts, ints, longs, strings, byte strings and arrays, plus skipping, searching, range
 * comparison and checks on how many bytes are available. Only signatures appear here, so all
 * behavior comes from implementations, and every method except buffer and inputStream declares
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * Extending ReadableByteChannel as well lets an implementation be passed to NIO code that reads
 * from channels.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    short readShortLe() throws IOException;

    void require(long byteCount) throws IOException;

    boolean exhausted() throws IOException;

    String readUtf8LineStrict() throws IOException;

    long readLong() throws IOException;

    String readString(Charset charset) throws IOException;

    Buffer buffer();

    long indexOf(byte b) throws IOException;

    void skip(long byteCount) throws IOException;

    InputStream inputStream();

    boolean request(long byteCount) throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    long readAll(Sink sink) throws IOException;

    byte readByte() throws IOException;

    void readFully(byte[] sink) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    int readIntLe() throws IOException;
}
