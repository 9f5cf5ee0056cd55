package com.galteto.control.utils;

import com.galteto.control.responses.SetProfileImageResponse;

import rx.functions.Action1;

// Dispatches a profile picture upload result to ImageHelper: the response (type 0) or the error (any other type)
public final class UploadResultAction implements Action1 {
    public final ImageHelper helper;
    public final int type;

    public UploadResultAction(ImageHelper helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void call(Object value) {
        switch (type) {
            case 0:
                helper.onUploadFileSuccess((SetProfileImageResponse) value);
                return;
            default:
                ImageHelper.onUploadError(helper, (Throwable) value);
        }
    }
}
