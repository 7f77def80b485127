/*
 * Implements RoutePathDao over a Room database, copying rows of the RoutePath table into RoutePath
 * objects and back. The constructor builds reusable statement holders: three entity adapters for
 * whole-row insert, delete and update, and four shared statements for bulk and column-level
 * updates. Each write method checks it is not inside a suspending transaction, runs its statement
 * inside a database transaction that commits only if setTransactionSuccessful is reached, and
 * returns any acquired shared statement in a finally block. Each read binds its arguments to a
 * pooled RoomSQLiteQuery, looks up column indexes by name, copies rows into new RoutePath objects,
 * then closes the cursor and releases the query.
 */
package app.camera.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.velsario.carlicense.database.entity.RoutePath;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The database and the seven statement holders are assigned once in the constructor and are shared
 * by every call made on this instance.
 */
public final class RoutePathDaoImpl implements RoutePathDao {
  /**
   * The database every statement holder is bound to; it also opens, commits and ends the
   * transactions used by the write methods.
   */
  public final RoomDatabase __db;

  /**
   * Whole-row insert adapter used by insert; on an id conflict it replaces the existing row
   * instead of failing.
   */
  public final EntityInsertionAdapter<RoutePath> __insertionAdapterOfRoutePath;

  /**
   * Whole-entity delete adapter; it matches on pathId alone, so every other field of the passed
   * object is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<RoutePath> __deletionAdapterOfRoutePath;

  /**
   * Whole-row update adapter; it finds the row by pathId and overwrites all twelve columns from
   * the passed object.
   */
  public final EntityDeletionOrUpdateAdapter<RoutePath> __updateAdapterOfRoutePath;

