package com.galteto.control.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A position of a Bluetooth tag, stored when the phone sees the tag. */
@Entity
public class LocationBLE {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "BL_UUID")
    public String bl_uuid;

    @ColumnInfo(name = "latitude")
    private Double lat;

    @ColumnInfo(name = "longitude")
    private Double lng;

    @ColumnInfo(name = "create_time")
    private Long createTime;

    @ColumnInfo(name = "TIMESTAMP")
    public String timestamp;

    public LocationBLE(String bl_uuid, Double lat, Double lng, String timestamp) {
        this.bl_uuid = bl_uuid;
        this.lat = lat;
        this.lng = lng;
        this.timestamp = timestamp;
        this.createTime = System.currentTimeMillis();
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
