// Stand-in for the app's backend server (https://service.example): its data, its in-memory state
// and the answers of /api/login/*. Own code, written from the app's callers (RequestApi and the beans).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class Backend {
    static final class User {
        int id;
        String mobile, nick_name, head_portrait;
        int vip_status;
        transient long token;
        transient Set<Integer> videos = new LinkedHashSet<>(), pdfs = new LinkedHashSet<>();
        transient Map<String, Integer> progress = new HashMap<>();
    }

    static final class Classify {
        int id;
        String classify_name, pdf_name;
        int sort;
    }

    static final class Catalog {
        int id;
        String catalog_name, cover_img;
        int classify_id, is_hot;
        String img;
        int recommend_page;
    }

    static final class Video {
        int id;
        String video_name, video_path, video_img;
        int classify_id, m_inc, catalog_id, state, status;
        String create_time, update_time;
        int inc;
        String video_id;
    }

    static final class Pdf {
        int id;
        String title, cover;
        int inc;
        String create_time;
        int classify_id;
        String path;
    }

    static final class App {
        int android_switch;
        Map<String, String> video_durations;
        JsonObject logo;
    }

    record Sms(String code, long sentAt) {}

    private static final String MEDIA = "media.example/public/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Classify> videoClassifies, pdfClassifies;
    private final List<Catalog> catalogs;
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final Map<Integer, Pdf> pdfs = new LinkedHashMap<>();
    private final App app;
    private final Map<String, Sms> outbox = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    Backend(Path dataDir) throws IOException {
        for (User u : load(dataDir, "users.json", User[].class)) users.put(u.id, u);
        videoClassifies = sorted(load(dataDir, "video_classifies.json", Classify[].class));
        pdfClassifies = sorted(load(dataDir, "pdf_classifies.json", Classify[].class));
        catalogs = List.of(load(dataDir, "catalogs.json", Catalog[].class));
        for (Video v : load(dataDir, "videos.json", Video[].class)) videos.put(v.id, v);
        for (Pdf p : load(dataDir, "pdfs.json", Pdf[].class)) pdfs.put(p.id, p);
        app = load(dataDir, "app.json", App.class);
    }

    private <T> T load(Path dir, String file, Class<T> type) throws IOException {
        return gson.fromJson(Files.readString(dir.resolve(file)), type);
    }

    private static List<Classify> sorted(Classify[] classifies) {
        return Arrays.stream(classifies).sorted(Comparator.comparingInt(c -> c.sort)).toList();
    }

    /** The image uploaded under public/{@code path}, or null. */
    byte[] uploaded(String path) {
        return uploads.get(path);
    }

    /** The latest code sent to the phone, as the SMS outbox answers it, or null. */
    synchronized JsonObject outbox(String phone) {
        Sms sms = outbox.get(phone);
        if (sms == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("code", sms.code());
        return o;
    }

    /** The answer of /api/login/{@code endpoint}, or null for an unknown endpoint. */
    synchronized JsonObject answer(String endpoint, Map<String, String> f) {
        return switch (endpoint) {
            case "App_codes" -> sendCode(f.getOrDefault("phone", ""));
            case "App_login", "App_login_an" -> login(f.get("phone"), f.get("code"));
            case "Android_switch" -> ok("ios", Map.of("on_off", app.android_switch));
            case "logo" -> ok("logo", app.logo);
            case "personal" -> personal(user(f, "uid"));
            case "username" -> rename(user(f, "id"), f.getOrDefault("username", "").trim());
            case "base64" -> upload(user(f, "id"), f.getOrDefault("imgData", ""));
            case "App_type_list" -> ok("token", token(f, "id"), "info", videoClassifies);
            case "year_directory" -> ok("token", token(f, "uid"), "data",
                    catalogs.stream().filter(c -> c.classify_id == num(f, "id")).map(this::catalog).toList());
            case "directory_content" -> catalogContent(num(f, "id"), user(f, "u_id"));
            case "recommend" -> recommend(num(f, "type"), user(f, "u_id"));
            case "recommend_video" -> ok("video_list", videos(v -> v.catalog_id == num(f, "catalog_id"), user(f, "u_id")));
            case "xg_recommend" -> ok("token", token(f, "uid"), "recommend",
                    videos(v -> v.catalog_id == num(f, "catalog_id"), user(f, "uid")));
            case "search" -> ok("list", videos(v -> contains(v.video_name, f.get("key")), user(f, "u_id")));
            case "video_url" -> videoUrl(f.get("video_id"));
            case "inc" -> click(videos.get(num(f, "id")));
            case "duration" -> saveProgress(user(f, "uid"), f.get("id"), num(f, "time"));
            case "recordSelect" -> {
                User u = user(f, "uid");
                yield ok("info", String.valueOf(u == null ? 0 : u.progress.getOrDefault(f.get("id"), 0)));
            }
            case "collect", "collect_del" -> collect(user(f, "u_id"), videos.containsKey(num(f, "v_id")),
                    u -> u.videos, num(f, "v_id"), endpoint.equals("collect"));
            case "collectPDF", "collectPDF_del" -> collect(user(f, "u_id"), pdfs.containsKey(num(f, "p_id")),
                    u -> u.pdfs, num(f, "p_id"), endpoint.equals("collectPDF"));
            case "collect_list" -> collectedVideos(user(f, "id"));
            case "collectPDF_list" -> collectedPdfs(user(f, "u_id"));
            case "pdfclassify" -> ok("token", token(f, "uid"), "data", pdfClassifies);
            case "catalognr" -> ok("msg", "", "list", pdfs(p -> p.classify_id == num(f, "id"), user(f, "uid")));
            case "searchs" -> ok("msg", "", "list", pdfs(p -> contains(p.title, f.get("key")), user(f, "u_id")));
            case "pdfPaths" -> {
                Pdf p = pdfs.get(num(f, "id"));
                yield p == null ? refuse("资料不存在") : ok("list", p.path);
            }
            default -> null;
        };
    }

    private JsonObject sendCode(String phone) {
        if (!phone.matches("\\d{11}")) return ok("msg", 4, "info", "请输入正确的手机号");
        long now = System.currentTimeMillis();
        Sms last = outbox.get(phone);
        if (last != null && now - last.sentAt() < 60_000) return ok("msg", 4, "info", "请60秒后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(phone, new Sms(code, now));
        System.out.println("SMS " + phone + " " + code);
        return ok("msg", 1, "info", "验证码已发送");
    }

    private JsonObject login(String phone, String code) {
        Sms sms = outbox.get(phone);
        if (sms == null || !sms.code().equals(code)) return refuse("验证码错误");
        User user = users.values().stream().filter(u -> u.mobile.equals(phone)).findFirst().orElseGet(() -> {
            User u = new User();
            u.id = users.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            u.mobile = phone;
            u.nick_name = "用户" + phone.substring(7);
            u.head_portrait = MEDIA + "head/default.png";
            users.put(u.id, u);
            return u;
        });
        user.token = random.nextLong(1, Long.MAX_VALUE);
        return ok("info", "登录成功", "token", user.token, "data", user);
    }

    private JsonObject personal(User u) {
        return u == null ? refuse("用户不存在") : ok("token", u.token, "data", u);
    }

    private JsonObject rename(User u, String name) {
        if (u == null || name.isEmpty()) return refuse(u == null ? "用户不存在" : "昵称不能为空");
        u.nick_name = name;
        return ok("info", "昵称修改成功");
    }

    private JsonObject upload(User u, String data) {
        if (u == null) return refuse("用户不存在");
        if (data.startsWith("data:")) data = data.substring(data.indexOf(',') + 1);
        byte[] image;
        try {
            image = Base64.getDecoder().decode(data.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return refuse("图片数据无效");
        }
        if (image.length == 0) return refuse("图片数据无效");
        String path = "head/" + u.id + "_" + System.currentTimeMillis() + ".jpg";
        uploads.put(path, image);
        u.head_portrait = MEDIA + path;
        return ok("info", "头像修改成功", "icon", u.head_portrait);
    }

    private JsonObject catalogContent(int id, User u) {
        Catalog c = catalogs.stream().filter(x -> x.id == id).findFirst().orElse(null);
        return c == null ? refuse("目录不存在") : ok("info", catalog(c), "list", videos(v -> v.catalog_id == id, u));
    }

    private JsonObject recommend(int type, User u) {
        long token = u == null ? 0 : u.token;
        if (type == 1) {
            return ok("token", token, "recommend", videos.values().stream()
                    .sorted(Comparator.comparing((Video v) -> v.create_time).reversed()).limit(10)
                    .map(v -> video(v, u)).toList());
        }
        if (type != 2 && type != 3) return refuse("推荐类型错误");
        return ok("token", token, "catalog",
                catalogs.stream().filter(c -> c.recommend_page == type).map(this::catalog).toList());
    }

    private JsonObject videoUrl(String videoId) {
        Video v = byVideoId(videoId);
        if (v == null) return refuse("视频不存在");
        return ok("PlayURL", "https://" + MEDIA + v.video_path, "Duration", app.video_durations.get(v.video_path));
    }

    private Video byVideoId(String videoId) {
        return videos.values().stream().filter(v -> v.video_id.equals(videoId)).findFirst().orElse(null);
    }

    private JsonObject click(Video v) {
        if (v == null) return refuse("视频不存在");
        v.inc++;
        v.m_inc++;
        return ok();
    }

    private JsonObject saveProgress(User u, String videoId, int seconds) {
        if (u == null || byVideoId(videoId) == null || seconds < 0) return refuse("保存失败");
        u.progress.put(videoId, seconds);
        return ok("info", "保存成功");
    }

    private JsonObject collect(User u, boolean known, Function<User, Set<Integer>> set,
                               int id, boolean add) {
        if (u == null || !known) return refuse("操作失败");
        if (add) set.apply(u).add(id); else set.apply(u).remove(id);
        return ok("info", add ? "收藏成功" : "已取消收藏", "shoucang", add ? 1 : 0);
    }

    private JsonObject collectedVideos(User u) {
        return u == null ? refuse("用户不存在") : ok("list", u.videos.stream().map(id -> video(videos.get(id), u)).toList());
    }

    private JsonObject collectedPdfs(User u) {
        return u == null ? refuse("用户不存在") : ok("list", u.pdfs.stream().map(id -> pdf(pdfs.get(id), u)).toList());
    }

    private List<JsonObject> videos(Predicate<Video> which, User u) {
        return videos.values().stream().filter(which).map(v -> video(v, u)).toList();
    }

    private List<JsonObject> pdfs(Predicate<Pdf> which, User u) {
        return pdfs.values().stream().filter(which).map(p -> pdf(p, u)).toList();
    }

    private JsonObject video(Video v, User u) {
        JsonObject o = gson.toJsonTree(v).getAsJsonObject();
        o.addProperty("is_shou", u != null && u.videos.contains(v.id) ? 1 : 0);
        return o;
    }

    private JsonObject pdf(Pdf p, User u) {
        JsonObject o = gson.toJsonTree(p).getAsJsonObject();
        o.remove("classify_id");
        o.remove("path");
        o.addProperty("is_shou", u != null && u.pdfs.contains(p.id) ? 1 : 0);
        return o;
    }

    private JsonObject catalog(Catalog c) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        o.remove("recommend_page");
        long n = videos.values().stream().filter(v -> v.catalog_id == c.id).count();
        o.addProperty("count", n);
        o.addProperty("video_num", n);
        return o;
    }

    private static boolean contains(String text, String key) {
        return key != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private User user(Map<String, String> f, String key) {
        return users.get(num(f, key));
    }

    private long token(Map<String, String> f, String key) {
        User u = user(f, key);
        return u == null ? 0 : u.token;
    }

    private JsonObject ok(Object... pairs) {
        return status(1, pairs);
    }

    private JsonObject refuse(String info) {
        return status(0, "info", info);
    }

    private JsonObject status(int status, Object... pairs) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }
}
