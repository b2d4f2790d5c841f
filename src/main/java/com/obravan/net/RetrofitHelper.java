package com.obravan.net;

import com.obravan.net.Interceptor.BaseJsonInterceptor;
import com.obravan.net.api.UserApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the UserApi on Contacts.BASEURL and runs its requests: on an IO thread, answered on the
 * main thread.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private UserApi userApi;

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Built on first use, so a Contacts.BASEURL set before the first request is used.
     */
    public synchronized UserApi getUserApi() {
        if (userApi == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BaseJsonInterceptor(null))
                    .addInterceptor(logging)
                    .build();
            userApi = new Retrofit.Builder()
                    .baseUrl(Contacts.BASEURL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(UserApi.class);
        }
        return userApi;
    }

    /**
     * The answer goes to onNext (a CheckConsumer checks its result code), a failure to onError.
     */
    public static <T> void apiCheckRun(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        apiRun(observable, onNext, onError);
    }

    public static <T> void apiRun(Observable<T> observable, Consumer<T> onNext, Consumer<Throwable> onError) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
