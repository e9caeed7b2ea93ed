/*
 * Holds a forwarder and passes each result given to forward() straight on to it.
 */
package app.ads;

public final class EventForwarder {
    public final J2.k_2 forwarder;

    public EventForwarder(J2.k_2 forwarder) {
        this.forwarder = forwarder;
    }

    public final void forward(M2.b_2 result) {
        this.forwarder.a(result);
    }
}
