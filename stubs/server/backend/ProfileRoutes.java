// Replacement for the app's back end (a stand-in, not the real server): PROFILE endpoints (read and update the student's profile, profile photo).
package backend;

import java.time.Instant;
import java.util.Map;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Json.obj;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/profile/{user_id}", true, r -> profile(s, r));
        s.route("POST", "user/updateProfile", true, r -> updateProfile(s, r));
        s.route("POST", "user/update/image/{student_id}", true, r -> updateImage(s, r));
    }

    /**
     * E38 (the path carries the STUDENT_ID): the stored profile as E2 gives it, with the date the
     * account was made, the student's doubt count, and the topics watched to the end (with their
     * minutes) and tests taken.
     */
    static Reply profile(BackendServer s, Request r) {
        State.Student student = s.student(r.path("user_id"));
        Map<String, Object> p = AuthRoutes.profile(s, student);
        int doubts = 0, topics = 0, minutes = 0, tests = 0;
        synchronized (s.state.doubts) {
            for (State.Doubt d : s.state.doubts) {
                if (d.studentId == student.id && !d.live && d.parentId == null) doubts++;
            }
        }
        synchronized (s.state.videoProgress) {
            for (State.VideoProgress v : s.state.videoProgress) {
                if (v.studentId != student.id || !v.completed) continue;
                topics++;
                minutes += integer(s.catalogue.row("topics", v.topicId), "minutes");
            }
        }
        synchronized (s.state.submissions) {
            for (State.Submission sub : s.state.submissions) {
                if (sub.studentId == student.id) tests++;
            }
        }
        p.put("member_since", SubscriptionRoutes.DATE.format(Instant.ofEpochMilli(s.state.users.get(student.userId).createdAt)));
        p.put("doubts", doubts);
        p.put("user_activity", obj("total_duration", String.valueOf(minutes), "total_topic", topics, "total_test", tests));
        return Reply.ok("Profile", p);
    }

    /**
     * E4: the JSON of RegisterRequestObject; each field given (not absent, blank or "null")
     * replaces the stored one.
     */
    static Reply updateProfile(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        Integer userId = toInt(given(r.param("user_id")));
        if (userId != null && userId != student.userId) throw ApiError.sessionEnded();
        if (given(r.param("name")) != null) student.name = given(r.param("name"));
        if (given(r.param("email")) != null) student.email = given(r.param("email"));
        if (toInt(given(r.param("country"))) != null) student.countryId = toInt(given(r.param("country")));
        if (toInt(given(r.param("state"))) != null) student.stateId = toInt(given(r.param("state")));
        if (toInt(given(r.param("district"))) != null) student.districtId = toInt(given(r.param("district")));
        if (given(r.param("pin")) != null) student.pincode = given(r.param("pin"));
        if (given(r.param("dob")) != null) student.dob = given(r.param("dob"));
        return Reply.ok("Profile updated successfully", null);
    }

    /** E6: keeps the uploaded part "file" as the student's photo; answers with its absolute URL. */
    static Reply updateImage(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        Request.Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) throw ApiError.fail("Please choose a picture");
        student.pic = s.storeUpload("profile", file);
        return Reply.ok("Profile picture updated", obj("image", s.fileUrl(student.pic)));
    }
}
