/*
 * Gives typed access to a RecyclerView and a TextView inside a layout whose top view is a
 * ConstraintLayout. bind looks both up and builds the instance, and the inflate methods create the
 * layout first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding {
   public final RecyclerView recyclerView;

   private final ConstraintLayout root;

   public final TextView textView;

   private RecyclerBinding(ConstraintLayout root, RecyclerView recyclerView, TextView textView) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.textView = textView;
   }

   /**
    * The RecyclerView is looked up first. A null there skips the TextView lookup, and id then
    * names the RecyclerView in the exception. The TextView ID is shared with ChannelFlowBinding,
    * LinearFormBinding and SwitchFormBinding.
    */
   public static RecyclerBinding bind(View rootView) {
      int id;
      missing_id: {
         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id = 2131296896);
         if (recyclerView == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297104);
         if (textView != null) {
            return new RecyclerBinding((ConstraintLayout) rootView, recyclerView, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static RecyclerBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static RecyclerBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, then adds the view to parent only on request.
      View root = inflater.inflate(2131492955, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return root;
   }
}
