/*
 * Forwards a MediaPlayer completion event to the playback handler of one of two drug fragments,
 * which index selects and casts.
 */
package com.galteto.control.fragments.profile;

import android.media.MediaPlayer;

import com.galteto.control.fragments.BaseFragment;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int index;
    public final BaseFragment fragment;

    public MediaCompletionListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Index 0 needs an AddDrugFragmentSL and any other index a DrugItemFragmentAdding;
        // otherwise the cast throws.
        switch (this.index) {
            case 0:
                AddDrugFragmentSL.onPlaybackCompleted((AddDrugFragmentSL) this.fragment, player);
                break;
            default:
                DrugItemFragmentAdding.onPlaybackCompleted((DrugItemFragmentAdding) this.fragment, player);
                break;
        }
    }
}
