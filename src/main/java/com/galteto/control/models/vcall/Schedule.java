package com.galteto.control.models.vcall;

import com.galteto.control.models.LessonItem;
import java.util.ArrayList;

public class Schedule {

    private ArrayList<LessonItem> scheduleEvents;

    public Schedule(ArrayList<LessonItem> scheduleEvents) {
        this.scheduleEvents = scheduleEvents;
    }

    public ArrayList<LessonItem> getScheduleEvents() {
        return scheduleEvents;
    }
}
