package com.galteto.control;

import com.galteto.backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start on the JVM: the backend stand-in on 127.0.0.1, then the launcher activity under
 * Robolectric (StartScreen), which prints what the screen shows. With -Dgalteto.start.signin=true the
 * seed account signs in through the sign-in screen first and the home screen is printed too.
 */
public final class Start {
    public static void main(String[] args) {
        Backend backend = Backend.start(0);
        System.setProperty("galteto.backend", backend.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.out.println("backend stand-in: " + backend.url());
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
