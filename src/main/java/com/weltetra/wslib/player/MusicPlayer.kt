/*
 * Plays audio through one Android MediaPlayer that is created lazily, given a path, URL string or
 * asset descriptor, prepared asynchronously and started as soon as it is ready. One listener at a
 * time receives (state, position, duration): Prepared, then PLAYING ticks once per second from a
 * main-looper handler, then END or ERROR. Errors, non-looping completion and release each drop the
 * player and the listener, so the next play call builds a fresh player. The companion forwards
 * path, play and release to one shared instance and can also measure a local file's duration.
 */
package com.weltetra.wslib.player

import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.weltetra.wslib.net.Logs
import java.io.File

/**
 * 音频播放
 */
class MusicPlayer {

    // 每秒回报一次播放进度，播放停止后不再继续
    private val handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Message 2 is the progress tick; with no player it reports position 0 and
                // duration 1.
                if (msg.what == 2) {
                    playerListener?.invoke(
                        PLAYING,
                        player?.currentPosition?.toLong() ?: 0L,
                        player?.duration?.toLong() ?: 1L
                    )
                    // The tick reschedules itself only while playing, so completion ends the loop
                    // on its own.
                    if (player?.isPlaying == true) {
                        sendEmptyMessageDelayed(2, 1000)
                    }
                }
            }
        }
    }

    //暂停标记
    var isPause = false
    private var playerListener: ((Int, Long, Long) -> Unit)? = null

    var player: MediaPlayer? = null
    var playUrl: Any? = null

    private fun ensurePlayer(): MediaPlayer {
        if (player == null) {
            player = MediaPlayer()
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // On error the player is released, the listener is told once and then detached, and
            // pending ticks are dropped.
            player?.setOnErrorListener { mp, what, extra ->
                //释放
                player?.release()
                player = null
                isPause = false
                playerListener?.invoke(ERROR, 0L, 1)
                playerListener = null
                handler.removeCallbacksAndMessages(null)
                false
            }
            // Starts as soon as preparation finishes and begins the one-second progress ticks.
            player?.setOnPreparedListener {
                player?.start()
                playerListener?.invoke(Prepared, 0, 1)
                handler.sendEmptyMessageDelayed(2, 1000)
            }
        }
        return player!!
    }

    fun path(path: String, playerListener: ((Int, Long, Long) -> Unit)? = null) {
        // A missing local file reports ERROR and leaves current playback untouched.
        if (!File(path).exists()) {
            playerListener?.invoke(ERROR, 0L, 1L)
            return
        }
        play(path, playerListener = playerListener)
    }

    //暂停
    fun pause() {
        player?.pause()
        isPause = true
        // Pending ticks are removed so no progress is reported while paused; resume schedules them
        // again.
        handler.removeCallbacksAndMessages(null)
    }

    //播放音频
    fun play(url: Any?, isLoop: Boolean? = false, playerListener: ((Int, Long, Long) -> Unit)? = null) {
        try {
            Logs.i("MusicPlayer", "play $url")
            // Calling play again with the same url while it plays acts as a toggle: playback
            // stops, the new listener gets END, and the stored url is cleared so a further call
            // starts it again.
            if (playUrl != null && playUrl == url && player != null && player!!.isPlaying) {
                playerListener?.invoke(END, 0, 1)
                player?.stop()
                playUrl = null
                return
            }
            // Switching sources stops the old one and sends END to the previous listener before it
            // is replaced.
            if (player != null && player!!.isPlaying) {
                player?.stop()
                this.playerListener?.invoke(END, 0, 1)
            }
            // Reset returns an existing player to idle so a new data source can be set.
            player?.reset()
            this.playerListener = playerListener
            if (url == null) {
                playerListener?.invoke(ERROR, 0L, 1L)
                return
            }
            playUrl = url
            // Only String and AssetFileDescriptor sources are handed to the player.
            when (url) {
                is String -> {
                    ensurePlayer().setDataSource(url)
                }
                is AssetFileDescriptor -> {
                    ensurePlayer().setDataSource(url.fileDescriptor, url.startOffset, url.length)
                }
            }
            // Prepared is sent here before preparation starts, and again by the prepared listener.
            playerListener?.invoke(Prepared, 0, 1)
            ensurePlayer().prepareAsync()
            // With isLoop the finished player restarts; otherwise it is released and END is sent
            // with position equal to duration.
            ensurePlayer().setOnCompletionListener { mediaPlayer ->
                if (isLoop == true) {
                    mediaPlayer.start()
                } else {
                    player?.release()
                    player = null
                    playUrl = null
                    this.playerListener?.invoke(END, 1, 1)
                    this.playerListener = null
                }
            }
        } catch (e: Exception) {
            // A failure while setting the source or preparing releases the player and sends ERROR
            // to the new listener.
            Logs.w("MusicPlayer", "error $e")
            player?.release()
            player = null
            playerListener?.invoke(ERROR, 0L, 1L)
            this.playerListener = null
        }
    }

    //检测是否播放
    fun playing(): Boolean {
        return player?.isPlaying ?: false
    }

    //释放播放资源
    fun release() {
        Logs.i(this, "release$player")
        isPause = false
        // END is sent even if nothing was playing, before all state is cleared.
        playerListener?.invoke(END, 0, 1)
        player?.stop()
        player?.release()
        player = null
        playUrl = null
        playerListener = null
    }

    //恢复播放
    fun resume() {
        player?.start()
        isPause = false
        handler.sendEmptyMessageDelayed(2, 1000)
    }

    fun seek(msec: Int) {
        player?.seekTo(msec)
    }

    companion object {
        //关闭
        const val END = 1

        //准备
        const val Prepared = 0

        //播放中
        const val PLAYING = 2

        //错误
        const val ERROR = -1

        /**
         * The single instance shared by the companion functions.
         */
        private val musicPlayer by lazy {
            MusicPlayer()
        }

        /**
         * 获取本地音频保续时间
         */
        fun audioDuration(path: String): Int {
            // Prepares synchronously on a temporary player just to read its duration in
            // milliseconds.
            try {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(path)
                mediaPlayer.prepare()
                val duration = mediaPlayer.duration
                mediaPlayer.release()
                return duration
            } catch (e: Exception) {
            }
            // 0 means the duration could not be read.
            return 0
        }

        fun path(path: String, playerListener: ((Int, Long, Long) -> Unit)? = null) {
            musicPlayer.path(path, playerListener)
        }

        fun play(
            url: Any?,
            isLoop: Boolean? = false,
            playerListener: ((Int, Long, Long) -> Unit)? = null
        ) {
            musicPlayer.play(url, isLoop, playerListener)
        }

        fun release() {
            musicPlayer.release()
        }
    }
}
