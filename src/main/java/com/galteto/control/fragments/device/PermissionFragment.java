package com.galteto.control.fragments.device;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galteto.control.R;
import com.galteto.control.databinding.PermissionsLayoutBinding;
import com.galteto.control.fragments.BaseFragment;

/** How to remove a phone from the account: the app's permissions are taken back on the phone, then it is uninstalled there. */
public class PermissionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PermissionsLayoutBinding binding = PermissionsLayoutBinding.inflate(inflater, container, false);
        binding.icon.setImageResource(R.drawable.ic_info_outline_black_48dp);
        binding.firstLine.setText(R.string.remove_device_permissions_info);
        binding.showMore.setText(R.string.show_more);
        binding.showMore.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.remove_device_help_url)))));
        return binding.getRoot();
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
