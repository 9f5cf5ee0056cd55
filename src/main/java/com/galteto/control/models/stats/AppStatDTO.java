package com.galteto.control.models.stats;

import java.util.List;

public class AppStatDTO {

    private List<DateAppUsageDTO> usageByDate;

    public List<DateAppUsageDTO> getUsageByDate() {
        return usageByDate;
    }
}
