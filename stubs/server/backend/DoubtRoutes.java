// Replacement for the app's back end (a stand-in, not the real server): DOUBT and LIVE ASSISTANCE endpoints (raising, counting and listing them).
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;

final class DoubtRoutes {

    /** A doubt's date as the history shows it (text, not parsed by the app). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH)
            .withZone(ZoneId.of("Asia/Kolkata"));

    private DoubtRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "send_doubt/{student_id}", true, r -> sendDoubt(s, r));
        s.route("POST", "user/LiveAssistance", true, r -> liveAssistance(s, r));
        s.route("GET", "user/mydoubts/{student_id}", true, r -> myDoubts(s, r));
        s.route("POST", "user/doubtbysubject", true, r -> doubtBySubject(s, r));
        s.route("POST", "user/getLiveAssistanceList", true, r -> liveAssistanceList(s, r));
    }

    /**
     * E32: type 0 stores a new doubt on the topic (its chapter and subject come from the
     * catalogue); type 1 (or a parent_qus_id) stores a follow-up under the student's top-level doubt.
     */
    static Reply sendDoubt(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        String text = given(r.param("doubt"));
        if (text == null) throw ApiError.fail("Please enter your doubt");
        Integer parentId = toInt(given(r.param("parent_qus_id")));
        State.Doubt d = new State.Doubt();
        if (parentId != null || Integer.valueOf(1).equals(toInt(given(r.param("type"))))) {
            State.Doubt parent = find(s, student, parentId);
            if (parent == null || parent.live) throw ApiError.fail("The doubt you are replying to was not found");
            if (parent.parentId != null) parent = find(s, student, parent.parentId);
            d.parentId = parent.id;
            d.subjectId = parent.subjectId;
            d.chapterId = parent.chapterId;
            d.topicId = parent.topicId;
        } else {
            place(s, d, r.param("topic_id"));
        }
        d.id = s.state.nextId.getAndIncrement();
        d.studentId = student.id;
        d.text = text;
        s.state.doubts.add(d);
        return Reply.ok("Your doubt has been raised", null);
    }

    /** E40: stores a live-assistance request on the topic. */
    static Reply liveAssistance(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        State.Doubt d = new State.Doubt();
        place(s, d, r.param("topic_id"));
        d.id = s.state.nextId.getAndIncrement();
        d.studentId = student.id;
        d.live = true;
        s.state.doubts.add(d);
        return Reply.ok("Your request for live assistance has been raised", null);
    }

    /**
     * E33: each subject of the grade (syllabus_grade_id, else the student's) with the student's
     * top-level doubts and live-assistance requests counted, and its subscription_status.
     */
    static Reply myDoubts(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        Integer sg = toInt(given(r.param("syllabus_grade_id")));
        if (sg == null || sg == 0) sg = student.syllabusGradeId;
        List<Object> out = new ArrayList<>();
        for (JsonObject sub : s.catalogue.rows("subjects", "syllabus_grade_id", sg)) {
            int subjectId = integer(sub, "id");
            int doubts = 0, requests = 0;
            for (State.Doubt d : of(s, student, subjectId)) {
                if (d.parentId != null) continue;
                if (d.live) requests++;
                else doubts++;
            }
            out.add(obj("subject_id", subjectId, "subject_name", text(sub, "name"), "icon", text(sub, "icon"),
                    "doubt_count", doubts, "assistance_count", requests,
                    "subscription_status", SubscriptionRoutes.subjectStatus(s, student, subjectId)));
        }
        return Reply.ok("Doubt tickets", out);
    }

    /** E41: the student's doubts on the subject, by chapter and topic, with their follow-ups. */
    static Reply doubtBySubject(BackendServer s, Request r) {
        return Reply.ok("Doubts", grouped(s, r, false));
    }

    /** E39: the student's live-assistance requests on the subject, by chapter and topic. */
    static Reply liveAssistanceList(BackendServer s, Request r) {
        return Reply.ok("Live assistance requests", grouped(s, r, true));
    }

    /**
     * The subject's chapters and topics (catalogue order) that hold the student's top-level
     * entries of the kind, newest first; each topic lists them under "doubts" or "liveassistanceList".
     */
    private static List<Object> grouped(BackendServer s, Request r, boolean live) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject sub = s.catalogue.row("subjects", toInt(given(r.param("subject_id"))));
        if (sub == null) throw ApiError.fail("Subject not found");
        List<State.Doubt> all = of(s, student, integer(sub, "id"));
        List<Object> chapters = new ArrayList<>();
        for (JsonObject ch : ContentRoutes.chapters(s.catalogue, integer(sub, "id"))) {
            List<Object> topics = new ArrayList<>();
            for (JsonObject t : ContentRoutes.topics(s.catalogue, integer(ch, "id"))) {
                List<Object> entries = new ArrayList<>();
                for (int i = all.size() - 1; i >= 0; i--) {
                    State.Doubt d = all.get(i);
                    if (d.live == live && d.parentId == null && d.topicId == integer(t, "id")) entries.add(item(all, d));
                }
                if (entries.isEmpty()) continue;
                topics.add(obj("id", integer(t, "id"), "name", text(t, "name"), "is_mcq", integer(t, "is_mcq"),
                        "is_doubt", integer(t, "is_doubt"), "is_liveassistance", integer(t, "is_liveassistance"),
                        live ? "liveassistanceList" : "doubts", entries));
            }
            if (!topics.isEmpty()) {
                chapters.add(obj("chapter_id", integer(ch, "id"), "chapter_name", text(ch, "name"), "topics", topics));
            }
        }
        return chapters;
    }

    /** A DoubtsItem: the entry with its status and its follow-ups (oldest first) in subQns. */
    private static Map<String, Object> item(List<State.Doubt> all, State.Doubt d) {
        List<Object> followUps = new ArrayList<>();
        if (d.parentId == null) {
            for (State.Doubt f : all) {
                if (Integer.valueOf(d.id).equals(f.parentId)) followUps.add(item(all, f));
            }
        }
        return obj("id", d.id, "doubt", d.text, "reply", d.reply == null ? "" : d.reply,
                "date", DATE.format(Instant.ofEpochMilli(d.createdAt)),
                "statusList", obj("Ticket Raised", true, "Candela Accepted", d.accepted,
                        "Assigned Tutor", d.tutor != null, "assigned_to", d.tutor,
                        "Issued Meeting", d.meetingUrl, "completed", d.completed),
                "subQns", followUps);
    }

    /** Puts the entry on the topic with this id (request text) and its chapter and subject. */
    private static void place(BackendServer s, State.Doubt d, String topicId) {
        JsonObject t = ContentRoutes.topicRow(s, topicId);
        JsonObject ch = s.catalogue.row("chapters", integer(t, "chapter_id"));
        d.topicId = integer(t, "id");
        d.chapterId = integer(ch, "id");
        d.subjectId = integer(ch, "subject_id");
    }

    /** The student's doubt or request with this id, or null. */
    private static State.Doubt find(BackendServer s, State.Student student, Integer id) {
        if (id == null) return null;
        synchronized (s.state.doubts) {
            for (State.Doubt d : s.state.doubts) {
                if (d.id == id && d.studentId == student.id) return d;
            }
        }
        return null;
    }

    /** The student's doubts and requests on the subject, oldest first. */
    private static List<State.Doubt> of(BackendServer s, State.Student student, int subjectId) {
        List<State.Doubt> out = new ArrayList<>();
        synchronized (s.state.doubts) {
            for (State.Doubt d : s.state.doubts) {
                if (d.studentId == student.id && d.subjectId == subjectId) out.add(d);
            }
        }
        return out;
    }
}
