/*
 * Runs EPlayer's progress tick: message 1 reports position and duration, then reposts itself after
 * 1000 ms. The chain ends once the player is paused, the listener is null or the duration is not
 * yet known.
 */
package com.weltetra.wslib.exo

import android.os.Handler
import android.os.Looper
import android.os.Message

class EPlayerHandler(private val player: EPlayer, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            1 -> {
                if (player.isPlaying() && player.progressListener != null && player.player.contentPosition >= 0 && player.player.duration > 0) {
                    player.progressListener?.invoke(player.player.contentPosition, player.player.duration)
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }
}
