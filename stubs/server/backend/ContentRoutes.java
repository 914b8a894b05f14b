// Replacement for the app's back end (a stand-in, not the real server): content endpoints (dashboard, a subject's chapters, topics, topic videos and watch progress).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;
import static backend.Json.str;

final class ContentRoutes {

    static final Pattern DURATION = Pattern.compile("(\\d+):(\\d{2}):(\\d{2})");

    private ContentRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/dashboardnew/{user_id}", true, r -> dashboard(s, r));
        s.route("GET", "user/chapterList", true, r -> chapterList(s, r));
        s.route("GET", "user/getChapterDetail", true, r -> chapterDetail(s, r));
        s.route("GET", "user/getTopicList", true, r -> topicList(s, r));
        s.route("GET", "user/getvideo/{topicid}", true, r -> video(s, r));
        s.route("POST", "user/studentvideo", true, r -> studentVideo(s, r));
        s.route("GET", "get/get_recentviewed/{student_id}", true, r -> recentViewed(s, r));
    }

    /**
     * E25 (the path carries the STUDENT_ID): the subjects of the grade (sygrade_id, else the
     * student's), that grade's banners and the account's notification count.
     */
    static Reply dashboard(BackendServer s, Request r) {
        State.Student student = s.student(r.path("user_id"));
        Integer sg = toInt(given(r.param("sygrade_id")));
        if (sg == null || sg == 0) sg = student.syllabusGradeId;
        Catalogue c = s.catalogue;
        List<Object> subjects = new ArrayList<>();
        for (JsonObject sub : c.rows("subjects", "syllabus_grade_id", sg)) {
            subjects.add(obj("id", integer(sub, "id"), "name", text(sub, "name"), "icon", text(sub, "icon"),
                    "color_code", text(sub, "color_code"),
                    "total_chapters", chapters(c, integer(sub, "id")).size(),
                    "total_topics", topicCount(c, integer(sub, "id")),
                    "subscription_status", SubscriptionRoutes.subjectStatus(s, student, integer(sub, "id"))));
        }
        List<Object> banners = new ArrayList<>();
        for (JsonObject b : c.table("banners")) {
            Integer bannerGrade = integer(b, "syllabus_grade_id");
            // a banner without a grade is shown to every grade
            if (bannerGrade != null && !bannerGrade.equals(sg)) continue;
            banners.add(obj("id", integer(b, "id"), "banner", text(b, "banner"), "url", text(b, "url")));
        }
        int notifications = 0;
        synchronized (s.state.notifications) {
            for (State.Notification n : s.state.notifications) {
                if (n.userId == student.userId && !n.deleted) notifications++;
            }
        }
        return Reply.ok("Dashboard", obj("subjects", subjects, "banner", banners,
                "ignito_status", !c.table("activities").isEmpty(),
                "package_enable", SubscriptionRoutes.anyActive(s, student),
                "notif_count", notifications));
    }

    /**
     * E21: the subject with its chapters, each with its first three topics and its topic count;
     * subscription_status opens every chapter when 1.
     */
    static Reply chapterList(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        Catalogue c = s.catalogue;
        JsonObject sub = c.row("subjects", toInt(given(r.param("subject_id"))));
        if (sub == null) throw ApiError.fail("Subject not found");
        Integer subjectId = integer(sub, "id");
        List<Object> chapters = new ArrayList<>();
        for (JsonObject ch : chapters(c, subjectId)) {
            List<JsonObject> topics = topics(c, integer(ch, "id"));
            List<Object> preview = new ArrayList<>();
            for (JsonObject t : topics.subList(0, Math.min(3, topics.size()))) preview.add(topic(s, student, t));
            chapters.add(obj("id", integer(ch, "id"), "name", text(ch, "name"), "goal", text(ch, "goal"),
                    "syllabus_grade_id", integer(sub, "syllabus_grade_id"),
                    "topics_count", topics.size(), "topics", preview));
        }
        return Reply.ok("Chapter list", obj("id", subjectId, "name", text(sub, "name"), "icon", text(sub, "icon"),
                "color_code", text(sub, "color_code"),
                "total_chapters", chapters.size(), "total_topics", topicCount(c, subjectId),
                "subscription_status", SubscriptionRoutes.subjectStatus(s, student, subjectId),
                "chapters", chapters));
    }

    /** E22: the chapter, its first topic (key "topic") and subscribed_status. */
    static Reply chapterDetail(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject ch = chapter(s, r.param("chapter_id"));
        List<JsonObject> topics = topics(s.catalogue, integer(ch, "id"));
        return Reply.ok("Chapter detail", obj("id", integer(ch, "id"), "name", text(ch, "name"),
                "subject_id", integer(ch, "subject_id"), "goal", text(ch, "goal"),
                "subscribed_status", SubscriptionRoutes.subjectStatus(s, student, integer(ch, "subject_id")),
                "topic", topics.isEmpty() ? null : topic(s, student, topics.get(0))));
    }

    /** E23: one page (pageNo from 0, limit topics a page) of the chapter's topics, and totalPages. */
    static Reply topicList(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject ch = chapter(s, r.param("chapter_id"));
        List<JsonObject> topics = topics(s.catalogue, integer(ch, "id"));
        Integer page = toInt(given(r.param("pageNo")));
        if (page == null || page < 0) page = 0;
        Integer limit = toInt(given(r.param("limit")));
        // without a page size the whole chapter is one page
        if (limit == null || limit <= 0) limit = Math.max(1, topics.size());
        int totalPages = (topics.size() + limit - 1) / limit;
        List<Object> out = new ArrayList<>();
        for (int i = page * limit; i < Math.min(topics.size(), (page + 1) * limit); i++) {
            out.add(topic(s, student, topics.get(i)));
        }
        return Reply.ok("Topic list", obj("pageNo", str(page), "totalPages", totalPages, "topics", out,
                "limit", str(limit)));
    }

    /**
     * E28: the topic's HLS playlist and where to resume: "0" when never logged or fully watched,
     * else the logged position as "HH:MM:SS".
     */
    static Reply video(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject t = s.catalogue.row("topics", toInt(r.path("topicid")));
        if (t == null || text(t, "video") == null) throw ApiError.fail("Video not available for this topic");
        State.VideoProgress p = s.state.progress(student.id, integer(t, "id"));
        String watched = p == null || p.completed || p.seconds == 0 ? "0"
                : String.format("%02d:%02d:%02d", p.seconds / 3600, p.seconds / 60 % 60, p.seconds % 60);
        return Reply.ok("Topic video", obj("url", s.fileUrl(text(t, "video")), "watched_time", watched));
    }

    /** E52: keeps the student's position in the topic video; isCompleted 1 marks it fully watched. */
    static Reply studentVideo(BackendServer s, Request r) {
        State.Student student = s.student(r.param("studentid"));
        JsonObject t = topicRow(s, r.param("topicid"));
        Matcher m = DURATION.matcher(String.valueOf(given(r.param("duration"))));
        if (!m.matches()) throw ApiError.fail("Invalid duration");
        int topicId = integer(t, "id");
        State.VideoProgress p = s.state.progress(student.id, topicId);
        if (p == null) {
            p = new State.VideoProgress();
            p.studentId = student.id;
            p.topicId = topicId;
        }
        p.seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Integer.parseInt(m.group(3));
        if ("1".equals(given(r.param("isCompleted")))) p.completed = true;
        p.updatedAt = System.currentTimeMillis();
        synchronized (s.state.videoProgress) {
            s.state.videoProgress.remove(p);
            s.state.videoProgress.add(p);
        }
        return Reply.ok("Video progress saved", null);
    }

    /** E26: the topics the student has watched, most recently logged first. */
    static Reply recentViewed(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        List<Object> out = new ArrayList<>();
        synchronized (s.state.videoProgress) {
            for (int i = s.state.videoProgress.size() - 1; i >= 0; i--) {
                State.VideoProgress p = s.state.videoProgress.get(i);
                JsonObject t = s.catalogue.row("topics", p.topicId);
                if (p.studentId == student.id && t != null) out.add(topic(s, student, t));
            }
        }
        return Reply.ok("Recently viewed", out);
    }

    /**
     * A topic for the student, under the keys of TopicsItems, TopicsItemData, Topic and TopicsItem
     * alike: minutes as text, thumb_nail relative, fully_watched and test_status always true/false.
     */
    static Map<String, Object> topic(BackendServer s, State.Student student, JsonObject t) {
        Integer id = integer(t, "id");
        JsonObject ch = s.catalogue.row("chapters", integer(t, "chapter_id"));
        State.VideoProgress p = s.state.progress(student.id, id);
        return obj("id", id, "topic_id", id, "name", text(t, "name"), "summary", text(t, "summary"),
                "thumb_nail", text(t, "thumbnail"),
                "vedio_duration", str(integer(t, "minutes")), "duration", str(integer(t, "minutes")),
                "chapter_id", integer(ch, "id"), "chapter_name", text(ch, "name"),
                "subject_id", integer(ch, "subject_id"),
                "fully_watched", p != null && p.completed,
                "test_status", s.state.lastSubmission(student.id, id) != null,
                "is_note", integer(t, "is_note"), "is_mcq", integer(t, "is_mcq"),
                "is_doubt", integer(t, "is_doubt"), "is_liveassistance", integer(t, "is_liveassistance"));
    }

    /** The chapter with this id (request text), else the call fails. */
    static JsonObject chapter(BackendServer s, String idText) {
        JsonObject ch = s.catalogue.row("chapters", toInt(given(idText)));
        if (ch == null) throw ApiError.fail("Chapter not found");
        return ch;
    }

    /** The topic with this id (request text), else the call fails. */
    static JsonObject topicRow(BackendServer s, String idText) {
        JsonObject t = s.catalogue.row("topics", toInt(given(idText)));
        if (t == null) throw ApiError.fail("Topic not found");
        return t;
    }

    static List<JsonObject> chapters(Catalogue c, Integer subjectId) {
        return c.rows("chapters", "subject_id", subjectId);
    }

    static List<JsonObject> topics(Catalogue c, Integer chapterId) {
        return c.rows("topics", "chapter_id", chapterId);
    }

    static int topicCount(Catalogue c, Integer subjectId) {
        int n = 0;
        for (JsonObject ch : chapters(c, subjectId)) n += topics(c, integer(ch, "id")).size();
        return n;
    }
}
