/*
 * Exposes the app's network operations to the UI as LiveData. Each public function wraps one
 * MainRepository call in the liveData coroutine builder on Dispatchers.IO and emits that call's
 * NetworkCall result once. Every call goes through the single repository held in mainRepo. Topic
 * paging works differently: posting a Chapter to fetchTopicsLiveData makes topicsResult switch to
 * a new paged list from the repository. That request also receives viewModelScope, topicsLiveData
 * and emptyListData.
 */
package com.cynotia.candelalearnings.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.api.NetworkCall
import com.cynotia.candelalearnings.data.model.Aboutbean
import com.cynotia.candelalearnings.data.model.ActivitiesDetailItem
import com.cynotia.candelalearnings.data.model.ActivitiesItems
import com.cynotia.candelalearnings.data.model.AnalyseBean
import com.cynotia.candelalearnings.data.model.ChapterDetailsModel
import com.cynotia.candelalearnings.data.model.ChapterListModel
import com.cynotia.candelalearnings.data.model.ChaptersItem
import com.cynotia.candelalearnings.data.model.CountryBean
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
import com.cynotia.candelalearnings.data.model.TestQuestionBean
import com.cynotia.candelalearnings.data.model.TopicBeanModel
import com.cynotia.candelalearnings.data.model.TopicsItem
import com.cynotia.candelalearnings.data.model.TopicsItemData
import com.cynotia.candelalearnings.data.model.TutorResponseList
import com.cynotia.candelalearnings.data.model.VerifyOtpResponse
import com.cynotia.candelalearnings.data.model.VideoUrlBean
import com.cynotia.candelalearnings.data.requestData.LoginRequestObject
import com.cynotia.candelalearnings.data.requestData.OtpRequestObject
import com.cynotia.candelalearnings.data.requestData.RegisterRequestObject
import com.cynotia.candelalearnings.ui.chapeter_detail.Chapter
import com.cynotia.candelalearnings.ui.textQuestions.fragment.TestQuestionFragment
import kotlinx.coroutines.Dispatchers

/**
 * Each public function builds a new LiveData on every call, so calling one twice starts two
 * separate requests. The repository call runs when the returned LiveData first gets an active
 * observer, not when the function is called. After the block has emitted, a later reactivation
 * does not run it again. If every observer leaves before it finishes, the builder cancels it after
 * its timeout and restarts it on the next activation.
 */
class MainViewModel : ViewModel() {
    /**
     * All functions share this one repository instance, so any state it keeps lasts as long as
     * this view model.
     */
    private val mainRepo = MainRepository()

    /**
     * This is the source for topicsResult's switchMap. Each Chapter set or posted here makes
     * topicsResult drop the previous paged list and request a new one using that chapter's context
     * and chapterId. No request is made until topicsResult has an observer.
     */
    val fetchTopicsLiveData = MutableLiveData<Chapter>()
    /**
     * This flag is passed to getTopicList on every chapter change. The same instance is reused
     * across chapters, and nothing here resets it when the chapter changes.
     */
    val emptyListData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This is passed with emptyListData and viewModelScope into each getTopicList call. Because
     * viewModelScope is passed, work launched in that scope is cancelled when the view model is
     * cleared.
     */
    val topicsLiveData = MutableLiveData<TopicBeanModel?>()

    // Reloads the paged topic list whenever a new chapter is posted
    val topicsResult: LiveData<PagedList<TopicsItemData>> = Transformations.switchMap(
        fetchTopicsLiveData,
        { chapter ->
            mainRepo.getTopicList(
                chapter.context,
                chapter.chapterId,
                viewModelScope,
                topicsLiveData,
                emptyListData
            )
        }
    )


