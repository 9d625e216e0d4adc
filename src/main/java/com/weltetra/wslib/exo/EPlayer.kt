/*
 * Wraps a lazily built ExoPlayer, optionally attached to a PlayerView, and adds play and pause
 * bookkeeping plus a once-a-second progress callback driven by EPlayerHandler. isPlay records that
 * playback was requested and handPause records a pause by the user. resume() restarts playback
 * only when the first is true and the second is false, which is how a lifecycle onResume brings
 * playback back after onPause. ready() reloads media only when the URI changes, and release() ends
 * the ExoPlayer and clears the stored URI.
 */
package com.weltetra.wslib.exo

import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils

/**
 * With a null view the player is built on the top activity's context. With isLifecycle false, the
 * caller must call pause, resume and release itself.
 */
class EPlayer(
    val view: PlayerView? = null,
    val isLifecycle: Boolean = true
) : Player.Listener, DefaultLifecycleObserver {

    /**
     * Set by play and cleared by stop; pause leaves it set so that resume can restart playback.
     */
    private var isPlay = false
    /**
     * Set only by handPause() and cleared by play(); while it is true, resume() does nothing.
     */
    private var handPause = false
    private var videoUri: String? = null
    /**
     * A non-null value turns on progress ticks, which receive content position and duration in
     * milliseconds.
     */
    var progressListener: ((Long, Long) -> Unit)? = null

    private val handler: EPlayerHandler by lazy(::createHandler)
    /**
     * Built on first access, and that first access also attaches the player to the view.
     */
    val player: ExoPlayer by lazy(::createPlayer)

    init {
        // The observer is added only when the view's context is itself a LifecycleOwner, such as
        // an activity.
        if (view != null && isLifecycle && view.context is LifecycleOwner) {
            // 由生命周期自动管理
            (view.context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    private fun createHandler(): EPlayerHandler {
        return EPlayerHandler(this, Looper.getMainLooper())
    }

    private fun createPlayer(): ExoPlayer {
        val context = view?.context ?: ActivityUtils.getTopActivity()
        // 动态创建player
        val player = ExoPlayer.Builder(context)
            .build()
        view?.player = player

        // The player starts paused and loops the whole playlist, so next and prev wrap around at
        // the ends.
        player.playWhenReady = false
        player.repeatMode = Player.REPEAT_MODE_ALL
        return player
    }

    fun addListener(listener: Player.Listener) {
        player.addListener(listener)
    }

    /**
     * Replaces the playlist with the URLs in order and prepares it. It does not call play, so
     * playback follows the current playWhenReady.
     */
    fun addMediaItems(urls: List<String>) {
        player.clearMediaItems()
        urls.forEach {
            player.addMediaItem(MediaItem.fromUri(it))
        }
        player.prepare()
    }

    fun addMediaItems(medias: List<MediaItem>, position: Int = 0) {
        player.setMediaItems(medias)
        // position is a playlist index rather than a time; the item starts at its default
        // position.
        player.seekToDefaultPosition(position)
        player.prepare()
    }

    fun clearMediaItems() {
        player.clearMediaItems()
    }

    fun currentMediaItem(): MediaItem? {
        return player.currentMediaItem
    }

    fun currentMediaItemIndex(): Int {
        return player.currentMediaItemIndex
    }

    fun handPause() {
        handPause = true
        pause()
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    /**
     * Playback is started before the seek, so it continues on the new item. From the last item,
     * repeat-all moves to the first.
     */
    fun next() {
        if (!player.isPlaying) {
            player.play()
        }
        player.seekToNextMediaItem()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
        if (view != null && isLifecycle && view.context is LifecycleOwner) {
            // 由生命周期自动管理
            (view.context as LifecycleOwner).lifecycle.removeObserver(this)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        pause()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logs.w(this, "err:" + error)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resume()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * pause() only calls pause when play is requested, and it cancels any pending progress tick.
     */
    fun pause() {
        if (player.playWhenReady) {
            player.pause()
        }
        if (progressListener != null) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun play() {
        Logs.i(this, "play:" + videoUri)
        if (!player.isPlaying) {
            player.play()
        }
        handPause = false
        isPlay = true
        // Removing earlier messages first keeps only one tick chain running; the first report
        // arrives 1000 ms later.
        if (progressListener != null) {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    fun prev() {
        if (!player.isPlaying) {
            player.play()
        }
        player.seekToPreviousMediaItem()
    }

    /**
     * The URIs are compared null-safely. For a new URI, stop clears isPlay and seeks to 0, then
     * the single item is loaded. The same URI skips the reload; for example, ready("a") followed
     * by ready("a", false) just pauses.
     */
    fun ready(videoUri: String, isPlay: Boolean = true) {
        if (!StringUtils.equals(videoUri, this.videoUri)) {
            Logs.i(this, "play:$isPlay ready:$videoUri")
            this.videoUri = videoUri
            stop()
            player.setMediaItem(MediaItem.fromUri(videoUri))
            player.prepare()
            if (isPlay) {
                play()
            }
        } else {
            if (isPlay) {
                play()
            } else
                player.pause()
        }
    }

    fun release() {

        stop()
        player.release()
        // Clearing the URI makes a later ready with the same URI count as new and reload it.
        videoUri = null
        if (progressListener != null) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    fun removeListener(listener: Player.Listener) {
        player.removeListener(listener)
    }

    fun repeatMode(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    fun resume() {
        if (!handPause) {
            if (isPlay) {
                play()
            }
        }
    }

    fun seek(positionMs: Long) {
        player.seekTo(positionMs)
        // The tick chain restarts so that the next report comes one second after the seek.
        if (progressListener != null) {
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * Clearing isPlay means a later resume() will not restart playback; the current item is
     * rewound to 0.
     */
    fun stop() {
        isPlay = false
        pause()
        player.seekTo(0)
    }
}
