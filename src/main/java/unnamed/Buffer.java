/*
 * Reads big-endian and little-endian numbers, byte arrays, strings and lines from an in-memory
 * byte queue. write appends one new segment per non-empty array; reads consume bytes from head
 * through readByte, and size tracks the unread total. getByte, indexOf and rangeEquals walk the
 * segments without consuming anything.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Bytes held in a circular list of segments: written at the tail, read from the head.
 */
public final class Buffer implements BufferedSource {
    /**
     * Null while empty; otherwise one segment of a circular doubly linked list whose prev is the
     * tail.
     */
    public Segment head;
    public long size;

    /**
     * Appends a copy of source.
     */
    public Buffer write(byte[] source) {
        if (source.length == 0) return this;
        Segment segment = new Segment(source.clone(), 0, source.length, false, true);
        // A first segment links to itself, forming a one-element ring.
        if (head == null) {
            segment.prev = segment;
            segment.next = segment;
            head = segment;
        } else {
            head.prev.push(segment);
        }
        size += source.length;
        return this;
    }

    public byte getByte(long pos) {
        Util.checkOffsetAndCount(size, pos, 1);
        Segment s = head;
        // Skips whole segments by their readable length; with segments of 3 and 5 bytes, pos 4
        // skips the first and reads index 1 of the second.
        while (pos >= s.limit - s.pos) {
            pos -= s.limit - s.pos;
            s = s.next;
        }
        return s.data[s.pos + (int) pos];
    }

    @Override
    public byte readByte() throws IOException {
        require(1);
        Segment s = head;
        byte b = s.data[s.pos++];
        size--;
        // Once the head segment is drained, the segment that pop returns becomes the new head.
        if (s.pos == s.limit) head = s.pop();
        return b;
    }

    @Override
    public short readShort() throws IOException {
        // The first byte read becomes the high byte. Masking with 0xff stops sign extension, so
        // bytes 0x12, 0x80 give 0x1280.
        return (short) ((readByte() & 0xff) << 8 | (readByte() & 0xff));
    }

    @Override
    public short readShortLe() throws IOException {
        // Reads big-endian, then swaps, so bytes 0x12, 0x80 give 0x8012.
        return Short.reverseBytes(readShort());
    }

    @Override
    public int readInt() throws IOException {
        return (readShort() & 0xffff) << 16 | (readShort() & 0xffff);
    }

    @Override
    public int readIntLe() throws IOException {
        return Integer.reverseBytes(readInt());
    }

    @Override
    public long readLong() throws IOException {
        // Each half is masked to unsigned first, so a negative low int can't fill the upper 32
        // bits with ones.
        return (readInt() & 0xffffffffL) << 32 | (readInt() & 0xffffffffL);
    }

    @Override
    public void require(long byteCount) throws IOException {
        if (size < byteCount) throw new EOFException();
    }

    @Override
    public boolean request(long byteCount) {
        return size >= byteCount;
    }

    @Override
    public boolean exhausted() {
        return size == 0;
    }

    @Override
    public Buffer buffer() {
        return this;
    }

    @Override
    public long indexOf(byte b) {
        for (long i = 0; i < size; i++) {
            if (getByte(i) == b) return i;
        }
        return -1;
    }

    @Override
    public boolean rangeEquals(long offset, ByteString bytes) {
        // Returns false for a negative offset or when fewer than bytes.size() bytes follow it,
        // before comparing any byte.
        if (offset < 0 || size - offset < bytes.size()) return false;
        for (int i = 0; i < bytes.size(); i++) {
            if (getByte(offset + i) != bytes.getByte(i)) return false;
        }
        return true;
    }

    @Override
    public void skip(long byteCount) throws IOException {
        // Skipping reads and discards the bytes, so it throws EOFException when fewer are
        // buffered.
        readByteArray(byteCount);
    }

    @Override
    public byte[] readByteArray(long byteCount) throws IOException {
        require(byteCount);
        byte[] result = new byte[(int) byteCount];
        readFully(result);
        return result;
    }

    @Override
    public void readFully(byte[] sink) throws IOException {
        require(sink.length);
        for (int i = 0; i < sink.length; i++) sink[i] = readByte();
    }

    @Override
    public ByteString readByteString(long byteCount) throws IOException {
        return new ByteString(readByteArray(byteCount));
    }

    @Override
    public String readString(Charset charset) throws IOException {
        // Reads everything left rather than a fixed count, leaving the buffer empty.
        return new String(readByteArray(size), charset);
    }

    @Override
    public String readUtf8(long byteCount) throws IOException {
        return new String(readByteArray(byteCount), StandardCharsets.UTF_8);
    }

    @Override
    public String readUtf8LineStrict() throws IOException {
        // The line runs up to the first newline; the newline is skipped and one trailing carriage
        // return trimmed, so "ab\r\n" gives "ab".
        long newline = indexOf((byte) '\n');
        if (newline == -1) throw new EOFException("\\n not found");
        String line = readUtf8(newline);
        skip(1);
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }

    @Override
    public long readAll(Sink sink) throws IOException {
        long total = size;
        // The returned count is the size measured before the write, whatever the sink takes.
        if (total > 0) sink.write(this, total);
        return total;
    }

    @Override
    public InputStream inputStream() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                return exhausted() ? -1 : readByte() & 0xff;
            }
        };
    }

    @Override
    public int read(ByteBuffer sink) throws IOException {
        if (size == 0) return -1;
        // Copies at most what fits in sink and what is buffered; an empty buffer returns -1 rather
        // than 0.
        int count = (int) Math.min(sink.remaining(), size);
        for (int i = 0; i < count; i++) sink.put(readByte());
        return count;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void close() {
    }
}
