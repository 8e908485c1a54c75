/*
 * Declares no fields or methods; instances carry only their type.
 */
package unnamed;

public class ErrorData {
}
