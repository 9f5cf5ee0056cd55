package com.galteto.control.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {LocationBLE.class}, version = 4)
public abstract class BleDatabase extends RoomDatabase {

    public abstract LocationDAO locationDao();
}
