package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adds no call adapter: the services return plain retrofit2.Call, which Retrofit's default handles.
 */
public final class CallAdapterFactories {
    public static CallAdapter.Factory create() {
        return new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                // Null means this factory declines, so Retrofit moves on and ends with its
                // built-in adapter.
                return null;
            }
        };
    }
}
