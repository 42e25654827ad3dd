/*
 * Stand-in for the minified RxJava Observable the API calls return: d is subscribeOn,
 * f unsubscribeOn, a observeOn, and b and e subscribe.
 */
package o2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class d_2<T> {
    private final Observable<T> observable;

    public d_2(Observable<T> observable) {
        this.observable = observable;
    }

    public d_2<T> d(g_2 scheduler) {
        return new d_2<>(observable.subscribeOn(scheduler.scheduler));
    }

    public d_2<T> f(g_2 scheduler) {
        return new d_2<>(observable.unsubscribeOn(scheduler.scheduler));
    }

    public d_2<T> a(g_2 scheduler) {
        return new d_2<>(observable.observeOn(scheduler.scheduler));
    }

    public void b(Observer<? super T> observer) {
        observable.subscribe(observer);
    }

    public <O extends Observer<? super T>> O e(O observer) {
        return observable.subscribeWith(observer);
    }
}
