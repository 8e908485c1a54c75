package unnamed;

/**
 * Decides which fields and types are processed.
 */
public interface TypeFilter {
    boolean accepts(FieldInfo field);

    boolean isSupported(Class<?> type);
}
