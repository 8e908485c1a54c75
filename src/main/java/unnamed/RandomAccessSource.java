/*
 * Contract for a byte source offering length, offset reads, writes, flush, open state and close,
 * each of which may throw SourceException.
 */
package unnamed;

public interface RandomAccessSource {
    long length() throws SourceException;

    int readAt(byte[] targetBuffer, long sourceOffset, int targetLength) throws SourceException;

    void writeAt(byte[] sourceBuffer, int sourceLength) throws SourceException;

    void flush() throws SourceException;

    boolean isOpen();

    void close() throws SourceException;
}
