/*
 * Implements MyLocationDao over a RoomDatabase by writing the SQL by hand and copying cursor
 * columns into MyLocation fields one by one. Each write runs inside a transaction that is marked
 * successful only after the statement returns, so endTransaction in finally commits on success and
 * rolls back on an exception. Insert, update and delete go through entity adapters built in the
 * constructor. deleteAll, updateFields and updateUserId reuse shared statements that are acquired
 * and released on each call. Reads acquire a pooled query, bind arguments and walk the cursor,
 * then close it and release the query in finally.
 */
package app.camera.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.velsario.carlicense.database.entity.MyLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MyLocationDaoImpl implements MyLocationDao {
  /**
   * Database that every adapter and statement below is bound to; all transactions and queries go
   * through it.
   */
  public final RoomDatabase db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert, mapping one entity to one row
   * of 16 columns.
   */
  public final EntityInsertionAdapter<MyLocation> insertAdapter;

  /**
   * Deletes a single row matched by id; only delete uses it.
   */
  public final EntityDeletionOrUpdateAdapter<MyLocation> deleteAdapter;

  /**
   * Rewrites all 16 columns of the row whose id equals the entity's locationId; update uses it.
   */
  public final EntityDeletionOrUpdateAdapter<MyLocation> updateAdapter;

  /**
   * Statement for deleteAll, handed out by acquire and given back by release so it can be reused.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement for updateFields; its three placeholders are latitude, longitude and id, in
   * that order.
   */
  public final SharedSQLiteStatement updateFieldsStatement;

  /**
   * Shared statement for updateUserId, with a single userId placeholder and no row filter.
   */
  public final SharedSQLiteStatement updateUserIdStatement;

  /**
   * Builds the adapters and shared statements, each holding its SQL text in createQuery.
   */
  public MyLocationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<MyLocation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers used in bind. nullif(?, 0) turns a
        // locationId of 0 into NULL, so an entity whose id was never set is inserted with a NULL
        // id rather than 0. With REPLACE, an existing row that clashes on a key is removed before
        // the new one goes in.
        return "INSERT OR REPLACE INTO `MyLocation` (`id`,`userId`,`routeId`,`description`,`distance`,`extend`,`indexOrder`,`isCurLocation`,`lat`,`lng`,`createTime`,`pointId`,`pointKind`,`pointType`,`times`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MyLocation entity) {
        // Index 1 receives the raw locationId; the nullif in the SQL does the 0-to-NULL step, so
        // bind itself never checks for 0.
        statement.bindLong(1, entity.locationId);
        // Each nullable String field is bound as SQL NULL when it is null, instead of passing null
        // to bindString.
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.routeId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.routeId);
        }
        if (entity.desc == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.desc);
        }
        // distance goes in as a double at index 5; primitive fields are bound directly, with no
        // null branch.
        statement.bindDouble(5, entity.distance);
        if (entity.ext == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.ext);
        }
        statement.bindLong(7, entity.indexOrder);
        final int _tmp;
        // The boolean is stored as 1 or 0 in isCurLocation, and the reads turn any nonzero value
        // back into true.
        _tmp = entity.currentLocation ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindDouble(9, entity.lat);
        statement.bindDouble(10, entity.lng);
        // timeMillis lands in the createTime column, which the list queries use as their last sort
        // key.
        statement.bindLong(11, entity.timeMillis);
        if (entity.pointId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.pointId);
        }
        statement.bindLong(13, entity.pointKind);
        statement.bindLong(14, entity.pointType);
        statement.bindLong(15, entity.times);
        if (entity.title == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.title);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<MyLocation>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row is deleted; the entity's other fields are ignored.
        return "DELETE FROM `MyLocation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MyLocation entity) {
        statement.bindLong(1, entity.locationId);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<MyLocation>(__db) {
      @Override
      public String createQuery() {
        // The SET list mirrors the insert columns, and the final placeholder (17) is the WHERE id.
        // OR ABORT makes a constraint clash fail the statement with an exception instead of
        // replacing rows.
        return "UPDATE OR ABORT `MyLocation` SET `id` = ?,`userId` = ?,`routeId` = ?,`description` = ?,`distance` = ?,`extend` = ?,`indexOrder` = ?,`isCurLocation` = ?,`lat` = ?,`lng` = ?,`createTime` = ?,`pointId` = ?,`pointKind` = ?,`pointType` = ?,`times` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MyLocation entity) {
        // Indexes 1 to 16 are bound exactly as in insertAdapter, except that id does not pass
        // through nullif here, so 0 is written as 0.
        statement.bindLong(1, entity.locationId);
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.userId);
        }
        if (entity.routeId == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.routeId);
        }
        if (entity.desc == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.desc);
        }
        statement.bindDouble(5, entity.distance);
        if (entity.ext == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.ext);
        }
        statement.bindLong(7, entity.indexOrder);
        final int _tmp;
        _tmp = entity.currentLocation ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindDouble(9, entity.lat);
        statement.bindDouble(10, entity.lng);
        statement.bindLong(11, entity.timeMillis);
        if (entity.pointId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.pointId);
        }
        statement.bindLong(13, entity.pointKind);
        statement.bindLong(14, entity.pointType);
        statement.bindLong(15, entity.times);
        if (entity.title == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.title);
        }
        // The WHERE id uses the same locationId as SET id, so the key never moves; an entity whose
        // id matches no row updates nothing.
        statement.bindLong(17, entity.locationId);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every MyLocation row is removed.
        final String _query = "DELETE FROM MyLocation";
        return _query;
      }
    };
    this.updateFieldsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order lat, lng, id must match the bind indexes 1, 2 and 3 in
        // updateFields.
        final String _query = "update MyLocation set lat=?, lng=? where id=?";
        return _query;
      }
    };
    this.updateUserIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every row; there is no filter to bind.
        final String _query = "update MyLocation set userId=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every mapped field is a primitive, boolean or String handled
   * inline, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int delete(final MyLocation store) {
    // Checks that this blocking call is not made from within a suspending transaction's context;
    // if it is, the call throws instead of running.
    this.db.assertNotSuspendingTransaction();
    int _total = 0;
    this.db.beginTransaction();
    try {
      // _total starts at 0 and takes the adapter's affected-row count, so a miss returns 0 rather
      // than throwing.
      _total += deleteAdapter.handle(store);
      // Marked successful only after the delete returns; if handle throws, this step is skipped
      // and endTransaction rolls back.
      db.setTransactionSuccessful();
      return _total;
    } finally {
      // Runs on both paths, committing when the transaction was marked successful and rolling back
      // otherwise.
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after endTransaction, so the
    // statement is given back even when execution throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE touched.
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<MyLocation> getAll() {
    final String _sql = "SELECT * FROM MyLocation";
    // The second argument is the number of bind arguments, zero here because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // here rather than yielding wrong data. Several columns are renamed on the way in: id to
      // locationId, description to desc, extend to ext, isCurLocation to currentLocation and
      // createTime to timeMillis.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfIndexOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "indexOrder");
      final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPointKind = CursorUtil.getColumnIndexOrThrow(_cursor, "pointKind");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // getCount only sizes the list up front; rows are added one per moveToNext.
      final List<MyLocation> _result = new ArrayList<MyLocation>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final MyLocation _item;
        _item = new MyLocation();
        // Numeric columns are read without the isNull check that the String columns get.
        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        // String columns check isNull first, so a stored NULL stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.routeId = null;
        } else {
          _item.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _item.indexOrder = _cursor.getInt(_cursorIndexOfIndexOrder);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentLocation);
        // Any nonzero integer counts as true: a stored 1 or 5 both give currentLocation = true,
        // and 0 gives false.
        _item.currentLocation = _tmp != 0;
        _item.lat = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.lng = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _item.pointId = null;
        } else {
          _item.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.pointKind = _cursor.getInt(_cursorIndexOfPointKind);
        _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, so both happen even if reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyLocation getData(final String routeId) {
    final String _sql = "SELECT * FROM MyLocation where routeId=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeId is bound as NULL; since routeId = NULL is never true in SQL, the query then
    // finds nothing and the method returns null.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfIndexOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "indexOrder");
      final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPointKind = CursorUtil.getColumnIndexOrThrow(_cursor, "pointKind");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final MyLocation _result;
      // With LIMIT 1 there is at most one row, so moveToFirst alone decides between building an
      // entity and returning null.
      if (_cursor.moveToFirst()) {
        _result = new MyLocation();
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.indexOrder = _cursor.getInt(_cursorIndexOfIndexOrder);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentLocation);
        _result.currentLocation = _tmp != 0;
        _result.lat = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.lng = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _result.pointId = null;
        } else {
          _result.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _result.pointKind = _cursor.getInt(_cursorIndexOfPointKind);
        _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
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

  @Override
  public List<MyLocation> getDataList(final String routeId) {
    final String _sql = "SELECT * FROM MyLocation where routeId=? order by times desc, indexOrder asc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null routeId matches no rows here, so the result is an empty list rather than the rows
    // whose routeId is NULL.
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    this.db.assertNotSuspendingTransaction();
    // Same cursor walk as getAll; only the WHERE filter and the ordering differ.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfIndexOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "indexOrder");
      final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPointKind = CursorUtil.getColumnIndexOrThrow(_cursor, "pointKind");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<MyLocation> _result = new ArrayList<MyLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyLocation _item;
        _item = new MyLocation();
        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.routeId = null;
        } else {
          _item.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _item.indexOrder = _cursor.getInt(_cursorIndexOfIndexOrder);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentLocation);
        _item.currentLocation = _tmp != 0;
        _item.lat = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.lng = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _item.pointId = null;
        } else {
          _item.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.pointKind = _cursor.getInt(_cursorIndexOfPointKind);
        _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDistinctRouteIds() {
    final String _sql = "SELECT distinct routeId FROM MyLocation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // The query selects one column, so index 0 is used directly instead of a name lookup.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyLocation> getMyPoiList(final String routeId) {
    final String _sql = "SELECT * FROM MyLocation where routeId=? order by pointKind desc, times desc, indexOrder asc, createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfIndexOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "indexOrder");
      final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPointKind = CursorUtil.getColumnIndexOrThrow(_cursor, "pointKind");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<MyLocation> _result = new ArrayList<MyLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyLocation _item;
        _item = new MyLocation();
        _item.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _item.routeId = null;
        } else {
          _item.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _item.indexOrder = _cursor.getInt(_cursorIndexOfIndexOrder);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentLocation);
        _item.currentLocation = _tmp != 0;
        _item.lat = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.lng = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _item.pointId = null;
        } else {
          _item.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _item.pointKind = _cursor.getInt(_cursorIndexOfPointKind);
        _item.pointType = _cursor.getInt(_cursorIndexOfPointType);
        _item.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MyLocation getOneData(final String pointId, final String routeId) {
    final String _sql = "SELECT * FROM MyLocation where pointId=? and routeId=? order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pointId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pointId);
    }
    // Argument indexes follow the placeholder order in the SQL: pointId first, routeId second.
    _argIndex = 2;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
      final int _cursorIndexOfIndexOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "indexOrder");
      final int _cursorIndexOfCurrentLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurLocation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pointId");
      final int _cursorIndexOfPointKind = CursorUtil.getColumnIndexOrThrow(_cursor, "pointKind");
      final int _cursorIndexOfPointType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointType");
      final int _cursorIndexOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "times");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final MyLocation _result;
      if (_cursor.moveToFirst()) {
        _result = new MyLocation();
        _result.locationId = _cursor.getInt(_cursorIndexOfLocationId);
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _result.userId = null;
        } else {
          _result.userId = _cursor.getString(_cursorIndexOfUserId);
        }
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _result.routeId = null;
        } else {
          _result.routeId = _cursor.getString(_cursorIndexOfRouteId);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _result.desc = null;
        } else {
          _result.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.distance = _cursor.getFloat(_cursorIndexOfDistance);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.indexOrder = _cursor.getInt(_cursorIndexOfIndexOrder);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentLocation);
        _result.currentLocation = _tmp != 0;
        _result.lat = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.lng = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.timeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
        if (_cursor.isNull(_cursorIndexOfPointId)) {
          _result.pointId = null;
        } else {
          _result.pointId = _cursor.getString(_cursorIndexOfPointId);
        }
        _result.pointKind = _cursor.getInt(_cursorIndexOfPointKind);
        _result.pointType = _cursor.getInt(_cursorIndexOfPointType);
        _result.times = _cursor.getInt(_cursorIndexOfTimes);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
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

  @Override
  public long[] insert(final MyLocation... stores) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Each entity goes through insertAdapter's bind, so a locationId of 0 is inserted as NULL
      // and a clashing key replaces the existing row.
      final long[] _result = insertAdapter.insertAndReturnIdsArray(stores);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int update(final MyLocation... stores) {
    this.db.assertNotSuspendingTransaction();
    int _total = 0;
    this.db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity and sums the affected counts.
      _total += updateAdapter.handleMultiple(stores);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int updateFields(final double latitude, final double longitude, final int id) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateFieldsStatement.acquire();
    // Arguments are bound before beginTransaction, and the order lat, lng, id follows the
    // placeholders in updateFieldsStatement.
    int _argIndex = 1;
    _stmt.bindDouble(_argIndex, latitude);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, longitude);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      // Released after endTransaction, so the shared statement is returned on both the success
      // path and the exception path.
      updateFieldsStatement.release(_stmt);
    }
  }

  @Override
  public int updateUserId(final String userId) {
    this.db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateUserIdStatement.acquire();
    int _argIndex = 1;
    // A null userId is bound as NULL, which clears the column on every row.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    this.db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
      updateUserIdStatement.release(_stmt);
    }
  }
}
