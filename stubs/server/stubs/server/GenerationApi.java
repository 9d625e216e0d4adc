/*
 * Stand-in for the app's back end, written for this project (not the real service).
 * The generation API of SedanceApi.kt (paths under /android/aligen/): template tags and templates
 * from data/templates.json, and generation tasks made from the uploaded prompt/photo/options.
 * A task reports running on its first poll(s) ("runningPolls" in templates.json), then done with
 * the URL of a result drawn by Media from the task's own input and served under /files/.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.server.BackendServer.ApiError;
import stubs.server.BackendServer.Blob;
import stubs.server.BackendServer.Req;

/**
 * Serves the generation endpoints from the JSON data it is given: handle checks the applicationId
 * (getModelTemplates skips the check) and dispatches by path. The create endpoints validate the
 * upload and store a Task under a random UUID in a concurrent map. taskFind and taskT2PFind find a
 * task by id and kind, where videos must also match taskType, and count a poll on it under the
 * task's lock. The poll that passes runningPolls draws the result once and stores it in
 * server.files, and later polls reuse that path. Template pictures, videos and sounds are drawn on
 * first request in media and kept in the same map.
 */
final class GenerationApi {
    static final String PREFIX = "/android/aligen/";
    private static final int FPS = 2;

    private final BackendServer server;
    private final JsonObject data;
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    static final class Task {
        String id, kind, prompt, resultPath;
        int width, height, seconds, polls;
        boolean music;
        BufferedImage photo;
        JsonObject template;
        long submitted, finished;
    }

