package com.galteto.control.responses;

import com.galteto.control.models.Account;

public class AuthStatusResponse extends StatusResponse {
    private Account account;

    public Account getAccount() {
        return account;
    }
}
