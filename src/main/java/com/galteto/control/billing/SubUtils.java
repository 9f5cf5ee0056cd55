package com.galteto.control.billing;

import com.galteto.control.App;
import com.galteto.control.R;

import java.util.Locale;

/** Names the package a Google Play subscription id sells, as the price tables title it. */
public class SubUtils {

    public static String getTitle(String sku) {
        String id = sku.toLowerCase(Locale.ROOT);
        if (id.contains("singleprofile"))
            return App.getInstance().getString(R.string.pricing_one_profile_title);
        if (id.contains("watch50"))
            return App.getInstance().getString(R.string.watch_package_50min);
        if (id.contains("watchnolimit"))
            return App.getInstance().getString(R.string.watch_package_unlimited);
        if (id.contains("subscription"))
            return App.getInstance().getString(R.string.pricing_unlimited_profiles_title);
        return sku;
    }
}
