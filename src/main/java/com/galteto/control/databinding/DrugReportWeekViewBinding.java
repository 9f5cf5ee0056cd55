/*
 * Gives typed access to the views of the drug_report_week_view layout: a RelativeLayout root, five
 * slot LinearLayouts for each of seven numbered days, a TextView and a LinearLayout for each day,
 * a drug-name TextView and a header LinearLayout. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up every required child by ID in a fixed order and hands them
 * all to the private constructor. If any lookup returns null, bind stops at that ID and throws a
 * NullPointerException naming it, so it never returns a partly filled binding. Every field is
 * final and set once, so a binding belongs to exactly one inflated view tree.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * Implements ViewBinding so that generic code can call getRoot; it holds no state beyond the view
 * references captured when bind ran.
 */
public final class DrugReportWeekViewBinding implements ViewBinding {
    /**
     * The view that bind received, cast to RelativeLayout; getRoot returns it, and summaryDrug
     * refers to the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * d1slot1 through d7slot5 are 35 containers named d<day>slot<n>, for days 1 to 7 and slots 1
     * to 5. Each must be a LinearLayout in the layout; otherwise bind fails with a
     * ClassCastException instead of the missing-ID error.
     */
    @NonNull
    public final LinearLayout d1slot1;

    @NonNull
    public final LinearLayout d1slot2;

    @NonNull
    public final LinearLayout d1slot3;

    @NonNull
    public final LinearLayout d1slot4;

    @NonNull
    public final LinearLayout d1slot5;

    @NonNull
    public final LinearLayout d2slot1;

    @NonNull
    public final LinearLayout d2slot2;

    @NonNull
    public final LinearLayout d2slot3;

    @NonNull
    public final LinearLayout d2slot4;

    @NonNull
    public final LinearLayout d2slot5;

    @NonNull
    public final LinearLayout d3slot1;

    @NonNull
    public final LinearLayout d3slot2;

    @NonNull
    public final LinearLayout d3slot3;

    @NonNull
    public final LinearLayout d3slot4;

    @NonNull
    public final LinearLayout d3slot5;

    @NonNull
    public final LinearLayout d4slot1;

    @NonNull
    public final LinearLayout d4slot2;

    @NonNull
    public final LinearLayout d4slot3;

    @NonNull
    public final LinearLayout d4slot4;

    @NonNull
    public final LinearLayout d4slot5;

    @NonNull
    public final LinearLayout d5slot1;

    @NonNull
    public final LinearLayout d5slot2;

    @NonNull
    public final LinearLayout d5slot3;

    @NonNull
    public final LinearLayout d5slot4;

    @NonNull
    public final LinearLayout d5slot5;

    @NonNull
    public final LinearLayout d6slot1;

    @NonNull
    public final LinearLayout d6slot2;

    @NonNull
    public final LinearLayout d6slot3;

    @NonNull
    public final LinearLayout d6slot4;

    @NonNull
    public final LinearLayout d6slot5;

    @NonNull
    public final LinearLayout d7slot1;

    @NonNull
    public final LinearLayout d7slot2;

    @NonNull
    public final LinearLayout d7slot3;

    @NonNull
    public final LinearLayout d7slot4;

    @NonNull
    public final LinearLayout d7slot5;

    /**
     * day1 to day7 each pair a TextView with a LinearLayout whose resource ID adds an _layout
     * suffix, so day1Layout is found under day1_layout.
     */
    @NonNull
    public final TextView day1;

    @NonNull
    public final LinearLayout day1Layout;

    @NonNull
    public final TextView day2;

    @NonNull
    public final LinearLayout day2Layout;

    @NonNull
    public final TextView day3;

    @NonNull
    public final LinearLayout day3Layout;

    @NonNull
    public final TextView day4;

    @NonNull
    public final LinearLayout day4Layout;

    @NonNull
    public final TextView day5;

    @NonNull
    public final LinearLayout day5Layout;

    @NonNull
    public final TextView day6;

    @NonNull
    public final LinearLayout day6Layout;

    @NonNull
    public final TextView day7;

    @NonNull
    public final LinearLayout day7Layout;

    /**
     * Found under the ID drug_name and required like every other field; bind fails if it is
     * absent.
     */
    @NonNull
    public final TextView drugName;

    /**
     * Found under header_drug. The field name is the underscore ID turned into camel case, the
     * same rule that maps day3_layout to day3Layout.
     */
    @NonNull
    public final LinearLayout headerDrug;

    /**
     * Not looked up by ID: bind stores the root view here, so summaryDrug and getRoot() return the
     * same RelativeLayout, and any change made through one is visible through the other.
     */
    @NonNull
    public final RelativeLayout summaryDrug;

