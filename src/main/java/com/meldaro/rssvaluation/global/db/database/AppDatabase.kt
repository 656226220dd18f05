/*
 * Declares the app's Room database at version 1, with the user_info and vehicle case tables
 * reached through a single DAO.
 */
package com.meldaro.rssvaluation.global.db.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.meldaro.rssvaluation.global.db.dao.UserInfoDao
import com.meldaro.rssvaluation.global.db.entity.UserInfoEntity
import com.meldaro.rssvaluation.model.bean.regvehicle.InserVehicleReqBean

/**
 * Room.databaseBuilder instantiates AppDatabase_Impl, which lives next to this class.
 */
@Database(entities = [UserInfoEntity::class, InserVehicleReqBean::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    /**
     * AppDatabase_Impl builds this DAO on the first call and returns the same instance after that.
     */
    abstract fun userInfoDao(): UserInfoDao
}
