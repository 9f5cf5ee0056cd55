/*
 * Implements LocationDAO with Room, storing LocationBLE rows in the LocationBLE table of one
 * RoomDatabase. Writes go through two statement adapters built once in the constructor, and each
 * write runs in its own transaction, so a failed statement is rolled back. Every read follows the
 * same path: acquire a pooled query, bind the arguments in placeholder order, run it, look up the
 * column indexes by name, copy each row into a LocationBLE, then close the cursor and release the
 * query in a finally block. Reads run without an explicit transaction.
 */
package com.galteto.control.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LocationDAO_Impl implements LocationDAO {
    /**
     * Database that every statement and query runs against; it also supplies the transaction calls
     * used by the two write methods.
     */
    private final RoomDatabase __db;
  
    /**
     * Reusable insert statement, built once here and shared by every addLocation call.
     */
    private final EntityInsertionAdapter<LocationBLE> __insertionAdapterOfLocationBLE;
  
    /**
     * Reusable delete-by-uid statement used by delete.
     */
    private final EntityDeletionOrUpdateAdapter<LocationBLE> __deletionAdapterOfLocationBLE;
  
    public LocationDAO_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLocationBLE = new EntityInsertionAdapter<LocationBLE>(__db) {
        @Override
        public String createQuery() {
          // INSERT OR ABORT makes a constraint conflict, such as a duplicate uid, fail the
          // statement with an exception instead of replacing the existing row. nullif(?, 0) writes
          // NULL when the bound uid is 0, so an entity whose uid is still 0 never stores the
          // literal key 0; any other uid is written as given.
          return "INSERT OR ABORT INTO `LocationBLE` (`uid`,`BL_UUID`,`latitude`,`longitude`,`create_time`,`TIMESTAMP`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
  
        @Override
        public void bind(SupportSQLiteStatement stmt, LocationBLE value) {
          // Parameters are bound by position and must follow the column order of the INSERT list:
          // uid, BL_UUID, latitude, longitude, create_time, TIMESTAMP.
          stmt.bindLong(1, value.uid);
          if (value.bl_uuid == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.bl_uuid);
          }
          // Each nullable field is checked before binding so a missing value becomes SQL NULL;
          // passing a null Double or Long to the primitive binders would unbox it and throw a
          // NullPointerException.
          if (value.getLat() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindDouble(3, value.getLat());
          }
          if (value.getLng() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindDouble(4, value.getLng());
          }
          if (value.getCreateTime() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindLong(5, value.getCreateTime());
          }
          if (value.timestamp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.timestamp);
          }
        }
      };
      this.__deletionAdapterOfLocationBLE = new EntityDeletionOrUpdateAdapter<LocationBLE>(__db) {
        @Override
        public String createQuery() {
          // Rows are matched on uid alone; if no row has that uid, the statement changes nothing
          // and raises no error.
          return "DELETE FROM `LocationBLE` WHERE `uid` = ?";
        }
  
        @Override
        public void bind(SupportSQLiteStatement stmt, LocationBLE value) {
          // Only the key is bound, so two entities with the same uid delete the same row whatever
          // their other fields hold.
          stmt.bindLong(1, value.uid);
        }
      };
    }
  
    /**
     * No type converters are needed, because every column maps straight to a String, Double, Long
     * or int.
     */
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }
  
    @Override
    public void addLocation(final LocationBLE event) {
      // Throws if the calling thread is inside a suspending transaction, before any work starts.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls the transaction back.
        __insertionAdapterOfLocationBLE.insert(event);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }
  
    @Override
    public void delete(final LocationBLE event) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // The affected-row count returned by handle is dropped, so the caller cannot tell whether
        // a row was removed; on an exception the transaction ends without being marked successful.
        __deletionAdapterOfLocationBLE.handle(event);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }
  
    @Override
    public List<LocationBLE> getAll() {
      // SQLite matches table names case-insensitively, so locationble reads the same LocationBLE
      // table that the insert writes.
      final String _sql = "SELECT * FROM locationble";
      // acquire takes a statement from a shared pool, sized for the given number of arguments
      // (none here); release in the finally block hands it back, so it must not be used after this
      // method returns.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      // The trailing arguments ask for no cursor copy and no cancellation signal.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Indexes are looked up by column name once, before the loop; getColumnIndexOrThrow throws
        // if the result lacks a column, so renaming a column means changing these names too.
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfBlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "BL_UUID");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
        // The list is presized to the row count; an empty table gives an empty list, never null.
        final List<LocationBLE> _result = new ArrayList<LocationBLE>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocationBLE _item;
          final String _tmpBl_uuid;
          if (_cursor.isNull(_cursorIndexOfBlUuid)) {
            _tmpBl_uuid = null;
          } else {
            _tmpBl_uuid = _cursor.getString(_cursorIndexOfBlUuid);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          // The constructor takes only BL_UUID, latitude, longitude and TIMESTAMP; uid and
          // create_time are set afterwards, through the field and the setter.
          _item = new LocationBLE(_tmpBl_uuid,_tmpLat,_tmpLng,_tmpTimestamp);
          _item.uid = _cursor.getInt(_cursorIndexOfUid);
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          // A NULL create_time stays null on the entity instead of becoming 0.
          _item.setCreateTime(_tmpCreateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the pooled statement released even when mapping throws, so
        // neither is left open.
        _cursor.close();
        _statement.release();
      }
    }
  
    @Override
    public LocationBLE getLastLocation(final String id) {
      // IN (?) with a single bound value acts as BL_UUID = ?. Sorting by create_time in descending
      // order and keeping one row returns the newest entry. SQLite sorts NULL below every value,
      // so a row with a NULL create_time is chosen only when no matching row has one; rows tied on
      // create_time come back in no fixed order.
      final String _sql = "SELECT * FROM locationble WHERE BL_UUID IN (?) ORDER BY create_time DESC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      // A null id binds NULL, and BL_UUID IN (NULL) matches no row, so the method then returns
      // null.
      if (id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, id);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfBlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "BL_UUID");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
        final LocationBLE _result;
        // moveToFirst is false when nothing matched, which leads to the null result below rather
        // than an exception.
        if(_cursor.moveToFirst()) {
          final String _tmpBl_uuid;
          if (_cursor.isNull(_cursorIndexOfBlUuid)) {
            _tmpBl_uuid = null;
          } else {
            _tmpBl_uuid = _cursor.getString(_cursorIndexOfBlUuid);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _result = new LocationBLE(_tmpBl_uuid,_tmpLat,_tmpLng,_tmpTimestamp);
          _result.uid = _cursor.getInt(_cursorIndexOfUid);
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          _result.setCreateTime(_tmpCreateTime);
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
    public List<LocationBLE> loadAllByIds(final String id) {
      // This is the same single-value IN as in getLastLocation, but with no ORDER BY, so the row
      // order is whatever SQLite yields; a null id gives an empty list.
      final String _sql = "SELECT * FROM locationble WHERE BL_UUID IN (?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, id);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfBlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "BL_UUID");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
        final List<LocationBLE> _result = new ArrayList<LocationBLE>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocationBLE _item;
          final String _tmpBl_uuid;
          if (_cursor.isNull(_cursorIndexOfBlUuid)) {
            _tmpBl_uuid = null;
          } else {
            _tmpBl_uuid = _cursor.getString(_cursorIndexOfBlUuid);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _item = new LocationBLE(_tmpBl_uuid,_tmpLat,_tmpLng,_tmpTimestamp);
          _item.uid = _cursor.getInt(_cursorIndexOfUid);
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          _item.setCreateTime(_tmpCreateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  
    @Override
    public List<LocationBLE> loadByIdAndDate(final String id, final long start,
        final long end) {
      // Both bounds are inclusive: with start 100 and end 200, rows at 100 and 200 match but 201
      // does not. If start is greater than end nothing matches, and a row whose create_time is
      // NULL never satisfies either comparison.
      final String _sql = "SELECT * from locationble WHERE create_time >= ? AND create_time <= ? AND BL_UUID IN (?)";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
      int _argIndex = 1;
      // Arguments go in placeholder order: 1 is the lower bound, 2 the upper bound and 3 the
      // BL_UUID. Passing start and end swapped gives an empty range unless the two are equal.
      _statement.bindLong(_argIndex, start);
      _argIndex = 2;
      _statement.bindLong(_argIndex, end);
      _argIndex = 3;
      if (id == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, id);
      }
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfBlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "BL_UUID");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
        final List<LocationBLE> _result = new ArrayList<LocationBLE>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocationBLE _item;
          final String _tmpBl_uuid;
          if (_cursor.isNull(_cursorIndexOfBlUuid)) {
            _tmpBl_uuid = null;
          } else {
            _tmpBl_uuid = _cursor.getString(_cursorIndexOfBlUuid);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _item = new LocationBLE(_tmpBl_uuid,_tmpLat,_tmpLng,_tmpTimestamp);
          _item.uid = _cursor.getInt(_cursorIndexOfUid);
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          _item.setCreateTime(_tmpCreateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  
    @Override
    public List<LocationBLE> loadOldEvents(final long old) {
      // Returns every row, whatever its BL_UUID, whose create_time is at or before old. With old =
      // 500, rows at 499 and 500 are returned and 501 is not; rows with a NULL create_time are
      // never returned.
      final String _sql = "SELECT * from locationble WHERE create_time <= ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, old);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfBlUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "BL_UUID");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TIMESTAMP");
        final List<LocationBLE> _result = new ArrayList<LocationBLE>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LocationBLE _item;
          final String _tmpBl_uuid;
          if (_cursor.isNull(_cursorIndexOfBlUuid)) {
            _tmpBl_uuid = null;
          } else {
            _tmpBl_uuid = _cursor.getString(_cursorIndexOfBlUuid);
          }
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          final Double _tmpLng;
          if (_cursor.isNull(_cursorIndexOfLng)) {
            _tmpLng = null;
          } else {
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
          }
          final String _tmpTimestamp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
          }
          _item = new LocationBLE(_tmpBl_uuid,_tmpLat,_tmpLng,_tmpTimestamp);
          _item.uid = _cursor.getInt(_cursorIndexOfUid);
          final Long _tmpCreateTime;
          if (_cursor.isNull(_cursorIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          }
          _item.setCreateTime(_tmpCreateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
  }
