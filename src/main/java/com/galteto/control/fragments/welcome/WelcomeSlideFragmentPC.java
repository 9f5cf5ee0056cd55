package com.galteto.control.fragments.welcome;

/** One welcome slide of the child phone (IntroActivity), shown like the car tracker's. */
public class WelcomeSlideFragmentPC extends WelcomeSlideFragmentCTM {

    public static WelcomeSlideFragmentPC newInstance(String title, String subtitle, String description, boolean last, int image, String event) {
        return withArguments(new WelcomeSlideFragmentPC(), title, subtitle, description, last, image, event);
    }
}
