/* Stand-in for the minified RxJava Scheduler. */
package o2;

import io.reactivex.rxjava3.core.Scheduler;

public final class g_2 {
    final Scheduler scheduler;

    public g_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