    GenerationApi(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    JsonElement handle(String path, Req r) {
        if (!path.equals("getModelTemplates") && !r.p("applicationId").equals(data.get("applicationId").getAsString())) {
            throw new ApiError(500, "应用不存在");
        }
        switch (path) {
            case "getTemplateTags": return tags(r.p("modelType"));
            case "getModelTemplates": return templates(r);
            case "textToPhoto": return create(r, "t2p");
            case "photoToPhoto": return create(r, "p2p");
            case "textToVideo": return create(r, "wtv");
            case "photoToVideo": return create(r, "ptv");
            case "photoToSong": return create(r, "ptsv");
            case "taskFind": return videoTask(r);
            case "taskT2PFind": return pictureTask(r);
            default: throw new ApiError(404, "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- templates

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(String s, int def) {
        try { return s.isEmpty() ? def : (int) Double.parseDouble(s); } catch (NumberFormatException e) { return def; }
    }

    /** Tags of one model type; the model type is the tag's aiEffectsId (4 照片唱歌, 5 图生视频, 7 图生图). */
    private JsonArray tags(String modelType) {
        if (modelType.isEmpty()) throw new ApiError(500, "modelType不能为空");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("tags")) {
            if (str(e.getAsJsonObject(), "aiEffectsId").equals(modelType)) out.add(e.getAsJsonObject());
        }
        out.sort(Comparator.comparingInt(o -> num(str(o, "orderNum"), 0)));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private JsonObject template(String id) {
        for (JsonElement e : data.getAsJsonArray("templates")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private String effectName(String aiEffectsId) {
        return str(data.getAsJsonObject("aiEffects"), aiEffectsId);
    }

    /** Body {filters:{templateTagId, aiEffectsName}, page (from 1), size}; reply is a page with "records". */
    private JsonObject templates(Req r) {
        JsonObject body = r.json == null ? new JsonObject() : r.json;
        JsonObject filters = body.has("filters") && body.get("filters").isJsonObject() ? body.getAsJsonObject("filters") : null;
        String tagId = str(filters, "templateTagId"), effect = str(filters, "aiEffectsName");
        int page = Math.max(1, num(str(body, "page"), 1));
        int size = Math.min(100, Math.max(1, num(str(body, "size"), 10)));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (num(str(t, "isDel"), 0) != 0) continue;
            if (!tagId.isEmpty() && !str(t, "templateTagId").equals(tagId)) continue;
            if (!effect.isEmpty() && !effectName(str(t, "aiEffectsId")).equals(effect)) continue;
            all.add(t);
        }
        all.sort(Comparator.comparingInt((JsonObject o) -> num(str(o, "templateTagId"), 0))
                .thenComparingInt(o -> num(str(o, "orderNum"), 0)).thenComparingInt(o -> num(str(o, "id"), 0)));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject t = all.get(i).deepCopy();
            String m = r.base() + "/media/template/" + str(t, "id") + "/";
            t.addProperty("aiEffectsName", effectName(str(t, "aiEffectsId")));
            t.addProperty("templateFacepicUrl", m + "face.png");
            t.addProperty("templateSamplePicUrl", m + "sample.png");
            t.addProperty("templateSampleVideoUrl", m + "sample.mp4");
            t.addProperty("templateSampleAudioUrl", m + "sample.wav");
            records.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", page);
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    /** Pictures, sample video and sample sound of a template, drawn on first request and kept. */
    Blob media(String path) {
        String[] p = path.split("/"); // "", media, template, id, file
        if (p.length != 5 || !p[2].equals("template")) return null;
        JsonObject t = template(p[3]);
        if (t == null) return null;
        String name = str(t, "templateName"), words = str(t, "templateSampleWords");
        String caption = effectName(str(t, "aiEffectsId"));
        Blob b;
        switch (p[4]) {
            case "face.png": b = new Blob(Media.png(Media.picture(360, 480, name, caption, null, -1)), "image/png"); break;
            case "sample.png": b = new Blob(Media.png(Media.picture(480, 640, words.isEmpty() ? name : words, name, null, -1)), "image/png"); break;
            case "sample.mp4":
                b = new Blob(Media.mp4(9, 16, 3, FPS, (w, h, i, n) ->
                        Media.picture(w, h, words.isEmpty() ? name : words, name, null, i / (double) Math.max(1, n - 1))), "video/mp4");
                break;
            case "sample.wav": b = new Blob(Media.wav(2000, 220 + 20 * (num(str(t, "id"), 0) % 20)), "audio/wav"); break;
            default: return null;
        }
        server.files.put(path, b);
        return b;
    }

    // ---------------------------------------------------------------- tasks

    private JsonObject create(Req r, String kind) {
        if (r.p("userId").isEmpty()) throw new ApiError(500, "userId不能为空");
        Task t = new Task();
        t.kind = kind;
        t.prompt = r.p("prompt");
        if ((kind.equals("t2p") || kind.equals("wtv")) && t.prompt.isEmpty()) throw new ApiError(500, "请输入描述内容");
        if (t.prompt.length() > 2000) throw new ApiError(500, "描述内容过长");
        if (kind.startsWith("p")) {
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new ApiError(500, "请上传图片");
            t.photo = Media.decode(file);
            if (t.photo == null) throw new ApiError(500, "图片格式不支持");
        }
        switch (kind) {
            case "t2p", "p2p" -> {
                t.width = num(r.p("width"), kind.equals("p2p") ? 1024 : -1);
                t.height = num(r.p("height"), kind.equals("p2p") ? 1024 : -1);
                if (t.width < 64 || t.width > 4096 || t.height < 64 || t.height > 4096) throw new ApiError(500, "图片尺寸不支持");
            }
            case "wtv", "ptv" -> {
                t.seconds = num(r.p("duration"), -1);
                if (t.seconds < 1 || t.seconds > 30) throw new ApiError(500, "视频时长不支持");
                t.music = "1".equals(r.p("backMusicFlags"));
                if (kind.equals("wtv")) {
                    String[] wh = r.p("size").split("[*xX]");
                    t.width = wh.length == 2 ? num(wh[0], -1) : -1;
                    t.height = wh.length == 2 ? num(wh[1], -1) : -1;
                    if (t.width < 64 || t.height < 64) throw new ApiError(500, "视频尺寸不支持");
                } else {
                    if (!r.p("resolution").matches("(?i)720P|1080P")) throw new ApiError(500, "视频分辨率不支持");
                    t.width = t.photo.getWidth();
                    t.height = t.photo.getHeight();
                }
            }
            case "ptsv" -> {
                t.template = template(r.p("templateId"));
                if (t.template == null || !str(t.template, "aiEffectsId").equals("4")) throw new ApiError(500, "模板不存在");
                t.seconds = 5;
                t.width = t.photo.getWidth();
                t.height = t.photo.getHeight();
            }
            default -> throw new IllegalStateException(kind);
        }
        t.id = UUID.randomUUID().toString();
        t.submitted = System.currentTimeMillis();
        tasks.put(t.id, t);
        JsonObject o = new JsonObject();
        o.addProperty("taskId", t.id);
        o.addProperty("taskStatus", "PENDING");
        return o;
    }

    /** Counts a poll; true once the task is done (its result drawn on the poll that finishes it). */
    private boolean poll(Task t) {
        synchronized (t) {
            t.polls++;
            if (t.polls <= data.get("runningPolls").getAsInt()) return false;
            if (t.resultPath == null) {
                if (t.kind.equals("t2p") || t.kind.equals("p2p")) {
                    t.resultPath = "/files/" + t.id + ".png";
                    server.files.put(t.resultPath, new Blob(Media.png(Media.picture(t.width, t.height, t.prompt, "AI", t.photo, -1)), "image/png"));
                } else {
                    String text = t.template == null ? t.prompt : str(t.template, "templateSampleWords");
                    String caption = t.template == null ? (t.music ? "AI ♪" : "AI") : str(t.template, "templateName");
                    t.resultPath = "/files/" + t.id + ".mp4";
                    server.files.put(t.resultPath, new Blob(Media.mp4(t.width, t.height, t.seconds, FPS, (w, h, i, n) ->
                            Media.picture(w, h, text, caption, t.photo, i / (double) Math.max(1, n - 1))), "video/mp4"));
                }
                t.finished = System.currentTimeMillis();
            }
            return true;
        }
    }

    private Task task(Req r, boolean video) {
        Task t = tasks.get(r.p("taskId"));
        boolean isVideo = t != null && !t.kind.equals("t2p") && !t.kind.equals("p2p");
        if (t == null || isVideo != video || (video && !t.kind.equals(r.p("taskType")))) throw new ApiError(500, "任务不存在");
        return t;
    }

    /** taskFind: {output:{task_id, task_status, video_url | results.video_url}}. */
    private JsonObject videoTask(Req r) {
        Task t = task(r, true);
        boolean done = poll(t);
        JsonObject output = new JsonObject();
        output.addProperty("task_id", t.id);
        output.addProperty("task_status", done ? "SUCCEEDED" : "RUNNING");
        output.addProperty("submit_time", t.submitted);
        if (done) {
            String url = r.base() + t.resultPath;
            output.addProperty("end_time", t.finished);
            if (t.kind.equals("ptsv")) {
                JsonObject results = new JsonObject();
                results.addProperty("video_url", url);
                output.add("results", results);
            } else {
                output.addProperty("video_url", url);
            }
        }
        JsonObject usage = new JsonObject();
        usage.addProperty("video_duration", t.seconds);
        usage.addProperty("video_count", done ? 1 : 0);
        JsonObject o = new JsonObject();
        o.addProperty("request_id", UUID.randomUUID().toString());
        o.add("output", output);
        o.add("usage", usage);
        return o;
    }

    /** taskT2PFind: {data:{generateStatus "2" running / "3" done, images:[{imageUrl}]}}. */
    private JsonObject pictureTask(Req r) {
        Task t = task(r, false);
        boolean done = poll(t);
        JsonObject d = new JsonObject();
        d.addProperty("taskId", t.id);
        d.addProperty("generateStatus", done ? "3" : "2");
        JsonArray images = new JsonArray();
        if (done) {
            JsonObject img = new JsonObject();
            img.addProperty("imageUrl", r.base() + t.resultPath);
            img.addProperty("width", t.width);
            img.addProperty("height", t.height);
            images.add(img);
        }
        d.add("images", images);
        JsonObject o = new JsonObject();
        o.add("data", d);
        return o;
    }
}
