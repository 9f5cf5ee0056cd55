/*
 * A click listener that routes a tap, with the tapped view, to a per-screen onViewClicked handler.
 * The selector decides what target is cast to. Selector 0 uses a BaseFragment, and 1 uses a
 * PopupMenu handled by BaseFragment.onPopupMenuClick. Selectors 2 to 5 use NoSimFragment,
 * PictureEditorFragment, SharedAccountAliasFragment and VCallFragment, and any other value uses
 * WeekReport.
 */
package com.galteto.control.fragments;

import android.view.View;
import android.widget.PopupMenu;

public final class ViewClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Kept as Object because case 1 holds a PopupMenu rather than a fragment.
     */
    public final Object target;

    public ViewClickListener(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0 -> {
                BaseFragment baseFragment = (BaseFragment) target;
                BaseFragment.onViewClicked(baseFragment, v);
            }
            case 1 -> {
                PopupMenu popupMenu = (PopupMenu) target;
                BaseFragment.onPopupMenuClick(popupMenu, v);
            }
            case 2 -> {
                NoSimFragment noSimFragment = (NoSimFragment) target;
                NoSimFragment.onViewClicked(noSimFragment, v);
            }
            case 3 -> {
                PictureEditorFragment pictureEditorFragment = (PictureEditorFragment) target;
                PictureEditorFragment.onViewClicked(pictureEditorFragment, v);
            }
            case 4 -> {
                SharedAccountAliasFragment sharedAccountAliasFragment = (SharedAccountAliasFragment) target;
                SharedAccountAliasFragment.onViewClicked(sharedAccountAliasFragment, v);
            }
            case 5 -> {
                VCallFragment vCallFragment = (VCallFragment) target;
                VCallFragment.onViewClicked(vCallFragment, v);
            }
            default -> {
                WeekReport weekReport = (WeekReport) target;
                WeekReport.onViewClicked(weekReport, v);
            }
        }
    }
}
