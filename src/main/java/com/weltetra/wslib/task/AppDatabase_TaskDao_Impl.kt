/*
 * Implements the task DAO against the `photo_tasks` table of a Room database. Entity-level insert,
 * update and delete go through three statement adapters built once in `init`; insert and update
 * share the 14-parameter layout of `__bindTaskEntity`. Every other method hands SQL and arguments
 * to `__queryTaskEntities`, `__queryCount` or `__execute`. Each of these prepares a statement on
 * the connection that `performSuspending` supplies, binds arguments through `__bindArgs`, and
 * closes the statement in `finally`. Methods that take a list build their IN clause with
 * `__inQuery`, so the placeholder count matches the list size.
 */
package com.weltetra.wslib.task

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "DEPRECATION", "REDUNDANT_PROJECTION")
public class AppDatabase_TaskDao_Impl(
  __db: RoomDatabase,
) : AppDatabase.TaskDao {
  /**
   * The database every method gets its connection from through `performSuspending`.
   */
  private val __db: RoomDatabase

  /**
   * Because the insert uses `INSERT OR REPLACE`, an entity whose non-zero id already exists
   * deletes that row and writes a new one in its place.
   */
  private val __insertAdapterOfTaskEntity: EntityInsertAdapter<TaskEntity>

  private val __deleteAdapterOfTaskEntity: EntityDeleteOrUpdateAdapter<TaskEntity>

  private val __updateAdapterOfTaskEntity: EntityDeleteOrUpdateAdapter<TaskEntity>
  init {
    this.__db = __db
    // All three adapters are created once here and reused by every call, so `createQuery` and
    // `bind` must not depend on per-call state.
    this.__insertAdapterOfTaskEntity = object : EntityInsertAdapter<TaskEntity>() {
      // id 0 is bound as NULL so AUTOINCREMENT assigns a new one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `photo_tasks` (`id`,`task_id`,`code`,`original_path`,`prompt`,`output_path`,`status`,`created_at`,`updated_at`,`error_message`,`task_url`,`width`,`height`,`ext`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        __bindTaskEntity(statement, entity)
      }
    }
    this.__deleteAdapterOfTaskEntity = object : EntityDeleteOrUpdateAdapter<TaskEntity>() {
      // Only the primary key decides which row goes, so every other field of the passed entity is
      // ignored.
      protected override fun createQuery(): String = "DELETE FROM `photo_tasks` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfTaskEntity = object : EntityDeleteOrUpdateAdapter<TaskEntity>() {
      // `id` appears twice: parameter 1 in SET and parameter 15 in WHERE. Both get the same value,
      // so the key never changes, and a row with that id must already exist for anything to
      // update.
      protected override fun createQuery(): String = "UPDATE OR ABORT `photo_tasks` SET `id` = ?,`task_id` = ?,`code` = ?,`original_path` = ?,`prompt` = ?,`output_path` = ?,`status` = ?,`created_at` = ?,`updated_at` = ?,`error_message` = ?,`task_url` = ?,`width` = ?,`height` = ?,`ext` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TaskEntity) {
        __bindTaskEntity(statement, entity)
        // Example: for an entity with id 7, parameters 1 and 15 both hold 7, so the statement
        // rewrites row 7 in place.
        statement.bindLong(15, entity.id)
      }
    }
  }

  /**
   * Parameter numbers 1–14 follow the column order written in both the INSERT and the UPDATE SET
   * list, so reordering columns in either query means renumbering here.
   */
  private fun __bindTaskEntity(statement: SQLiteStatement, entity: TaskEntity) {
    statement.bindLong(1, entity.id)
    statement.bindText(2, entity.taskId)
    statement.bindText(3, entity.code)
    statement.bindText(4, entity.originalPath)
    statement.bindText(5, entity.prompt)
    // `outputPath` and `errorMessage` are the only nullable fields, so only they need an explicit
    // NULL branch; every other field is bound directly.
    val _tmpOutputPath: String? = entity.outputPath
    if (_tmpOutputPath == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpOutputPath)
    }
    // `status`, `width` and `height` are Ints, widened to Long because integer columns are bound
    // as 64-bit values.
    statement.bindLong(7, entity.status.toLong())
    statement.bindLong(8, entity.createdAt)
    statement.bindLong(9, entity.updatedAt)
    val _tmpErrorMessage: String? = entity.errorMessage
    if (_tmpErrorMessage == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpErrorMessage)
    }
    statement.bindText(11, entity.taskUrl)
    statement.bindLong(12, entity.width.toLong())
    statement.bindLong(13, entity.height.toLong())
    statement.bindText(14, entity.ext)
  }

  /**
   * Reads every row left in [_stmt] (a SELECT * FROM photo_tasks) as entities.
   */
  private fun __readTaskEntities(_stmt: SQLiteStatement): MutableList<TaskEntity> {
    // Indexes are looked up by name once, before the loop, so the column order of `SELECT *` does
    // not matter. A missing column throws here, before any row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
    val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
    val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "original_path")
    val _columnIndexOfPrompt: Int = getColumnIndexOrThrow(_stmt, "prompt")
    val _columnIndexOfOutputPath: Int = getColumnIndexOrThrow(_stmt, "output_path")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
    val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
    val _columnIndexOfTaskUrl: Int = getColumnIndexOrThrow(_stmt, "task_url")
    val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
    val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
    val _columnIndexOfExt: Int = getColumnIndexOrThrow(_stmt, "ext")
    val _result: MutableList<TaskEntity> = mutableListOf()
    // `step()` returns false once rows run out, so a query with no matches yields an empty list
    // rather than null.
    while (_stmt.step()) {
      // Nullable columns are tested with `isNull` first; non-null columns are read directly.
      val _tmpOutputPath: String? = if (_stmt.isNull(_columnIndexOfOutputPath)) null else _stmt.getText(_columnIndexOfOutputPath)
      val _tmpErrorMessage: String? = if (_stmt.isNull(_columnIndexOfErrorMessage)) null else _stmt.getText(_columnIndexOfErrorMessage)
      // Arguments are positional and must stay in `TaskEntity`'s constructor order. Integer
      // columns are narrowed back to Int with `toInt()`.
      val _item: TaskEntity = TaskEntity(
        _stmt.getLong(_columnIndexOfId),
        _stmt.getText(_columnIndexOfTaskId),
        _stmt.getText(_columnIndexOfCode),
        _stmt.getText(_columnIndexOfOriginalPath),
        _stmt.getText(_columnIndexOfPrompt),
        _tmpOutputPath,
        _stmt.getLong(_columnIndexOfStatus).toInt(),
        _stmt.getLong(_columnIndexOfCreatedAt),
        _stmt.getLong(_columnIndexOfUpdatedAt),
        _tmpErrorMessage,
        _stmt.getText(_columnIndexOfTaskUrl),
        _stmt.getLong(_columnIndexOfWidth).toInt(),
        _stmt.getLong(_columnIndexOfHeight).toInt(),
        _stmt.getText(_columnIndexOfExt))
      _result.add(_item)
    }
    return _result
  }

  /**
   * Runs [_sql] with the Long/Int/String values of [_args] bound in order and returns the rows.
   */
  private suspend fun __queryTaskEntities(_sql: String, vararg _args: Any): List<TaskEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Arguments must be bound before the first `step()`, which happens inside
      // `__readTaskEntities`.
      __bindArgs(_stmt, _args)
      __readTaskEntities(_stmt)
    } finally {
      // The statement is closed even when binding or reading throws, so the connection can be
      // handed back.
      _stmt.close()
    }
  }

  /**
   * Runs a COUNT(*) query and returns its single value.
   */
  private suspend fun __queryCount(_sql: String, vararg _args: Any): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      __bindArgs(_stmt, _args)
      val _result: Int
      // `COUNT(*)` yields one row; the fallback to 0 covers a statement that returns none.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs an UPDATE/DELETE and returns the number of changed rows.
   */
  private suspend fun __execute(_sql: String, vararg _args: Any?): Int = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      __bindArgs(_stmt, _args)
      // A single `step()` runs the UPDATE or DELETE, since these statements produce no rows to
      // iterate.
      _stmt.step()
      // Reads the connection's change count for the statement just run. Example: `deleteByIds([3,
      // 7])` when only id 3 exists returns 1.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  private fun __bindArgs(_stmt: SQLiteStatement, _args: Array<out Any?>) {
    // SQLite parameters are 1-based, so the first argument goes to index 1.
    var _argIndex: Int = 1
    for (_arg in _args) {
      // null binds NULL, Long and Int bind as integers, and anything else, such as String, binds
      // as text via `toString()`. Example: `updateStatus(5, 3, null, 1000)` binds 3, NULL, 1000, 5
      // in that order.
      when (_arg) {
        null -> _stmt.bindNull(_argIndex)
        is Long -> _stmt.bindLong(_argIndex, _arg)
        is Int -> _stmt.bindLong(_argIndex, _arg.toLong())
        else -> _stmt.bindText(_argIndex, _arg.toString())
      }
      _argIndex++
    }
  }

  /**
   * "<prefix>?,?,…<suffix>" with one placeholder per list element.
   */
  private fun __inQuery(_prefix: String, _inputSize: Int, _suffix: String): String {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append(_prefix)
    // Adds `_inputSize` question marks separated by commas. Example: a prefix ending in "IN (",
    // size 3, and suffix ")" give "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(_suffix)
    return _stringBuilder.toString()
  }

  /**
   * Runs in a write transaction and returns the row id. For an entity with id 0 this is the newly
   * assigned key.
   */
  public override suspend fun insert(task: TaskEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfTaskEntity.insertAndReturnId(_connection, task)
    _result
  }

  /**
   * All rows are written in one transaction and the ids come back in the same order as `tasks`.
   */
  public override suspend fun insertAll(tasks: List<TaskEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfTaskEntity.insertAndReturnIdsList(_connection, tasks)
    _result
  }

  /**
   * Returns the number of rows matched by id, which is 0 when no row has the entity's id.
   */
  public override suspend fun update(task: TaskEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    // `handle` returns the changed-row count for this entity, which is added to the running total.
    _result += __updateAdapterOfTaskEntity.handle(_connection, task)
    _result
  }

  /**
   * Returns 0 when no row has the entity's id.
   */
  public override suspend fun delete(task: TaskEntity): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfTaskEntity.handle(_connection, task)
    _result
  }

  public override suspend fun deleteByStatus(status: Int): Int = __execute("DELETE FROM photo_tasks WHERE status = ?", status)

  /**
   * The ids are spread after the SQL so that each `?` from `__inQuery` lines up with one list
   * element.
   */
  public override suspend fun deleteByIds(ids: List<Long>): Int = __execute(__inQuery("DELETE FROM photo_tasks WHERE id IN (", ids.size, ")"), *ids.toTypedArray())

  /**
   * Removes every row and returns how many there were.
   */
  public override suspend fun deleteAll(): Int = __execute("DELETE FROM photo_tasks")

  public override suspend fun deleteById(id: Long): Int = __execute("DELETE FROM photo_tasks WHERE id = ?", id)

  /**
   * Matches at most one row, since `id` is the key; `firstOrNull` turns an empty result into null.
   */
  public override suspend fun getById(id: Long): TaskEntity? = __queryTaskEntities("SELECT * FROM photo_tasks WHERE id = ?", id).firstOrNull()

  public override suspend fun getByStatus(status: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE status = ? ORDER BY  created_at DESC", status)

  public override suspend fun getByCode(code: String): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE code = ? ORDER BY  created_at DESC", code)

  /**
   * Codes are bound as text and the matches come back newest first across all the given codes.
   */
  public override suspend fun getByCodes(codes: List<String>): List<TaskEntity> = __queryTaskEntities(__inQuery("SELECT * FROM photo_tasks WHERE code IN (", codes.size, ") ORDER BY created_at DESC"), *codes.toTypedArray())

  public override suspend fun getTasks(): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks ORDER BY  created_at DESC")

  /**
   * Oldest first, so the earliest-created rows with that status come out first, capped at `limit`.
   */
  public override suspend fun getPendingTasks(pendingStatus: Int, limit: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE status = ? ORDER BY  created_at ASC LIMIT ?", pendingStatus, limit)

  /**
   * Has no ORDER BY, so row order is left to SQLite.
   */
  public override suspend fun getProcessingTasks(processingStatus: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE status = ?", processingStatus)

  /**
   * Ordered by `updated_at` rather than `created_at`, so the most recently changed rows come
   * first.
   */
  public override suspend fun getCompletedTasks(completedStatus: Int, limit: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE status = ? ORDER BY updated_at DESC LIMIT ?", completedStatus, limit)

  public override suspend fun getFailedTasks(failedStatus: Int, limit: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE status = ? ORDER BY updated_at DESC LIMIT ?", failedStatus, limit)

  public override suspend fun getTotalCount(): Int = __queryCount("SELECT COUNT(*) FROM photo_tasks")

  public override suspend fun getCountByCode(code: String): Int = __queryCount("SELECT COUNT(*) FROM photo_tasks WHERE code = ?", code)

  public override suspend fun getCountByStatus(status: Int): Int = __queryCount("SELECT COUNT(*) FROM photo_tasks WHERE status = ?", status)

  /**
   * Counts rows in either of the two given statuses. Example: statuses 0 and 1 with 2 and 3 rows
   * give 5.
   */
  public override suspend fun getPendingCount(pendingStatus: Int, processingStatus: Int): Int = __queryCount("SELECT COUNT(*) FROM photo_tasks WHERE status IN (?, ?)", pendingStatus, processingStatus)

  /**
   * Unlike the other counts, this uses a fixed threshold and takes no parameter: it counts rows
   * whose status is below 2.
   */
  public override suspend fun getProcessingCount(): Int = __queryCount("SELECT COUNT(*) FROM photo_tasks WHERE status < 2")

  /**
   * Example: `pageSize` 20 with offset 40 returns rows 41–60 in newest-first order.
   */
  public override suspend fun getTasksByPage(pageSize: Int, offset: Int): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks ORDER BY created_at DESC LIMIT ? OFFSET ?", pageSize, offset)

  public override suspend fun getRecentTasks(sinceDate: Long): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE created_at >= ? ORDER BY created_at DESC", sinceDate)

  /**
   * A null `errorMessage` binds NULL and clears any earlier message.
   */
  public override suspend fun updateStatus(id: Long, status: Int, errorMessage: String?, updatedAt: Long): Int = __execute("UPDATE photo_tasks SET status = ?, error_message = ?, updated_at = ? WHERE id = ?", status, errorMessage, updatedAt, id)

  /**
   * `status` and `updatedAt` take parameters 1 and 2, and the ids fill the placeholders from 3 on.
   * Example: ids [4, 9] bind 4 and 9 to parameters 3 and 4.
   */
  public override suspend fun updateStatusBatch(ids: List<Long>, status: Int, updatedAt: Long): Int = __execute(__inQuery("UPDATE photo_tasks SET status = ?, updated_at = ? WHERE id IN (", ids.size, ")"), status, updatedAt, *ids.toTypedArray())

  public override suspend fun updateSize(id: Long, width: Int, height: Int): Int = __execute("UPDATE photo_tasks SET width = ?, height = ? WHERE id = ?", width, height, id)

  /**
   * Sets status, path and timestamp in one statement, so a reader never sees the new path paired
   * with the old status.
   */
  public override suspend fun updateOutputPath(id: Long, status: Int, outputPath: String, updatedAt: Long): Int = __execute("UPDATE photo_tasks SET status = ?,output_path = ?, updated_at = ? WHERE id = ?", status, outputPath, updatedAt, id)

  /**
   * Deletes only rows created before `cutoffDate` that are in one of the three given statuses;
   * rows in any other status are kept whatever their age.
   */
  public override suspend fun cleanupOldData(cutoffDate: Long, completedStatus: Int, failedStatus: Int, cancelledStatus: Int): Int = __execute("DELETE FROM photo_tasks WHERE created_at < ? AND status IN (?, ?, ?)", cutoffDate, completedStatus, failedStatus, cancelledStatus)

  /**
   * `keyword` is passed twice because the SQL has two placeholders. Any % or _ inside it acts as a
   * LIKE wildcard.
   */
  public override suspend fun search(keyword: String): List<TaskEntity> = __queryTaskEntities("SELECT * FROM photo_tasks WHERE original_path LIKE '%' || ? || '%' OR error_message LIKE '%' || ? || '%' ORDER BY updated_at DESC", keyword, keyword)

  public companion object {
    // The entity uses no type converters, so the list is empty.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
