// Stand-in for com.android.billingclient.api.AccountIdentifiers (Play Billing 5+ is not served by
// the registry and the Play Store is absent under Robolectric): the obfuscated account id a
// purchase was made for.
package com.android.billingclient.api;

public final class AccountIdentifiers {
    private final String obfuscatedAccountId;

    public AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }
}
