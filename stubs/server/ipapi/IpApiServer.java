/*
 * Stand-in for the IP-lookup service that IpInfoTask asks (GET /json), for tests and runs only.
 * It listens on 127.0.0.1 and answers one JSON line about the asking address: query is that
 * address, isp its host name, as the kind of network it belongs to; the place is this machine's:
 * its time zone, with the country and coordinates the system's zone table gives that zone (else
 * the locale's country, and the zone's offset as longitude). Clients reach it as a plain server or
 * as their HTTP proxy (absolute request URL), set by -Dhttp.proxyHost/-Port.
 */
package ipapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.TimeZone;

public final class IpApiServer implements HttpHandler {

    /** Starts the server on 127.0.0.1 at port (0: any free port) and returns the bound port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", new IpApiServer());
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = (answer(exchange.getRemoteAddress().getAddress()) + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The eleven fields for one asking address, in the service's names. */
    static String answer(InetAddress client) {
        String network;
        if (client.isLoopbackAddress()) {
            network = "Loopback";
        } else if (client.isSiteLocalAddress()) {
            network = "Private network";
        } else if (client.isLinkLocalAddress()) {
            network = "Link-local network";
        } else {
            network = "Public network";
        }
        TimeZone zone = TimeZone.getDefault();
        String zoneId = zone.getID();
        int slash = zoneId.indexOf('/');
        String code = Locale.getDefault().getCountry();
        double lat = 0;
        double lon = zone.getRawOffset() / 3600000.0 * 15;
        // zone.tab lines: country code, coordinates (+DDMM[SS]+DDDMM[SS]), zone id.
        try {
            for (String line : Files.readAllLines(Paths.get("/usr/share/zoneinfo/zone.tab"))) {
                String[] cols = line.split("\t");
                if (cols.length > 2 && cols[2].equals(zoneId)) {
                    int split = Math.max(cols[1].lastIndexOf('+'), cols[1].lastIndexOf('-'));
                    code = cols[0];
                    lat = degrees(cols[1].substring(0, split), 3);
                    lon = degrees(cols[1].substring(split), 4);
                }
            }
        } catch (IOException noTable) {
        }
        if (code.isEmpty()) {
            code = "ZZ";
        }
        StringBuilder json = new StringBuilder("{");
        field(json, "status", "success");
        field(json, "country", new Locale("", code).getDisplayCountry(Locale.ENGLISH));
        field(json, "countryCode", code);
        field(json, "regionName", slash < 0 ? zoneId : zoneId.substring(0, slash));
        field(json, "city", zoneId.substring(slash + 1).replace('_', ' '));
        json.append("\"lat\":").append(lat).append(",\"lon\":").append(lon).append(',');
        field(json, "timezone", zoneId);
        field(json, "isp", client.getCanonicalHostName());
        field(json, "as", "AS0 " + network);
        json.append("\"query\":\"").append(client.getHostAddress()).append("\"}");
        return json.toString();
    }

    private static double degrees(String text, int minutesAt) {
        double value = Integer.parseInt(text.substring(1, minutesAt)) + Integer.parseInt(text.substring(minutesAt, minutesAt + 2)) / 60.0;
        if (text.length() > minutesAt + 2) {
            value += Integer.parseInt(text.substring(minutesAt + 2)) / 3600.0;
        }
        return text.charAt(0) == '-' ? -value : value;
    }

    private static void field(StringBuilder json, String name, String value) {
        json.append('"').append(name).append("\":\"")
                .append(value.replace("\\", "\\\\").replace("\"", "\\\"")).append("\",");
    }
}
