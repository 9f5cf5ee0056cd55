/*
 * Binds a step-by-step form layout to two variables, a fragment and a Remainder, through the
 * androidx data binding library. The constructor maps the view tree into numbered slots, passes
 * them to the superclass, builds the click callbacks and calls invalidateAll, so the first binding
 * pass refreshes every view. setFragment and setRemainder store the value, set a dirty bit and
 * request a rebind. executeBindings later consumes those bits and derives texts, colors,
 * visibility and button enablement from the Remainder and the fragment's helper methods. Clicks
 * come back through _internalCallbackOnClick to move forward, go back or save, and typing in the
 * name field writes the name back into the Remainder.
 */
package com.galteto.control.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.models.configuration.Remainder;

import helpers.StringBuilders;

/**
 * Each click listener built in the constructor is given this instance and an integer id, and
 * _internalCallbackOnClick dispatches on that id.
 */
public class FragmentAddDrugBindingImpl extends FragmentAddDrugBinding implements com.galteto.control.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each entry gives a view id and the slot that mapBindings fills with that view. Slots 45 to
     * 99 come from this table; the lower slots hold views that carry binding expressions. The slot
     * numbers must match the indices the constructor casts: for example, R.id.toolbar goes to slot
     * 45, which the constructor passes on as the MaterialToolbar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 45);
        sViewsWithIds.put(R.id.main, 46);
        sViewsWithIds.put(R.id.header_layout, 47);
        sViewsWithIds.put(R.id.header_title, 48);
        sViewsWithIds.put(R.id.input_layout, 49);
        sViewsWithIds.put(R.id.drug_name_input_layout, 50);
        sViewsWithIds.put(R.id.type_layout, 51);
        sViewsWithIds.put(R.id.drug_type_list, 52);
        sViewsWithIds.put(R.id.dose_layout, 53);
        sViewsWithIds.put(R.id.doseValueLayout, 54);
        sViewsWithIds.put(R.id.dose, 55);
        sViewsWithIds.put(R.id.dosesInPackageLayout, 56);
        sViewsWithIds.put(R.id.doseCount, 57);
        sViewsWithIds.put(R.id.message_layout, 58);
        sViewsWithIds.put(R.id.textMessageLayout, 59);
        sViewsWithIds.put(R.id.textMessageTitle, 60);
        sViewsWithIds.put(R.id.soundMessageLayout, 61);
        sViewsWithIds.put(R.id.soundMessageTitle, 62);
        sViewsWithIds.put(R.id.voiceLayout, 63);
        sViewsWithIds.put(R.id.player_layout, 64);
        sViewsWithIds.put(R.id.play_button, 65);
        sViewsWithIds.put(R.id.del_button, 66);
        sViewsWithIds.put(R.id.voice_rec_drug, 67);
        sViewsWithIds.put(R.id.record_view_drug, 68);
        sViewsWithIds.put(R.id.record_button_drug, 69);
        sViewsWithIds.put(R.id.period_layout, 70);
        sViewsWithIds.put(R.id.period, 71);
        sViewsWithIds.put(R.id.freq_layout, 72);
        sViewsWithIds.put(R.id.freq, 73);
        sViewsWithIds.put(R.id.hours_layout, 74);
        sViewsWithIds.put(R.id.alarmsLayout, 75);
        sViewsWithIds.put(R.id.alarm_time, 76);
        sViewsWithIds.put(R.id.alarmTime2Layout, 77);
        sViewsWithIds.put(R.id.alarm_time2, 78);
        sViewsWithIds.put(R.id.del_alarm2, 79);
        sViewsWithIds.put(R.id.alarmTime3Layout, 80);
        sViewsWithIds.put(R.id.alarm_time3, 81);
        sViewsWithIds.put(R.id.del_alarm3, 82);
        sViewsWithIds.put(R.id.alarmTime4Layout, 83);
        sViewsWithIds.put(R.id.alarm_time4, 84);
        sViewsWithIds.put(R.id.del_alarm4, 85);
        sViewsWithIds.put(R.id.alarmTime5Layout, 86);
        sViewsWithIds.put(R.id.alarm_time5, 87);
        sViewsWithIds.put(R.id.del_alarm5, 88);
        sViewsWithIds.put(R.id.add_alarm_time, 89);
        sViewsWithIds.put(R.id.color_layout, 90);
        sViewsWithIds.put(R.id.colorsGrid, 91);
        sViewsWithIds.put(R.id.photo_layout, 92);
        sViewsWithIds.put(R.id.drugPhoto, 93);
        sViewsWithIds.put(R.id.options_layout, 94);
        sViewsWithIds.put(R.id.missingDoze, 95);
        sViewsWithIds.put(R.id.foodInteractions, 96);
        sViewsWithIds.put(R.id.emptyPackage, 97);
        sViewsWithIds.put(R.id.progress_bar_layout, 98);
        sViewsWithIds.put(R.id.progress_bar, 99);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener drugNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher attached in executeBindings calls this on each change to the name
        // field. It pushes the edited text back into the Remainder, the reverse of the setText on
        // that field near the end of executeBindings.
        @Override
        public void onChange() {
            // Inverse of mRemainder.name
            java.lang.String callbackArg_0 = ((android.widget.TextView) drugNameInput).getText().toString();
            // The field is read at event time, so edits go to whichever Remainder was set last,
            // and with no Remainder the typed text is dropped. No dirty bit is set here, so the
            // title derived from the name is not recomputed until a setter or invalidateAll causes
            // the next pass.
            com.galteto.control.models.configuration.Remainder mRemainder = FragmentAddDrugBindingImpl.this.mRemainder;
            boolean mRemainderJavaLangObjectNull = (mRemainder) != (null);
            if (mRemainderJavaLangObjectNull) {
                mRemainder.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These are two words of pending-change bits. Outside executeBindings only bits 1, 2 and 4 of
     * the first word are ever set, by the setters and invalidateAll, and the second word is only
     * ever reset to zero. Both start with every bit set, but the constructor's call to
     * invalidateAll replaces them before any pass.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These fields hold views in slots 0, 24, 26, 28, 40, 41 and 42 so executeBindings can write
     * into them. Slots 24, 26 and 28 show the schedule description, slots 40 and 42 show yes or no
     * texts, and slot 41 shows the food interaction text.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * The click listeners are created once and reused. Each listener's id, which
     * _internalCallbackOnClick switches on, is the number in its field name minus nine:
     * mCallback10 has id 1 and mCallback28 has id 19.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view tree and returns an array of 100 slots, numbered 0 to 99,
     * holding the tagged views and those listed in sViewsWithIds. The private constructor then
     * unpacks that array.
     */
    public FragmentAddDrugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass constructor's parameter order decides which slot becomes which named view.
     * The 0 is the count of observable local fields, which fits onFieldChange tracking none.
     */
    private FragmentAddDrugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[78]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[77]
            , (android.widget.TextView) bindings[81]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[80]
            , (android.widget.TextView) bindings[84]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[83]
            , (android.widget.TextView) bindings[87]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[86]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[75]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[90]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[93]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.LinearLayout) bindings[97]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[95]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.ProgressBar) bindings[99]
            , (android.widget.RelativeLayout) bindings[98]
            , (com.devlomi.record_view.RecordButton) bindings[69]
            , (com.devlomi.record_view.RecordView) bindings[68]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[45]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[67]
            );
        // Each view that carries a bound expression has its binding tag cleared, now that
        // mapBindings has used the tag to place the view in its slot.
        this.backButtonColors.setTag(null);
        this.backButtonDose.setTag(null);
        this.backButtonFreq.setTag(null);
        this.backButtonHours.setTag(null);
        this.backButtonMessage.setTag(null);
        this.backButtonOptions.setTag(null);
        this.backButtonPeriod.setTag(null);
        this.backButtonPhoto.setTag(null);
        this.backButtonType.setTag(null);
        this.delPhoto.setTag(null);
        this.doseCountValue.setTag(null);
        this.doseUnit.setTag(null);
        this.doseValue.setTag(null);
        this.drugNameInput.setTag(null);
        this.finish.setTag(null);
        this.freqCustom.setTag(null);
        this.freqCustomDesc.setTag(null);
        this.freqDaily.setTag(null);
        this.freqMonthly.setTag(null);
        this.freqWeekly.setTag(null);
        // The root RelativeLayout occupies slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.nextButtonColors.setTag(null);
        this.nextButtonDose.setTag(null);
        this.nextButtonFreq.setTag(null);
        this.nextButtonHours.setTag(null);
        this.nextButtonMessage.setTag(null);
        this.nextButtonName.setTag(null);
        this.nextButtonPeriod.setTag(null);
        this.nextButtonPhoto.setTag(null);
        this.nextButtonType.setTag(null);
        this.periodDoses.setTag(null);
        this.periodDosesValue.setTag(null);
        this.periodPerm.setTag(null);
        this.periodPermValue.setTag(null);
        this.periodTemp.setTag(null);
        this.periodTempValue.setTag(null);
        this.saveButton.setTag(null);
        this.textMessageValue.setTag(null);
        this.title.setTag(null);
        // Tags the root view with this binding so the library can later look the binding up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.galteto.control.generated.callback.OnClickListener(this, 18);
        mCallback15 = new com.galteto.control.generated.callback.OnClickListener(this, 6);
        mCallback16 = new com.galteto.control.generated.callback.OnClickListener(this, 7);
        mCallback28 = new com.galteto.control.generated.callback.OnClickListener(this, 19);
        mCallback25 = new com.galteto.control.generated.callback.OnClickListener(this, 16);
        mCallback13 = new com.galteto.control.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.galteto.control.generated.callback.OnClickListener(this, 5);
        mCallback26 = new com.galteto.control.generated.callback.OnClickListener(this, 17);
        mCallback23 = new com.galteto.control.generated.callback.OnClickListener(this, 14);
        mCallback11 = new com.galteto.control.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.galteto.control.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.galteto.control.generated.callback.OnClickListener(this, 15);
        mCallback21 = new com.galteto.control.generated.callback.OnClickListener(this, 12);
        mCallback20 = new com.galteto.control.generated.callback.OnClickListener(this, 11);
        mCallback10 = new com.galteto.control.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.galteto.control.generated.callback.OnClickListener(this, 13);
        mCallback19 = new com.galteto.control.generated.callback.OnClickListener(this, 10);
        mCallback17 = new com.galteto.control.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.galteto.control.generated.callback.OnClickListener(this, 9);
        // Marks everything dirty and schedules the first pass, which also attaches the click
        // listeners and the text watcher. It runs last so that every field above is assigned
        // before a pass can read it.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1, 2, 4, 6, 8, 10, 12, 14 and 16 come from the next buttons and advance the form.
        // The odd ids from 3 to 19 come from the back buttons and call onBackPressed. Id 18 comes
        // from the save button and calls saveData. For example, nextButtonType holds mCallback11,
        // which has id 2.
        switch (sourceId) {
            case 1: {
                // Every case copies mFragment to a local and checks it for null. A click that
                // arrives before setFragment, or after the fragment was set to null, therefore
                // does nothing.
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 2: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 3: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 4: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 5: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 6: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 7: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 8: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 9: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 10: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 11: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 12: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 13: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 14: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 15: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 16: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.animateToNextView();
                }
                break;
            }
            case 17: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            case 18: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.saveData();
                }
                break;
            }
            case 19: {
                AddDrugFragmentSL fragment = mFragment;
                if (fragment != null) {
                    fragment.onBackPressed();
                }
                break;
            }
            // Ids outside 1 to 19 are ignored.
            default:
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings tests masks 5 and 7 for
                // fragment-driven views and masks 6 and 7 for Remainder-driven views, and bit 4
                // falls within all of them. Bit 4 alone also triggers the listener wiring. The
                // second word is cleared because executeBindings derives its bits within the pass.
                mDirtyFlags = 0x4L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either word holds any bit, that is, after a setter or invalidateAll and
     * before executeBindings has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is routed to setFragment and id 4 to setRemainder, each with a cast, so an object
        // of the wrong type throws ClassCastException. Any other id returns false, telling the
        // caller that this binding has no such variable.
        if (1 == variableId) {
            setFragment((com.galteto.control.fragments.profile.AddDrugFragmentSL) variable);
        }
        else if (4 == variableId) {
            setRemainder((com.galteto.control.models.configuration.Remainder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.galteto.control.fragments.profile.AddDrugFragmentSL Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 1 matches masks 5 and 7 but not 6. A fragment-only change therefore re-runs
            // validate() and rebuilds the texts produced by fragment helpers, while enablement,
            // colors and the Remainder texts keep their state.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 2 matches masks 6 and 7 but not 5. Setting only the Remainder therefore leaves the
     * finish view's visibility as it was, without calling validate() again.
     */
    @Override
    public void setRemainder(@Nullable com.galteto.control.models.configuration.Remainder Remainder) {
        this.mRemainder = Remainder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Returns false for every field because nothing observable is registered. Changes made inside
     * a Remainder object do not trigger a pass on their own.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Both pending words are taken and zeroed under the lock, so a setter that runs during
        // this pass marks a fresh bit for the next pass rather than being lost. From here on the
        // local copies also serve as scratch space: extra bits are ORed into them to record which
        // derived values must be computed further down.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // bit 1: fragment changed, bit 2: remainder changed, bit 4: full rebind;
        // the higher bits select which dependent expressions get recomputed
        AddDrugFragmentSL fragment = mFragment;
        Remainder remainder = mRemainder;
        // The values 8 and 0 are View.GONE and View.VISIBLE and serve all visibility results
        // below. noFrequencyValue starts at 1 and is cleared only when the frequency check below
        // finds a nonzero value. freqDailyColor starts at 0, meaning the daily label is not
        // highlighted.
        int viewGone = 8;
        int noFrequencyValue = 1;
        int freqDailyColor = 0;
        int dosesInPackage;
        String remainderDoseValue;
        int noDaysSelected;
        int noDosesInPackage;
        int noName;
        boolean hasDoseValue;
        int hasValidTo;
        int hasDose;
        String doseUnitName;
        boolean hasColor;
        String name;
        int delPhotoVisibility;
        boolean hasType;
        String validFrom;
        String foodInteraction;
        String customScheduleDesc;
        String frequency;
        int remainderDoseCount;
        int finishVisibility;
        boolean hasMessage;
        String message;
        String validTo;
        String emptyPackageText;
        String missedDozeText;
        boolean hasFrequency;
        boolean hasValidFrom;
        String standardScheduleDesc;
        // With none of bits 1, 2 or 4 set, every derived value takes the empty default in the
        // matching else branch. For example, after setRemainder alone the flags are 2: this block
        // runs, the mask-5 part is skipped and the mask-6 part runs.
        if ((dirtyFlags & 7L) != 0L) {
            long fragmentChanged = dirtyFlags & 5L;
            if (fragmentChanged != 0L) {
                boolean isValid;
                if (fragment != null) {
                    // A null fragment counts as invalid. The finish view becomes GONE (8) when
                    // validation fails and VISIBLE (0) when it passes.
                    isValid = fragment.validate();
                } else {
                    isValid = false;
                }
                if (fragmentChanged != 0L) {
                    if (isValid) {
                        dirtyFlags_1 |= 0x100L;
                    } else {
                        dirtyFlags_1 |= 0x80L;
                    }
                }
                if (!isValid) {
                    finishVisibility = 8;
                } else {
                    finishVisibility = 0;
                }
            } else {
                finishVisibility = 0;
            }
            long remainderChanged = dirtyFlags & 6L;
            if (remainderChanged != 0L) {
                String[] daysSelected;
                String color;
                String photoUUID;
                String type;
                boolean notifyAboutEmptyPackage;
                boolean notifyAboutMissedDoze;
                // A null Remainder yields null texts and zero counts, which later become the
                // missing cases. The title falls back to the default resource, the photo delete
                // button hides, and every next button that depends on a value is disabled.
                if (remainder != null) {
                    daysSelected = remainder.getDaysSelected();
                    frequency = remainder.getFrequency();
                    dosesInPackage = remainder.getDosesInPackage();
                    color = remainder.getColor();
                    name = remainder.getName();
                    photoUUID = remainder.getPhotoUUID();
                    type = remainder.getType();
                    notifyAboutEmptyPackage = remainder.isNotifyAboutEmptyPackage();
                    notifyAboutMissedDoze = remainder.isNotifyAboutMissedDoze();
                    message = remainder.getMessage();
                    remainderDoseValue = remainder.getDoseValue();
                } else {
                    daysSelected = null;
                    frequency = null;
                    color = null;
                    name = null;
                    photoUUID = null;
                    type = null;
                    message = null;
                    remainderDoseValue = null;
                    dosesInPackage = 0;
                    notifyAboutEmptyPackage = false;
                    notifyAboutMissedDoze = false;
                }
                if (remainderChanged != 0L) {
                    dirtyFlags |= notifyAboutEmptyPackage ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= notifyAboutMissedDoze ? 268435456L : 134217728L;
                }
                // Each Remainder value is reduced to a 0 or 1 or a boolean presence test, and a
                // dosesInPackage of 0 counts the same as missing.
                if (daysSelected == null) {
                    noDaysSelected = 1;
                } else {
                    noDaysSelected = 0;
                }
                if (frequency != null) {
                    hasFrequency = true;
                } else {
                    hasFrequency = false;
                }
                if (dosesInPackage == 0) {
                    noDosesInPackage = 1;
                } else {
                    noDosesInPackage = 0;
                }
                hasColor = color != null;
                if (name == null) {
                    noName = 1;
                } else {
                    noName = 0;
                }
                int noPhoto;
                if (photoUUID == null) {
                    noPhoto = 1;
                } else {
                    noPhoto = 0;
                }
                hasType = type != null;
                // The yes and no strings are looked up through the Resources of the views that
                // show them. For example, notifyAboutEmptyPackage true puts yes_text into slot 42
                // and false puts no_text there.
                Resources emptyPackageResources = mboundView42.getResources();
                if (notifyAboutEmptyPackage) {
                    emptyPackageText = emptyPackageResources.getString(R.string.yes_text);
                } else {
                    emptyPackageText = emptyPackageResources.getString(R.string.no_text);
                }
                Resources missedDozeResources = mboundView40.getResources();
                if (notifyAboutMissedDoze) {
                    missedDozeText = missedDozeResources.getString(R.string.yes_text);
                } else {
                    missedDozeText = missedDozeResources.getString(R.string.no_text);
                }
                if (message != null) {
                    hasMessage = true;
                } else {
                    hasMessage = false;
                }
                if (remainderDoseValue != null) {
                    hasDoseValue = true;
                } else {
                    hasDoseValue = false;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    long daysFlags;
                    // Bit 0x40000 in the first word records that no days are selected. It is
                    // tested later to decide whether the frequency value must be read for the
                    // zero-value check.
                    if (noDaysSelected != 0) {
                        dirtyFlags |= 0x40000L;
                        daysFlags = 4194304L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        daysFlags = 2097152L;
                    }
                    dirtyFlags_1 |= daysFlags;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    long frequencyFlags;
                    // A present frequency sets the bits that later allow the daily, weekly and
                    // monthly string comparisons and the frequency-value read. These are 0x4000
                    // and 0x10000000000 in the first word and 0x1000 and 0x100000 in the second.
                    // Without a frequency those comparisons are skipped and their results stay
                    // false or 0.
                    if (hasFrequency) {
                        dirtyFlags |= 0x10000004000L;
                        frequencyFlags = 1052672L;
                    } else {
                        dirtyFlags |= 0x8000002000L;
                        frequencyFlags = 526336L;
                    }
                    dirtyFlags_1 |= frequencyFlags;
                }
                long remainderStillChanged = dirtyFlags & 6L;
                if (remainderStillChanged != 0L) {
                    // Bit 8 in the second word gates building the doses-in-package text, so that
                    // text is built only when dosesInPackage is nonzero.
                    if (noDosesInPackage != 0) {
                        dirtyFlags_1 |= 0x10L;
                    } else {
                        dirtyFlags_1 |= 8L;
                    }
                }
                if (remainderStillChanged != 0L) {
                    if (noName != 0) {
                        dirtyFlags_1 |= 0x4000L;
                    } else {
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
                if (remainderStillChanged != 0L) {
                    dirtyFlags |= noPhoto != 0 ? 72057594037927936L : 36028797018963968L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    dirtyFlags |= hasMessage ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (hasDoseValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // The photo delete button is GONE when the Remainder has no photo UUID and VISIBLE
                // otherwise.
                delPhotoVisibility = noPhoto != 0 ? 8 : 0;
            } else {
                emptyPackageText = null;
                missedDozeText = null;
                frequency = null;
                name = null;
                message = null;
                remainderDoseValue = null;
                hasMessage = false;
                hasDoseValue = false;
                noDaysSelected = 0;
                hasFrequency = false;
                dosesInPackage = 0;
                hasColor = false;
                delPhotoVisibility = 0;
                hasType = false;
                noDosesInPackage = 0;
                noName = 0;
            }
            String remainderDose;
            // These values are read whenever bit 1, 2 or 4 is set, not only when the Remainder
            // changes. The period texts and the dose unit name need them after a fragment-only
            // change as well.
            if (remainder != null) {
                validTo = remainder.getValidTo();
                validFrom = remainder.getValidFrom();
                remainderDoseCount = remainder.getDoseCount();
                remainderDose = remainder.getDose();
            } else {
                remainderDose = null;
                validTo = null;
                validFrom = null;
                remainderDoseCount = 0;
            }
            // The fragment builds the schedule descriptions and the food interaction text from the
            // current Remainder, which may be null. With no fragment these texts are null.
            if (fragment != null) {
                standardScheduleDesc = fragment.getStandardScheduleDesc(remainder);
                foodInteraction = fragment.getFoodInteraction(remainder);
                customScheduleDesc = fragment.getCustomScheduleDesc(remainder);
            } else {
                standardScheduleDesc = null;
                foodInteraction = null;
                customScheduleDesc = null;
            }
            if (validTo != null) {
                hasValidTo = 1;
            } else {
                hasValidTo = 0;
            }
            if (validFrom != null) {
                hasValidFrom = true;
            } else {
                hasValidFrom = false;
            }
            // A present end date sets 0x100000000000, the bit that lets the fragment format the
            // end date further down.
            if ((dirtyFlags & 7L) != 0L) {
                if (hasValidTo != 0) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                // A present start date sets 0x10 in the first word and 4 in the second. Those bits
                // later allow the start date to be formatted and the permanent-period text to be
                // built.
                if (hasValidFrom) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags_1 |= 4L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags_1 |= 2L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                // This step also sets 0x100000000 in the first word and 0x400 in the second, which
                // gate the permanent-period check and the dose-count check. Both checks therefore
                // require a start date.
                if (hasValidFrom) {
                    dirtyFlags |= 0x1100000000L;
                    dirtyFlags_1 |= 0x400L;
                } else {
                    dirtyFlags |= 0x880000000L;
                    dirtyFlags_1 |= 0x200L;
                }
            }
            // The unit name comes from the fragment for the Remainder's dose, which may be null.
            // With no fragment the unit text is cleared.
            doseUnitName = fragment != null ? fragment.getDoseUnitName(remainderDose) : null;
            long doseChanged = dirtyFlags & 6L;
            if (doseChanged != 0L) {
                // hasDose is computed only when the Remainder side is dirty, and it is read only
                // under that same condition.
                if (remainderDose != null) {
                    hasDose = 1;
                } else {
                    hasDose = 0;
                }
                if (doseChanged != 0L) {
                    dirtyFlags |= hasDose != 0 ? 281474976710656L : 140737488355328L;
                }
            } else {
                hasDose = 0;
            }
        } else {
            emptyPackageText = null;
            missedDozeText = null;
            standardScheduleDesc = null;
            message = null;
            remainderDoseValue = null;
            doseUnitName = null;
            frequency = null;
            name = null;
            validTo = null;
            validFrom = null;
            foodInteraction = null;
            customScheduleDesc = null;
            finishVisibility = 0;
            hasMessage = false;
            hasDoseValue = false;
            hasDose = 0;
            noDaysSelected = 0;
            dosesInPackage = 0;
            noDosesInPackage = 0;
            noName = 0;
            hasValidTo = 0;
            hasFrequency = false;
            hasColor = false;
            delPhotoVisibility = 0;
            hasType = false;
            remainderDoseCount = 0;
            hasValidFrom = false;
        }
        int isDaily;
        // isDaily is 1 only when a frequency exists (second-word bit 0x1000 set above) and equals
        // "daily" exactly, since String.equals is case-sensitive.
        if ((dirtyFlags_1 & 0x1000L) != 0L && frequency != null) {
            isDaily = frequency.equals("daily") ? 1 : 0;
        } else {
            isDaily = 0;
        }
        int hasDoseCount;
        // A dose count counts as set only when it is above 0 and a start date exists (second-word
        // bit 0x400). For example, doseCount 10 with a start date gives 1, and the same count
        // without a start date gives 0.
        if ((dirtyFlags_1 & 0x400L) != 0L && remainderDoseCount > 0) {
            hasDoseCount = 1;
        } else {
            hasDoseCount = 0;
        }
        String dosesInPackageText;
        // For example, dosesInPackage 30 gives "30" followed by a fixed literal suffix rather than
        // a string resource.
        if ((dirtyFlags_1 & 8L) != 0L) {
            dosesInPackageText = String.valueOf(dosesInPackage) + " szt";
        } else {
            dosesInPackageText = null;
        }
        long remainderFlags = dirtyFlags & 6L;
        String titleText;
        boolean noDaysWithFrequency;
        int periodTempVisibility;
        int periodTempColor;
        boolean doseReady;
        if (remainderFlags != 0L) {
            // A missing message is replaced by the new_drug_message resource for display only.
            // hasMessage stays false, so the message step's next button stays disabled, and the
            // Remainder itself is not changed.
            if (!hasMessage) {
                message = textMessageValue.getResources().getString(R.string.new_drug_message);
            }
            int hasValidPeriod;
            // The temporary period is valid only when both a start date and an end date are
            // present.
            if (hasValidFrom) {
                hasValidPeriod = hasValidTo;
            } else {
                hasValidPeriod = 0;
            }
            // The dose step is complete only when both the dose and the dose value are non-null.
            if (hasDose != 0) {
                doseReady = hasDoseValue;
            } else {
                doseReady = false;
            }
            // The title shows the Remainder's name; only a null name triggers the
            // add_new_drug_title fallback.
            if (noName != 0) {
                titleText = title.getResources().getString(R.string.add_new_drug_title);
            } else {
                titleText = name;
            }
            // This is true only when no days are selected and a frequency is present. The bits it
            // sets below allow the weekly and monthly comparisons to be redone for the label
            // colors.
            if (noDaysSelected != 0) {
                noDaysWithFrequency = hasFrequency;
            } else {
                noDaysWithFrequency = false;
            }
            if (remainderFlags != 0L) {
                if (hasValidPeriod != 0) {
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= noDaysWithFrequency ? 1441151880758558720L : 720575940379279360L;
            }
            // For example, with both a start date and an end date, hasValidPeriod is 1, so the
            // temporary-period text is VISIBLE and its label uses primaryDarkColor. With either
            // date missing, the text is GONE and the label uses grey_700.
            periodTempVisibility = hasValidPeriod != 0 ? 0 : 8;
            periodTempColor = ViewDataBinding.getColorFromResource(periodTemp,
                    hasValidPeriod != 0 ? R.color.primaryDarkColor : R.color.grey_700);
        } else {
            titleText = null;
            message = null;
            periodTempColor = 0;
            periodTempVisibility = 0;
            doseReady = false;
            noDaysWithFrequency = false;
        }
        boolean isWeekly;
        if ((dirtyFlags & 0x10000000000L) != 0L && frequency != null) {
            isWeekly = frequency.equals("weekly");
        } else {
            isWeekly = false;
        }
        String formattedValidTo;
        if ((dirtyFlags & 0x100000000000L) != 0L && fragment != null) {
            formattedValidTo = fragment.formatDate(validTo);
        } else {
            formattedValidTo = null;
        }
        // permanentPeriod is 1 when a start date exists (bit 0x100000000) and the end date is
        // null.
        int permanentPeriod = (dirtyFlags & 0x100000000L) != 0L && validTo == null ? 1 : 0;
        String formattedValidFrom;
        String permanentFromText;
        // The start date is formatted only when a bit set for a present start date is on. The
        // fragment does the formatting, so without a fragment the date text stays null.
        if ((dirtyFlags & 0x10L) == 0L && (dirtyFlags_1 & 4L) == 0L) {
            formattedValidFrom = null;
            permanentFromText = null;
        } else {
            if (fragment != null) {
                formattedValidFrom = fragment.formatDate(validFrom);
            } else {
                formattedValidFrom = null;
            }
            if ((dirtyFlags_1 & 4L) != 0L) {
                permanentFromText = periodPermValue.getResources().getString(R.string.from) + " " + formattedValidFrom;
            } else {
                permanentFromText = null;
            }
        }
        boolean isMonthly;
        if ((dirtyFlags & 0x4000L) != 0L && frequency != null) {
            isMonthly = frequency.equals("monthly");
        } else {
            isMonthly = false;
        }
        long noDaysFlag = dirtyFlags & 0x40000L;
        long weeklyColorFlag = 1048576L;
        int frequencyValue;
        int hasFrequencyValue;
        int zeroFrequencyValue;
        // The frequency value is read only when it can matter: when no days are selected, for the
        // zero-value check, or when a frequency is present, for the custom-frequency check. For
        // example, with frequency "daily", no days selected and value 0, zeroFrequencyValue is 1
        // and hasFrequencyValue is 0. With value 3 they are 0 and 1.
        if (noDaysFlag == 0L && (dirtyFlags_1 & 0x100000L) == 0L) {
            zeroFrequencyValue = 0;
            frequencyValue = 0;
            hasFrequencyValue = 0;
        } else {
            if (remainder != null) {
                frequencyValue = remainder.getFrequencyValue();
            } else {
                frequencyValue = 0;
            }
            if ((dirtyFlags_1 & 0x100000L) != 0L && frequencyValue > 0) {
                hasFrequencyValue = 1;
            } else {
                hasFrequencyValue = 0;
            }
            if (noDaysFlag != 0L && frequencyValue == 0) {
                zeroFrequencyValue = 1;
            } else {
                zeroFrequencyValue = 0;
            }
        }
        // Bit 0x400 is set only when the dose value is non-null.
        String doseValueText = (dirtyFlags & 0x400L) != 0L ? String.valueOf(remainderDoseValue) : null;
        String tempPeriodText;
        String dosesPeriodText;
        String permPeriodText;
        // The three period texts are built from resource words and the formatted dates. For
        // example, a start date formatted as A, an end date as B and a dose count of 10 give
        // tempPeriodText = from + " A " + to + " B" and dosesPeriodText = from + " A " + up_to + "
        // 10 " + doses. These strings are built on any of bits 1, 2 or 4, and the visibility set
        // in the next blocks decides whether each one shows.
        if ((dirtyFlags & 7L) != 0L) {
            if (!hasValidFrom) {
                formattedValidFrom = null;
            }
            String validToText = hasValidTo != 0 ? formattedValidTo : null;
            permPeriodText = !hasValidFrom ? null : permanentFromText;
            String tempFromText = periodTempValue.getResources().getString(R.string.from) + " " + formattedValidFrom;
            String dosesFromText = periodDosesValue.getResources().getString(R.string.from) + " " + formattedValidFrom;
            String tempFromPrefix = tempFromText + " ";
            String dosesFromPrefix = dosesFromText + " ";
            String tempUntilText = StringBuilders.builderOf(tempFromPrefix).append(periodTempValue.getResources().getString(R.string.to)).toString();
            String dosesUntilText = StringBuilders.builderOf(dosesFromPrefix).append(periodDosesValue.getResources().getString(R.string.up_to)).toString();
            String tempUntilPrefix = tempUntilText + " ";
            String dosesUntilPrefix = dosesUntilText + " ";
            tempPeriodText = tempUntilPrefix + validToText;
            String dosesCountText = dosesUntilPrefix + remainderDoseCount;
            dosesPeriodText = StringBuilders.builderOf(dosesCountText + " ").append(periodDosesValue.getResources().getString(R.string.doses)).toString();
        } else {
            dosesPeriodText = null;
            tempPeriodText = null;
            permPeriodText = null;
        }
        long optionsFlags = dirtyFlags & 6L;
        int noDaysZeroFrequencyValue;
        boolean weeklyWithFrequency;
        String doseValueDisplay;
        int freqCustomColor;
        int freqCustomDescVisibility;
        boolean monthlyWithFrequency;
        int dailyWithFrequency;
        String dosesInPackageDisplay;
        int periodDosesValueVisibility;
        int periodDosesColor;
        if (optionsFlags != 0L) {
            // The dose value text shows the value, or the none resource when it is missing. The
            // doses-in-package text likewise shows none when dosesInPackage is 0.
            doseValueDisplay = hasDoseValue ? doseValueText : this.doseValue.getResources().getString(R.string.none);
            if (hasFrequency) {
                monthlyWithFrequency = isMonthly;
            } else {
                monthlyWithFrequency = false;
            }
            if (noDaysSelected != 0) {
                noDaysZeroFrequencyValue = zeroFrequencyValue;
            } else {
                noDaysZeroFrequencyValue = 0;
            }
            // Without a start date, both the permanent-period flag and the dose-count flag are
            // forced to 0, so no period option is highlighted.
            if (!hasValidFrom) {
                permanentPeriod = 0;
            }
            if (hasFrequency) {
                weeklyWithFrequency = isWeekly;
            } else {
                weeklyWithFrequency = false;
            }
            dosesInPackageDisplay = noDosesInPackage != 0 ? doseCountValue.getResources().getString(R.string.none) : dosesInPackageText;
            if (!hasValidFrom) {
                hasDoseCount = 0;
            }
            if (hasFrequency) {
                dailyWithFrequency = isDaily;
            } else {
                dailyWithFrequency = 0;
            }
            if (!hasFrequency) {
                hasFrequencyValue = 0;
            }
            if (optionsFlags != 0L) {
                dirtyFlags |= monthlyWithFrequency ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (noDaysZeroFrequencyValue != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (permanentPeriod != 0) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= !weeklyWithFrequency ? 524288L : weeklyColorFlag;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasDoseCount != 0 ? 274882101248L : 137441050624L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (dailyWithFrequency != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasFrequencyValue != 0 ? 1073807360L : 536903680L;
            }
            // For the dose-count period, the text is VISIBLE and the label uses primaryDarkColor
            // only when hasDoseCount is 1.
            periodDosesValueVisibility = hasDoseCount != 0 ? 0 : 8;
            if (hasDoseCount != 0) {
                periodDosesColor = ViewDataBinding.getColorFromResource(periodDoses, R.color.primaryDarkColor);
            } else {
                periodDosesColor = ViewDataBinding.getColorFromResource(periodDoses, R.color.grey_700);
            }
            // For the custom frequency, the description is VISIBLE and the label highlighted only
            // when a frequency exists and its value is above 0.
            freqCustomDescVisibility = hasFrequencyValue != 0 ? 0 : 8;
            if (hasFrequencyValue != 0) {
                freqCustomColor = ViewDataBinding.getColorFromResource(freqCustom, R.color.primaryDarkColor);
            } else {
                freqCustomColor = ViewDataBinding.getColorFromResource(freqCustom, R.color.grey_700);
            }
        } else {
            doseValueDisplay = null;
            dosesInPackageDisplay = null;
            periodDosesColor = 0;
            freqCustomDescVisibility = 0;
            freqCustomColor = 0;
            dailyWithFrequency = 0;
            monthlyWithFrequency = false;
            periodDosesValueVisibility = 0;
            noDaysZeroFrequencyValue = 0;
            permanentPeriod = 0;
            weeklyWithFrequency = false;
        }
        long dailyFlags = dirtyFlags & 6L;
        boolean dailyColorCandidate;
        // The daily highlight needs no days selected, a frequency value of 0 and a frequency
        // present. The "daily" comparison is redone below under bit 0x1000, which is set here.
        if (dailyFlags != 0L) {
            if (noDaysZeroFrequencyValue != 0) {
                dailyColorCandidate = hasFrequency;
            } else {
                dailyColorCandidate = false;
            }
            if (dailyFlags != 0L) {
                if (dailyColorCandidate) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            dailyColorCandidate = false;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0L && frequency != null) {
            isWeekly = frequency.equals("weekly");
        }
        int noDoseCount;
        // noDoseCount is 1 for a permanent period whose dose count is exactly 0. Second-word bit 1
        // is set only when permanentPeriod is 1.
        if ((dirtyFlags_1 & 1L) != 0L && remainderDoseCount == 0) {
            noDoseCount = 1;
        } else {
            noDoseCount = 0;
        }
        if ((0x1000000000000000L & dirtyFlags) != 0L && frequency != null) {
            isMonthly = frequency.equals("monthly");
        }
        // The mask combines the bits set for daily (0x100), weekly (0x100000) and monthly
        // (0x400000000000) frequencies when a frequency is present. If any of these is set,
        // noFrequencyValue stays 1 only when the Remainder's frequency value is 0; otherwise it
        // takes zeroFrequencyValue. For example, "weekly" with value 0 gives 1, so the weekly
        // schedule text shows, and value 2 gives 0, so it is hidden.
        if ((dirtyFlags & 0x400000100100L) != 0L) {
            if ((remainder != null ? remainder.getFrequencyValue() : frequencyValue) != 0) {
                noFrequencyValue = 0;
            }
        } else {
            noFrequencyValue = zeroFrequencyValue;
        }
        long scheduleFlags = dirtyFlags & 6L;
        int dailyScheduleVisibility;
        int weeklyScheduleVisibility;
        int monthlyScheduleVisibility;
        int freqMonthlyColor;
        int periodPermValueVisibility;
        int freqWeeklyColor;
        int periodPermColor;
        // Each of the three schedule description views (slots 24, 26 and 28) shows only for its
        // own frequency and only when the frequency value is 0.
        if (scheduleFlags != 0L) {
            int dailyWithoutValue;
            if (dailyWithFrequency != 0) {
                dailyWithoutValue = noFrequencyValue;
            } else {
                dailyWithoutValue = 0;
            }
            int weeklyWithoutValue;
            if (weeklyWithFrequency) {
                weeklyWithoutValue = noFrequencyValue;
            } else {
                weeklyWithoutValue = 0;
            }
            if (!monthlyWithFrequency) {
                noFrequencyValue = 0;
            }
            // The weekly and monthly labels are highlighted only when no days are selected and a
            // frequency is present. The daily label also needs a frequency value of 0.
            if (!noDaysWithFrequency) {
                isWeekly = false;
            }
            if (!noDaysWithFrequency) {
                isMonthly = false;
            }
            // The permanent-period text needs both a permanent period and a dose count of zero.
            if (permanentPeriod == 0) {
                noDoseCount = 0;
            }
            if (scheduleFlags != 0L) {
                dirtyFlags |= dailyWithoutValue != 0 ? 64L : 32L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= weeklyWithoutValue != 0 ? 18014398509481984L : 9007199254740992L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= isWeekly ? 4503599627370496L : 2251799813685248L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= isMonthly ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= noDoseCount != 0 ? 17179869184L : 8589934592L;
            }
            dailyScheduleVisibility = dailyWithoutValue != 0 ? 0 : 8;
            weeklyScheduleVisibility = weeklyWithoutValue != 0 ? 0 : 8;
            monthlyScheduleVisibility = noFrequencyValue != 0 ? 0 : 8;
            if (isWeekly) {
                freqWeeklyColor = ViewDataBinding.getColorFromResource(freqWeekly, R.color.primaryDarkColor);
            } else {
                freqWeeklyColor = ViewDataBinding.getColorFromResource(freqWeekly, R.color.grey_700);
            }
            freqMonthlyColor = isMonthly ? ViewDataBinding.getColorFromResource(freqMonthly, R.color.primaryDarkColor)
                    : ViewDataBinding.getColorFromResource(freqMonthly, R.color.grey_700);
            // For the permanent period, the text is VISIBLE and the label uses primaryDarkColor
            // when noDoseCount is 1; viewGone holds 8.
            periodPermValueVisibility = noDoseCount != 0 ? 0 : viewGone;
            periodPermColor = noDoseCount != 0 ? ViewDataBinding.getColorFromResource(periodPerm, R.color.primaryDarkColor)
                    : ViewDataBinding.getColorFromResource(periodPerm, R.color.grey_700);
        } else {
            freqWeeklyColor = 0;
            periodPermColor = 0;
            dailyScheduleVisibility = 0;
            weeklyScheduleVisibility = 0;
            monthlyScheduleVisibility = 0;
            freqMonthlyColor = 0;
            periodPermValueVisibility = 0;
        }
        if ((dirtyFlags & 0x1000L) != 0L && frequency != null) {
            isDaily = frequency.equals("daily") ? 1 : 0;
        }
        long bindRemainder = dirtyFlags & 6L;
        // freqDailyColor is first a 0 or 1 highlight decision and is then overwritten with the
        // resolved color int. For example, no days selected, value 0 and frequency "daily" give 1
        // and primaryDarkColor; any other case keeps 0 and grey_700.
        if (bindRemainder != 0L) {
            if (dailyColorCandidate) {
                freqDailyColor = isDaily;
            }
            TextView freqDailyView;
            int freqDailyColorRes;
            if (freqDailyColor != 0) {
                freqDailyView = this.freqDaily;
                freqDailyColorRes = R.color.primaryDarkColor;
            } else {
                freqDailyView = this.freqDaily;
                freqDailyColorRes = R.color.grey_700;
            }
            freqDailyColor = ViewDataBinding.getColorFromResource(freqDailyView, freqDailyColorRes);
        }
        // The listeners and the text watcher are attached only on a full rebind (bit 4). The click
        // callbacks read mFragment at click time, so a later setFragment needs no rewiring.
        if ((dirtyFlags & 4L) != 0L) {
            this.backButtonColors.setOnClickListener(mCallback24);
            this.backButtonDose.setOnClickListener(mCallback14);
            this.backButtonFreq.setOnClickListener(mCallback20);
            this.backButtonHours.setOnClickListener(mCallback22);
            this.backButtonMessage.setOnClickListener(mCallback16);
            this.backButtonOptions.setOnClickListener(mCallback28);
            this.backButtonPeriod.setOnClickListener(mCallback18);
            this.backButtonPhoto.setOnClickListener(mCallback26);
            this.backButtonType.setOnClickListener(mCallback12);
            // No before, on or after callbacks are passed, only the inverse listener, so each text
            // change in the field calls onChange above.
            TextViewBindingAdapter.setTextWatcher(this.drugNameInput, null, null, null, drugNameInputandroidTextAttrChanged);
            this.nextButtonColors.setOnClickListener(mCallback23);
            this.nextButtonDose.setOnClickListener(mCallback13);
            this.nextButtonFreq.setOnClickListener(mCallback19);
            this.nextButtonHours.setOnClickListener(mCallback21);
            this.nextButtonMessage.setOnClickListener(mCallback15);
            this.nextButtonName.setOnClickListener(mCallback10);
            this.nextButtonPeriod.setOnClickListener(mCallback17);
            this.nextButtonPhoto.setOnClickListener(mCallback25);
            this.nextButtonType.setOnClickListener(mCallback11);
            this.saveButton.setOnClickListener(mCallback27);
        }
        // Views driven by the Remainder update on bit 2 or 4. On a fragment-only pass they keep
        // their previous state.
        if (bindRemainder != 0L) {
            this.delPhoto.setVisibility(delPhotoVisibility);
            TextViewBindingAdapter.setText(this.doseCountValue, dosesInPackageDisplay);
            TextViewBindingAdapter.setText(this.doseValue, doseValueDisplay);
            // TextViewBindingAdapter.setText leaves the field untouched when the contents are
            // unchanged, so writing back a name the user just typed does not disturb the input.
            TextViewBindingAdapter.setText(this.drugNameInput, name);
            this.freqCustom.setTextColor(freqCustomColor);
            this.freqCustomDesc.setVisibility(freqCustomDescVisibility);
            this.freqDaily.setTextColor(freqDailyColor);
            this.freqMonthly.setTextColor(freqMonthlyColor);
            this.freqWeekly.setTextColor(freqWeeklyColor);
            this.mboundView24.setVisibility(dailyScheduleVisibility);
            this.mboundView26.setVisibility(weeklyScheduleVisibility);
            this.mboundView28.setVisibility(monthlyScheduleVisibility);
            TextViewBindingAdapter.setText(this.mboundView40, missedDozeText);
            TextViewBindingAdapter.setText(this.mboundView42, emptyPackageText);
            // Each step's next button is enabled only when that step's value is present: the
            // color, the dose together with the dose value, the frequency, the message, the start
            // date and the type. Nothing here disables nextButtonName.
            this.nextButtonColors.setEnabled(hasColor);
            this.nextButtonDose.setEnabled(doseReady);
            this.nextButtonFreq.setEnabled(hasFrequency);
            this.nextButtonMessage.setEnabled(hasMessage);
            this.nextButtonPeriod.setEnabled(hasValidFrom);
            this.nextButtonType.setEnabled(hasType);
            this.periodDoses.setTextColor(periodDosesColor);
            this.periodDosesValue.setVisibility(periodDosesValueVisibility);
            this.periodPerm.setTextColor(periodPermColor);
            this.periodPermValue.setVisibility(periodPermValueVisibility);
            this.periodTemp.setTextColor(periodTempColor);
            this.periodTempValue.setVisibility(periodTempVisibility);
            TextViewBindingAdapter.setText(this.textMessageValue, message);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        // Texts built through fragment helpers update on bit 1, 2 or 4, because they depend on
        // both variables. The same standardScheduleDesc goes to all three schedule views, and the
        // visibility set above decides which of them shows.
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.doseUnit, doseUnitName);
            TextViewBindingAdapter.setText(this.freqCustomDesc, customScheduleDesc);
            TextViewBindingAdapter.setText(this.mboundView24, standardScheduleDesc);
            TextViewBindingAdapter.setText(this.mboundView26, standardScheduleDesc);
            TextViewBindingAdapter.setText(this.mboundView28, standardScheduleDesc);
            TextViewBindingAdapter.setText(this.mboundView41, foodInteraction);
            TextViewBindingAdapter.setText(this.periodDosesValue, dosesPeriodText);
            TextViewBindingAdapter.setText(this.periodPermValue, permPeriodText);
            TextViewBindingAdapter.setText(this.periodTempValue, tempPeriodText);
        }
        // The finish view's visibility is written only when validate() ran in this pass, that is
        // on bit 1 or 4.
        if ((dirtyFlags & 5L) != 0L) {
            this.finish.setVisibility(finishVisibility);
        }
    }
}
