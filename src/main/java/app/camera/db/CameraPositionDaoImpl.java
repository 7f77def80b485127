/*
 * Carries out each CameraPositionDao operation against a RoomDatabase. Writes go through adapters
 * and shared statements built once in the constructor, and each is wrapped in a begin,
 * mark-successful, end transaction so a thrown exception rolls the change back. Reads build a
 * RoomSQLiteQuery, bind its parameters and run it through DBUtil.query. Each cursor row then
 * becomes a new CameraPosition through its nine-argument constructor, and the cursor is closed and
 * the query released in finally. Several entity fields are stored under differently named columns,
 * so the bind positions and the constructor argument order are what tie fields to columns.
 */
package app.camera.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.velsario.carlicense.database.entity.CameraPosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CameraPositionDaoImpl implements CameraPositionDao {
    /**
     * Database every operation runs against; it also owns the transactions that the write methods
     * begin and end.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole entities with INSERT OR REPLACE; used only by insert.
     */
    public final EntityInsertionAdapter<CameraPosition> __insertionAdapterOfCameraPosition;

    /**
     * Deletes one row chosen by the entity's cameraId; used only by delete.
     */
    public final EntityDeletionOrUpdateAdapter<CameraPosition> __deletionAdapterOfCameraPosition;

    /**
     * Rewrites all nine columns of the row whose cameraId matches; used only by update.
     */
    public final EntityDeletionOrUpdateAdapter<CameraPosition> __updateAdapterOfCameraPosition;

    /**
     * Reusable compiled DELETE with no parameters, acquired and released around each deleteAll
     * call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable DELETE filtered on extend; its single placeholder is rebound on every
     * deleteByExtLink call.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByExtLink;

    /**
     * Only builds the adapters and statement holders; each SQL string comes from a createQuery
     * method and is compiled when the statement is first acquired, not here.
     */
    public CameraPositionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCameraPosition = new EntityInsertionAdapter<CameraPosition>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind positions below: 1 cameraId, 2 extend, 3
                // index, 4 lat, 5 lng, 6 createTime, 7 name, 8 text, 9 type.
                return "INSERT OR REPLACE INTO `CameraPosition` (`cameraId`,`extend`,`index`,`lat`,`lng`,`createTime`,`name`,`text`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
                // Entity fields go to differently named columns: label to extend, maxSpeed to
                // index, updateTime to createTime, imageUrl to name and description to text.
                // Reordering a bind without changing the column list stores values in the wrong
                // column.
                stmt.bindLong(1, value.cameraId);
                // bindString does not take null, so each nullable String field binds SQL NULL
                // instead; numeric fields are bound as they are.
                if (value.label == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.label);
                }
                stmt.bindLong(3, value.maxSpeed);
                stmt.bindDouble(4, value.lat);
                stmt.bindDouble(5, value.lng);

                stmt.bindLong(6, value.updateTime);
                if (value.imageUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageUrl);
                }
                if (value.description == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.description);
                }
                stmt.bindLong(9, value.type);
            }
        };
        this.__deletionAdapterOfCameraPosition = new EntityDeletionOrUpdateAdapter<CameraPosition>(__db) {
            @Override
            public String createQuery() {
                // Only cameraId identifies the row, so the other entity fields play no part in
                // deletion.
                return "DELETE FROM `CameraPosition` WHERE `cameraId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
                stmt.bindLong(1, value.cameraId);
            }
        };
        this.__updateAdapterOfCameraPosition = new EntityDeletionOrUpdateAdapter<CameraPosition>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement instead of replacing
                // rows, unlike the insertion adapter.
                return "UPDATE OR ABORT `CameraPosition` SET `cameraId` = ?,`extend` = ?,`index` = ?,`lat` = ?,`lng` = ?,`createTime` = ?,`name` = ?,`text` = ?,`type` = ? WHERE `cameraId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CameraPosition value) {
                // Positions 1 to 9 bind the new values with the same order and field-to-column
                // mapping as the insertion adapter.
                stmt.bindLong(1, value.cameraId);
                if (value.label == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.label);
                }
                stmt.bindLong(3, value.maxSpeed);
                stmt.bindDouble(4, value.lat);
                stmt.bindDouble(5, value.lng);

                stmt.bindLong(6, value.updateTime);
                if (value.imageUrl == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imageUrl);
                }
                if (value.description == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.description);
                }
                stmt.bindLong(9, value.type);
                // Position 10 feeds the WHERE clause, so the row changed is the one whose cameraId
                // equals the entity's cameraId; position 1 writes that same value, so the key
                // itself stays as it was.
                stmt.bindLong(10, value.cameraId);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CameraPosition";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByExtLink = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // One placeholder, bound by deleteByExtLink before each run.
                final String _query = "DELETE FROM CameraPosition WHERE extend = ?";
                return _query;
            }
        };
    }

    @Override
    public int delete(CameraPosition model) {
        // Fails straight away if called from inside a suspending transaction, before any
        // transaction is opened here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int _total = 0;
            // handle returns how many rows the DELETE removed, which is 0 when no row has this
            // cameraId.
            _total +=
                    this.__deletionAdapterOfCameraPosition.handle(model);
            // Without this mark endTransaction rolls back, so an exception thrown by handle leaves
            // the table as it was.
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // acquire returns the shared compiled statement, or a fresh one while another caller holds
        // it; either way it must be released when done.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed, 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // Released in finally, after the transaction ends, so the shared statement becomes
            // reusable even when the delete throws.
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteByExtLink(String extend) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByExtLink.acquire();
        // A null extend binds SQL NULL, and extend = NULL is never true, so nothing is deleted and
        // 0 is returned.
        if (extend == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, extend);
        }
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByExtLink.release(_stmt);
        }
    }

    @Override
    public List<CameraPosition> getAll() {
        final String _sql = "SELECT * FROM CameraPosition";
        // Zero bind arguments because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs outside any transaction with no cancellation signal; the cursor is read to the end
        // and closed within this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter; a missing column throws instead of reading the wrong one.
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CameraPosition _item;
                final int _tmpCameraId;
                // Each row is read column by column. String columns are checked with isNull first
                // so SQL NULL becomes Java null, while numeric columns are read directly.
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }
                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // Arguments follow column order: cameraId, extend, index, lat, lng, createTime,
                // name, text, type; any change to the entity constructor must keep this order.
                _item = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both steps run even when
            // mapping a row throws.
            _cursor.close();
            // release hands the query object back to a shared pool, so _statement must not be used
            // after this point.
            _statement.release();
        }
    }


    @Override
    public List<CameraPosition> getDataList(double latMin, double lngMin, double latMax, double lngMax, int[] type) {
        // The SQL is assembled on each call because the IN list needs one placeholder per element
        // of type.
        final StringBuilder _stringBuilder0 = StringUtil.newStringBuilder();
        // If latMin is not below latMax, or lngMin not below lngMax, no row can satisfy both
        // comparisons and the list comes back empty.
        _stringBuilder0.append("SELECT * FROM CameraPosition WHERE lat > ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND lng > ");
        _stringBuilder0.append("?");

        _stringBuilder0.append(" AND lat < ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND lng < ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND type IN (");
        // type must not be null, since its length is read before anything is bound; a zero-length
        // array gives an empty IN list.
        final int _inputSize = type.length;
        StringUtil.appendPlaceholders(_stringBuilder0, _inputSize);
        _stringBuilder0.append(")");
        // Four bounding-box arguments plus one per type value; for example type {2, 5} gives 6
        // arguments and the clause type IN (?,?).
        int _argCount = 4 + _inputSize;
        final String _sql = _stringBuilder0.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Positions 1 to 4 take latMin, lngMin, latMax and lngMax in the order the comparisons
        // were appended; swapping two of these calls would swap the bounds.
        _statement.bindDouble(_argIndex, latMin);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lngMin);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, latMax);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, lngMax);
        // Type values start at position 5 and advance by one, so with type {2, 5} the 2 is bound
        // at 5 and the 5 at 6.
        _argIndex = 5;
        for (int _item : type) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The rows are mapped by the same column-by-column read as getAll.
            final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CameraPosition _item_1;
                final int _tmpCameraId;
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }
                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1 = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CameraPosition> getTagDataList(double latMin, double lngMin, double latMax, double lngMax, int[] type) {
        // Builds and binds exactly as getDataList does, so both return the same rows for the same
        // arguments.
        final StringBuilder _stringBuilder0 = StringUtil.newStringBuilder();
        _stringBuilder0.append("SELECT * FROM CameraPosition WHERE lat > ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND lng > ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND lat < ");
        _stringBuilder0.append("?");
        _stringBuilder0.append(" AND lng < ");
        _stringBuilder0.append("?");

        _stringBuilder0.append(" AND type IN (");
        final int _inputSize = type.length;
        StringUtil.appendPlaceholders(_stringBuilder0, _inputSize);
        _stringBuilder0.append(")");
        // An empty type array gives 4 arguments and no type bindings, leaving _argIndex at 5 after
        // the loop.
        int _argCount = 4 + _inputSize;
        final String _sql = _stringBuilder0.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;

        _statement.bindDouble(_argIndex, latMin);
        _argIndex = 2;
        _statement.bindDouble(_argIndex, lngMin);
        _argIndex = 3;
        _statement.bindDouble(_argIndex, latMax);
        _argIndex = 4;
        _statement.bindDouble(_argIndex, lngMax);
        _argIndex = 5;
        for (int _item : type) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CameraPosition _item_1;
                final int _tmpCameraId;
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }
                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1 = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public List<CameraPosition> getFindExtList(String extend) {
        // Rows come back highest cameraId first, ordered by SQLite rather than after loading.
        final String _sql = "SELECT * FROM CameraPosition WHERE extend = ? order by cameraId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in deleteByExtLink, a null extend compares with = NULL, which matches no row, so the
        // result is an empty list.
        if (extend == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, extend);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CameraPosition _item_1;
                final int _tmpCameraId;
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }

                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1 = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CameraPosition getOneData() {
        // index is backquoted because INDEX is an SQL keyword. Sorting by createTime and then
        // index, both descending, with limit 1 picks the row with the greatest createTime, and
        // ties go to the greater index. For example, rows (createTime 100, index 2) and
        // (createTime 100, index 7) yield the second.
        final String _sql = "SELECT * FROM CameraPosition order by createTime desc,`index` desc limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final CameraPosition _result;
            // moveToFirst is false on an empty table, so the method returns null rather than
            // throwing, and callers must handle null.
            if (_cursor.moveToFirst()) {
                final int _tmpCameraId;
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }
                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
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
    public List<CameraPosition> getSearchList(String str) {
        // SQLite builds the pattern by adding % on both sides of str, so str matches anywhere in
        // name; for example ab matches cab and abc. Any % or _ inside str is not escaped and acts
        // as a wildcard.
        final String _sql = "SELECT * FROM CameraPosition where name like '%'||?||'%' order by createTime desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null str makes the concatenation NULL, and LIKE NULL matches nothing, so the list is
        // empty; an empty str gives the pattern %% and matches every non-null name.
        if (str == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, str);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCameraId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraId");
            final int _cursorIndexOfExtend = CursorUtil.getColumnIndexOrThrow(_cursor, "extend");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<CameraPosition> _result = new ArrayList<CameraPosition>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CameraPosition _item_1;
                final int _tmpCameraId;
                _tmpCameraId = _cursor.getInt(_cursorIndexOfCameraId);
                final String _tmpExtend;
                if (_cursor.isNull(_cursorIndexOfExtend)) {
                    _tmpExtend = null;
                } else {
                    _tmpExtend = _cursor.getString(_cursorIndexOfExtend);
                }
                final int _tmpIndex1;
                _tmpIndex1 = _cursor.getInt(_cursorIndexOfIndex);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLong;
                _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }

                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item_1 = new CameraPosition(_tmpCameraId, _tmpExtend, _tmpIndex1, _tmpLat, _tmpLong, _tmpUpdateTime, _tmpName, _tmpText, _tmpType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long[] insert(CameraPosition... users) {
        this.__db.assertNotSuspendingTransaction();
        // All entities are written in one transaction, so a failure partway through also rolls
        // back the ones already inserted.
        this.__db.beginTransaction();
        try {
            // Returns one row id per entity in argument order; no entities give an empty array.
            final long[] _result = this.__insertionAdapterOfCameraPosition.insertAndReturnIdsArray(users);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(CameraPosition... users) {
        this.__db.assertNotSuspendingTransaction();
        // A constraint violation aborts that statement, and the exception skips
        // setTransactionSuccessful, so earlier updates in the same call are rolled back as well.
        this.__db.beginTransaction();
        try {
            int _total = 0;
            _total +=
                    this.__updateAdapterOfCameraPosition.handleMultiple(users);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empty because every field is bound and read as a primitive or a String, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }
}
