/*
 * Filter contract that decides, for each field and for each class, whether it is accepted.
 */
package unnamed;

import com.google.gson.FieldAttributes;

public interface TypeFilter {
    boolean accepts(FieldAttributes field);

    boolean isSupported(Class<?> type);
}
