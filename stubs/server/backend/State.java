// Replacement for the app's back end (a stand-in, not the real server): what it keeps in memory, fresh per server.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything the server stores, in public fields so tests can read and seed it. Handlers run one at
 * a time (they lock the server), so plain collections behind synchronized wrappers are enough.
 */
public class State {

    /** An account, found by country code + phone. Its id is the app's USER_ID_STRING / parent_id. */
    public static class User {
        public int id;
        public String countryCode;
        public String phone;
        public Integer deviceType;
        public String deviceToken;
        /** The OTP waiting to be checked; null once used. */
        public String otp;
        public long createdAt = System.currentTimeMillis();
    }

    /** The learner of an account. Its id is the app's STUDENT_ID. */
    public static class Student {
        public int id;
        public int userId;
        /** Set by registration; the app's isExistingUser. */
        public boolean registered;
        public String name;
        public String email;
        /** As the app sends it, "d-M-yyyy". */
        public String dob;
        public String pincode;
        public Integer countryId;
        public Integer stateId;
        public Integer districtId;
        /** Relative path under /files/, or null. */
        public String pic;
        /** The chosen board and grade (catalogue ids); null until chosen. */
        public Integer syllabusId;
        public Integer gradeId;
        public Integer syllabusGradeId;
        public long createdAt = System.currentTimeMillis();
    }

    /** A Contact Us message. */
    public static class Enquiry {
        public int id;
        public int studentId;
        public String name;
        public String email;
        public String query;
        public String status;
        public long createdAt = System.currentTimeMillis();
    }

    /** A notification of an account (the app lists them by user id). */
    public static class Notification {
        public int id;
        public int userId;
        public String title;
        public String body;
        /** Relative image path or null. */
        public String image;
        /** 1 broadcast, 2 package, 4 doubt reply, 5 expiry. */
        public int type;
        public Integer subjectId;
        /** The catalogue announcement it was copied from, or null. */
        public Integer announcementId;
        public boolean deleted;
        public long createdAt = System.currentTimeMillis();
    }

    /**
     * A doubt (send_doubt) or a live-assistance request (user/LiveAssistance) of a student on a
     * topic. A follow-up doubt has its parent's id. The status fields start as "Ticket Raised".
     */
    public static class Doubt {
        public int id;
        public int studentId;
        public int subjectId;
        public int chapterId;
        public int topicId;
        /** The top-level doubt this one follows up, or null. */
        public Integer parentId;
        /** A live-assistance request rather than a doubt. */
        public boolean live;
        /** The doubt's text; null for a live-assistance request. */
        public String text;
        /** "" until answered. */
        public String reply = "";
        public boolean accepted;
        /** The assigned tutor's name, or null. */
        public String tutor;
        /** The meeting link, or null. */
        public String meetingUrl;
        public boolean completed;
        public long createdAt = System.currentTimeMillis();
    }

    /** How far a student has got in one activity video (the app's VideosItem.activity_id). */
    public static class ActivityVideoProgress {
        public int studentId;
        public int videoId;
        /** The last logged position in seconds. */
        public int seconds;
        /** Set by user/activitywatched; stays set. */
        public boolean watched;
        public long updatedAt = System.currentTimeMillis();
    }

    /** A student's response to an activity video (user/activityupload); files are relative paths under /files/. */
    public static class ActivityResponse {
        public int id;
        public int studentId;
        public int videoId;
        /** 1 audio, 2 text, 3 image, 4 video. */
        public int type;
        public String message;
        public String image;
        public String video;
        public String videoThumbnail;
        public String audio;
        public String orientation;
        public long createdAt = System.currentTimeMillis();
    }

    /** One chat message on an activity video: from the student (userType 1) or a tutor (2). */
    public static class ChatMessage {
        public int id;
        public int studentId;
        public int videoId;
        public int userType;
        public Integer senderId;
        public String message;
        /** A tutor's picture as a relative path under /files/, or null (a student's is their pic). */
        public String icon;
        public long createdAt = System.currentTimeMillis();
    }

    /** A payment started by processPayment for one package; addSubscription settles it. */
    public static class Order {
        public int id;
        public int studentId;
        public int syllabusGradeId;
        public int packageId;
        /** The order id handed to the checkout, e.g. "order_..." */
        public String razOrderId;
        /** Whole rupees, the package price when the order was made. */
        public int amount;
        /** "created", then "paid" or "failed". */
        public String status = "created";
        /** As addSubscription sent them; null until settled. */
        public String paidAmount;
        public Integer paymentMode;
        public String transactionId;
        public long createdAt = System.currentTimeMillis();
    }

