/*
 * Opens and checks the SQLite file behind AppDatabase. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates both tables on a new file, checks their shape on every open and notifies
 * the registered database callbacks; the configured factory then builds the helper around it. The
 * invalidation tracker watches the same two tables so observed queries run again after writes.
 * clearAllTables empties both tables in one transaction, and userInfoDao hands out one shared DAO
 * that is built on first use.
 */
package com.meldaro.rssvaluation.global.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meldaro.rssvaluation.global.db.dao.UserInfoDao;
import com.meldaro.rssvaluation.global.db.dao.UserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, version 1, with the tables user_info and InsertVehicle.
 * Room.databaseBuilder finds this class by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO built on one thread is seen fully built by threads that read it outside the
   * lock.
   */
  private volatile UserInfoDao _userInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) gives the schema version that the open helper compares with the file's stored
    // version to choose between create, upgrade and downgrade; the first string must equal the
    // hash written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both CREATE statements use IF NOT EXISTS, so running them on a file that already has the
        // tables changes nothing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `nickname` TEXT, `mobileno` TEXT, `email` TEXT, `password` TEXT)");
        // application_number is the only key, so an insert with REPLACE overwrites a case with the
        // same number; the first twelve columns are NOT NULL, while the image, location and type
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `InsertVehicle` (`user_id` TEXT NOT NULL, `registration_number` TEXT NOT NULL, `registration_date` TEXT NOT NULL, `chasis_number` TEXT NOT NULL, `engine_number` TEXT NOT NULL, `application_number` TEXT NOT NULL, `manufacturing_year` TEXT NOT NULL, `registered_owner` TEXT NOT NULL, `finance_taken_by` TEXT NOT NULL, `finance_company_name` TEXT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `chasisImg` TEXT, `vehicleImgList` TEXT, `lati` TEXT, `longi` TEXT, `vehicle_type_id` TEXT, `vehicleTypeArray` TEXT, PRIMARY KEY(`application_number`))");
        // The identity hash stored here must match the one passed to RoomOpenHelper below, or
        // opening an existing file fails.
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c943d3494e94331f8a59961d60d1396')");
      }

      // Called when Room discards the file's contents instead of migrating them; the callbacks are
      // told only after both tables are gone.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `InsertVehicle`");
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables, and only for a file that did not exist before.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Kept in mDatabase so RoomDatabase sees the database as open; the tracker then sets up
        // its observation on this connection before the user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers kept for full-text tables are dropped before a migration; with no such tables
        // here, nothing is removed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table found in the file must have exactly the columns, types, NOT NULL flags and
        // primary keys of its entity.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type, NOT NULL, position in the primary key (0 when the
        // column is not part of it), default value and origin; id is NOT NULL and is the first key
        // column.
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // TableInfo.read collects the columns, keys and indices that SQLite reports for the table
        // in the file.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // A false result makes Room refuse to open the file, with this Expected and Found text
          // naming the entity class behind the table.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.meldaro.rssvaluation.global.db.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsInsertVehicle = new HashMap<String, TableInfo.Column>(18);
        _columnsInsertVehicle.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("registration_number", new TableInfo.Column("registration_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("registration_date", new TableInfo.Column("registration_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("chasis_number", new TableInfo.Column("chasis_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("engine_number", new TableInfo.Column("engine_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 makes application_number the whole primary key, matching the CREATE
        // statement.
        _columnsInsertVehicle.put("application_number", new TableInfo.Column("application_number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("manufacturing_year", new TableInfo.Column("manufacturing_year", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("registered_owner", new TableInfo.Column("registered_owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("finance_taken_by", new TableInfo.Column("finance_taken_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("finance_company_name", new TableInfo.Column("finance_company_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("make", new TableInfo.Column("make", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("chasisImg", new TableInfo.Column("chasisImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("vehicleImgList", new TableInfo.Column("vehicleImgList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("lati", new TableInfo.Column("lati", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("longi", new TableInfo.Column("longi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("vehicle_type_id", new TableInfo.Column("vehicle_type_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInsertVehicle.put("vehicleTypeArray", new TableInfo.Column("vehicleTypeArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInsertVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInsertVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInsertVehicle = new TableInfo("InsertVehicle", _columnsInsertVehicle, _foreignKeysInsertVehicle, _indicesInsertVehicle);
        final TableInfo _existingInsertVehicle = TableInfo.read(_db, "InsertVehicle");
        if (! _infoInsertVehicle.equals(_existingInsertVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "InsertVehicle(com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean).\n"
                  + " Expected:\n" + _infoInsertVehicle + "\n"
                  + " Found:\n" + _existingInsertVehicle);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0c943d3494e94331f8a59961d60d1396", "3578701c7edce04bba8b15b5f4ef3ffa");
    // A null configuration name gives an in-memory database; otherwise the name is the file's
    // name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder builds the actual helper around this callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps stay empty and only the two
    // named tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","InsertVehicle");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes run in one transaction, so either both tables are emptied or, on a failure,
      // neither is.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `InsertVehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the WAL and compact the file once nothing else holds a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserInfoDao userInfoDao() {
    // The unlocked check serves every call after the first without taking the lock.
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, so two threads racing here still end up sharing one DAO.
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}
