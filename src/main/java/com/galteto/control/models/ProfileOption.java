package com.galteto.control.models;

import com.galteto.control.fragments.profile.ProfileOptionsFragment;

public class ProfileOption {

    private ProfileOptionsFragment.ProfileScreen profileScreen;

    public ProfileOption(ProfileOptionsFragment.ProfileScreen profileScreen) {
        this.profileScreen = profileScreen;
    }

    public ProfileOptionsFragment.ProfileScreen getProfileScreen() {
        return profileScreen;
    }
}
