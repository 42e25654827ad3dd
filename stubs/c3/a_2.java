/*
 * Stand-in for the minified RxJava disposable observer the app's callbacks extend: f is onNext,
 * b onComplete and e onError.
 */
package c3;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class a_2<T> extends DisposableObserver<T> {
    public abstract void f(T value);

    public abstract void b();

    public abstract void e(Throwable error);

    @Override
    public final void onNext(T value) {
        f(value);
    }

    @Override
    public final void onComplete() {
        b();
    }

    @Override
    public final void onError(Throwable error) {
        e(error);
    }
}
