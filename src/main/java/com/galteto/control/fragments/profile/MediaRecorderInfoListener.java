/*
 * MediaRecorder info listener that needs no fragment. The index picks one of two static
 * onRecorderInfo handlers, which receive the recorder and its what and extra codes unchanged.
 */
package com.galteto.control.fragments.profile;

import android.media.MediaRecorder;

public final class MediaRecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final int index;

    public MediaRecorderInfoListener(int index) {
        this.index = index;
    }

    @Override
    public final void onInfo(MediaRecorder recorder, int what, int extra) {
        // Index 0 goes to AddDrugFragmentSL; any other index goes to DrugItemFragmentAdding.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onRecorderInfo(recorder, what, extra);
                break;
            default:
                DrugItemFragmentAdding.onRecorderInfo(recorder, what, extra);
                break;
        }
    }
}
