package com.galteto.control.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;

@Dao
public interface CheckinLocationDAO {

    @Insert
    void addLocation(CheckinLocation location);

    @Delete
    void deleteLocation(CheckinLocation location);
}
