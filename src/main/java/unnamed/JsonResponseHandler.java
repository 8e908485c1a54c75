package unnamed;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ResponseHandler that handles response as Json.
 *
 * @param <R> The success type (must be deserializable by Gson).
 * @param <E> An object corresponding to the Error json.
 */
public abstract class JsonResponseHandler<R, E> implements Callback {

    public Type successType, errorType;

    /**
     * Default Constructor. Initializes the Error and Success Types.
     */
    public JsonResponseHandler() {
        // Index 1 of the type arguments is E (error type) and index 0 is R (success type).
        errorType = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[1];
        successType = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    /**
     * What to do on success.
     *
     * @param call           The Call performed and associated with the response.
     * @param successObject  The response if response.isSuccessful() is true and the json object has been deserialized into successType.
     */
    public abstract void onSuccess(Call call, R successObject);

    /**
     * What to do if the response code is 400 or higher.
     *
     * @param call        The Call performed and associated with the response.
     * @param errorObject The response body deserialized into errorType.
     */
    public abstract void onError(Call call, E errorObject);

    /**
     * What to do in case of an exception.
     *
     * @param call the Call performed
     * @param ex   the exception caught
     */
    public abstract void onException(Call call, Throwable ex);

    /**
     * Transport failures are routed into onException, so subclasses handle IO errors and parse
     * errors in one place.
     */
    @Override
    public final void onFailure(Call call, IOException ioe) {
        onException(call, ioe);
    }

    @Override
    public void onResponse(final Call call,final Response response) {
        try {
            final ResponseBody responseBody = response.body();
            // A null body invokes no callback at all.
            if (responseBody == null) return;
            // A response that is neither successful nor 400 or higher, such as a redirect, also
            // invokes no callback.
            if (response.isSuccessful()) {
                onSuccess(call, new Gson().fromJson(responseBody.string(), successType));
            }
            else if (response.code() >= 400) {
                onError(call, new Gson().fromJson(responseBody.string(), errorType));
            }
        }catch (Throwable e){
            e.printStackTrace();
            onException(call , e);
        }
    }
}
