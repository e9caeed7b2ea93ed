package app.ads;

/**
 * Mutable container holding three String values.
 */
public final class TripleStringHolder {
    /**
     * All fields start null and are never validated.
     */
    public String first;
    public String second;
    public String third;
}
