package com.galteto.control.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.galteto.control.App;
import com.galteto.control.R;
import com.galteto.control.events.ui.UpdateUI;
import com.galteto.control.responses.SetProfileImageResponse;
import com.galteto.control.utils.ImageHelper;
import com.theartofdev.edmodo.cropper.CropImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Shows the picture picked for a device's avatar ("image_uri") and uploads it as the profile image of
 * "deviceId"; the new image's uuid goes to the profile screens as {@link UpdateUI}.
 */
public class PictureEditorFragment extends BaseFragment {

    private static final String DEVICE_ID_KEY = "deviceId";
    private static final String IMAGE_URI_KEY = "image_uri";

    CropImageView pictureImageView;
    ImageButton finishButton;
    ProgressBar progressView;

    @Inject
    public ImageHelper imageHelper;

    private Unbinder unbinder;

    public static PictureEditorFragment newInstance(String deviceId, String imageUri) {
        PictureEditorFragment fragment = new PictureEditorFragment();
        Bundle args = new Bundle();
        args.putString(DEVICE_ID_KEY, deviceId);
        args.putString(IMAGE_URI_KEY, imageUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_editor, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onViewClicked(this, v));
        }
        pictureImageView.setImageURI(Uri.parse(requireArguments().getString(IMAGE_URI_KEY)));
        progressView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /** The toolbar's navigation: leaves without changing the picture. */
    public static void onViewClicked(PictureEditorFragment fragment, View view) {
        fragment.onBackPressed();
    }

    public void onFinishClicked() {
        if (!(pictureImageView.getDrawable() instanceof BitmapDrawable)) {
            showSnackBar(getString(R.string.try_again));
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) pictureImageView.getDrawable()).getBitmap();
        progressView.setVisibility(View.VISIBLE);
        finishButton.setEnabled(false);
        imageHelper.uploadProfileImage(requireArguments().getString(DEVICE_ID_KEY), bitmap);
    }

    /** ImageHelper posts the upload's answer. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetProfileImageResponse response) {
        if (!isAdded() || progressView == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
        finishButton.setEnabled(true);
        if ("SUCCESS".equals(response.getStatus())) {
            eventBus.post(new UpdateUI(response.getImageUuid()));
            onBackPressed();
        } else {
            showSnackBar(getString(R.string.configuration_not_send));
        }
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isAdded()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
