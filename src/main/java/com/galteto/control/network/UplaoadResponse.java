package com.galteto.control.network;

public class UplaoadResponse {
    private String status;
    private String fileUuid;

    public String getStatus() {
        return status;
    }

    public String getFileUuid() {
        return fileUuid;
    }
}
