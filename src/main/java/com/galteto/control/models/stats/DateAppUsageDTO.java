package com.galteto.control.models.stats;

import java.util.List;

public class DateAppUsageDTO {

    private Long date;
    private List<AppDTO> details;
    private List<AppDTO> timelineApp;
    private List<AppDTO> detailsSubType;

    public Long getDate() {
        return date;
    }

    public List<AppDTO> getDetails() {
        return details;
    }

    public List<AppDTO> getTimelineApp() {
        return timelineApp;
    }

    public List<AppDTO> getDetailsSubType() {
        return detailsSubType;
    }
}
