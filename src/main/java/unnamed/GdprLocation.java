/*
 * Three location states; UNKNOWN_LOCATION covers text GdprMapper does not recognize.
 */
package unnamed;

public enum GdprLocation {
    UNKNOWN_LOCATION, INSIDE_EU, OUTSIDE_EU
}
