/*
 * Concrete database behind AppRoomDatabase: it supplies the SQLite open helper that creates,
 * checks and drops the three tables, the invalidation tracker that watches them, a bulk-clear
 * routine, and lazily built DAO singletons. When the file is first opened, RoomOpenHelper calls
 * createAllTables for a new file, or onPreMigrate, the migrations and onPostMigrate for an older
 * one, then validates the schema before onOpen stores the handle and starts change tracking. Each
 * DAO implementation is given this instance and runs its queries through it.
 */
package com.velsario.carlicense.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.camera.db.CameraPositionDao;
import app.camera.db.CameraPositionDaoImpl;
import app.camera.db.MyLocationDao;
import app.camera.db.MyLocationDaoImpl;
import app.camera.db.RoutePathDao;
import app.camera.db.RoutePathDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  /**
   * Cached DAO, null until first requested; volatile so a thread reading it outside the lock sees
   * a fully constructed object.
   */
  public volatile CameraPositionDao cameraPositionDao;

  public volatile MyLocationDao myLocationDao;

  public volatile RoutePathDao routePathDao;

  // Builds the open helper that creates, drops and validates the schema (version 3).
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate version must equal the @Database version. The two hash strings passed after the
    // delegate are compared with the hash stored in room_master_table, so a schema that changes
    // without a version bump is detected on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // cameraId is the primary key without AUTOINCREMENT, so the caller supplies it and a
        // second row with the same id conflicts with the first; `index` is backquoted because it
        // is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CameraPosition` (`cameraId` INTEGER NOT NULL, `extend` TEXT, `index` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createTime` INTEGER NOT NULL, `name` TEXT, `text` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`cameraId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_cameraId` ON `CameraPosition` (`cameraId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_lat_lng` ON `CameraPosition` (`lat`, `lng`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_type` ON `CameraPosition` (`type`)");
        // id is AUTOINCREMENT, so SQLite assigns increasing ids and never reuses the id of a
        // deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `routeId` TEXT, `description` TEXT, `distance` REAL NOT NULL, `extend` TEXT, `indexOrder` INTEGER NOT NULL, `isCurLocation` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createTime` INTEGER NOT NULL, `pointId` TEXT, `pointKind` INTEGER NOT NULL, `pointType` INTEGER NOT NULL, `times` INTEGER NOT NULL, `title` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MyLocation_routeId_times_lat_lng` ON `MyLocation` (`routeId`, `times`, `lat`, `lng`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoutePath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collect` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `extend` TEXT, `createTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `routeId` TEXT, `routeText` TEXT, `state` INTEGER NOT NULL, `times` INTEGER NOT NULL, `title` TEXT, `userId` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoutePath_routeId_createTime` ON `RoutePath` (`routeId`, `createTime`)");
        // room_master_table keeps a single fixed-id row holding this schema's identity hash; later
        // opens read it back to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4424f59212d966c7b3cd143563ef4403')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive fallback. SQLite drops each table's indexes along with it, and
        // afterwards every registered callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `CameraPosition`");
        _db.execSQL("DROP TABLE IF EXISTS `MyLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `RoutePath`");
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed data
        // into the empty tables.
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before tracking starts because the tracker works on this same
        // database; user callbacks run last so they see a fully ready database.
        AppRoomDatabase_Impl.this.mDatabase = _db;
        AppRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // This schema declares no FTS tables, so the call only clears any such triggers already
        // present in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. The first mismatch returns a failed result listing expected and found, and
        // the open then fails with an exception instead of handing out a mismatched database.
        final HashMap<String, TableInfo.Column> _columnsCameraPosition = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key (1
        // for the key, 0 otherwise), default value and source flag; for example, cameraId is a
        // required INTEGER and the first key column.
        _columnsCameraPosition.put("cameraId", new TableInfo.Column("cameraId", "INTEGER", true, 1, null, 1));
        _columnsCameraPosition.put("extend", new TableInfo.Column("extend", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // No foreign keys are expected, and this index set must match the three CREATE INDEX
        // statements above by name, columns and sort order, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameraPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCameraPosition = new HashSet<TableInfo.Index>(3);
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_cameraId", false, Arrays.asList("cameraId"), Arrays.asList("ASC")));
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_lat_lng", false, Arrays.asList("lat", "lng"), Arrays.asList("ASC", "ASC")));
        _indicesCameraPosition.add(new TableInfo.Index("index_CameraPosition_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoCameraPosition = new TableInfo("CameraPosition", _columnsCameraPosition, _foreignKeysCameraPosition, _indicesCameraPosition);
        final TableInfo _existingCameraPosition = TableInfo.read(_db, "CameraPosition");
        if (! _infoCameraPosition.equals(_existingCameraPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "CameraPosition(com.velsario.carlicense.database.entity.CameraPosition).\n"
                  + " Expected:\n" + _infoCameraPosition + "\n"
                  + " Found:\n" + _existingCameraPosition);
        }
        final HashMap<String, TableInfo.Column> _columnsMyLocation = new HashMap<String, TableInfo.Column>(16);
        _columnsMyLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyLocation.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("extend", new TableInfo.Column("extend", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("indexOrder", new TableInfo.Column("indexOrder", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("isCurLocation", new TableInfo.Column("isCurLocation", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("pointId", new TableInfo.Column("pointId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("pointKind", new TableInfo.Column("pointKind", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("pointType", new TableInfo.Column("pointType", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyLocation = new HashSet<TableInfo.Index>(1);
        // A single four-column index; the column list and the ASC list must have equal length and
        // the same order as in createAllTables.
        _indicesMyLocation.add(new TableInfo.Index("index_MyLocation_routeId_times_lat_lng", false, Arrays.asList("routeId", "times", "lat", "lng"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMyLocation = new TableInfo("MyLocation", _columnsMyLocation, _foreignKeysMyLocation, _indicesMyLocation);
        final TableInfo _existingMyLocation = TableInfo.read(_db, "MyLocation");
        if (! _infoMyLocation.equals(_existingMyLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "MyLocation(com.velsario.carlicense.database.entity.MyLocation).\n"
                  + " Expected:\n" + _infoMyLocation + "\n"
                  + " Found:\n" + _existingMyLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsRoutePath = new HashMap<String, TableInfo.Column>(12);
        _columnsRoutePath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoutePath.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("extend", new TableInfo.Column("extend", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("routeId", new TableInfo.Column("routeId", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("routeText", new TableInfo.Column("routeText", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutePath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoutePath = new HashSet<TableInfo.Index>(1);
        _indicesRoutePath.add(new TableInfo.Index("index_RoutePath_routeId_createTime", false, Arrays.asList("routeId", "createTime"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRoutePath = new TableInfo("RoutePath", _columnsRoutePath, _foreignKeysRoutePath, _indicesRoutePath);
        final TableInfo _existingRoutePath = TableInfo.read(_db, "RoutePath");
        if (! _infoRoutePath.equals(_existingRoutePath)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutePath(com.velsario.carlicense.database.entity.RoutePath).\n"
                  + " Expected:\n" + _infoRoutePath + "\n"
                  + " Found:\n" + _existingRoutePath);
        }
        // Reached only when all three tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4424f59212d966c7b3cd143563ef4403", "43eaf054dddcd190b45261445ce5ed6d");
    // The factory from the builder configuration opens the named file with this callback; the
    // callbacks above run when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. The tracker watches the three
    // table names and notifies observers when writes touch them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CameraPosition","MyLocation","RoutePath");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so the tables are emptied together or, if one
      // fails, not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CameraPosition`");
      _db.execSQL("DELETE FROM `MyLocation`");
      _db.execSQL("DELETE FROM `RoutePath`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even when a delete throws, so the transaction is always closed. The full WAL
      // checkpoint then writes pending pages into the main file, and VACUUM shrinks it; VACUUM is
      // skipped while an outer transaction is still open because SQLite rejects it inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so version changes rely on the migrations added in the
    // builder or on destructive fallback.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec supplied by the builder.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  // Maps each DAO interface to the type converters its implementation requires.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each list comes from that DAO's static getRequiredConverters; Room checks that any converter
    // listed there was supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CameraPositionDao.class, CameraPositionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MyLocationDao.class, MyLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutePathDao.class, RoutePathDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CameraPositionDao cameraPositionDao() {
    // Same double-checked pattern as getInstance: the unlocked read returns the cached DAO, and
    // the locked recheck ensures only one implementation is ever created per database.
    if (cameraPositionDao != null) {
      return cameraPositionDao;
    } else {
      synchronized(this) {
        if(cameraPositionDao == null) {
          cameraPositionDao = new CameraPositionDaoImpl(this);
        }
        return cameraPositionDao;
      }
    }
  }

  @Override
  public MyLocationDao myLocationDao() {
    // Same locked recheck as cameraPositionDao, so concurrent first calls share one
    // MyLocationDaoImpl.
    if (myLocationDao != null) {
      return myLocationDao;
    } else {
      synchronized(this) {
        if(myLocationDao == null) {
          myLocationDao = new MyLocationDaoImpl(this);
        }
        return myLocationDao;
      }
    }
  }

  @Override
  public RoutePathDao routePathDao() {
    // Same locked recheck as cameraPositionDao, so concurrent first calls share one
    // RoutePathDaoImpl.
    if (routePathDao != null) {
      return routePathDao;
    } else {
      synchronized(this) {
        if(routePathDao == null) {
          routePathDao = new RoutePathDaoImpl(this);
        }
        return routePathDao;
      }
    }
  }
}
