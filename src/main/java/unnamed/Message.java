package unnamed;

/**
 * The message of a report event.
 */
public class Message {
    private final String formatted;

    /**
     * Takes text that is already formatted; nothing in this class formats it.
     */
    public Message(String formatted) {
        this.formatted = formatted;
    }
}
