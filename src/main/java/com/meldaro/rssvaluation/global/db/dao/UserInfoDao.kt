/*
 * Room access to the local tables: storing the signed-in user, and keeping, listing and removing
 * the vehicle cases saved offline.
 */
package com.meldaro.rssvaluation.global.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meldaro.rssvaluation.global.db.entity.UserInfoEntity
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean

@Dao
interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(userInfo: UserInfoEntity)

    /**
     * Stores a vehicle case kept offline; a row with the same application_number is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVehicleInfo(insertVehicleInfo: InserVehicleReqBean)

    /**
     * SQLite matches table names without regard to case, so insertvehicle here names the
     * InsertVehicle table.
     */
    @Query("DELETE FROM insertvehicle")
    fun cleatTable()

    /**
     * A number with no stored row deletes nothing.
     */
    @Query("DELETE FROM insertvehicle WHERE application_number = :applicationNumber")
    fun deleteVehicleInfo(applicationNumber: String)

    @Query("SELECT * FROM insertvehicle")
    fun getVehicleInfo(): List<InserVehicleReqBean>
}
