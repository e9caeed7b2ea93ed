/* Stand-in for AndroidX's DefaultLifecycleObserver: c(owner) is onStart. */
package androidx.lifecycle;

public interface d_2 {
    void c(s_2 owner);
}
