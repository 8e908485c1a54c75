/*
 * Configures the HTTP stack behind the shared Retrofit. It uses an OkHttp client with a silent
 * logging interceptor, a User-Agent rewrite and a token authenticator. On devices below API 23 it
 * also adds a socket factory built from the platform's default X509 trust manager. initRetrofit
 * builds everything under the class lock, and getRetrofit and createService trigger that on first
 * use; Gson converts bodies.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one lazily created Retrofit that every service from createService shares.
 */
public class NetworkClient {
    /**
     * Null until initRetrofit runs; afterwards every caller gets this same instance.
     */
    public static Retrofit retrofit;
    /**
     * NONE makes the logging interceptor pass requests through without logging anything.
     */
    public static final HttpLoggingInterceptor.Level loggerLevel = HttpLoggingInterceptor.Level.NONE;
    public static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(loggerLevel);

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            initRetrofit();
        }
        return retrofit;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    public static SSLSocketFactory createSslSocketFactory(TrustManager[] trustManagers) {
        // Only the first manager is used; getTrustManagers returns only single-element arrays
        // holding an X509TrustManager.
        X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Null key managers and random source leave those to the context's defaults, so the
            // default trust manager is the only custom part.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
        } catch (Exception e) {
            TapsellLogger.logWarningDefaultTag("Failure in initializing SSL Context for OKHttp");
            // A null return makes initRetrofit keep OkHttp's own socket factory.
            return null;
        }
        return sslContext.getSocketFactory();
    }

    public static TrustManager[] getTrustManagers() {
        TrustManagerFactory trustManagerFactory;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initializes the factory with the platform's default trusted
            // certificates.
            trustManagerFactory.init((KeyStore) null);
        } catch (Exception ex) {
            TapsellLogger.logWarningDefaultTag("Failure in getting trust manager for OKHttp");
            return null;
        }
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        // Anything other than exactly one X509TrustManager yields null, which initRetrofit treats
        // as no custom socket factory.
        if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
            return trustManagers;
        }
        return null;
    }

    public static class UserAgentInterceptor implements Interceptor {
        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The rebuilt request keeps method and body and replaces any existing User-Agent with
            // the session's value.
            Request newRequest = request.newBuilder()
                    .header("User-Agent", Session.getInstance().getUserAgent())
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(newRequest);
        }
    }

    public static synchronized void initRetrofit() {
        // Checked again under the class lock, so callers that both pass getRetrofit's null check
        // still build one instance.
        if (retrofit == null) {
            // Interceptors run in the order added, logging first and then the User-Agent rewrite;
            // the authenticator is consulted only when a response demands authentication.
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(new UserAgentInterceptor())
                    .authenticator(new TokenAuthInterceptor());
            // Only below API 23 is an explicit socket factory installed; any exception is logged
            // and OkHttp's default is kept.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                try {
                    if (getTrustManagers() != null) {
                        SSLSocketFactory sslSocketFactory = createSslSocketFactory(getTrustManagers());
                        if (sslSocketFactory != null) {
                            okHttpBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager) getTrustManagers()[0]);
                        }
                    }
                } catch (Exception e) {
                    TapsellLogger.logWarningDefaultTag("Failed setting SSLFactory for prior 23 device");
                }
            }
            OkHttpClient httpClient = okHttpBuilder.build();
            // Service paths such as "token/" resolve against this base URL. The tapsell.baseUrl
            // system property may point it at a server on this machine for runs and tests.
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(System.getProperty("tapsell.baseUrl", "https://api.tapsell.ir/v2/"))
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }
}
