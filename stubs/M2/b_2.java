/* Stand-in for an outside library's result type, handed on unchanged by app.ads.EventForwarder. */
package M2;

public class b_2 {
}
