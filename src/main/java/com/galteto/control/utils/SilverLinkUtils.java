package com.galteto.control.utils;

import android.content.Context;

import com.galteto.control.R;
import com.galteto.control.enums.LicenseStatus;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.models.License;
import com.galteto.control.models.configuration.Remainder;

import org.joda.time.DateTime;

import java.util.Iterator;
import java.util.List;

/** Helpers of the senior phone (SilverLink) screens. */
public final class SilverLinkUtils {
    /** Type of the list rows that only head a section of the medicine list; they are not reminders. */
    private static final String SECTION_TYPE = "SECTION";

    private SilverLinkUtils() {
    }

    /** A licence unlocks the premium features while it exists, is not missing and has not expired. */
    public static boolean isPremiumLicense(License license) {
        if (license == null || license.getLicenseType() == null || license.getLicenseType() == LicenseStatus.MISSING
                || license.getValidTo() == null) {
            return false;
        }
        try {
            return DateTime.parse(license.getValidTo()).isAfterNow();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Drops the section rows before the reminders are sent to the device. */
    public static void removeSections(List<Remainder> remainders) {
        if (remainders == null) {
            return;
        }
        Iterator<Remainder> iterator = remainders.iterator();
        while (iterator.hasNext()) {
            if (SECTION_TYPE.equals(iterator.next().getType())) {
                iterator.remove();
            }
        }
    }

    public static String getDoseUnitName(String unit, Context context) {
        if (unit == null) {
            return "";
        }
        switch (unit) {
            case AddDrugFragmentSL.DosePill:
                return context.getString(R.string.dose_type_pill);
            case AddDrugFragmentSL.DosePackage:
                return context.getString(R.string.dose_type_package);
            case AddDrugFragmentSL.DoseSachet:
                return context.getString(R.string.dose_type_sachete);
            case AddDrugFragmentSL.DoseDrops:
                return context.getString(R.string.dose_type_drops);
            case AddDrugFragmentSL.DoseOther:
                return context.getString(R.string.other);
            default:
                return unit;
        }
    }
}
