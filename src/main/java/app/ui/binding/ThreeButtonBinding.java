/*
 * Gives typed access to three Buttons, an inner LinearLayout and a TextView in a layout whose top
 * view is a LinearLayout. bind finds the five children by ID and returns an instance only if all
 * exist. inflate and inflateAttached inflate the layout and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ThreeButtonBinding {
   public final Button firstButton;

   public final LinearLayout linearLayout;

   private final LinearLayout root;

   public final Button secondButton;

   public final TextView textView;

   public final Button thirdButton;

   private ThreeButtonBinding(LinearLayout root, Button firstButton, Button secondButton,
      Button thirdButton, LinearLayout linearLayout, TextView textView) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.linearLayout = linearLayout;
      this.textView = textView;
   }

   /**
    * The buttons are looked up first, then the inner layout and the text. A null at any step
    * leaves the block with id set to that step's ID. If, say, only the third button is missing,
    * the message names the third button and the layout and text are not looked up.
    */
   public static ThreeButtonBinding bind(View rootView) {
      int id;
      missing_id: {
         Button firstButton = ViewBindings.findChildViewById(rootView, id = 2131296428);
         if (firstButton == null) {
            break missing_id;
         }
         Button secondButton = ViewBindings.findChildViewById(rootView, id = 2131296429);
         if (secondButton == null) {
            break missing_id;
         }
         Button thirdButton = ViewBindings.findChildViewById(rootView, id = 2131296430);
         if (thirdButton == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296895);
         if (linearLayout == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297084);
         if (textView != null) {
            return new ThreeButtonBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton, linearLayout, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ThreeButtonBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static ThreeButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, the inflated view is appended to parent before bind runs, so it
      // is already attached if bind then throws.
      View root = inflater.inflate(2131492956, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
