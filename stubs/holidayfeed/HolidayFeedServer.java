/*
 * Stand-in for the public holiday calendar feed that RestApi calls (its events list), which can't be
 * had here: a small HTTP server on this machine. For GET /calendars/{calendarId}/events it serves the
 * holidays that its data file gives for that calendar id and that lie between timeMin and timeMax, in
 * the JSON shape EventListResponse reads. A calendar id the file doesn't name gets 404, as an unknown
 * calendar would. Start: java stubs/holidayfeed/HolidayFeedServer.java PORT FILE (README).
 */
package holidayfeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The data file has one holiday a line, tab-separated: calendar id, date (yyyy-MM-dd), name. Lines
 * starting with # are skipped. The file is read on each request, so it can be edited while the server
 * runs. A bound that isn't a date (its first ten characters) leaves that side of the window open.
 */
public final class HolidayFeedServer {
    private final HttpServer server;
    private final Path data;

    public HolidayFeedServer(int port, Path data) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/calendars/", this::events);
    }

    /** The base address to give the app (the preference holiday_feed_url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public HolidayFeedServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private static LocalDate bound(String value) {
        try {
            return value == null || value.length() < 10 ? null : LocalDate.parse(value.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void events(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                // Parameters other than timeMin and timeMax, such as a key, are read but never
                // checked, whereas the public feed turns down a request without a valid key.
                query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        String calendar = path.length == 4 && path[3].equals("events") ? path[2] : null;
        LocalDate from = bound(query.get("timeMin"));
        LocalDate to = bound(query.get("timeMax"));
        StringBuilder items = new StringBuilder();
        boolean known = false;
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] field = line.split("\t", 3);
            if (line.startsWith("#") || field.length < 3 || !field[0].equals(calendar)) {
                continue;
            }
            known = true;
            LocalDate day = LocalDate.parse(field[1].trim());
            // Both bounds are inclusive and compare the holiday's date only, whereas the public
            // feed treats timeMax as exclusive on an event's start and timeMin as exclusive on its
            // end; so a holiday dated on the timeMax day comes back here but not there.
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))) {
                items.append(items.length() == 0 ? "" : ",").append("{\"summary\":").append(quote(field[2].trim()))
                        .append(",\"start\":{\"date\":\"").append(day).append("\"},\"end\":{\"date\":\"")
                        .append(day.plusDays(1)).append("\"}}");
            }
        }
        System.out.println("holiday feed: " + calendar + (known ? "" : " (not in the data file)"));
        byte[] body = (known ? "{\"kind\":\"calendar#events\",\"items\":[" + items + "]}"
                : "{\"error\":{\"code\":404,\"message\":\"Not Found\"}}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        HolidayFeedServer feed = new HolidayFeedServer(Integer.parseInt(args[0]), Paths.get(args[1])).start();
        System.out.println("holiday feed at " + feed.url() + " serving " + args[1]);
    }
}
