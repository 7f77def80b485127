/*
 * Declares the CameraPosition table operations: full and keyed deletes, bounding-box and type
 * filters, name search, a single latest-row lookup, and replace-on-conflict inserts.
 * CameraPositionDaoImpl carries out each declared query.
 */
package app.camera.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velsario.carlicense.database.entity.CameraPosition;

import java.util.List;

@Dao
public interface CameraPositionDao {
    @Delete
    int delete(CameraPosition model);

    @Query("DELETE FROM CameraPosition")
    int deleteAll();

    @Query("DELETE FROM CameraPosition WHERE extend = :extend")
    int deleteByExtLink(String extend);

    @Query("SELECT * FROM CameraPosition")
    List<CameraPosition> getAll();


    /**
     * Bounds are strict, so a row lying exactly on latMin, lngMin, latMax or lngMax is left out;
     * type expands to one placeholder per element.
     */
    @Query("SELECT * FROM CameraPosition WHERE lat > :latMin AND lng > :lngMin AND lat < :latMax AND lng < :lngMax AND type IN (:type)")
    List<CameraPosition> getDataList(double latMin, double lngMin, double latMax, double lngMax, int[] type);


    /**
     * Runs the same SQL as getDataList with the same parameters.
     */
    @Query("SELECT * FROM CameraPosition WHERE lat > :latMin AND lng > :lngMin AND lat < :latMax AND lng < :lngMax AND type IN (:type)")
    List<CameraPosition> getTagDataList(double latMin, double lngMin, double latMax, double lngMax, int[] type);


    @Query("SELECT * FROM CameraPosition WHERE extend = :extend order by cameraId desc")
    List<CameraPosition> getFindExtList(String extend);

    @Query("SELECT * FROM CameraPosition order by createTime desc,`index` desc limit 1")
    CameraPosition getOneData();

    @Query("SELECT * FROM CameraPosition where name like '%'||:str||'%' order by createTime desc")
    List<CameraPosition> getSearchList(String str);

    /**
     * REPLACE lets a row whose key already exists be overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(CameraPosition... users);

    @Update
    int update(CameraPosition... users);
}
