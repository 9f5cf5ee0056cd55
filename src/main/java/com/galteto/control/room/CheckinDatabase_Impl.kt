/*
 * Room database implementation at schema version 2 holding two tables, CheckinLocation and
 * CheckinStoredLocation, that have the same five-column layout. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates and drops both tables, records the identity hash in
 * room_master_table, checks both tables against the expected schema on open and forwards lifecycle
 * events to registered callbacks. The invalidation tracker watches both tables, clearAllTables
 * empties both in a single transaction, and two lazy getters each hand out one shared DAO instance
 * per table, both guarded by the same lock on this database.
 */
package com.galteto.control.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST")
class CheckinDatabase_Impl : CheckinDatabase() {
  /**
   * Volatile so the lazy getter's unlocked read sees a DAO that another thread assigned under the
   * lock; the field below follows the same rule.
   */
  @Volatile
  private var _checkinLocationDAO: CheckinLocationDAO? = null

  @Volatile
  private var _checkinStoredLocationDAO: CheckinStoredLocationDAO? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // Both tables get an autoincrement integer uid as key and the same nullable name,
        // latitude, longitude and create_time columns; only the table name differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckinLocation` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `latitude` REAL, `longitude` REAL, `create_time` INTEGER)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckinStoredLocation` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `latitude` REAL, `longitude` REAL, `create_time` INTEGER)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written to row 42 is the same string passed to RoomOpenHelper after
        // the delegate, so a schema change without a version bump is caught on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e3d0340d069a9afe82b0fa7a5d9efc6')")
      }

      // Both tables are dropped before any callback hears of the destructive migration, so a
      // callback never sees only one of them left.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `CheckinLocation`")
        _db.execSQL("DROP TABLE IF EXISTS `CheckinStoredLocation`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      // Runs for a newly created database after the tables exist and only forwards the event to
      // each registered callback.
      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // Stores the database and starts the invalidation tracker before user callbacks run, so
        // callbacks can query and observe both tables from their onOpen.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      // Removes Room's FTS content-sync triggers before migrations run.
      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Nothing runs after a migration finishes.
      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Checks both tables in order against descriptions built here, returning at the first
      // mismatch, so CheckinStoredLocation is not inspected when CheckinLocation already differs.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsCheckinLocation: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        // Arguments are name, type, notNull, primary-key position, default and origin: only uid is
        // non-null and is the first key column, and the other columns use position 0 and have no
        // default.
        _columnsCheckinLocation.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsCheckinLocation.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
        _columnsCheckinLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null,
            1))
        _columnsCheckinLocation.put("longitude", TableInfo.Column("longitude", "REAL", false, 0,
            null, 1))
        _columnsCheckinLocation.put("create_time", TableInfo.Column("create_time", "INTEGER", false,
            0, null, 1))
        val _foreignKeysCheckinLocation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCheckinLocation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCheckinLocation: TableInfo = TableInfo("CheckinLocation", _columnsCheckinLocation,
            _foreignKeysCheckinLocation, _indicesCheckinLocation)
        val _existingCheckinLocation: TableInfo = TableInfo.read(_db, "CheckinLocation")
        // A failed comparison returns a result whose message lists the expected and the found
        // table description, which Room reports when it rejects the database.
        if (!_infoCheckinLocation.equals(_existingCheckinLocation)) {
          return RoomOpenHelper.ValidationResult(false, "CheckinLocation(com.galteto.control.room.CheckinLocation).\n"
              + " Expected:\n" + _infoCheckinLocation + "\n"
              + " Found:\n" + _existingCheckinLocation)
        }
        // Same five-column expectation as CheckinLocation, checked against the second table.
        val _columnsCheckinStoredLocation: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(5)
        _columnsCheckinStoredLocation.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null,
            1))
        _columnsCheckinStoredLocation.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            1))
        _columnsCheckinStoredLocation.put("latitude", TableInfo.Column("latitude", "REAL", false, 0,
            null, 1))
        _columnsCheckinStoredLocation.put("longitude", TableInfo.Column("longitude", "REAL", false,
            0, null, 1))
        _columnsCheckinStoredLocation.put("create_time", TableInfo.Column("create_time", "INTEGER",
            false, 0, null, 1))
        val _foreignKeysCheckinStoredLocation: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCheckinStoredLocation: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCheckinStoredLocation: TableInfo = TableInfo("CheckinStoredLocation",
            _columnsCheckinStoredLocation, _foreignKeysCheckinStoredLocation,
            _indicesCheckinStoredLocation)
        val _existingCheckinStoredLocation: TableInfo = TableInfo.read(_db, "CheckinStoredLocation")
        if (!_infoCheckinStoredLocation.equals(_existingCheckinStoredLocation)) {
          return RoomOpenHelper.ValidationResult(false, "CheckinStoredLocation(com.galteto.control.room.CheckinStoredLocation).\n"
              + " Expected:\n" + _infoCheckinStoredLocation + "\n"
              + " Found:\n" + _existingCheckinStoredLocation)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2e3d0340d069a9afe82b0fa7a5d9efc6", "e95432f590cb7f42c3c9c647e3a50d54")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper comes from the configuration's factory, and the file name is config.name.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Both tables are registered for change observation; no shadow tables or views are involved.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CheckinLocation",
        "CheckinStoredLocation")
  }

  override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged
      // after the rollback.
      _db.execSQL("DELETE FROM `CheckinLocation`")
      _db.execSQL("DELETE FROM `CheckinStoredLocation`")
      super.setTransactionSuccessful()
    } finally {
      // Ending the transaction in finally commits only if setTransactionSuccessful ran. A full WAL
      // checkpoint follows, and VACUUM runs only when no enclosing transaction remains, since
      // SQLite rejects VACUUM inside one.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    // Each DAO interface is mapped to the type converter classes its generated implementation
    // declares as required.
    _typeConvertersMap.put(CheckinLocationDAO::class.java, CheckinLocationDAO_Impl.getRequiredConverters())
    _typeConvertersMap.put(CheckinStoredLocationDAO::class.java, CheckinStoredLocationDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the cached DAO without locking when it exists; otherwise locks this database, checks
   * again and builds CheckinLocationDAO_Impl once.
   */
  override fun checkinLocationDAO(): CheckinLocationDAO {
    if (_checkinLocationDAO != null) {
      return _checkinLocationDAO!!
    } else {
      synchronized(this) {
        if (_checkinLocationDAO == null) {
          _checkinLocationDAO = CheckinLocationDAO_Impl(this)
        }
        return _checkinLocationDAO!!
      }
    }
  }

  /**
   * Uses the same lock on this database as checkinLocationDAO, so the first creation of either DAO
   * waits for the other; after creation, calls take the unlocked path.
   */
  override fun checkinStoredLocationsDAO(): CheckinStoredLocationDAO {
    if (_checkinStoredLocationDAO != null) {
      return _checkinStoredLocationDAO!!
    } else {
      synchronized(this) {
        if (_checkinStoredLocationDAO == null) {
          _checkinStoredLocationDAO = CheckinStoredLocationDAO_Impl(this)
        }
        return _checkinStoredLocationDAO!!
      }
    }
  }
}
