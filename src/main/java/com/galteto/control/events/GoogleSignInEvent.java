package com.galteto.control.events;

public class GoogleSignInEvent {

    public GoogleSignInEvent() {
    }
}
