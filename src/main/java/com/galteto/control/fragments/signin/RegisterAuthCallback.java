/*
 * Adapts an RxJava Action1 to a static login handler. The constructor keeps a receiver and three
 * arguments as plain Objects, and call casts them and forwards them, with the emitted
 * AuthStatusResponse, to RegisterFragment.handleLoginResponse.
 */
package com.galteto.control.fragments.signin;

import com.galteto.control.responses.AuthStatusResponse;

import rx.functions.Action1;

public final class RegisterAuthCallback implements Action1 {
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public RegisterAuthCallback(Object receiver, Object firstArg, Object secondArg, Object thirdArg) {
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Arguments of the wrong type fail here with a ClassCastException, not at construction.
        RegisterFragment.handleLoginResponse((RegisterFragment) this.receiver, (String) this.firstArg, (String) this.secondArg, (String) this.thirdArg, (AuthStatusResponse) obj);
    }
}
