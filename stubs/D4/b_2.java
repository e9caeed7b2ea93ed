/*
 * Stand-in for the HTTP client interface (HttpClient) that IpInfoTask calls: g(request) executes a
 * request and returns its response.
 */
package D4;

import java.io.IOException;

public interface b_2 {
    J4.f_2 g(p4.a_2 request) throws IOException;
}
