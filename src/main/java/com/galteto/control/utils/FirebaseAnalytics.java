/*
 * Sends the app's usage events to Firebase Analytics, and two registration methods also send them
 * to the AppEventsLogger from the Facebook SDK. Every method is static and returns without logging
 * when the context is null. Apart from setScreen, each method gets the shared Firebase instance
 * for the context, builds a Bundle of ITEM_ID, ITEM_NAME and usually CONTENT_TYPE, and logs an
 * event whose first name matches ITEM_NAME. The public String constants are event names that
 * callers hand to send, while setScreen logs standard screen views instead. sendTUTORIAL also
 * writes a per-page flag to SharedPreferences; otherwise calls keep no state between them and need
 * no particular order.
 */
package com.galteto.control.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galteto.control.BundleBuilder;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics.Event;
import com.google.firebase.analytics.FirebaseAnalytics.Param;

import app.text.TextHelpers;

/**
 * Shares its simple name with the Firebase SDK class, which is why every method writes the SDK
 * type out by its fully qualified name; only its nested Event and Param types are imported.
 */
public class FirebaseAnalytics {
    private static final String TAG ="FIREBASE_STATS";
    /**
     * Event names for callers to pass to send, which logs each value unchanged as both the event
     * name and ITEM_NAME. Changing a string therefore starts a new series in Firebase reports
     * instead of continuing the old one. Firebase event names are limited to 40 letters, digits
     * and underscores.
     */
    public static final String ALLEGRO_PURCHASE_DETECTED = "allegro_purchase_detected";
    public static final String CTM_ADDED = "akcja_telefon_dodany_ctm";
    public static final String SL_ADDED = "akcja_telefon_dodany_sl";
    public static final String PC_ADDED = "p_link_akcja_telefon_dodany";
    public static final String PAGE_TUT_END = "p_link_button_koniec";
    public static final String PAGE_TUT_SEND_AGAIN = "p_link_button_wyslij_link_ponownie";
    public static final String PAGE_TUT_BUTTON_SEND = "p_link_button_wyslij_link";
    public static final String PAGE_TUT_NOT_ADDED = "p_link_akcja_telefon_niedodany";
    public static final String PAGE_LINK = "p_link";
    public static final String PAGE_CHOOSE = "p_wybierz";
    public static final String PAGE_CHOOSE_PHONE = "p_wybierz_button_telefon";
    public static final String PAGE_CHOOSE_WATCH = "p_wybierz_button_zegarek";
    public static final String PAGE_CHOOSE_PET = "p_wybierz_button_pet";
    public static final String PAGE_CHOOSE_PENDANT = "p_wybierz_button_pendant";
    public static final String PAGE_CHOOSE_SENIOR = "p_wybierz_button_senior";
    public static final String PAGE_CHOOSE_CTM = "p_wybierz_button_ctm";
    public static final String PAGE_CHOOSE_SL = "p_wybierz_button_sl";
    public static final String PAGE_CHOOSE_STARTER = "p_wybierz_button_starter";
    /**
     * The PAGE_CHOOSE_FIRST group mirrors the PAGE_CHOOSE buttons under a longer prefix and has no
     * CTM or SL entry. PAGE_CHOOSE_FIRST_PENDANT, _PHONE, _WATCH and _STARTER are exactly 40
     * characters, so no longer suffix fits under the Firebase limit.
     */
    public static final String PAGE_CHOOSE_FIRST = "p_wybierz_pierwszy_profil";
    public static final String PAGE_CHOOSE_FIRST_PHONE = "p_wybierz_pierwszy_profil_button_telefon";
    public static final String PAGE_CHOOSE_FIRST_WATCH = "p_wybierz_pierwszy_profil_button_zegarek";
    public static final String PAGE_CHOOSE_FIRST_PET = "p_wybierz_pierwszy_profil_button_pet";
    public static final String PAGE_CHOOSE_FIRST_PENDANT = "p_wybierz_pierwszy_profil_button_pendant";
    public static final String PAGE_CHOOSE_FIRST_SENIOR = "p_wybierz_pierwszy_profil_button_senior";
    public static final String PAGE_CHOOSE_FIRST_STARTER = "p_wybierz_pierwszy_profil_button_starter";
    /**
     * Value stored under Param.CONTENT_TYPE by most methods here. sendTUTORIALType, sendADDDEVICE
     * and sendBuyClicked put their own argument there instead, and setScreen sets no content type
     * at all.
     */
    public static final String type = "text";
    /**
     * MEET_PAGE and the three PAGE_SUB constants that end in an underscore are shaped as prefixes,
     * so appending a suffix gives a separated name; for example, MEET_PAGE + 2 gives
     * p_poznaj_slajd_2. The prefix plus its suffix must still fit in 40 characters, and
     * p_platnosci_akcja_purchased_ alone is 28, leaving 12.
     */
    public static final String MEET_PAGE = "p_poznaj_slajd_";
    public static final String PAGE_REGISTER = "p_rejestracja";
    public static final String PAGE_REGISTER_ACTION_REGISTER = "p_rejestracja_akcja_rejestracja";
    public static final String PAGE_REGISTER_REGISTER_ERROR = "p_rejestracja_akcja_blad_rejestracji";
    public static final String PAGE_LOGIN = "p_zaloguj";
    public static final String PAGE_LOGIN_LOGIN_ERROR = "p_logowanie_akcja_blad_logowania";
    public static final String PAGE_LOGIN_LOGIN_ACTION = "p_logowanie_akcja_zaloguj";
    public static final String PAGE_PERMISSIONS = "p_pozwolenia";
    public static final String PAGE_DASHBOARD = "p_podsumowanie";
    public static final String PAGE_DASHBOARD_TRIAL = "p_podsumowanie_button_przedluz_licencje";
    public static final String OPEN_MEET = "p_open_poznaj";
    public static final String FIRST_OPEN_LOGIN = "first_open_button_zaloguj";
    public static final String FIRST_OPEN_REGISTER = "first_open_button_zarejestruj";
    public static final String OPEN_MEET_BUTTON = "p_button_poznaj";
    /**
     * These three values are upper-case copies of their constant names, unlike the lower-case
     * names around them. Firebase event names are case-sensitive, so they form series separate
     * from any lower-case spelling.
     */
    public static final String N_OPN_WEEKLY_REPORT = "N_OPN_WEEKLY_REPORT";
    public static final String OPEN_ACT_WEEKLY_REPORT = "OPEN_ACT_WEEKLY_REPORT";
    public static final String OPEN_ACT_MEDICINE_REPORT_SL = "OPEN_ACT_MEDICINE_REPORT_SL";
    public static final String ALLEGRO_USER_RATED = "allegro_user_rated";
    public static final String ALLEGRO_RATE_DIALOG_OPEN = "allegro_rate_dialog_open";
    public static final String ALLEGRO_RATE_URL_CLICK = "allegro_rate_url_click";
    public static final String ALLEGRO_RATE_SKIP_CLICK = "allegro_rate_skip_click";
    public static final String ALLEGRO_BAD_RATE_CLICK = "allegro_bad_rate_click";
    public static final String ALLEGRO_RATE_NOTIF_SHOW = "allegro_rate_notif_show";
    public static final String PAGE_SUB = "p_platnosci";
    public static final String PAGE_SUB_PROMO_CODE = "p_platnosci_buton_kod_promocyjny";
    public static final String PAGE_SUB_BUY = "p_platnosci_buton_kup";
    public static final String PAGE_SUB_CONFIRMATION = "p_subs_confirmations_";
    public static final String PAGE_SUB_PAYMENT = "p_platnosci_akcja_checkout_";
    public static final String PAGE_SUB_PAY_CONF = "p_platnosci_akcja_purchased_";
    public static final String PAGE_WATCH_APP = "p_platnosci_app_zegarek";
    /**
     * The starter scan and activation names come in _start and _sukces pairs, so each start count
     * can be compared against its matching success count.
     */
    public static final String GALTETO_STARTER_SCAN_STARTED = "galteto_starter_skan_start";
    public static final String GALTETO_STARTER_SCAN_COMPLETE = "galteto_starter_skan_sukces";
    public static final String GALTETO_STARTER_ACTIVATION_STARTED = "galteto_starter_akt_start";
    public static final String GALTETO_STARTER_ACTIVATION_FINISHED = "galteto_starter_akt_sukces";

