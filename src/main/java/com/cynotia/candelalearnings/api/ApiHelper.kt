/*
 * Sends authenticated Retrofit calls through one shared OkHttp client and turns each response or
 * exception into a NetworkCall result for the caller. Every outgoing request gets student, device
 * and bearer-token headers read fresh from preferences. safeApiCall wraps a caller's request: it
 * shows a loading dialog, sorts successful bodies by their errorcode, and toasts or returns HTTP
 * failures. For exceptions it either asks the user to retry or reports the error. The last Context
 * passed to safeApiCall is stored on the object and later used by the forced-logout dialog.
 */
package com.cynotia.candelalearnings.api

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.cynotia.candelalearnings.R
import com.cynotia.candelalearnings.ui.login.LoginActivity
import com.cynotia.candelalearnings.ui.util.App
import com.cynotia.candelalearnings.ui.util.PreferenceHelper
import com.bumptech.glide.Glide
import com.google.gson.JsonObject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Kotlin runs property initializers and init blocks in source order, so okHttpClient must stay
 * declared above the init block that builds the service from it.
 */
object ApiHelper {
    private val okHttpClient = OkHttpClient().newBuilder()
        .apply {
            // All three timeouts are twenty minutes, so a stalled call can keep the loading dialog
            // up for that long before it reaches the catch block.
            readTimeout(20, TimeUnit.MINUTES)
            connectTimeout(20, TimeUnit.MINUTES)
            writeTimeout(20, TimeUnit.MINUTES)
            interceptors().addAll(getInterceptors())
        }
        .build()

    lateinit var apiService: ApiService

    init {
        // App.base_url is read once, when the object is first touched, so later changes to it do
        // not reach apiService.
        makeService()
    }

    /**
     * Assigned on every safeApiCall and shared by all calls, so concurrent callers overwrite each
     * other and the most recent caller's context wins.
     */
    lateinit var context: Context

    private fun makeService() {

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(App.base_url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }

    fun getInterceptors(): List<Interceptor> {
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY

        // Preferences are read inside the lambda on each request, so a session stored after login
        // applies without rebuilding the client. A missing session yields the header value "Bearer
        // " and a missing student id yields "0".
        val interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("student_id", "${PreferenceHelper().getInt("STUDENT_ID", 0)}")
                .header("device_id", PreferenceHelper().getString("device_token"))
                .header(
                    "Authorization",
                    "Bearer " + PreferenceHelper().getString("session", "")
                )
                .build()

            chain.proceed(request)
        }

        return mutableListOf<Interceptor>().apply {
            add(interceptor)
        }.toList()
    }

