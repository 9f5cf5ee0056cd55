package com.galteto.control.fragments.welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.fragments.BaseFragment;
import com.galteto.control.utils.FirebaseAnalytics;

/** One welcome slide of the car tracker (IntroActivity): title, subtitle, description and picture; reports its event when shown. */
public class WelcomeSlideFragmentCTM extends BaseFragment {

    private static final String TITLE_KEY = "title";
    private static final String SUBTITLE_KEY = "subtitle";
    private static final String DESCRIPTION_KEY = "description";
    private static final String LAST_KEY = "last";
    private static final String IMAGE_KEY = "image";
    private static final String EVENT_KEY = "event";

    public static WelcomeSlideFragmentCTM newInstance(String title, String subtitle, String description, boolean last, int image, String event) {
        return withArguments(new WelcomeSlideFragmentCTM(), title, subtitle, description, last, image, event);
    }

    static <T extends BaseFragment> T withArguments(T fragment, String title, String subtitle, String description, boolean last, int image, String event) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(SUBTITLE_KEY, subtitle);
        args.putString(DESCRIPTION_KEY, description);
        args.putBoolean(LAST_KEY, last);
        args.putInt(IMAGE_KEY, image);
        args.putString(EVENT_KEY, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_slide, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE_KEY));
        ((TextView) view.findViewById(R.id.subtitle)).setText(args.getString(SUBTITLE_KEY));
        TextView description = view.findViewById(R.id.description);
        description.setText(args.getString(DESCRIPTION_KEY));
        description.setVisibility(args.getString(DESCRIPTION_KEY, "").isEmpty() ? View.GONE : View.VISIBLE);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(args.getInt(IMAGE_KEY));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics.send(getContext(), requireArguments().getString(EVENT_KEY));
    }
}
