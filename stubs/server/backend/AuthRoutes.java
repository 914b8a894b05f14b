// Replacement for the app's back end (a stand-in, not the real server): AUTH & USER endpoints (login, OTP, registration, board and grade).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;
import static backend.Json.str;

final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", "user/loginV2", false, r -> login(s, r));
        s.route("POST", "user/otpVerifyV2", true, r -> verifyOtp(s, r));
        s.route("POST", "api/user/registrationV2", true, r -> registration(s, r));
        s.route("POST", "user/otp_resend", true, r -> resendOtp(s, r));
        s.route("POST", "user/logout", true, r -> logout(s, r));
        s.route("GET", "get/syllabus", false, r -> syllabus(s));
        s.route("POST", "update/grade/user", true, r -> updateGrade(s, r));
    }

    /** E1: finds or makes the account and its student by country code + phone, and sends an OTP. */
    static Reply login(BackendServer s, Request r) {
        String countryCode = given(r.param("country_code"));
        String phone = given(r.param("phone_no"));
        if (countryCode == null || phone == null) throw ApiError.fail("Please enter your phone number");
        State.User user = s.state.userByPhone(countryCode, phone);
        if (user == null) {
            user = new State.User();
            user.id = s.state.nextUserId.getAndIncrement();
            user.countryCode = countryCode;
            user.phone = phone;
            s.state.users.put(user.id, user);
        }
        State.Student student = s.state.studentOf(user.id);
        if (student == null) {
            student = new State.Student();
            student.id = s.state.nextStudentId.getAndIncrement();
            student.userId = user.id;
            s.state.students.put(student.id, student);
        }
        user.deviceType = toInt(r.param("device_type"));
        user.deviceToken = given(r.param("device_token"));
        newOtp(user);
        return Reply.ok("OTP sent to " + countryCode + " " + phone,
                obj("user_id", user.id, "student_id", student.id, "otp", Integer.valueOf(user.otp)));
    }

    /** E2: checks the OTP of the account and answers with the student's profile. */
    static Reply verifyOtp(BackendServer s, Request r) {
        State.User user = s.user(r.param("user_id"));
        String otp = given(r.param("otp"));
        if (user.otp == null || !user.otp.equals(otp)) throw ApiError.fail("Invalid OTP");
        user.otp = null;
        return Reply.ok("OTP verified", profile(s, s.state.studentOf(user.id)));
    }

    /** E3: stores the profile on the student; the student is then an existing user. */
    static Reply registration(BackendServer s, Request r) {
        State.User user = s.user(r.param("user_id"));
        State.Student student = s.student(r.param("student_id"));
        if (student.userId != user.id) throw ApiError.sessionEnded();
        String name = given(r.param("name"));
        if (name == null) throw ApiError.fail("Please enter your name");
        student.name = name;
        student.email = given(r.param("email"));
        student.countryId = toInt(given(first(r, "country", "country_id")));
        student.stateId = toInt(given(first(r, "state", "state_id")));
        student.districtId = toInt(given(first(r, "district", "district_id")));
        student.pincode = given(first(r, "pin", "pincode"));
        student.dob = given(r.param("dob"));
        student.registered = true;
        return Reply.ok("Registration successful", null);
    }

    /** E5: a new OTP for the account. */
    static Reply resendOtp(BackendServer s, Request r) {
        State.User user = s.user(r.param("user_id"));
        String phone = given(r.param("phone"));
        if (phone != null && !phone.equals(user.phone)) throw ApiError.fail("This phone number does not match your account");
        newOtp(user);
        State.Student student = s.state.studentOf(user.id);
        return Reply.ok("OTP sent to " + user.countryCode + " " + user.phone,
                obj("user_id", user.id, "student_id", student == null ? null : student.id,
                        "otp", Integer.valueOf(user.otp)));
    }

    /** E7: forgets the device token of the account. */
    static Reply logout(BackendServer s, Request r) {
        State.User user = s.user(r.param("user_id"));
        user.deviceToken = null;
        return Reply.ok("Logged out", null);
    }

    /** E8: the boards with their grades. */
    static Reply syllabus(BackendServer s) {
        Catalogue c = s.catalogue;
        List<Object> boards = new ArrayList<>();
        for (JsonObject board : c.table("syllabi")) {
            Integer syllabusId = integer(board, "id");
            List<Object> grades = new ArrayList<>();
            for (JsonObject sg : c.rows("syllabus_grades", "syllabus_id", syllabusId)) {
                Integer gradeId = integer(sg, "grade_id");
                // GradesItem's JSON names are not fixed by the app's code, so both spellings go out
                grades.add(obj("id", integer(sg, "id"), "syllabus_grade_id", integer(sg, "id"),
                        "name", text(c.row("grades", gradeId), "name"),
                        "grade_id", gradeId, "gradeId", gradeId,
                        "syllabus_id", syllabusId, "syllabusId", syllabusId));
            }
            boards.add(obj("id", syllabusId, "name", text(board, "name"), "grades", grades));
        }
        return Reply.ok("Syllabus list", boards);
    }

    /** E9: stores the board and grade on the student (the account gets the grade's announcements); answers with the whole profile as E2 does. */
    static Reply updateGrade(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        Integer syllabusId = toInt(given(r.param("syllabus_id")));
        if (syllabusId == null) syllabusId = student.syllabusId;
        Integer gradeId = toInt(given(r.param("grade_id")));
        if (gradeId == null || gradeId == 0) gradeId = student.gradeId;
        if (syllabusId == null) throw ApiError.fail("Please select your board");
        if (gradeId == null) throw ApiError.fail("Please select your grade");
        JsonObject row = null;
        for (JsonObject sg : s.catalogue.rows("syllabus_grades", "syllabus_id", syllabusId)) {
            if (gradeId.equals(integer(sg, "grade_id"))) row = sg;
        }
        if (row == null) throw ApiError.fail("This grade is not offered for the chosen board");
        student.syllabusId = syllabusId;
        student.gradeId = gradeId;
        student.syllabusGradeId = integer(row, "id");
        StudentRoutes.announce(s, student);
        return Reply.ok("Grade updated", profile(s, student));
    }

    /**
     * The student's profile under the keys of VerifyOtpResponse (and ProfileBean): grade fields are
     * integer text, null until a grade is chosen; pic is an absolute URL.
     */
    static Map<String, Object> profile(BackendServer s, State.Student st) {
        Catalogue c = s.catalogue;
        State.User user = s.state.users.get(st.userId);
        return obj(
                "user_id", user.id,
                "parent_id", user.id,
                "student_id", st.id,
                "username", st.name,
                "email", st.email,
                "country_code", user.countryCode,
                "phone", user.phone,
                "pic", s.fileUrl(st.pic),
                "dob", st.dob,
                "pincode", st.pincode,
                "country_id", st.countryId,
                "country", text(c.row("countries", st.countryId), "name"),
                "state_id", st.stateId,
                "state", text(c.row("states", st.stateId), "name"),
                "district_id", st.districtId,
                "district", text(c.row("districts", st.districtId), "name"),
                "syllabus_id", str(st.syllabusId),
                "syllabus", text(c.row("syllabi", st.syllabusId), "name"),
                "grade_id", str(st.gradeId),
                "grade", text(c.row("grades", st.gradeId), "name"),
                "syllabus_grade_id", str(st.syllabusGradeId),
                "isExistingUser", st.registered);
    }

    private static void newOtp(State.User user) {
        user.otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        System.out.println("OTP for " + user.phone + ": " + user.otp);
    }

    /** The first of these fields the request carries (the registration body's names are not fixed by the app). */
    private static String first(Request r, String... names) {
        for (String n : names) {
            if (r.param(n) != null) return r.param(n);
        }
        return null;
    }
}
