// Stand-in for AppIntro (com.github.AppIntro:AppIntro, served only by JitPack): an activity that
// shows the slides it was given one at a time with a Next button that becomes Done on the last
// slide (and a Skip button unless in wizard mode), and calls onDonePressed / onSkipPressed.
package com.github.appintro;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private int containerId;
    private Button nextButton;
    private Button skipButton;
    private boolean wizardMode;
    private boolean buttonsEnabled = true;
    private int selectedIndicatorColor;
    private int unselectedIndicatorColor;
    private int backArrowColor;
    private int nextArrowColor;
    private Drawable nextButtonImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        skipButton = new Button(this);
        skipButton.setText(android.R.string.cancel);
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        root.addView(skipButton);
        nextButton = new Button(this);
        nextButton.setOnClickListener(v -> {
            if (current < slides.size() - 1) {
                showSlide(current + 1);
            } else {
                onDonePressed(currentSlide());
            }
        });
        root.addView(nextButton);
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (current < 0 && !slides.isEmpty()) {
            showSlide(0);
        }
        updateButtons();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
    }

    private Fragment currentSlide() {
        return current >= 0 && current < slides.size() ? slides.get(current) : null;
    }

    private void showSlide(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction().replace(containerId, slides.get(index)).commitNow();
        updateButtons();
    }

    private void updateButtons() {
        if (nextButton == null) {
            return;
        }
        boolean last = current >= slides.size() - 1;
        nextButton.setText(last ? android.R.string.ok : android.R.string.search_go);
        nextButton.setVisibility(buttonsEnabled ? View.VISIBLE : View.GONE);
        skipButton.setVisibility(buttonsEnabled && !wizardMode && !last ? View.VISIBLE : View.GONE);
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
        updateButtons();
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
        updateButtons();
    }

    public void setIndicatorColor(int selectedIndicatorColor, int unselectedIndicatorColor) {
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.unselectedIndicatorColor = unselectedIndicatorColor;
    }

    public void setImageNextButton(Drawable image) {
        nextButtonImage = image;
    }

    public void setBackArrowColor(int color) {
        backArrowColor = color;
    }

    public void setNextArrowColor(int color) {
        nextArrowColor = color;
    }

    public void setColorDoneText(int color) {
        if (nextButton != null) {
            nextButton.setTextColor(color);
        }
    }
}
