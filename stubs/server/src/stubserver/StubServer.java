// Stand-in for the app's backend server (https://service.example) and its media hosts, one HTTPS
// listener for every host name. Own code, written from the app's callers (RequestApi and the screens).
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "mp4", "video/mp4", "pdf", "application/pdf", "html", "text/html; charset=utf-8");

    private final Backend backend;
    private final Path publicDir;

    private StubServer(Backend backend, Path publicDir) {
        this.backend = backend;
        this.publicDir = publicDir;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>(Map.of("--port", "443", "--bind", "127.0.0.1",
                "--keystore", "target/tls/server.p12", "--root", "stubs/server"));
        for (int i = 0; i < args.length; i += 2) {
            if (!opt.containsKey(args[i]) || i + 1 == args.length) throw new IllegalArgumentException("bad option " + args[i]);
            opt.put(args[i], args[i + 1]);
        }
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(opt.get("--keystore")))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);

        Path root = Path.of(opt.get("--root"));
        StubServer stub = new StubServer(new Backend(root.resolve("data")), root.resolve("public").toAbsolutePath().normalize());
        String bind = opt.get("--bind");
        int port = Integer.parseInt(opt.get("--port"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("READY " + bind + ":" + port);
        System.out.flush();
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            System.out.println(ex.getRequestMethod() + " " + host + " " + path);
            if (path.startsWith("/api/login/")) {
                json(ex, backend.answer(path.substring("/api/login/".length()), form(ex)));
            } else if (path.equals("/sms/outbox")) {
                json(ex, backend.outbox(form(ex).get("phone")));
            } else if (path.startsWith("/public/")) {
                file(ex, path.substring("/public/".length()));
            } else if (host.equals("legal.example")) {
                file(ex, "legal" + path);
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /** The query and, for a POST, the application/x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> fields = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void json(HttpExchange ex, JsonObject answer) throws IOException {
        if (answer == null) {
            notFound(ex);
        } else {
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Serves public/{@code rel}: an uploaded image or a file under the public folder. */
    private void file(HttpExchange ex, String rel) throws IOException {
        byte[] body = backend.uploaded(rel);
        Path p = publicDir.resolve(rel).normalize();
        if (body == null && p.startsWith(publicDir) && Files.isRegularFile(p)) body = Files.readAllBytes(p);
        if (body == null) {
            notFound(ex);
        } else {
            send(ex, 200, TYPES.getOrDefault(rel.substring(rel.lastIndexOf('.') + 1), "application/octet-stream"), body);
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
