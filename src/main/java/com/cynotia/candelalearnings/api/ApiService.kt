/*
 * Declares the app's backend HTTP API as a Retrofit interface, from which Retrofit generates the
 * implementation. Each method's annotations define the path, verb and parameter encoding, and the
 * reply is parsed into a BaseResponse wrapping a model type. The suspend methods return Response,
 * so an HTTP error code comes back as a value to check with isSuccessful, while a network failure
 * is thrown. The last two methods instead return a Call that the caller must execute or enqueue.
 * Most calls are keyed by an Int student id, and several also take a syllabus_grade_id sent as a
 * String.
 */
package com.cynotia.candelalearnings.api

import com.cynotia.candelalearnings.data.model.Aboutbean
import com.cynotia.candelalearnings.data.model.ActivitiesDetailItem
import com.cynotia.candelalearnings.data.model.ActivitiesItems
import com.cynotia.candelalearnings.data.model.AnalyseBean
import com.cynotia.candelalearnings.data.model.ChapterDetailsModel
import com.cynotia.candelalearnings.data.model.ChapterListModel
import com.cynotia.candelalearnings.data.model.ChaptersItem
import com.cynotia.candelalearnings.data.model.CountryBean
import com.cynotia.candelalearnings.data.model.DashboardListBean
import com.cynotia.candelalearnings.data.model.DashboardModel
import com.cynotia.candelalearnings.data.model.DoubtSubjectBean
import com.cynotia.candelalearnings.data.model.DoubtTicketBean
import com.cynotia.candelalearnings.data.model.GetSubscriptionBean
import com.cynotia.candelalearnings.data.model.GetSyllabusBean
import com.cynotia.candelalearnings.data.model.ImageUpdate
import com.cynotia.candelalearnings.data.model.LoginBean
import com.cynotia.candelalearnings.data.model.MySubjectsBean
import com.cynotia.candelalearnings.data.model.NotificationBean
import com.cynotia.candelalearnings.data.model.PaymentBean
import com.cynotia.candelalearnings.data.model.PerformanceBean
import com.cynotia.candelalearnings.data.model.PerformanceDetailBean
import com.cynotia.candelalearnings.data.model.ProfileBean
import com.cynotia.candelalearnings.data.model.QuestionInfoBean
import com.cynotia.candelalearnings.data.model.SubjectDetailBean
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.data.model.TopicBeanModel
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.data.model.TutorResponseList
import com.cynotia.candelalearnings.data.model.VerifyOtpResponse
import com.cynotia.candelalearnings.data.model.VideoUrlBean
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.data.requestData.OtpRequestObject
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the path of the base URL,
 * which must end in a slash.
 */
interface ApiService {

    /* =========================
       AUTH & USER
       ========================= */

    @POST("user/loginV2")
    suspend fun login(@Body params: LoginRequestObject): Response<BaseResponse<LoginBean>>

    /**
     * The request object is written as the body by the converter registered on the Retrofit
     * instance, and the result type is the same VerifyOtpResponse that updateGrade returns.
     */
    @POST("user/otpVerifyV2")
    suspend fun verifyOtp(@Body params: OtpRequestObject): Response<BaseResponse<VerifyOtpResponse>>

    /**
     * Unlike the other user endpoints, this path starts with an api/ segment, so it resolves one
     * level deeper under the base URL; the payload is typed as Any, so callers get no model for
     * it.
     */
    @POST("api/user/registrationV2")
    suspend fun register(@Body params: RegisterRequestObject): Response<BaseResponse<Any>>

    /**
     * Reuses RegisterRequestObject as the body, so a profile edit sends the same shape as
     * registration.
     */
    @POST("user/updateProfile")
    suspend fun updateProfile(@Body params: RegisterRequestObject): Response<BaseResponse<Any>>

    /**
     * The form fields are user_id and phone, and the reply is parsed as the same LoginBean that
     * login returns.
     */
    @POST("user/otp_resend")
    @FormUrlEncoded
    suspend fun resendOtp(
        @Field("user_id") userId: Int,
        @Field("phone") phone_number: String
    ): Response<BaseResponse<LoginBean>>

