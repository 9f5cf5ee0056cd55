/*
 * Passes a prepared MediaPlayer to the onPlayerPrepared handler of one of two drug fragments,
 * chosen by index.
 */
package com.galteto.control.fragments.profile;

import android.media.MediaPlayer;

import com.galteto.control.fragments.BaseFragment;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int index;
    public final BaseFragment fragment;

    public MediaPreparedListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // The player is passed through untouched. Index 0 casts the fragment to AddDrugFragmentSL,
        // and any other index casts it to DrugItemFragmentAdding.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onPlayerPrepared((AddDrugFragmentSL) this.fragment, player);
                break;
            default:
                DrugItemFragmentAdding.onPlayerPrepared((DrugItemFragmentAdding) this.fragment, player);
                break;
        }
    }
}
