/*
 * Records audio into a timestamped .m4a file under the external music directory, with one button
 * that starts and stops it. The first tap asks for the record-audio permission, then starts
 * RecordUtils with the path and a limit of 120, and its callback drives the timer text, the
 * blinking dot, the button icon and the three wave views by state code. A second tap, or the
 * callback's state 1, ends the recording through recordEnd, which hands the path back to the
 * caller and closes the screen. onDestroy releases the recorder and deletes the file unless isSave
 * was set.
 */
package com.weltetra.wslib.ui

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.weltetra.wslib.Permissions
import com.weltetra.wslib.R
import com.weltetra.wslib.minSecSpan
import com.weltetra.wslib.toast
import com.weltetra.wslib.databinding.ActRecordAudioBinding
import com.weltetra.wslib.net.Logs
import com.weltetra.wslib.player.RecordUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.permission.PermissionLists
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import java.io.File

class RecordAudioAct : BaseActivity<ActRecordAudioBinding>() {
    /**
     * Set only in the state 1 branch, from a non-blank callback path, and read by recordEnd and
     * onDestroy.
     */
    private var outputFile: File? = null
    private val recordUtils: RecordUtils by lazy { RecordUtils(this) }
    /**
     * Comes from the shared SelectorProviders instance, so the cameraPath that recordEnd writes
     * here can be read by other code holding the same config.
     */
    private var selectorConfig: SelectorConfig = SelectorProviders.getInstance().selectorConfig
    /**
     * Chooses what a tap does: start when false, stop when true.
     */
    private var isStart: Boolean = false
    /**
     * When false at onDestroy, the recorded file is deleted.
     */
    private var isSave: Boolean = false

    override fun initData() {
        super.initData()
        viewBind.start.setOnClickListener {
            if (!this.isStart) {
                Permissions.get(this)
                    .permission(PermissionLists.getRecordAudioPermission())
                    .request { granted, _ ->
                        if (granted.isNotEmpty()) {
                            // The file name uses System.currentTimeMillis(), so recordings started
                            // in different milliseconds never share a name.
                            recordUtils.start(
                                "${PathUtils.getExternalMusicPath()}${File.separator}record_${System.currentTimeMillis()}.m4a",
                                120
                            ) { state, time, path ->
                                when (state) {
                                    -1 -> {
                                        // Error branch: the flag goes back to false so the next
                                        // tap starts a new recording, and the time text shows an
                                        // error message.
                                        isStart = false
                                        viewBind.time.text = "录制出错！"
                                        viewBind.point.visibility = View.GONE
                                        viewBind.start.setImageResource(R.drawable.ic_aud_start)
                                        viewBind.wave.stop()
                                        viewBind.wave1.stop()
                                        viewBind.wave2.stop()
                                    }
                                    1 -> {
                                        // This is the only place outputFile is assigned; isSpace
                                        // guards the non-null assertion, because a blank or null
                                        // path leaves the previous value.
                                        if (!StringUtils.isSpace(path)) outputFile = File(path!!)
                                        viewBind.point.visibility = View.GONE
                                        viewBind.start.setImageResource(R.drawable.ic_aud_start)
                                        // isSave is set before recordEnd, so the file survives
                                        // onDestroy after finish.
                                        isSave = true
                                        isStart = false
                                        recordEnd()
                                        viewBind.wave.stop()
                                        viewBind.wave1.stop()
                                        viewBind.wave2.stop()
                                    }
                                    3 -> {
                                        // Clears isSave, so a recording that is never saved is
                                        // deleted when the activity is destroyed.
                                        isStart = true
                                        isSave = false
                                        viewBind.time.text = "00:00"
                                        viewBind.start.setImageResource(R.drawable.ic_aud_stop)
                                        viewBind.point.visibility = View.VISIBLE
                                        viewBind.wave.start()
                                        viewBind.wave1.start()
                                        viewBind.wave2.start()
                                    }
                                    0 -> {
                                        // Blink the recording dot on every tick
                                        viewBind.point.visibility =
                                            if (viewBind.point.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                                        // A null time shows 00:00; otherwise minSecSpan formats
                                        // it.
                                        viewBind.time.text = time?.minSecSpan() ?: "00:00"
                                    }
                                    2 -> {
                                        // This branch only resets the visuals and leaves isStart,
                                        // isSave and outputFile unchanged.
                                        viewBind.point.visibility = View.GONE
                                        viewBind.start.setImageResource(R.drawable.ic_aud_start)
                                        viewBind.wave.stop()
                                        viewBind.wave1.stop()
                                        viewBind.wave2.stop()
                                    }
                                }
                            }
                        } else {
                            "未正确授予录音权限~".toast()
                        }
                    }
            } else {
                viewBind.start.setImageResource(R.drawable.ic_aud_start)
                // isSave is marked before end() so that the file outlives onDestroy.
                isSave = true
                recordUtils.end()
                recordEnd()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        recordUtils.release()
        // The file is kept once either stop path has set isSave.
        if (!isSave) outputFile?.delete()
    }

    /**
     * Always calls finish. RESULT_OK with the path under MediaStore.EXTRA_OUTPUT is set only when
     * the file exists; otherwise it shows a toast and sets no result.
     */
    private fun recordEnd() {
        Logs.i(this, "path:${outputFile?.path}");
        if (outputFile?.exists() == true) {
            // Asks the system to scan the new file so media queries can see it.
            FileUtils.notifySystemToScan(outputFile)
            selectorConfig.cameraPath = outputFile?.path
            val intent = Intent()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFile?.path)
            setResult(Activity.RESULT_OK, intent)
        } else "录音失败~".toast()
        finish()
    }
}