    // Runs the call with an optional loading dialog and maps the result or failure to a NetworkCall.
    suspend fun <T> safeApiCall(
        handleError: Boolean = true,
        loading: Boolean = true,
        context: Context,
        apiCall: suspend () -> Response<T>
    ): NetworkCall<T> {
        // Both the dialog's creation and its dismissal are posted to the main looper. The creation
        // is posted first, so the dismissal runs after it and finds the dialog set.
        var loadingDialog: Dialog? = null
        this.context = context
        if (loading) Handler(context.mainLooper).post {
            if (loading) {
                loadingDialog = ApiUiHelper.defaultLoadingDialog(context)
            }
        }

        return try {
            val response = apiCall()
            Handler(context.mainLooper).post {
                loadingDialog?.dismiss()
            }

            if (response.isSuccessful) {
                // JsonObject and String bodies are passed through unchecked. Any other body is
                // cast to BaseResponse, and a body of another type throws here and ends up in the
                // catch branch.
                if (response.body() is JsonObject) {
                    return NetworkCall.Success(response.body()!!)
                } else if (response.body() is String) {
                    return NetworkCall.Success(response.body()!!)
                } else {
                    Log.e("Response", "" + response.body())
                    val data = response.body() as BaseResponse<*>
                    // Codes "0" and "5" count as success. "2" and "4" wipe preferences and show
                    // the forced-logout dialog while returning an empty message. "7" returns the
                    // fixed code 1000 in place of the HTTP status. Every other code returns the
                    // HTTP status with the server message.
                    when (data.errorcode) {
                        "0", "5" -> {
                            return NetworkCall.Success(response.body()!!)
                        }
                        "2" -> {
                            // Preferences are cleared before the dialog appears, so requests made
                            // after this carry no session or student id.
                            Handler(Looper.getMainLooper()).post {
                                PreferenceHelper().clearPreferences()
                                forceLogout("${data.message}")
                            }
                            return NetworkCall.Error(response.code(), "")
                        }
                        "7" -> {
                            val errorMsg = "${data.message}"
                            Log.e("TAG", "safeApiCall:Error: $errorMsg")
                            return NetworkCall.Error(1000, errorMsg)
                        }
                        "4" -> {
                            Handler(Looper.getMainLooper()).post {
                                PreferenceHelper().clearPreferences()
                                forceLogout("${data.message}")
                            }

                            return NetworkCall.Error(response.code(), "")
                        }
                        "3" -> {
                            val errorMsg = "${data.message}"
                            Log.e("TAG", "safeApiCall:Error: $errorMsg")
                            return NetworkCall.Error(response.code(), errorMsg)
                        }
                        else -> {
                            val errorMsg = "${data.message}"
                            Log.e("TAG", "safeApiCall:Error: $errorMsg")
                            return NetworkCall.Error(response.code(), errorMsg)
                        }
                    }
                }
            } else {
                Handler(context.mainLooper).post {
                    loadingDialog?.dismiss()
                }

                // The status message is the default. Only a 400 replaces it with the "message"
                // field of the JSON error body, and a body that is not JSON throws into the catch
                // branch.
                var errorMsg: String = response.message()
                if (response.code() == 400) {
                    val errorRES = JSONObject(response.errorBody()?.string())
                    Log.e("TAG", "safeApiCall: $errorRES")
                    errorMsg = errorRES.getString("message")
                }
                // A toast appears only for a 400 with a non-empty message when handleError is
                // true. A 403 is never toasted.
                if (handleError && response.code() != 403) {
                    if (response.code() == 400) {
                        Handler(Looper.getMainLooper()).post {
                            if (errorMsg != "") Toast.makeText(
                                context,
                                errorMsg,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else
                        Handler(Looper.getMainLooper()).post {
                        }
                }

                // For example, a 500 with status message "Internal Server Error" returns code 500
                // and the text "500 : Internal Server Error".
                return NetworkCall.Error(response.code(), "${response.code()} : $errorMsg")
            }
        } catch (e: Exception) {
            Log.e("ApiHelper", "Exception", e)
            Handler(Looper.getMainLooper()).post {
                loadingDialog?.cancel()
            }
            // A caller whose scope was cancelled gets the cancellation, not an error result.
            if (e is CancellationException) throw e

            val connection = getConnectionType(context)
            // With no active network, the user gets a retry alert. The retry reruns this function
            // with the same arguments, and this caller gets its result once the user taps Retry.
            val retried = CompletableDeferred<NetworkCall<T>>()
            // A result of 0 covers no active network, and also a network that is neither Wi-Fi nor
            // cellular.
            if (connection == 0) {
                Handler(context.mainLooper).post {
                    loadingDialog?.cancel()
                    ApiUiHelper.showApiRetryAlert(
                        "Oops! No internet connection",
                        "Please check your internet connection and try again",
                        context
                    ) {
                        Log.e("ERR", "DFS")
                        retried.complete(safeApiCall(handleError, loading, context, apiCall))
                    }
                }
                // The caller stays suspended until the alert's retry callback completes the
                // deferred, and the deferred is completed nowhere else.
                return retried.await()
            } else if (e.localizedMessage?.contains("Unable to resolve host ") == true && e.localizedMessage.contains(
                    "No address associated with hostname"
                ) && !e.localizedMessage!!.contains("Job was cancelled")
            ) {
                // This branch shows the same retry flow when a network is reported but the message
                // names a failed host lookup. It needs both host-lookup phrases and no
                // cancellation text.
                Handler(context.mainLooper).post {
                    loadingDialog?.cancel()
                    ApiUiHelper.showApiRetryAlert(
                        "Oops! No internet connection",
                        "Please check your internet connection and try again",
                        context
                    ) {
                        Log.e("ERR", "DFS")
                        retried.complete(safeApiCall(handleError, loading, context, apiCall))
                    }
                }
                return retried.await()
            } else {
                // Any other exception returns code 0 with its message. It is toasted unless the
                // message mentions JsonReader.setLenient(true).
                Handler(Looper.getMainLooper()).post {

                    if (e.localizedMessage?.contains("JsonReader.setLenient(true)") != true) {
                        Toast.makeText(context, "An error occurred : ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                    }

                }

                return NetworkCall.Error(0, "An error occurred : ${e.localizedMessage}")
            }

        }
    }

    // Shows a blocking dialog with the server message that sends the user back to login.
    private fun forceLogout(msg: String) {
        // Uses the context stored by safeApiCall, which is always set before this private method
        // is reached.
        val dialog = Dialog(context)
        try {
            dialog.apply {
                // The dialog cannot be cancelled with back or an outside tap, so the Close button
                // is the only way out.
                setCancelable(false)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val inflater = LayoutInflater.from(ApiHelper.context)
                val view: View = inflater.inflate(R.layout.dialog_force_logout, null)
                dialog.setContentView(view)
                val requestTv = dialog.findViewById<TextView>(R.id.requestTv)
                val tv1 = dialog.findViewById<TextView>(R.id.tv1)
                val submit = dialog.findViewById<TextView>(R.id.submit)
                val iv1 = dialog.findViewById<ImageView>(R.id.iv1)

                Glide.with(ApiHelper.context)
                    .load(R.drawable.multi_login_gf)
                    .into(iv1)
                // The secondary text is blanked and hidden, leaving the server message in
                // requestTv as the only text.
                tv1.text = ""
                tv1.visibility = View.GONE
                requestTv.text = msg
                submit.text = "Close"

                submit.setOnClickListener {
                    val intent = Intent(ApiHelper.context, LoginActivity::class.java)
                    // CLEAR_TASK with NEW_TASK finishes the current task and starts LoginActivity
                    // as a new root, so the user cannot go back into the signed-out screens.
                    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK)
                    ApiHelper.context.startActivity(intent)
                    dismiss()
                }
                val params = WindowManager.LayoutParams()
                // The window's current attributes are copied, widened to full screen and applied
                // after show().
                params.copyFrom(window?.attributes)

                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.CENTER
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )

                dialog.show()
                window?.attributes = params
            }


        } catch (e: Exception) {
            // Any failure while building or showing the dialog is logged and swallowed, so the
            // user is not sent to login in that case.
            Log.e("API", "defaultLoadingDialog: ", e)
        }
    }

    fun getConnectionType(context: Context): Int {
        // On API 23 and above, Wi-Fi is checked before cellular, so a network with both transports
        // reports 2.
        var result = 0 // Returns connection type. 0: none; 1: mobile data; 2: wifi
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        result = 2
                    }
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        result = 1
                    }
                }
            }
        } else {
            // Below API 23, the deprecated activeNetworkInfo type is used instead of the transport
            // checks. Any type other than Wi-Fi or mobile leaves the result at 0.
            cm.activeNetworkInfo?.run {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        result = 2
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        result = 1
                    }

                }
            }
        }
        return result
    }
}