    /**
     * In this multipart upload, the caller-built part carries its own name and headers. Retrofit
     * skips a null part, but a null path value makes it throw IllegalArgumentException, so
     * student_id must be non-null.
     */
    @Multipart
    @POST("user/update/image/{student_id}")
    suspend fun updateImage(
        @Path("student_id") student_id: Int?, @Part image: MultipartBody.Part?
    ): Response<BaseResponse<ImageUpdate>>


    @FormUrlEncoded
    @POST("user/logout")
    suspend fun logout(
        @Field("user_id") user_id: Int, @Field("device_token") device_token: String?
    ): Response<BaseResponse<Any>>


    /**
     * Takes no parameters and returns the whole syllabus list.
     */
    @GET("get/syllabus")
    suspend fun getSyllabus(): Response<BaseResponse<List<GetSyllabusBean>>>

    /**
     * Sends the chosen syllabus and grade for one student; a null id is dropped from the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("update/grade/user")
    suspend fun updateGrade(
        @Field("student_id") userId: Int,
        @Field("syllabus_id") syllabusId: Int?,
        @Field("grade_id") gradeId: Int?
    ): Response<BaseResponse<VerifyOtpResponse>>

    /* =========================
      Studnts
      ========================= */

    @GET("get/notification/{parent_id}")
    suspend fun getNotificationList(
        @Path("parent_id") parent_id: Int?
    ): Response<BaseResponse<List<NotificationBean>>>

    /**
     * The student id goes into the path, while the enquiry text travels as form fields, with
     * enq_status mapped to the enquirystatus field.
     */
    @FormUrlEncoded
    @POST("send_enquey/{student_id}")
    suspend fun sendEnquiryPost(
        @Path("student_id") student_id: Int,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("query") query: String?,
        @Field("enquirystatus") enq_status: String?
    ): Response<BaseResponse<Any>>


    /**
     * Both ids are nullable form fields, and a null one is left out of the request.
     */
    @FormUrlEncoded
    @POST("user/deletenotification")
    suspend fun deleteNotification(
        @Field("parent_id") parent_id: Int?,
        @Field("notification_id") notification_id: Int?
    ): Response<BaseResponse<Any>>


    /* =========================
     Countries region
     ========================= */

    @GET("user/getCountry")
    suspend fun getCountry(
    ): Response<BaseResponse<List<CountryBean>>>

    /**
     * The country id selects which states come back, and each item reuses CountryBean.
     */
    @FormUrlEncoded
    @POST("user/getState")
    suspend fun getState(
        @Field("country_id") countryId: Int?
    ): Response<BaseResponse<List<CountryBean>>>


    /**
     * Takes both the country and the state id to narrow the districts; the list again reuses
     * CountryBean.
     */
    @FormUrlEncoded
    @POST("user/getDistrict")
    suspend fun getDistrict(
        @Field("country_id") countryId: Int?, @Field("state_id") stateId: Int?
    ): Response<BaseResponse<List<CountryBean>>>


    /* =========================
      SUBSCRIPTIONS
      ========================= */

    @GET("get/subscription/{student_id}/{syllabus_grade_id}")
    suspend fun getSubscription(
        @Path("student_id") student_id: Int?, @Path("syllabus_grade_id") syllabus_grade_id: String?
    ): Response<BaseResponse<GetSubscriptionBean>>

    /**
     * Returns the same GetSubscriptionBean as getSubscription, but through a form POST on another
     * path instead of path segments.
     */
    @FormUrlEncoded
    @POST("user/getSubscriptionData")
    suspend fun getSubscriptionData(
        @Field("student_id") student_id: Int?,
        @Field("syllabus_grade_id") syllabus_grade_id: String?
    ): Response<BaseResponse<GetSubscriptionBean>>

