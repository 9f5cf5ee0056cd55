package com.galteto.control.responses;

import com.galteto.control.models.AccountAlias;
import com.galteto.control.models.ParentProfile;

import java.util.List;

public class AccountAliasesResponse extends StatusResponse {
    private List<AccountAlias> aliases;
    private List<ParentProfile> parents;

    public List<AccountAlias> getAliases() {
        return aliases;
    }

    public List<ParentProfile> getParents() {
        return parents;
    }
}
