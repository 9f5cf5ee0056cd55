package com.galteto.control.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CheckinStoredLocationDAO {

    @Insert
    void addLocation(CheckinStoredLocation location);

    @Delete
    void deleteLocation(CheckinStoredLocation location);

    @Query("SELECT * FROM checkinstoredlocation")
    List<CheckinStoredLocation> getAll();

    @Query("SELECT * FROM checkinstoredlocation ORDER BY create_time ASC LIMIT 1")
    CheckinStoredLocation getOldestStoredLocation();
}
