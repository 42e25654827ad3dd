/* Stand-in for Kotlin's Delegates.notNull(): reading the value before it is set throws. */
package s3;

import w3.f_2;

public final class a_2<V> implements b_2<Object, V> {
    private V value;

    @Override
    public V b(Object thisRef, f_2 property) {
        if (value == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return value;
    }

    @Override
    public void a(Object thisRef, f_2 property, V value) {
        this.value = value;
    }
}
