/*
 * Gives typed access to the views of the pc_buy_tips_layout resource. That resource holds a title,
 * seven numbered tip and description text pairs, and a limits note, all under a RelativeLayout
 * root. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * required child by ID and either returns a fully populated binding or throws if any child is
 * absent. Callers may also call bind directly on a tree inflated elsewhere, as long as it has the
 * same IDs and root type.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

/**
 * Holds one final reference per required view. getRoot returns the RelativeLayout at the top of
 * the tree, which is what a caller attaches to a window or parent.
 */
public final class PcBuyTipsLayoutBinding implements ViewBinding {
   /**
    * Private, so callers reach the root only through getRoot, which fulfils the ViewBinding
    * contract.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Every public view field is non-null once an instance exists, because bind refuses to call the
    * constructor when any lookup comes back null.
    */
   @NonNull
   public final TextView buyTipsTitle;

   @NonNull
   public final TextView tips1;

   @NonNull
   public final TextView tips1Desc;

   @NonNull
   public final TextView tips2;

   @NonNull
   public final TextView tips2Desc;

   @NonNull
   public final TextView tips3;

   @NonNull
   public final TextView tips3Desc;

   @NonNull
   public final TextView tips4;

   @NonNull
   public final TextView tips4Desc;

   @NonNull
   public final TextView tips5;

   @NonNull
   public final TextView tips5Desc;

   @NonNull
   public final TextView tips6;

   @NonNull
   public final TextView tips6Desc;

   @NonNull
   public final TextView tips7;

   @NonNull
   public final TextView tips7Desc;

   @NonNull
   public final TextView tipsLimits;

   /**
    * Private, so every instance passes through bind's null checks first; the arguments are stored
    * in the same order as the field declarations.
    */
   private PcBuyTipsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyTipsTitle,
         @NonNull TextView tips1, @NonNull TextView tips1Desc, @NonNull TextView tips2,
         @NonNull TextView tips2Desc, @NonNull TextView tips3, @NonNull TextView tips3Desc,
         @NonNull TextView tips4, @NonNull TextView tips4Desc, @NonNull TextView tips5,
         @NonNull TextView tips5Desc, @NonNull TextView tips6, @NonNull TextView tips6Desc,
         @NonNull TextView tips7, @NonNull TextView tips7Desc, @NonNull TextView tipsLimits) {
      this.rootView = rootView;
      this.buyTipsTitle = buyTipsTitle;
      this.tips1 = tips1;
      this.tips1Desc = tips1Desc;
      this.tips2 = tips2;
      this.tips2Desc = tips2Desc;
      this.tips3 = tips3;
      this.tips3Desc = tips3Desc;
      this.tips4 = tips4;
      this.tips4Desc = tips4Desc;
      this.tips5 = tips5;
      this.tips5Desc = tips5Desc;
      this.tips6 = tips6;
      this.tips6Desc = tips6Desc;
      this.tips7 = tips7;
      this.tips7Desc = tips7Desc;
      this.tipsLimits = tipsLimits;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   /**
    * With a null parent, the inflated root gets no layout parameters from a container and is
    * attached nowhere, so the caller must add getRoot() to a view tree itself.
    */
   @NonNull
   public static PcBuyTipsLayoutBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)(null),
            false);
   }

   @NonNull
   public static PcBuyTipsLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflation always passes false even when attachToParent is true, so the parent only
      // supplies matching layout parameters. Attaching happens afterwards through addView, which
      // means bind receives the inflated root rather than the parent; if attachToParent is true
      // while parent is null, addView throws NullPointerException.
      View view = inflater.inflate(R.layout.pc_buy_tips_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   /**
    * Checks the required IDs in a fixed order and builds the binding only when all of them are
    * found. id is updated before every lookup, so on failure it still holds the ID that failed.
    * For example, if tips_3 is missing, id equals R.id.tips_3 when control falls out of the
    * nesting, and none of the later IDs are ever looked up.
    */
   @NonNull
   public static PcBuyTipsLayoutBinding bind(@NonNull View rootView) {
      int id = R.id.buyTipsTitle;
      // A null result means no view with this ID exists; a view that exists with another type
      // makes the TextView cast throw ClassCastException instead.
      TextView buyTipsTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyTipsTitle);
      if (buyTipsTitle != null) {
         id = R.id.tips_1;
        TextView tips1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_1);
         if (tips1 != null) {
           id = R.id.tips_1_desc;
          TextView tips1Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_1_desc);
           if (tips1Desc != null) {
             id = R.id.tips_2;
            TextView tips2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_2);
             if (tips2 != null) {
               id = R.id.tips_2_desc;
              TextView tips2Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_2_desc);
               if (tips2Desc != null) {
                 id = R.id.tips_3;
                TextView tips3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_3);
                 if (tips3 != null) {
                   id = R.id.tips_3_desc;
                  TextView tips3Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_3_desc);
                   if (tips3Desc != null) {
                     id = R.id.tips_4;
                    TextView tips4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_4);
                     if (tips4 != null) {
                       id = R.id.tips_4_desc;
                      TextView tips4Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_4_desc);
                       if (tips4Desc != null) {
                         id = R.id.tips_5;
                        TextView tips5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_5);
                         if (tips5 != null) {
                           id = R.id.tips_5_desc;
                          TextView tips5Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_5_desc);
                           if (tips5Desc != null) {
                             id = R.id.tips_6;
                            TextView tips6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_6);
                             if (tips6 != null) {
                               id = R.id.tips_6_desc;
                              TextView tips6Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_6_desc);
                               if (tips6Desc != null) {
                                 id = R.id.tips_7;
                                TextView tips7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_7);
                                 if (tips7 != null) {
                                   id = R.id.tips_7_desc;
                                  TextView tips7Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_7_desc);
                                   if (tips7Desc != null) {
                                     id = R.id.tips_limits;
                                    TextView tipsLimits = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_limits);
                                     if (tipsLimits != null) {
                                       // The root cast assumes the tree's top view is a
                                       // RelativeLayout, so a tree with matching IDs but another
                                       // root type fails here with ClassCastException.
                                       return new PcBuyTipsLayoutBinding((RelativeLayout) rootView, buyTipsTitle, tips1, tips1Desc, tips2,
                                                tips2Desc, tips3, tips3Desc, tips4, tips4Desc, tips5,
                                          tips5Desc, tips6, tips6Desc, tips7, tips7Desc, tipsLimits);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
      // full package:type/entry name to make the message readable, and throws
      // Resources.NotFoundException if the ID is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
