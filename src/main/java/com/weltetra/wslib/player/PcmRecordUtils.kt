/*
 * Records microphone audio as raw PCM into numbered chunk files under the app cache, then joins
 * the chunks behind a 44-byte WAV header at the caller's path. The singleton keeps all recorder
 * state in fields. start checks that state is free, asks for the record-audio permission, then
 * doStart opens an AudioRecord and launches a writer thread running writeDataTOFile. pause stops
 * the recorder so the writer loop exits, and resume joins that thread and starts a new one for the
 * next chunk. stop pauses, joins the writer, builds the WAV through synthesis and
 * Header.getHeader, reports to the listener, and release deletes the chunks and resets every
 * field.
 */
package com.weltetra.wslib.player

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.Permissions
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.hjq.permissions.permission.PermissionLists
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object PcmRecordUtils {
    private var audioRecord: AudioRecord? = null
    private var bufferSize = 0
    private var directory: String? = null
    /**
     * Read by the writer thread and written by the calling thread; the writer loop keeps reading
     * only while this equals STATUS_START. In the shown code it only takes FREE, START or PAUSE.
     */
    private var state = State.STATUS_FREE

    /**
     * Receives a state code plus a payload: a message string, the output path on success, or the
     * raw byte buffer with STATUS_BUFFER.
     */
    private var _stateListener: ((state: Int, que: Any?) -> Unit)? = null

    /**
     * Number of the chunk file being written; 0 for the first segment, raised by one on each
     * resume.
     */
    private var chunkIndex = 0

    /**
     * Chunk files in recording order; synthesis concatenates them in exactly this order.
     */
    private val chunkFiles = ArrayList<File>()

    private var path: String? = null

    private var config = Config()

    /**
     * Joined by resume and stop so a new writer or the merge never overlaps the previous writer.
     */
    private var writerThread: Thread? = null

    /**
     * 录音配置
     * @property source Int 音频源
     */
    data class Config(
        val source: Int = MediaRecorder.AudioSource.MIC,
        val rate: Int = 16000,
        val channel: Int = AudioFormat.CHANNEL_IN_MONO,
        val encoding: Int = AudioFormat.ENCODING_PCM_16BIT,
    )

    /**
     * 设备状态码
     */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class State {
        companion object {
            const val STATUS_FREE = 0
            const val STATUS_READY = 1
            const val STATUS_START = 2
            const val STATUS_PAUSE = 3
            const val STATUS_STOP = 4
            /**
             * Only sent to the listener with each buffer; never stored in state.
             */
            const val STATUS_BUFFER = 5
            const val STATUS_ERROR = -1
        }
    }

    private fun doStart(config: Config) {
        this.config = config
        //获取录音设备最小缓冲,开发者可按需创建缓冲.
        bufferSize =
            AudioRecord.getMinBufferSize(config.rate, config.channel, config.encoding)
        // The minimum buffer size serves both as the recorder's buffer and as the size of each
        // read in writeDataTOFile.
        audioRecord = AudioRecord(
            config.source,
            config.rate,
            config.channel,
            config.encoding,
            bufferSize
        )
        //开始录音
        audioRecord!!.startRecording()

        //清除上次录音的分片列表
        chunkFiles.clear()
        // Chunk directory is named after the output file without its extension, e.g. path
        // ".../rec.wav" gives "<cache>/rec".
        directory = File(PathUtils.getInternalAppCachePath(), FileUtils.getFileNameNoExtension(path)).apply {
            this.mkdirs()
        }.absolutePath

        chunkIndex = 0

        // state is still FREE here, so the writer picks temp0.pcm and then switches state to
        // START.
        writerThread = Thread {
            //写文件,开启线程后,便开始边录边保存到文件
            writeDataTOFile()
        }.apply { start() }
    }


    /**
     * 合成多个pcm分片文件
     */
    private fun synthesis(): Boolean {
        // Sum of all chunk sizes, held in an Int because the WAV size fields are 32-bit.
        var totalAudioLen = 0
        for (file in chunkFiles) {
            totalAudioLen += file.length().toInt()
        }

        try {
            val header = Header().apply {
                // RIFF size counts everything after the first 8 bytes: e.g. 32000 data bytes gives
                // 32000 + 36 = 32036.
                this.fileLength = totalAudioLen + 44 - 8 // 此表中文件长度不包括长度为8的RIFF块（就是文件开头）
                this.FmtHdrLeth = 16
                // Fixed at 16 bits regardless of config.encoding.
                this.BitsPerSample = 16
                // Only CHANNEL_IN_STEREO maps to 2 channels; every other mask is written as mono.
                this.Channels = (if (config.channel == AudioFormat.CHANNEL_IN_STEREO) 2 else 1).toShort()
                this.FormatTag = 0x0001
                this.SamplesPerSec = config.rate
                // BlockAlign = Channels * 16 / 8 bytes per frame, so AvgBytesPerSec = BlockAlign *
                // rate; mono at 16000 Hz gives 2 * 16000 = 32000.
                this.BlockAlign = (this.Channels * this.BitsPerSample / 8).toShort()
                this.AvgBytesPerSec = this.BlockAlign * this.SamplesPerSec
                this.DataHdrLeth = totalAudioLen
            }

            val header1: ByteArray = header.getHeader()

            // A valid canonical header is exactly 44 bytes; anything else aborts before the output
            // file is touched.
            if (header1.size != 44) {
                return false
            }

            val buffer = ByteArray(1024 * 4)
            var length = -1

            // Opens the caller's path for writing, replacing any existing content, and writes the
            // header first.
            val fos = BufferedOutputStream(FileOutputStream(path)).apply {
                this.write(header1, 0, header1.size)
            }

            // Each chunk is copied in 4 KB blocks and closed before the next one is opened.
            for (file in chunkFiles) {
                BufferedInputStream(FileInputStream(file)).apply {
                    length = this.read(buffer)
                    while (length != -1) {
                        fos.write(buffer, 0, length)
                        length = this.read(buffer)
                    }
                }.close()
            }

            // 关闭文件流
            fos.close()

        } catch (e: Exception) {
            // Any I/O failure makes synthesis return false, which stop reports as STATUS_ERROR.
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 这里将数据写入文件且分片为多个pcm,上层[synthesis]
     */
    private fun writeDataTOFile() {
        val audiodata = ByteArray(bufferSize) //指定buffer大小,可修改
        var fos: FileOutputStream? = null
        var filename: String
        try {
            val lastFileName = "temp$chunkIndex.pcm"

            // resume has already raised chunkIndex and set state to START before starting this
            // thread, so lastFileName is used: temp0.pcm first, temp1.pcm after one resume.
            filename = if (state == State.STATUS_PAUSE) {
                "temp${++chunkIndex}.pcm"
            } else {
                lastFileName
            }

            val file = File(directory, filename)
            // The file is registered before any data arrives, so a segment with no reads still
            // joins the merge as an empty chunk.
            chunkFiles.add(file)
            fos = FileOutputStream(file)
            state = State.STATUS_START
            _stateListener?.invoke(State.STATUS_START, "start")
            // Ends once pause switches state to PAUSE.
            while (state == State.STATUS_START) {
                // Reads returning ERROR_INVALID_OPERATION are dropped and not passed to the listener.
                if (AudioRecord.ERROR_INVALID_OPERATION != audioRecord!!.read(audiodata, 0, bufferSize)) {
                    fos.write(audiodata)
                    // The same array is reused for every read, so a listener must copy the bytes
                    // before the next read overwrites them.
                    _stateListener?.invoke(State.STATUS_BUFFER, audiodata) //实时返回此时的缓冲
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AudioRecorder", e.message ?: e.toString())
        } finally {
            // Closing in finally keeps the chunk's length final for synthesis even when a read or
            // write throws.
            if (fos != null) {
                fos.close()
            }
        }
    }

    fun pause() {
        // Only START is paused; a second pause is a silent no-op and any other state reports an
        // error.
        when (state) {
            State.STATUS_PAUSE ->
                return
            State.STATUS_START -> {
                // Stopping the recorder together with the state change makes the writer loop fall
                // out and close its chunk.
                audioRecord?.stop()
                state = State.STATUS_PAUSE
                _stateListener?.invoke(State.STATUS_PAUSE, "已暂停任务")
            }
            else -> {
                _stateListener?.invoke(State.STATUS_ERROR, "无效操作")
                return
            }
        }
    }

    /**
     * Frees the recorder, deletes the chunk directory and returns every field to its idle value,
     * so start can run again.
     */
    fun release() {
        if (state == State.STATUS_START) pause()
        audioRecord?.release()
        audioRecord = null
        // Handles either a directory or a plain file at the stored directory path.
        FileUtils.getFileByPath(directory)?.also { f ->
            when {
                f.isDirectory -> {
                    com.blankj.utilcode.util.FileUtils.delete(f)
                }
                f.exists() && f.isFile -> {
                    f.delete()
                }
            }
        }
        chunkFiles.clear()
        chunkIndex = 0
        state = State.STATUS_FREE
        directory = null
        path = null
    }

    fun resume() {
        when (state) {
            State.STATUS_PAUSE -> {
                // Waits for the previous writer to close its chunk before the recorder restarts.
                writerThread?.join()
                audioRecord?.startRecording()
                // Advances to the next chunk file, e.g. from temp0.pcm to temp1.pcm.
                chunkIndex++
                state = State.STATUS_START
                writerThread = Thread { writeDataTOFile() }.apply { start() }
            }
            else -> {
                _stateListener?.invoke(State.STATUS_ERROR, "无效操作")
                return
            }
        }
    }

    fun start(
        context: Context,
        path: String,
        config: Config,
        stateListener: (state: Int, que: Any?) -> Unit
    ) {
        // The listener is replaced even when the call is rejected below.
        _stateListener = stateListener

        if (state != State.STATUS_FREE) {
            stateListener.invoke(State.STATUS_ERROR, "任务正在运行中。。。")
            return
        }

        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                release()
                owner.lifecycle.removeObserver(this)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }
        })

        this.path = path

        // Recording begins only in the permission callback, and only if at least one permission
        // was granted.
        Permissions.get(context).apply {
            permission(PermissionLists.getRecordAudioPermission())
            request { grantedList, deniedList ->
                if (grantedList.isNotEmpty()) {
                    doStart(config)
                } else {
                    stateListener.invoke(State.STATUS_ERROR, "未正确授予权限~")
                }
            }
        }
    }

    /**
     * 录音文件由buffer和header两个部分组成
     * Header描述文件大小，采样率
     * Buffer為pcm音频数据
     * 所以pcm数据也就是buffer，每次从AudioRecord中获取到buffer之后都要的写入到某文件（如 temp0.pcm）中。
     *
     * 结束录音.合成多个文件为一个wav文件,调用[synthesis].停止录音
     */
    fun stop() {
        // pause ends the writer loop; join then guarantees the last chunk is closed before
        // synthesis reads the chunk sizes.
        pause()
        writerThread?.join()
        audioRecord?.release()
        audioRecord = null

        // state returns to FREE in both outcomes; on success the listener receives the output
        // path.
        if (synthesis()) {
            state = State.STATUS_FREE
            _stateListener?.invoke(State.STATUS_FREE, path)
        } else {
            state = State.STATUS_FREE
            _stateListener?.invoke(State.STATUS_ERROR, "音频合成失败~")
        }
        // Deletes the chunk files once merged and clears path.
        release()
    }

    /**
     * Fields mirror the canonical WAV header; getHeader serialises them in that field order, not
     * in declaration order.
     */
    class Header {
        /**
         * RIFF Chunk Descriptor
         */
        val fileID = charArrayOf('R', 'I', 'F', 'F')
        var fileLength = 0
        var wavTag = charArrayOf('W', 'A', 'V', 'E')

        /**
         * "fmt " sub-chunk
         */
        var FmtHdrID = charArrayOf('f', 'm', 't', ' ')
        var FmtHdrLeth = 0
        var BitsPerSample: Short = 0
        var Channels: Short = 0
        var FormatTag: Short = 0
        var SamplesPerSec = 0
        var AvgBytesPerSec = 0
        var BlockAlign: Short = 0

        /**
         * data sub-chunk
         */
        var DataHdrID = charArrayOf('d', 'a', 't', 'a')
        var DataHdrLeth = 0
            set(value) {
                field = value
            }


        @Throws(IOException::class)
        private fun writeShort(bos: ByteArrayOutputStream, s: Int) {
            val mybyte = ByteArray(2)
            // Writes the low 16 bits little-endian: e.g. 16 becomes 0x10, 0x00.
            mybyte[1] = (s shl 16 shr 24).toByte()
            mybyte[0] = (s shl 24 shr 24).toByte()
            bos.write(mybyte)
        }

        @Throws(IOException::class)
        private fun writeInt(bos: ByteArrayOutputStream, n: Int) {
            val buf = ByteArray(4)
            // Little-endian order: 16000 (0x3E80) becomes 0x80, 0x3E, 0x00, 0x00.
            buf[3] = (n shr 24).toByte()
            buf[2] = (n shl 8 shr 24).toByte()
            buf[1] = (n shl 16 shr 24).toByte()
            buf[0] = (n shl 24 shr 24).toByte()
            bos.write(buf)
        }

        private fun writeChar(bos: ByteArrayOutputStream, id: CharArray) {
            for (c in id) {
                // Each char becomes one byte of its code, so every four-letter tag takes 4 bytes.
                bos.write(c.code)
            }
        }

        @Throws(IOException::class)
        fun getHeader(): ByteArray {
            // Byte layout: 4+4+4 RIFF block, 4+4+2+2+4+4+2+2 fmt block, 4+4 data block, totalling
            // the 44 bytes synthesis checks for.
            val bos = ByteArrayOutputStream()
            writeChar(bos, fileID)
            writeInt(bos, fileLength)
            writeChar(bos, wavTag)
            writeChar(bos, FmtHdrID)
            writeInt(bos, FmtHdrLeth)
            writeShort(bos, FormatTag.toInt())
            writeShort(bos, Channels.toInt())
            writeInt(bos, SamplesPerSec)
            writeInt(bos, AvgBytesPerSec)
            writeShort(bos, BlockAlign.toInt())
            writeShort(bos, BitsPerSample.toInt())
            writeChar(bos, DataHdrID)
            writeInt(bos, DataHdrLeth)
            bos.flush()
            val r = bos.toByteArray()
            bos.close()
            return r
        }
    }

}
