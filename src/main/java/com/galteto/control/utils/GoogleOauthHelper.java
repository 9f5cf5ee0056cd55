package com.galteto.control.utils;

import com.galteto.control.events.GoogleTokenEvent;
import com.galteto.control.events.SignInSuccessEvent;
import com.galteto.control.models.Account;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/** Signs in with Google: trades the Google server auth code for the service's tokens at the token server. */
public class GoogleOauthHelper {
    private final EventBus eventBus;
    private final OkHttpClient client = new OkHttpClient();

    @Inject
    public GoogleOauthHelper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** Posts a {@link SignInSuccessEvent} with the new tokens, or a sticky {@link GoogleTokenEvent} "ERROR". */
    public void getToken(String email, String serverAuthCode) {
        Observable.fromCallable(() -> requestToken(email, serverAuthCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventBus::post, throwable -> {
                    Timber.w(throwable, "Google sign in failed");
                    eventBus.postSticky(new GoogleTokenEvent("ERROR"));
                });
    }

    private SignInSuccessEvent requestToken(String email, String serverAuthCode) throws IOException {
        JsonObject json = RegistrationManager.requestToken(client, new FormBody.Builder()
                .add("grant_type", Const.GRANT_TYPE)
                .add("code", serverAuthCode)
                .add("redirect_uri", Const.REDIRECT_URI)
                .add("username", email)
                .build());
        Account account = new Gson().fromJson(json.get("account"), Account.class);
        String secret = json.has("secret") ? json.get("secret").getAsString() : null;
        return new SignInSuccessEvent(json.get("access_token").getAsString(), json.get("refresh_token").getAsString(),
                email, account, secret);
    }
}
