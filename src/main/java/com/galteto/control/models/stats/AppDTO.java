package com.galteto.control.models.stats;

public class AppDTO {

    private String name;
    private String appPackage;
    private Long total;
    private String url;
    private String title;
    private String subtype;
    private String detailUrl;
    private Boolean whitelisted;
    private Long startDate;

    public AppDTO(String name, String appPackage, Long total, String url, String title, String subtype, String detailUrl, Boolean whitelisted) {
        this.name = name;
        this.appPackage = appPackage;
        this.total = total;
        this.url = url;
        this.title = title;
        this.subtype = subtype;
        this.detailUrl = detailUrl;
        this.whitelisted = whitelisted;
    }

    public String getName() {
        return name;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public Long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public Boolean getWhitelisted() {
        return whitelisted;
    }

    public Long getStartDate() {
        return startDate;
    }
}