    /**
     * params must be non-null. The !! runs inside the coroutine, so a null value throws
     * NullPointerException only once the LiveData is observed, not at this call.
     */
    fun loginData(context: Context, params: LoginRequestObject?): LiveData<NetworkCall<BaseResponse<LoginBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.loginData(context, params!!)
            emit(result)
        }
    }

    /**
     * The country, state and district calls are independent. Feeding a chosen country id into
     * getState, and both ids into getDistrict, is left to the caller.
     */
    fun getCountry(context: Context): LiveData<NetworkCall<BaseResponse<List<CountryBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getCountry(context)
            emit(result)
        }
    }

    /**
     * countryId is forwarded unchanged, including null. Any rule for a missing id lives in the
     * repository.
     */
    fun getState(context: Context, countryId: Int?): LiveData<NetworkCall<BaseResponse<List<CountryBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getState(context, countryId)
            emit(result)
        }
    }

    /**
     * Both ids are forwarded in the order given. The result has the same CountryBean list type as
     * the country and state lookups.
     */
    fun getDistrict(
        context: Context,
        countryId: Int?,
        stateId: Int?
    ): LiveData<NetworkCall<BaseResponse<List<CountryBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getDistrict(context, countryId, stateId)
            emit(result)
        }
    }

    /**
     * params is unwrapped with !!, with the same null rule as loginData.
     */
    fun verifyOtp(context: Context, params: OtpRequestObject?): LiveData<NetworkCall<BaseResponse<VerifyOtpResponse>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.verifyOtp(context, params!!)
            emit(result)
        }
    }

    /**
     * phone is unwrapped with !!. The result type matches loginData's, not verifyOtp's.
     */
    fun resendOtp(context: Context, phone: String?): LiveData<NetworkCall<BaseResponse<LoginBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.resendOtp(context, phone!!)
            emit(result)
        }
    }



    /**
     * params is unwrapped with !!. The same RegisterRequestObject type is used by updateProfile.
     */
    fun register(context: Context, params: RegisterRequestObject?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.register(context, params!!)
            emit(result)
        }
    }

    fun getSyllabus(context: Context): LiveData<NetworkCall<BaseResponse<List<GetSyllabusBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getSyllabus(context)
            emit(result)
        }
    }

    /**
     * Both ids may be null and pass through unchecked. The result has the same VerifyOtpResponse
     * type as verifyOtp.
     */
    fun updateGrade(
        context: Context,
        syllabusId: Int?,
        gradeId: Int?
    ): LiveData<NetworkCall<BaseResponse<VerifyOtpResponse>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.updateGrade(context, syllabusId, gradeId)
            emit(result)
        }
    }

    /**
     * The loading flag is only forwarded to the repository; this function does not read it.
     * getNotificationList, getchapterinfo, ignitoApi and getChapterDetail forward their flags the
     * same way.
     */
    fun getDashbord(context: Context,loading:Boolean): LiveData<NetworkCall<BaseResponse<DashboardModel>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getDashbord(context,loading)
            emit(result)
        }
    }

    fun getProfile(context: Context): LiveData<NetworkCall<BaseResponse<ProfileBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getProfile(context)
            emit(result)
        }
    }

    /**
     * params is unwrapped with !!, so a null value fails once the LiveData is observed.
     */
    fun updateProfile(context: Context, params: RegisterRequestObject?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.updateProfile(context, params!!)
            emit(result)
        }
    }

    /**
     * image is unwrapped with !!, with the same null rule.
     */
    fun updateImage(context: Context, image: String?): LiveData<NetworkCall<BaseResponse<ImageUpdate>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.updateImage(context, image!!)
            emit(result)
        }
    }

    fun logout(context: Context): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.logout(context)
            emit(result)
        }
    }

    /**
     * Both this and getSubscriptionData emit a GetSubscriptionBean, but they call different
     * repository methods.
     */
    fun getSubscription(context: Context): LiveData<NetworkCall<BaseResponse<GetSubscriptionBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getSubscription(context)
            emit(result)
        }
    }

    fun getSubscriptionData(context: Context): LiveData<NetworkCall<BaseResponse<GetSubscriptionBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getSubscriptionData(context)
            emit(result)
        }
    }

    fun processPayment(context: Context, packageId: Int?): LiveData<NetworkCall<BaseResponse<PaymentBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.processPayment(context, packageId)
            emit(result)
        }
    }

    /**
     * The six values are passed positionally in declared order. Several share a type: packageId,
     * paymentStatus and paymentMode are all Int?, and amount and transactionId are both String?.
     * Reordering arguments here or in the repository would therefore still compile.
     */
    fun addSubscription(
        context: Context,
        packageId: Int?,
        amount: String?,
        paymentStatus: Int?,
        paymentMode: Int?,
        transactionId: String?
    ): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.addSubscription(context, packageId, amount, paymentStatus, paymentMode, transactionId)
            emit(result)
        }
    }

    fun getPerformance(context: Context): LiveData<NetworkCall<BaseResponse<PerformanceBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getPerformance(context)
            emit(result)
        }
    }

    fun getSubjects(context: Context): LiveData<NetworkCall<BaseResponse<MySubjectsBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getSubjects(context)
            emit(result)
        }
    }

    /**
     * A new LiveData is built per call, so refreshing the list means calling again and observing
     * the result.
     */
    fun getNotificationList(context: Context,loading:Boolean): LiveData<NetworkCall<BaseResponse<List<NotificationBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getNotificationList(context,loading)
            emit(result)
        }
    }

    /**
     * notification_id may be null and is forwarded without a check.
     */
    fun deleteNotification(context: Context, notification_id: Int?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.deleteNotification(context, notification_id)
            emit(result)
        }
    }

    fun getDoubtTickets(context: Context): LiveData<NetworkCall<BaseResponse<List<DoubtTicketBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getDoubtTickets(context)
            emit(result)
        }
    }

    /**
     * All four strings are nullable and forwarded without validation. Any required-field rule sits
     * in the repository or beyond.
     */
    fun sendEnquiryPost(context: Context,name:String?, email:String?, query:String?, enq_status:String?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.sendEnquiryPost(context,name, email, query, enq_status)
            emit(result)
        }
    }

    /**
     * Seven arguments are forwarded in declared order. Five of them are Int?, so swapping
     * subjectId, chapterId, topic_id, parentQusId or type still compiles. Keep this order in step
     * with the repository's parameters.
     */
    fun submitDoubt(context: Context, doubt: String?, subjectId: Int?,chapterId:Int?,topic_id:Int?,parentQusId:Int?,type:Int?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.submitDoubt(context, doubt, subjectId,chapterId,topic_id,parentQusId,type)
            emit(result)
        }
    }


    /**
     * subjectId and topic_id are forwarded as given, including null.
     */
    fun liveAssistance(context: Context, subjectId: Int?,topic_id:Int?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.liveAssistance(context,subjectId,topic_id)
            emit(result)
        }
    }

    /**
     * This emits a DoubtSubjectBean list, the same element type as getLiveAssistanceList.
     */
    fun doubtbysubject(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<List<DoubtSubjectBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.doubtbysubject(context,subjectId)
            emit(result)
        }
    }

    fun subjectDetail(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<ChapterListModel>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.subjectDetail(context, subjectId)
            emit(result)
        }
    }

    /**
     * chapterId and the loading flag are forwarded unchanged.
     */
    fun getchapterinfo(context: Context, chapterId: Int?,loading:Boolean): LiveData<NetworkCall<BaseResponse<ChaptersItem>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getchapterinfo(context, chapterId,loading)
            emit(result)
        }
    }

    fun getquestioninfo(context: Context, topicId: Int?): LiveData<NetworkCall<BaseResponse<QuestionInfoBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getquestioninfo(context, topicId)
            emit(result)
        }
    }

    /**
     * This passes a subjectId to the repository, whereas submitTest takes a topicId.
     */
    fun topictest(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<List<TestQuestionBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.topictest(context, subjectId)
            emit(result)
        }
    }

    /**
     * answer is a non-null list of TestQuestionFragment.SelectedAns, which ties this view model to
     * that fragment's nested class. totalsec is forwarded as a String.
     */
    fun submitTest(context: Context, topicId: Int?,totalsec:String?,answer:List<TestQuestionFragment.SelectedAns>): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.submitTest(context, topicId,totalsec,answer)
            emit(result)
        }
    }

    fun analyse(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<AnalyseBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.analyse(context, subjectId)
            emit(result)
        }
    }

    /**
     * subjectId is forwarded unchanged. The result type differs from getPerformance, which takes
     * no id.
     */
    fun performanceDetail(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<PerformanceDetailBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.performanceDetail(context, subjectId)
            emit(result)
        }
    }

    fun getRecentviewed(context: Context): LiveData<NetworkCall<BaseResponse<List<TopicsItem>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getRecentviewed(context)
            emit(result)
        }
    }

    fun settingsList(context: Context): LiveData<NetworkCall<BaseResponse<Aboutbean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.settingsList(context)
            emit(result)
        }
    }


    /**
     * getvideo, getdescriptionvideo, getchapterpdf and getactivityvideo all emit a VideoUrlBean.
     * They call different repository methods keyed by topic, question, chapter and topic id
     * respectively.
     */
    fun getvideo(context: Context, topicId: Int?): LiveData<NetworkCall<BaseResponse<VideoUrlBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getvideo(context, topicId)
            emit(result)
        }
    }

    /**
     * questionId is forwarded unchanged, including null.
     */
    fun getdescriptionvideo(context: Context, questionId: Int?): LiveData<NetworkCall<BaseResponse<VideoUrlBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getdescriptionvideo(context, questionId)
            emit(result)
        }
    }


    /**
     * This fetches by chapterId and shares the VideoUrlBean result type with the video lookups.
     */
    fun getchapterpdf(context: Context, chapterId: Int?): LiveData<NetworkCall<BaseResponse<VideoUrlBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getchapterpdf(context, chapterId)
            emit(result)
        }
    }

    /**
     * subjectId is forwarded unchanged. The element type matches doubtbysubject.
     */
    fun getLiveAssistanceList(context: Context, subjectId: Int?): LiveData<NetworkCall<BaseResponse<List<DoubtSubjectBean>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getLiveAssistanceList(context,subjectId)
            emit(result)
        }
    }


    /**
     * The loading flag is only forwarded.
     */
    fun ignitoApi(context: Context,loading:Boolean): LiveData<NetworkCall<BaseResponse<List<ActivitiesItems>>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.ignitoApi(context,loading)
            emit(result)
        }
    }

    /**
     * activityId may be null and is forwarded without a check.
     */
    fun activityDetail(context: Context,activityId:Int?): LiveData<NetworkCall<BaseResponse<ActivitiesDetailItem>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.activityDetail(context,activityId)
            emit(result)
        }
    }

    /**
     * Each call fetches one page for the given page and limit. Loading further pages means calling
     * again with a new page value and observing the new LiveData.
     */
    fun tutorsChatApi(
        context: Context,
        activityId: Int?,
        page: Int?,
        limit: Int?
    ): LiveData<NetworkCall<BaseResponse<TutorResponseList>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.tutorsChatApi(context, activityId, page, limit)
            emit(result)
        }
    }


    /**
     * activityId and message are forwarded as given. A null message is not rejected here.
     */
    fun sendactivitychat(context: Context,activityId:Int?,message: String?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.sendactivitychat(context,activityId,message)
            emit(result)
        }
    }


    fun getactivityvideo(context: Context, topicId: Int?): LiveData<NetworkCall<BaseResponse<VideoUrlBean>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getactivityvideo(context, topicId)
            emit(result)
        }
    }


    /**
     * Eight arguments are passed positionally. thumbnail, videoPath, audioPath and video_thumb are
     * all String?, so their order must match the repository's parameters exactly.
     */
    fun activityupload(context: Context, activity_id: Int?,
                       type: Int?,
        message: String?,
        thumbnail: String?,
        videoPath: String?,
        audioPath: String?,
        video_thumb: String?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.activityupload(context,activity_id,type,message,thumbnail,videoPath,audioPath,video_thumb)
            emit(result)
        }
    }

    /**
     * This passes topicId to the repository as is.
     */
    fun activitywatched(context: Context, topicId: Int?): LiveData<NetworkCall<BaseResponse<Any>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.activitywatched(context,topicId)
            emit(result)
        }
    }

    /**
     * chapterId and the loading flag are forwarded unchanged. This returns a ChapterDetailsModel,
     * while getchapterinfo returns a ChaptersItem.
     */
    fun getChapterDetail(context: Context, chapterId: Int?,loading:Boolean): LiveData<NetworkCall<BaseResponse<ChapterDetailsModel>>> {
        return liveData(Dispatchers.IO) {
            val result = mainRepo.getChapterDetail(context,chapterId,loading)
            emit(result)
        }
    }
}
