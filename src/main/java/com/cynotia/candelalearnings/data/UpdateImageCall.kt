/*
 * Uploads a profile image as multipart form data. The path is turned into a file part when
 * possible, then sent with the stored student id.
 */
package com.cynotia.candelalearnings.data

import android.content.Context

import com.cynotia.candelalearnings.api.ApiHelper
import com.cynotia.candelalearnings.api.BaseResponse
import com.cynotia.candelalearnings.data.model.ImageUpdate
import com.cynotia.candelalearnings.ui.util.PreferenceHelper

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

suspend fun updateImageBlock(image: String,context: Context): Response<BaseResponse<ImageUpdate>> {
    // The part stays null for an empty path or a missing file, and the service call is still made
    // with that null part.
    var imagePart :  MultipartBody.Part? = null
    // The file part is only attached when the path points to an existing file
    if(!(image.equals(""))){

        val file = File(image)
        if (file.exists()){
            val fileBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            imagePart = MultipartBody.Part.createFormData("file", file.name, fileBody)
        }
    }

    return ApiHelper.apiService.updateImage(
        PreferenceHelper.with(context).getInt("STUDENT_ID",0),
        imagePart
        )
}
