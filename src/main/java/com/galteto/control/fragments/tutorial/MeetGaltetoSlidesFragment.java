package com.galteto.control.fragments.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.FirebaseAnalytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The "Meet Galteto" slides on setting up the child's phone: next / back move between them, the
 * counter shows where the user is, invite sends the install step to the child, exit leaves.
 */
public class MeetGaltetoSlidesFragment extends BaseFragment {

    private static final int[] TITLES = {R.string.tut_child_tit_0, R.string.tut_child_tit_1, R.string.tut_child_tit_2, R.string.tut_child_tit_3};
    private static final int[] DESCRIPTIONS = {R.string.tut_child_desc_0, R.string.tut_child_desc_1, R.string.tut_child_desc_2, R.string.tut_child_desc_3};
    private static final int[] IMAGES = {R.drawable.tutorial_child_0, R.drawable.tutorial_child_1, R.drawable.tutorial_child_2, R.drawable.tutorial_child_3};

    ImageButton nextButton;
    Button invite;
    Button forTint;
    ImageButton backButton;
    ViewPager slidesViewPager;
    TextView counterTV;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_slides, container, false);
        unbinder = ButterKnife.bind(this, view);
        slidesViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View slide = inflater.inflate(R.layout.tutorial_slide_01, container, false);
                ((ImageView) slide.findViewById(R.id.thumb)).setImageResource(IMAGES[position]);
                ((TextView) slide.findViewById(R.id.tut_01_tv)).setText(getString(TITLES[position]) + "\n" + getString(DESCRIPTIONS[position]));
                slide.findViewById(R.id.qrButton).setVisibility(View.GONE);
                container.addView(slide);
                return slide;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        slidesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        showPage(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    private void showPage(int position) {
        FirebaseAnalytics.send(getContext(), FirebaseAnalytics.MEET_PAGE + position);
        counterTV.setText((position + 1) + "/" + TITLES.length);
        backButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(position < TITLES.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void nextSlide(View view) {
        slidesViewPager.setCurrentItem(slidesViewPager.getCurrentItem() + 1);
    }

    public void backSlide(View view) {
        slidesViewPager.setCurrentItem(slidesViewPager.getCurrentItem() - 1);
    }

    public void sendInvite() {
        FirebaseAnalytics.send(getContext(), FirebaseAnalytics.PAGE_TUT_BUTTON_SEND);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tut_child_desc_0));
        startActivity(Intent.createChooser(intent, getString(R.string.tut_child_tit_0)));
    }

    public void exitSlide(View view) {
        requireActivity().finish();
    }
}
