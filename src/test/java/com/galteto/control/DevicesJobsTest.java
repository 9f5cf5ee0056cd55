package com.galteto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galteto.control.activities.AddCTMActivity;
import com.galteto.control.activities.AddSLActivity;
import com.galteto.control.activities.BleTagRegisterActivity;
import com.galteto.control.activities.BuySubscriptionActivity;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.activities.RegisterDeviceActivity;
import com.galteto.control.activities.RegistrationSummaryActivity;
import com.galteto.control.activities.TutorialActivity;
import com.galteto.control.fragments.NoSimFragment;
import com.galteto.control.fragments.SharedAccountAliasFragment;
import com.galteto.control.fragments.device.DeviceMainContactsFragment;
import com.galteto.control.fragments.device.RegisterGaltetoStarterActivity;
import com.galteto.control.models.BasicConfigurationInfo;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Group C: adding and registering devices, run through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DevicesJobsTest {
    private static final String WATCH = "865012345678901";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() {
        Screens.signIn();
    }

    private static View view(Activity activity, int id) {
        return Screens.screen(activity).requireView().findViewById(id);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static JsonObject profile(String deviceId) {
        return TestBackend.get().device(deviceId).getAsJsonObject("configuration").getAsJsonObject("profile");
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test // C1: the "add a device" notification opens the choice over home; each choice opens its registration
    public void chooseWhatToAdd() {
        Activity home = Screens.open(new Intent(context, HomeActivity.class).setAction("ADD_NEW_DEVICE_ACTION"));
        view(home, R.id.add_watch_layout).performClick();
        assertEquals(RegisterDeviceActivity.class.getName(), started(home));
        view(home, R.id.add_pc_layout).performClick();
        Intent phone = shadowOf(home).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals("PHONE", phone.getStringExtra("tutorial_type_key"));
        view(home, R.id.add_bt_layout).performClick();
        assertEquals(BleTagRegisterActivity.class.getName(), started(home));
        view(home, R.id.add_ctm_layout).performClick();
        assertEquals(AddCTMActivity.class.getName(), started(home));
        view(home, R.id.add_sl_layout).performClick();
        assertEquals(AddSLActivity.class.getName(), started(home));
    }

    @Test // C2: a watch registered by its ID (activation answers a 15-digit ID outside the car tracker's 352 prefix as a watch), then its main contact set; the summary names its model and the home lists it
    public void registerWatchThenSetMainContact() throws Exception {
        Activity home = Screens.home();
        Activity register = Screens.open(new Intent(context, RegisterDeviceActivity.class));
        type(register, R.id.watch_id, "358240051111110");
        type(register, R.id.watch_name, "Zosia");
        view(register, R.id.finish).performClick();
        Screens.await(() -> Screens.screen(register) instanceof DeviceMainContactsFragment, 10_000);
        assertEquals("Zosia", profile("358240051111110").get("name").getAsString());
        type(register, R.id.contact_name, "Mum");
        type(register, R.id.contact_mail, "mum@galteto.example");
        ((CountryCodePicker) view(register, R.id.countryCode_picker_add_contactss)).setCountryForNameCode("PL");
        type(register, R.id.phone_input_layout, "500100300");
        view(register, R.id.finish).performClick();
        Screens.await(() -> profile("358240051111110").has("alertMsisdn"), 10_000);
        assertEquals("+48500100300", profile("358240051111110").getAsJsonArray("alertMsisdn").get(0).getAsJsonObject().get("value").getAsString());
        Screens.await(() -> shadowOf(register).peekNextStartedActivity() != null, 10_000);
        Intent summary = shadowOf(register).getNextStartedActivity();
        assertEquals(RegistrationSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("Galteto Watch", summary.getStringExtra("model_key"));
        Screens.await(() -> Screens.shows(home.findViewById(R.id.profile_container), "Zosia"), 10_000); // the home lists it
    }

    @Test // C2 rule: an ID that is not all digits is refused on the form, nothing is sent
    public void registerRefusesNonNumericId() {
        Activity register = Screens.open(new Intent(context, RegisterDeviceActivity.class));
        type(register, R.id.watch_id, "86A0");
        type(register, R.id.watch_name, "Zosia");
        view(register, R.id.finish).performClick();
        assertEquals(register.getString(R.string.watch_error_hint), ((EditText) view(register, R.id.watch_id)).getError().toString());
        assertFalse(Screens.screen(register) instanceof DeviceMainContactsFragment);
    }

    @Test // C3: a watch sold without a licence answers NO_LICENSE; the Galteto Starter screen it leads to activates the starter's code
    public void activateWithGaltetoStarter() throws Exception {
        Activity home = Screens.open(new Intent(context, HomeActivity.class).setAction("ADD_NEW_DEVICE_ACTION"));
        view(home, R.id.add_watch_layout).performClick();
        Activity register = Screens.awaitNextActivity(home, 5_000);
        type(register, R.id.watch_id, "860000000000099");
        type(register, R.id.watch_name, "Staś");
        view(register, R.id.finish).performClick();
        Activity starter = Screens.awaitNextActivity(register, 10_000);
        assertEquals(RegisterGaltetoStarterActivity.class, starter.getClass());
        assertEquals("Staś", ((EditText) view(starter, R.id.device_name)).getText().toString());
        type(starter, R.id.device_sim, "860000000000032");
        view(starter, R.id.finish_button).performClick();
        Screens.await(() -> Screens.screen(starter) instanceof DeviceMainContactsFragment, 10_000);
        assertEquals("Staś", profile("860000000000032").get("name").getAsString());
        assertTrue(Screens.screen(starter).requireArguments().getBoolean("starter"));
    }

    @Test // C4: after a registration the buy screen is skipped and the SIM number is entered
    public void enterSimNumber() throws Exception {
        Activity buy = simNumber(WATCH, "500100999");
        view(buy, R.id.button).performClick();
        assertEquals(RegistrationSummaryActivity.class, Screens.awaitNextActivity(buy, 10_000).getClass()); // once the backend has answered
        JsonObject sim = TestBackend.get().device(WATCH).getAsJsonObject("resources").getAsJsonObject("sim-config");
        assertEquals("+48500100999", sim.getAsJsonObject("simConfig").get("simConfigMsisdn").getAsString());
    }

    /** The SIM screen after a registration of the device (the buy screen skipped), with the Polish SIM number typed in. */
    private Activity simNumber(String deviceId, String number) throws InterruptedException {
        BasicConfigurationInfo info = new BasicConfigurationInfo();
        info.setDeviceId(deviceId);
        info.setName("Ola");
        info.setPresentationGroup("WATCH");
        Activity buy = Screens.open(new Intent(context, BuySubscriptionActivity.class).putExtra("button", true)
                .putExtra("configuration_key", new Gson().toJson(info)).putExtra("trial", true).putExtra("register", true));
        buy.findViewById(R.id.skip_button).performClick();
        Screens.await(() -> Screens.screen(buy) instanceof NoSimFragment, 5_000);
        view(buy, R.id.button).performClick();
        ((CountryCodePicker) view(buy, R.id.countryCode_picker_nosim)).setCountryForNameCode("PL");
        type(buy, R.id.phone_input_layout, number);
        return buy;
    }

    @Test // C4: a SIM number the backend does not take (it does not know the device): the number stays on the screen, no summary
    public void simNumberNotTaken() throws Exception {
        Activity buy = simNumber("860000000000099", "500100998");
        Screens.awaitAnswers(1500);
        view(buy, R.id.button).performClick();
        Screens.awaitAnswers(1500);
        assertTrue(Screens.screen(buy) instanceof NoSimFragment);
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }

    @Test // D7: "invite" on home opens the shared-account screen; its invite reaches the backend
    public void d7ShareAccount() throws Exception {
        HomeActivity home = (HomeActivity) Screens.open(new Intent(context, HomeActivity.class));
        home.showShareAccountDialog();
        Activity shared = Screens.open(shadowOf(home).getNextStartedActivity());
        assertTrue(Screens.screen(shared) instanceof SharedAccountAliasFragment);
        Screens.await(() -> view(shared, R.id.progress_bar_layout).getVisibility() == View.GONE, 10_000);
        MaterialToolbar toolbar = (MaterialToolbar) view(shared, R.id.toolbar);
        assertEquals(shared.getString(R.string.invite_alias), toolbar.getMenu().getItem(0).getTitle().toString());
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Screens.await(() -> TestBackend.get().account("parent@galteto.example").toString().contains("\"account/alias\""), 10_000);
        assertFalse(shared.isFinishing());
    }

    @Test // C2: a car tracker added from its add screen by its ID activates as a car tracker; the summary names the car tracker
    public void registerCarTracker() throws Exception {
        Activity register = Screens.open(new Intent(context, AddCTMActivity.class)); // as the add screen's car tracker opens it (C1)
        type(register, R.id.watch_id, "352099887766554");
        type(register, R.id.watch_name, "Van");
        view(register, R.id.finish).performClick();
        Screens.await(() -> Screens.screen(register) instanceof DeviceMainContactsFragment, 10_000);
        assertEquals("AUTO_GPS", profile("352099887766554").get("presentationGroup").getAsString());
        type(register, R.id.contact_name, "Dad");
        type(register, R.id.contact_mail, "dad@galteto.example");
        ((CountryCodePicker) view(register, R.id.countryCode_picker_add_contactss)).setCountryForNameCode("PL");
        type(register, R.id.phone_input_layout, "500100400");
        view(register, R.id.finish).performClick();
        Screens.await(() -> shadowOf(register).peekNextStartedActivity() != null, 10_000);
        Intent summary = shadowOf(register).getNextStartedActivity();
        assertEquals(RegistrationSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("Galteto Auto", summary.getStringExtra("model_key"));
    }

    @Test // D7: the invitation of another parent is kept: the shared-account screen lists it
    public void d7InvitedParentListed() throws Exception {
        HomeActivity home = (HomeActivity) Screens.open(new Intent(context, HomeActivity.class));
        home.showShareAccountDialog();
        Activity shared = Screens.open(shadowOf(home).getNextStartedActivity());
        Screens.await(() -> view(shared, R.id.progress_bar_layout).getVisibility() == View.GONE, 10_000);
        RecyclerView aliases = (RecyclerView) view(shared, R.id.alias_list);
        int before = aliases.getAdapter().getItemCount();
        MaterialToolbar toolbar = (MaterialToolbar) view(shared, R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Screens.await(() -> aliases.getAdapter().getItemCount() == before + 1, 10_000);
        aliases.measure(0, 0);
        aliases.layout(0, 0, 1080, 4000);
        assertTrue(Screens.shows(aliases, "parent+" + (before + 1) + "@galteto.example"));
    }
}
