// Stand-in for the app's backend (which can't be had): an in-memory HTTP server on 127.0.0.1 serving
// the form endpoints under /ChiefTOMerchant/, /ChiefTOUser/ and /ChiefTOConsole/, its state loaded from a seed file,
// and the file host under /ChiefTOFile/ (uploaded pictures, and the seed's placeholder pictures in stubs/server/files).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Backend {

    public static final String MERCHANT = "/ChiefTOMerchant/";
    public static final String USER = "/ChiefTOUser/";
    public static final String CONSOLE = "/ChiefTOConsole/";
    public static final String FILE = "/ChiefTOFile/";
    public static final File DEFAULT_SEED = new File("stubs/server/seed.json");
    public static final File FILES = new File("stubs/server/files");

    /** Each area adds its handlers here; a new area is one more entry. */
    static final List<Consumer<Backend>> APIS = Arrays.asList(
            AccountApi::register,
            OrderApi::register,
            StoreApi::register,
            NoticeApi::register,
            StatApi::register,
            SystemApi::register,
            PrintApi::register,
            GoodsApi::register,
            StaffApi::register,
            CustomerApi::register,
            PromotionApi::register,
            WalletApi::register,
            WechatApi::register);

    public interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    /** Thrown by a handler to answer {"msg": msg}. */
    public static class Fail extends RuntimeException {
        public final int msg;

        public Fail(int msg) {
            super("msg " + msg);
            this.msg = msg;
        }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern DATE = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})((?: \\d{2}:\\d{2}(?::\\d{2})?)?)$");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final JSONObject state;
    private HttpServer server;

    private Backend(JSONObject state) {
        this.state = state;
        for (Consumer<Backend> api : APIS) {
            api.accept(this);
        }
    }

    public static Backend start() throws IOException {
        return start(DEFAULT_SEED);
    }

    /** Loads the seed (its dates moved so that its "seedDate" is today) and serves on a free port. */
    public static Backend start(File seed) throws IOException {
        JSONObject state = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        String seedDate = state.getString("seedDate");
        if (seedDate != null) {
            long shift = ChronoUnit.DAYS.between(LocalDate.parse(seedDate, DAY), LocalDate.now());
            shiftDates(state, shift);
        }
        Backend b = new Backend(state);
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port", the form of AppConstant.URL2. */
    public String hostPort() {
        return "127.0.0.1:" + port();
    }

    /** "http://127.0.0.1:port/"; the app's bases are this plus "ChiefTOMerchant/" or "ChiefTOUser/". */
    public String baseUrl() {
        return "http://" + hostPort() + "/";
    }

    /** "http://127.0.0.1:port/ChiefTOFile/", the file host; AppConstant.FILE and the adverts' pictures use it. */
    public String fileUrl() {
        return "http://" + hostPort() + FILE;
    }

    /** The paths served so far, oldest first. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds an endpoint; path is the full path, e.g. MERCHANT + "merchantLogin.do". */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    public JSONObject state() {
        return state;
    }

    /** The rows of one kind of data (a top-level key of the seed). */
    public synchronized JSONArray list(String kind) {
        JSONArray list = state.getJSONArray(kind);
        if (list == null) {
            list = new JSONArray();
            state.put(kind, list);
        }
        return list;
    }

    public List<JSONObject> rows(String kind) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : list(kind)) {
            rows.add((JSONObject) o);
        }
        return rows;
    }

    public JSONObject find(String kind, int id) {
        for (JSONObject row : rows(kind)) {
            if (row.getIntValue("id") == id) {
                return row;
            }
        }
        return null;
    }

    public int nextId(String kind) {
        int max = 0;
        for (JSONObject row : rows(kind)) {
            max = Math.max(max, row.getIntValue("id"));
        }
        return max + 1;
    }

    /** The merchant user holding this token, or null. */
    public JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JSONObject u : rows("users")) {
            if (token.equals(u.getString("token"))) {
                return u;
            }
        }
        return null;
    }

    public JSONObject userByPhone(String phone) {
        for (JSONObject u : rows("users")) {
            if (phone.equals(u.getString("phone"))) {
                return u;
            }
        }
        return null;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Makes and keeps a random 6-digit code for this phone (the SMS gateway's part). */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** 1 when code is the one sent to phone (then used up), -5 when none was sent, -7 when it differs. */
    public synchronized int checkCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) {
            return -5;
        }
        if (!sent.equals(code)) {
            return -7;
        }
        smsCodes.remove(phone);
        return 1;
    }

    /** Keeps the bytes of an uploaded file, served at FILE + path. */
    public synchronized void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    public static String today() {
        return LocalDate.now().format(DAY);
    }

    // answers

    public static JSONObject msg(int msg) {
        JSONObject o = new JSONObject(true);
        o.put("msg", msg);
        return o;
    }

    public static JSONObject ok() {
        return msg(1);
    }

    /** {"msg":1,"jsonObject":obj}, or {"msg":0} when obj is null. */
    public static JSONObject one(Object obj) {
        if (obj == null) {
            return msg(0);
        }
        JSONObject o = ok();
        o.put("jsonObject", obj);
        return o;
    }

    /** {"msg":1,"jsonObjectList":[...]}, msg 0 when rows is empty. */
    public static JSONObject all(List<?> rows) {
        JSONObject o = msg(rows.isEmpty() ? 0 : 1);
        o.put("jsonObjectList", rows);
        return o;
    }

    /** One page (pageIndex from 1, pageNum rows) with pageCount and allCount; msg 0 when there are no rows at all. */
    public static JSONObject page(List<?> rows, Req r) {
        int index = r.needInt("pageIndex");
        int num = r.needInt("pageNum");
        if (index < 1 || num < 1) {
            throw new Fail(-1);
        }
        int from = (int) Math.min((long) (index - 1) * num, rows.size());
        int to = (int) Math.min((long) from + num, rows.size());
        JSONObject o = msg(rows.isEmpty() ? 0 : 1);
        o.put("pageIndex", index);
        o.put("pageCount", (rows.size() + num - 1) / num);
        o.put("allCount", rows.size());
        o.put("jsonObjectList", new ArrayList<>(rows.subList(from, to)));
        return o;
    }

    /** Rows newest first by a "yyyy-MM-dd HH:mm:ss" field. */
    public static <T extends JSONObject> List<T> newestFirst(List<T> rows, String field) {
        return rows.stream().sorted(Comparator.comparing((T o) -> String.valueOf(o.getString(field))).reversed())
                .collect(Collectors.toList());
    }

    /** True when the timestamp's day lies within start..end (each "yyyy-MM-dd"; empty or null = open). */
    public static boolean inDays(String time, String start, String end) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    /** A deep copy without the named keys (e.g. a user without password). */
    public static JSONObject copy(JSONObject o, String... without) {
        JSONObject c = JSON.parseObject(JSON.toJSONString(o), Feature.OrderedField);
        for (String k : without) {
            c.remove(k);
        }
        return c;
    }

    // server

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith(FILE)) {
            serveFile(ex, ex.getRequestURI().getPath().substring(FILE.length()));
            return;
        }
        String answer;
        int status = 200;
        try {
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            Handler h = routes.get(ex.getRequestURI().getPath());
            if (h == null) {
                status = 404;
                answer = "no such endpoint: " + ex.getRequestURI().getPath();
            } else {
                JSONObject o;
                synchronized (this) {
                    calls.add(ex.getRequestURI().getPath());
                    try {
                        o = h.handle(new Req(this, params));
                    } catch (Fail f) {
                        o = msg(f.msg);
                    }
                }
                answer = JSON.toJSONString(o, SerializerFeature.WriteMapNullValue);
            }
        } catch (Exception e) {
            status = 500;
            answer = String.valueOf(e);
        }
        send(ex, status, status == 200 ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8",
                answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An uploaded file, else a seed picture; 404 when neither holds the path. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        synchronized (this) {
            calls.add(ex.getRequestURI().getPath());
            bytes = files.get(path);
        }
        File seeded = new File(FILES, path);
        if (bytes == null && !path.isEmpty() && seeded.isFile()) {
            bytes = Files.readAllBytes(seeded.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain;charset=UTF-8", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".jpg") ? "image/jpeg" : "image/png", bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void shiftDates(Object node, long days) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String) {
                    e.setValue(shift((String) e.getValue(), days));
                } else {
                    shiftDates(e.getValue(), days);
                }
            }
        } else if (node instanceof JSONArray) {
            JSONArray a = (JSONArray) node;
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i) instanceof String) {
                    a.set(i, shift(a.getString(i), days));
                } else {
                    shiftDates(a.get(i), days);
                }
            }
        }
    }

    private static String shift(String s, long days) {
        Matcher m = DATE.matcher(s);
        if (!m.matches()) {
            return s;
        }
        return LocalDate.parse(m.group(1), DAY).plusDays(days).format(DAY) + m.group(2);
    }
}
