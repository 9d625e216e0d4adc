/*
 * Gives a RecyclerView item an EPlayer bound to the subclass's PlayerView and listens to that
 * player's events. initView must run before anything touches player, and isInit makes repeated
 * calls keep the first player when the holder is rebound. onIsLoadingChanged records the loading
 * state, and onIsPlayingChanged reads it to decide whether to set or clear keep-screen-on on the
 * top activity's window.
 */
package com.weltetra.wslib.exo

import android.view.View
import android.view.WindowManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils

abstract class BVodHolder(view: View) : RecyclerView.ViewHolder(view), Player.Listener {
    private var _isLoading = false

    lateinit var player: EPlayer
    var isInit: Boolean = false

    abstract fun playerView(): PlayerView

    open fun initView() {
        if (isInit) return
        // isLifecycle is false, so this player is not tied to any lifecycle and the holder's owner
        // must pause and release it.
        player = EPlayer(playerView(), false)
        // The no-op listener is non-null, so play and seek still start the once-a-second progress
        // ticks; each tick calls this empty lambda.
        player.progressListener = { _, _ -> }
        // This runs after player is assigned, so the callbacks below can read the lateinit player.
        player.addListener(this)
        isInit = true
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        _isLoading = isLoading
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // While buffering with play requested, the keep-screen-on flag is left as it was, so
        // buffering does not clear it.
        if (!isPlaying && _isLoading && player.player.playWhenReady && player.player.playbackState == Player.STATE_BUFFERING) return
        if (isPlaying) {
            ActivityUtils.getTopActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            ActivityUtils.getTopActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        Logs.i(this, "playbackState:$playbackState")
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Logs.w(this, "err:" + error)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }
}