    /**
     * Logs itemName as both the event name and ITEM_NAME, with ITEM_ID fixed at "0" and
     * CONTENT_TYPE taken from type. For example, send(ctx, PAGE_LOGIN) logs event p_zaloguj with
     * ITEM_NAME p_zaloguj. A null context drops the event silently, so the caller gets no sign
     * that nothing was recorded.
     */
    public static void send(Context context, String itemName) {
        if (context == null) return;
        // getInstance returns the SDK's shared instance, so fetching it on every call creates no
        // new logger and leaves no state in this class.
        com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        Bundle bundle = BundleBuilder.of(
            Param.ITEM_ID, "0",
            Param.ITEM_NAME, itemName);
        bundle.putString(Param.CONTENT_TYPE, type);
        mFirebaseAnalytics.logEvent(itemName, bundle);
    }

    /**
     * Logs the standard Event.SCREEN_VIEW with screenName as both SCREEN_NAME and SCREEN_CLASS, so
     * reports group by the caller's string rather than the Activity's real class. Passing
     * PAGE_DASHBOARD records screen p_podsumowanie of class p_podsumowanie. The Activity is used
     * only as a Context for getInstance.
     */
    public static void setScreen(Activity context, String screenName) {
        if (context == null) return;
        com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        Bundle bundle = BundleBuilder.of(
            Param.SCREEN_NAME, screenName,
            Param.SCREEN_CLASS, screenName);
        mFirebaseAnalytics.logEvent(Event.SCREEN_VIEW, bundle);
    }

