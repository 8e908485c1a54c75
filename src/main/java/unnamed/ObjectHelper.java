/*
 * Provides null-tolerant equality, array-based hashing, and a builder that formats an object as
 * SimpleName{name=value, ...}.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ObjectHelper {
   public static boolean objectsEqual(@Nullable Object first, @Nullable Object second) {
      // The same reference, including two nulls, is equal. Otherwise a null first argument is
      // unequal, and the result falls to first.equals(second).
      if(first != second) {
         if(first == null) {
            return false;
         }

         if(!first.equals(second)) {
            return false;
         }
      }

      return true;
   }

   public static int hashAll(@NonNull Object... values) {
      // Arrays.hashCode combines element hashes in order and counts null elements as zero, so
      // ApiKey's three fields hash to a stable value.
      return Arrays.hashCode(values);
   }

   @NonNull
   public static ToStringHelper toStringHelper(@NonNull Object instance) {
      return new ToStringHelper(instance);
   }

   public static final class ToStringHelper {
      public final List<String>      entries;
      public final Object instance;

      public ToStringHelper(Object instance) {
         Preconditions.checkNotNull(instance);
         this.instance = instance;
         this.entries = new ArrayList();
      }

      @Override
      @NonNull
      public String toString() {
         // Example: entries a=1 and b=null on an instance of class Foo give Foo{a=1, b=null}. With
         // no entries the result is Foo{}.
         StringBuilder builder = (new StringBuilder(100)).append(this.instance.getClass().getSimpleName()).append('{');
         int size = this.entries.size();

         for(int i = 0; i < size; ++i) {
            builder.append(this.entries.get(i));
            if(i < size - 1) {
               builder.append(", ");
            }
         }

         return builder.append('}').toString();
      }

      @NonNull
      public ToStringHelper add(@NonNull String name, @Nullable Object value) {
         Preconditions.checkNotNull(name);
         // String.valueOf turns a null value into the text null, and the builder is presized to
         // the exact entry length.
         String valueString = String.valueOf(value);
         this.entries.add((new StringBuilder(name.length() + 1 + valueString.length())).append(name).append("=").append(valueString).toString());
         return this;
      }
   }
}
