package com.velsario.carlicense.database;

import androidx.annotation.NonNull;
import androidx.room.e_2;
import androidx.room.m_2;
import androidx.room.t_2;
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

import o1.i_2;
import o1.j_2;

/**
 * Concrete database class. It builds the open helper, checks the on-disk schema against the
 * expected one, and keeps one DAO instance per database object.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  public volatile CameraPositionDao cameraPositionDao;

  public volatile MyLocationDao myLocationDao;

  public volatile RoutePathDao routePathDao;

  // Builds the open helper that creates, drops and validates the schema (version 3).
  @Override
  public j_2 h(e_2 config) {
    // This 3 must equal the version in the @Database annotation. The first hash literal passed at
    // the end of this call must stay identical to the one inserted into room_master_table in a.
    final t_2 _openCallback = new t_2(config, new t_2.b_2(3) {
      @Override
      public void a(i_2 _db) {
        // Every column, type and NOT NULL flag created here has to match the expected TableInfo
        // built in g, or g reports this table as invalid on the next open.
        _db.g("CREATE TABLE IF NOT EXISTS `CameraPosition` (`cameraId` INTEGER NOT NULL, `extend` TEXT, `index` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createTime` INTEGER NOT NULL, `name` TEXT, `text` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`cameraId`))");
        // Each index created here is also listed in g's expected indices. Changing one place
        // without the other breaks validation.
        _db.g("CREATE INDEX IF NOT EXISTS `index_CameraPosition_cameraId` ON `CameraPosition` (`cameraId`)");
        _db.g("CREATE INDEX IF NOT EXISTS `index_CameraPosition_lat_lng` ON `CameraPosition` (`lat`, `lng`)");
        _db.g("CREATE INDEX IF NOT EXISTS `index_CameraPosition_type` ON `CameraPosition` (`type`)");
        _db.g("CREATE TABLE IF NOT EXISTS `MyLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `routeId` TEXT, `description` TEXT, `distance` REAL NOT NULL, `extend` TEXT, `indexOrder` INTEGER NOT NULL, `isCurLocation` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `createTime` INTEGER NOT NULL, `pointId` TEXT, `pointKind` INTEGER NOT NULL, `pointType` INTEGER NOT NULL, `times` INTEGER NOT NULL, `title` TEXT)");
        _db.g("CREATE INDEX IF NOT EXISTS `index_MyLocation_routeId_times_lat_lng` ON `MyLocation` (`routeId`, `times`, `lat`, `lng`)");
        _db.g("CREATE TABLE IF NOT EXISTS `RoutePath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `collect` INTEGER NOT NULL, `direction` INTEGER NOT NULL, `extend` TEXT, `createTime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `routeId` TEXT, `routeText` TEXT, `state` INTEGER NOT NULL, `times` INTEGER NOT NULL, `title` TEXT, `userId` TEXT)");
        _db.g("CREATE INDEX IF NOT EXISTS `index_RoutePath_routeId_createTime` ON `RoutePath` (`routeId`, `createTime`)");
        _db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must stay identical to the first hash literal passed to the t_2 constructor.
        // The two are written independently and nothing here keeps them in step.
        _db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4424f59212d966c7b3cd143563ef4403')");
      }

      @Override
      public void b(i_2 _db) {
        // All three tables are dropped before any entry of h is called, so those calls see a
        // database without them.
        _db.g("DROP TABLE IF EXISTS `CameraPosition`");
        _db.g("DROP TABLE IF EXISTS `MyLocation`");
        _db.g("DROP TABLE IF EXISTS `RoutePath`");
        if (AppRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(i_2 _db) {
        if (AppRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(i_2 _db) {
        // The open database is stored before u and the entries of h run, so anything they trigger
        // already sees it.
        AppRoomDatabase_Impl.this.a = _db;
        AppRoomDatabase_Impl.this.u(_db);
        if (AppRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppRoomDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(i_2 _db) {
      }

      @Override
      public void f(i_2 _db) {
        m1.b_2.a(_db);
      }

      @Override
      public t_2.c_2 g(i_2 _db) {
        // A capacity of 9 matches the nine CameraPosition columns. The expected and found tables
        // are compared as a whole, so a column added here but not to the CREATE TABLE in a (or the
        // reverse) fails the check.
        final HashMap<String, TableInfo.a_2> _columnsCameraPosition = new HashMap<String, TableInfo.a_2>(9);
        // Only the primary-key columns carry 1 in the fourth argument: cameraId here and id in the
        // other two tables. Every other column has 0.
        _columnsCameraPosition.put("cameraId", new TableInfo.a_2("cameraId", "INTEGER", true, 1, null, 1));
        _columnsCameraPosition.put("extend", new TableInfo.a_2("extend", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("index", new TableInfo.a_2("index", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("lat", new TableInfo.a_2("lat", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("lng", new TableInfo.a_2("lng", "REAL", true, 0, null, 1));
        _columnsCameraPosition.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsCameraPosition.put("name", new TableInfo.a_2("name", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("text", new TableInfo.a_2("text", "TEXT", false, 0, null, 1));
        _columnsCameraPosition.put("type", new TableInfo.a_2("type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysCameraPosition = new HashSet<TableInfo.c_2>(0);
        final HashSet<TableInfo.e_2> _indicesCameraPosition = new HashSet<TableInfo.e_2>(3);
        _indicesCameraPosition.add(new TableInfo.e_2("index_CameraPosition_cameraId", false, Arrays.asList("cameraId"), Arrays.asList("ASC")));
        _indicesCameraPosition.add(new TableInfo.e_2("index_CameraPosition_lat_lng", false, Arrays.asList("lat", "lng"), Arrays.asList("ASC", "ASC")));
        _indicesCameraPosition.add(new TableInfo.e_2("index_CameraPosition_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoCameraPosition = new TableInfo("CameraPosition", _columnsCameraPosition, _foreignKeysCameraPosition, _indicesCameraPosition);
        final TableInfo _existingCameraPosition = TableInfo.a(_db, "CameraPosition");
        // Tables are checked in a fixed order and the first mismatch returns at once. A
        // CameraPosition mismatch therefore hides any in MyLocation or RoutePath. The message
        // shows expected and found side by side.
        if (! _infoCameraPosition.equals(_existingCameraPosition)) {
          return new t_2.c_2(false, "CameraPosition(com.velsario.carlicense.database.entity.CameraPosition).\n"
                  + " Expected:\n" + _infoCameraPosition + "\n"
                  + " Found:\n" + _existingCameraPosition);
        }
        // Capacity 16 matches the sixteen MyLocation columns in the CREATE TABLE above.
        final HashMap<String, TableInfo.a_2> _columnsMyLocation = new HashMap<String, TableInfo.a_2>(16);
        _columnsMyLocation.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMyLocation.put("userId", new TableInfo.a_2("userId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("routeId", new TableInfo.a_2("routeId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("description", new TableInfo.a_2("description", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("distance", new TableInfo.a_2("distance", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("extend", new TableInfo.a_2("extend", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("indexOrder", new TableInfo.a_2("indexOrder", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("isCurLocation", new TableInfo.a_2("isCurLocation", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("lat", new TableInfo.a_2("lat", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("lng", new TableInfo.a_2("lng", "REAL", true, 0, null, 1));
        _columnsMyLocation.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("pointId", new TableInfo.a_2("pointId", "TEXT", false, 0, null, 1));
        _columnsMyLocation.put("pointKind", new TableInfo.a_2("pointKind", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("pointType", new TableInfo.a_2("pointType", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("times", new TableInfo.a_2("times", "INTEGER", true, 0, null, 1));
        _columnsMyLocation.put("title", new TableInfo.a_2("title", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysMyLocation = new HashSet<TableInfo.c_2>(0);
        final HashSet<TableInfo.e_2> _indicesMyLocation = new HashSet<TableInfo.e_2>(1);
        // The column order must match the CREATE INDEX in a: routeId, times, lat, lng, all
        // ascending. Reordering them makes the two index descriptions unequal.
        _indicesMyLocation.add(new TableInfo.e_2("index_MyLocation_routeId_times_lat_lng", false, Arrays.asList("routeId", "times", "lat", "lng"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMyLocation = new TableInfo("MyLocation", _columnsMyLocation, _foreignKeysMyLocation, _indicesMyLocation);
        final TableInfo _existingMyLocation = TableInfo.a(_db, "MyLocation");
        if (! _infoMyLocation.equals(_existingMyLocation)) {
          return new t_2.c_2(false, "MyLocation(com.velsario.carlicense.database.entity.MyLocation).\n"
                  + " Expected:\n" + _infoMyLocation + "\n"
                  + " Found:\n" + _existingMyLocation);
        }
        final HashMap<String, TableInfo.a_2> _columnsRoutePath = new HashMap<String, TableInfo.a_2>(12);
        _columnsRoutePath.put("id", new TableInfo.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRoutePath.put("collect", new TableInfo.a_2("collect", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("direction", new TableInfo.a_2("direction", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("extend", new TableInfo.a_2("extend", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("createTime", new TableInfo.a_2("createTime", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("position", new TableInfo.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("routeId", new TableInfo.a_2("routeId", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("routeText", new TableInfo.a_2("routeText", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("state", new TableInfo.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("times", new TableInfo.a_2("times", "INTEGER", true, 0, null, 1));
        _columnsRoutePath.put("title", new TableInfo.a_2("title", "TEXT", false, 0, null, 1));
        _columnsRoutePath.put("userId", new TableInfo.a_2("userId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.c_2> _foreignKeysRoutePath = new HashSet<TableInfo.c_2>(0);
        final HashSet<TableInfo.e_2> _indicesRoutePath = new HashSet<TableInfo.e_2>(1);
        _indicesRoutePath.add(new TableInfo.e_2("index_RoutePath_routeId_createTime", false, Arrays.asList("routeId", "createTime"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRoutePath = new TableInfo("RoutePath", _columnsRoutePath, _foreignKeysRoutePath, _indicesRoutePath);
        final TableInfo _existingRoutePath = TableInfo.a(_db, "RoutePath");
        if (! _infoRoutePath.equals(_existingRoutePath)) {
          return new t_2.c_2(false, "RoutePath(com.velsario.carlicense.database.entity.RoutePath).\n"
                  + " Expected:\n" + _infoRoutePath + "\n"
                  + " Found:\n" + _existingRoutePath);
        }
        // Reached only when all three tables match their expected descriptions.
        return new t_2.c_2(true, null);
      }
    }, "4424f59212d966c7b3cd143563ef4403", "43eaf054dddcd190b45261445ce5ed6d");
    final j_2.b_2 _sqliteConfig = j_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
    final j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public m_2 g() {
    // No shadow tables or views are declared, so both maps stay empty and only the three table
    // names are passed on.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m_2(this, _shadowTablesMap, _viewTables, "CameraPosition","MyLocation","RoutePath");
  }

  @Override
  public List<l1.a_2> j(@NonNull Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // An empty list is returned whatever the specs map holds, so no automatic migrations are
    // provided here.
    return Arrays.asList(new l1.a_2[0]);
  }

  @Override
  public Set<Class<Object>> o() {
    return new HashSet<Class<Object>>();
  }

  // Maps each DAO interface to the type converters its implementation requires.
  @Override
  public Map<Class<?>, List<Class<?>>> p() {
    // Each DAO implementation reports its own required converters. A DAO added to this class needs
    // its own entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CameraPositionDao.class, CameraPositionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MyLocationDao.class, MyLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RoutePathDao.class, RoutePathDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CameraPositionDao cameraPositionDao() {
    // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
    // DAO. The recheck inside the lock stops two racing threads from creating two instances.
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
    // Same double-checked lazy creation as cameraPositionDao, guarded by the same lock on this
    // object.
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
    // Same double-checked lazy creation as cameraPositionDao, guarded by the same lock on this
    // object.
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
