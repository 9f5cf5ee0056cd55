package com.galteto.control.models;

public class AccountNotificationAddress {

    private String name;
    private String company;
    private String adress;
    private String postCode;
    private String city;

    public AccountNotificationAddress(String name, String company, String adress, String postCode, String city) {
        this.name = name;
        this.company = company;
        this.adress = adress;
        this.postCode = postCode;
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getAdress() {
        return adress;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getCity() {
        return city;
    }
}
