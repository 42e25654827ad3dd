/* Stand-in for the minified holder of RxJava's io scheduler. */
package e3;

import io.reactivex.rxjava3.schedulers.Schedulers;

import o2.g_2;

public final class a_2 {
    public static final g_2 a = new g_2(Schedulers.io());
}
