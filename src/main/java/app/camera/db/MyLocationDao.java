/*
 * Declares the Room queries and writes for the MyLocation table. Reads either scan the whole table
 * or filter by routeId (and pointId), and single-row lookups take the row with the highest id.
 * Writes cover insert with replace, update, delete and bulk column updates.
 */
package app.camera.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velsario.carlicense.database.entity.MyLocation;

import java.util.List;

@Dao
public interface MyLocationDao {

    @Query("SELECT * FROM MyLocation")
    List<MyLocation> getAll();

    /**
     * Rows of one route sort by times descending, then indexOrder ascending, then newest
     * createTime first; getMyPoiList puts pointKind descending in front of these same keys.
     */
    @Query("SELECT * FROM MyLocation where routeId=:routeId order by times desc, indexOrder asc, createTime desc")
    List<MyLocation> getDataList(String routeId);

    @Query("SELECT * FROM MyLocation where routeId=:routeId order by pointKind desc, times desc, indexOrder asc, createTime desc")
    List<MyLocation> getMyPoiList(String routeId);

    @Query("SELECT distinct routeId FROM MyLocation")
    List<String> getDistinctRouteIds();

    @Query("SELECT * FROM MyLocation where routeId=:routeId order by id desc limit 1")
    MyLocation getData(String routeId);

    @Query("SELECT * FROM MyLocation where pointId=:pointId and routeId=:routeId order by id desc limit 1")
    MyLocation getOneData(String pointId, String routeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE) long[] insert(MyLocation... myLocations);

    @Update int update(MyLocation... myLocations);

    @Delete int delete(MyLocation myLocation);

    @Query("DELETE FROM MyLocation") int deleteAll();

    /**
     * There is no WHERE clause, so every row gets the new userId; the count of changed rows is
     * returned.
     */
    @Query("update MyLocation set userId=:userId") int updateUserId(String userId);

    @Query("update MyLocation set lat=:latitude, lng=:longitude where id=:id") int updateFields(double latitude, double longitude, int id);

}
