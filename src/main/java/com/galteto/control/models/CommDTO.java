package com.galteto.control.models;

public class CommDTO {

    private Long date;
    private String type;
    private String msisdn;
    private String message;
    private Integer missing;

    public Long getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getMessage() {
        return message;
    }

    public Integer getMissing() {
        return missing;
    }
}