    /**
     * amount and transactionId are strings, while paymentStatus and paymentMode are ints passed
     * through unchanged; any null argument is omitted from the form.
     */
    @FormUrlEncoded
    @POST("user/addSubscription")
    suspend fun addSubscription(
        @Field("student_id") student_id: Int?,
        @Field("syllabus_grade_id") syllabus_grade_id: String?,
        @Field("package_id") package_id: Int?,
        @Field("amount") amount: String?,
        @Field("paymentStatus") paymentStatus: Int?,
        @Field("paymentMode") paymentMode: Int?,
        @Field("transactionId") transactionId: String?
    ): Response<BaseResponse<Any>>


    /**
     * Takes the same student, syllabus-grade and package ids as addSubscription and returns a
     * PaymentBean.
     */
    @FormUrlEncoded
    @POST("user/processPayment")
    suspend fun processPayment(
        @Field("student_id") student_id: Int?,
        @Field("syllabus_grade_id") syllabus_grade_id: String?,
        @Field("package_id") package_id: Int?
    ): Response<BaseResponse<PaymentBean>>

    /**
     * For this GET, a null query argument is omitted from the URL rather than sent as an empty
     * value.
     */
    @GET("user/my_subjects")
    suspend fun getSubjects(
        @Query("student_id") student_id: Int?,
        @Query("syllabus_grade_id") syllabus_grade_id: String?,
    ): Response<BaseResponse<MySubjectsBean>>

    /**
     * The student and subject ids both go in the query string.
     */
    @GET("user/chapterList")
    suspend fun chapterList(
        @Query("student_id") student_id: Int?,
        @Query("subject_id") subjectId: Int?
    ): Response<BaseResponse<ChapterListModel>>

    /**
     * Arguments are chapter then student, the reverse of the order in chapterList.
     */
    @GET("user/getChapterDetail")
    suspend fun getChapterDetail(
        @Query("chapter_id") chapterId: Int?,
        @Query("student_id") studentId: Int?
    ): Response<BaseResponse<ChapterDetailsModel>>

    /**
     * Paged: pageNo and limit go in the query string, so callers fetch successive pages of topics
     * by stepping pageNo with the same limit.
     */
    @GET("user/getTopicList")
    suspend fun getTopicList(
        @Query("chapter_id") chapterId: Int?,
        @Query("student_id") studentId: Int?,
        @Query("pageNo") pageNo: Int?,
        @Query("limit") limit: Int?,
    ): Response<BaseResponse<TopicBeanModel>>

    /**
     * The user id fills the path and the syllabus-grade id goes as the sygrade_id query.
     */
    @GET("user/dashboard/{user_id}")
    suspend fun getDashbord(
        @Path("user_id") user_id: Int?,
        @Query("sygrade_id") sygrade_id: String?,
    ): Response<BaseResponse<DashboardListBean>>


    /**
     * Takes the same inputs as getDashbord but hits a separate path and returns a DashboardModel.
     */
    @GET("user/dashboardnew/{user_id}")
    suspend fun getDashbordNew(
        @Path("user_id") user_id: Int?,
        @Query("sygrade_id") sygrade_id: String?,
    ): Response<BaseResponse<DashboardModel>>

    /**
     * The argument named parent_id fills the {student_id} path segment.
     */
    @GET("get/get_recentviewed/{student_id}")
    suspend fun getRecentviewed(
        @Path("student_id") parent_id: Int?
    ): Response<BaseResponse<List<TopicsItem>>>


    /* =========================
       TOPIC
       ========================= */

    @GET("user/getchapterinfo")
    suspend fun getchapterinfo(
        @Query("chapter_id") chapterId: Int?, @Query("student_id") studentId: Int?
    ): Response<BaseResponse<ChaptersItem>>


    // 🔹 Get topic videos
    @GET("user/getvideo/{topicid}")
    suspend fun getvideo(
        @Path("topicid") topicid: Int?, @Query("student_id") student_id: Int?
    ): Response<BaseResponse<VideoUrlBean>>


