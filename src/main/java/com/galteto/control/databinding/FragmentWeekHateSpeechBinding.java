/*
 * Declares the data binding for the fragment_week_hate_speech layout: typed fields for its charts,
 * text views and layouts, plus two layout variables, a fragment and a report. The class is
 * abstract. bind and inflate go through ViewDataBinding, which selects the implementation
 * registered for this layout id, and the result is cast here. The setters for the two variables
 * are left to that implementation. Callers obtain a binding through bind or inflate, then set the
 * fragment and report on it.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galteto.control.R;
import com.galteto.control.fragments.WeekReportHateSpeech;
import com.galteto.control.models.ReportHateSpeech;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class FragmentWeekHateSpeechBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor from the arguments it
     * receives, stored as given.
     */
    public final TextView appTitle;
    public final RelativeLayout arrowLeft;
    public final RelativeLayout arrowRight;
    public final HorizontalBarChart barChartApps;
    public final BarChart barChartHoursPerc;
    public final HorizontalBarChart barChartTop;
    public final HorizontalBarChart barChartTopCategories;
    public final LinearLayout chartLayout;
    public final LinearLayout chartLayoutHours;
    public final LinearLayout chartLayoutHours2;
    public final TextView currentPerdiodTitle;
    public final TextView currentValueHours;
    public final LinearLayout data;
    public final LinearLayout deletionsLayout;
    public final LinearLayout deletionsListLayout;
    public final TextView deletionsTitle;
    public final TextView detailsTitle;
    public final LinearLayout empty;
    public final TextView keyword;
    public final LinearLayout layoutMain;
    public final TextView overallTitle;
    public final TextView overallValue;
    public final LinearLayout periodSelectLayout;
    public final PieChart pieChart;
    public final ProgressBar progressBar;
    public final RelativeLayout progressBarLayout;
    public final TextView screenTimeTotalTitle;
    public final TextView screenTimeTotalValuePerc;
    public final ImageView showUncensored;
    public final RelativeLayout summary;
    public final LinearLayout test1;
    public final TextView test2;
    public final LinearLayout test3;
    public final TextView test4;
    public final LinearLayout testpastehere;
    public final TextView title;
    public final MaterialToolbar toolbar;
    public final TextView topAppValue;
    public final TextView topCategoryTitle;
    public final TextView topCategoryValue;
    public final TextView topHoursTitle;
    public final TextView topHoursTitle2;
    public final TextView topKeywordValue;
    public final LinearLayout valuesLayout;
    public final PieChart warnChart;
    public final RelativeLayout warnLayout;
    /**
     * These two fields are protected, so subclasses can assign them. They start as null, and the
     * getters below return null until something assigns them.
     */
    protected WeekReportHateSpeech mFragment;
    protected ReportHateSpeech mReport;

    /**
     * The first three arguments go to the ViewDataBinding constructor as binding component, root
     * view and local field count. The remaining views are stored in declaration order, so callers
     * must pass them in exactly that order. Several arguments share a type and could be swapped
     * without a compile error.
     */
    public FragmentWeekHateSpeechBinding(Object obj, View view, int i2, TextView appTitle, RelativeLayout arrowLeft, RelativeLayout arrowRight, HorizontalBarChart barChartApps, BarChart barChartHoursPerc, HorizontalBarChart barChartTop, HorizontalBarChart barChartTopCategories, LinearLayout chartLayout, LinearLayout chartLayoutHours, LinearLayout chartLayoutHours2, TextView currentPerdiodTitle, TextView currentValueHours, LinearLayout data, LinearLayout deletionsLayout, LinearLayout deletionsListLayout, TextView deletionsTitle, TextView detailsTitle, LinearLayout empty, TextView keyword, LinearLayout layoutMain, TextView overallTitle, TextView overallValue, LinearLayout periodSelectLayout, PieChart pieChart, ProgressBar progressBar, RelativeLayout progressBarLayout, TextView screenTimeTotalTitle, TextView screenTimeTotalValuePerc, ImageView showUncensored, RelativeLayout summary, LinearLayout test1, TextView test2, LinearLayout test3, TextView test4, LinearLayout testpastehere, TextView title, MaterialToolbar toolbar, TextView topAppValue, TextView topCategoryTitle, TextView topCategoryValue, TextView topHoursTitle, TextView topHoursTitle2, TextView topKeywordValue, LinearLayout valuesLayout, PieChart warnChart, RelativeLayout warnLayout) {
        super(obj, view, i2);
        this.appTitle = appTitle;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.barChartApps = barChartApps;
        this.barChartHoursPerc = barChartHoursPerc;
        this.barChartTop = barChartTop;
        this.barChartTopCategories = barChartTopCategories;
        this.chartLayout = chartLayout;
        this.chartLayoutHours = chartLayoutHours;
        this.chartLayoutHours2 = chartLayoutHours2;
        this.currentPerdiodTitle = currentPerdiodTitle;
        this.currentValueHours = currentValueHours;
        this.data = data;
        this.deletionsLayout = deletionsLayout;
        this.deletionsListLayout = deletionsListLayout;
        this.deletionsTitle = deletionsTitle;
        this.detailsTitle = detailsTitle;
        this.empty = empty;
        this.keyword = keyword;
        this.layoutMain = layoutMain;
        this.overallTitle = overallTitle;
        this.overallValue = overallValue;
        this.periodSelectLayout = periodSelectLayout;
        this.pieChart = pieChart;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
        this.screenTimeTotalTitle = screenTimeTotalTitle;
        this.screenTimeTotalValuePerc = screenTimeTotalValuePerc;
        this.showUncensored = showUncensored;
        this.summary = summary;
        this.test1 = test1;
        this.test2 = test2;
        this.test3 = test3;
        this.test4 = test4;
        this.testpastehere = testpastehere;
        this.title = title;
        this.toolbar = toolbar;
        this.topAppValue = topAppValue;
        this.topCategoryTitle = topCategoryTitle;
        this.topCategoryValue = topCategoryValue;
        this.topHoursTitle = topHoursTitle;
        this.topHoursTitle2 = topHoursTitle2;
        this.topKeywordValue = topKeywordValue;
        this.valuesLayout = valuesLayout;
        this.warnChart = warnChart;
        this.warnLayout = warnLayout;
    }

    /**
     * Passes null as the binding component, as the other overloads without a component argument
     * do.
     */
    public static FragmentWeekHateSpeechBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static FragmentWeekHateSpeechBinding bind(View view, Object obj) {
        // The layout id is what selects the implementation, so the view must come from
        // fragment_week_hate_speech. The result is cast to this abstract type.
        return (FragmentWeekHateSpeechBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_week_hate_speech);
    }

    public static FragmentWeekHateSpeechBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    @Deprecated
    public static FragmentWeekHateSpeechBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return (FragmentWeekHateSpeechBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_week_hate_speech, null, false, obj);
    }

    public static FragmentWeekHateSpeechBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static FragmentWeekHateSpeechBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Unlike the view binding classes, which call addView themselves, this overload passes the
        // parent and attachToParent straight to the library's inflation.
        return (FragmentWeekHateSpeechBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_week_hate_speech, viewGroup, attachToParent, obj);
    }

    /**
     * Returns whatever was last stored in mFragment, or null if nothing has been stored.
     */
    public WeekReportHateSpeech getFragment() {
        return this.mFragment;
    }

    /**
     * Returns the stored report, or null before one is assigned.
     */
    public ReportHateSpeech getReport() {
        return this.mReport;
    }

    /**
     * Abstract, so each implementation decides how the fragment is stored and what refreshes after
     * it is set.
     */
    public abstract void setFragment(WeekReportHateSpeech weekReportHateSpeech);

    /**
     * Supplies the report variable. Like setFragment, its behaviour lives entirely in the
     * implementation that ViewDataBinding selects.
     */
    public abstract void setReport(ReportHateSpeech reportHateSpeech);
}
