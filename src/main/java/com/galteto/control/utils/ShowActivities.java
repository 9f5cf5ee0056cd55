package com.galteto.control.utils;

import com.galteto.control.activities.ProfileActionActivity;

/** Event: open the profile action screen on this list (apps, web, YouTube, usage...). */
public class ShowActivities {
    private final ProfileActionActivity.ActionType actionType;

    public ShowActivities(ProfileActionActivity.ActionType actionType) {
        this.actionType = actionType;
    }

    public ProfileActionActivity.ActionType getActionType() {
        return actionType;
    }
}