    // 🔹 Get chapter pdf
    @GET("user/getchapterpdf/{chapterId}")
    suspend fun getchapterpdf(
        @Path("chapterId") chapterId: Int?,
    ): Response<BaseResponse<VideoUrlBean>>


    // 🔹 Get topic questioninfo
    @GET("user/getquestioninfo")
    suspend fun getquestioninfo(
        @Query("topic_id") topicId: Int?
    ): Response<BaseResponse<QuestionInfoBean>>

    /**
     * Returns a VideoUrlBean for one question id, the same result type as getvideo and
     * getchapterpdf.
     */
    @GET("user/getdescriptionvideo/{questionId}")
    suspend fun getdescriptionvideo(
        @Path("questionId") questionId: Int?,
    ): Response<BaseResponse<VideoUrlBean>>

    /**
     * The student id goes in the path, and the doubt text plus its subject, chapter, topic, parent
     * question and type are form fields, each omitted when null.
     */
    @FormUrlEncoded
    @POST("send_doubt/{student_id}")
    suspend fun submitDoubt(
        @Path("student_id") student_id: Int,
        @Field("doubt") doubt: String?,
        @Field("subject_id") subjectId: Int?,
        @Field("chapter_id") chapterId: Int?,
        @Field("topic_id") topic_id: Int?,
        @Field("parent_qus_id") parentQusId: Int?,
        @Field("type") type: Int?
    ): Response<BaseResponse<Any>>

    /**
     * The argument named parent_id fills {student_id}, and the syllabus_grade_id query selects the
     * grade.
     */
    @GET("user/mydoubts/{student_id}")
    suspend fun getDoubtTickets(
        @Path("student_id") parent_id: Int?,
        @Query("syllabus_grade_id") syllabus_grade_id: String?,
    ): Response<BaseResponse<List<DoubtTicketBean>>>


    /* =========================
       PERFORMANCE
       ========================= */


    @GET("user/userperformance/{student_id}")
    suspend fun getPerformance(
        @Path("student_id") student_id: Int?, @Query("syllabus_grade_id") syllabus_grade_id: String?
    ): Response<BaseResponse<PerformanceBean>>

    /**
     * Takes the same student and subject inputs as subjectDetail but returns one
     * PerformanceDetailBean rather than a list.
     */
    @GET("user/performanceDetail")
    suspend fun performanceDetail(
        @Query("student_id") student_id: Int?, @Query("subject_id") subjecId: Int?
    ): Response<BaseResponse<PerformanceDetailBean>>

    /**
     * Returns a list of SubjectDetailBean for one subject of one student.
     */
    @GET("user/subject_detail")
    suspend fun subjectDetail(
        @Query("student_id") student_id: Int?, @Query("subject_id") subjectId: Int?
    ): Response<BaseResponse<List<SubjectDetailBean>>>

    /**
     * The student and topic ids are both query parameters.
     */
    @GET("user/analyse")
    suspend fun analyse(
        @Query("student_id") student_id: Int?, @Query("topic_id") topicId: Int?
    ): Response<BaseResponse<AnalyseBean>>

    /**
     * The only input is the user id, sent as a path segment.
     */
    @GET("user/profile/{user_id}")
    suspend fun getProfile(
        @Path("user_id") user_id: Int?
    ): Response<BaseResponse<ProfileBean>>

    /* =========================
      LIVE ASSISTANCE
      ========================= */

    @FormUrlEncoded
    @POST("user/getLiveAssistanceList")
    suspend fun getLiveAssistanceList(
        @Field("student_id") student_id: Int?,
        @Field("subject_id") subjectId: Int?
    ): Response<BaseResponse<List<DoubtSubjectBean>>>

    /**
     * Sends student, subject and topic as form fields, and the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("user/LiveAssistance")
    suspend fun liveAssistance(
        @Field("student_id") student_id: Int?,
        @Field("subject_id") subjectId: Int?,
        @Field("topic_id") topic_id: Int?
    ): Response<BaseResponse<Any>>


    /* =========================
      MAPPED QUESTION
      ========================= */

