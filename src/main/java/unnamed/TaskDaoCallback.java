/*
 * Function that runs one task database write on an SQLiteConnection. The captured DAO and
 * TaskEntity are applied to the connection passed in as an insert, delete or update, chosen by
 * kind. The connection is supplied only when the function is invoked, so the callback is built
 * first and handed to whatever opens the connection.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.weltetra.wslib.task.AppDatabase_TaskDao_Impl;
import com.weltetra.wslib.task.TaskEntity;

import kotlin.jvm.functions.Function1;

public final class TaskDaoCallback implements Function1 {
	// Fields
	public final int kind;
	public final AppDatabase_TaskDao_Impl dao;
	public final TaskEntity entity;
	
	// Constructors
	public TaskDaoCallback(AppDatabase_TaskDao_Impl dao, TaskEntity entity, int kind) {
		this.kind = kind;
		this.dao = dao;
		this.entity = entity;
	}
	
	// Methods
	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		TaskEntity taskEntity = this.entity;
		AppDatabase_TaskDao_Impl dao = this.dao;
		SQLiteConnection connection = (SQLiteConnection) obj;
		// Kinds other than 0 and 1 perform an update.
		switch (kind) {
			case 0:
				return AppDatabase_TaskDao_Impl.insertTask(dao, taskEntity, connection);
			case 1:
				return AppDatabase_TaskDao_Impl.deleteTask(dao, taskEntity, connection);
			default:
				return AppDatabase_TaskDao_Impl.updateTask(dao, taskEntity, connection);
		}
	}
}
