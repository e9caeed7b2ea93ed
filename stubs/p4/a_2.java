/*
 * Stand-in for the HTTP GET request (HttpGet): r is the URI to fetch.
 */
package p4;

import java.net.URI;

public class a_2 {
    public URI r;
}
