package com.galteto.control.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A past check-in, kept to learn when the user usually checks in. */
@Entity
public class CheckinStoredLocation {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "latitude")
    private Double lat;

    @ColumnInfo(name = "longitude")
    private Double lng;

    @ColumnInfo(name = "create_time")
    private Long createTime;

    public CheckinStoredLocation(String name, Double lat, Double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.createTime = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
