/*
 * Presents the first bytes of a Buffer as an immutable byte string without copying them, by
 * keeping references to the buffer's segment arrays plus a lookup table. Index reads and range
 * comparisons walk the table directly. Text, digest, substring and toString first flatten
 * everything into a plain ByteString through toByteArray. write hands the same arrays on to
 * another buffer as new segments.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    public final transient byte[][] segments;

    // First half: cumulative end offset of each segment; second half: start position inside each segment.
    public final transient int[] directory;

    /**
     * The first loop only counts the segments needed to cover byteCount. The second fills both
     * halves of the directory and clamps the last end offset, so a partly used segment stops at
     * byteCount. Example: segments holding 3 and 5 readable bytes with byteCount 6 give directory
     * [3, 6, pos0, pos1]. Each segment is flagged shared because its array is now referenced here
     * as well.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        int offset = 0;
        int segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // Every linked segment must hold at least one byte; an empty one would add a
            // zero-length entry to the directory.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        int pos = 0;
        int segmentIndex = 0;
        for (Segment s = buffer.head; pos < byteCount; s = s.next) {
            segments[segmentIndex] = s.data;
            pos += s.limit - s.pos;
            if (pos > byteCount) pos = byteCount;
            directory[segmentIndex] = pos;
            directory[segments.length + segmentIndex] = s.pos;
            s.shared = true;
            segmentIndex++;
        }
    }

    @Override
    public String base64() {
        return asByteString().base64();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ByteString) {
            ByteString b = (ByteString) o;
            if (b.size() == size() && rangeEquals(0, b, 0, size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        // Example with directory [3, 8, p0, p1]: pos 5 lands in segment 1, whose first logical
        // byte is 3, so the read is segments[1][5 - 3 + p1].
        int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
        int segmentPos = directory[segments.length + segment];
        return segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed. The result equals Arrays.hashCode of the
        // flattened bytes, but it is built without flattening them.
        int result = this.hashCode;
        if (result != 0) return result;

        result = 1;

        int segmentCount = segments.length;

        int pos = 0;
        for (int s = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentCount + s];
            int end = directory[s];
            for (int i = segmentPos, limit = end - pos + segmentPos; i < limit; i++) {
                result = 31 * result + segment[i];
            }
            pos = end;
        }

        return this.hashCode = result;
    }

    @Override
    public String hex() {
        return asByteString().hex();
    }

    @Override
    public boolean rangeEquals(int index, ByteString other, int otherOffset, int byteCount) {
        if (index < 0 || index > size() - byteCount) return false;

        int segment = segmentIndex(index);
        while (byteCount > 0) {
            int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
            // stepSize reduces to directory[segment] - index, the bytes left in the current
            // segment, capped by byteCount; each pass then moves on to the next segment. Example:
            // index 2 with ends [3, 8] compares 1 byte from segment 0, then continues in segment
            // 1.
            int stepSize = Math.min(byteCount, segmentOffset + (directory[segment] - segmentOffset) - index);

            if (!other.rangeEquals(otherOffset, segments[segment],
                    index - segmentOffset + directory[segments.length + segment],
                    stepSize)) {
                return false;
            }

            index += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int index, byte[] other, int otherOffset, int byteCount) {
        // Both sides are bounds-checked first, so an out-of-range request returns false instead of
        // reading past an array.
        if (index < 0 || index > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        int segment = segmentIndex(index);
        while (byteCount > 0) {
            int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
            int stepSize = Math.min(byteCount, segmentOffset + (directory[segment] - segmentOffset) - index);

            if (!Util.arrayRangeEquals(segments[segment],
                    index - segmentOffset + directory[segments.length + segment],
                    other, otherOffset,
                    stepSize)) {
                return false;
            }

            index += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }

        return true;
    }

    @Override
    public ByteString sha1() {
        return asByteString().sha1();
    }

    @Override
    public ByteString sha256() {
        return asByteString().sha256();
    }

    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }

    @Override
    public ByteString toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    @Override
    public byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];

        int segmentCount = segments.length;

        int pos = 0;
        for (int s = 0; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int end = directory[s];
            // Each segment contributes end - pos bytes at its logical position, so the result is
            // exactly size() bytes long.
            System.arraycopy(segments[s], segmentPos, result, pos, end - pos);
            pos = end;
        }

        return result;
    }

    @Override
    public String utf8() {
        return asByteString().utf8();
    }

    @Override
    public String toString() {
        return asByteString().toString();
    }

    public final ByteString asByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public void write(Buffer buffer) {
        // Each new Segment points at the same array and range, so no bytes are copied. An empty
        // target gets a one-node circular list; otherwise the segment is linked after the tail,
        // head.prev. buffer.size grows by the total, pos, once all segments are linked.
        int segmentCount = segments.length;

        int pos = 0;
        for (int s = 0; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int end = directory[s];
            Segment segment = new Segment(segments[s], segmentPos, segmentPos + end - pos,
                    true, false);
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = end;
        }
        buffer.size += pos;
    }

    public final int segmentIndex(int pos) {
        // Searching for pos + 1 among the end offsets finds the first segment whose end is greater
        // than pos, and a miss gives that insertion point through ~i. Example with ends [3, 8]:
        // pos 2 searches 3 and hits index 0; pos 3 searches 4, misses, and yields 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
