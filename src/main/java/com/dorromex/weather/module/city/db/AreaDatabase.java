package com.dorromex.weather.module.city.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.city.area.repo.AreaDatabaseCallback;
import app.startup.BaseApplication;
import weather.area.dao.AreaDao;
import weather.area.model.WeatherArea;

/**
 * The user's cities (table weather_area). Queries run on the caller's thread, the main thread
 * included.
 */
@Database(entities = {WeatherArea.class}, version = 1, exportSchema = false)
public abstract class AreaDatabase extends RoomDatabase {
    public static volatile AreaDatabase instance;

    public static AreaDatabase getInstance() {
        if (instance == null) {
            synchronized (AreaDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApplication.instance, AreaDatabase.class, "weather_area.db")
                            .allowMainThreadQueries().addCallback(new AreaDatabaseCallback()).build();
                }
            }
        }
        return instance;
    }

    /** The DAO; its class is AreaDaoImpl, which callers cast to. */
    public abstract AreaDao areaDao();
}
