package com.galteto.control.models;

import com.galteto.control.models.configuration.Application;
import com.galteto.control.models.stats.AppDTO;
import org.joda.time.DateTime;

public class TypedApp {

    private AppDTO appDTO;
    private Application app;
    private DateTime date;
    private int count;
    private int type;
    private double precent;
    private int downloaded;
    private int used;
    private boolean show_only_downloaded;

    public TypedApp(AppDTO appDTO, Application app, DateTime date, int count, int type, double precent) {
        this.appDTO = appDTO;
        this.app = app;
        this.date = date;
        this.count = count;
        this.type = type;
        this.precent = precent;
    }

    public TypedApp(AppDTO appDTO, Application app, int type, double precent) {
        this.appDTO = appDTO;
        this.app = app;
        this.type = type;
        this.precent = precent;
    }

    public AppDTO getAppDTO() {
        return appDTO;
    }

    public Application getApp() {
        return app;
    }

    public DateTime getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(int downloaded) {
        this.downloaded = downloaded;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setShow_only_downloaded(boolean show_only_downloaded) {
        this.show_only_downloaded = show_only_downloaded;
    }

    public double getPrecent() {
        return precent;
    }
}
