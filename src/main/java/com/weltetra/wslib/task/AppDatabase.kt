/*
 * Stores photo-processing tasks in a Room database with one table, photo_tasks, reached through
 * TaskDao's suspend functions. instance() builds the database on first use and keeps it until
 * destroyInstance closes it, while getInMemoryInstance builds an uncached copy. The DAO's default
 * arguments treat status 0 as pending, 1 as processing, 2 as completed, 3 as failed and 4 as
 * cancelled, and the queries use these codes to pick, count, update and purge tasks.
 */
package com.weltetra.wslib.task

import android.content.Context

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.Update

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils

@Database(
    entities = [TaskEntity::class],
    version = 1,
    exportSchema = true
)
abstract class AppDatabase  : RoomDatabase() {

    abstract fun taskDao(): TaskDao

    @Dao
    interface TaskDao {

        // 基本CRUD操作
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insert(task: TaskEntity): Long

        /**
         * REPLACE deletes any row whose key clashes and inserts the new one; the returned row ids
         * follow the list order.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        suspend fun insertAll(tasks: List<TaskEntity>): List<Long>

        /**
         * update and delete match by primary key and return the number of rows changed, so 0 means
         * no row had that key.
         */
        @Update
        suspend fun update(task: TaskEntity): Int

        @Delete
        suspend fun delete(task: TaskEntity): Int

        @Query("DELETE FROM photo_tasks WHERE status = :status")
        suspend fun deleteByStatus(status: Int): Int

        @Query("DELETE FROM photo_tasks WHERE id IN (:ids)")
        suspend fun deleteByIds(ids: List<Long>): Int

        @Query("DELETE FROM photo_tasks")
        suspend fun deleteAll(): Int

        @Query("DELETE FROM photo_tasks WHERE id = :id")
        suspend fun deleteById(id: Long): Int

        // 查询操作
        @Query("SELECT * FROM photo_tasks WHERE id = :id")
        suspend fun getById(id: Long): TaskEntity?

        @Query("SELECT * FROM photo_tasks WHERE status = :status ORDER BY  created_at DESC")
        suspend fun getByStatus(status: Int): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks WHERE code = :code ORDER BY  created_at DESC")
        suspend fun getByCode(code: String): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks WHERE code IN (:codes) ORDER BY created_at DESC")
        suspend fun getByCodes(codes: List<String>): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks ORDER BY  created_at DESC")
        suspend fun getTasks(): List<TaskEntity>

        /**
         * Pending tasks come oldest first, so the default limit yields the ten longest-waiting
         * ones; the other lists sort newest first.
         */
        @Query("SELECT * FROM photo_tasks WHERE status = :pendingStatus ORDER BY  created_at ASC LIMIT :limit")
        suspend fun getPendingTasks(pendingStatus: Int = 0, limit: Int = 10): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks WHERE status = :processingStatus")
        suspend fun getProcessingTasks(processingStatus: Int = 1): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks WHERE status = :completedStatus ORDER BY updated_at DESC LIMIT :limit")
        suspend fun getCompletedTasks(completedStatus: Int = 2, limit: Int = 50): List<TaskEntity>

        @Query("SELECT * FROM photo_tasks WHERE status = :failedStatus ORDER BY updated_at DESC LIMIT :limit")
        suspend fun getFailedTasks(failedStatus: Int = 3, limit: Int = 50): List<TaskEntity>

        // 统计查询
        @Query("SELECT COUNT(*) FROM photo_tasks")
        suspend fun getTotalCount(): Int

        @Query("SELECT COUNT(*) FROM photo_tasks WHERE code = :code")
        suspend fun getCountByCode(code: String): Int

        @Query("SELECT COUNT(*) FROM photo_tasks WHERE status = :status")
        suspend fun getCountByStatus(status: Int): Int

        @Query("SELECT COUNT(*) FROM photo_tasks WHERE status IN (:pendingStatus, :processingStatus)")
        suspend fun getPendingCount(pendingStatus: Int = 0, processingStatus: Int = 1): Int

