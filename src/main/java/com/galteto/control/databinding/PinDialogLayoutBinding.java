/*
 * Binds the pin_dialog_layout views for a numeric keypad, all under a RelativeLayout root. These
 * are ten digit buttons, a clear button, four dot images, a dots LinearLayout, greeting and
 * forgot-PIN texts, and an inner RelativeLayout. Either inflate overload ends in bind, which
 * checks all nineteen children in turn. It returns a binding only if every child is present, and
 * otherwise throws with the first missing view's resource name. The class holds typed references
 * for the code that owns the dialog to wire up.
 */
package com.galteto.control.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galteto.control.R;

public final class PinDialogLayoutBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Both text fields are plain TextViews; any click handling on forgetPin has to be attached by
    * the code using this binding.
    */
   @NonNull
   public final TextView forgetPin;

   @NonNull
   public final TextView helloText;

   /**
    * pin0 through pin9 are separate fields rather than an array, so code that treats all digits
    * alike has to address each one by name.
    */
   @NonNull
   public final Button pin0;

   @NonNull
   public final Button pin1;

   @NonNull
   public final Button pin2;

   @NonNull
   public final Button pin3;

   @NonNull
   public final Button pin4;

   @NonNull
   public final Button pin5;

   @NonNull
   public final Button pin6;

   @NonNull
   public final Button pin7;

   @NonNull
   public final Button pin8;

   @NonNull
   public final Button pin9;

   /**
    * Four dot ImageViews. Their count is fixed both here and in bind, so a fifth dot needs a
    * field, a constructor parameter and a lookup.
    */
   @NonNull
   public final ImageView pinDot1;

   @NonNull
   public final ImageView pinDot2;

   @NonNull
   public final ImageView pinDot3;

   @NonNull
   public final ImageView pinDot4;

   /**
    * Looked up by its own ID, and the dots are looked up separately by theirs, so bind does not
    * confirm that the dots sit inside this layout.
    */
   @NonNull
   public final LinearLayout pinDotsLayout;

   @NonNull
   public final Button pinPadClear;

   /**
    * Found below the root by ID, so it is a different view from rootView despite sharing the
    * RelativeLayout type.
    */
   @NonNull
   public final RelativeLayout pinlockLayout;

   /**
    * Argument order must match the call in bind. Many parameters share the Button or ImageView
    * type, so a swapped pair would still compile and wire the wrong key or dot.
    */
   private PinDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView forgetPin,
         @NonNull TextView helloText, @NonNull Button pin0, @NonNull Button pin1, @NonNull Button pin2,
         @NonNull Button pin3, @NonNull Button pin4, @NonNull Button pin5, @NonNull Button pin6,
         @NonNull Button pin7, @NonNull Button pin8, @NonNull Button pin9, @NonNull ImageView pinDot1,
         @NonNull ImageView pinDot2, @NonNull ImageView pinDot3, @NonNull ImageView pinDot4,
         @NonNull LinearLayout pinDotsLayout, @NonNull Button pinPadClear,
         @NonNull RelativeLayout pinlockLayout) {
      this.rootView = rootView;
      this.forgetPin = forgetPin;
      this.helloText = helloText;
      this.pin0 = pin0;
      this.pin1 = pin1;
      this.pin2 = pin2;
      this.pin3 = pin3;
      this.pin4 = pin4;
      this.pin5 = pin5;
      this.pin6 = pin6;
      this.pin7 = pin7;
      this.pin8 = pin8;
      this.pin9 = pin9;
      this.pinDot1 = pinDot1;
      this.pinDot2 = pinDot2;
      this.pinDot3 = pinDot3;
      this.pinDot4 = pinDot4;
      this.pinDotsLayout = pinDotsLayout;
      this.pinPadClear = pinPadClear;
      this.pinlockLayout = pinlockLayout;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PinDialogLayoutBinding inflate(LayoutInflater inflater) {
      // Passing null and false leaves the root detached; the caller must attach getRoot() before
      // the keypad can appear.
      return inflate(inflater, (ViewGroup)(null),
            false);
   }

   @NonNull
   public static PinDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflates with attachment off, then adds the view to parent only if requested, so bind
      // always sees the inflated root; a true flag with a null parent throws NullPointerException
      // at addView.
      View view = inflater.inflate(R.layout.pin_dialog_layout, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }

   @NonNull
   public static PinDialogLayoutBinding bind(@NonNull View rootView) {
      // Each step records the ID before looking it up. For example, if pinDot3 is missing, id is
      // R.id.pinDot3 when the nesting unwinds, and the message names that entry. pinDot4 and every
      // later ID are never looked up.
      int id = R.id.forgetPin;
      TextView forgetPin = (TextView) ViewBindings.findChildViewById(rootView, R.id.forgetPin);
      if (forgetPin != null) {
         id = R.id.helloText;
        TextView helloText = (TextView) ViewBindings.findChildViewById(rootView, R.id.helloText);
         if (helloText != null) {
           id = R.id.pin0;
          // A null result means the ID is absent; a digit key defined as some other widget type
          // instead makes this Button cast throw ClassCastException.
          Button pin0 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin0);
           if (pin0 != null) {
             id = R.id.pin1;
            Button pin1 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin1);
             if (pin1 != null) {
               id = R.id.pin2;
              Button pin2 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin2);
               if (pin2 != null) {
                 id = R.id.pin3;
                Button pin3 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin3);
                 if (pin3 != null) {
                   id = R.id.pin4;
                  Button pin4 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin4);
                   if (pin4 != null) {
                     id = R.id.pin5;
                    Button pin5 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin5);
                     if (pin5 != null) {
                       id = R.id.pin6;
                      Button pin6 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin6);
                       if (pin6 != null) {
                         id = R.id.pin7;
                        Button pin7 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin7);
                         if (pin7 != null) {
                           id = R.id.pin8;
                          Button pin8 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin8);
                           if (pin8 != null) {
                             id = R.id.pin9;
                            Button pin9 = (Button) ViewBindings.findChildViewById(rootView, R.id.pin9);
                             if (pin9 != null) {
                               id = R.id.pinDot1;
                              ImageView pinDot1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pinDot1);
                               if (pinDot1 != null) {
                                 id = R.id.pinDot2;
                                ImageView pinDot2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pinDot2);
                                 if (pinDot2 != null) {
                                   id = R.id.pinDot3;
                                  ImageView pinDot3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pinDot3);
                                   if (pinDot3 != null) {
                                     id = R.id.pinDot4;
                                    ImageView pinDot4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pinDot4);
                                     if (pinDot4 != null) {
                                       id = R.id.pinDotsLayout;
                                      // Cast to LinearLayout, so changing the dots container's
                                      // type in the layout needs the field and this cast changed
                                      // together.
                                      LinearLayout pinDotsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pinDotsLayout);
                                       if (pinDotsLayout != null) {
                                         id = R.id.pinPadClear;
                                        Button pinPadClear = (Button) ViewBindings.findChildViewById(rootView, R.id.pinPadClear);
                                         if (pinPadClear != null) {
                                           id = R.id.pinlockLayout;
                                          RelativeLayout pinlockLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.pinlockLayout);
                                           if (pinlockLayout != null) {
                                             // Reached only after all nineteen lookups succeed.
                                             // The root cast requires a RelativeLayout top view.
                                             return new PinDialogLayoutBinding((RelativeLayout) rootView, forgetPin,
                                                      helloText, pin0, pin1, pin2, pin3, pin4, pin5, pin6,
                                                pin7, pin8, pin9, pinDot1, pinDot2, pinDot3, pinDot4,
                                                pinDotsLayout, pinPadClear, pinlockLayout);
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
          }
        }
      }
      // Converts the numeric ID left in id into its package:type/entry name. That name is placed
      // in the NullPointerException message, so the failure points at the exact missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
