/*
 * Declares Room queries and writes for the RoutePath table, mostly scoped by userId or routeId.
 * Single-row lookups return the row with the latest createTime. The bulk updates change chosen
 * columns of every row that matches a routeId.
 */
package app.camera.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velsario.carlicense.database.entity.RoutePath;

import java.util.List;

@Dao
public interface RoutePathDao {

    /**
     * Sorts by position, then collect, then id, each descending, so higher position values come
     * first.
     */
    @Query("SELECT * FROM RoutePath where userId=:userId order by position desc, collect desc, id desc")
    List<RoutePath> getAll(String userId);

    @Query("SELECT * FROM RoutePath where userId=:userId and state=:state order by id asc")
    List<RoutePath> getListLocal(String userId, int state);

    @Query("SELECT * FROM RoutePath where userId=:userId order by createTime desc limit 1")
    RoutePath getMaxMillis(String userId);

    @Query("SELECT * FROM RoutePath where userId=:userId and state=:state order by createTime desc limit 1")
    RoutePath getMaxMillis(String userId, int state);

    @Query("SELECT * FROM RoutePath where routeId=:routeId order by createTime desc limit 1")
    RoutePath getData(String routeId);

    @Query("SELECT * FROM RoutePath where routeId=:routeId order by createTime desc limit 1")
    RoutePath getOneData(String routeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE) long[] insert(RoutePath... routePaths);

    @Update int update(RoutePath... routePaths);

    @Delete int delete(RoutePath routePath);

    @Query("DELETE FROM RoutePath") int deleteAll();

    @Query("update RoutePath set collect=:collect, direction=:direction, position=:position where routeId=:routeId")
    int updateDirectionPosition(int collect, int direction, int position, String routeId);

    /**
     * Sets userId on every row of the table, since there is no WHERE clause.
     */
    @Query("update RoutePath set userId=:userId") int updateUserId(String userId);

    /**
     * Overwrites collect, times and createTime for all rows with this routeId and returns how many
     * rows changed, 0 when none match.
     */
    @Query("update RoutePath set collect = :collect, times = :times, createTime = :millis WHERE routeId = :routeId")
    int updateData(int collect, int times, String routeId, long millis);

}
