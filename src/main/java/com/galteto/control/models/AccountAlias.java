package com.galteto.control.models;

import java.util.List;

public class AccountAlias {

    private String name;
    private String date;
    private List<ParentProfile> profiles;

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public List<ParentProfile> getProfiles() {
        return profiles;
    }
}
