/*
 * Drives a RecordUtils from an Rx Long stream. It stores the subscription so that cancelRecording
 * can dispose it and end the ticks. Each tick adds one to time and reports status 0, and
 * completion stops recording and reports statuses 2, then 1, with the file path.
 */
package com.weltetra.dreamface

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class IntervalObserver(private val recordUtils: RecordUtils) : Observer<Long> {

    override fun onSubscribe(d: Disposable) {
        recordUtils.intervalDisposable = d
    }

    override fun onNext(aLong: Long) {
        recordUtils.time++
        recordUtils.callback?.invoke(0, recordUtils.time, null)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
        recordUtils.cancelRecording()
        recordUtils.callback?.invoke(2, recordUtils.time, recordUtils.filePath)
        recordUtils.callback?.invoke(1, recordUtils.time, recordUtils.filePath)
        recordUtils.cancelRecording()
    }
}
