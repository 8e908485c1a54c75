package unnamed;

import java.io.IOException;

/**
 * Strategy for turning the next JSON token into a Number.
 */
public interface NumberReader {
    /**
     * Reads number.
     */
    Number readNumber(JsonTokenReader reader) throws IOException;
}
