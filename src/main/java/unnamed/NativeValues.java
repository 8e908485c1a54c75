/*
 * Holds a list of NativeValue set through Builder. setValues stores the list, and build passes the
 * builder to the constructor, which keeps the same list reference.
 */
package unnamed;

import java.util.List;

public class NativeValues {

    @FieldAlias("values")
    private List<NativeValue> values;

    public NativeValues(Builder builder){
        this.values = builder.values;
    }

    public static class Builder{
        public List<NativeValue> values;

        public Builder setValues(List<NativeValue> values) {
            this.values = values;
            return this;
        }

        public NativeValues build() {
            return new NativeValues(this);
        }
    }
}
