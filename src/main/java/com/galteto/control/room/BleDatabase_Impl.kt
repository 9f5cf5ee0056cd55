/*
 * Room database implementation for one LocationBLE table at schema version 4. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates that table, writes the
 * identity hash into room_master_table and passes lifecycle events on to registered callbacks. The
 * helper itself comes from the factory in the given configuration. createInvalidationTracker lets
 * Room observe LocationBLE, clearAllTables empties it in a transaction, and locationDao lazily
 * builds a single shared LocationDAO_Impl.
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
class BleDatabase_Impl : BleDatabase() {
  /**
   * Volatile so that a DAO assigned inside the synchronized block is visible to threads taking the
   * unlocked fast path in locationDao.
   */
  @Volatile
  private var _locationDAO: LocationDAO? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 4 given to the delegate is the schema version that Room compares with the stored
    // database version to choose between creating, migrating or dropping and recreating.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // uid is an autoincrement integer key and every other column accepts null, which matches
        // the notNull false entries that onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocationBLE` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `BL_UUID` TEXT, `latitude` REAL, `longitude` REAL, `create_time` INTEGER, `TIMESTAMP` TEXT)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 stores the identity hash, and the same string is passed to RoomOpenHelper below,
        // so Room can tell on open whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f194ce80fd1083fd5ec78ddb6d11e16')")
      }

      // The table is dropped first, and each registered callback is told afterwards, so callbacks
      // see the database without LocationBLE.
      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `LocationBLE`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so their onOpen can already query and observe LocationBLE.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        // Removes Room's FTS content-sync triggers before any migration step runs.
        dropFtsSyncTriggers(_db)
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      // Builds the expected table description and compares it with TableInfo.read of the real
      // table; any difference in columns, types, nullability, key position, foreign keys or
      // indices fails and reports both sides.
      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLocationBLE: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
        // Arguments are name, type, notNull, primary-key position, default and origin: uid is the
        // only non-null column and sits at key position 1, while the rest use 0, meaning not part
        // of the key, and have no default.
        _columnsLocationBLE.put("uid", TableInfo.Column("uid", "INTEGER", true, 1, null, 1))
        _columnsLocationBLE.put("BL_UUID", TableInfo.Column("BL_UUID", "TEXT", false, 0, null, 1))
        _columnsLocationBLE.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsLocationBLE.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null,
            1))
        _columnsLocationBLE.put("create_time", TableInfo.Column("create_time", "INTEGER", false, 0,
            null, 1))
        _columnsLocationBLE.put("TIMESTAMP", TableInfo.Column("TIMESTAMP", "TEXT", false, 0, null,
            1))
        val _foreignKeysLocationBLE: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLocationBLE: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLocationBLE: TableInfo = TableInfo("LocationBLE", _columnsLocationBLE,
            _foreignKeysLocationBLE, _indicesLocationBLE)
        val _existingLocationBLE: TableInfo = TableInfo.read(_db, "LocationBLE")
        if (!_infoLocationBLE.equals(_existingLocationBLE)) {
          return RoomOpenHelper.ValidationResult(false, "LocationBLE(com.galteto.control.room.LocationBLE).\n"
              + " Expected:\n" + _infoLocationBLE + "\n"
              + " Found:\n" + _existingLocationBLE)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5f194ce80fd1083fd5ec78ddb6d11e16", "49dd8d34e019d897396075a6c1d42e8d")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration creates the actual SQLite helper, and the file name comes
    // from config.name.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // LocationBLE is the only table watched for changes; there are no FTS shadow tables and no
    // views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationBLE")
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `LocationBLE`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction rolls back if setTransactionSuccessful was not reached. After that, a full
      // WAL checkpoint runs, and VACUUM only runs once no enclosing transaction is open, because
      // SQLite refuses VACUUM inside a transaction.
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
    _typeConvertersMap.put(LocationDAO::class.java, LocationDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Double-checked creation: an existing DAO is returned without locking; otherwise the lock on
   * this database is taken and the field checked again, so only one LocationDAO_Impl is ever
   * built.
   */
  override fun locationDao(): LocationDAO {
    if (_locationDAO != null) {
      return _locationDAO!!
    } else {
      synchronized(this) {
        if (_locationDAO == null) {
          _locationDAO = LocationDAO_Impl(this)
        }
        return _locationDAO!!
      }
    }
  }
}
