/*
 * An empty abstract base with no fields or methods.
 */
package unnamed;

public abstract class BaseAdState {
}
