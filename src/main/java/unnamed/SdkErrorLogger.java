/*
 * Fire-and-forget upload of an SDK error log: builds the log with SdkErrorLogFactory and enqueues
 * it on the SuggestionApi service.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorTypeEnum;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an SDK error log to the ad server; the answer is not read.
 */
public class SdkErrorLogger {
    public static void log(Context context, String message, SdkErrorTypeEnum errorType) {
        // enqueue runs the call off the calling thread. Both callbacks are empty, so success, HTTP
        // errors and network failures are all dropped silently.
        NetworkClient.createService(SuggestionApi.class)
                .sendErrorLog(SdkErrorLogFactory.createErrorLog(context, message, errorType))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                    }
                });
    }
}
