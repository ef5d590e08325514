/*
 * The SDK's server replacement: the real server can't be had, so this small program (the JDK's
 * HTTP server, Gson for JSON) serves the paths and forms that the SDK's API interfaces declare
 * and answers in the shapes of their response classes, from what each session has sent.
 * - /init is the licence server: it always refuses. A session is opened only through the Java
 *   API (openSession), which test code uses the way a granted init would be; never over HTTP.
 * - Every other path needs a known session token (form part "token", part "session_id", or
 *   "Authorization: Bearer"), else HTTP 401.
 * - OTP codes are printed to stdout (no SMS here) and kept for lastOtp(recipient).
 * - Device data (non-biometric) needs a deviceIdentifier; it is kept per session.
 * - Gov check rule: passes when the session has verified a phone by OTP and any device data it
 *   submitted names that same phone.
 * - Questionnaire templates: data/questionnaire.json; contracts: data/templates/<contract_id>.json
 *   with {{variable}} placeholders filled from the caller's variables (a missing one is refused).
 * - Payment is billing: it answers unpaid. Only test code may hand in a `paid` rule that says
 *   otherwise. Uploads go to a temp directory.
 * Data files are found under stubs/server/data from the working directory upwards, or at the
 * path in the system property stub.server.data. Run: java ... StubServer [port]
 */
