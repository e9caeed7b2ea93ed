/* Stand-in for Kotlin's Function0, the type of a back callback's enabled-change listener. */
package X3;

public interface a_2 {
    Object a();
}