    @FormUrlEncoded
    @POST("user/doubtbysubject")
    suspend fun doubtbysubject(
        @Field("student_id") student_id: Int?,
        @Field("subject_id") subjectId: Int?
    ): Response<BaseResponse<List<DoubtSubjectBean>>>


    /* =========================
      SET TOPIC TEST
      ========================= */

    @GET("get/topictest")
    suspend fun topictest(
        @Query("student_id") student_id: Int?,
        @Query("topic_id") topicId: Int?
    ): Response<BaseResponse<List<TestQuestionBean>>>


    /**
     * Besides the student, the topic and total_sec, each map entry becomes its own form field
     * named by its key; for example, an entry 12 to B adds 12=B to the same form.
     */
    @FormUrlEncoded
    @POST("user/submitTest")
    suspend fun submitTest(
        @Field("student_id") student_id: Int?,
        @Field("topic_id") topicId: Int?,
        @Field("total_sec") totalsec: String?,
        @FieldMap answer: Map<String, String> // dynamic ID=key
    ): Response<BaseResponse<Any>>



    /* =========================
      ABOUT
      ========================= */

    @GET("user/settingsList")
    suspend fun settingsList(): Response<BaseResponse<Aboutbean>>

    /* =========================
         Activites
         ========================= */

    @FormUrlEncoded
    @POST("user/ignitoApi")
    suspend fun ignitoApi(
        @Field("student_id") student_id: Int?
    ): Response<BaseResponse<List<ActivitiesItems>>>



    @POST("user/activitywatched")
    suspend fun activitywatched(
        @Query("activity_id") topicid: Int?,
        @Query("student_id") student_id: Int?
    ): Response<BaseResponse<Any>>


    // 🔹 Get activity video
    @POST("user/getactivityvideo")
    suspend fun getactivityvideo (
        @Query("activity_id") topicid: Int?,
        @Query("student_id") student_id: Int?
    ): Response<BaseResponse<VideoUrlBean>>


    /**
     * Form POST keyed by student and activity that returns a single ActivitiesDetailItem.
     */
    @FormUrlEncoded
    @POST("user/activityDetail")
    suspend fun activityDetail(
        @Field("student_id") student_id: Int?,
        @Field("activity_id") activityId: Int?
    ): Response<BaseResponse<ActivitiesDetailItem>>

    /**
     * The message text is sent with the student and activity ids as form fields.
     */
    @FormUrlEncoded
    @POST("user/sendactivitychat")
    suspend fun sendactivitychat(
        @Field("student_id") student_id: Int?,
        @Field("activity_id") activityId: Int?,
        @Field("message") message: String?
    ): Response<BaseResponse<Any>>


    /**
     * Paged chat history, where page and limit are form fields rather than query parameters as in
     * getTopicList.
     */
    @FormUrlEncoded
    @POST("user/tutorsChatApi")
    suspend fun tutorsChatApi(
        @Field("student_id") student_id: Int?,
        @Field("activity_id") activityId: Int?,
        @Field("page") page: Int?,
        @Field("limit") limit: Int?
    ): Response<BaseResponse<TutorResponseList>>


    @POST("user/activityupload")
    suspend fun activityupload(@Body body: RequestBody): Response<BaseResponse<Any>>


    /**
     * SAVE VIDEO
     */
    @FormUrlEncoded
    @POST("user/studentvideo")
    fun studentvideo(
        @Field("studentid") student_id: Int?,
        @Field("topicid") topicid: Int?,
        @Field("duration") duration: String?,
        @Field("isCompleted") isCompleted: Int?
    ): Call<BaseResponse<Any>>

    /**
     * UPDATE ACTIVITY DURATION
     */
    @FormUrlEncoded
    @POST("user/updateActivityvideoduration")
    fun updateActivityvideoduration(
        @Field("student_id") student_id: Int?,
        @Field("activity_id") activityId: Int?,
        @Field("duration") duration: String?,
        @Field("is_completed") isCompleted: Int?
    ): Call<BaseResponse<Any>>

}
