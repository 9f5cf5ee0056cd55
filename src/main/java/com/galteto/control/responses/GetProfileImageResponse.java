package com.galteto.control.responses;

import android.graphics.Bitmap;

public class GetProfileImageResponse extends StatusResponse {
    private Bitmap bitmap;

    public GetProfileImageResponse(String status, Bitmap bitmap) {
        super(status);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
