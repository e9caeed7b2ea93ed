/* Stand-in for AndroidX's LifecycleOwner. */
package androidx.lifecycle;

public interface s_2 {
}
