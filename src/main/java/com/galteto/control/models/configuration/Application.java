package com.galteto.control.models.configuration;

import com.galteto.control.enums.AccessType;

import java.util.Date;
import java.util.List;

public class Application {

    private String name;
    private String displayName;
    private String iconUri;
    private Date installDateTime;
    private AccessType accessType;
    private AccessTime accessTime;
    private List<AccessTime> weekAccessTime;
    private String whitelisted;
    private String groupId;

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getIconUri() {
        return iconUri;
    }

    public Date getInstallDateTime() {
        return installDateTime;
    }

    public AccessType getAccessType() {
        return accessType;
    }

    public void setAccessType(AccessType accessType) {
        this.accessType = accessType;
    }

    public AccessTime getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(AccessTime accessTime) {
        this.accessTime = accessTime;
    }

    public List<AccessTime> getWeekAccessTime() {
        return weekAccessTime;
    }

    public void setWeekAccessTime(List<AccessTime> weekAccessTime) {
        this.weekAccessTime = weekAccessTime;
    }

    public String getWhitelisted() {
        return whitelisted;
    }

    public void setWhitelisted(String whitelisted) {
        this.whitelisted = whitelisted;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