    /** A bought package: active from purchasedAt for validityDays. */
    public static class Subscription {
        public int id;
        public int studentId;
        public int syllabusGradeId;
        public int packageId;
        public int orderId;
        public int validityDays;
        public long purchasedAt = System.currentTimeMillis();

        public long validUpto() {
            return purchasedAt + validityDays * 86_400_000L;
        }

        public boolean activeAt(long now) {
            return now < validUpto();
        }
    }

    /** How far a student has watched a topic video (user/studentvideo). */
    public static class VideoProgress {
        public int studentId;
        public int topicId;
        /** The last logged position in seconds. */
        public int seconds;
        /** Set once the video was watched to the end; stays set. */
        public boolean completed;
        public long updatedAt = System.currentTimeMillis();
    }

    /** One submitted topic test, graded against the catalogue's right options. */
    public static class Submission {
        public int id;
        public int studentId;
        public int topicId;
        /** total_sec as sent. */
        public int totalSeconds;
        /** In the order the app sent them. */
        public final List<Answer> answers = new ArrayList<>();
        public long createdAt = System.currentTimeMillis();
    }

    public static class Answer {
        public int questionId;
        /** 0 unanswered, else 1-4. */
        public int option;
        public int seconds;
        public boolean correct;
    }

    /** A file the server stores and serves under /files/ (uploads, generated media). */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final Map<Integer, User> users = Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<Integer, Student> students = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Enquiry> enquiries = Collections.synchronizedList(new ArrayList<>());
    public final List<Notification> notifications = Collections.synchronizedList(new ArrayList<>());
    public final List<Order> orders = Collections.synchronizedList(new ArrayList<>());
    public final List<Subscription> subscriptions = Collections.synchronizedList(new ArrayList<>());
    /** Least recently watched first: a logged topic moves to the end. */
    public final List<VideoProgress> videoProgress = Collections.synchronizedList(new ArrayList<>());
    public final List<Submission> submissions = Collections.synchronizedList(new ArrayList<>());
    /** Doubts and live-assistance requests, oldest first. */
    public final List<Doubt> doubts = Collections.synchronizedList(new ArrayList<>());
    public final List<ActivityVideoProgress> activityProgress = Collections.synchronizedList(new ArrayList<>());
    public final List<ActivityResponse> activityResponses = Collections.synchronizedList(new ArrayList<>());
    /** Oldest first. */
    public final List<ChatMessage> chat = Collections.synchronizedList(new ArrayList<>());
    /** Relative path under /files/ -> content. */
    public final Map<String, StoredFile> files = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Ids come from separate ranges so a user id sent where a student id belongs is not taken for one. */
    public final AtomicInteger nextUserId = new AtomicInteger(1);
    public final AtomicInteger nextStudentId = new AtomicInteger(1001);
    public final AtomicInteger nextId = new AtomicInteger(1);

    public User userByPhone(String countryCode, String phone) {
        synchronized (users) {
            for (User u : users.values()) {
                if (u.phone.equals(phone) && u.countryCode.equals(countryCode)) return u;
            }
        }
        return null;
    }

    /** The student's position in a topic video, or null when never logged. */
    public VideoProgress progress(int studentId, int topicId) {
        synchronized (videoProgress) {
            for (VideoProgress p : videoProgress) {
                if (p.studentId == studentId && p.topicId == topicId) return p;
            }
        }
        return null;
    }

    /** The student's latest submission for a topic, or null. */
    public Submission lastSubmission(int studentId, int topicId) {
        Submission last = null;
        synchronized (submissions) {
            for (Submission s : submissions) {
                if (s.studentId == studentId && s.topicId == topicId) last = s;
            }
        }
        return last;
    }

    /** The student's progress in an activity video, or null when never logged. */
    public ActivityVideoProgress activityProgress(int studentId, int videoId) {
        synchronized (activityProgress) {
            for (ActivityVideoProgress p : activityProgress) {
                if (p.studentId == studentId && p.videoId == videoId) return p;
            }
        }
        return null;
    }

    /** The student's response to an activity video, or null. */
    public ActivityResponse activityResponse(int studentId, int videoId) {
        synchronized (activityResponses) {
            for (ActivityResponse r : activityResponses) {
                if (r.studentId == studentId && r.videoId == videoId) return r;
            }
        }
        return null;
    }

    /** The one student of an account, or null. */
    public Student studentOf(int userId) {
        synchronized (students) {
            for (Student s : students.values()) {
                if (s.userId == userId) return s;
            }
        }
        return null;
    }
}
