package com.galteto.control.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galteto.control.models.configuration.Configuration;
import com.galteto.control.models.stats.AppStatDTO;
import com.galteto.control.models.stats.Statistic;

import java.util.List;

public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<Boolean> showDashboard = new MutableLiveData<>(false);
    private String deviceID;
    private Configuration configuration;
    private List<Statistic> statistics;
    private List<DeviceActivity> activityList;
    private AppStatDTO appStatDTO;
    private AppStatDTO commStatDTO;
    private List<String> iconsTryedToDownload;

    public MutableLiveData<Boolean> getshowDashboard() {
        return showDashboard;
    }

    public void setshowDashboard(boolean show) {
        showDashboard.setValue(show);
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public List<Statistic> getStatistics() {
        return statistics;
    }

    public void setStatistics(List<Statistic> statistics) {
        this.statistics = statistics;
    }

    public List<DeviceActivity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<DeviceActivity> activityList) {
        this.activityList = activityList;
    }

    public AppStatDTO getAppStatDTO() {
        return appStatDTO;
    }

    public void setAppStatDTO(AppStatDTO appStatDTO) {
        this.appStatDTO = appStatDTO;
    }

    public void setCommStatDTO(AppStatDTO commStatDTO) {
        this.commStatDTO = commStatDTO;
    }

    public void setIconsTryedToDownload(List<String> iconsTryedToDownload) {
        this.iconsTryedToDownload = iconsTryedToDownload;
    }
}
