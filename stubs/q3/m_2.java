/* Stand-in for Kotlin's Ref.ObjectRef: a holder whose field e a lambda can change. */
package q3;

public final class m_2<T> {
    public T e;
}
