/* Stand-in for Kotlin's ReadWriteProperty: a sets the value, b gets it. */
package s3;

import w3.f_2;

public interface b_2<R, V> {
    V b(R thisRef, f_2 property);

    void a(R thisRef, f_2 property, V value);
}
