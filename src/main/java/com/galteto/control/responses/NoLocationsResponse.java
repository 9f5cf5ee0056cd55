package com.galteto.control.responses;

import com.galteto.control.models.Dates;
import java.util.List;

public class NoLocationsResponse extends StatusResponse {
    private List<Dates> dates;

    public NoLocationsResponse(String status) {
        super(status);
    }

    public List<Dates> getDates() {
        return dates;
    }
}
