package com.cynotia.candelalearnings.api

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.cynotia.candelalearnings.databinding.LoadingDialogueBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dialogs shown around API calls. The last loading dialog shown is kept, so stopLoading() can
 * close it from anywhere.
 */
object ApiUiHelper {

    private var loadingDialog: Dialog? = null

    fun defaultLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LoadingDialogueBinding.inflate(LayoutInflater.from(context)).root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
        return dialog
    }

    fun stopLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Retry runs onRetry in the screen's lifecycle scope when the context is one, else on the main
     * thread.
     */
    fun showApiRetryAlert(
        title: String,
        message: String,
        context: Context,
        onRetry: suspend () -> Unit
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("Retry") { dialog, _ ->
                dialog.dismiss()
                val scope = (context as? LifecycleOwner)?.lifecycleScope
                    ?: CoroutineScope(Dispatchers.Main)
                scope.launch { onRetry() }
            }
            .show()
    }
}
