package com.galteto.control.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.galteto.control.R;
import com.galteto.control.fragments.profile.AddDrugFragmentSL;
import com.galteto.control.fragments.profile.DrugsListFragmentSL;
import com.galteto.control.models.configuration.Remainder;
import com.galteto.control.network.UplaoadResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import retrofit.mime.TypedByteArray;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/** Hosts the medicine reminders of a senior phone ("deviceId", "activeProfile") and the wizard that adds one. */
public class DrugsActivitySL extends BaseActivity {
    private String deviceId;
    private String activeProfile;
    private ActivityResultLauncher<String> pickImage;
    private ActivityResultLauncher<Intent> cropImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        deviceId = getIntent().getStringExtra("deviceId");
        activeProfile = getIntent().getStringExtra("activeProfile");
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), this::openCropImage);
        cropImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getStringExtra("RESULT") != null) {
                uploadDrugImage(Uri.parse(result.getData().getStringExtra("RESULT")));
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, DrugsListFragmentSL.newInstance(deviceId, activeProfile)).commit();
        }
    }

    public void launchAddDrugFragment(String deviceId, List<Remainder> remainders, String drugUuid) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, AddDrugFragmentSL.newInstance(deviceId, remainders, drugUuid))
                .addToBackStack(null).commit();
    }

    /** Back to the list after a save; the list loads the saved reminders from the backend again. */
    public void showAndReloadDrugListFragment(List<Remainder> remainders) {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DrugsListFragmentSL.newInstance(deviceId, activeProfile)).commit();
    }

    public void pickDrugImage() {
        pickImage.launch("image/*");
    }

    private void openCropImage(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("image_uri", uri.toString());
            cropImage.launch(intent);
        }
    }

    private void uploadDrugImage(Uri uri) {
        File file = new File(uri.getPath());
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            fileInputStream.read(bytes);
        } catch (IOException e) {
            Timber.d(e);
            return;
        }
        endpointService.uploadFile(new TypedByteArray("image/jpeg", bytes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDrugImageUploaded, throwable -> showErrorSnackBar(throwable.getMessage()));
    }

    private void onDrugImageUploaded(UplaoadResponse response) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (!"SUCCESS".equals(response.getStatus())) {
            showErrorSnackBar(response.getStatus());
        } else if (fragment instanceof AddDrugFragmentSL) {
            ((AddDrugFragmentSL) fragment).setDrugPhotoUuid(response.getFileUuid());
        }
    }
}
