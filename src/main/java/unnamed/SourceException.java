package unnamed;

/**
 * The failure of a RandomAccessSource operation.
 */
public class SourceException extends Exception {
}
