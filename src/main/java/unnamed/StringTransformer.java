package unnamed;

/**
 * Single-method string mapping, so a lambda can implement it.
 */
public interface StringTransformer {

  /** Apply this transform to {@code input} string */
  String transform(String input);
}
