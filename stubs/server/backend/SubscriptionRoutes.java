// Replacement for the app's back end (a stand-in, not the real server): SUBSCRIPTION endpoints (packages, orders, bought packages) and the gates they drive.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.integers;
import static backend.Catalogue.text;
import static backend.Json.obj;
import static backend.Json.str;

final class SubscriptionRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ORDER_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /** valid_upto and purchase dates as the subscription list shows them. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy").withZone(ZoneId.of("Asia/Kolkata"));

    private SubscriptionRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "get/subscription/{student_id}/{syllabus_grade_id}", true, r -> subscription(s, r));
        s.route("POST", "user/getSubscriptionData", true, r -> subscriptionData(s, r));
        s.route("POST", "user/processPayment", true, r -> processPayment(s, r));
        s.route("POST", "user/addSubscription", true, r -> addSubscription(s, r));
    }

    /** E16: the packages of the grade, and the student's bought packages of that grade. */
    static Reply subscription(BackendServer s, Request r) {
        State.Student student = s.student(r.path("student_id"));
        Integer sg = grade(student, r.path("syllabus_grade_id"));
        List<Object> packs = new ArrayList<>();
        for (JsonObject p : s.catalogue.rows("packages", "syllabus_grade_id", sg)) packs.add(pack(s, p));
        List<Object> bought = bought(s, student, sg);
        return Reply.ok("Subscription plans", obj("pack", packs, "subscribed", bought, "subscribedList", bought));
    }

    /** E17: the student's bought packages of the grade, with valid_upto and is_expired. */
    static Reply subscriptionData(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        Integer sg = grade(student, r.param("syllabus_grade_id"));
        List<Object> bought = bought(s, student, sg);
        return Reply.ok("Subscribed plans", obj("subscribedList", bought, "subscribed_list", bought));
    }

    /** E19: a pending order for the package at its price; amountToPay is whole rupees. */
    static Reply processPayment(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        JsonObject p = s.catalogue.row("packages", toInt(given(r.param("package_id"))));
        if (p == null) throw ApiError.fail("This package is not available");
        State.Order o = new State.Order();
        o.id = s.state.nextId.getAndIncrement();
        o.studentId = student.id;
        o.syllabusGradeId = integer(p, "syllabus_grade_id");
        o.packageId = integer(p, "id");
        o.amount = integer(p, "price");
        StringBuilder id = new StringBuilder("order_");
        for (int i = 0; i < 14; i++) id.append(ORDER_CHARS.charAt(RANDOM.nextInt(ORDER_CHARS.length())));
        o.razOrderId = id.toString();
        s.state.orders.add(o);
        return Reply.ok("Order created", obj("raz_orderId", o.razOrderId, "amountToPay", String.valueOf(o.amount)));
    }

    /**
     * E18: settles the student's latest pending order for the package. paymentStatus 1 starts a
     * subscription for the package's validity; anything else records a failed payment. Either way
     * the account gets a package notification (type 2).
     */
    static Reply addSubscription(BackendServer s, Request r) {
        State.Student student = s.student(r.param("student_id"));
        Integer packageId = toInt(given(r.param("package_id")));
        State.Order order = null;
        synchronized (s.state.orders) {
            for (State.Order o : s.state.orders) {
                if (o.studentId == student.id && packageId != null && o.packageId == packageId
                        && o.status.equals("created")) order = o;
            }
        }
        if (order == null) throw ApiError.fail("No payment was started for this package");
        JsonObject p = s.catalogue.row("packages", order.packageId);
        order.paidAmount = given(r.param("amount"));
        order.paymentMode = toInt(given(r.param("paymentMode")));
        order.transactionId = given(r.param("transactionId"));
        if (!Integer.valueOf(1).equals(toInt(given(r.param("paymentStatus"))))) {
            order.status = "failed";
            notify(s, student, "Payment failed", "Your payment for " + text(p, "name")
                    + " did not go through. You can try again from My Subscriptions.");
            return Reply.ok("Payment failure recorded", null);
        }
        order.status = "paid";
        State.Subscription sub = new State.Subscription();
        sub.id = s.state.nextId.getAndIncrement();
        sub.studentId = student.id;
        sub.syllabusGradeId = order.syllabusGradeId;
        sub.packageId = order.packageId;
        sub.orderId = order.id;
        sub.validityDays = integer(p, "validity");
        s.state.subscriptions.add(sub);
        notify(s, student, "Subscription activated", "You have subscribed " + text(p, "name")
                + " successfully! It is valid until " + DATE.format(Instant.ofEpochMilli(sub.validUpto())) + ".");
        return Reply.ok("Subscription added", null);
    }

    /** 1 when an active subscription of the student covers the subject, else 0. */
    static int subjectStatus(BackendServer s, State.Student student, Integer subjectId) {
        long now = System.currentTimeMillis();
        synchronized (s.state.subscriptions) {
            for (State.Subscription sub : s.state.subscriptions) {
                if (sub.studentId != student.id || !sub.activeAt(now)) continue;
                if (integers(s.catalogue.row("packages", sub.packageId), "subject_ids").contains(subjectId)) return 1;
            }
        }
        return 0;
    }

    /** Whether the student has any active subscription (the dashboard's package_enable). */
    static boolean anyActive(BackendServer s, State.Student student) {
        long now = System.currentTimeMillis();
        synchronized (s.state.subscriptions) {
            for (State.Subscription sub : s.state.subscriptions) {
                if (sub.studentId == student.id && sub.activeAt(now)) return true;
            }
        }
        return false;
    }

    /** A package under PackItem's keys; no "type" key (the app keeps its own default). */
    static Map<String, Object> pack(BackendServer s, JsonObject p) {
        List<Object> subjects = new ArrayList<>();
        for (Integer id : integers(p, "subject_ids")) {
            subjects.add(obj("sub_name", text(s.catalogue.row("subjects", id), "name"), "sub_id", id));
        }
        JsonObject sg = s.catalogue.row("syllabus_grades", integer(p, "syllabus_grade_id"));
        return obj("id", integer(p, "id"), "name", text(p, "name"), "price", str(integer(p, "price")),
                "validity", str(integer(p, "validity")), "subjects", subjects, "description", text(p, "description"),
                "syllabus_grade_id", integer(sg, "id"), "syllabus_id", integer(sg, "syllabus_id"),
                "grade_id", integer(sg, "grade_id"));
    }

    /**
     * The packages the student bought for the grade, one per package (the latest valid_upto
     * counts), in order of first purchase.
     */
    private static List<Object> bought(BackendServer s, State.Student student, Integer sg) {
        Map<Integer, State.Subscription> latest = new LinkedHashMap<>();
        synchronized (s.state.subscriptions) {
            for (State.Subscription sub : s.state.subscriptions) {
                if (sub.studentId != student.id || !Integer.valueOf(sub.syllabusGradeId).equals(sg)) continue;
                State.Subscription seen = latest.get(sub.packageId);
                if (seen == null || sub.validUpto() > seen.validUpto()) latest.put(sub.packageId, sub);
            }
        }
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (State.Subscription sub : latest.values()) {
            Map<String, Object> item = pack(s, s.catalogue.row("packages", sub.packageId));
            String upto = DATE.format(Instant.ofEpochMilli(sub.validUpto()));
            item.put("date", DATE.format(Instant.ofEpochMilli(sub.purchasedAt)));
            item.put("expiry_date", upto);
            item.put("valid_upto", upto);
            item.put("is_expired", !sub.activeAt(now));
            out.add(item);
        }
        return out;
    }

    /** The syllabus grade the request names; "0" or none means the student's own. */
    private static Integer grade(State.Student student, String text) {
        Integer sg = toInt(given(text));
        return sg == null || sg == 0 ? student.syllabusGradeId : sg;
    }

    private static void notify(BackendServer s, State.Student student, String title, String body) {
        State.Notification n = new State.Notification();
        n.id = s.state.nextId.getAndIncrement();
        n.userId = student.userId;
        n.title = title;
        n.body = body;
        n.type = 2;
        s.state.notifications.add(n);
    }
}
