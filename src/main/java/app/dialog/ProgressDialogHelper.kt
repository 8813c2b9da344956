package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import tasks.TaskRunnable

import app.view.ViewUtils

import java.util.concurrent.TimeUnit
import com.dalravik.noisereduser.removenoise.manipulation.R

/**
 * Circular-progress dialog helper.
 */
class ProgressDialogHelper() {

    /* ---------- Shared state ---------- */
    @JvmField
    var startTime: Long = 0L
    @JvmField
    var dialog: Any? = null
    @JvmField
    var progressBar: Any? = null
    @JvmField
    var progressPercentage: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var handler: Any? = null

    /**
     * Only this constructor sets context and handler, and the methods below cast both without a
     * null check, so the helper must be built this way; the handler uses the main looper, so
     * posted runnables run on the UI thread.
     */
    constructor(context: Context) : this() {
        this.context = context
        handler = Handler(Looper.getMainLooper())
    }

    /* ==========================================================
     * Dialog helpers
     * ========================================================*/

    fun dismissDialog() {
        (dialog as AlertDialog?)?.takeIf { it.isShowing }?.dismiss()
        (handler as Handler).removeCallbacksAndMessages(null)
    }

    /**
     * Each timestamp is truncated to whole seconds before subtracting, so a start at 999 ms and a
     * check at 1000 ms already give 0 and 1, an elapsed value of 1.
     */
    fun checkElapsedTime() {
        val elapsed = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) -
                TimeUnit.MILLISECONDS.toSeconds(startTime)
        // dismissDialog also removes every pending callback on the handler, including the
        // 30-second one posted by showProgressDialog.
        if (elapsed >= 1) {
            dismissDialog()
        } else {
            (handler as Handler).postDelayed(TaskRunnable(16, this), 1_000)
        }
    }

    /**
     * Values below 1 are ignored, so the bar stays indeterminate and the text hidden until the
     * first positive value; nothing caps values above 100.
     */
    fun setProgress(percentage: Int) {
        val tv = progressPercentage as TextView?
        if (tv != null && percentage >= 1) {
            ViewUtils.show(tv)
            (progressBar as CircularProgressBar?)?.indeterminateMode = false
            tv.text = "$percentage%"
            (progressBar as CircularProgressBar?)?.progress = percentage.toFloat()
        }
    }


    /**
     * If a dialog is already showing, this returns early without resetting startTime or posting
     * another delayed runnable.
     */
    fun showProgressDialog(onCancel: () -> Unit) {
        val activity: Context = context as Context
        (dialog as AlertDialog?)?.takeIf { it.isShowing }?.let { return }
        // checkElapsedTime measures from this value.
        startTime = System.currentTimeMillis()
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_progress, null)
        progressBar = view.findViewById<CircularProgressBar>(R.id.progressCircular)
        progressPercentage = view.findViewById<TextView>(R.id.progressPercentage)
        (progressBar as CircularProgressBar?)?.indeterminateMode = true
        (progressPercentage as TextView?)?.let { ViewUtils.hide(it) }
        builder.setView(view)
        val dlg: Dialog = builder.create().apply {
            // With cancel disabled, the dialog ends only through dismissDialog.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
            // The size is set after show(), in pixels.
            window?.setLayout(500, 400)
        }
        // The stored dialog lets dismissDialog and later calls find it; the next line schedules
        // onCancel for 30 seconds unless callbacks are removed first.
        dialog = dlg
        (handler as Handler).postDelayed(TaskRunnable(15, onCancel), 30_000)
    }
}
