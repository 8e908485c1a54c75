// Stand-in for the store billing helper's failure with a result status (not served by any registry).
package unnamed;

public class StatusException extends Exception {
    public final Status status = new Status();

    public static class Status {
        public String message;
    }
}
