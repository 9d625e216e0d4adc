/*
 * Room entity for one image-processing task, stored as a row of photo_tasks with its source path,
 * prompt, output path, size, status code, timestamps and error text. Status is kept as a plain
 * Int, and the companion's constants and predicates are the one place that interprets it. The
 * instance methods delegate to the companion, so a loaded row and a bare status value read from
 * the column follow the same rules. Fields without ColumnInfo (width, height, ext) use their
 * property names as column names, and both timestamps default to the time the object is built.
 */
package com.weltetra.wslib.task

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.blankj.utilcode.util.TimeUtils

/**
 * 图片任务实体类
 */
@Entity(tableName = "photo_tasks")
data class TaskEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,

    @ColumnInfo(name = "task_id")
    val taskId: String = "",  // 任务ID

    @ColumnInfo(name = "code")
    val code: String = "",  // 任务编码

    @ColumnInfo(name = "original_path")
    val originalPath: String = "",  // 原始图片地址

    @ColumnInfo(name = "prompt")
    val prompt: String = "",

    @ColumnInfo(name = "output_path")
    val outputPath: String? = null,  // 输出图片地址

    @ColumnInfo(name = "status")
    val status: Int = 0,  // 0-待处理, 1-处理中, 2-已完成, 3-失败, 4-已取消

    @ColumnInfo(name = "created_at")
    val createdAt: Long = TimeUtils.getNowMills(),

    @ColumnInfo(name = "updated_at")
    val updatedAt: Long = TimeUtils.getNowMills(),

    @ColumnInfo(name = "error_message")
    val errorMessage: String? = null,  // 错误信息

    @ColumnInfo(name = "task_url")
    val taskUrl: String = "",

    val width:Int=0,

    val height:Int=0,

    val ext:String=""
) {
    /**
     * 任务状态常量
     */
    companion object {
        /**
         * Stored values of the status column; only 0 to 4 are defined.
         */
        const val STATUS_PENDING = 0    // 待处理
        const val STATUS_PROCESSING = 1 // 处理中
        const val STATUS_COMPLETED = 2  // 已完成
        const val STATUS_FAILED = 3     // 失败
        const val STATUS_CANCELLED = 4  // 已取消

        /**
         * 获取任务状态描述
         */
        fun getStatusText(status: Int): String {
            // Any other value, for example 7, falls to the unknown-state text instead of throwing.
            return when (status) {
                STATUS_PENDING -> "等待中"
                STATUS_PROCESSING -> "处理中"
                STATUS_COMPLETED -> "已完成"
                STATUS_FAILED -> "失败"
                STATUS_CANCELLED -> "已取消"
                else -> "未知状态"
            }
        }

        /**
         * 判断任务是否已结束（完成、失败或取消）
         */
        fun isFinished(status: Int): Boolean {
            // For 0 to 4 this is the exact opposite of isRunnable, but an undefined value such as
            // 9 makes both return false.
            return status == STATUS_COMPLETED || status == STATUS_FAILED || status == STATUS_CANCELLED
        }

        /**
         * 判断任务是否还可以继续执行
         */
        fun isRunnable(status: Int): Boolean {
            return status == STATUS_PENDING || status == STATUS_PROCESSING
        }
    }

    /**
     * 获取任务状态描述
     */
    fun getStatusText(): String {
        // Shares the companion mapping so the text never differs from what the raw column value
        // would give.
        return Companion.getStatusText(status)
    }

    /**
     * 判断任务是否已失败或取消
     */
    fun isError(): Boolean {
        // Same as isFinished minus STATUS_COMPLETED, so a successful task is finished but not an
        // error.
        return status == STATUS_FAILED || status == STATUS_CANCELLED
    }

    /**
     * 判断任务是否已结束（完成、失败或取消）
     */
    fun isFinished(): Boolean {
        return Companion.isFinished(status)
    }

    /**
     * 判断任务是否可执行（待处理或处理中）
     */
    fun isRunnable(): Boolean {
        return Companion.isRunnable(status)
    }
}
