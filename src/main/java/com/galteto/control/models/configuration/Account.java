package com.galteto.control.models.configuration;

import java.util.List;

public class Account {

    private List<AlertEmail> alertEmail;
    private List<AlertMsisdn> alertMsisdn;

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
}
