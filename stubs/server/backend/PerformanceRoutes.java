// Replacement for the app's back end (a stand-in, not the real server): PERFORMANCE and MY SUBJECTS endpoints (points from test submissions, progress from watched topics).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;

/** A test's points are its right answers; every submission counts as one test taken. */
final class PerformanceRoutes {

    private PerformanceRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/userperformance/{student_id}", true, r -> performance(s, r));
        s.route("GET", "user/performanceDetail", true, r -> performanceDetail(s, r));
        s.route("GET", "user/my_subjects", true, r -> mySubjects(s, r));
    }

    /** E34: each subject of the grade (syllabus_grade_id, else the student's) with its points and tests, and the totals. */
    static Reply performance(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        List<Object> subjects = new ArrayList<>();
        int totalPoints = 0, totalTests = 0;
        for (JsonObject sub : s.catalogue.rows("subjects", "syllabus_grade_id", grade(student, r))) {
            int points = 0;
            List<State.Submission> tests = submissions(s, student, integer(sub, "id"));
            for (State.Submission t : tests) points += correct(t);
            totalPoints += points;
            totalTests += tests.size();
            subjects.add(obj("id", integer(sub, "id"), "name", text(sub, "name"), "icon", text(sub, "icon"),
                    "color_code", text(sub, "color_code"), "points", points, "total_test", tests.size()));
        }
        return Reply.ok("Performance", obj("subjects", subjects, "total_test", totalTests, "total_point", totalPoints));
    }

    /**
     * E35: the subject's right answers, average seconds per question, points and tests,
     * and one graph point (the topic's name, the test's points) per submitted test in time order.
     */
    static Reply performanceDetail(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject sub = s.catalogue.row("subjects", toInt(given(r.param("subject_id"))));
        if (sub == null) throw ApiError.fail("Subject not found");
        List<State.Submission> tests = submissions(s, student, integer(sub, "id"));
        int points = 0, seconds = 0, answers = 0;
        List<Object> graph = new ArrayList<>();
        for (State.Submission t : tests) {
            int c = correct(t);
            points += c;
            for (State.Answer a : t.answers) {
                seconds += a.seconds;
                answers++;
            }
            graph.add(obj("exam", text(s.catalogue.row("topics", t.topicId), "name"), "point", c));
        }
        return Reply.ok("Performance detail", obj(
                "subject", obj("id", integer(sub, "id"), "name", text(sub, "name"), "icon", text(sub, "icon"),
                        "color_code", text(sub, "color_code")),
                "questions_correct", points,
                "average_time", answers == 0 ? "0" : number(seconds * 1.0 / answers),
                "total_point", String.valueOf(points), "total_test", tests.size(), "graph_data", graph));
    }

    /**
     * E20: each subject of the grade with the share (%) of its topics watched to the end, and the
     * share over the whole grade; percentages as numeric text.
     */
    static Reply mySubjects(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        List<Object> subjects = new ArrayList<>();
        int allTopics = 0, allDone = 0;
        for (JsonObject sub : s.catalogue.rows("subjects", "syllabus_grade_id", grade(student, r))) {
            int topics = 0, done = 0;
            for (JsonObject ch : ContentRoutes.chapters(s.catalogue, integer(sub, "id"))) {
                for (JsonObject t : ContentRoutes.topics(s.catalogue, integer(ch, "id"))) {
                    topics++;
                    State.VideoProgress p = s.state.progress(student.id, integer(t, "id"));
                    if (p != null && p.completed) done++;
                }
            }
            allTopics += topics;
            allDone += done;
            subjects.add(obj("id", integer(sub, "id"), "name", text(sub, "name"), "icon", text(sub, "icon"),
                    "color_code", text(sub, "color_code"), "progress", percent(done, topics),
                    "subscription_status", SubscriptionRoutes.subjectStatus(s, student, integer(sub, "id"))));
        }
        return Reply.ok("My subjects", obj("subjects", subjects, "progress", percent(allDone, allTopics)));
    }

    /** The student's submissions for topics of the subject, in the order they were made. */
    static List<State.Submission> submissions(BackendServer s, State.Student student, int subjectId) {
        List<State.Submission> out = new ArrayList<>();
        synchronized (s.state.submissions) {
            for (State.Submission sub : s.state.submissions) {
                if (sub.studentId != student.id) continue;
                JsonObject t = s.catalogue.row("topics", sub.topicId);
                JsonObject ch = s.catalogue.row("chapters", integer(t, "chapter_id"));
                if (Integer.valueOf(subjectId).equals(integer(ch, "subject_id"))) out.add(sub);
            }
        }
        return out;
    }

    private static int correct(State.Submission sub) {
        int n = 0;
        for (State.Answer a : sub.answers) {
            if (a.correct) n++;
        }
        return n;
    }

    /** The grade the request names (syllabus_grade_id); "0" or none means the student's own. */
    private static Integer grade(State.Student student, Request r) {
        Integer sg = toInt(given(r.param("syllabus_grade_id")));
        return sg == null || sg == 0 ? student.syllabusGradeId : sg;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0" : number(part * 100.0 / whole);
    }

    /** At most two decimals, no trailing zeros, e.g. "12.5". */
    private static String number(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
