// Stand-in for a protocol message builder: p is the message being built, e() readies it for a
// change (a message already handed out by c() is copied first), c() builds and returns it.
package com.google.android.gms.internal.measurement;

public final class I1 {
    public Object p;
    public boolean built;

    public I1(Message message) {
        p = message;
    }

    public void e() {
        if (built) {
            p = ((Message) p).copy();
            built = false;
        }
    }

    public Object c() {
        built = true;
        return p;
    }

    /** Base of the messages; their setters replace list fields, so a shallow copy is enough. */
    public abstract static class Message implements Cloneable {
        public Message copy() {
            try {
                return (Message) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
