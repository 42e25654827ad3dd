/*
 * Builds the app's Retrofit service once per instance, entirely inside the constructors; callers
 * then use apiService directly, or logout, which only forwards to it. Requests pass through an
 * OkHttp interceptor that may add a session header. Construction throws one of the declared
 * checked security exceptions if the TLS context or trust manager can't be created.
 */
package androidx.appcompat.widget;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import api.ApiService;

import model.LogoutRequest;
import model.StatusResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API client: an OkHttp client that speaks TLS 1.2 with the system's trusted
 * certificates, and the Retrofit ApiService in apiService. The server's address comes from the
 * "myslomins.api" system property.
 */
public final class ApiClient {
    public final ApiService apiService;

    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        // A null appSid makes the interceptor forward every request unchanged, so this client
        // sends no AppSid header.
        this(null);
    }

    /** Every request of this client carries appSid, when given, in its AppSid header. */
    public ApiClient(String appSid) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore tells TrustManagerFactory to load the platform's default CA store.
        trust.init((KeyStore) null);
        // Only the first manager is used, and the cast fails if it isn't X509. The same instance
        // goes to both the SSLContext and OkHttp, which needs it alongside the socket factory.
        X509TrustManager trustManager = (X509TrustManager) trust.getTrustManagers()[0];
        SSLContext tls = SSLContext.getInstance("TLSv1.2");
        tls.init(null, new TrustManager[] {trustManager}, null);
        // When appSid is non-null, the interceptor rebuilds each request with header(), which
        // replaces any AppSid already present instead of adding a second one.
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(tls.getSocketFactory(), trustManager)
                .addInterceptor(chain -> chain.proceed(appSid == null ? chain.request()
                        : chain.request().newBuilder().header("AppSid", appSid).build()))
                .build();
        // The property is read once, here, so changing it later affects only clients built
        // afterwards. Retrofit rejects a base URL that doesn't end with a slash.
        apiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("myslomins.api", "https://portal.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public Observable<StatusResponse> logout(LogoutRequest request) {
        return apiService.logout(request);
    }
}
