/*
 * Implements AdStorage while declaring no fields or methods of its own.
 */
package unnamed;

public class PrimaryAdStore implements AdStorage {
}
