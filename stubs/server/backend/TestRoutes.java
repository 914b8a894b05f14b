// Replacement for the app's back end (a stand-in, not the real server): TEST endpoints (topic test questions, submitting a test, its analysis).
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;

final class TestRoutes {

    private static final String[] LEVELS = {"easy", "medium", "hard"};

    private TestRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "get/topictest", true, r -> topicTest(s, r));
        s.route("POST", "user/submitTest", true, r -> submitTest(s, r));
        s.route("GET", "user/analyse", true, r -> analyse(s, r));
    }

    /** E42: the topic's questions with four options, the right one, and the student's last answer (null: never taken). */
    static Reply topicTest(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject t = ContentRoutes.topicRow(s, r.param("topic_id"));
        Map<Integer, State.Answer> last = answers(s.state.lastSubmission(student.id, integer(t, "id")));
        List<Object> out = new ArrayList<>();
        for (JsonObject q : questions(s, t)) {
            State.Answer a = last.get(integer(q, "id"));
            out.add(obj("id", integer(q, "id"), "topic_id", integer(t, "id"), "question", text(q, "question"),
                    "optionA", text(q, "option_a"), "optionB", text(q, "option_b"),
                    "optionC", text(q, "option_c"), "optionD", text(q, "option_d"),
                    "answer", integer(q, "answer"), "difficulty", level(q) + 1,
                    "description", text(q, "description"),
                    "description_video", s.fileUrl(text(q, "solution_video")),
                    "user_ans", a == null ? null : a.option));
        }
        return Reply.ok("Topic test", out);
    }

    /**
     * E43: stores answer[i][qus_id] / [opt] ("0" unanswered, "1"-"4") / [time] (seconds) for
     * i = 0, 1, ... and grades each against the question's right option.
     */
    static Reply submitTest(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject t = ContentRoutes.topicRow(s, r.param("topic_id"));
        State.Submission sub = new State.Submission();
        sub.id = s.state.nextId.getAndIncrement();
        sub.studentId = student.id;
        sub.topicId = integer(t, "id");
        int sum = 0;
        for (int i = 0; r.param("answer[" + i + "][qus_id]") != null; i++) {
            JsonObject q = s.catalogue.row("questions", toInt(given(r.param("answer[" + i + "][qus_id]"))));
            if (q == null || !integer(q, "topic_id").equals(sub.topicId)) {
                throw ApiError.fail("Question " + r.param("answer[" + i + "][qus_id]") + " is not part of this test");
            }
            State.Answer a = new State.Answer();
            a.questionId = integer(q, "id");
            Integer opt = toInt(given(r.param("answer[" + i + "][opt]")));
            a.option = opt == null || opt < 1 || opt > 4 ? 0 : opt;
            Integer time = toInt(given(r.param("answer[" + i + "][time]")));
            a.seconds = time == null || time < 0 ? 0 : time;
            a.correct = a.option != 0 && a.option == integer(q, "answer");
            sum += a.seconds;
            sub.answers.add(a);
        }
        Integer total = toInt(given(r.param("total_sec")));
        sub.totalSeconds = total == null ? sum : total;
        s.state.submissions.add(sub);
        return Reply.ok("Test submitted", null);
    }

    /**
     * E37: the student's latest submission for the topic: score, accuracy (% of attempted answers
     * that are right), average seconds per question, counts per difficulty and the time per question.
     */
    static Reply analyse(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject t = ContentRoutes.topicRow(s, r.param("topic_id"));
        State.Submission sub = s.state.lastSubmission(student.id, integer(t, "id"));
        if (sub == null) throw ApiError.fail("You have not taken this test yet");
        Map<Integer, State.Answer> answers = answers(sub);
        int[][] counts = new int[3][3]; // [level][correct, incorrect, unanswered]
        int correct = 0, incorrect = 0, unanswered = 0, time = 0, n = 0;
        List<Object> graph = new ArrayList<>();
        for (JsonObject q : questions(s, t)) {
            State.Answer a = answers.get(integer(q, "id"));
            int level = level(q);
            int kind = a == null || a.option == 0 ? 2 : a.correct ? 0 : 1;
            counts[level][kind]++;
            if (kind == 0) correct++;
            else if (kind == 1) incorrect++;
            else unanswered++;
            int seconds = a == null ? 0 : a.seconds;
            time += seconds;
            n++;
            String name = LEVELS[level];
            graph.add(obj("que", n, "level", Character.toUpperCase(name.charAt(0)) + name.substring(1),
                    "time", String.valueOf(seconds)));
        }
        int attempted = correct + incorrect;
        double accuracy = attempted == 0 ? 0.0 : round(correct * 100.0 / attempted).doubleValue();
        String avg = n == 0 ? "0" : round((double) time / n).stripTrailingZeros().toPlainString();
        int score = n == 0 ? 0 : correct * 100 / n;
        String performance = score >= 80 ? "Excellent" : score >= 60 ? "Good" : score >= 40 ? "Average" : "Needs Improvement";
        return Reply.ok("Test analysis", obj("topic_name", text(t, "name"), "Performance", performance,
                "sub_title", "You answered " + correct + " of " + n + " questions correctly",
                "total_que", n, "total_correct", correct, "total_incorrect", incorrect,
                "total_unanswered", unanswered, "questions_attempted", attempted,
                "accuracy", accuracy, "avg_time", avg, "x_time", "Seconds", "total_time", time,
                "easy", levelCounts(counts[0]), "medium", levelCounts(counts[1]), "hard", levelCounts(counts[2]),
                "time_graph", graph));
    }

    private static List<JsonObject> questions(BackendServer s, JsonObject topic) {
        return s.catalogue.rows("questions", "topic_id", integer(topic, "id"));
    }

    /** The submission's answers by question id; empty for none. */
    private static Map<Integer, State.Answer> answers(State.Submission sub) {
        Map<Integer, State.Answer> out = new HashMap<>();
        if (sub != null) {
            for (State.Answer a : sub.answers) out.put(a.questionId, a);
        }
        return out;
    }

    /** 0 easy, 1 medium, 2 hard. */
    private static int level(JsonObject q) {
        String d = text(q, "difficulty");
        for (int i = 0; i < LEVELS.length; i++) {
            if (LEVELS[i].equals(d)) return i;
        }
        return 0;
    }

    private static Map<String, Object> levelCounts(int[] c) {
        return obj("correct", c[0], "incorrect", c[1], "unanswered", c[2]);
    }

    private static BigDecimal round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }
}
