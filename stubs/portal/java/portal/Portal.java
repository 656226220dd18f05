// Stand-in of the vehicle-valuation portal's HTTP API, for local runs and tests of the app.
// This class holds the portal's state and answers each endpoint from it; PortalServer does the HTTP.
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * Users, cases, uploaded images and the seeded lists, with one method per endpoint. Each endpoint
 * method takes the request as a JsonObject (form and multipart text fields arrive as string
 * properties) and returns the JSON answer. Methods are synchronized: NanoHTTPD serves each
 * connection on its own thread.
 */
final class Portal {
    static final String SEED_FOLDER = "/portal/seed/";

    static final String DRAFT = "DRAFT";
    static final String PENDING = "PENDING";
    static final String REJECT_IMAGE = "REJECT IMAGE";
    static final String COMPLETE = "COMPLETE";

    /** Text details of a case, named as in the insert request and in the history list. */
    private static final List<String> CASE_FIELDS = List.of(
            "application_number", "registration_number", "registration_date", "chasis_number",
            "engine_number", "manufacturing_year", "registered_owner", "finance_taken_by",
            "finance_company_name", "make", "model", "lati", "longi");
    private static final List<String> REGISTER_FIELDS = List.of(
            "name", "email", "mobile", "user_password", "device_id", "device_type",
            "company_name", "branch_name");

    /** A file part of a multipart request: its part name, its file name and its bytes. */
    record FilePart(String partName, String fileName, byte[] bytes) {}

    private static final class User {
        int id;
        String name;
        String email;
        String mobile;
        String employeeCode;
        String password;
        String companyName;
        String branchName;
        int roleId;
        boolean active;
        String deviceId = "";
        String registrationId = "";
        String otp;
        boolean otpForReset;
        boolean mayChangePassword;
    }

    private static final class Case {
        final int id;
        final int userId;
        final Map<String, String> details = new LinkedHashMap<>();
        int vehicleTypeId;
        String status;
        String remark = "";

        Case(int id, int userId) {
            this.id = id;
            this.userId = userId;
        }

        String applicationNumber() {
            return details.get("application_number");
        }
    }

    private final Supplier<String> origin;
    private final Random random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Case> cases = new ArrayList<>();
    /** Images per application number, then per image type (or "audio" for an extra part). */
    private final Map<String, Map<String, FilePart>> uploads = new HashMap<>();
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private final JsonArray companies;
    private final JsonArray vehicleTypes;
    private final JsonArray newsSources;
    private int nextCaseId = 1;

