package com.galteto.control.responses;

import com.galteto.control.models.stats.AppStatDTO;

public class AppStatResponse extends StatusResponse {
    private AppStatDTO commStatDTO;

    public AppStatResponse(AppStatDTO commStatDTO, String status) {
        super(status);
        this.commStatDTO = commStatDTO;
    }

    public AppStatDTO getCommStatDTO() {
        return commStatDTO;
    }
}
