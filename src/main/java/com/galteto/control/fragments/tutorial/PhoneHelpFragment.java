package com.galteto.control.fragments.tutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galteto.control.R;
import com.galteto.control.activities.HomeActivity;
import com.galteto.control.fragments.BaseFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * How to keep the child's phone app running on each make (Samsung, Xiaomi, Asus, Huawei, LG): a
 * make's name shows or hides its steps; the links open the help centre; try again goes back to the home.
 */
public class PhoneHelpFragment extends BaseFragment {

    private static final String HELP_URL = "https://www.galteto.com/help-center/jak-zoptymalizowac-dzialanie-aplikacji/";

    TextView s1, x1, a1, h1, l1;
    TextView samsungYT, xiaomiYT, asusYT, huaweiYT, lgYT;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_help, container, false);
        unbinder = ButterKnife.bind(this, view);
        for (TextView steps : new TextView[]{s1, x1, a1, h1, l1}) {
            steps.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public void samsungClicked() {
        toggle(s1);
    }

    public void xiaomiClicked() {
        toggle(x1);
    }

    public void asusClicked() {
        toggle(a1);
    }

    public void huaweiClicked() {
        toggle(h1);
    }

    public void lgClicked() {
        toggle(l1);
    }

    private void toggle(TextView steps) {
        steps.setVisibility(steps.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void btLinkClick() {
        openHelp();
    }

    public void onFilmButtonClick() {
        openHelp();
    }

    public void clickedLink() {
        openHelp();
    }

    public void onHelpButtonClick() {
        openHelp();
    }

    private void openHelp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HELP_URL)));
    }

    public void onTryAgainClick() {
        startActivity(new Intent(requireActivity(), HomeActivity.class));
        requireActivity().finish();
    }
}
