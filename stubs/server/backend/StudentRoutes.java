// Replacement for the app's back end (a stand-in, not the real server): student endpoints (enquiries, notifications).
package backend;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;

final class StudentRoutes {

    /** A notification's date as the app parses it (English month, India time). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MMMM-yyyy HH:mm:ss", Locale.ENGLISH)
            .withZone(ZoneId.of("Asia/Kolkata"));

    private StudentRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "send_enquey/{student_id}", true, r -> enquiry(s, r));
        s.route("GET", "get/notification/{parent_id}", true, r -> notifications(s, r));
        s.route("POST", "user/deletenotification", true, r -> deleteNotification(s, r));
    }

    /** E11: stores a Contact Us message of the student. */
    static Reply enquiry(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        String query = given(r.param("query"));
        if (query == null) throw ApiError.fail("Please enter your query");
        State.Enquiry e = new State.Enquiry();
        e.id = s.state.nextId.getAndIncrement();
        e.studentId = student.id;
        e.name = given(r.param("name"));
        e.email = given(r.param("email"));
        e.query = query;
        e.status = given(r.param("enquirystatus"));
        s.state.enquiries.add(e);
        return Reply.ok("Enquiry sent", null);
    }

    /** E10 (the path carries the USER_ID): the account's undeleted notifications, newest first. */
    static Reply notifications(BackendServer s, Request r) {
        State.User user = s.user(r.path("parent_id"));
        State.Student student = s.state.studentOf(user.id);
        if (student != null) announce(s, student);
        List<State.Notification> mine = new ArrayList<>();
        synchronized (s.state.notifications) {
            for (State.Notification n : s.state.notifications) {
                if (n.userId == user.id && !n.deleted) mine.add(n);
            }
        }
        mine.sort((a, b) -> a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : Integer.compare(b.id, a.id));
        List<Object> out = new ArrayList<>();
        for (State.Notification n : mine) {
            out.add(obj("id", n.id, "title", n.title, "body", n.body, "image", n.image, "type", n.type,
                    "subject_id", n.subjectId, "date", DATE.format(Instant.ofEpochMilli(n.createdAt))));
        }
        return Reply.ok("Notifications", out);
    }

    /** E12: deletes one of the account's own notifications. */
    static Reply deleteNotification(BackendServer s, Request r) {
        State.User user = s.user(r.param("parent_id"));
        Integer id = toInt(given(r.param("notification_id")));
        State.Notification found = null;
        synchronized (s.state.notifications) {
            for (State.Notification n : s.state.notifications) {
                if (id != null && n.id == id && !n.deleted) found = n;
            }
        }
        if (found == null) throw ApiError.fail("Notification not found");
        if (found.userId != user.id) throw ApiError.fail("This notification is not yours");
        found.deleted = true;
        return Reply.ok("Notification deleted", null);
    }

    /**
     * Copies to the student's account, as broadcasts (type 1), the catalogue's announcements for
     * the student's grade or for every grade that it has not had yet. Runs when a grade is chosen
     * and when the account lists its notifications.
     */
    static void announce(BackendServer s, State.Student student) {
        Set<Integer> had = new HashSet<>();
        synchronized (s.state.notifications) {
            for (State.Notification n : s.state.notifications) {
                if (n.userId == student.userId && n.announcementId != null) had.add(n.announcementId);
            }
        }
        for (JsonObject a : s.catalogue.table("announcements")) {
            Integer grade = integer(a, "syllabus_grade_id");
            if (had.contains(integer(a, "id")) || grade != null && !grade.equals(student.syllabusGradeId)) continue;
            State.Notification n = new State.Notification();
            n.id = s.state.nextId.getAndIncrement();
            n.userId = student.userId;
            n.announcementId = integer(a, "id");
            n.title = text(a, "title");
            n.body = text(a, "body");
            n.image = text(a, "image");
            n.type = 1;
            s.state.notifications.add(n);
        }
    }
}
