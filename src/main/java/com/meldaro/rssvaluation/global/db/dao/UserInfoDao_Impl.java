/*
 * Stores user records and vehicle records in a Room-backed SQLite database and reads the vehicle
 * records back. The constructor builds two insertion adapters and two shared delete statements
 * once; each write method then borrows one of them, runs it inside its own transaction and commits
 * only if the statement finished without throwing. getVehicleInfo reads the whole vehicle table
 * and copies each column into a new InserVehicleReqBean. The insert names the table InsertVehicle
 * while the deletes and the select use insertvehicle; SQLite matches table names without regard to
 * case, so all of them act on one table.
 */
package com.meldaro.rssvaluation.global.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldaro.rssvaluation.global.db.entity.UserInfoEntity;
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoDao_Impl implements UserInfoDao {
  /**
   * Every adapter, statement and query here runs against this database, which also owns the
   * transactions opened below.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement for user_info and binds a UserInfoEntity into its six
   * parameters.
   */
  private final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  private final EntityInsertionAdapter<InserVehicleReqBean> __insertionAdapterOfInserVehicleReqBean;

  /**
   * Reused DELETE of all vehicle rows; acquire and release in cleatTable hand out and take back
   * its compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleatTable;

  /**
   * Reused DELETE with one parameter, the application number to match.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleInfo;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a key that SQLite fills in itself gets a new
        // value; any other id is written as given, and under OR REPLACE a row clashing on a unique
        // key is deleted and replaced, e.g. id 0 adds a row while id 5 overwrites an existing row
        // 5.
        return "INSERT OR REPLACE INTO `user_info` (`id`,`name`,`nickname`,`mobileno`,`email`,`password`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // Parameter numbers follow the column order of the query above, starting at 1; id is a
        // primitive, so it is bound with no null check.
        stmt.bindLong(1, value.getId());
        // Each string field is checked so a null reaches SQLite as NULL through bindNull instead
        // of being passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMobileno());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
      }
    };
    // Same pattern for the vehicle table, but the query lists no id column, so OR REPLACE only
    // replaces a row when a bound value clashes with a unique key the table defines.
    this.__insertionAdapterOfInserVehicleReqBean = new EntityInsertionAdapter<InserVehicleReqBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `InsertVehicle` (`user_id`,`registration_number`,`registration_date`,`chasis_number`,`engine_number`,`application_number`,`manufacturing_year`,`registered_owner`,`finance_taken_by`,`finance_company_name`,`make`,`model`,`chasisImg`,`vehicleImgList`,`lati`,`longi`,`vehicle_type_id`,`vehicleTypeArray`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InserVehicleReqBean value) {
        // Parameters 1 to 18 follow the column list in order; a getter returning null stores NULL
        // in that column.
        if (value.getUser_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser_id());
        }
        if (value.getRegistration_number() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegistration_number());
        }
        if (value.getRegistration_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegistration_date());
        }
        if (value.getChasis_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChasis_number());
        }
        if (value.getEngine_number() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEngine_number());
        }
        if (value.getApplication_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplication_number());
        }
        if (value.getManufacturing_year() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getManufacturing_year());
        }
        if (value.getRegistered_owner() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRegistered_owner());
        }
        if (value.getFinance_taken_by() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFinance_taken_by());
        }
        if (value.getFinance_company_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFinance_company_name());
        }
        if (value.getMake() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMake());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getChasisImg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChasisImg());
        }
        if (value.getVehicleImgList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVehicleImgList());
        }
        if (value.getLati() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLati());
        }
        if (value.getLongi() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLongi());
        }
        if (value.getVehicle_type_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVehicle_type_id());
        }
        if (value.getVehicleTypeArray() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getVehicleTypeArray());
        }
      }
    };
    this.__preparedStmtOfCleatTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the vehicle table is removed; user_info is not touched.
        final String _query = "DELETE FROM insertvehicle";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVehicleInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose application_number is NULL never matches =, so this delete leaves it in
        // place.
        final String _query = "DELETE FROM insertvehicle WHERE application_number = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final UserInfoEntity userInfo) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws before any work is done.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction so that a throw from bind or insert leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoEntity.insert(userInfo);
      // Marks the work for commit; endTransaction in the finally block commits only if this line
      // was reached, otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVehicleInfo(final InserVehicleReqBean insertVehicleInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInserVehicleReqBean.insert(insertVehicleInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleatTable() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must go back through release in the finally block,
    // after the transaction ends, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleatTable.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleatTable.release(_stmt);
    }
  }

  @Override
  public void deleteVehicleInfo(final String applicationNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleInfo.acquire();
    // The argument is bound before the transaction opens; for "A-17" every row with that
    // application number is removed, and none if nothing matches.
    _stmt.bindString(1, applicationNumber);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVehicleInfo.release(_stmt);
    }
  }

  @Override
  public List<InserVehicleReqBean> getVehicleInfo() {
    // Selects all columns and all rows with no ordering clause, so the list follows whatever order
    // SQLite returns.
    final String _sql = "SELECT * FROM insertvehicle";
    // Zero means the query has no parameters to bind; the pooled query object goes back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null supplies no cancellation signal, so rows are
    // read straight from the open cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a column missing from the
      // table makes getColumnIndexOrThrow throw rather than read the wrong field.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_number");
      final int _cursorIndexOfRegistrationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_date");
      final int _cursorIndexOfChasisNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "chasis_number");
      final int _cursorIndexOfEngineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "engine_number");
      final int _cursorIndexOfApplicationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "application_number");
      final int _cursorIndexOfManufacturingYear = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturing_year");
      final int _cursorIndexOfRegisteredOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_owner");
      final int _cursorIndexOfFinanceTakenBy = CursorUtil.getColumnIndexOrThrow(_cursor, "finance_taken_by");
      final int _cursorIndexOfFinanceCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "finance_company_name");
      final int _cursorIndexOfMake = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfChasisImg = CursorUtil.getColumnIndexOrThrow(_cursor, "chasisImg");
      final int _cursorIndexOfVehicleImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleImgList");
      final int _cursorIndexOfLati = CursorUtil.getColumnIndexOrThrow(_cursor, "lati");
      final int _cursorIndexOfLongi = CursorUtil.getColumnIndexOrThrow(_cursor, "longi");
      final int _cursorIndexOfVehicleTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_type_id");
      final int _cursorIndexOfVehicleTypeArray = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleTypeArray");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<InserVehicleReqBean> _result = new ArrayList<InserVehicleReqBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InserVehicleReqBean _item;
        // Each row becomes a new bean whose eighteen setters receive the matching columns as
        // strings, mirroring the order the insert adapter binds them.
        _item = new InserVehicleReqBean();
        final String _tmpUser_id;
        _tmpUser_id = _cursor.getString(_cursorIndexOfUserId);
        _item.setUser_id(_tmpUser_id);
        final String _tmpRegistration_number;
        _tmpRegistration_number = _cursor.getString(_cursorIndexOfRegistrationNumber);
        _item.setRegistration_number(_tmpRegistration_number);
        final String _tmpRegistration_date;
        _tmpRegistration_date = _cursor.getString(_cursorIndexOfRegistrationDate);
        _item.setRegistration_date(_tmpRegistration_date);
        final String _tmpChasis_number;
        _tmpChasis_number = _cursor.getString(_cursorIndexOfChasisNumber);
        _item.setChasis_number(_tmpChasis_number);
        final String _tmpEngine_number;
        _tmpEngine_number = _cursor.getString(_cursorIndexOfEngineNumber);
        _item.setEngine_number(_tmpEngine_number);
        final String _tmpApplication_number;
        _tmpApplication_number = _cursor.getString(_cursorIndexOfApplicationNumber);
        _item.setApplication_number(_tmpApplication_number);
        final String _tmpManufacturing_year;
        _tmpManufacturing_year = _cursor.getString(_cursorIndexOfManufacturingYear);
        _item.setManufacturing_year(_tmpManufacturing_year);
        final String _tmpRegistered_owner;
        _tmpRegistered_owner = _cursor.getString(_cursorIndexOfRegisteredOwner);
        _item.setRegistered_owner(_tmpRegistered_owner);
        final String _tmpFinance_taken_by;
        _tmpFinance_taken_by = _cursor.getString(_cursorIndexOfFinanceTakenBy);
        _item.setFinance_taken_by(_tmpFinance_taken_by);
        final String _tmpFinance_company_name;
        _tmpFinance_company_name = _cursor.getString(_cursorIndexOfFinanceCompanyName);
        _item.setFinance_company_name(_tmpFinance_company_name);
        final String _tmpMake;
        _tmpMake = _cursor.getString(_cursorIndexOfMake);
        _item.setMake(_tmpMake);
        final String _tmpModel;
        _tmpModel = _cursor.getString(_cursorIndexOfModel);
        _item.setModel(_tmpModel);
        final String _tmpChasisImg;
        _tmpChasisImg = _cursor.getString(_cursorIndexOfChasisImg);
        _item.setChasisImg(_tmpChasisImg);
        final String _tmpVehicleImgList;
        _tmpVehicleImgList = _cursor.getString(_cursorIndexOfVehicleImgList);
        _item.setVehicleImgList(_tmpVehicleImgList);
        final String _tmpLati;
        _tmpLati = _cursor.getString(_cursorIndexOfLati);
        _item.setLati(_tmpLati);
        final String _tmpLongi;
        _tmpLongi = _cursor.getString(_cursorIndexOfLongi);
        _item.setLongi(_tmpLongi);
        final String _tmpVehicle_type_id;
        _tmpVehicle_type_id = _cursor.getString(_cursorIndexOfVehicleTypeId);
        _item.setVehicle_type_id(_tmpVehicle_type_id);
        final String _tmpVehicleTypeArray;
        _tmpVehicleTypeArray = _cursor.getString(_cursorIndexOfVehicleTypeArray);
        _item.setVehicleTypeArray(_tmpVehicleTypeArray);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool even if a column lookup or a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
