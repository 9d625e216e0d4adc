/*
 * Holds EPlayers keyed by list index and routes play, pause and lifecycle events to the one at
 * _index. The manager registers with its owner on construction. onPause and onResume are forwarded
 * to the current player, and onDestroy releases every stored player. ready() stores each index's
 * player and starts the one chosen by firstAutoPlay, while play(index) pauses the current player
 * before switching.
 */
package com.weltetra.wslib.exo

import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView

class EPlayerManager(val owner: LifecycleOwner) : DefaultLifecycleObserver {

    /**
     * The initial -1 matches no key, so player() returns null and the forwarded calls do nothing.
     */
    private var _index: Int = -1

    /**
     * -1 turns auto-play off; any index of 0 or more auto-plays once that index is readied.
     */
    private var firstNum = -1

    private val _wrappers: ArrayMap<Int, EPlayer> by lazy { createWrappers() }

    init {
        // 注册生命周期监听
        owner.lifecycle.addObserver(this)
    }


    private fun createWrappers(): ArrayMap<Int, EPlayer> = ArrayMap()

    fun firstAutoPlay(playNum: Int) {
        firstNum = playNum
    }

    fun getPlayer(index: Int): EPlayer? {
        return if (_wrappers.containsKey(index)) {
            _wrappers[index]
        } else
            null
    }

    fun handPause() {
        player()?.handPause()
    }

    fun index(index: Int) {
        _index = index
    }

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
        player()?.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        player()?.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun pause() {
        Logs.i(this, "$_index pause")
        player()?.pause()
    }

    fun play() {
        Logs.i(this, "$_index play")
        player()?.play()
    }

    fun player(): EPlayer? {
        return getPlayer(_index)
    }

    fun putPlayer(index: Int, player: EPlayer) {
        _wrappers.put(index, player)
    }

    fun ready(index: Int, videoUri: String, view: PlayerView) {
        // 在view有一个tag存储player，进行保存当前播放器状态
        var player = view.tag as EPlayer?
        if (player == null) {
            // isLifecycle is false because this manager forwards the lifecycle calls itself.
            player = EPlayer(view, isLifecycle = false)
        }
        // 如果没有存储，建立存储
        if (view.tag == null) {
            view.tag = player
        }
        // With the default isPlay of true, every readied player starts playing here.
        player.ready(videoUri)
        // This overwrites any earlier entry at the index; the replaced player is not released
        // here.
        _wrappers.put(index, player)
        // 自动播放第一个
        if (firstNum >= 0 && index == firstNum) {
            player.play()
        }
    }

    /**
     * Releases each player but keeps the map entries.
     */
    fun release() {
        _wrappers.forEach { (_, player) ->
            player.release()
        }
    }

    fun show(isShow: Boolean) {
        if (isShow) {
            player()?.resume()
        } else {
            player()?.pause()
        }
    }

    fun play(index: Int) {
        // Pausing before switching the index stops the old item; otherwise it would keep playing.
        pause()
        _index = index
        play()

    }

    fun ready(index: Int, videoUri: String, player: EPlayer) {
        // Loads without playing; only the firstAutoPlay index is started.
        player.ready(videoUri, isPlay = false)
        _wrappers.put(index, player)
        // 自动播放第一个
        if (firstNum >= 0 && index == firstNum) {
            player.play()
        }
    }
}
