/*
 * Gathers RegisterFragment's asynchronous callbacks in one class: RxJava error actions, an
 * error-mapping function, an activity result callback, a Play services task listener and a
 * Facebook Graph callback. Each method casts its argument and forwards it to a static
 * RegisterFragment handler. Only call and onComplete read action; the other methods ignore it, so
 * any instance works for them.
 */
package com.galteto.control.fragments.signin;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import rx.functions.Action1;

public final class RegisterCallbacks implements Action1, OnCompleteListener, GraphRequest.GraphJSONObjectCallback, ActivityResultCallback {
    public final int action;
    public final RegisterFragment fragment;

    public RegisterCallbacks(RegisterFragment registerFragment, int action) {
        this.action = action;
        this.fragment = registerFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Action 1 reports the error through onLoginError. Any other value, including 2, goes to
        // onLoginErrorIgnored.
        switch (this.action) {
            case 1:
                RegisterFragment.onLoginError(this.fragment, (Throwable) obj);
                return;
            default:
                RegisterFragment.onLoginErrorIgnored(this.fragment, (Throwable) obj);
                return;
        }
    }

    // Error mapping function; cannot share the name call with the Action1 method above
    public final Object resumeOnError(Object obj) {
        return RegisterFragment.handleLoginError(this.fragment, (Throwable) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        RegisterFragment.handleActivityResult(this.fragment, (ActivityResult) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Action 2 is the Facebook sign-in path. Every other value, including 1, is handled as a
        // remote config fetch result.
        switch (this.action) {
            case 2:
                RegisterFragment.onFacebookSignInComplete(this.fragment, task);
                return;
            default:
                RegisterFragment.onRemoteConfigFetched(this.fragment, task);
                return;
        }
    }

    @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
    public final void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
        RegisterFragment.onFacebookGraphResponse(this.fragment, jSONObject, graphResponse);
    }
}
