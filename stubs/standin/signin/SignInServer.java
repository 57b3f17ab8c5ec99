// Stands in for the entitlement and distribution sign-in servers, which are outside this app.
package standin.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Serves POST /entitlement and POST /distribution with a form-encoded userName and password:
 * 401 when either is empty, else 200 with a fresh token as plain text.
 * Run: java -cp target/classes standin.signin.SignInServer [port, default 8765]
 */
public final class SignInServer
{
    private static HttpServer _server;

    private SignInServer()
    {
    }

    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Sign-in stand-in listening on http://localhost:" + port + "/entitlement and /distribution");
    }

    /** Starts listening on localhost at the port; tests call it before signing in. */
    public static synchronized void start(int port) throws IOException
    {
        if (_server != null) {
            throw new IllegalStateException("Already started");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                respond(exchange);
            }
        };
        server.createContext("/entitlement", handler);
        server.createContext("/distribution", handler);
        server.start();
        _server = server;
    }

    /** Stops listening and frees the port. */
    public static synchronized void stop()
    {
        if (_server != null) {
            _server.stop(0);
            _server = null;
        }
    }

    private static void respond(HttpExchange exchange) throws IOException
    {
        int status;
        String body;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "POST userName and password";
        }
        else {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            if (isEmpty(form.get("userName")) || isEmpty(form.get("password"))) {
                status = 401;
                body = "refused";
            }
            else {
                status = 200;
                body = UUID.randomUUID().toString();
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> parseForm(String body)
    {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static boolean isEmpty(String value)
    {
        return value == null || value.isEmpty();
    }

    private static String readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int count; (count = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
