/*
 * Holds typed references into a layout whose top view is a LinearLayout: a Button, an inner
 * LinearLayout and four TextViews. Creation goes through bind, which finds all six children by ID
 * and throws if any is missing, so code holding an instance can use every field without null
 * checks. inflate and inflateAttached build the view tree before calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FourTextBinding {
   public final Button button;

   public final TextView firstText;

   /**
    * An inner LinearLayout found by ID, separate from root, which is the top-level view.
    */
   public final LinearLayout linearLayout;

   private final LinearLayout root;

   public final TextView secondText;

   public final TextView thirdText;

   public final TextView fourthText;

   private FourTextBinding(LinearLayout root, Button button, LinearLayout linearLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
      this.root = root;
      this.button = button;
      this.linearLayout = linearLayout;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   /**
    * The six lookups run in the listed order and stop at the first one that returns null. id is
    * assigned before every break, so the NullPointerException message carries the resource name of
    * the missing view; for example, if the first two texts are present but the third is not, the
    * message names the third text.
    */
   public static FourTextBinding bind(View rootView) {
      int id;
      missing_id: {
         Button button = ViewBindings.findChildViewById(rootView, id = 2131296435);
         if (button == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296895);
         if (linearLayout == null) {
            break missing_id;
         }
         TextView firstText = ViewBindings.findChildViewById(rootView, id = 2131296898);
         if (firstText == null) {
            break missing_id;
         }
         TextView secondText = ViewBindings.findChildViewById(rootView, id = 2131296899);
         if (secondText == null) {
            break missing_id;
         }
         TextView thirdText = ViewBindings.findChildViewById(rootView, id = 2131296900);
         if (thirdText == null) {
            break missing_id;
         }
         TextView fourthText = ViewBindings.findChildViewById(rootView, id = 2131296901);
         if (fourthText != null) {
            return new FourTextBinding((LinearLayout) rootView, button, linearLayout, firstText, secondText, thirdText, fourthText);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static FourTextBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static FourTextBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // When attachToParent is false the view is returned unattached, and a null parent is then
      // allowed.
      View root = inflater.inflate(2131492949, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
