/* Stand-in for an outside library's result listener: a(result) receives one result. */
package J2;

public interface k_2 {
    void a(M2.b_2 result);
}
