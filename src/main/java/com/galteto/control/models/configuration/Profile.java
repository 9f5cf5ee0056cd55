package com.galteto.control.models.configuration;

import com.galteto.control.models.BedTime;
import java.util.List;

public class Profile {

    private String deviceId;
    private String name;
    private String deviceType;
    private String presentationGroup;
    private String msisdn;
    private String registrationCode;
    private String profileImageUUID;
    private String simSupport;
    private String weight;
    private String stepLength;
    private int notifyLocationInterval;
    private boolean galtetoStarter;
    private ApplicationControl applicationControl;
    private ContactControl contactControl;
    private RemainderControl remainderControl;
    private BedTime bedTime;
    private List<AlertEmail> alertEmail;
    private List<AlertMsisdn> alertMsisdn;
    private boolean alertEmailEnabled;
    private boolean alertMsisdnEnabled;
    private boolean alertGCMEnabled;
    private List<String> statistics;
    private List<Location> location;
    private Boolean accessTypeNSCOverride;
    private Boolean accessTypeInExternal;
    private Boolean fallAlert;
    private Boolean recentApplicationsBlock;
    private Boolean blockUltraBatterySaveXiaomi;

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getPresentationGroup() {
        return presentationGroup;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getProfileImageUUID() {
        return profileImageUUID;
    }

    public void setProfileImageUUID(String profileImageUUID) {
        this.profileImageUUID = profileImageUUID;
    }

    public String getSimSupport() {
        return simSupport;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStepLength() {
        return stepLength;
    }

    public void setStepLength(String stepLength) {
        this.stepLength = stepLength;
    }

    public int getNotifyLocationInterval() {
        return notifyLocationInterval;
    }

    public boolean isBtTag() {
        return "BTTAG".equals(presentationGroup);
    }

    public boolean isChildApp() {
        return "CHILD_APP".equals(presentationGroup);
    }

    public boolean isGaltetoStarter() {
        return galtetoStarter;
    }

    public ApplicationControl getApplicationControl() {
        return applicationControl;
    }

    public ContactControl getContactControl() {
        return contactControl;
    }

    public void setContactControl(ContactControl contactControl) {
        this.contactControl = contactControl;
    }

    public RemainderControl getRemainderControl() {
        return remainderControl;
    }

    public void setRemainderControl(RemainderControl remainderControl) {
        this.remainderControl = remainderControl;
    }

    public BedTime getBedTime() {
        return bedTime;
    }

    public List<AlertEmail> getAlertEmail() {
        return alertEmail;
    }

    public void setAlertEmail(List<AlertEmail> alertEmail) {
        this.alertEmail = alertEmail;
    }

    public List<AlertMsisdn> getAlertMsisdn() {
        return alertMsisdn;
    }

    public void setAlertMsisdn(List<AlertMsisdn> alertMsisdn) {
        this.alertMsisdn = alertMsisdn;
    }

    public boolean getAlertEmailEnabled() {
        return alertEmailEnabled;
    }

    public void setAlertEmailEnabled(boolean alertEmailEnabled) {
        this.alertEmailEnabled = alertEmailEnabled;
    }

    public boolean getAlertMsisdnEnabled() {
        return alertMsisdnEnabled;
    }

    public void setAlertMsisdnEnabled(boolean alertMsisdnEnabled) {
        this.alertMsisdnEnabled = alertMsisdnEnabled;
    }

    public boolean getAlertGCMEnabled() {
        return alertGCMEnabled;
    }

    public void setAlertGCMEnabled(boolean alertGCMEnabled) {
        this.alertGCMEnabled = alertGCMEnabled;
    }

    public List<String> getStatistics() {
        return statistics;
    }

    public List<Location> getLocation() {
        return location;
    }

    public void setLocation(List<Location> location) {
        this.location = location;
    }

    public void setAccessTypeNSCOverride(Boolean accessTypeNSCOverride) {
        this.accessTypeNSCOverride = accessTypeNSCOverride;
    }

    public void setAccessTypeInExternal(Boolean accessTypeInExternal) {
        this.accessTypeInExternal = accessTypeInExternal;
    }

    public void setFallAlert(Boolean fallAlert) {
        this.fallAlert = fallAlert;
    }

    public void setRecentApplicationsBlock(Boolean recentApplicationsBlock) {
        this.recentApplicationsBlock = recentApplicationsBlock;
    }

    public void setBlockUltraBatterySaveXiaomi(Boolean blockUltraBatterySaveXiaomi) {
        this.blockUltraBatterySaveXiaomi = blockUltraBatterySaveXiaomi;
    }

    public boolean supportsNumberChange() {
        return presentationGroup != null && presentationGroup.contains("WATCH");
    }
}