    /**
     * Private so that only bind creates instances, and only after every view has been found. The
     * 53 parameters follow field order, and most share the LinearLayout type, so swapping two of
     * them still compiles but wires views to the wrong fields.
     */
    private DrugReportWeekViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout d1slot1,
            @NonNull LinearLayout d1slot2, @NonNull LinearLayout d1slot3, @NonNull LinearLayout d1slot4,
            @NonNull LinearLayout d1slot5, @NonNull LinearLayout d2slot1, @NonNull LinearLayout d2slot2,
            @NonNull LinearLayout d2slot3, @NonNull LinearLayout d2slot4, @NonNull LinearLayout d2slot5,
            @NonNull LinearLayout d3slot1, @NonNull LinearLayout d3slot2, @NonNull LinearLayout d3slot3,
            @NonNull LinearLayout d3slot4, @NonNull LinearLayout d3slot5, @NonNull LinearLayout d4slot1,
            @NonNull LinearLayout d4slot2, @NonNull LinearLayout d4slot3, @NonNull LinearLayout d4slot4,
            @NonNull LinearLayout d4slot5, @NonNull LinearLayout d5slot1, @NonNull LinearLayout d5slot2,
            @NonNull LinearLayout d5slot3, @NonNull LinearLayout d5slot4, @NonNull LinearLayout d5slot5,
            @NonNull LinearLayout d6slot1, @NonNull LinearLayout d6slot2, @NonNull LinearLayout d6slot3,
            @NonNull LinearLayout d6slot4, @NonNull LinearLayout d6slot5, @NonNull LinearLayout d7slot1,
            @NonNull LinearLayout d7slot2, @NonNull LinearLayout d7slot3, @NonNull LinearLayout d7slot4,
            @NonNull LinearLayout d7slot5, @NonNull TextView day1, @NonNull LinearLayout day1Layout,
            @NonNull TextView day2, @NonNull LinearLayout day2Layout, @NonNull TextView day3,
            @NonNull LinearLayout day3Layout, @NonNull TextView day4, @NonNull LinearLayout day4Layout,
            @NonNull TextView day5, @NonNull LinearLayout day5Layout, @NonNull TextView day6,
            @NonNull LinearLayout day6Layout, @NonNull TextView day7, @NonNull LinearLayout day7Layout,
            @NonNull TextView drugName, @NonNull LinearLayout headerDrug, @NonNull RelativeLayout summaryDrug) {
        // Stores each reference as given with no checks of its own, because bind has already
        // turned away any null lookup before calling here.
        this.rootView = rootView;
        this.d1slot1 = d1slot1;
        this.d1slot2 = d1slot2;
        this.d1slot3 = d1slot3;
        this.d1slot4 = d1slot4;
        this.d1slot5 = d1slot5;
        this.d2slot1 = d2slot1;
        this.d2slot2 = d2slot2;
        this.d2slot3 = d2slot3;
        this.d2slot4 = d2slot4;
        this.d2slot5 = d2slot5;
        this.d3slot1 = d3slot1;
        this.d3slot2 = d3slot2;
        this.d3slot3 = d3slot3;
        this.d3slot4 = d3slot4;
        this.d3slot5 = d3slot5;
        this.d4slot1 = d4slot1;
        this.d4slot2 = d4slot2;
        this.d4slot3 = d4slot3;
        this.d4slot4 = d4slot4;
        this.d4slot5 = d4slot5;
        this.d5slot1 = d5slot1;
        this.d5slot2 = d5slot2;
        this.d5slot3 = d5slot3;
        this.d5slot4 = d5slot4;
        this.d5slot5 = d5slot5;
        this.d6slot1 = d6slot1;
        this.d6slot2 = d6slot2;
        this.d6slot3 = d6slot3;
        this.d6slot4 = d6slot4;
        this.d6slot5 = d6slot5;
        this.d7slot1 = d7slot1;
        this.d7slot2 = d7slot2;
        this.d7slot3 = d7slot3;
        this.d7slot4 = d7slot4;
        this.d7slot5 = d7slot5;
        this.day1 = day1;
        this.day1Layout = day1Layout;
        this.day2 = day2;
        this.day2Layout = day2Layout;
        this.day3 = day3;
        this.day3Layout = day3Layout;
        this.day4 = day4;
        this.day4Layout = day4Layout;
        this.day5 = day5;
        this.day5Layout = day5Layout;
        this.day6 = day6;
        this.day6Layout = day6Layout;
        this.day7 = day7;
        this.day7Layout = day7Layout;
        this.drugName = drugName;
        this.headerDrug = headerDrug;
        this.summaryDrug = summaryDrug;
    }

    /**
     * Returns the root that bind received, typed as RelativeLayout instead of plain View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater builds no LayoutParams for the root and the root's
     * layout_ attributes from the XML are not kept.
     */
    @NonNull
    public static DrugReportWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates drug_report_week_view and returns it bound. parent may be null only when
     * attachToParent is false, because attaching calls parent.addView.
     */
    @NonNull
    public static DrugReportWeekViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false so that the call returns the layout's own top
        // view, which bind needs, and not the parent. parent is still passed so the root gets
        // LayoutParams suited to it.
        View root = inflater.inflate(R.layout.drug_report_week_view, parent, false);
        // Attaching by hand after inflation adds the root as the last child of parent while
        // keeping root pointed at the layout's top view.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view shows up here as the exception from bind. When attachToParent is true,
        // the root has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Builds a binding over an existing view tree. rootView must be a RelativeLayout, because both
     * the root field and summaryDrug are casts of it.
     */
    @NonNull
    public static DrugReportWeekViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the error path after the block can still read
        // the ID whose lookup failed.
        int id;
        // The labeled block works as a forward jump: each failed lookup breaks out of it, past the
        // return, into the code that reports the missing ID, so no nested ifs are needed.
        missingId: {
            // Lookups run in field order, and when several views are missing only the first in
            // this order is reported. For example, if d1slot1 is found but d1slot2 and d3slot4 are
            // both absent, the exception names d1slot2.
            id = R.id.d1slot1;
            // findChildViewById searches the views below the root for the ID. The cast throws
            // ClassCastException if a view of another class carries that ID, and the null check
            // below does not catch that case.
            LinearLayout d1slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d1slot1 == null) {
                break missingId;
            }

            id = R.id.d1slot2;
            LinearLayout d1slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d1slot2 == null) {
                break missingId;
            }

            id = R.id.d1slot3;
            LinearLayout d1slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d1slot3 == null) {
                break missingId;
            }

            id = R.id.d1slot4;
            LinearLayout d1slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d1slot4 == null) {
                break missingId;
            }

            id = R.id.d1slot5;
            LinearLayout d1slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d1slot5 == null) {
                break missingId;
            }

            // Day 2 begins. The same find, check and break step repeats five times for each of
            // days 1 to 7, giving 35 lookups before the day views.
            id = R.id.d2slot1;
            LinearLayout d2slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d2slot1 == null) {
                break missingId;
            }

            id = R.id.d2slot2;
            LinearLayout d2slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d2slot2 == null) {
                break missingId;
            }

            id = R.id.d2slot3;
            LinearLayout d2slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d2slot3 == null) {
                break missingId;
            }

            id = R.id.d2slot4;
            LinearLayout d2slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d2slot4 == null) {
                break missingId;
            }

            id = R.id.d2slot5;
            LinearLayout d2slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d2slot5 == null) {
                break missingId;
            }

            id = R.id.d3slot1;
            LinearLayout d3slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d3slot1 == null) {
                break missingId;
            }

            id = R.id.d3slot2;
            LinearLayout d3slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d3slot2 == null) {
                break missingId;
            }

            id = R.id.d3slot3;
            LinearLayout d3slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d3slot3 == null) {
                break missingId;
            }

            id = R.id.d3slot4;
            LinearLayout d3slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d3slot4 == null) {
                break missingId;
            }

            id = R.id.d3slot5;
            LinearLayout d3slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d3slot5 == null) {
                break missingId;
            }

            id = R.id.d4slot1;
            LinearLayout d4slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d4slot1 == null) {
                break missingId;
            }

            id = R.id.d4slot2;
            LinearLayout d4slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d4slot2 == null) {
                break missingId;
            }

            id = R.id.d4slot3;
            LinearLayout d4slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d4slot3 == null) {
                break missingId;
            }

            id = R.id.d4slot4;
            LinearLayout d4slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d4slot4 == null) {
                break missingId;
            }

            id = R.id.d4slot5;
            LinearLayout d4slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d4slot5 == null) {
                break missingId;
            }

            id = R.id.d5slot1;
            LinearLayout d5slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d5slot1 == null) {
                break missingId;
            }

            id = R.id.d5slot2;
            LinearLayout d5slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d5slot2 == null) {
                break missingId;
            }

            id = R.id.d5slot3;
            LinearLayout d5slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d5slot3 == null) {
                break missingId;
            }

            id = R.id.d5slot4;
            LinearLayout d5slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d5slot4 == null) {
                break missingId;
            }

            id = R.id.d5slot5;
            LinearLayout d5slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d5slot5 == null) {
                break missingId;
            }

            id = R.id.d6slot1;
            LinearLayout d6slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d6slot1 == null) {
                break missingId;
            }

            id = R.id.d6slot2;
            LinearLayout d6slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d6slot2 == null) {
                break missingId;
            }

            id = R.id.d6slot3;
            LinearLayout d6slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d6slot3 == null) {
                break missingId;
            }

            id = R.id.d6slot4;
            LinearLayout d6slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d6slot4 == null) {
                break missingId;
            }

            id = R.id.d6slot5;
            LinearLayout d6slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d6slot5 == null) {
                break missingId;
            }

            id = R.id.d7slot1;
            LinearLayout d7slot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d7slot1 == null) {
                break missingId;
            }

            id = R.id.d7slot2;
            LinearLayout d7slot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d7slot2 == null) {
                break missingId;
            }

            id = R.id.d7slot3;
            LinearLayout d7slot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d7slot3 == null) {
                break missingId;
            }

            id = R.id.d7slot4;
            LinearLayout d7slot4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d7slot4 == null) {
                break missingId;
            }

            id = R.id.d7slot5;
            LinearLayout d7slot5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (d7slot5 == null) {
                break missingId;
            }

            // After the slot grid, each day TextView and its _layout container are looked up as a
            // pair: day1, day1_layout, day2, and so on up to day7_layout.
            id = R.id.day1;
            TextView day1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) {
                break missingId;
            }

            // The resource IDs use underscores (day1_layout) while the fields use camel case
            // (day1Layout). Renaming an ID in the layout XML changes which R.id constant this line
            // has to read.
            id = R.id.day1_layout;
            LinearLayout day1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day1Layout == null) {
                break missingId;
            }

            id = R.id.day2;
            TextView day2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) {
                break missingId;
            }

            id = R.id.day2_layout;
            LinearLayout day2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day2Layout == null) {
                break missingId;
            }

            id = R.id.day3;
            TextView day3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) {
                break missingId;
            }

            id = R.id.day3_layout;
            LinearLayout day3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day3Layout == null) {
                break missingId;
            }

            id = R.id.day4;
            TextView day4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) {
                break missingId;
            }

            id = R.id.day4_layout;
            LinearLayout day4Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day4Layout == null) {
                break missingId;
            }

            id = R.id.day5;
            TextView day5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) {
                break missingId;
            }

            id = R.id.day5_layout;
            LinearLayout day5Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day5Layout == null) {
                break missingId;
            }

            id = R.id.day6;
            TextView day6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) {
                break missingId;
            }

            id = R.id.day6_layout;
            LinearLayout day6Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day6Layout == null) {
                break missingId;
            }

            id = R.id.day7;
            TextView day7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) {
                break missingId;
            }

            id = R.id.day7_layout;
            LinearLayout day7Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (day7Layout == null) {
                break missingId;
            }

            // These are the last two lookups; once they pass, all 51 child views have been found.
            id = R.id.drug_name;
            TextView drugName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (drugName == null) {
                break missingId;
            }

            id = R.id.header_drug;
            LinearLayout headerDrug = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerDrug == null) {
                break missingId;
            }

            // The root layout itself is the summary container.
            RelativeLayout summaryDrug = (RelativeLayout) rootView;

            // Reached only when every lookup returned non-null, so each @NonNull field gets a real
            // view. The root is cast a second time here, and summaryDrug already holds that same
            // object.
            return new DrugReportWeekViewBinding((RelativeLayout) rootView, d1slot1, d1slot2, d1slot3, d1slot4,
                    d1slot5, d2slot1, d2slot2, d2slot3, d2slot4, d2slot5, d3slot1, d3slot2, d3slot3, d3slot4, d3slot5,
                    d4slot1, d4slot2, d4slot3, d4slot4, d4slot5, d5slot1, d5slot2, d5slot3, d5slot4, d5slot5, d6slot1,
                    d6slot2, d6slot3, d6slot4, d6slot5, d7slot1, d7slot2, d7slot3, d7slot4, d7slot5, day1, day1Layout,
                    day2, day2Layout, day3, day3Layout, day4, day4Layout, day5, day5Layout, day6, day6Layout, day7,
                    day7Layout, drugName, headerDrug, summaryDrug);
        }
        // Reached only through a break, with id still set to the lookup that failed.
        // getResourceName turns it into a full name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException to mark a required view as absent; the caller gets no
        // binding at all, not one with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
