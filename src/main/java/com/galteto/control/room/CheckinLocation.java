package com.galteto.control.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A place where the user checked in. */
@Entity
public class CheckinLocation {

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

    public CheckinLocation(String name, Double lat, Double lng) {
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
