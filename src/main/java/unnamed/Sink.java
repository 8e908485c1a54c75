package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A stream of bytes to write to.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Moves byteCount bytes from the head of source to this sink.
     */
    void write(Buffer source, long byteCount) throws IOException;
}
