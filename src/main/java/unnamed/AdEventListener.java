package unnamed;

/**
 * Receives the events of the ads a BaseAdAdapter loads.
 */
public interface AdEventListener {
}
