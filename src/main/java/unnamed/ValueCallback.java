package unnamed;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 */
public interface ValueCallback<T> {

    /**
     * Performs this operation on the given argument.
     *
     * @param t the input argument
     */
    void accept(T t);
}
