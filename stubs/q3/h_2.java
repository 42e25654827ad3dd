/* Stand-in for Kotlin's property reference (owner class, name, JVM signature, flags); the delegates read its name. */
package q3;

import w3.f_2;

public class h_2 implements f_2 {
    private final String name;

    public h_2(Class<?> owner, String name, String signature, int flags) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
