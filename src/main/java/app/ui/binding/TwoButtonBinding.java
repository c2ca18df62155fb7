/*
 * Binds a LinearLayout-rooted layout to two Buttons, an inner LinearLayout and a TextView. bind
 * locates the four children by ID and throws NullPointerException naming the first one not found,
 * so every instance carries all four. inflate and inflateAttached supply the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class TwoButtonBinding {
   public final Button firstButton;

   public final LinearLayout linearLayout;

   private final LinearLayout root;

   public final Button secondButton;

   public final TextView textView;

   private TwoButtonBinding(LinearLayout root, Button firstButton, Button secondButton,
      LinearLayout linearLayout, TextView textView) {
      this.root = root;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.linearLayout = linearLayout;
      this.textView = textView;
   }

   /**
    * id is assigned inside each lookup call, so at the throw it holds the ID of the view whose
    * lookup returned null. A missing second button, for example, is reported before the layout and
    * text are searched.
    */
   public static TwoButtonBinding bind(View rootView) {
      int id;
      missing_id: {
         Button firstButton = ViewBindings.findChildViewById(rootView, id = 2131296400);
         if (firstButton == null) {
            break missing_id;
         }
         Button secondButton = ViewBindings.findChildViewById(rootView, id = 2131296427);
         if (secondButton == null) {
            break missing_id;
         }
         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = 2131296895);
         if (linearLayout == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297084);
         if (textView != null) {
            return new TwoButtonBinding((LinearLayout) rootView, firstButton, secondButton, linearLayout, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static TwoButtonBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static TwoButtonBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // inflate delegates here with a null parent and false, so its result is not attached to any
      // parent.
      View root = inflater.inflate(2131492954, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public LinearLayout getRoot() {
      return root;
   }
}
