/*
 * Gives typed, non-null access to the root and 40 child views of the fragment_auto_stats layout.
 * Control runs from inflate(inflater) to inflate(inflater, parent, attachToParent) to bind(root)
 * and then to the private constructor. The layout is inflated and optionally added to a parent.
 * Then bind looks up each child by its R.id in a fixed order and builds the binding only when all
 * 40 are found. One absent child aborts the whole bind with a NullPointerException naming that ID,
 * so a returned instance never holds a null field; it keeps no other state, and every field is
 * final and set once.
 */
package com.galteto.control.databinding;

import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class FragmentAutoStatsBinding {
    /**
     * The top-level view of the inflated layout, kept private and handed out only through getRoot.
     * bind casts the root it is given to RelativeLayout, so the layout's root element has to be
     * one, or bind throws ClassCastException instead of building a binding.
     */
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;
    
    /**
     * Beta disclaimer
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout betaDisclaimerLayout;
    
    /**
     * Charts
     */
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;
    
    /**
     * The three chart-settings layouts are bound as separate fields, numbered 1 to 3, and each is
     * looked up under its own ID. bind checks them in that order, so if two are absent the error
     * names chart_settings_1 before chart_settings_2.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout chartSettings1;
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout chartSettings2;
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout chartSettings3;
    
    /**
     * data1, data2 and data3 are plain TextViews bound to the IDs data1, data2 and data3; nothing
     * here sets or reads their text.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView data1;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView data2;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView data3;
    
    /**
     * A LineChart held next to the BarChart field chart, each under its own ID, so both chart
     * views are required for bind to succeed.
     */
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    
    /**
     * periodIcon and periodIcon1 to periodIcon3 are four distinct ImageViews with IDs period_icon
     * and period_icon_1 to period_icon_3; the unnumbered one is a separate view, not an alias of
     * the first numbered one.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView periodIcon;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView periodIcon1;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView periodIcon2;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView periodIcon3;
    
    /**
     * A RelativeLayout bound to period_layout; like every field here, it is the same view object
     * found inside the root, so changes made through it show on screen.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout periodLayout;
    
    /**
     * Progress bars
     */
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    
    /**
     * Two RelativeLayouts, one per progress area, are bound separately from the two ProgressBar
     * fields. A caller can show or hide a whole layout or work on the bar inside it.
     */
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout progressBarLayoutAutoStats;
    
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout progressBarLayoutRoutesPerc;
    
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBarPerc;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView progressBarPercText;
    
    /**
     * routesBetaDiscText and routesBeteContactIco keep the spelling of their layout IDs,
     * routes_beta_disc_text and routes_bete_contact_ico. Renaming either ID in the layout changes
     * both the R.id constant and this field name.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView routesBetaDiscText;
    
    /**
     * Bound as an ImageView. If the layout declared a view of another type under this ID, the cast
     * in bind would throw ClassCastException rather than the missing-ID error.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView routesBeteContactIco;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout statsAutoDataLayout;
    
    /**
     * The stats_auto fields come in pairs of a LinearLayout container and the TextView or
     * ImageView inside it. All of them are independent lookups, so each must exist under its own
     * ID.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView statsAutoDataTitle;
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout statsAutoInfoLayout;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView statsAutoInfoSettings;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsAutoInfoText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsAutoSubtitleText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsAutoTitleText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsDistanceText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsDurationText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsDurationTitle;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsFuelText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsRoutesText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsStoptimeText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsVmaxText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView statsVmaxTitle;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    
    /**
     * A Material toolbar bound by the generic ID toolbar; other bindings in this package use the
     * same ID for their own toolbars, and each looks it up only under its own root.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView totalPercUsageText;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView totalPercUsageTitle;
    
    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null. Arguments are positional and many share a type (over twenty are TextViews), so
     * swapping two of the same type still compiles but binds the wrong views. The order here must
     * match both the field order and the argument list in bind.
     */
    private FragmentAutoStatsBinding(@androidx.annotation.NonNull
    android.widget.RelativeLayout rootView, @androidx.annotation.NonNull
    android.widget.LinearLayout betaDisclaimerLayout, @androidx.annotation.NonNull
    com.github.mikephil.charting.charts.BarChart chart, @androidx.annotation.NonNull
    android.widget.RelativeLayout chartSettings1, @androidx.annotation.NonNull
    android.widget.RelativeLayout chartSettings2, @androidx.annotation.NonNull
    android.widget.RelativeLayout chartSettings3, @androidx.annotation.NonNull
    android.widget.TextView data1, @androidx.annotation.NonNull
    android.widget.TextView data2, @androidx.annotation.NonNull
    android.widget.TextView data3, @androidx.annotation.NonNull
    com.github.mikephil.charting.charts.LineChart lineChart, @androidx.annotation.NonNull
    android.widget.ImageView periodIcon, @androidx.annotation.NonNull
    android.widget.ImageView periodIcon1, @androidx.annotation.NonNull
    android.widget.ImageView periodIcon2, @androidx.annotation.NonNull
    android.widget.ImageView periodIcon3, @androidx.annotation.NonNull
    android.widget.RelativeLayout periodLayout, @androidx.annotation.NonNull
    android.widget.ProgressBar progressBar, @androidx.annotation.NonNull
    android.widget.RelativeLayout progressBarLayoutAutoStats, @androidx.annotation.NonNull
    android.widget.RelativeLayout progressBarLayoutRoutesPerc, @androidx.annotation.NonNull
    android.widget.ProgressBar progressBarPerc, @androidx.annotation.NonNull
    android.widget.TextView progressBarPercText, @androidx.annotation.NonNull
    android.widget.TextView routesBetaDiscText, @androidx.annotation.NonNull
    android.widget.ImageView routesBeteContactIco, @androidx.annotation.NonNull
    android.widget.LinearLayout statsAutoDataLayout, @androidx.annotation.NonNull
    android.widget.TextView statsAutoDataTitle, @androidx.annotation.NonNull
    android.widget.LinearLayout statsAutoInfoLayout, @androidx.annotation.NonNull
    android.widget.ImageView statsAutoInfoSettings, @androidx.annotation.NonNull
    android.widget.TextView statsAutoInfoText, @androidx.annotation.NonNull
    android.widget.TextView statsAutoSubtitleText, @androidx.annotation.NonNull
    android.widget.TextView statsAutoTitleText, @androidx.annotation.NonNull
    android.widget.TextView statsDistanceText, @androidx.annotation.NonNull
    android.widget.TextView statsDurationText, @androidx.annotation.NonNull
    android.widget.TextView statsDurationTitle, @androidx.annotation.NonNull
    android.widget.TextView statsFuelText, @androidx.annotation.NonNull
    android.widget.TextView statsRoutesText, @androidx.annotation.NonNull
    android.widget.TextView statsStoptimeText, @androidx.annotation.NonNull
    android.widget.TextView statsVmaxText, @androidx.annotation.NonNull
    android.widget.TextView statsVmaxTitle, @androidx.annotation.NonNull
    android.widget.TextView title, @androidx.annotation.NonNull
    com.google.android.material.appbar.MaterialToolbar toolbar, @androidx.annotation.NonNull
    android.widget.TextView totalPercUsageText, @androidx.annotation.NonNull
    android.widget.TextView totalPercUsageTitle) {
        // The plain field assignments make no copies or checks; each field points at the same view
        // that bind found.
        this.rootView = rootView;
        this.betaDisclaimerLayout = betaDisclaimerLayout;
        this.chart = chart;
        this.chartSettings1 = chartSettings1;
        this.chartSettings2 = chartSettings2;
        this.chartSettings3 = chartSettings3;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.lineChart = lineChart;
        this.periodIcon = periodIcon;
        this.periodIcon1 = periodIcon1;
        this.periodIcon2 = periodIcon2;
        this.periodIcon3 = periodIcon3;
        this.periodLayout = periodLayout;
        this.progressBar = progressBar;
        this.progressBarLayoutAutoStats = progressBarLayoutAutoStats;
        this.progressBarLayoutRoutesPerc = progressBarLayoutRoutesPerc;
        this.progressBarPerc = progressBarPerc;
        this.progressBarPercText = progressBarPercText;
        this.routesBetaDiscText = routesBetaDiscText;
        this.routesBeteContactIco = routesBeteContactIco;
        this.statsAutoDataLayout = statsAutoDataLayout;
        this.statsAutoDataTitle = statsAutoDataTitle;
        this.statsAutoInfoLayout = statsAutoInfoLayout;
        this.statsAutoInfoSettings = statsAutoInfoSettings;
        this.statsAutoInfoText = statsAutoInfoText;
        this.statsAutoSubtitleText = statsAutoSubtitleText;
        this.statsAutoTitleText = statsAutoTitleText;
        this.statsDistanceText = statsDistanceText;
        this.statsDurationText = statsDurationText;
        this.statsDurationTitle = statsDurationTitle;
        this.statsFuelText = statsFuelText;
        this.statsRoutesText = statsRoutesText;
        this.statsStoptimeText = statsStoptimeText;
        this.statsVmaxText = statsVmaxText;
        this.statsVmaxTitle = statsVmaxTitle;
        this.title = title;
        this.toolbar = toolbar;
        this.totalPercUsageText = totalPercUsageText;
        this.totalPercUsageTitle = totalPercUsageTitle;
    }
    
    /**
     * Returns the RelativeLayout that bind received. A fragment usually returns this from
     * onCreateView, and it is the parent of every other field's view.
     */
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
    
    /**
     * Convenience form for when no parent is known. The layout is inflated without a parent, so
     * layout parameters on its root element that need a parent are not applied.
     */
    @androidx.annotation.NonNull
    public static FragmentAutoStatsBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater) {
        // null parent with false is the only combination that is valid without a parent, because
        // passing true would call addView on null.
        return inflate(inflater, null, false);
    }
    
    /**
     * When attachToParent is true, parent must be non-null, because the method calls
     * parent.addView directly and a null parent throws NullPointerException there. With false,
     * parent may be null and is used only to build the root's layout parameters.
     */
    @androidx.annotation.NonNull
    public static FragmentAutoStatsBinding inflate(@androidx.annotation.NonNull
    android.view.LayoutInflater inflater, @androidx.annotation.Nullable
    android.view.ViewGroup parent, boolean attachToParent) {
        // Always passes false as the inflater's attach flag, even when attachToParent is true. The
        // inflater then returns the layout's own root rather than the parent, which is the view
        // bind needs to search and cast.
        android.view.View root = inflater.inflate(R.layout.fragment_auto_stats, parent, false);
        // Attachment is done by hand only after inflation succeeds, so the parent gets the new
        // root as its last child. If bind then fails, the root stays attached to the parent even
        // though an exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands the fresh root to bind, so both inflate paths and a direct bind on an existing
        // view go through the same lookups and checks.
        return bind(root);
    }
    
    /**
     * Builds a binding from a root that is already inflated, for example one a fragment manager
     * inflated itself. The root must be a RelativeLayout and must contain all 40 IDs. Lookups run
     * in the order written below, and the first one missing ends the method.
     */
    @androidx.annotation.NonNull
    public static FragmentAutoStatsBinding bind(@androidx.annotation.NonNull
    android.view.View rootView) {
        // id holds the ID being looked up. Each step sets it before the lookup, so after any break
        // it still names the view that was not found.
        int id;
// A labeled block, not a loop: every break leaves it at once and falls to the error code after it,
// while the only normal way out is the return at its end.
missingId: {
            // Assigning id before the lookup is what makes the error accurate. Moving this line
            // below the null check would report the previous ID instead.
            id = R.id.beta_disclaimer_layout;
            // ViewBindings.findChildViewById searches the views under rootView for this ID and
            // returns null when none matches. The cast only narrows the type and does not check
            // that the view is present.
            android.widget.LinearLayout betaDisclaimerLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            // One null check per view. For example, if data1 is found but data2 is absent, id is
            // R.id.data2 at the break and the message ends with the full name of data2's ID, in
            // package:id/data2 form.
            if (betaDisclaimerLayout == null) {
                break missingId;
            }
            // The BarChart comes second in lookup order. Its type comes from the charting library,
            // and a view of a different class under this ID throws ClassCastException at the cast.
            id = R.id.chart;
            com.github.mikephil.charting.charts.BarChart chart = (com.github.mikephil.charting.charts.BarChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.chart_settings_1;
            android.widget.RelativeLayout chartSettings1 = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartSettings1 == null) {
                break missingId;
            }
            id = R.id.chart_settings_2;
            android.widget.RelativeLayout chartSettings2 = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartSettings2 == null) {
                break missingId;
            }
            id = R.id.chart_settings_3;
            android.widget.RelativeLayout chartSettings3 = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartSettings3 == null) {
                break missingId;
            }
            id = R.id.data1;
            android.widget.TextView data1 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (data1 == null) {
                break missingId;
            }
            id = R.id.data2;
            android.widget.TextView data2 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (data2 == null) {
                break missingId;
            }
            id = R.id.data3;
            android.widget.TextView data3 = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (data3 == null) {
                break missingId;
            }
            // The ID here is lineChart, in camel case unlike most others, and R.id.lineChart has
            // to match that exact spelling in the layout.
            id = R.id.lineChart;
            com.github.mikephil.charting.charts.LineChart lineChart = (com.github.mikephil.charting.charts.LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }
            id = R.id.period_icon;
            android.widget.ImageView periodIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (periodIcon == null) {
                break missingId;
            }
            id = R.id.period_icon_1;
            android.widget.ImageView periodIcon1 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (periodIcon1 == null) {
                break missingId;
            }
            id = R.id.period_icon_2;
            android.widget.ImageView periodIcon2 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (periodIcon2 == null) {
                break missingId;
            }
            id = R.id.period_icon_3;
            android.widget.ImageView periodIcon3 = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (periodIcon3 == null) {
                break missingId;
            }
            id = R.id.period_layout;
            android.widget.RelativeLayout periodLayout = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (periodLayout == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            android.widget.ProgressBar progressBar = (android.widget.ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progress_bar_layout_auto_stats;
            android.widget.RelativeLayout progressBarLayoutAutoStats = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayoutAutoStats == null) {
                break missingId;
            }
            id = R.id.progress_bar_layout_routes_perc;
            android.widget.RelativeLayout progressBarLayoutRoutesPerc = (android.widget.RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayoutRoutesPerc == null) {
                break missingId;
            }
            id = R.id.progress_bar_perc;
            android.widget.ProgressBar progressBarPerc = (android.widget.ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBarPerc == null) {
                break missingId;
            }
            id = R.id.progress_bar_perc_text;
            android.widget.TextView progressBarPercText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (progressBarPercText == null) {
                break missingId;
            }
            id = R.id.routes_beta_disc_text;
            android.widget.TextView routesBetaDiscText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (routesBetaDiscText == null) {
                break missingId;
            }
            id = R.id.routes_bete_contact_ico;
            android.widget.ImageView routesBeteContactIco = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (routesBeteContactIco == null) {
                break missingId;
            }
            id = R.id.stats_auto_data_layout;
            android.widget.LinearLayout statsAutoDataLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoDataLayout == null) {
                break missingId;
            }
            id = R.id.stats_auto_data_title;
            android.widget.TextView statsAutoDataTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoDataTitle == null) {
                break missingId;
            }
            id = R.id.stats_auto_info_layout;
            android.widget.LinearLayout statsAutoInfoLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoInfoLayout == null) {
                break missingId;
            }
            id = R.id.stats_auto_info_settings;
            android.widget.ImageView statsAutoInfoSettings = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoInfoSettings == null) {
                break missingId;
            }
            id = R.id.stats_auto_info_text;
            android.widget.TextView statsAutoInfoText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoInfoText == null) {
                break missingId;
            }
            id = R.id.stats_auto_subtitle_text;
            android.widget.TextView statsAutoSubtitleText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoSubtitleText == null) {
                break missingId;
            }
            id = R.id.stats_auto_title_text;
            android.widget.TextView statsAutoTitleText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsAutoTitleText == null) {
                break missingId;
            }
            id = R.id.stats_distance_text;
            android.widget.TextView statsDistanceText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsDistanceText == null) {
                break missingId;
            }
            id = R.id.stats_duration_text;
            android.widget.TextView statsDurationText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsDurationText == null) {
                break missingId;
            }
            id = R.id.stats_duration_title;
            android.widget.TextView statsDurationTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsDurationTitle == null) {
                break missingId;
            }
            id = R.id.stats_fuel_text;
            android.widget.TextView statsFuelText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsFuelText == null) {
                break missingId;
            }
            id = R.id.stats_routes_text;
            android.widget.TextView statsRoutesText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsRoutesText == null) {
                break missingId;
            }
            id = R.id.stats_stoptime_text;
            android.widget.TextView statsStoptimeText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsStoptimeText == null) {
                break missingId;
            }
            id = R.id.stats_vmax_text;
            android.widget.TextView statsVmaxText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsVmaxText == null) {
                break missingId;
            }
            id = R.id.stats_vmax_title;
            android.widget.TextView statsVmaxTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (statsVmaxTitle == null) {
                break missingId;
            }
            // The generic ID title is looked up under rootView only, so another view elsewhere in
            // the hierarchy with the same ID does not count.
            id = R.id.title;
            android.widget.TextView title = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The toolbar is the 38th of the 40 lookups, so a layout missing both it and an
            // earlier view reports the earlier one.
            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = (com.google.android.material.appbar.MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.total_perc_usage_text;
            android.widget.TextView totalPercUsageText = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercUsageText == null) {
                break missingId;
            }
            // Last check. Getting past it proves every one of the 40 lookups returned a view.
            id = R.id.total_perc_usage_title;
            android.widget.TextView totalPercUsageTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercUsageTitle == null) {
                break missingId;
            }
            // Reached only with all locals non-null. The root cast happens here, after every child
            // lookup, so a root of the wrong type surfaces only once all children are found.
            return new FragmentAutoStatsBinding((android.widget.RelativeLayout) rootView, betaDisclaimerLayout,
                    chart, chartSettings1, chartSettings2, chartSettings3, data1, data2,
                    data3, lineChart, periodIcon, periodIcon1, periodIcon2, periodIcon3,
                    periodLayout, progressBar, progressBarLayoutAutoStats, progressBarLayoutRoutesPerc,
                    progressBarPerc, progressBarPercText, routesBetaDiscText, routesBeteContactIco,
                    statsAutoDataLayout, statsAutoDataTitle, statsAutoInfoLayout, statsAutoInfoSettings,
                    statsAutoInfoText, statsAutoSubtitleText, statsAutoTitleText, statsDistanceText,
                    statsDurationText, statsDurationTitle, statsFuelText, statsRoutesText,
                    statsStoptimeText, statsVmaxText, statsVmaxTitle, title,
                    toolbar, totalPercUsageText, totalPercUsageTitle);
        }
        // Turns the failing numeric ID back into its resource name through the root's Resources,
        // so the message gives a readable ID name rather than a bare number.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, not returned as null, so callers cannot hold a
        // half-built binding; inflate passes this exception on to its caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
