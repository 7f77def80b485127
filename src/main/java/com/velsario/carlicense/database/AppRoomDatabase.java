/*
 * Declares the app's Room database over three entity tables and hands out one shared instance,
 * built on first request from the application context. Callers reach each table through the three
 * abstract DAO accessors, which the concrete implementation fills in.
 */
package com.velsario.carlicense.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.Room;

import app.camera.db.CameraPositionDao;
import app.camera.db.MyLocationDao;
import app.camera.db.RoutePathDao;

import migration.DatabaseMigrations;

import com.velsario.carlicense.database.entity.CameraPosition;
import com.velsario.carlicense.database.entity.MyLocation;
import com.velsario.carlicense.database.entity.RoutePath;

/**
 * 数据库
 */
@Database(entities = {CameraPosition.class, MyLocation.class, RoutePath.class}, version = 3)
public abstract class AppRoomDatabase extends RoomDatabase {

    public abstract CameraPositionDao cameraPositionDao();

    public abstract MyLocationDao myLocationDao();

    public abstract RoutePathDao routePathDao();

    public static volatile AppRoomDatabase instance;

    public static AppRoomDatabase getInstance(Context context) {
        // Double-checked locking: the volatile read skips the lock once the database exists, and
        // the second check inside the lock stops two threads that both saw null from building two
        // databases.
        if (instance == null) {
            synchronized (AppRoomDatabase.class) {
                if (instance == null) {
                    // The application context is used so the shared instance does not keep a
                    // short-lived context, such as an Activity, alive.
                    instance = buildDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static AppRoomDatabase buildDatabase(Context context) {
        // Registered migrations are tried first; if Room finds no path from the stored version to
        // 3, it drops and recreates every table, so stored rows are lost.
        return Room.databaseBuilder(context, AppRoomDatabase.class, "jinjingchezheng.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .addMigrations(DatabaseMigrations.MIGRATION)
                .build();
    }
}
