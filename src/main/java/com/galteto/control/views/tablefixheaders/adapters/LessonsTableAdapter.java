package com.galteto.control.views.tablefixheaders.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.models.LessonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The school lesson plan as a table: a column a school day (Monday to Friday), a row a lesson number; each
 * cell is the subject, editable. Edited cells make the plan to be sent (isShouldSendChanges).
 */
public class LessonsTableAdapter {

    public static final int DAYS = 5;
    public static final int MIN_LESSONS = 8;

    private static final int[] DAY_NAMES = {R.string.monday, R.string.tuesday, R.string.wednesday, R.string.thursday, R.string.friday};

    private final Activity activity;
    private final ArrayList<LessonItem> lessons;
    private boolean shouldSendChanges;

    public LessonsTableAdapter(Activity activity, List<LessonItem> lessons) {
        this.activity = activity;
        this.lessons = lessons != null ? new ArrayList<>(lessons) : new ArrayList<>();
    }

    public int getRowCount() {
        int rows = MIN_LESSONS;
        for (LessonItem lesson : lessons) {
            rows = Math.max(rows, lesson.getLessonNumber());
        }
        return rows;
    }

    public int getColumnCount() {
        return DAYS;
    }

    /** Row -1 is the header of the days, column -1 the lesson numbers. */
    public View getView(int row, int column) {
        if (row == -1 && column == -1) {
            return new TextView(activity);
        }
        if (row == -1) {
            TextView day = new TextView(activity);
            day.setText(DAY_NAMES[column]);
            day.setGravity(Gravity.CENTER);
            return day;
        }
        if (column == -1) {
            TextView number = new TextView(activity);
            number.setText(String.valueOf(row + 1));
            number.setGravity(Gravity.CENTER);
            return number;
        }
        int dayOfWeek = column + 1;
        int lessonNumber = row + 1;
        EditText cell = new EditText(activity);
        cell.setSingleLine(true);
        LessonItem lesson = find(dayOfWeek, lessonNumber);
        if (lesson != null) {
            cell.setText(lesson.getSubject());
        }
        cell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubject(dayOfWeek, lessonNumber, s.toString().trim());
            }
        });
        return cell;
    }

    private LessonItem find(int dayOfWeek, int lessonNumber) {
        for (LessonItem lesson : lessons) {
            if (lesson.getDayOfWeek() == dayOfWeek && lesson.getLessonNumber() == lessonNumber) {
                return lesson;
            }
        }
        return null;
    }

    private void setSubject(int dayOfWeek, int lessonNumber, String subject) {
        LessonItem lesson = find(dayOfWeek, lessonNumber);
        if (subject.isEmpty()) {
            lessons.remove(lesson);
        } else if (lesson == null) {
            lessons.add(new LessonItem(dayOfWeek, lessonNumber, subject));
        } else {
            lesson.setSubject(subject);
        }
        shouldSendChanges = true;
    }

    public ArrayList<LessonItem> getLessons() {
        return lessons;
    }

    public boolean isShouldSendChanges() {
        return shouldSendChanges;
    }
}
