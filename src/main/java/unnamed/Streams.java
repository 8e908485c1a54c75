/*
 * Copies an input stream to an output stream in bufferSize chunks and returns the byte count;
 * try-with-resources closes both streams even when a read or write throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
    /**
     * Copies the whole input into the output and closes both.
     */
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        long total = 0;
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[bufferSize];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }
}
