/*
 * Holds one shared boxed Boolean constant equal to false.
 */
package unnamed;

public final class BooleanConstants {
    public static final Boolean falseValue = Boolean.FALSE;
}
