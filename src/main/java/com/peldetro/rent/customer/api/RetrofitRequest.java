/*
 * Builds one shared Retrofit ApiService on Constant.BASE_URL, with 15 s connect and 30 s read
 * timeouts, Gson conversion and RxJava call adaptation so service methods can return Observables.
 * An interceptor reads the rent.api.url property on every request, so it can be set or cleared
 * while the app runs.
 */
package com.peldetro.rent.customer.api;

import com.peldetro.rent.customer.util.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求: 以 Constant.BASE_URL 为地址; 系统属性 rent.api.url 设置时请求改发到它(指向本机的服务),
 * Host 头仍是所选区域的地址
 */
public class RetrofitRequest {
    public static RetrofitRequest mInstance;
    private final ApiService mApiService;

    private RetrofitRequest() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws java.io.IOException {
                        Request request = chain.request();
                        // Unset means an empty string, which HttpUrl.parse rejects with null,
                        // leaving the request unchanged.
                        HttpUrl target = HttpUrl.parse(System.getProperty("rent.api.url", ""));
                        if (target == null) {
                            return chain.proceed(request);
                        }
                        HttpUrl url = request.url();
                        // Only scheme, host and port change; path and query stay. A request to
                        // host h on port 443, with the property pointing at a local server on port
                        // 8080, goes to that server's scheme, host and port 8080 and carries Host
                        // h:443.
                        return chain.proceed(request.newBuilder()
                                .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                                .header("Host", url.host() + ":" + url.port())
                                .build());
                    }
                })
                .build();
        mApiService = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so concurrent first calls build a single client.
     */
    public static synchronized RetrofitRequest getInstance() {
        if (mInstance == null) {
            mInstance = new RetrofitRequest();
        }
        return mInstance;
    }

    public ApiService getmApiService() {
        return mApiService;
    }
}
