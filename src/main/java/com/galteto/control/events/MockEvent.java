package com.galteto.control.events;

public class MockEvent {

    public MockEvent() {
    }
}
