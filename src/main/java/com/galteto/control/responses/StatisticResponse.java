package com.galteto.control.responses;

import com.galteto.control.models.stats.Statistic;
import java.util.List;

public class StatisticResponse extends StatusResponse {
    private List<Statistic> statistics;

    public StatisticResponse(String status) {
        super(status);
    }

    public StatisticResponse(String status, List<Statistic> statistics) {
        super(status);
        this.statistics = statistics;
    }

    public List<Statistic> getStatistics() {
        return statistics;
    }
}
