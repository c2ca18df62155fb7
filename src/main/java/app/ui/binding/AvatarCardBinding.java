/*
 * Gives typed access to the views of one inflated layout whose top view is a MaterialCardView: an
 * AvatarView, four MaterialButtons and a TextView. inflate and inflateAttached inflate the layout
 * and pass its root to bind, and bind can also be called on a view tree built elsewhere. bind
 * constructs an instance only when every lookup succeeds, so each field of an instance is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import cs.android.imr.ui.views.AvatarView;

import androidx.viewbinding.ViewBindings;

public final class AvatarCardBinding {
   public final AvatarView avatarView;

   public final MaterialButton firstButton;

   public final MaterialButton secondButton;

   private final MaterialCardView root;

   public final TextView textView;

   public final MaterialButton thirdButton;

   public final MaterialButton fourthButton;

   private AvatarCardBinding(MaterialCardView root, AvatarView avatarView,
      MaterialButton firstButton, MaterialButton secondButton, TextView textView,
      MaterialButton thirdButton, MaterialButton fourthButton) {
      this.root = root;
      this.avatarView = avatarView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.textView = textView;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
   }

   /**
    * Assigns each ID to id just before looking it up, in the order shown, and the first null
    * result breaks out of the labeled block. If the avatar is found but the first button is not,
    * id still holds the first button's ID when the throw runs, so the message names that view.
    */
   public static AvatarCardBinding bind(View rootView) {
      int id;
      missing_id: {
         AvatarView avatarView = ViewBindings.findChildViewById(rootView, id = 2131296366);
         if (avatarView == null) {
            break missing_id;
         }
         MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id = 2131296541);
         if (firstButton == null) {
            break missing_id;
         }
         MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id = 2131296829);
         if (secondButton == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131296830);
         if (textView == null) {
            break missing_id;
         }
         MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id = 2131296981);
         if (thirdButton == null) {
            break missing_id;
         }
         MaterialButton fourthButton = ViewBindings.findChildViewById(rootView, id = 2131296982);
         if (fourthButton != null) {
            // The cast requires rootView itself to be a MaterialCardView, and any other root type
            // throws ClassCastException here.
            return new AvatarCardBinding((MaterialCardView) rootView, avatarView, firstButton, secondButton, textView, thirdButton, fourthButton);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static AvatarCardBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static AvatarCardBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent lets the inflater create layout params from it. Attachment is left to the
      // addView call below, which needs parent to be non-null.
      View root = inflater.inflate(2131492957, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public MaterialCardView getRoot() {
      return root;
   }
}