    /**
     * This and the fixed-name methods after it follow the pattern of send, with a hard-coded
     * ITEM_ID and name. ITEM_IDs are not unique: 37 appears on many methods and 16 and 18 on
     * several, so reports must tell events apart by name, not by id.
     */
    public static void sendShowDatePicker(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "12",
                Param.ITEM_NAME, "mapa_kalen");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("mapa_kalen", bundle);
        }
    }

    /**
     * Pairs with sendShowDatePicker: the name gains a _data suffix and ITEM_ID moves from 12 to
     * 13, so opening the picker and choosing a date are counted separately.
     */
    public static void sendDatePicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "13",
                Param.ITEM_NAME, "mapa_kalen_data");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("mapa_kalen_data", bundle);
        }
    }

    /**
     * Besides the fixed fields, stores contactsName under a custom key spelled the same as the
     * event name, ust_kontakty. The parameter and the event therefore share one literal, and
     * renaming either means editing both strings.
     */
    public static void sendShowContacts(Context context, String contactsName) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "8",
                Param.ITEM_NAME, "ust_kontakty");
            bundle.putString(Param.CONTENT_TYPE, type);
            bundle.putString("ust_kontakty", contactsName);
            mFirebaseAnalytics.logEvent("ust_kontakty", bundle);
        }
    }

    /**
     * Adds zoneName under the custom key Zone next to the fixed fields. A null zoneName still goes
     * into the Bundle, because Bundle.putString accepts null.
     */
    public static void sendSetZone(Context context, String zoneName) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "4",
                Param.ITEM_NAME, "ust_strefy_ust");
            bundle.putString(Param.CONTENT_TYPE, type);
            bundle.putString("Zone", zoneName);
            mFirebaseAnalytics.logEvent("ust_strefy_ust", bundle);
        }
    }

    /**
     * Logs the upper-case MENU event. Because Firebase names are case-sensitive, it stays apart
     * from lower-case menu_ events such as menu_udostepnij from sendShare.
     */
    public static void sendShowMenu(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "10",
                Param.ITEM_NAME, "MENU");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("MENU", bundle);
        }
    }

    /**
     * Logs tool_profil with ITEM_ID 11. This is a different event from ust_profil, which
     * sendProfileChanged logs together with a Field parameter.
     */
    public static void sendProfileClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "11",
                Param.ITEM_NAME, "tool_profil");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("tool_profil", bundle);
        }
    }

    /**
     * Records the caller's field under the custom Field parameter, while the event name stays
     * ust_profil for every field. Per-field counts must come from that parameter; for example,
     * field "name" gives ust_profil with Field=name.
     */
    public static void sendProfileChanged(Context context, String field) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "3",
                Param.ITEM_NAME, "ust_profil");
            bundle.putString(Param.CONTENT_TYPE, type);
            bundle.putString("Field", field);
            mFirebaseAnalytics.logEvent("ust_profil", bundle);
        }
    }

    /**
     * This method and sendHealthChanged log the same event name and ITEM_NAME, ust_zdrowie. Only
     * ITEM_ID differs (16 here, 18 there), so that parameter is the only way to tell the two calls
     * apart in reports.
     */
    public static void sendHealthClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "16",
                Param.ITEM_NAME, "ust_zdrowie");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_zdrowie", bundle);
        }
    }

    /**
     * Same event as sendHealthClicked, distinguished only by ITEM_ID 18.
     */
    public static void sendHealthChanged(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "18",
                Param.ITEM_NAME, "ust_zdrowie");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_zdrowie", bundle);
        }
    }

    /**
     * Logs zak_pow_numery with ITEM_ID 29. Together with zak_pow_hist from sendCallHistory and
     * zak_pow_gry from sendGamesAndAppsBlock, it can be gathered with a zak_pow_ prefix filter.
     */
    public static void sendBlockNumbers(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "29",
                Param.ITEM_NAME, "zak_pow_numery");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("zak_pow_numery", bundle);
        }
    }

    /**
     * Logs ust_strefy with ITEM_ID 32. This is a different name from ust_strefy_ust, which
     * sendSetZone logs with the chosen zone attached.
     */
    public static void sendZonesSettings(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "32",
                Param.ITEM_NAME, "ust_strefy");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_strefy", bundle);
        }
    }

    /**
     * Logs rej_tut_wybierz, the only event in this class with ITEM_ID 36.
     */
    public static void sendCCCTutorialStart(Context context, boolean isRegistration) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "36",
                Param.ITEM_NAME, "rej_tut_wybierz");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rej_tut_wybierz", bundle);
        }
    }

    /**
     * Logs HEALTH_DISP_CLCK with ITEM_ID 16, the same id sendHealthClicked uses, so the id alone
     * does not identify this event.
     */
    public static void sendScreenMenuClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "16",
                Param.ITEM_NAME, "HEALTH_DISP_CLCK");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("HEALTH_DISP_CLCK", bundle);
        }
    }

    /**
     * Logs menu_udostepnij with ITEM_ID 37, the id shared with the registration, login and
     * tutorial methods below.
     */
    public static void sendShare(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "menu_udostepnij");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("menu_udostepnij", bundle);
        }
    }

    /**
     * sendHealthHomeShow and sendHealthHearth both use ITEM_ID 18, under the names
     * health_ekran_glowny and health_ekran_serce, while sendHealthCheck uses 17.
     */
    public static void sendHealthHomeShow(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "18",
                Param.ITEM_NAME, "health_ekran_glowny");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("health_ekran_glowny", bundle);
        }
    }

    public static void sendHealthCheck(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "17",
                Param.ITEM_NAME, "health_steps_kcal");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("health_steps_kcal", bundle);
        }
    }

    /**
     * Logs zak_aktywnosc with ITEM_ID 7. Unlike the zak_pow_ events, it has no pow segment, so a
     * zak_pow_ filter does not match it.
     */
    public static void sendShowActivities(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "7",
                Param.ITEM_NAME, "zak_aktywnosc");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("zak_aktywnosc", bundle);
        }
    }

    /**
     * Logs zak_pow_hist with ITEM_ID 25.
     */
    public static void sendCallHistory(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "25",
                Param.ITEM_NAME, "zak_pow_hist");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("zak_pow_hist", bundle);
        }
    }

    /**
     * Logs zak_pow_gry with ITEM_ID 30. It sits beside zak_aplikacje from sendAppsClicked, which
     * has no pow segment.
     */
    public static void sendGamesAndAppsBlock(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "30",
                Param.ITEM_NAME, "zak_pow_gry");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("zak_pow_gry", bundle);
        }
    }

    public static void sendAppsClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "15",
                Param.ITEM_NAME, "zak_aplikacje");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("zak_aplikacje", bundle);
        }
    }

    /**
     * A ust_pow_ prefix filter matches ust_pow_notyfikacje here and ust_pow_mail from
     * sendMAILNotifications, but not ust_powiad_sms from sendSMSNotifications.
     */
    public static void sendNotifications(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "28",
                Param.ITEM_NAME, "ust_pow_notyfikacje");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_pow_notyfikacje", bundle);
        }
    }

    /**
     * Uses itemName in three places: the event name, ITEM_NAME and CONTENT_TYPE, with ITEM_ID 37.
     * itemName must already be a valid event name, and grouping by content type splits these
     * events per item instead of collecting them under text.
     */
    public static void sendTUTORIALType(Context context, String itemName) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, itemName);
            bundle.putString(Param.CONTENT_TYPE, itemName);
            mFirebaseAnalytics.logEvent(itemName, bundle);
        }
    }

    /**
     * Logs health_ekran_serce with ITEM_ID 18, the same id as sendHealthHomeShow and
     * sendHealthChanged.
     */
    public static void sendHealthHearth(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "18",
                Param.ITEM_NAME, "health_ekran_serce");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("health_ekran_serce", bundle);
        }
    }

    /**
     * Logs UNLCK_PIN with ITEM_ID 20. It is upper-case like LOGOUT and MENU, so it forms a series
     * of its own.
     */
    public static void sendUnlockPin(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "20",
                Param.ITEM_NAME, "UNLCK_PIN");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("UNLCK_PIN", bundle);
        }
    }

    /**
     * Logs LOGOUT with ITEM_ID 22.
     */
    public static void sendLogOut(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "22",
                Param.ITEM_NAME, "LOGOUT");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("LOGOUT", bundle);
        }
    }

    /**
     * The three chat methods log connect, message and disconnect events with ITEM_ID 0, the same
     * id send uses. None of them carries chat content, only the fact that the call happened.
     */
    public static void sendConnectToChat(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "0",
                Param.ITEM_NAME, "polaczenie_z_chatem");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("polaczenie_z_chatem", bundle);
        }
    }

    public static void sendMessageStats(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "0",
                Param.ITEM_NAME, "wiadomosc_chat");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("wiadomosc_chat", bundle);
        }
    }

    public static void sendDisconnectToChat(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "0",
                Param.ITEM_NAME, "rozlaczenie_z_chatem");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rozlaczenie_z_chatem", bundle);
        }
    }

    /**
     * Logs ust_pow_mail with ITEM_ID 27. The SMS counterpart below uses 26.
     */
    public static void sendMAILNotifications(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "27",
                Param.ITEM_NAME, "ust_pow_mail");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_pow_mail", bundle);
        }
    }

    /**
     * Logs ust_powiad_sms with ITEM_ID 26.
     */
    public static void sendSMSNotifications(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "26",
                Param.ITEM_NAME, "ust_powiad_sms");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("ust_powiad_sms", bundle);
        }
    }

    /**
     * Logs rej_fb to Firebase and to AppEventsLogger, then logs rej_wszystko to both. rej_wszystko
     * therefore totals this method and sendCCCRegisterGoogle, and its ITEM_NAME of rej_fb still
     * tells the route apart.
     */
    public static void sendCCCRegisterFB(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "rej_fb");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rej_fb", bundle);

            // newLogger creates an AppEventsLogger for this context. Its first event is sent
            // without parameters, while its rej_wszystko event below carries the Firebase bundle.
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("rej_fb");

            // The bundle is reused unchanged, so ITEM_NAME inside the aggregate event stays rej_fb
            // rather than rej_wszystko.
            mFirebaseAnalytics.logEvent("rej_wszystko", bundle);
            logger.logEvent("rej_wszystko", bundle);
        }
    }

    /**
     * Runs the same four steps as sendCCCRegisterFB with rej_google. One Google sign-up is counted
     * once in rej_google and once in rej_wszystko on each of the two services.
     */
    public static void sendCCCRegisterGoogle(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "rej_google");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rej_google", bundle);

            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            logger.logEvent("rej_google");

            mFirebaseAnalytics.logEvent("rej_wszystko", bundle);
            logger.logEvent("rej_wszystko", bundle);
        }
    }

    /**
     * Logs log_nie_pamietam_hasla alone, without a log_wszystko aggregate.
     */
    public static void sendCCCLoginDntRMBRPASSS(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "log_nie_pamietam_hasla");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("log_nie_pamietam_hasla", bundle);
        }
    }

    /**
     * Logs rej_zaloguj_sie and then log_wszystko with the same bundle, to Firebase only.
     * sendCCCLoginGoogleButton also logs log_wszystko, so that event totals both login paths,
     * split by ITEM_NAME.
     */
    public static void sendCCCLogin(Context context, Boolean rememberMe) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "rej_zaloguj_sie");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rej_zaloguj_sie", bundle);

            mFirebaseAnalytics.logEvent("log_wszystko", bundle);
        }
    }

    /**
     * Logs rej_nie_masz_jeszcze_konta alone, so it is not part of the log_wszystko total.
     */
    public static void sendCCCLoginNoAccnt(Context context, Boolean rememberMe) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "rej_nie_masz_jeszcze_konta");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("rej_nie_masz_jeszcze_konta", bundle);
        }
    }

    /**
     * Follows log_google with log_wszystko, whose bundle keeps ITEM_NAME log_google.
     */
    public static void sendCCCLoginGoogleButton(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "log_google");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("log_google", bundle);

            mFirebaseAnalytics.logEvent("log_wszystko", bundle);
        }
    }

    /**
     * Logs CCC_pozwolenia, whose upper-case prefix keeps it separate from the PAGE_PERMISSIONS
     * name p_pozwolenia.
     */
    public static void sendCCCPermissions(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, "CCC_pozwolenia");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("CCC_pozwolenia", bundle);
        }
    }

    /**
     * Builds the event name at run time as log_dodaj_ plus device, and also stores device as
     * CONTENT_TYPE. For example, "watch" logs log_dodaj_watch with content type watch. device must
     * be letters, digits or underscores and at most 30 characters, to fit the 40-character limit;
     * a null device is concatenated as the text null.
     */
    public static void sendADDDEVICE(Context context, String device) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            // TextHelpers.bundleOf receives only the ITEM_ID pair, and the computed name is added
            // afterwards with putString.
            Bundle bundle = TextHelpers.bundleOf(
                Param.ITEM_ID, "37");
            bundle.putString(Param.ITEM_NAME, "log_dodaj_" + device);
            bundle.putString(Param.CONTENT_TYPE, device);
            mFirebaseAnalytics.logEvent("log_dodaj_" + device, bundle);
        }
    }

    /**
     * licencja_kup and licencja_kup_purchased from sendBuySucced are fixed names. The checkout and
     * named-purchase methods below build their names from a device string instead.
     */
    public static void sendBuyView(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "5",
                Param.ITEM_NAME, "licencja_kup");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("licencja_kup", bundle);
        }
    }

    /**
     * Logs licencja_kup_purchased with ITEM_ID 0, without naming a device.
     */
    public static void sendBuySucced(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "0",
                Param.ITEM_NAME, "licencja_kup_purchased");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("licencja_kup_purchased", bundle);
        }
    }

    /**
     * Appends deviceThatIsBought directly to licencja_kup_checkout with no separator, so "watch"
     * gives licencja_kup_checkoutwatch. The 21-character prefix leaves 19 characters for the
     * device, and CONTENT_TYPE holds the device as well.
     */
    public static void sendBuyClicked(Context context, String deviceThatIsBought) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = TextHelpers.bundleOf(
                Param.ITEM_ID, "5");
            bundle.putString(Param.ITEM_NAME, "licencja_kup_checkout" + deviceThatIsBought);
            bundle.putString(Param.CONTENT_TYPE, deviceThatIsBought);
            mFirebaseAnalytics.logEvent("licencja_kup_checkout" + deviceThatIsBought, bundle);
        }
    }

    /**
     * Appends the device after licencja_kup_purchased_, so "watch" gives
     * licencja_kup_purchased_watch. The 23-character prefix leaves at most 17 characters for the
     * device, and CONTENT_TYPE stays type, unlike in sendBuyClicked.
     */
    public static void sendBuySuccedWithName(Context context, String deviceThatIsBought) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = TextHelpers.bundleOf(
                Param.ITEM_ID, "0");
            bundle.putString(Param.ITEM_NAME, "licencja_kup_purchased_" + deviceThatIsBought);
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("licencja_kup_purchased_" + deviceThatIsBought, bundle);
        }
    }

    /**
     * sendNotificationNewAppClicked and sendNotificationBackToSchoolClicked share ITEM_ID 35 and
     * differ only by name, while sendNotificationShowed uses 34.
     */
    public static void sendNotificationNewAppClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "35",
                Param.ITEM_NAME, "notif_newapp_click");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("notif_newapp_click", bundle);
        }
    }

    public static void sendNotificationBackToSchoolClicked(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "35",
                Param.ITEM_NAME, "NOTIF_SHW_VIEW_CLCK");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("NOTIF_SHW_VIEW_CLCK", bundle);
        }
    }

    /**
     * Logs NOTIF_SHOW with ITEM_ID 34.
     */
    public static void sendNotificationShowed(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "34",
                Param.ITEM_NAME, "NOTIF_SHOW");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("NOTIF_SHOW", bundle);
        }
    }

    /**
     * isRegistration picks the rej_tutorial or menu_tut prefix, and pageId 1 to 5 adds a page
     * suffix. For example, (2, true) gives rej_tutorial_profil and (4, false) gives
     * menu_tut_konf_tel_dziecka. After logging, it writes false to first_time_tutorial_value plus
     * pageId, so page 3 clears first_time_tutorial_value3.
     */
    public static void sendTUTORIAL(Context context, int pageId, boolean isRegistration) {
        if (context != null) {
            String id = isRegistration ? "rej_tutorial" : "menu_tut";
            // pageId 0, and any value outside 1 to 5, takes no suffix, so the event is the bare
            // prefix. The preference key still uses the raw pageId; for example, 9 writes
            // first_time_tutorial_value9.
            switch (pageId) {
                case 0: {
                    id += "";
                    break;
                }
                case 1: {
                    id += "_pozwolenia";
                    break;
                }
                case 2: {
                    id += "_profil";
                    break;
                }
                case 3: {
                    id += "_konfiguracja";
                    break;
                }
                case 4: {
                    id += "_konf_tel_dziecka";
                    break;
                }
                case 5: {
                    id += "_przejscie_na_tel_dziecka";
                    break;
                }
            }
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "37",
                Param.ITEM_NAME, id);
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent(id, bundle);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so this call does not block on storage.
            context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().
                putBoolean("first_time_tutorial_value" + pageId, false).apply();
        }
    }

    /**
     * Logs log_koniec_tut with ITEM_ID 1, and leaves alone the tutorial flags that sendTUTORIAL
     * writes.
     */
    public static void sendTutorialEnd(Context context) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "1",
                Param.ITEM_NAME, "log_koniec_tut");
            bundle.putString(Param.CONTENT_TYPE, type);
            mFirebaseAnalytics.logEvent("log_koniec_tut", bundle);
        }
    }

    /**
     * Attaches the caller's string unchanged under the custom ChangedSetting key of the
     * zak_powiadomienia event, in the same way as the Field and Zone parameters above.
     */
    public static void sendAdvancedSettings(Context context, String changedSettings) {
        if (context != null) {
            com.google.firebase.analytics.FirebaseAnalytics mFirebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
            Bundle bundle = BundleBuilder.of(
                Param.ITEM_ID, "9",
                Param.ITEM_NAME, "zak_powiadomienia");
            bundle.putString(Param.CONTENT_TYPE, type);
            bundle.putString("ChangedSetting", changedSettings);
            mFirebaseAnalytics.logEvent("zak_powiadomienia", bundle);
        }
    }
}
