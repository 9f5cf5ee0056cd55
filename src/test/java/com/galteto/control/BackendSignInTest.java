package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.galteto.control.network.EndpointRequestInterceptor;
import com.galteto.control.network.EndpointService;
import com.galteto.control.network.TokenAuthenticator;
import com.galteto.control.responses.AuthStatusResponse;
import com.galteto.control.utils.RegistrationManager;
import com.galteto.control.utils.SessionIdProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.RetrofitError;

/** A1/A4 network half: the app's own sign-in request and AppModule's EndpointService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendSignInTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    private static EndpointService endpointService(SharedPreferences prefs) {
        App app = (App) RuntimeEnvironment.getApplication();
        AppModule module = new AppModule(app);
        return module.provideEndpointService(module.provideOkHttpClient(new TokenAuthenticator(prefs)),
                new EndpointRequestInterceptor(prefs, new SessionIdProvider(app)), new Gson());
    }

    @Test
    public void seedAccountSignsInAndReadsItsAccount() {
        JsonObject token = new RegistrationManager().login("parent@galteto.example", "Parent-2024").toBlocking().single();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("token", token.get("access_token").getAsString())
                .putString("refresh_token", token.get("refresh_token").getAsString()).commit();
        AuthStatusResponse account = endpointService(prefs).getAccount().toBlocking().single();
        assertEquals("SUCCESS", account.getStatus());
        assertEquals("parent@galteto.example", account.getAccount().getEmail());
    }

    @Test
    public void wrongPasswordIsRefused() {
        try {
            new RegistrationManager().login("parent@galteto.example", "wrong").toBlocking().single();
            fail("signed in with a wrong password");
        } catch (RuntimeException expected) {
            assertTrue(String.valueOf(expected.getCause()), expected.getCause().getMessage().contains("400"));
        }
    }

    @Test
    public void requestWithoutTokenIsRefused() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        try {
            endpointService(prefs).getAccount().toBlocking().single();
            fail("answered without a token");
        } catch (RuntimeException expected) {
            RetrofitError error = (RetrofitError) (expected instanceof RetrofitError ? expected : expected.getCause());
            assertEquals(401, error.getResponse().getStatus());
        }
    }
}