    /** origin is "http://host:port" of the running server, used for PDF links. */
    Portal(Supplier<String> origin) {
        this.origin = origin;
        companies = seed("companies.json", "companies");
        vehicleTypes = seed("vehicle_types.json", "vehicleTypeList");
        newsSources = seed("news_sources.json", "sources");
        for (JsonElement e : seed("users.json", "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("user_id").getAsInt();
            u.name = text(o, "name");
            u.email = text(o, "email");
            u.mobile = text(o, "mobile");
            u.employeeCode = text(o, "employee_code");
            u.password = text(o, "password");
            u.companyName = text(o, "company_name");
            u.branchName = text(o, "branch_name");
            u.roleId = o.get("role_id").getAsInt();
            u.active = o.get("active").getAsBoolean();
            u.deviceId = text(o, "device_id");
            users.put(u.id, u);
        }
        for (JsonElement e : seed("notifications.json", "notifications")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int userId = o.remove("user_id").getAsInt();
            notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(o);
        }
        notifications.values().forEach(list -> list.sort(
                Comparator.comparing((JsonObject n) -> text(n, "notification_date")).reversed()));
        for (JsonElement e : seed("cases.json", "cases")) {
            JsonObject o = e.getAsJsonObject();
            Case c = new Case(nextCaseId++, o.get("user_id").getAsInt());
            CASE_FIELDS.forEach(f -> c.details.put(f, text(o, f)));
            c.vehicleTypeId = o.get("vehicle_type_id").getAsInt();
            c.status = text(o, "vehicle_status");
            c.remark = text(o, "remark");
            cases.add(c);
        }
    }

    // ------------------------------------------------------------------ accounts

    synchronized JsonObject register(JsonObject req) {
        for (String field : REGISTER_FIELDS) {
            if (text(req, field).isBlank()) {
                return answer(false, field + " is required");
            }
        }
        String email = text(req, "email").trim();
        if (users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email))) {
            return answer(false, "This email is already registered");
        }
        User u = new User();
        u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        u.name = text(req, "name").trim();
        u.email = email;
        u.mobile = text(req, "mobile").trim();
        u.password = text(req, "user_password");
        u.companyName = text(req, "company_name").trim();
        u.branchName = text(req, "branch_name").trim();
        u.registrationId = text(req, "registration_id");
        u.roleId = 1;
        u.employeeCode = newEmployeeCode(u.id);
        u.otp = newOtp();
        users.put(u.id, u);
        JsonObject answer = answer(true, "Registered. Enter the OTP to activate your account");
        answer.addProperty("user_id", String.valueOf(u.id));
        answer.addProperty("userOTP", u.otp);
        return answer;
    }

    synchronized JsonObject verify(JsonObject req) {
        User u = users.get(number(text(req, "user_id")));
        String otp = text(req, "user_otp").trim();
        JsonObject answer;
        if (u == null || u.otp == null || !u.otp.equals(otp)) {
            answer = answer(false, "Invalid OTP");
        } else {
            u.active = true;
            u.mayChangePassword = u.otpForReset;
            u.otpForReset = false;
            u.otp = null;
            answer = answer(true, "OTP verified");
        }
        answer.add("userData", new JsonArray());
        return answer;
    }

    synchronized JsonObject login(JsonObject req) {
        User u = findUser(text(req, "email"), false);
        if (u == null) {
            return answer(false, "No user with this employee id");
        }
        if (!u.password.equals(text(req, "password"))) {
            return answer(false, "Wrong password");
        }
        String deviceId = text(req, "device_id").trim();
        if (u.active && u.deviceId.isEmpty() && !deviceId.isEmpty()) {
            u.deviceId = deviceId;
        }
        if (u.active) {
            u.registrationId = text(req, "registration_id");
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_status", u.active ? "1" : "0");
        data.addProperty("device_id", u.deviceId);
        data.addProperty("role_id", u.roleId);
        data.addProperty("name", u.name);
        data.addProperty("user_id", u.id);
        JsonObject answer = answer(true, u.active ? "Login successful" : "Your account is not active yet");
        answer.addProperty("employee_code", u.employeeCode);
        answer.add("userData", data);
        return answer;
    }

    synchronized JsonObject forgotPassword(JsonObject req) {
        User u = findUser(text(req, "email"), true);
        if (u == null) {
            return answer(false, "No user with this user id");
        }
        u.otp = newOtp();
        u.otpForReset = true;
        u.mayChangePassword = false;
        JsonObject answer = answer(true, "OTP sent. Enter it to set a new password");
        answer.addProperty("userOTP", u.otp);
        answer.addProperty("user_id", String.valueOf(u.id));
        return answer;
    }

    synchronized JsonObject changePassword(JsonObject req) {
        User u = findUser(text(req, "email"), true);
        String password = text(req, "user_password");
        JsonObject answer;
        if (u == null || !u.mayChangePassword) {
            answer = answer(false, "Verify the OTP from forgot password first");
        } else if (password.isBlank()) {
            answer = answer(false, "user_password is required");
        } else {
            u.password = password;
            u.mayChangePassword = false;
            answer = answer(true, "Password changed. Log in with the new password");
        }
        answer.add("userData", new JsonArray());
        return answer;
    }

    // ------------------------------------------------------------------ lists

    synchronized JsonObject companyList(JsonObject req) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, "Company list");
        answer.add("vehicleList", u == null ? new JsonArray() : companies.deepCopy());
        return answer;
    }

    synchronized JsonObject vehicleTypeList(JsonObject req) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, "Vehicle type list");
        answer.add("vehicleTypeList", u == null ? new JsonArray() : vehicleTypes.deepCopy());
        return answer;
    }

    synchronized JsonObject notificationList(JsonObject req) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, "Notification list");
        JsonArray list = new JsonArray();
        answer.add("notifications", list);
        if (u == null) {
            return answer;
        }
        List<JsonObject> page = page(notifications.getOrDefault(u.id, List.of()), req);
        if (page == null) {
            return fail(answer, PAGE_MESSAGE);
        }
        page.forEach(n -> list.add(n.deepCopy()));
        return answer;
    }

    /** The user's own cases, newest first: drafts only, or every case but drafts. */
    synchronized JsonObject vehicleList(JsonObject req, boolean drafts) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, drafts ? "Draft list" : "Vehicle list");
        JsonArray list = new JsonArray();
        answer.add("vehicleList", list);
        if (u == null) {
            return answer;
        }
        List<Case> own = cases.stream()
                .filter(c -> c.userId == u.id && DRAFT.equals(c.status) == drafts)
                .sorted(Comparator.comparingInt((Case c) -> c.id).reversed())
                .toList();
        List<Case> page = page(own, req);
        if (page == null) {
            return fail(answer, PAGE_MESSAGE);
        }
        page.forEach(c -> list.add(listed(c)));
        return answer;
    }

    /** Sources filtered by any of the query parameters category, language and country. */
    synchronized JsonObject newsSources(JsonObject query) {
        JsonArray sources = new JsonArray();
        for (JsonElement e : newsSources) {
            JsonObject source = e.getAsJsonObject();
            boolean matches = List.of("category", "language", "country").stream()
                    .allMatch(key -> !query.has(key)
                            || text(source, key).equalsIgnoreCase(text(query, key)));
            if (matches) {
                sources.add(source.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "ok");
        answer.add("sources", sources);
        return answer;
    }

    // ------------------------------------------------------------------ cases

    synchronized JsonObject insertVehicle(JsonObject req) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, "");
        if (u == null) {
            return answer;
        }
        String appNo = text(req, "application_number").trim();
        Integer typeId = vehicleTypeId(text(req, "vehicle_type_id"));
        if (appNo.isEmpty()) {
            return fail(answer, "application_number is required");
        }
        if (findCase(appNo) != null) {
            return fail(answer, "Application number " + appNo + " already exists");
        }
        if (typeId == null) {
            return fail(answer, "Unknown vehicle type " + text(req, "vehicle_type_id"));
        }
        Case c = new Case(nextCaseId++, u.id);
        CASE_FIELDS.forEach(f -> c.details.put(f, text(req, f).trim()));
        c.vehicleTypeId = typeId;
        c.status = uploads.containsKey(appNo) ? PENDING : DRAFT;
        cases.add(c);
        answer.addProperty("message", c.status.equals(PENDING)
                ? "Vehicle details submitted" : "Vehicle saved as draft");
        return answer;
    }

    /** A non-blank new_X value replaces the case's X; a draft is sent on (becomes PENDING). */
    synchronized JsonObject updateVehicle(JsonObject req) {
        User u = activeUser(req);
        JsonObject answer = userAnswer(u, "Vehicle details updated");
        if (u == null) {
            return answer;
        }
        String appNo = text(req, "application_number").trim();
        Case c = findCase(appNo);
        String newAppNo = text(req, "new_application_number").trim();
        String newTypeId = text(req, "new_vehicle_type_id");
        if (c == null || c.userId != u.id) {
            return fail(answer, "No case with application number " + appNo);
        }
        if (c.status.equals(COMPLETE)) {
            return fail(answer, "Case " + appNo + " is complete and can no longer be changed");
        }
        if (!newAppNo.isEmpty() && !newAppNo.equals(appNo) && findCase(newAppNo) != null) {
            return fail(answer, "Application number " + newAppNo + " already exists");
        }
        if (!newTypeId.isBlank() && vehicleTypeId(newTypeId) == null) {
            return fail(answer, "Unknown vehicle type " + newTypeId);
        }
        for (String field : CASE_FIELDS) {
            String value = text(req, "new_" + field).trim();
            if (!value.isEmpty()) {
                c.details.put(field, value);
            }
        }
        if (!newTypeId.isBlank()) {
            c.vehicleTypeId = vehicleTypeId(newTypeId);
        }
        if (!newAppNo.isEmpty() && uploads.containsKey(appNo)) {
            uploads.put(newAppNo, uploads.remove(appNo));
        }
        if (c.status.equals(DRAFT)) {
            c.status = PENDING;
        }
        return answer;
    }

    // ------------------------------------------------------------------ uploads

    /** upload-vehicle-image: each file part is kept under its own part name as image type. */
    synchronized JsonObject uploadVehicleImage(JsonObject form, List<FilePart> parts) {
        List<String> types = parts.stream().map(FilePart::partName).toList();
        return saveImages(form, text(form, "APPLICATION_NUMBER"), parts, types, false);
    }

    /** upload-multiple-vehicle-image: images are added to those already kept for the case. */
    synchronized JsonObject uploadMultipleVehicleImage(JsonObject form, List<FilePart> parts) {
        return saveImages(form, text(form, "application_number"), parts, imageTypes(form), false);
    }

    /** upload-edit-vehicle-image: the case's images are replaced; a rejected case is pending again. */
    synchronized JsonObject uploadEditVehicleImage(JsonObject form, List<FilePart> parts) {
        return saveImages(form, text(form, "application_number"), parts, imageTypes(form), true);
    }

    /**
     * Pairs the last n file parts with the n image types, in order. File parts before them are
     * extra parts (the offline sync sends an audio part first) and are kept as "audio", "audio2"...
     */
    private JsonObject saveImages(JsonObject form, String appNo, List<FilePart> parts,
                                  List<String> types, boolean replace) {
        User u = activeUser(form);
        JsonObject answer = userAnswer(u, "Images uploaded");
        if (u == null) {
            return answer;
        }
        appNo = appNo.trim();
        Case c = findCase(appNo);
        if (appNo.isEmpty()) {
            return fail(answer, "application_number is required");
        }
        if (types.isEmpty() || parts.size() < types.size()) {
            return fail(answer, "Expected one image for each of " + types.size()
                    + " image types, got " + parts.size() + " images");
        }
        if ((c == null && replace) || (c != null && c.userId != u.id)) {
            return fail(answer, "No case with application number " + appNo);
        }
        if (c != null && c.status.equals(COMPLETE)) {
            return fail(answer, "Case " + appNo + " is complete and can no longer be changed");
        }
        Map<String, FilePart> kept = uploads.computeIfAbsent(appNo, k -> new LinkedHashMap<>());
        if (replace) {
            kept.clear();
        }
        int extra = parts.size() - types.size();
        for (int i = 0; i < parts.size(); i++) {
            String type = i >= extra ? types.get(i - extra) : i == 0 ? "audio" : "audio" + (i + 1);
            kept.put(type, parts.get(i));
        }
        if (replace && c.status.equals(REJECT_IMAGE)) {
            c.status = PENDING;
            c.remark = "";
        }
        return answer;
    }

    // ------------------------------------------------------------------ files and test accessors

    /** The report PDF of a COMPLETE case, or null when there is none. */
    synchronized byte[] reportPdf(String appNo) {
        Case c = findCase(appNo);
        if (c == null || !c.status.equals(COMPLETE)) {
            return null;
        }
        return ReportPdf.render(List.of(
                "Vehicle valuation report",
                "Application number: " + c.applicationNumber(),
                "Registration number: " + c.details.get("registration_number"),
                "Vehicle: " + c.details.get("make") + " " + c.details.get("model"),
                "Registered owner: " + c.details.get("registered_owner")));
    }

    /** Image type to uploaded file name, in upload order; empty when nothing was uploaded. */
    synchronized Map<String, String> uploadedFiles(String appNo) {
        Map<String, String> names = new LinkedHashMap<>();
        uploads.getOrDefault(appNo, Map.of()).forEach((type, part) -> names.put(type, part.fileName()));
        return names;
    }

    synchronized String caseStatus(String appNo) {
        Case c = findCase(appNo);
        return c == null ? null : c.status;
    }

    // ------------------------------------------------------------------ helpers

    private static final String PAGE_MESSAGE =
            "page_start and page_limit must be whole numbers, page_limit above 0";

    /** page_start is a page index: the page holds at most page_limit items from page_start * page_limit on. */
    private static <T> List<T> page(List<T> all, JsonObject req) {
        int index = number(text(req, "page_start"));
        int limit = number(text(req, "page_limit"));
        if (index < 0 || limit <= 0) {
            return null;
        }
        long from = (long) index * limit;
        return from >= all.size() ? List.of()
                : all.subList((int) from, (int) Math.min(all.size(), from + limit));
    }

    private JsonObject listed(Case c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(c.id));
        c.details.forEach(o::addProperty);
        o.addProperty("vehicle_type_id", c.vehicleTypeId);
        o.addProperty("vehicle_status", c.status);
        o.addProperty("remark", c.remark);
        String pdf = null; // only a COMPLETE case has a report, so only its row carries a link
        if (c.status.equals(COMPLETE)) {
            String name = URLEncoder.encode(c.applicationNumber(), StandardCharsets.UTF_8).replace("+", "%20");
            pdf = origin.get() + "/files/pdf/" + name + ".pdf";
        }
        o.addProperty("vehicle_pdf", pdf);
        return o;
    }

    private User activeUser(JsonObject req) {
        User u = users.get(number(text(req, "user_id")));
        return u != null && u.active ? u : null;
    }

    /** Looks a user up by employee code or email, and also by numeric user id when byId is set. */
    private User findUser(String identifier, boolean byId) {
        String key = identifier.trim();
        for (User u : users.values()) {
            if (u.employeeCode.equalsIgnoreCase(key) || u.email.equalsIgnoreCase(key)
                    || (byId && String.valueOf(u.id).equals(key))) {
                return u;
            }
        }
        return null;
    }

    private Case findCase(String appNo) {
        return cases.stream().filter(c -> c.applicationNumber().equals(appNo)).findFirst().orElse(null);
    }

    /** The type id as a number: 0 (no type) when blank or "0", null when it names no seeded type. */
    private Integer vehicleTypeId(String id) {
        if (id.isBlank() || number(id) == 0) {
            return 0;
        }
        for (JsonElement type : vehicleTypes) {
            if (text(type.getAsJsonObject(), "id").equals(id.trim())) {
                return number(id);
            }
        }
        return null;
    }

    private static List<String> imageTypes(JsonObject form) {
        return Arrays.stream(text(form, "image_type").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).toList();
    }

    private String newEmployeeCode(int userId) {
        int n = userId;
        while (findUser(String.format("EMP%03d", n), false) != null) {
            n++;
        }
        return String.format("EMP%03d", n);
    }

    private String newOtp() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    private static JsonObject answer(boolean ok, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", ok ? "1" : "0");
        o.addProperty("message", message);
        return o;
    }

    /** The answer of an endpoint that takes a user_id: refused with user_status "0" without an active user. */
    private static JsonObject userAnswer(User u, String message) {
        JsonObject o = answer(u != null, u != null ? message
                : "Your account is unknown or not active. Please log in again");
        o.addProperty("user_status", u != null ? "1" : "0");
        return o;
    }

    private static JsonObject fail(JsonObject answer, String message) {
        answer.addProperty("status_code", "0");
        answer.addProperty("message", message);
        return answer;
    }

    /** A property as text ("" when missing, null or not a plain value). */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** Whole-number text as int, -1 when it is not one. */
    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonArray seed(String file, String key) {
        try (InputStream in = Portal.class.getResourceAsStream(SEED_FOLDER + file)) {
            if (in == null) {
                throw new IllegalStateException("Seed file " + SEED_FOLDER + file + " is not on the classpath");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return seed.getAsJsonArray(key);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
