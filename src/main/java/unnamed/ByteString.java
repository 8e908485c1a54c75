/*
 * Wraps a byte array and answers questions about its content. Encodings, digests, substrings and
 * lowercasing copy the bytes into an okio.ByteString, compute there, and wrap the resulting bytes
 * in a new instance; getByte, size and utf8 read the array directly.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * An immutable sequence of bytes; the encodings and digests come from okio's ByteString.
 */
public class ByteString {
    public final byte[] data;
    // Content hash, 0 until computed.
    public transient int hashCode;

    /**
     * Keeps the caller's array without copying, so later writes to that array change this value.
     */
    public ByteString(byte[] data) {
        this.data = data;
    }

    public okio.ByteString toOkio() {
        return okio.ByteString.of(toByteArray());
    }

    public String base64() {
        return toOkio().base64();
    }

    public String hex() {
        return toOkio().hex();
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public ByteString sha1() {
        return new ByteString(toOkio().sha1().toByteArray());
    }

    public ByteString sha256() {
        return new ByteString(toOkio().sha256().toByteArray());
    }

    public ByteString substring(int beginIndex, int endIndex) {
        return new ByteString(toOkio().substring(beginIndex, endIndex).toByteArray());
    }

    public ByteString toAsciiLowercase() {
        return new ByteString(toOkio().toAsciiLowercase().toByteArray());
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        // Returns a clone, so callers can't alter the held bytes.
        return data.clone();
    }

    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Swaps the sides: the other string's bytes at otherOffset are compared with this array at
        // offset.
        return other.rangeEquals(otherOffset, data, offset, byteCount);
    }

    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // The checks are written as offset <= length - byteCount, which avoids int overflow from
        // offset + byteCount; an out-of-range side yields false instead of an exception.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    public void write(Buffer buffer) {
        buffer.write(data);
    }

    @Override
    public String toString() {
        return toOkio().toString();
    }
}
