package com.galteto.control.events;

import com.galteto.control.models.Account;

public class SignInSuccessEvent {
    private final String token;
    private final String refreshToken;
    private final String email;
    private final Account account;
    private final String secret;

    public SignInSuccessEvent(String token, String refreshToken, String email, Account account, String secret) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.email = email;
        this.account = account;
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getEmail() {
        return email;
    }

    public Account getAccount() {
        return account;
    }

    public String getSecret() {
        return secret;
    }
}
