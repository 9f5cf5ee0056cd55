/*
 * Holds typed references to the views of the payment screen layout that this class declares, so
 * screen code can reach them without repeated lookups. The inflate methods build the layout from
 * R.layout.fragment_payment and pass its root to bind. Bind looks up each required ID, casts the
 * result to the declared widget type and throws as soon as one ID is absent. Only when every
 * lookup succeeds does bind call the private constructor, so a constructed binding never holds a
 * null view. getRoot then hands back the bound root for the caller to attach or return as the
 * screen's content.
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

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding for the payment screen layout. */
public final class FragmentPaymentBinding {
    /**
     * The bound view itself, kept private and exposed only through getRoot. It is always a
     * RelativeLayout because bind casts the incoming view to that type before constructing the
     * binding.
     */
    private final RelativeLayout root;
    /**
     * Every public view field is final and assigned once in the constructor. Since bind throws
     * before construction on any missing ID, none of these fields is ever null in a constructed
     * binding.
     */
    public final TextView additionaltext;
    public final RelativeLayout backLayout;
    public final CardView cardView0, cardView1;
    public final TextView cardView0Title, cardView1Title;
    public final TextView cont0, cont0year, cont1, cont1year, cont2, cont2year;
    public final TextView content, contfirst0, contfirst1, contfirst2;
    public final RelativeLayout images0, images1, p24year0, p24year1, p24year2;
    /**
     * Declared as plain View, so bind does no cast for these IDs and any widget class carrying
     * them is accepted. The other fields need the layout's widget at that ID to match the declared
     * type, or bind fails with a ClassCastException.
     */
    public final View line0, line0year, line1, line1year, linefirst0, linefirst1;
    public final TextView or, paypalText, price0, price0year, price1, price1year, price2, price2year;
    public final TextView pricefirst0, pricefirst1, pricefirst2, profileNameTextView, title;
    public final ImageView orange, paypal, paypalgp, play, plus, przelewy, tmobile;
    public final ProgressBar loadingProgressBar, progress;
    public final MaterialToolbar toolbar;
    public final View viewBelowPrzelewy;
    public final LinearLayout wholeView;

    /**
     * Parameters follow the alphabetical order of the layout IDs, not the field declaration order,
     * and bind passes its arguments by position. Because many neighbours share a type, swapping
     * price0 and price0year, for example, still compiles but wires each field to the other's view,
     * so keep both lists aligned when adding a view.
     */
    private FragmentPaymentBinding(RelativeLayout root, TextView additionaltext,
            RelativeLayout backLayout, CardView cardView0, TextView cardView0Title,
            CardView cardView1, TextView cardView1Title, TextView cont0, TextView cont0year,
            TextView cont1, TextView cont1year, TextView cont2, TextView cont2year, TextView content,
            TextView contfirst0, TextView contfirst1, TextView contfirst2, RelativeLayout images0,
            RelativeLayout images1, View line0, View line0year, View line1, View line1year,
            View linefirst0, View linefirst1, ProgressBar loadingProgressBar, TextView or,
            ImageView orange, RelativeLayout p24year0, RelativeLayout p24year1,
            RelativeLayout p24year2, ImageView paypal, TextView paypalText, ImageView paypalgp,
            ImageView play, ImageView plus, TextView price0, TextView price0year, TextView price1,
            TextView price1year, TextView price2, TextView price2year, TextView pricefirst0,
            TextView pricefirst1, TextView pricefirst2, TextView profileNameTextView,
            ProgressBar progress, ImageView przelewy, TextView title, ImageView tmobile,
            MaterialToolbar toolbar, View viewBelowPrzelewy, LinearLayout wholeView) {
        // Plain assignment of each reference with no validation here, since bind has already
        // null-checked every argument before calling.
        this.root = root; this.additionaltext = additionaltext; this.backLayout = backLayout; this.cardView0 = cardView0; this.cardView0Title = cardView0Title;
        this.cardView1 = cardView1; this.cardView1Title = cardView1Title; this.cont0 = cont0; this.cont0year = cont0year; this.cont1 = cont1;
        this.cont1year = cont1year; this.cont2 = cont2; this.cont2year = cont2year; this.content = content; this.contfirst0 = contfirst0;
        this.contfirst1 = contfirst1; this.contfirst2 = contfirst2; this.images0 = images0; this.images1 = images1; this.line0 = line0;
        this.line0year = line0year; this.line1 = line1; this.line1year = line1year; this.linefirst0 = linefirst0; this.linefirst1 = linefirst1;
        this.loadingProgressBar = loadingProgressBar; this.or = or; this.orange = orange; this.p24year0 = p24year0; this.p24year1 = p24year1;
        this.p24year2 = p24year2; this.paypal = paypal; this.paypalText = paypalText; this.paypalgp = paypalgp; this.play = play;
        this.plus = plus; this.price0 = price0; this.price0year = price0year; this.price1 = price1; this.price1year = price1year;
        this.price2 = price2; this.price2year = price2year; this.pricefirst0 = pricefirst0; this.pricefirst1 = pricefirst1; this.pricefirst2 = pricefirst2;
        this.profileNameTextView = profileNameTextView; this.progress = progress; this.przelewy = przelewy; this.title = title; this.tmobile = tmobile;
        this.toolbar = toolbar; this.viewBelowPrzelewy = viewBelowPrzelewy; this.wholeView = wholeView;
    }

