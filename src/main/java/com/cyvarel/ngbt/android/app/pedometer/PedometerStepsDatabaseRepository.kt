/*
 * Keeps hourly step totals in one SQLite table keyed by the hour. saveSteps adds to an hour's
 * total and getSteps reads every hour back in ascending order as PedometerSteps. The table is
 * created the first time the helper opens the database.
 */
package com.cyvarel.ngbt.android.app.pedometer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.cyvarel.ngbt.android.app.pedometer.database.PedometerSteps

/**
 * The pedometer's steps per hour, one row an hour.
 */
class PedometerStepsDatabaseRepository(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // hour is the primary key, so each hour has at most one row, and the INSERT OR IGNORE in
        // saveSteps depends on that.
        db.execSQL("CREATE TABLE steps (hour INTEGER PRIMARY KEY, steps_count INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Adds the steps to the hour's row, which is created when missing.
     */
    fun saveSteps(hour: Long, steps: Int) {
        writableDatabase.apply {
            // The insert makes a zero row only for a new hour, and the update then adds to it;
            // saving 120 and then 30 for one hour leaves 150.
            execSQL("INSERT OR IGNORE INTO steps (hour, steps_count) VALUES (?, 0)", arrayOf(hour))
            execSQL("UPDATE steps SET steps_count = steps_count + ? WHERE hour = ?", arrayOf<Any>(steps, hour))
        }
    }

    fun getSteps(): List<PedometerSteps> {
        val stepsList = mutableListOf<PedometerSteps>()
        // use closes the cursor even if reading throws; columns 0 and 1 follow the SELECT order.
        readableDatabase.rawQuery("SELECT hour, steps_count FROM steps ORDER BY hour", null).use {
            while (it.moveToNext()) {
                stepsList.add(PedometerSteps(it.getLong(0), it.getInt(1)))
            }
        }
        return stepsList
    }

    companion object {
        private const val DATABASE_NAME = "pedometer_steps.db"
        private const val DATABASE_VERSION = 1
    }
}
