package unnamed;

/**
 * Told of an ApiClientImpl's state changes.
 */
public interface StateListener {
}
