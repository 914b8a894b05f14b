/*
 * Wraps the app's remote API for the UI layer as suspend functions, each passing a request block
 * to ApiHelper.safeApiCall together with the caller's Context and a loading flag. The *Block
 * functions make the raw ApiHelper.apiService call. Many of them also read the student id from
 * PreferenceHelper at call time and send it beside the caller's arguments. activityupload builds a
 * multipart form before its call, and getTopicList returns paged LiveData of topics instead of a
 * single response. The repository keeps no state of its own, so calls can be made in any order.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.ApiHelper.safeApiCall
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.api.DataSourceFactory
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.api.PageKeyedDataSource
import com.cynotia.candelalearnings.data.model.TopicBeanModel
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.data.requestData.OtpRequestObject
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import java.io.File

import kotlinx.coroutines.CoroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MainRepository{

    /**
     * Each public wrapper forwards its arguments unchanged into the matching block inside
     * safeApiCall's lambda, so the network request runs only when safeApiCall invokes that lambda.
     * Most wrappers pass loading = true; the few that accept a loading parameter let the caller
     * choose it, for example for background refreshes.
     */
    suspend fun loginData(context: Context,params: LoginRequestObject)= safeApiCall(loading = true, context = context) { loginDataBlock(params) }
    suspend fun getCountry(context: Context)= safeApiCall(loading = true, context = context) { getCountryBlock() }
    suspend fun getState(context: Context,countryId: Int?)= safeApiCall(loading = true, context = context) { getStateBlock(countryId) }

    suspend fun getDistrict(context: Context,countryId: Int?, stateId:Int?)= safeApiCall(loading = true, context = context) { getDistrictBlock(countryId,stateId) }
    suspend fun verifyOtp(context: Context,params: OtpRequestObject)= safeApiCall(loading = true, context = context) { verifyOtpBlock(params) }
    /**
     * Unlike verifyOtp, the block here also receives the Context, so it can read stored values
     * when the request is made.
     */
    suspend fun resendOtp(context: Context, phone: String)= safeApiCall(loading = true, context = context) { resendOtpBlock(context,phone)}

    suspend fun register(context: Context,params: RegisterRequestObject)= safeApiCall(loading = true, context = context) { registerBlock(params) }
    suspend fun getSyllabus(context: Context)= safeApiCall(loading = true, context = context){ getSyllabusBlock() }
    suspend fun updateGrade(context: Context,syllabusId: Int?,gradeId:Int?)= safeApiCall(loading = true, context = context){ updateGradeBlock(context,syllabusId,gradeId) }
    /**
     * The caller's loading flag reaches safeApiCall unchanged; getNotificationList,
     * getchapterinfo, ignitoApi and getChapterDetail follow the same pattern.
     */
    suspend fun getDashbord(context: Context,loading :Boolean)= safeApiCall(loading = loading, context = context){ getDashbordBlock(context) }
    suspend fun getProfile(context: Context)= safeApiCall(loading = true, context = context){ getProfileBlock(context) }
    suspend fun updateProfile(context: Context,params: RegisterRequestObject)= safeApiCall(loading = true, context = context) { updateProfileBlock(params)}
    suspend fun updateImage(context: Context, image: String)= safeApiCall(loading = true, context = context){ updateImageBlock(image,context)}
    suspend fun logout(context: Context)= safeApiCall(loading = true, context = context){ logoutBlock(context)}
    suspend fun getSubscription(context: Context)= safeApiCall(loading = true, context = context){ getSubscriptionBlock(context)}
    suspend fun getSubscriptionData(context: Context)= safeApiCall(loading = true, context = context){ getSubscriptionDataBlock(context)}
    suspend fun processPayment(context: Context,packageId:Int?)= safeApiCall(loading = true, context = context) { processPaymentBlock(context,packageId)}
    /**
     * All five payment fields are nullable and passed through as given, so any null or empty value
     * reaches the block untouched.
     */
    suspend fun addSubscription(context: Context,packageId:Int?, amount: String?, paymentStatus: Int?, paymentMode: Int?,transactionId: String?)= safeApiCall(loading = true, context = context){ addSubscriptionBlock(context,packageId, amount, paymentStatus, paymentMode,transactionId)}
    suspend fun getPerformance(context: Context)= safeApiCall(loading = true, context = context){ getPerformanceBlock(context)}
    suspend fun getSubjects(context: Context)= safeApiCall(loading = true, context = context){ getSubjectsBlock(context)}
    suspend fun getNotificationList(context: Context,loading: Boolean)= safeApiCall(loading = loading, context = context){ getNotificationListBlock(context)}
    suspend fun deleteNotification(context: Context,notification_id:Int?)= safeApiCall(loading = true, context = context) { deleteNotificationBlock(context,notification_id)}
    suspend fun getDoubtTickets(context: Context)= safeApiCall(loading = true, context = context) { getDoubtTicketsBlock(context)}
    suspend fun sendEnquiryPost(context: Context,name: String?, email: String?, query: String?, enq_status: String?)= safeApiCall(loading = true, context = context) { sendEnquiryPostBlock(context, name, email, query, enq_status)}
    suspend fun submitDoubt(context: Context,doubt: String?, subjectId: Int?, chapterId: Int?,topic_id:Int?,parentQusId:Int?,type:Int?) = safeApiCall(loading = true, context = context) { submitDoubtBlock(context,doubt, subjectId, chapterId,topic_id,parentQusId,type) }
    /**
     * The return type is written out here, unlike most wrappers, which infer theirs from the
     * block.
     */
    suspend fun liveAssistance(context: Context, subjectId: Int?, topic_id: Int?): NetworkCall<BaseResponse<Any>> = safeApiCall(loading = true, context = context) { liveAssistanceBlock(context,subjectId, topic_id) }
    suspend fun doubtbysubject(context: Context, subjectId: Int?) = safeApiCall(loading = true, context = context) { doubtbysubjectBlock(context,subjectId) }
    suspend fun subjectDetail(context: Context, subjectId: Int?)= safeApiCall(loading = true, context = context) { subjectDetailBlock(context,subjectId) }
    suspend fun getchapterinfo(context: Context, chapterId: Int?,loading :Boolean)= safeApiCall(loading = loading, context = context) { getchapterinfoBlock(chapterId,context) }
    suspend fun getquestioninfo(context: Context, topicId: Int?)= safeApiCall(loading = true, context = context) { getquestioninfoBlock(topicId) }
    suspend fun topictest(context: Context,subjectId: Int?)= safeApiCall(loading = true, context = context) { topictestBlock(context,subjectId) }
    /**
     * The block takes its arguments in a different order (answers first, then context, topic id
     * and total seconds), so reordering either signature must keep the two in step.
     */
    suspend fun submitTest(context:Context,topicId:Int?,totalsec:String?,answer:List<TestQuestionFragment.SelectedAns>)= safeApiCall(loading = true, context = context)  { submitTestBlock(answer,context,topicId,totalsec) }
    suspend fun analyse(context: Context,subjectId: Int?)= safeApiCall(loading = true, context = context) { analyseBlock(context,subjectId) }
    suspend fun performanceDetail(context: Context, subjectId: Int?)=safeApiCall(loading = true, context = context){ performanceDetailBlock(context,subjectId) }
    suspend fun getRecentviewed(context: Context)=safeApiCall(loading = true, context = context){ getRecentviewedBlock(context) }
    suspend fun settingsList(context: Context)=safeApiCall(loading = true, context = context){ settingsListBlock()}
    suspend fun getvideo(context: Context, topicId: Int?)=safeApiCall(loading = true, context = context){ getvideoBlock(topicId,context)}
    suspend fun getdescriptionvideo(context: Context, questionId:Int?)=safeApiCall(loading = true, context = context){ getdescriptionvideoBlock(questionId) }
    suspend fun getchapterpdf(context: Context, chapterId: Int?)= safeApiCall(loading = true, context = context){ getchapterpdfBlock(chapterId)}
    suspend fun getLiveAssistanceList(context: Context, subjectId: Int?)= safeApiCall(loading = true, context = context){ getLiveAssistanceListBlock(context,subjectId) }
    suspend fun ignitoApi(context: Context,loading :Boolean)= safeApiCall(loading = loading, context = context){ ignitoApiBlock(context) }
    suspend fun activityDetail(context: Context, activityId: Int?)= safeApiCall(loading = true, context = context){ activityDetailBlock(context,activityId) }
    suspend fun tutorsChatApi(context: Context, activityId: Int?, page: Int?, limit: Int?)= safeApiCall(loading = true, context = context){  tutorsChatApiBlock(context,activityId, page,limit) }
    suspend fun sendactivitychat(context: Context, activityId: Int?, message: String?)= safeApiCall(loading = true, context = context){ sendactivitychatBlock(context,activityId, message) }
    suspend fun getactivityvideo(context: Context, topicId: Int?)=safeApiCall(loading = true, context = context){ getactivityvideoBlock(topicId,context) }
    suspend fun activityupload(context: Context, activity_id: Int?, type: Int?, message: String?, thumbnail: String?, videoPath: String?, audioPath: String?, video_thumb: String?): NetworkCall<BaseResponse<Any>> {
        // The form is built before the call; attached files depend on type (1 audio, 3 image, 4 video)
        val builder: MultipartBody.Builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        // student_id is always the first part, read from PreferenceHelper with 0 given as the
        // fallback value.
        builder.addFormDataPart("student_id", PreferenceHelper.with(context).getInt("STUDENT_ID",0).toString())
        // Optional text parts are added only when non-null, so a null activity_id, type or message
        // leaves that field out of the form entirely rather than sending an empty value.
        if (activity_id!=null)
            builder.addFormDataPart("activity_id", activity_id.toString())
        if (type!=null)
            builder.addFormDataPart("type", type.toString())
        if (message!=null)
            builder.addFormDataPart("message", message)
        Log.e("type==>$videoPath:::",type.toString())

        // For type 4 the thumbnail and video are each optional, but orientation is added whenever
        // type is 4, even if neither file is attached.
        if (type==4){
            // The thumbnail part uses the fixed file name "video_thumbnail", while the video part
            // below keeps the real file name from the path.
            if (video_thumb!="" && video_thumb!=null) {
                builder.addFormDataPart("video_thumbnail",
                        "video_thumbnail",
                        File(video_thumb).asRequestBody("image/*".toMediaTypeOrNull()))
            }
            if (videoPath!="" && videoPath!=null) {
                val file = File(videoPath)
                // asRequestBody wraps the file without reading it, so the file is read only when
                // the request body is written; it must still exist at that point.
                val fileRequestBody = file.asRequestBody("video/*".toMediaTypeOrNull())
                builder.addFormDataPart("video", file.name, fileRequestBody)

            }
            builder.addFormDataPart("orientation", "portrait")
        }
        // For example, type 3 with thumbnail "/a.jpg", activity_id 5 and message "hi" gives the
        // parts student_id, activity_id=5, type=3, message=hi and an image part named "image"
        // holding /a.jpg.
        if (type==3&& thumbnail!="" && thumbnail!=null) {
            builder.addFormDataPart("image",
                    "image",
                    File(thumbnail).asRequestBody("image/*".toMediaTypeOrNull()))
        }
        // Audio is attached when audioPath is non-null and uses the file's own name as the part's
        // file name.
        if (type==1 && audioPath!=null) {
            val file = File(audioPath)
            val fileRequestBody = file.asRequestBody("audio/*".toMediaTypeOrNull())
            builder.addFormDataPart("audio", file.name, fileRequestBody)
        }
        // The finished builder is handed to the block, so every part must be added before this
        // line.
        return safeApiCall(loading = true, context = context){ activityuploadBlock(builder) }
    }
    suspend fun activitywatched(context: Context, topicId: Int?): NetworkCall<BaseResponse<Any>> = safeApiCall(loading = true, context = context){ activitywatchedBlock(topicId,context) }
    suspend fun getChapterDetail(context: Context,chapterId: Int?,loading :Boolean)= safeApiCall(loading = loading, context = context){ getChapterDetailBlock(chapterId,context)}

    /**
     * Returns LiveData of paged topic items for one chapter; topicsLiveData and emptyListData are
     * handed to the data source block so it can publish the raw response and an empty-list signal
     * while pages load.
     */
    fun getTopicList(context: Context, chapterId: Int?, scope: CoroutineScope, topicsLiveData: MutableLiveData<TopicBeanModel?>, emptyListData: MutableLiveData<Boolean>):LiveData<PagedList<TopicsItemData>> {
        // These locals are passed by value, so the block starts at page 0 with last page 1, no
        // request in progress and not loading. Its later changes are never seen here.
        var isRequestInProgress = false
        var pageNo = 0
        var lastPage = 1
        var isLoading = false
        // emptyListData is reset to false before any page is requested, so a true value left from
        // an earlier chapter does not show through.
        emptyListData.value = false
        // The factory wraps a PageKeyedDataSource built from the block, and LivePagedListBuilder
        // asks this factory for its data source.
        val dataFactory = DataSourceFactory(
            PageKeyedDataSource( topicDataSourceFactoryBlock(
                    isRequestInProgress, pageNo, lastPage, scope, isLoading,context,topicsLiveData,emptyListData,chapterId)
            )
        )
        // Pages are requested 20 items at a time, and with placeholders disabled the list holds
        // only items that have loaded, with no null slots for unloaded positions.
        val config = PagedList.Config.Builder()
            .setPageSize(20)
            .setEnablePlaceholders(false)
            .build()
        // Keys are Int, matching the page numbering the block starts at 0; the returned LiveData
        // begins loading once it is observed.
        return  LivePagedListBuilder<Int,TopicsItemData>(
                dataFactory, config)
                .build()
    }

    /**
     * Login sends the request object as given; it is one of the blocks that do not read a student
     * id.
     */
    suspend fun loginDataBlock(params: LoginRequestObject) = ApiHelper.apiService.login(params)

    /**
     * The student id is read from preferences at call time, so whatever id is stored when the
     * request runs is the one sent.
     */
    suspend fun ignitoApiBlock(context: Context) = ApiHelper.apiService.ignitoApi(PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getactivityvideoBlock(topicId: Int?, context: Context) = ApiHelper.apiService.getactivityvideo(topicId, PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getdescriptionvideoBlock(questionId: Int?) = ApiHelper.apiService.getdescriptionvideo(questionId)

    suspend fun getvideoBlock(topicId: Int?, context: Context) = ApiHelper.apiService.getvideo(topicId,PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

    suspend fun getquestioninfoBlock(topicId: Int?) = ApiHelper.apiService.getquestioninfo(topicId)

    suspend fun getchapterpdfBlock(chapterId: Int?) = ApiHelper.apiService.getchapterpdf(chapterId)

    /**
     * The student id goes first here, ahead of subjectId and topic_id, following the argument
     * order of apiService.liveAssistance.
     */
    suspend fun liveAssistanceBlock(context: Context,subjectId: Int?,topic_id: Int?) = ApiHelper.apiService.liveAssistance(PreferenceHelper.with(context).getInt("STUDENT_ID", 0),subjectId,topic_id)

    /**
     * chapterId may be null and is passed through unchecked, alongside the stored student id.
     */
    suspend fun getchapterinfoBlock(chapterId: Int?,context: Context) = ApiHelper.apiService.getchapterinfo(chapterId,PreferenceHelper.with(context).getInt("STUDENT_ID", 0))

}
