package com.galteto.control.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocationDAO {

    @Insert
    void addLocation(LocationBLE event);

    @Delete
    void delete(LocationBLE event);

    @Query("SELECT * FROM locationble")
    List<LocationBLE> getAll();

    @Query("SELECT * FROM locationble WHERE BL_UUID IN (:id) ORDER BY create_time DESC LIMIT 1")
    LocationBLE getLastLocation(String id);

    @Query("SELECT * FROM locationble WHERE BL_UUID IN (:id)")
    List<LocationBLE> loadAllByIds(String id);

    @Query("SELECT * from locationble WHERE create_time >= :start AND create_time <= :end AND BL_UUID IN (:id)")
    List<LocationBLE> loadByIdAndDate(String id, long start, long end);

    @Query("SELECT * from locationble WHERE create_time <= :old")
    List<LocationBLE> loadOldEvents(long old);
}
