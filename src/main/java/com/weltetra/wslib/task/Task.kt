/*
 * Abstract unit of work run against the Application. Both constructors start it with isDone and
 * isLive false, and isMain stays true unless it is passed.
 */
package com.weltetra.wslib.task

import android.app.Application

abstract class Task {
    var isDone: Boolean //运行完成了
    var isLive: Boolean //是否在运行
    var isMain = true

    constructor() {
        isDone = false
        isLive = false
    }

    constructor(isMain: Boolean) {
        isDone = false
        isLive = false
        this.isMain = isMain
    }


    abstract fun doTask(app: Application)

    override fun toString(): String {
        return "Task() isDone $isDone  isLive$isLive"
    }
}
