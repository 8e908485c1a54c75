/*
 * Report severity; its name() in lower case gives the event's level text, for example "error".
 */
package unnamed;

public enum SentryLevel {
    ERROR
}