        /**
         * Counts statuses 0 and 1, the same rows getPendingCount counts with its defaults.
         */
        @Query("SELECT COUNT(*) FROM photo_tasks WHERE status < 2")
        suspend fun getProcessingCount(): Int

        // 分页查询
        @Query("SELECT * FROM photo_tasks ORDER BY created_at DESC LIMIT :pageSize OFFSET :offset")
        suspend fun getTasksByPage(pageSize: Int, offset: Int): List<TaskEntity>

        // 按时间范围查询
        @Query("SELECT * FROM photo_tasks WHERE created_at >= :sinceDate ORDER BY created_at DESC")
        suspend fun getRecentTasks(sinceDate: Long): List<TaskEntity>

        // 状态更新操作
        @Query("UPDATE photo_tasks SET status = :status, error_message = :errorMessage, updated_at = :updatedAt WHERE id = :id")
        suspend fun updateStatus(id: Long, status: Int, errorMessage: String? = null, updatedAt: Long = TimeUtils.getNowMills()): Int

        /**
         * The updatedAt default is taken once per call, so the whole batch shares one timestamp,
         * and error_message is left alone, unlike updateStatus, which overwrites it with null when
         * no message is passed.
         */
        @Query("UPDATE photo_tasks SET status = :status, updated_at = :updatedAt WHERE id IN (:ids)")
        suspend fun updateStatusBatch(ids: List<Long>, status: Int, updatedAt: Long = TimeUtils.getNowMills()): Int

        /**
         * updated_at keeps its old value here.
         */
        @Query("UPDATE photo_tasks SET width = :width, height = :height WHERE id = :id")
        suspend fun updateSize(id: Long, width: Int, height: Int): Int

        // 状态更新操作
        @Query("UPDATE photo_tasks SET status = :status,output_path = :outputPath, updated_at = :updatedAt WHERE id = :id")
        suspend fun updateOutputPath(id: Long, status: Int, outputPath: String, updatedAt: Long = TimeUtils.getNowMills()): Int

        /**
         * Only rows with the terminal statuses 2, 3 and 4 (by default) created before the cutoff
         * are deleted; pending and processing rows stay however old.
         */
        @Query("DELETE FROM photo_tasks WHERE created_at < :cutoffDate AND status IN (:completedStatus, :failedStatus, :cancelledStatus)")
        suspend fun cleanupOldData(cutoffDate: Long, completedStatus: Int = 2, failedStatus: Int = 3, cancelledStatus: Int = 4): Int

        // 模糊查询
        @Query("SELECT * FROM photo_tasks WHERE original_path LIKE '%' || :keyword || '%' OR error_message LIKE '%' || :keyword || '%' ORDER BY updated_at DESC")
        suspend fun search(keyword: String): List<TaskEntity>

    }

    companion object {


        /**
         * Every "com" substring and every dot are removed, so com.example.app gives
         * exampleapp_database.db; lazy computes it once.
         */
        private val DATABASE_NAME by lazy {
            AppUtils.getAppPackageName().replace("com", "").replace(".", "") + "_database.db"
        }

        @Volatile
        private var INSTANCE: AppDatabase? = null
        fun instance(): AppDatabase {
            // A set INSTANCE returns without locking; otherwise the database is built inside
            // synchronized(this) from the application context and stored.
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(Utils.getApp(), AppDatabase::class.java, DATABASE_NAME)
                        .addMigrations()
                        .build().also { INSTANCE = it }
            }
        }
        /**
         * Each call builds a fresh database that lives in memory until closed and allows
         * main-thread queries; it never goes into INSTANCE.
         */
        fun getInMemoryInstance(context: Context): AppDatabase {
            return Room.inMemoryDatabaseBuilder(
                context.applicationContext,
                AppDatabase::class.java
            ).allowMainThreadQueries().build()
        }

        /**
         * The next instance() call opens a new database; DAOs from the closed one must not be
         * used.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }

        /**
         * 检查数据库是否已初始化
         */
        fun isInitialized(): Boolean {
            // Reflects only instance() and destroyInstance; getInMemoryInstance does not count.
            return INSTANCE != null
        }
    }
}
