package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Charset and closing helpers of ResponseBody.
 */
public final class IoUtil {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    // Byte order marks; UTF-32LE's is tried before UTF-16LE's, which starts it.
    public static final ByteString[] BOMS = {
            new ByteString(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF}),
            new ByteString(new byte[]{(byte) 0xFE, (byte) 0xFF}),
            new ByteString(new byte[]{0, 0, (byte) 0xFE, (byte) 0xFF}),
            new ByteString(new byte[]{(byte) 0xFF, (byte) 0xFE, 0, 0}),
            new ByteString(new byte[]{(byte) 0xFF, (byte) 0xFE})};
    /**
     * Index-aligned with BOMS, so reordering one array without the other pairs a mark with the
     * wrong charset.
     */
    public static final String[] BOM_CHARSETS = {"UTF-8", "UTF-16BE", "UTF-32BE", "UTF-32LE", "UTF-16LE"};

    /**
     * Skips a leading byte order mark and returns its charset, or charset when there is none.
     */
    public static Charset bomAwareCharset(BufferedSource source, Charset charset) throws IOException {
        // The first match wins, so a longer mark must come before any shorter mark it starts with.
        for (int i = 0; i < BOMS.length; i++) {
            if (source.rangeEquals(0, BOMS[i])) {
                // Only the mark is consumed, for example 3 bytes for UTF-8, and the text after it
                // stays unread.
                source.skip(BOMS[i].size());
                return Charset.forName(BOM_CHARSETS[i]);
            }
        }
        return charset;
    }

    /**
     * Only IOException is swallowed; a null argument still throws.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
