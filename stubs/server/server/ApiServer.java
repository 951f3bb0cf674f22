package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which cannot be had: a small working server on this machine
 * (the port of the app's base_url setting) answering in the envelope BaseResponse reads,
 * {"code":..,"message":..,"data":..}. Requests are form-encoded; a session travels in the
 * "token" header. SMS codes it issues are printed on standard output, as the SMS gateway's part.
 */
public class ApiServer {
    public static final int PORT = 18089;
    public static final int OK = 200;
    public static final int TOKEN_INVALID = 401;

    private static HttpServer http;
    private static File stateFile;
    public static State state = new State();
    private static final Gson gson = new Gson();
    /** Each area's endpoints, by path. */
    static final Map<String, Endpoint> routes = new HashMap<>();

    static {
        StartEndpoints.register();
        MainEndpoints.register();
        OrderEndpoints.register();
        RouteEndpoints.register();
        CertEndpoints.register();
        AccountEndpoints.register();
    }

    /**
     * Starts listening unless already started; with a file, the state is read from it and saved
     * to it after each request.
     */
    public static synchronized void start(File file) throws IOException {
        if (http != null) {
            return;
        }
        stateFile = file;
        state = new State();
        if (file != null && file.exists()) {
            state = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), State.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", ApiServer::handle);
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Object answer;
        synchronized (ApiServer.class) {
            try {
                answer = dispatch(exchange.getRequestURI().getPath(), new Request(exchange));
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = envelope(500, String.valueOf(e), null);
            }
            save();
        }
        byte[] body;
        String type;
        if (answer instanceof Page) {
            body = ((Page) answer).html.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (answer instanceof byte[]) {
            body = (byte[]) answer;
            type = "application/octet-stream";
        } else {
            body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Object dispatch(String path, Request request) {
        Endpoint endpoint = routes.get(path);
        return endpoint == null ? null : endpoint.answer(request);
    }

    /**
     * The driver whose session token the request carries, or null.
     */
    static State.Driver driver(Request request) {
        String phone = state.tokens.get(request.header("token"));
        return phone == null ? null : state.drivers.get(phone);
    }

    /** The answer to a request without a valid session. */
    static Map<String, Object> unauthorized() {
        return envelope(TOKEN_INVALID, "登录已过期，请重新登录", null);
    }

    static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("message", message);
        map.put("data", data);
        return map;
    }

    private static void save() {
        if (stateFile != null) {
            try {
                stateFile.getParentFile().mkdirs();
                Files.write(stateFile.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /** One endpoint: its answer to a request (an envelope, a Page, file bytes, or null for "not found"). */
    interface Endpoint {
        Object answer(Request request);
    }

    /** An endpoint for a signed-in driver. */
    interface DriverEndpoint {
        Object answer(State.Driver driver, Request request);
    }

    /** Answers for the driver whose session the request carries, else "session expired". */
    static Endpoint signedIn(DriverEndpoint endpoint) {
        return request -> {
            State.Driver driver = driver(request);
            return driver == null ? unauthorized() : endpoint.answer(driver, request);
        };
    }

    /** A web page the app shows. */
    static class Page {
        final String html;

        Page(String title, String body) {
            html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                    + "<h3>" + title + "</h3>" + body + "</body></html>";
        }
    }

    /** The form fields (body or query) and headers of a request. */
    static class Request {
        private final Map<String, String> fields = new HashMap<>();
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            parse(exchange.getRequestURI().getRawQuery());
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }

        private void parse(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        String get(String name) {
            return fields.get(name);
        }

        double number(String name) {
            String value = fields.get(name);
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
