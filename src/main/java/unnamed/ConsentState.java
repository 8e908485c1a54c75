package unnamed;

/**
 * A network's consent details; the Tapsell network keeps none.
 */
public class ConsentState {
}
