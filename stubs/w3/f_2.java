/* Stand-in for Kotlin's KProperty, as far as the delegates read it. */
package w3;

public interface f_2 {
    String getName();
}
