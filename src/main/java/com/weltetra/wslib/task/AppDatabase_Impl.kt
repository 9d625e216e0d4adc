/*
 * Supplies the concrete SQLite database behind AppDatabase, with one table, photo_tasks, at schema
 * version 1. The open delegate from createOpenDelegate runs the lifecycle: on a new file it
 * creates the table and stores the identity hash, on every open it starts the invalidation
 * tracker, and it checks the live table against the expected columns. The tracker and
 * clearAllTables work on that same table, and taskDao hands out one lazily built DAO bound to this
 * instance.
 */
package com.weltetra.wslib.task

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "DEPRECATION", "REDUNDANT_PROJECTION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first taskDao() call; Kotlin's default lazy is synchronized, so callers on
   * different threads share one DAO instance.
   */
  private val _appDatabase: Lazy<TaskDao> = lazy {
    AppDatabase_TaskDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1; the first hash is the one createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "bac26186447fee472b17dd2efcdd1e3f", "483de9f1921f553bb6c60a17b3792e64") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Only output_path and error_message may be NULL; id is AUTOINCREMENT, so ids of deleted
        // rows are not handed out again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `photo_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `task_id` TEXT NOT NULL, `code` TEXT NOT NULL, `original_path` TEXT NOT NULL, `prompt` TEXT NOT NULL, `output_path` TEXT, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `error_message` TEXT, `task_url` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `ext` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single row, so running this again overwrites the
        // stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bac26186447fee472b17dd2efcdd1e3f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `photo_tasks`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes to photo_tasks reach observers through the tracker
        // from createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS sync triggers before migrations change tables; this schema declares no FTS
      // tables.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Mirrors createAllTables column by column: the third argument is NOT NULL and the fourth
        // is primary-key position (1 for id, 0 for the rest).
        val _columnsTaskEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTaskEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("task_id", TableInfo.Column("task_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("original_path", TableInfo.Column("original_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("prompt", TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("output_path", TableInfo.Column("output_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("task_url", TableInfo.Column("task_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTaskEntity.put("ext", TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTaskEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTaskEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTaskEntity: TableInfo = TableInfo("photo_tasks", _columnsTaskEntity, _foreignKeysTaskEntity, _indicesTaskEntity)
        // Reads the table's actual columns, foreign keys and indices from the open connection.
        val _existingTaskEntity: TableInfo = read(connection, "photo_tasks")
        // Any difference, such as a column that has become nullable, fails validation, and the
        // message prints both layouts so the mismatch can be read off.
        if (!_infoTaskEntity.equals(_existingTaskEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |photo_tasks(com.weltetra.wslib.task.TaskEntity).
              | Expected:
              |""".trimMargin() + _infoTaskEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTaskEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so photo_tasks is the only table observers can watch.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "photo_tasks")
  }

  public override fun clearAllTables() {
    // The false flag marks the schema as having no foreign keys, so clearing needs no constraint
    // handling.
    super.performClear(false, "photo_tasks")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Only TaskDao is registered, together with whatever converter classes its implementation
    // reports.
    _typeConvertersMap.put(TaskDao::class, AppDatabase_TaskDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list because no auto-migrations are declared, which matches the empty spec
   * set above.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Always returns the same DAO built by the lazy field.
   */
  public override fun taskDao(): TaskDao = _appDatabase.value
}
