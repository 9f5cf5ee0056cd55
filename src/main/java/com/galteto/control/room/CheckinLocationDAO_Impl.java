package com.galteto.control.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CheckinLocationDAO_Impl implements CheckinLocationDAO {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CheckinLocation> __insertionAdapterOfCheckinLocation;

    private final EntityDeletionOrUpdateAdapter<CheckinLocation> __deletionAdapterOfCheckinLocation;

    public CheckinLocationDAO_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfCheckinLocation = new EntityInsertionAdapter<CheckinLocation>(__db) {
        @Override
        public String createQuery() {
          return "INSERT OR ABORT INTO `CheckinLocation` (`uid`,`name`,`latitude`,`longitude`,`create_time`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, CheckinLocation value) {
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
      this.__deletionAdapterOfCheckinLocation = new EntityDeletionOrUpdateAdapter<CheckinLocation>(__db) {
        @Override
        public String createQuery() {
          return "DELETE FROM `CheckinLocation` WHERE `uid` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, CheckinLocation value) {
          stmt.bindLong(1, value.uid);
        }
      };
    }

    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    @Override
    public void addLocation(final CheckinLocation location) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __insertionAdapterOfCheckinLocation.insert(location);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void deleteLocation(final CheckinLocation location) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        __deletionAdapterOfCheckinLocation.handle(location);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }
}
