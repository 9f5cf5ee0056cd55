package com.galteto.control.models;

public class LessonItem {

    private int dayOfWeek;
    private int lessonNumber;
    private String subject;

    public LessonItem(int dayOfWeek, int lessonNumber, String subject) {
        this.dayOfWeek = dayOfWeek;
        this.lessonNumber = lessonNumber;
        this.subject = subject;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getLessonNumber() {
        return lessonNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
