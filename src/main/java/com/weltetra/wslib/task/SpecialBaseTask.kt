/*
 * Declares two start entry points for a task code: one takes a parameter map, the other suspends
 * and takes hook lambdas with defaults.
 */
package com.weltetra.wslib.task

interface SpecialBaseTask {

    /**
     * 启动
     */
    fun start(code: String, parameters: Map<String, Any?>)

    /**
     * 启动（suspend 版本）
     */
    suspend fun start(
        code: String,
        before: () -> Boolean = { true },
        doTask: (TaskEntity) -> Pair<Boolean, String?> = { Pair(true, null) },
        loop: (tk: TaskEntity) -> TaskEntity = { it }
    )
}