package io.bradenex.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Pattern PART_NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{\\s*(\\w+)\\s*}}");
    /** Text that ends inside a "content" member's string: a section's HTML. */
    private static final Pattern IN_CONTENT = Pattern.compile("\"content\"\\s*:\\s*\"(?:[^\"\\\\]|\\\\.)*$");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final Path data = dataDir();
    private final Path uploads;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** What the server holds for one session. */
    private static final class Session {
        String otpRecipient, otpCode, verifiedPhone;
        JsonObject device, contract;
        final Map<String, String> answers = new LinkedHashMap<>();
        final Set<String> accepted = new HashSet<>(), answered = new HashSet<>();
        final List<Path> uploads = new ArrayList<>();
    }

    /** A request's form fields (multipart parts or a JSON body's members) and files. */
    private static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;
        String bearer;
    }

    /** A refusal: HTTP status and message, sent as an ErrorResponse body. */
    private static final class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        uploads = Files.createTempDirectory("stub-server-uploads");
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** A new session token the server accepts, as a granted licence init would give. */
    public String openSession() {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session());
        return token;
    }

    /** The last OTP code sent to recipient, or null. */
    public String lastOtp(String recipient) {
        return otps.get(recipient);
    }

    /** Whether a session has paid: the billing stand-in answers unpaid; only tests replace it. */
    public volatile Predicate<String> paid = token -> false;

    /** Stops serving and deletes the stored uploads. */
    public void stop() {
        http.stop(0);
        workers.shutdownNow();
        try (var files = Files.list(uploads)) {
            for (Path f : (Iterable<Path>) files::iterator) Files.delete(f);
            Files.delete(uploads);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        System.out.flush();
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            if (!"POST".equals(ex.getRequestMethod())) throw new Refusal(405, "Method not allowed");
            reply = route(ex.getRequestURI().getPath(), parse(ex));
        } catch (Refusal r) {
            status = r.status;
            reply = Map.of("msg", r.getMessage(), "result", 1, "overall_status", 0);
        } catch (RuntimeException e) {
            status = 400;
            reply = Map.of("msg", "Bad request: " + e.getMessage(), "result", 1,
                "overall_status", 0);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Object route(String path, Req req) {
        if (path.equals("/init")) throw new Refusal(403, "Licence refused");
        String token = first(req.fields.get("token"), req.fields.get("session_id"), req.bearer);
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new Refusal(401, "Unknown or expired session");
        synchronized (s) {
            switch (path) {
                case "/otp": return otp(s, req);
                case "/gov_check": return govCheck(s);
                case "/questionnaire/templates/list":
                    return Map.of("success", true, "templates", templates());
                case "/questionnaire/answers/submit": return submitAnswer(s, req);
                case "/non_biometric_data/submit":
                    if (req.json == null) throw new Refusal(400, "JSON body expected");
                    required(req, "deviceIdentifier");
                    s.device = req.json;
                    s.device.remove("token");
                    return Map.of("msg", "Device data stored", "result", 0, "overall_status", 1);
                case "/api/contracts/generate-otp": return results(s, token);
                case "/econtract/init": return contract(s, req);
                case "/econtract/event": return event(s, req);
                case "/payment/status":
                    return paid.test(token) ? Map.of("paid", true, "next", "match") : Map.of("paid", false);
                case "/face/upload":
                    return Map.of("success", true, "id", store(s, req, "face"));
                case "/face/match":
                    store(s, req, "video");
                    return Map.of("success", true, "next", "after-upload");
                default: throw new Refusal(404, "No such path: " + path);
            }
        }
    }

    private Object otp(Session s, Req req) {
        String action = String.valueOf(req.fields.get("action"));
        if (action.equals("send")) {
            String recipient = required(req, "recipient");
            String code = String.format("%06d", random.nextInt(1_000_000));
            s.otpRecipient = recipient;
            s.otpCode = code;
            otps.put(recipient, code);
            System.out.println("[stub-server] OTP code for " + recipient + " ("
                + first(req.fields.get("channel"), "sms") + "): " + code);
            System.out.flush();
            return Map.of("action", "send", "success", true,
                "message", "Verification code sent to " + recipient);
        }
        if (!action.equals("verify")) throw new Refusal(400, "Unknown action: " + action);
        if (s.otpCode == null || !s.otpCode.equals(req.fields.get("code"))) {
            return Map.of("action", "verify", "success", false, "msg", "Invalid verification code");
        }
        s.verifiedPhone = s.otpRecipient;
        s.otpCode = null;
        return Map.of("action", "verify", "success", true, "next", "sign");
    }

    private Object govCheck(Session s) {
        String devicePhone = s.device != null && s.device.has("phone_number")
            ? s.device.get("phone_number").getAsString() : null;
        boolean matched = s.verifiedPhone != null
            && (devicePhone == null || digits(devicePhone).equals(digits(s.verifiedPhone)));
        Map<String, Object> matching = new LinkedHashMap<>();
        matching.put("name", "phone_number");
        matching.put("match_type", "exact");
        matching.put("personal_details", s.verifiedPhone == null ? "" : s.verifiedPhone);
        matching.put("extract", devicePhone == null ? "" : devicePhone);
        matching.put("matched", matched);
        matching.put("error_code",
            matched ? "" : s.verifiedPhone == null ? "PHONE_NOT_VERIFIED" : "PHONE_MISMATCH");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", matched);
        reply.put("result", matched ? 0 : 1);
        reply.put("overall_status", matched ? 1 : 0);
        if (!matched) {
            reply.put("msg", s.verifiedPhone == null ? "Phone number not verified" : "Phone number mismatch");
        }
        reply.put("checks", Map.of("cso", List.of(Map.of("feature_key", "phone_number",
            "result", Map.of("matching", List.of(matching))))));
        return reply;
    }

    private Object submitAnswer(Session s, Req req) {
        String key = required(req, "template_key");
        JsonObject template = null;
        for (JsonElement t : templates()) {
            if (key.equals(t.getAsJsonObject().get("key").getAsString())) template = t.getAsJsonObject();
        }
        if (template == null) throw new Refusal(400, "Unknown template: " + key);
        String value = req.fields.getOrDefault("answer_value", "").trim();
        if (value.isEmpty() && template.get("required").getAsBoolean()) {
            throw new Refusal(400, "Answer required: " + key);
        }
        JsonArray options = template.getAsJsonArray("options");
        // A BOOLEAN template without options offers the two answers the SDK shows for it.
        if (options.isEmpty() && template.get("type").getAsString().equals("BOOLEAN")) {
            options = new JsonArray();
            options.add("\u0646\u0639\u0645");
            options.add("\u0644\u0627");
        }
        for (String v : value.isEmpty() || options.isEmpty() ? new String[0] : value.split(", ")) {
            if (!options.contains(new JsonPrimitive(v))) {
                throw new Refusal(400, "Not an option of " + key + ": " + v);
            }
        }
        s.answers.put(key, value);
        return Map.of("success", true);
    }

    private Object results(Session s, String token) {
        JsonObject device = s.device == null ? new JsonObject() : s.device.deepCopy();
        device.addProperty("otp_status", s.verifiedPhone != null);
        device.addProperty("payment_status", paid.test(token));
        List<Map<String, String>> answers = new ArrayList<>();
        s.answers.forEach((k, v) -> answers.add(Map.of("template_key", k, "answer_value", v)));
        boolean verified = Boolean.TRUE.equals(((Map<?, ?>) govCheck(s)).get("success"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("verify_status", verified ? "verified" : "not_verified");
        boolean complete = verified && s.device != null && !s.answers.isEmpty();
        reply.put("complete_status", complete ? "complete" : "incomplete");
        reply.put("non_biometric_data", device);
        reply.put("gov_check", Map.of("success", verified));
        reply.put("sessionAnswers", answers);
        if (!s.uploads.isEmpty()) {
            Path last = s.uploads.get(s.uploads.size() - 1);
            reply.put("match", Map.of("selfie_video", last.getFileName().toString()));
        }
        return reply;
    }

    private Object contract(Session s, Req req) {
        String id = required(req, "contract_id");
        Path file = data.resolve("templates").resolve(id + ".json");
        if (!id.matches("[\\w-]+") || !Files.isRegularFile(file)) {
            throw new Refusal(404, "Unknown contract: " + id);
        }
        String vars = req.fields.get("variables");
        JsonObject values = vars == null || vars.isBlank()
            ? new JsonObject() : JsonParser.parseString(vars).getAsJsonObject();
        String template = read(file);
        Matcher m = PLACEHOLDER.matcher(template);
        StringBuilder text = new StringBuilder();
        while (m.find()) {
            JsonElement v = values.get(m.group(1));
            if (v == null || v.isJsonNull()) {
                throw new Refusal(400, "Missing contract variable: " + m.group(1));
            }
            // HTML-escaped only in a section's content (HTML; the rest is shown as plain text), then
            // JSON-escaped without its quotes: placeholders sit in JSON strings.
            String value = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            boolean html = IN_CONTENT.matcher(template.substring(0, m.start())).find();
            String json = GSON.toJson(html ? escapeHtml(value) : value);
            m.appendReplacement(text, Matcher.quoteReplacement(json.substring(1, json.length() - 1)));
        }
        m.appendTail(text);
        s.contract = JsonParser.parseString(text.toString()).getAsJsonObject();
        s.accepted.clear();
        s.answered.clear();
        return s.contract;
    }

    private Object event(Session s, Req req) {
        if (s.contract == null) throw new Refusal(409, "No contract loaded");
        String type = required(req, "type");
        switch (type) {
            case "section_accepted":
                String section = required(req, "section_id");
                if (find(s.contract, "sections", section) == null) {
                    throw new Refusal(400, "Unknown section: " + section);
                }
                s.accepted.add(section);
                break;
            case "answered_question":
                String question = required(req, "question_id");
                JsonObject q = find(s.contract, "questions", question);
                if (q == null) throw new Refusal(400, "Unknown question: " + question);
                String expected = q.get("expected_answer").getAsString();
                if (!expected.equalsIgnoreCase(required(req, "answer"))) {
                    throw new Refusal(400, "Answer does not match the expected answer");
                }
                s.answered.add(question);
                break;
            case "consumer_signed":
                if (s.accepted.size() < s.contract.getAsJsonArray("sections").size()
                    || s.answered.size() < s.contract.getAsJsonArray("questions").size()) {
                    throw new Refusal(409, "Contract not fully accepted");
                }
                break;
            default: throw new Refusal(400, "Unknown event type: " + type);
        }
        return Map.of("success", true);
    }

    private String store(Session s, Req req, String part) {
        byte[] bytes = req.files.get(part);
        if (bytes == null || bytes.length == 0) {
            throw new Refusal(400, "File part required: " + part);
        }
        String id = UUID.randomUUID().toString();
        Path file = uploads.resolve(id + "-" + part);
        try {
            Files.write(file, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.uploads.add(file);
        return id;
    }

    private JsonArray templates() {
        return JsonParser.parseString(read(data.resolve("questionnaire.json"))).getAsJsonArray();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) req.bearer = auth.substring(7).trim();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 maps bytes to chars one to one, so part bodies keep their bytes.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (part.startsWith("--") || head < 0) continue;
                String headers = part.substring(0, head);
                Matcher name = PART_NAME.matcher(headers);
                if (!name.find()) continue;
                int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
                byte[] bytes = part.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) req.files.put(name.group(1), bytes);
                else req.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else if (type.startsWith("application/json") && body.length > 0) {
            req.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : req.json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) req.fields.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return req;
    }

    private static JsonObject find(JsonObject contract, String list, String id) {
        for (JsonElement e : contract.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String required(Req req, String field) {
        String v = req.fields.get(field);
        if (v == null || v.isBlank()) throw new Refusal(400, "Missing field: " + field);
        return v;
    }

    private static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }

    private static String digits(String phone) {
        return phone.replaceAll("\\D", "");
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;");
    }

    private static String read(Path file) {
        try {
            return Files.readString(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path dataDir() {
        String set = System.getProperty("stub.server.data");
        if (set != null) return Path.of(set);
        for (Path dir = Path.of("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/server/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/server/data not found above " + Path.of("").toAbsolutePath());
    }
}
