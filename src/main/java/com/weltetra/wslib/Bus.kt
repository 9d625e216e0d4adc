/*
 * Carries events over two routes. Class-typed events go through the default EventBus, while named
 * StickyLiveData channels are cached in a map and handed out by with. Each channel counts its
 * setValue calls, and StickyObserver compares that count with the one seen when it was created, so
 * values set before subscribing are skipped unless sticky replay was asked for. Once the last
 * tracked owner of a channel is destroyed, the channel leaves the map and a later with call
 * creates a new one.
 */
package com.weltetra.wslib

import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.ConcurrentHashMap

import org.greenrobot.eventbus.EventBus

object Bus {

    /**
     * Keyed by event name; an entry is removed once every owner from the three-argument observe
     * or from register has been destroyed.
     */
    private val mStickyMap = ConcurrentHashMap<String, StickyLiveData<*>>()

    /** 发送有Event子类的事件 */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /** 发送一个Action事件 */
    fun post(action: Int, data: Any?) {
        EventBus.getDefault().post(ActionEvent(action, data))
    }

    /** 发送一个粘滞事件 */
    fun postSticky(event: Any) {
        val bus = EventBus.getDefault()
        // 先按事件类型保存粘滞事件，再分发
        bus.postSticky(event)
    }

    /** 观察一个LiveData */
    fun <T> with(eventName: String): StickyLiveData<T> {
        var data: StickyLiveData<T>? = mStickyMap[eventName] as StickyLiveData<T>?
        if (data == null) {
            data = StickyLiveData(eventName)
            mStickyMap[eventName] = data
        }
        return data
    }

    class StickyLiveData<T>(val eventName: String? = null) : MutableLiveData<T>() {
        /**
         * 值的更新次数，用来判断消息是新发的还是旧的
         */
        private var mLiveDataVersion = 0
        fun liveDataVersion() = mLiveDataVersion
        private val owners = ArrayList<LifecycleOwner>()
        private var mStickyData: T? = null
        fun stickyData() = mStickyData
        override fun setValue(value: T) {
            // This count also covers postValue, since LiveData delivers posted values through
            // setValue on the main thread.
            mLiveDataVersion++
            super.setValue(value)
        }

        public override fun postValue(value: T) {
            super.postValue(value)
        }

        /**
         * 主线程发送消息
         */
        fun post(value: T) {
            // On the main thread the value is set at once. Elsewhere it is queued through
            // postValue, where rapid posts can merge into the last one.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                setValue(value)
            } else {
                postValue(value)
            }
        }

        /**
         * 子线程发送粘滞消息
         */
        fun postSticky(value: T) {
            mStickyData = value
            postValue(value)
        }

        /**
         * 主线程发送粘滞消息
         */
        fun setSticky(value: T) {
            mStickyData = value
            setValue(value)
        }

        /**
         * 默认情况，不会收到粘滞消息
         */
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // Uses sticky false, so values set before this call are dropped and only later ones
            // arrive.
            observe(owner, false, StickyObserver(this, false, observer))
        }

        /**
         * @param owner    LifecycleOwner
         * @param sticky   是否接收淤积的粘滞消息，false不接收，只接收注册后的消息；true 接收淤积的粘滞消息，和注册后的消息
         * @param observer Observer
         */
        fun observe(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
            // Each call adds the owner again. An owner that observes twice is listed twice, and
            // each destroy callback removes one copy.
            owners.add(owner)
            //如果owner在destroy的时候,就会删除此owner,所以永远不会有内存泄露
            owner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        // 销毁时，解除监听，防止内存泄漏
                        when (event) {
                            Lifecycle.Event.ON_DESTROY -> {
                                owners.remove(owner)
                                if (owners.isEmpty() && eventName != null) {
                                    mStickyMap.remove(eventName)
                                }
                            }

                            else -> {}
                        }
                    })
            super.observe(owner, StickyObserver(this, sticky, observer))
        }

        /**
         * 监听forever，在owner销毁时移除观察者，防止内存泄漏
         */
        fun register(owner: LifecycleOwner, observer: Observer<in T>) {
            val stickyObserver = StickyObserver(this, false, observer)
            owners.add(owner)
            owner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event === Lifecycle.Event.ON_DESTROY) {
                            removeObserver(stickyObserver)
                            owners.remove(owner)
                            if (owners.isEmpty() && eventName != null) {
                                mStickyMap.remove(eventName)
                            }
                        }
                    })
            // observeForever keeps delivering while the owner is stopped; only the ON_DESTROY hook
            // above detaches it.
            observeForever(stickyObserver)
        }
    }

    /**
     * 使用代理模式，记录注册时的version值，注册前的旧消息不再分发。
     */
    class StickyObserver<T>(private val stickyLiveData: StickyLiveData<T>,
                            private val sticky: Boolean,
                            private val observer: Observer<in T>) : Observer<T> {
        /**
         * Example: if the channel was set three times before this observer was made, mLastVersion
         * is 3. A new value raises the version to 4, which passes the check.
         */
        private var mLastVersion: Int = stickyLiveData.liveDataVersion()

        override fun onChanged(value: T) {
            // This branch runs when LiveData replays its current value to a new observer. Sticky
            // observers get the stored sticky data instead, if any was set.
            if (mLastVersion >= stickyLiveData.liveDataVersion()) {
                //注册前的旧消息
                if (sticky && stickyLiveData.stickyData() != null) {
                    //发送粘滞
                    observer.onChanged(stickyLiveData.stickyData()!!)
                }
                return
            }
            observer.onChanged(value)
        }
    }

    open class Event

    class ActionEvent(val action: Int, val data: Any?) : Event()

    class PayEvent(val success: Boolean) : Event()

    class LoginEvent(val success: Boolean) : Event()


}
