/*
 * Stand-in for the default HTTP client (DefaultHttpClient): hands each GET on to the JDK's
 * HttpURLConnection, which honours -Dhttp.proxyHost / -Dhttp.proxyPort.
 */
package D4;

import java.io.IOException;
import java.net.HttpURLConnection;

public class g_2 implements b_2 {
    @Override
    public J4.f_2 g(p4.a_2 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.r.toURL().openConnection();
        connection.setRequestMethod("GET");
        // Like the client it stands for, an error status still hands back the body.
        J4.f_2 response = new J4.f_2();
        response.r = new J4.f_2.Entity(connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream());
        return response;
    }
}
