package com.galteto.control.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galteto.control.R;

public class FragmentWeekHateSpeechBindingImpl extends FragmentWeekHateSpeechBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_title, 1);
        sViewsWithIds.put(R.id.arrow_left, 2);
        sViewsWithIds.put(R.id.arrow_right, 3);
        sViewsWithIds.put(R.id.bar_chart_apps, 4);
        sViewsWithIds.put(R.id.bar_chart_hours_perc, 5);
        sViewsWithIds.put(R.id.bar_chart_top, 6);
        sViewsWithIds.put(R.id.bar_chart_top_categories, 7);
        sViewsWithIds.put(R.id.chart_layout, 8);
        sViewsWithIds.put(R.id.chart_layout_hours, 9);
        sViewsWithIds.put(R.id.chart_layout_hours2, 10);
        sViewsWithIds.put(R.id.current_perdiod_title, 11);
        sViewsWithIds.put(R.id.current_value_hours, 12);
        sViewsWithIds.put(R.id.data, 13);
        sViewsWithIds.put(R.id.deletions_layout, 14);
        sViewsWithIds.put(R.id.deletions_list_layout, 15);
        sViewsWithIds.put(R.id.deletions_title, 16);
        sViewsWithIds.put(R.id.details_title, 17);
        sViewsWithIds.put(R.id.empty, 18);
        sViewsWithIds.put(R.id.keyword, 19);
        sViewsWithIds.put(R.id.layout_main, 20);
        sViewsWithIds.put(R.id.overall_title, 21);
        sViewsWithIds.put(R.id.overall_value, 22);
        sViewsWithIds.put(R.id.period_select_layout, 23);
        sViewsWithIds.put(R.id.pie_chart, 24);
        sViewsWithIds.put(R.id.progress_bar, 25);
        sViewsWithIds.put(R.id.progress_bar_layout, 26);
        sViewsWithIds.put(R.id.screen_time_total_title, 27);
        sViewsWithIds.put(R.id.screen_time_total_value_perc, 28);
        sViewsWithIds.put(R.id.show_uncensored, 29);
        sViewsWithIds.put(R.id.summary, 30);
        sViewsWithIds.put(R.id.test1, 31);
        sViewsWithIds.put(R.id.test2, 32);
        sViewsWithIds.put(R.id.test3, 33);
        sViewsWithIds.put(R.id.test4, 34);
        sViewsWithIds.put(R.id.testpastehere, 35);
        sViewsWithIds.put(R.id.title, 36);
        sViewsWithIds.put(R.id.toolbar, 37);
        sViewsWithIds.put(R.id.top_app_value, 38);
        sViewsWithIds.put(R.id.top_category_title, 39);
        sViewsWithIds.put(R.id.top_category_value, 40);
        sViewsWithIds.put(R.id.top_hours_title, 41);
        sViewsWithIds.put(R.id.top_hours_title2, 42);
        sViewsWithIds.put(R.id.top_keyword_value, 43);
        sViewsWithIds.put(R.id.values_layout, 44);
        sViewsWithIds.put(R.id.warn_chart, 45);
        sViewsWithIds.put(R.id.warn_layout, 46);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWeekHateSpeechBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentWeekHateSpeechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[4]
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[6]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (com.github.mikephil.charting.charts.PieChart) bindings[24]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[44]
            , (com.github.mikephil.charting.charts.PieChart) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setFragment((com.galteto.control.fragments.WeekReportHateSpeech) variable);
        }
        else if (5 == variableId) {
            setReport((com.galteto.control.models.ReportHateSpeech) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galteto.control.fragments.WeekReportHateSpeech Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setReport(@Nullable com.galteto.control.models.ReportHateSpeech Report) {
        this.mReport = Report;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the layout has no binding expressions
    }
}
