// Replacement for the app's back end (a stand-in, not the real server): ACTIVITY endpoints (the activity path, its videos and progress, responses and tutor chat).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Catalogue.texts;
import static backend.Json.obj;
import static backend.Json.str;

/**
 * The catalogue's "activities" are one path in file order, each with its "activity_videos" in
 * file order. The first activity is open; each next one opens once every video of the one before
 * is done. In an open activity the first video is open and each next one opens once the one
 * before is done: watched, or answered with the student's response (the app unlocks the next video
 * on a response, and a response to the last video completes the activity). A video's id is the
 * app's VideosItem.activity_id, the key of every call here but ignitoApi and activityDetail. A
 * video's "responses" name what it takes: "upload" (an image, type 3, or a video, type 4),
 * "message" (text, type 2), "audio" (type 1); one response a video.
 */
final class ActivityRoutes {

    private static final String LOCKED = "Complete your current activity to unlock this.";

    private ActivityRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "user/ignitoApi", true, r -> activities(s, r));
        s.route("POST", "user/activityDetail", true, r -> activityDetail(s, r));
        s.route("POST", "user/getactivityvideo", true, r -> activityVideo(s, r));
        s.route("POST", "user/updateActivityvideoduration", true, r -> videoDuration(s, r));
        s.route("POST", "user/activitywatched", true, r -> activityWatched(s, r));
        s.route("POST", "user/activityupload", true, r -> activityUpload(s, r));
        s.route("POST", "user/sendactivitychat", true, r -> sendChat(s, r));
        s.route("POST", "user/tutorsChatApi", true, r -> tutorsChat(s, r));
    }

    /** E45: the activities in order, icon as an absolute URL, locked by the student's progress. */
    static Reply activities(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        List<Object> out = new ArrayList<>();
        for (JsonObject a : s.catalogue.table("activities")) {
            out.add(obj("id", integer(a, "id"), "title", text(a, "title"), "icon", s.fileUrl(text(a, "icon")),
                    "locked", !open(s, student, a)));
        }
        return Reply.ok("Activities", out);
    }

    /**
     * E48: the activity with its videos: locked, fully_watched, the student's response
     * (uploadData, all keys present) and the chat on each video (tutor_response, oldest first).
     */
    static Reply activityDetail(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject a = s.catalogue.row("activities", toInt(given(r.param("activity_id"))));
        if (a == null) throw ApiError.fail("Activity not found");
        List<Object> videos = new ArrayList<>();
        for (JsonObject v : videos(s, integer(a, "id"))) {
            int id = integer(v, "id");
            State.ActivityResponse resp = s.state.activityResponse(student.id, id);
            List<String> kinds = texts(v, "responses");
            videos.add(obj("activity_id", id, "video_id", str(id), "video_title", text(v, "title"),
                    "description", text(v, "description"), "thumb_image", text(v, "thumbnail"),
                    "duration", str(integer(v, "minutes")),
                    "locked", !open(s, student, v), "fully_watched", watched(s, student, id),
                    "uploadData", obj("thumb_nail", resp == null ? null : s.fileUrl(resp.image),
                            "video_thumbnail", resp == null ? null : s.fileUrl(resp.videoThumbnail),
                            "comment", resp == null || resp.type != 2 ? null : resp.message,
                            "audio", resp == null ? null : s.fileUrl(resp.audio),
                            "video", resp == null ? null : s.fileUrl(resp.video)),
                    "tutor_response", chat(s, student, id),
                    "uploadvideoResponse", kinds.contains("upload"), "messageResponse", kinds.contains("message"),
                    "audioResponse", kinds.contains("audio")));
        }
        return Reply.ok("Activity detail", obj("id", integer(a, "id"), "activity_name", text(a, "title"), "videos", videos));
    }

    /**
     * E47: the open video's HLS playlist, where to resume ("0" when never logged or watched, else
     * "HH:MM:SS") and can_submit ("1" while the video takes a response and has none from the student).
     */
    static Reply activityVideo(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = openVideo(s, student, r.param("activity_id"));
        int id = integer(v, "id");
        State.ActivityVideoProgress p = s.state.activityProgress(student.id, id);
        String position = p == null || p.watched || p.seconds == 0 ? "0"
                : String.format("%02d:%02d:%02d", p.seconds / 3600, p.seconds / 60 % 60, p.seconds % 60);
        boolean canSubmit = !texts(v, "responses").isEmpty() && s.state.activityResponse(student.id, id) == null;
        return Reply.ok("Activity video", obj("url", s.fileUrl(text(v, "video")), "watched_time", position,
                "can_submit", canSubmit ? "1" : "0"));
    }

    /** E53: keeps the student's position ("HH:MM:SS") in the open video. */
    static Reply videoDuration(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = openVideo(s, student, r.param("activity_id"));
        Matcher m = ContentRoutes.DURATION.matcher(String.valueOf(given(r.param("duration"))));
        if (!m.matches()) throw ApiError.fail("Invalid duration");
        State.ActivityVideoProgress p = progress(s, student, integer(v, "id"));
        p.seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
        p.updatedAt = System.currentTimeMillis();
        return Reply.ok("Video progress saved", null);
    }

    /**
     * E46: marks the open video watched, which opens the next video, or, for the last one,
     * completes the activity and opens the next activity.
     */
    static Reply activityWatched(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = openVideo(s, student, r.param("activity_id"));
        State.ActivityVideoProgress p = progress(s, student, integer(v, "id"));
        p.watched = true;
        p.updatedAt = System.currentTimeMillis();
        JsonObject a = s.catalogue.row("activities", integer(v, "activity_id"));
        return Reply.ok(complete(s, student, a) ? text(a, "title") + " completed" : text(v, "title") + " completed", null);
    }

    /**
     * E51 (multipart): the student's one response to the open video: type 1 audio (file "audio"),
     * 2 text ("message"), 3 image (file "image"), 4 video (file "video", optional file
     * "video_thumbnail", "orientation"); files are served under /files/uploads/activity/.
     */
    static Reply activityUpload(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = openVideo(s, student, r.param("activity_id"));
        int videoId = integer(v, "id");
        Integer type = toInt(given(r.param("type")));
        String kind = type == null ? null : type == 1 ? "audio" : type == 2 ? "message" : type == 3 || type == 4 ? "upload" : null;
        if (kind == null) throw ApiError.fail("Unknown response type");
        if (!texts(v, "responses").contains(kind)) throw ApiError.fail("This video does not take this kind of response");
        if (s.state.activityResponse(student.id, videoId) != null) throw ApiError.fail("You have already responded to this video");
        State.ActivityResponse resp = new State.ActivityResponse();
        resp.message = given(r.param("message"));
        if (type == 1) resp.audio = file(s, r, "audio");
        if (type == 2 && resp.message == null) throw ApiError.fail("Please enter your comment");
        if (type == 3) resp.image = file(s, r, "image");
        if (type == 4) {
            resp.video = file(s, r, "video");
            Request.Part thumb = r.files.get("video_thumbnail");
            if (thumb != null && thumb.bytes.length > 0) resp.videoThumbnail = s.storeUpload("activity", thumb);
            resp.orientation = given(r.param("orientation"));
        }
        resp.id = s.state.nextId.getAndIncrement();
        resp.studentId = student.id;
        resp.videoId = videoId;
        resp.type = type;
        s.state.activityResponses.add(resp);
        return Reply.ok("Your response has been submitted", null);
    }

    /** E49: adds the student's message to the chat on the video. */
    static Reply sendChat(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = video(s, r.param("activity_id"));
        String message = given(r.param("message"));
        if (message == null) throw ApiError.fail("Please enter a message");
        State.ChatMessage m = new State.ChatMessage();
        m.id = s.state.nextId.getAndIncrement();
        m.studentId = student.id;
        m.videoId = integer(v, "id");
        m.userType = 1;
        m.senderId = student.id;
        m.message = message;
        s.state.chat.add(m);
        return Reply.ok("Message sent", null);
    }

    /** E50: one page (page from 0, limit messages a page, 20 when not given) of the chat on the video, oldest first. */
    static Reply tutorsChat(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject v = video(s, r.param("activity_id"));
        List<Map<String, Object>> all = chat(s, student, integer(v, "id"));
        Integer page = toInt(given(r.param("page")));
        if (page == null || page < 0) page = 0;
        Integer limit = toInt(given(r.param("limit")));
        if (limit == null || limit <= 0) limit = 20;
        List<Object> out = new ArrayList<>();
        for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) out.add(all.get(i));
        return Reply.ok("Tutor chat", obj("tutor_response", out, "totalpages", (all.size() + limit - 1) / limit,
                "current_page", str(page), "per_page", str(limit)));
    }

    /** The chat on the video between the student and the tutors, oldest first; icon as an absolute URL. */
    private static List<Map<String, Object>> chat(BackendServer s, State.Student student, int videoId) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s.state.chat) {
            for (State.ChatMessage m : s.state.chat) {
                if (m.studentId != student.id || m.videoId != videoId) continue;
                out.add(obj("id", m.id, "message", m.message, "userType", m.userType, "sender_id", m.senderId,
                        "icon", s.fileUrl(m.userType == 1 ? student.pic : m.icon)));
            }
        }
        return out;
    }

    /** Whether the activity or video (a row of either table) is open to the student. */
    private static boolean open(BackendServer s, State.Student student, JsonObject row) {
        Integer activityId = integer(row, "activity_id");
        if (activityId != null) {
            if (!open(s, student, s.catalogue.row("activities", activityId))) return false;
            JsonObject before = null;
            for (JsonObject v : videos(s, activityId)) {
                if (integer(v, "id").equals(integer(row, "id"))) break;
                before = v;
            }
            return before == null || done(s, student, integer(before, "id"));
        }
        JsonObject before = null;
        for (JsonObject a : s.catalogue.table("activities")) {
            if (integer(a, "id").equals(integer(row, "id"))) break;
            before = a;
        }
        return before == null || complete(s, student, before);
    }

    /** Every video of the activity done. */
    private static boolean complete(BackendServer s, State.Student student, JsonObject activity) {
        List<JsonObject> videos = videos(s, integer(activity, "id"));
        for (JsonObject v : videos) {
            if (!done(s, student, integer(v, "id"))) return false;
        }
        return !videos.isEmpty();
    }

    /** The video watched, or answered with the student's response. */
    private static boolean done(BackendServer s, State.Student student, int videoId) {
        return watched(s, student, videoId) || s.state.activityResponse(student.id, videoId) != null;
    }

    private static boolean watched(BackendServer s, State.Student student, int videoId) {
        State.ActivityVideoProgress p = s.state.activityProgress(student.id, videoId);
        return p != null && p.watched;
    }

    private static List<JsonObject> videos(BackendServer s, Integer activityId) {
        return s.catalogue.rows("activity_videos", "activity_id", activityId);
    }

    /** The activity video with this id (request text), else the call fails. */
    private static JsonObject video(BackendServer s, String idText) {
        JsonObject v = s.catalogue.row("activity_videos", toInt(given(idText)));
        if (v == null) throw ApiError.fail("Video not found");
        return v;
    }

    /** The activity video with this id, when it is open to the student; else the call fails. */
    private static JsonObject openVideo(BackendServer s, State.Student student, String idText) {
        JsonObject v = video(s, idText);
        if (!open(s, student, v)) throw ApiError.fail(LOCKED);
        return v;
    }

    /** The student's progress in the video, made when missing. */
    private static State.ActivityVideoProgress progress(BackendServer s, State.Student student, int videoId) {
        State.ActivityVideoProgress p = s.state.activityProgress(student.id, videoId);
        if (p == null) {
            p = new State.ActivityVideoProgress();
            p.studentId = student.id;
            p.videoId = videoId;
            s.state.activityProgress.add(p);
        }
        return p;
    }

    /** Keeps the uploaded file part, else the call fails; its relative path. */
    private static String file(BackendServer s, Request r, String part) {
        Request.Part f = r.files.get(part);
        if (f == null || f.bytes.length == 0) throw ApiError.fail("Please attach your " + part);
        return s.storeUpload("activity", f);
    }
}