  /**
   * Shared statement that removes every row of the table, with no filter.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that sets collect, times and createTime on every row whose routeId matches.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateData;

  /**
   * Shared statement that sets collect, direction and position on every row whose routeId matches.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDirectionPosition;

  /**
   * Shared statement that rewrites userId on every row; its SQL has no WHERE clause.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserId;

  /**
   * Only builds the holders; each supplies its SQL through createQuery, and the holders read that
   * SQL when they compile the statement.
   */
  public RoutePathDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoutePath = new EntityInsertionAdapter<RoutePath>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a row that has the same key before writing the new one.
        // nullif(?, 0) writes a pathId of 0 as NULL, which lets the database choose the id when id
        // is an integer primary key. Example: pathId 0 is stored as NULL and receives a new id;
        // pathId 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `RoutePath` (`id`,`collect`,`direction`,`extend`,`createTime`,`position`,`routeId`,`routeText`,`state`,`times`,`title`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePath value) {
        // Bind positions must follow the column list in the INSERT text: position 1 is id, 12 is
        // userId. Moving a column in one place without the other would write values into the wrong
        // columns.
        stmt.bindLong(1, value.pathId);
        stmt.bindLong(2, value.collect);
        stmt.bindLong(3, value.direction);
        // Null text fields are bound as SQL NULL, because bindString does not accept a null value.
        // The same pattern applies to routeId, routeText, title and userId.
        if (value.ext == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ext);
        }
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.position);
        if (value.routeId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.routeId);
        }
        if (value.routeText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.routeText);
        }
        stmt.bindLong(9, value.state);
        stmt.bindLong(10, value.times);
        if (value.title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userId);
        }
      }
    };
    this.__deletionAdapterOfRoutePath = new EntityDeletionOrUpdateAdapter<RoutePath>(__db) {
      @Override
      public String createQuery() {
        // The delete count comes from this statement, so an object whose pathId matches no row
        // deletes nothing and adds 0.
        return "DELETE FROM `RoutePath` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePath value) {
        stmt.bindLong(1, value.pathId);
      }
    };
    this.__updateAdapterOfRoutePath = new EntityDeletionOrUpdateAdapter<RoutePath>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT cancels the statement on a constraint violation and keeps the changes
        // already made. The statement has 13 placeholders: the 12 column values followed by the
        // key in the WHERE clause.
        return "UPDATE OR ABORT `RoutePath` SET `id` = ?,`collect` = ?,`direction` = ?,`extend` = ?,`createTime` = ?,`position` = ?,`routeId` = ?,`routeText` = ?,`state` = ?,`times` = ?,`title` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoutePath value) {
        // Positions 1 to 12 match the SET list in column order, in the same way as the insert
        // binding.
        stmt.bindLong(1, value.pathId);
        stmt.bindLong(2, value.collect);
        stmt.bindLong(3, value.direction);
        if (value.ext == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ext);
        }
        stmt.bindLong(5, value.createTime);
        stmt.bindLong(6, value.position);
        if (value.routeId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.routeId);
        }
        if (value.routeText == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.routeText);
        }
        stmt.bindLong(9, value.state);
        stmt.bindLong(10, value.times);
        if (value.title == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.userId);
        }
        // The 13th placeholder is the WHERE key. Because it is bound from the same pathId as
        // position 1, the id column is set to its current value and the row keeps its key.
        stmt.bindLong(13, value.pathId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A plain statement with no arguments. Its count of affected rows is the number of rows
        // that existed.
        final String _query = "DELETE FROM RoutePath";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here is collect, times, createTime, routeId. updateData must bind in
        // this order, not in the order of its own parameters.
        final String _query = "update RoutePath set collect = ?, times = ?, createTime = ? WHERE routeId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDirectionPosition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is collect, direction, position, routeId, which matches the parameter
        // order of updateDirectionPosition.
        final String _query = "update RoutePath set collect=?, direction=?, position=? where routeId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is the new userId for every row in the table.
        final String _query = "update RoutePath set userId=?";
        return _query;
      }
    };
  }

  /**
   * Returns how many rows were removed: 1 when a row with item.pathId exists, 0 when none does.
   */
  @Override
  public int delete(final RoutePath item) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfRoutePath.handle(item);
      // Marks the transaction to commit. If handle throws, this line is skipped and endTransaction
      // rolls the delete back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 for an empty table.
   */
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder before the transaction begins. It is given
    // back only after endTransaction, so another call cannot reuse it while it is still executing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release must run even when execution throws; otherwise the holder would keep treating its
      // statement as in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the rows of one user, ordered by position descending, then collect descending, then id
   * descending. Example: rows (position 2, collect 0, id 5), (position 2, collect 1, id 3),
   * (position 1, collect 9, id 8) come back as id 3, then 5, then 8.
   */
  @Override
  public List<RoutePath> getAll(final String userId) {
    final String _sql = "SELECT * FROM RoutePath where userId=? order by position desc, collect desc, id desc";
    // Takes a pooled query with one argument slot. It is released in the finally block so that it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId is bound as NULL. In SQL, userId = NULL is never true, so the result is an
    // empty list, even for rows whose userId is NULL.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. No cancellation signal is passed, so the call cannot
    // be cancelled once it starts.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, by name, before the row loop. getColumnIndexOrThrow
      // fails at once if the table is missing a column the mapping expects.
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The list is created with the cursor's row count as its initial capacity. An empty result
      // gives an empty list, never null.
      final List<RoutePath> _result = new ArrayList<RoutePath>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoutePath _item;
        _item = new RoutePath();
        // id, collect, direction, position, state and times are read as int. Only createTime is
        // read as long.
        _item.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _item.collect = _cursor.getInt(_cursorIndexOfCollect);
        _item.direction = _cursor.getInt(_cursorIndexOfDirection);
        // The isNull check keeps a stored NULL as a null field. Without it, a NULL column would
        // not come back as null.
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        // createTime is read with getLong, so values beyond the int range come back without loss.
        _item.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.routeId = null;
        } else {
          _item.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _item.routeText = null;
        } else {
          _item.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the given routeId that has the largest createTime, or null if there is
   * none. If several rows share that createTime, the SQL does not say which one is returned.
   */
  @Override
  public RoutePath getData(final String routeId) {
    final String _sql = "SELECT * FROM RoutePath where routeId=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeId matches no row, so the method returns null.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final RoutePath _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
      // Because of LIMIT 1, at most one row is ever mapped.
      if (_cursor.moveToFirst()) {
        _result = new RoutePath();
        _result.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _result.collect = _cursor.getInt(_cursorIndexOfCollect);
        _result.direction = _cursor.getInt(_cursorIndexOfDirection);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _result.routeText = null;
        } else {
          _result.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows that match both userId and state, with the oldest id first.
   */
  @Override
  public List<RoutePath> getListLocal(final String userId, final int state) {
    final String _sql = "SELECT * FROM RoutePath where userId=? and state=? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // state is bound as a long, so it matches the integer column directly.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final List<RoutePath> _result = new ArrayList<RoutePath>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoutePath _item;
        _item = new RoutePath();
        _item.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _item.collect = _cursor.getInt(_cursorIndexOfCollect);
        _item.direction = _cursor.getInt(_cursorIndexOfDirection);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _item.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _item.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.routeId = null;
        } else {
          _item.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _item.routeText = null;
        } else {
          _item.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _item.state = _cursor.getInt(_cursorIndexOfState);
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the user's row with the largest createTime across all of that user's routes, or null
   * when the user has no rows.
   */
  @Override
  public RoutePath getMaxMillis(final String userId) {
    final String _sql = "SELECT * FROM RoutePath where userId=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other queries, a null userId matches no row, so null is returned.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final RoutePath _result;
      if (_cursor.moveToFirst()) {
        _result = new RoutePath();
        _result.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _result.collect = _cursor.getInt(_cursorIndexOfCollect);
        _result.direction = _cursor.getInt(_cursorIndexOfDirection);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _result.routeText = null;
        } else {
          _result.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and mapping as getData, so for the same routeId both return a matching row.
   */
  @Override
  public RoutePath getOneData(final String routeId) {
    final String _sql = "SELECT * FROM RoutePath where routeId=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final RoutePath _result;
      if (_cursor.moveToFirst()) {
        _result = new RoutePath();
        _result.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _result.collect = _cursor.getInt(_cursorIndexOfCollect);
        _result.direction = _cursor.getInt(_cursorIndexOfDirection);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _result.routeText = null;
        } else {
          _result.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts every passed row in one transaction. The returned array holds one row id per input, in
   * argument order. If any insert throws, the transaction is not marked successful and none of the
   * rows are kept.
   */
  @Override
  public long[] insert(final RoutePath... listPath) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each id comes from the database, so a row given pathId 0 returns the id the database
      // chose. A replaced row reports the id it was written under.
      final long[] _result = __insertionAdapterOfRoutePath.insertAndReturnIdsArray(listPath);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed. Each object whose pathId matches no row adds 0, so
   * passing three objects where one is missing returns 2.
   */
  @Override
  public int update(final RoutePath... listPath) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per object and sums the counts. All of these run
      // inside the single transaction opened above.
      _total += __updateAdapterOfRoutePath.handleMultiple(listPath);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets collect, times and createTime on every row with the given routeId, and returns how many
   * rows changed. A null or unknown routeId returns 0.
   */
  @Override
  public int updateData(final int collect, final int times, final String routeId,
      final long currentTimeMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateData.acquire();
    int _argIndex = 1;
    // Parameters are bound in SQL order, not declaration order. Example: updateData(1, 4, "r",
    // 1700) binds 1 to collect, 4 to times, 1700 to createTime and "r" to routeId.
    _stmt.bindLong(_argIndex, collect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, times);
    _argIndex = 3;
    // currentTimeMillis is declared last but goes into the third placeholder, createTime.
    _stmt.bindLong(_argIndex, currentTimeMillis);
    _argIndex = 4;
    if (routeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, routeId);
    }
    // The statement is bound before the transaction begins. Only its execution runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateData.release(_stmt);
    }
  }

  /**
   * Sets collect, direction and position on every row with the given routeId, and returns the
   * number changed. A null routeId matches nothing and returns 0.
   */
  @Override
  public int updateDirectionPosition(final int collect, final int direction, final int position,
      final String routeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDirectionPosition.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, collect);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, direction);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, position);
    _argIndex = 4;
    if (routeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, routeId);
    }
    // Commits only after executeUpdateDelete returns. A failure rolls back, and the statement is
    // still released in the finally block.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDirectionPosition.release(_stmt);
    }
  }

  /**
   * Overwrites userId on every row and returns the total row count. Passing null stores NULL
   * everywhere, and after that the userId queries above can no longer match any row.
   */
  @Override
  public int updateUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserId.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The whole-table rewrite runs in one transaction, so a failure leaves every row's old userId
    // in place.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserId.release(_stmt);
    }
  }

  /**
   * Like the one-argument getMaxMillis, but limited to rows with the given state. It returns the
   * newest such row by createTime, or null.
   */
  @Override
  public RoutePath getMaxMillis(final String userId, final int state) {
    final String _sql = "SELECT * FROM RoutePath where userId=? and state=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // state fills the second placeholder, after userId, following the order of the WHERE clause.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "collect");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfRouteText = CursorUtil.getColumnIndexOrThrow(_cursor, "routeText");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final RoutePath _result;
      // With LIMIT 1, only the first row can exist. An empty cursor leaves the result null.
      if (_cursor.moveToFirst()) {
        _result = new RoutePath();
        _result.pathId = _cursor.getInt(_cursorIndexOfPathId);
        _result.collect = _cursor.getInt(_cursorIndexOfCollect);
        _result.direction = _cursor.getInt(_cursorIndexOfDirection);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.createTime = _cursor.getLong(_cursorIndexOfTimeMillis);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteText)) {
          _result.routeText = null;
        } else {
          _result.routeText = _cursor.getString(_cursorIndexOfRouteText);
        }
        _result.state = _cursor.getInt(_cursorIndexOfState);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning no type converters are needed; every mapped field above is an
   * int, a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