    /**
     * Convenience form for callers with no container. With no parent, the inflater cannot derive
     * the root's layout parameters from one, and nothing is attached.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attach is true, otherwise parent.addView throws a
     * NullPointerException. When attach is false, parent may be null.
     */
    public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false here, so the returned view is the layout root rather than
        // the parent. Passing parent still lets the inflater build layout parameters suited to it,
        // and any requested attach is done explicitly on the next line.
        View view = inflater.inflate(R.layout.fragment_payment, parent, false);
        if (attach) parent.addView(view);
        // Binding runs after any attach, so if bind throws for a missing view, the inflated view
        // has already been added to the parent.
        return bind(view);
    }

    /**
     * Can also bind a view inflated elsewhere, as long as it is a RelativeLayout whose children
     * carry all the IDs below. Lookups run in a fixed order and stop at the first missing ID, so
     * the exception names only that one even if several are absent.
     */
    public static FragmentPaymentBinding bind(View view) {
        // resId is reassigned before each lookup and passed to missing, so the error message
        // reports exactly the ID whose lookup returned null.
        int resId = R.id.additionaltext;
// Each lookup is paired with a null check. A view that is found but has the wrong class fails on
// the cast with a ClassCastException instead, and missing is never reached for it.
TextView additionaltext = (TextView) ViewBindings.findChildViewById(view, resId); if (additionaltext == null) throw missing(view, resId);
resId = R.id.back_layout;
RelativeLayout backLayout = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (backLayout == null) throw missing(view, resId);
resId = R.id.cardView0;
CardView cardView0 = (CardView) ViewBindings.findChildViewById(view, resId); if (cardView0 == null) throw missing(view, resId);
resId = R.id.cardView0Title;
TextView cardView0Title = (TextView) ViewBindings.findChildViewById(view, resId); if (cardView0Title == null) throw missing(view, resId);
resId = R.id.cardView1;
CardView cardView1 = (CardView) ViewBindings.findChildViewById(view, resId); if (cardView1 == null) throw missing(view, resId);
resId = R.id.cardView1Title;
TextView cardView1Title = (TextView) ViewBindings.findChildViewById(view, resId); if (cardView1Title == null) throw missing(view, resId);
resId = R.id.cont0;
TextView cont0 = (TextView) ViewBindings.findChildViewById(view, resId); if (cont0 == null) throw missing(view, resId);
resId = R.id.cont0year;
TextView cont0Year = (TextView) ViewBindings.findChildViewById(view, resId); if (cont0Year == null) throw missing(view, resId);
resId = R.id.cont1;
TextView cont1 = (TextView) ViewBindings.findChildViewById(view, resId); if (cont1 == null) throw missing(view, resId);
resId = R.id.cont1year;
TextView cont1Year = (TextView) ViewBindings.findChildViewById(view, resId); if (cont1Year == null) throw missing(view, resId);
resId = R.id.cont2;
TextView cont2 = (TextView) ViewBindings.findChildViewById(view, resId); if (cont2 == null) throw missing(view, resId);
resId = R.id.cont2year;
TextView cont2Year = (TextView) ViewBindings.findChildViewById(view, resId); if (cont2Year == null) throw missing(view, resId);
resId = R.id.content;
TextView content = (TextView) ViewBindings.findChildViewById(view, resId); if (content == null) throw missing(view, resId);
resId = R.id.contfirst0;
TextView contfirst0 = (TextView) ViewBindings.findChildViewById(view, resId); if (contfirst0 == null) throw missing(view, resId);
resId = R.id.contfirst1;
TextView contfirst1 = (TextView) ViewBindings.findChildViewById(view, resId); if (contfirst1 == null) throw missing(view, resId);
resId = R.id.contfirst2;
TextView contfirst2 = (TextView) ViewBindings.findChildViewById(view, resId); if (contfirst2 == null) throw missing(view, resId);
resId = R.id.images0;
RelativeLayout images0 = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (images0 == null) throw missing(view, resId);
resId = R.id.images1;
RelativeLayout images1 = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (images1 == null) throw missing(view, resId);
resId = R.id.line0;
// These IDs map to plain View fields, so the lookup result is used without a cast.
View line0 = ViewBindings.findChildViewById(view, resId); if (line0 == null) throw missing(view, resId);
resId = R.id.line0year;
View line0Year = ViewBindings.findChildViewById(view, resId); if (line0Year == null) throw missing(view, resId);
resId = R.id.line1;
View line1 = ViewBindings.findChildViewById(view, resId); if (line1 == null) throw missing(view, resId);
resId = R.id.line1year;
View line1Year = ViewBindings.findChildViewById(view, resId); if (line1Year == null) throw missing(view, resId);
resId = R.id.linefirst0;
View linefirst0 = ViewBindings.findChildViewById(view, resId); if (linefirst0 == null) throw missing(view, resId);
resId = R.id.linefirst1;
View linefirst1 = ViewBindings.findChildViewById(view, resId); if (linefirst1 == null) throw missing(view, resId);
resId = R.id.loading_progress_bar;
// Underscored IDs reach camelCase fields only through constructor argument position; for example,
// R.id.loading_progress_bar lands in loadingProgressBar because this local is passed in that slot.
ProgressBar loading_progress_bar = (ProgressBar) ViewBindings.findChildViewById(view, resId); if (loading_progress_bar == null) throw missing(view, resId);
resId = R.id.or;
TextView or = (TextView) ViewBindings.findChildViewById(view, resId); if (or == null) throw missing(view, resId);
resId = R.id.orange;
ImageView orange = (ImageView) ViewBindings.findChildViewById(view, resId); if (orange == null) throw missing(view, resId);
resId = R.id.p24year0;
RelativeLayout p24year0 = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (p24year0 == null) throw missing(view, resId);
resId = R.id.p24year1;
RelativeLayout p24year1 = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (p24year1 == null) throw missing(view, resId);
resId = R.id.p24year2;
RelativeLayout p24year2 = (RelativeLayout) ViewBindings.findChildViewById(view, resId); if (p24year2 == null) throw missing(view, resId);
resId = R.id.paypal;
ImageView paypal = (ImageView) ViewBindings.findChildViewById(view, resId); if (paypal == null) throw missing(view, resId);
resId = R.id.paypal_text;
TextView paypal_text = (TextView) ViewBindings.findChildViewById(view, resId); if (paypal_text == null) throw missing(view, resId);
resId = R.id.paypalgp;
ImageView paypalGP = (ImageView) ViewBindings.findChildViewById(view, resId); if (paypalGP == null) throw missing(view, resId);
resId = R.id.play;
ImageView play = (ImageView) ViewBindings.findChildViewById(view, resId); if (play == null) throw missing(view, resId);
resId = R.id.plus;
ImageView plus = (ImageView) ViewBindings.findChildViewById(view, resId); if (plus == null) throw missing(view, resId);
resId = R.id.price0;
TextView price0 = (TextView) ViewBindings.findChildViewById(view, resId); if (price0 == null) throw missing(view, resId);
resId = R.id.price0year;
TextView price0year = (TextView) ViewBindings.findChildViewById(view, resId); if (price0year == null) throw missing(view, resId);
resId = R.id.price1;
TextView price1 = (TextView) ViewBindings.findChildViewById(view, resId); if (price1 == null) throw missing(view, resId);
resId = R.id.price1year;
TextView price1year = (TextView) ViewBindings.findChildViewById(view, resId); if (price1year == null) throw missing(view, resId);
resId = R.id.price2;
TextView price2 = (TextView) ViewBindings.findChildViewById(view, resId); if (price2 == null) throw missing(view, resId);
resId = R.id.price2year;
TextView price2year = (TextView) ViewBindings.findChildViewById(view, resId); if (price2year == null) throw missing(view, resId);
resId = R.id.pricefirst0;
TextView pricefirst0 = (TextView) ViewBindings.findChildViewById(view, resId); if (pricefirst0 == null) throw missing(view, resId);
resId = R.id.pricefirst1;
TextView pricefirst1 = (TextView) ViewBindings.findChildViewById(view, resId); if (pricefirst1 == null) throw missing(view, resId);
resId = R.id.pricefirst2;
TextView pricefirst2 = (TextView) ViewBindings.findChildViewById(view, resId); if (pricefirst2 == null) throw missing(view, resId);
resId = R.id.profile_name_text_view;
TextView profile_name_text_view = (TextView) ViewBindings.findChildViewById(view, resId); if (profile_name_text_view == null) throw missing(view, resId);
resId = R.id.progress;
ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, resId); if (progress == null) throw missing(view, resId);
resId = R.id.przelewy;
ImageView przelewy = (ImageView) ViewBindings.findChildViewById(view, resId); if (przelewy == null) throw missing(view, resId);
resId = R.id.title;
TextView title = (TextView) ViewBindings.findChildViewById(view, resId); if (title == null) throw missing(view, resId);
resId = R.id.tmobile;
ImageView tmobile = (ImageView) ViewBindings.findChildViewById(view, resId); if (tmobile == null) throw missing(view, resId);
resId = R.id.toolbar;
MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, resId); if (toolbar == null) throw missing(view, resId);
resId = R.id.view_below_przelewy;
View view_below_przelewy = ViewBindings.findChildViewById(view, resId); if (view_below_przelewy == null) throw missing(view, resId);
resId = R.id.whole_view;
LinearLayout whole_view = (LinearLayout) ViewBindings.findChildViewById(view, resId); if (whole_view == null) throw missing(view, resId);
        // The root is cast to RelativeLayout only after every child lookup has succeeded. A root
        // of another type is therefore reported after the missing-view checks, as a
        // ClassCastException.
        return new FragmentPaymentBinding((RelativeLayout) view, additionaltext, backLayout, cardView0, cardView0Title, cardView1, cardView1Title, cont0, cont0Year, cont1, cont1Year, cont2, cont2Year, content, contfirst0, contfirst1, contfirst2, images0, images1, line0, line0Year, line1, line1Year, linefirst0, linefirst1, loading_progress_bar, or, orange, p24year0, p24year1, p24year2, paypal, paypal_text, paypalGP, play, plus, price0, price0year, price1, price1year, price2, price2year, pricefirst0, pricefirst1, pricefirst2, profile_name_text_view, progress, przelewy, title, tmobile, toolbar, view_below_przelewy, whole_view);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw
     * missing(...) and the compiler treats the null branch as ending there. getResourceName yields
     * the qualified package:type/entry form, so a missing toolbar reports a name ending in
     * :id/toolbar.
     */
    private static NullPointerException missing(View view, int resId) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    /**
     * Returns the view that was given to bind. After inflate, this is the freshly inflated layout
     * root, which is what to add to a container or return as a fragment's view.
     */
    public RelativeLayout getRoot() { return root; }
}
