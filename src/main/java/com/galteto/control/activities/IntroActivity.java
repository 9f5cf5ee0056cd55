/*
 * Builds an onboarding slideshow on AppIntro, with slides chosen by the "slides" extra.
 * "ctm_slides" adds three slides and "pc_slides" adds four, and each choice logs a screen event to
 * analytics and EventGrabber first. If the extras or the "slides" value are missing, the activity
 * closes at once. Skip only closes it; done opens WelcomeActivity and then closes.
 */
package com.galteto.control.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.eventgrabber.EventGrabber;
import com.galteto.control.fragments.welcome.WelcomeSlideFragmentCTM;
import com.galteto.control.fragments.welcome.WelcomeSlideFragmentPC;
import com.galteto.control.utils.FirebaseAnalytics;
import com.github.appintro.AppIntro;

import java.util.Objects;

public class IntroActivity extends AppIntro {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			String slidesArg = extras.getString("slides", null);
			if(slidesArg != null) {
				// In each set, only the last slide passes true for the boolean argument. The last
				// string is a per-slide identifier.
				if(slidesArg.equals("ctm_slides")) {
					FirebaseAnalytics.send(this, "welcome_screen_ctm");
					EventGrabber.getInstance().sendAppEvent("welcome_screen","ctm");
					addSlide(WelcomeSlideFragmentCTM.newInstance(
							getString(R.string.welcome_slide_title_1),
							getString(R.string.welcome_slide_subtitle_1),
							getString(R.string.welcome_slide_description_1),
							false,
							R.drawable.tutorial_ctm_1,
							"welcome_ctm_slide_1"
					));

					// The second and third CTM slides pass an empty description.
					addSlide(WelcomeSlideFragmentCTM.newInstance(
							getString(R.string.welcome_slide_title_2),
							getString(R.string.welcome_slide_subtitle_2),
							"",
							false,
							R.drawable.tutorial_ctm_2,
							"welcome_ctm_slide_2"
					));

					addSlide(WelcomeSlideFragmentCTM.newInstance(
							getString(R.string.welcome_slide_title_3),
							getString(R.string.welcome_slide_subtitle_3),
							"",
							true,
							R.drawable.tutorial_ctm_3,
							"welcome_ctm_slide_3"
					));
				} else if(slidesArg.equals("pc_slides")) {
					FirebaseAnalytics.send(this, "welcome_screen_pc");
					EventGrabber.getInstance().sendAppEvent("welcome_screen","pc");
					// The first two PC slides reuse the same description string,
					// welcome_slide_pc_description_1.
					addSlide(WelcomeSlideFragmentPC.newInstance(
							getString(R.string.tut_child_tit_0),
							getString(R.string.tut_child_desc_0),
							getString(R.string.welcome_slide_pc_description_1),
							false,
							R.drawable.tutorial_child_0,
							"welcome_pc_slide_0"
					));
					addSlide(WelcomeSlideFragmentPC.newInstance(
							getString(R.string.tut_child_tit_1),
							getString(R.string.tut_child_desc_1),
							getString(R.string.welcome_slide_pc_description_1),
							false,
							R.drawable.tutorial_child_1,
							"welcome_pc_slide_1"
					));
					addSlide(WelcomeSlideFragmentPC.newInstance(
							getString(R.string.tut_child_tit_2),
							getString(R.string.tut_child_desc_2),
							getString(R.string.welcome_slide_pc_description_2),
							false,
							R.drawable.tutorial_child_2,
							"welcome_pc_slide_2"
					));
					addSlide(WelcomeSlideFragmentPC.newInstance(
							getString(R.string.tut_child_tit_3),
							getString(R.string.tut_child_desc_3),
							"",
							true,
							R.drawable.tutorial_child_3,
							"welcome_pc_slide_3"
					));
				}

				// Runs for any non-null slides value: an unrecognised value adds no slides but
				// still styles the pager and keeps the activity open.
				setupSlides(); //common work
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * Unlike done, skip closes the slideshow without starting WelcomeActivity.
	 */
	@Override
	public void onSkipPressed(Fragment currentFragment) {
		super.onSkipPressed(currentFragment);
		finish();
	}

	/**
	 * WelcomeActivity is started before finish, so the slideshow is replaced rather than returning
	 * to the previous screen.
	 */
	@Override
	public void onDonePressed(Fragment currentFragment) {
		super.onDonePressed(currentFragment);
		startActivity(new Intent(this, WelcomeActivity.class));
		finish();
	}

	/**
	 * Applies the shared colours and next-button image, then sets wizard mode and enables the
	 * buttons. It is called after the slides are added.
	 */
	private void setupSlides() {
		setIndicatorColor(ContextCompat.getColor(this, R.color.primaryDarkColor), ContextCompat.getColor(this, R.color.overlay_dark_20));
		setImageNextButton(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.ic_appintro_next)));
		setBackArrowColor(ContextCompat.getColor(this, R.color.primaryDarkColor));
		setNextArrowColor(ContextCompat.getColor(this, R.color.primaryDarkColor));
		setColorDoneText(ContextCompat.getColor(this, R.color.primaryDarkColor));

		setWizardMode(true);
		setButtonsEnabled(true);
	}
}
