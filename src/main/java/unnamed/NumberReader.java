/*
 * Strategy for turning the next JSON token of a Gson JsonReader into a Number.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface NumberReader {
    /**
     * Reads number.
     */
    Number readNumber(JsonReader reader) throws IOException;
}
