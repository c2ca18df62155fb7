/*
 * Provides typed fields for the children of a LinearLayout-rooted layout: six Buttons, an inner
 * LinearLayout and two TextViews. bind looks up all nine by ID and returns an instance only when
 * none is missing, so every field of an instance is non-null. inflate and inflateAttached inflate
 * the layout resource and hand its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class SixButtonBinding {
   public final Button firstButton;

   public final Button fifthButton;

   public final TextView firstText;

   public final Button fourthButton;

   /**
    * Inner LinearLayout, separate from root. Its ID differs from the inner LinearLayout ID used by
    * FourTextBinding, ThreeButtonBinding and TwoButtonBinding.
    */
   public final LinearLayout linearLayout;

   private final LinearLayout root;

   public final Button secondButton;

   public final TextView secondText;

   public final Button sixthButton;

   public final Button thirdButton;

   private SixButtonBinding(LinearLayout root, Button firstButton, Button secondButton,
      Button thirdButton, Button fourthButton, Button fifthButton, Button sixthButton,
      LinearLayout linearLayout, TextView firstText, TextView secondText) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.fifthButton = fifthButton;
      this.sixthButton = sixthButton;
      this.linearLayout = linearLayout;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   /**
    * Runs the nine lookups in the listed order: the buttons first, then the inner layout and the
    * two texts. Each lookup sets id, and a null result breaks out of the block at once, so later
    * views are not searched and the exception names the view that failed. For instance, if the
    * first five buttons are found and the sixth is not, the message gives the sixth button's
    * resource name.
    */
   public static SixButtonBinding bind(View rootView) {
      int id;
      missing_id: {
         Button firstButton = ViewBindings.findChildViewById(rootView, id = 2131296392);
         if (firstButton == null) {
            break missing_id;
         }
         Button secondButton = ViewBindings.findChildViewById(rootView, id = 2131296409);
         if (secondButton == null) {
            break missing_id;
         }
         Button thirdButton = ViewBindings.findChildViewById(rootView, id = 2131296413);
         if (thirdButton == null) {
            break missing_id;
         }
         Button fourthButton = ViewBindings.findChildViewById(rootView, id = 2131296416);
         if (fourthButton == null) {
            break missing_id;
         }
         Button fifthButton = ViewBindings.findChildViewById(rootView, id = 2131296417);
         if (fifthButton == null) {
            break missing_id;
         }
         Button sixthButton = ViewBindings.findChildViewById(rootView, id = 2131296425);
         if (sixthButton == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296897);
         if (linearLayout == null) {
            break missing_id;
         }
         TextView firstText = ViewBindings.findChildViewById(rootView, id = 2131297089);
         if (firstText == null) {
            break missing_id;
         }
         TextView secondText = ViewBindings.findChildViewById(rootView, id = 2131297102);
         if (secondText != null) {
            return new SixButtonBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton, linearLayout, firstText, secondText);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static SixButtonBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static SixButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A null parent is accepted only while attachToParent is false; otherwise addView is called
      // on it.
      View root = inflater.inflate(2131492952, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
