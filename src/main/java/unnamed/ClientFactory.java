package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builds a ServiceClient. The options argument is not passed on.
 */
public final class ClientFactory extends ApiDefinition.ClientBuilder {
    @Override
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiConnection.ConnectionCallback connectionCallback, ApiConnection.FailureListener failureListener) {
        return new ServiceClient(context, looper, clientSettings, connectionCallback, failureListener);
    }
}
