/* Retrofit call adapter that lets ApiService methods return o2.d_2, handing on to RxJava 3's adapter. */
package o2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class CallAdapterFactory extends CallAdapter.Factory {
    private final RxJava3CallAdapterFactory rx = RxJava3CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != d_2.class) {
            return null;
        }
        Type observable = new ParameterizedType() {
            public Type[] getActualTypeArguments() { return new Type[] {getParameterUpperBound(0, (ParameterizedType) returnType)}; }
            public Type getRawType() { return Observable.class; }
            public Type getOwnerType() { return null; }
        };
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Observable<Object>> delegate = (CallAdapter<Object, Observable<Object>>) rx.get(observable, annotations, retrofit);
        return new CallAdapter<Object, d_2<Object>>() {
            public Type responseType() { return delegate.responseType(); }
            public d_2<Object> adapt(Call<Object> call) { return new d_2<>(delegate.adapt(call)); }
        };
    }
}
