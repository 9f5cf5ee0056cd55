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
public final class CheckinStoredLocationDAO_Impl implements CheckinStoredLocationDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CheckinStoredLocation> __insertionAdapterOfCheckinStoredLocation;

    private final EntityDeletionOrUpdateAdapter<CheckinStoredLocation> __deletionAdapterOfCheckinStoredLocation;

    public CheckinStoredLocationDAO_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCheckinStoredLocation = new EntityInsertionAdapter<CheckinStoredLocation>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `CheckinStoredLocation` (`uid`,`name`,`latitude`,`longitude`,`create_time`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, CheckinStoredLocation value) {
          stmt.bindLong(1, value.uid);
          if (value.getName() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getName());
          }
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
        }
      };
      this.__deletionAdapterOfCheckinStoredLocation = new EntityDeletionOrUpdateAdapter<CheckinStoredLocation>(__db) {
        @Override
        public String createQuery() {
          return "DELETE FROM `CheckinStoredLocation` WHERE `uid` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, CheckinStoredLocation value) {
          stmt.bindLong(1, value.uid);
        }
      };
    }

    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    @Override
    public void addLocation(final CheckinStoredLocation location) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __insertionAdapterOfCheckinStoredLocation.insert(location);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void deleteLocation(final CheckinStoredLocation location) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __deletionAdapterOfCheckinStoredLocation.handle(location);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public List<CheckinStoredLocation> getAll() {
      final String _sql = "SELECT * FROM checkinstoredlocation";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<CheckinStoredLocation> _result = new ArrayList<CheckinStoredLocation>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          _result.add(__entityCursorConverter(_cursor));
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

    @Override
    public CheckinStoredLocation getOldestStoredLocation() {
      final String _sql = "SELECT * FROM checkinstoredlocation ORDER BY create_time ASC LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final CheckinStoredLocation _result;
        if(_cursor.moveToFirst()) {
          _result = __entityCursorConverter(_cursor);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    }

    private CheckinStoredLocation __entityCursorConverter(Cursor _cursor) {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
      final Double _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat);
      final Double _tmpLng = _cursor.isNull(_cursorIndexOfLng) ? null : _cursor.getDouble(_cursorIndexOfLng);
      final CheckinStoredLocation _item = new CheckinStoredLocation(_tmpName, _tmpLat, _tmpLng);
      _item.uid = _cursor.getInt(_cursorIndexOfUid);
      _item.setCreateTime(_cursor.isNull(_cursorIndexOfCreateTime) ? null : _cursor.getLong(_cursorIndexOfCreateTime));
      return _item;
    }
}
