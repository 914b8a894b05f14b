// Replacement for the app's back end (a stand-in, not the real server): TOPIC endpoints (chapter info, chapter notes PDF, test info, solution videos).
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Catalogue.texts;
import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Json.obj;

final class TopicRoutes {

    private TopicRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/getchapterinfo", true, r -> chapterInfo(s, r));
        s.route("GET", "user/getchapterpdf/{chapterId}", true, r -> chapterPdf(s, r));
        s.route("GET", "user/getquestioninfo", true, r -> questionInfo(s, r));
        s.route("GET", "user/getdescriptionvideo/{questionId}", true, r -> descriptionVideo(s, r));
    }

    /** E27: the chapter (name, goal) with all its topics, their count and total minutes. */
    static Reply chapterInfo(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject ch = ContentRoutes.chapter(s, r.param("chapter_id"));
        List<Object> topics = new ArrayList<>();
        int minutes = 0;
        for (JsonObject t : ContentRoutes.topics(s.catalogue, integer(ch, "id"))) {
            topics.add(ContentRoutes.topic(s, student, t));
            minutes += integer(t, "minutes");
        }
        return Reply.ok("Chapter info", obj("id", integer(ch, "id"), "name", text(ch, "name"), "goal", text(ch, "goal"),
                "topics_count", topics.size(), "topics_duration", String.valueOf(minutes),
                "subscribed_status", SubscriptionRoutes.subjectStatus(s, student, integer(ch, "subject_id")),
                "topics", topics));
    }

    /** E29: the chapter's notes as an https URL (the app fetches it with HttpsURLConnection). */
    static Reply chapterPdf(BackendServer s, Request r) {
        JsonObject ch = ContentRoutes.chapter(s, r.path("chapterId"));
        if (text(ch, "notes") == null) throw ApiError.fail("Notes are not available for this chapter");
        return Reply.ok("Chapter notes", obj("url", s.secureFileUrl(text(ch, "notes"))));
    }

    /** E30: the topic test's instructions, question count and time limit in minutes. */
    static Reply questionInfo(BackendServer s, Request r) {
        JsonObject t = ContentRoutes.topicRow(s, r.param("topic_id"));
        return Reply.ok("Test info", obj("instructions", texts(t, "instructions"),
                "total_question", s.catalogue.rows("questions", "topic_id", integer(t, "id")).size(),
                "total_minutes", integer(t, "test_minutes")));
    }

    /** E31: the question's solution video (HLS), or a failure when it has none. */
    static Reply descriptionVideo(BackendServer s, Request r) {
        JsonObject q = s.catalogue.row("questions", toInt(given(r.path("questionId"))));
        if (q == null) throw ApiError.fail("Question not found");
        if (text(q, "solution_video") == null) throw ApiError.fail("No solution video for this question");
        return Reply.ok("Solution video", obj("url", s.fileUrl(text(q, "solution_video"))));
    }
}
