// Stand-in of the vehicle-valuation portal's HTTP API, for local runs and tests of the app.
// This class is the HTTP side (NanoHTTPD on 127.0.0.1): it routes each request to Portal.
package portal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The portal stand-in as an HTTP server. Each instance starts from the seed read from the
 * classpath folder /portal/seed/. Usage: {@code new PortalServer(0)}, {@link #start()}, point the
 * app's Retrofit at {@link #baseUrl()}, {@link #stop()}.
 */
public final class PortalServer implements AutoCloseable {
    private static final String API = "/api/";
    private static final String PDF_FOLDER = "/files/pdf/";
    private static final String JSON = "application/json; charset=UTF-8";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final NanoHTTPD http;
    private final Portal portal;

    /** A server for 127.0.0.1 on the given port (0 picks a free one); not yet started. */
    public PortalServer(int port) {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return PortalServer.this.serve(session);
            }
        };
        portal = new Portal(this::origin);
    }

    /** Starts listening; returns once the port is bound. Server threads are daemon threads. */
    public void start() {
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        http.stop();
    }

    @Override
    public void close() {
        stop();
    }

    /** "http://127.0.0.1:PORT/api/", the base URL of the app's Retrofit. */
    public String baseUrl() {
        return origin() + API;
    }

    /** Image type to uploaded file name for an application number (extra parts as "audio"...). */
    public Map<String, String> uploadedFiles(String applicationNumber) {
        return portal.uploadedFiles(applicationNumber);
    }

    /** The vehicle_status of a case, or null when no case has that application number. */
    public String caseStatus(String applicationNumber) {
        return portal.caseStatus(applicationNumber);
    }

    /** Runs the stand-in on the port given as first argument (default 8089) until killed. */
    public static void main(String[] args) throws InterruptedException {
        PortalServer server = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private String origin() {
        int port = http.getListeningPort();
        if (port < 0) {
            throw new IllegalStateException("The portal stand-in is not started");
        }
        return "http://127.0.0.1:" + port;
    }

    private Response serve(IHTTPSession session) {
        String path = session.getUri();
        NanoHTTPD.Method method = session.getMethod();
        try {
            if (method == NanoHTTPD.Method.GET && path.equals(API + "news/sources")) {
                return json(portal.newsSources(form(session, Map.of()).fields()));
            }
            if (method == NanoHTTPD.Method.GET && path.startsWith(PDF_FOLDER) && path.endsWith(".pdf")) {
                String appNo = path.substring(PDF_FOLDER.length(), path.length() - ".pdf".length());
                byte[] pdf = portal.reportPdf(appNo);
                return pdf == null ? notFound("No report PDF for application " + appNo)
                        : NanoHTTPD.newFixedLengthResponse(Response.Status.OK, "application/pdf",
                                new ByteArrayInputStream(pdf), pdf.length);
            }
            if (method == NanoHTTPD.Method.POST && path.startsWith(API)) {
                Map<String, String> files = new LinkedHashMap<>();
                session.parseBody(files);
                JsonObject answer = post(path.substring(API.length()), session, files);
                if (answer != null) {
                    return json(answer);
                }
            }
            return notFound("No such endpoint: " + method + " " + path);
        } catch (JsonParseException e) {
            return json(failure("The request body is not a JSON object"));
        } catch (IOException | NanoHTTPD.ResponseException e) {
            return json(failure("The request could not be read: " + e.getMessage()));
        } catch (RuntimeException e) {
            return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, JSON,
                    gson.toJson(failure("The portal stand-in failed: " + e)));
        }
    }

    /** The answer of a POST endpoint, or null for an unknown one. */
    private JsonObject post(String endpoint, IHTTPSession session, Map<String, String> files)
            throws IOException {
        Form form = form(session, files);
        return switch (endpoint) {
            case "registeration" -> portal.register(body(files));
            case "verify" -> portal.verify(body(files));
            case "login" -> portal.login(body(files));
            case "forgot-password" -> portal.forgotPassword(body(files));
            case "change-password" -> portal.changePassword(body(files));
            case "company-list" -> portal.companyList(form.fields());
            case "vehicle-type-list" -> portal.vehicleTypeList(form.fields());
            case "list-notification" -> portal.notificationList(body(files));
            case "vehicle-insert" -> portal.insertVehicle(body(files));
            case "vehicle-list" -> portal.vehicleList(body(files), false);
            case "vehicle-draft-list" -> portal.vehicleList(body(files), true);
            case "vehicle-application-update" -> portal.updateVehicle(body(files));
            case "upload-vehicle-image" -> portal.uploadVehicleImage(form.fields(), form.files());
            case "upload-multiple-vehicle-image" ->
                    portal.uploadMultipleVehicleImage(form.fields(), form.files());
            case "upload-edit-vehicle-image" -> portal.uploadEditVehicleImage(form.fields(), form.files());
            default -> null;
        };
    }

    /** A JSON body: NanoHTTPD keeps a body that is neither form nor multipart under "postData". */
    private static JsonObject body(Map<String, String> files) {
        String raw = files.get("postData");
        if (raw == null || raw.isBlank()) {
            return new JsonObject();
        }
        JsonElement parsed = JsonParser.parseString(raw);
        if (!parsed.isJsonObject()) {
            throw new JsonParseException("not a JSON object");
        }
        return parsed.getAsJsonObject();
    }

    /** Text fields (as string properties) and file parts, in request order, of a form or multipart body. */
    private record Form(JsonObject fields, List<Portal.FilePart> files) {}

    /**
     * Reads query, form and multipart fields. How NanoHTTPD 2.3.1 stores them (checked on its jar):
     * getParameters() lists every value of a repeated field (the first is taken here). A multipart
     * part with a Content-Type header goes to a temp file even without a file name, its parameter
     * value then being null: OkHttp sends text parts as "text/plain; charset=utf-8", so their text
     * is read from those files. The k-th part with a file name (k from 0) is renamed to its part
     * name followed by k when k > 0, so three "image[]" parts arrive as "image[]", "image[]1",
     * "image[]2"; that number is stripped again. The temp file paths go into the map given to
     * parseBody, a LinkedHashMap here, so they come in part order; the files are deleted once serve
     * returns, so they are read now.
     */
    private static Form form(IHTTPSession session, Map<String, String> files) throws IOException {
        Map<String, List<String>> params = session.getParameters();
        JsonObject fields = new JsonObject();
        params.forEach((name, values) -> {
            if (!files.containsKey(name) && !values.isEmpty() && values.get(0) != null) {
                fields.addProperty(name, values.get(0));
            }
        });
        List<Portal.FilePart> parts = new ArrayList<>();
        if (!session.getHeaders().getOrDefault("content-type", "").startsWith("multipart/")) {
            return new Form(fields, parts);
        }
        int named = 0;
        for (Map.Entry<String, String> file : files.entrySet()) {
            String key = file.getKey();
            byte[] bytes = Files.readAllBytes(Path.of(file.getValue()));
            String fileName = params.getOrDefault(key, List.of()).stream()
                    .filter(Objects::nonNull).findFirst().orElse(null);
            if (fileName == null) {
                if (!fields.has(key)) {
                    fields.addProperty(key, new String(bytes, StandardCharsets.UTF_8));
                }
                continue;
            }
            String suffix = fileName.isEmpty() || named == 0 ? "" : String.valueOf(named);
            String partName = key.endsWith(suffix) ? key.substring(0, key.length() - suffix.length()) : key;
            named += fileName.isEmpty() ? 0 : 1;
            parts.add(new Portal.FilePart(partName, fileName, bytes));
        }
        return new Form(fields, parts);
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", "0");
        o.addProperty("message", message);
        return o;
    }

    private Response notFound(String message) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.NOT_FOUND, JSON, gson.toJson(failure(message)));
    }

    private Response json(JsonObject answer) {
        return NanoHTTPD.newFixedLengthResponse(Response.Status.OK, JSON, gson.toJson(answer));
    }
}
