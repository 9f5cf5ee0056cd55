package com.galteto.control.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {CheckinLocation.class, CheckinStoredLocation.class}, version = 2)
public abstract class CheckinDatabase extends RoomDatabase {

    public abstract CheckinLocationDAO checkinLocationDAO();

    public abstract CheckinStoredLocationDAO checkinStoredLocationsDAO();
}
