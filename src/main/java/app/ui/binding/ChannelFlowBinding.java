/*
 * Maps a layout rooted at a ConstraintLayout onto five required children: a ChannelItemFlow, a
 * nested ConstraintLayout, a ScrollView, a Button and a TextView. bind does the lookups and builds
 * the instance, while inflate and inflateAttached first create the view tree from the layout
 * resource and then delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cs.android.imr.ui.dialogs.ChannelItemFlow;

import androidx.viewbinding.ViewBindings;

public final class ChannelFlowBinding {
   public final Button button;

   /**
    * Looked up as a child by its own ID, separate from the root field, even though both have the
    * ConstraintLayout type.
    */
   public final ConstraintLayout constraintLayout;

   public final ChannelItemFlow flowView;

   public final ScrollView scrollView;

   private final ConstraintLayout root;

   public final TextView textView;

   private ChannelFlowBinding(ConstraintLayout root, ChannelItemFlow flowView,
      ConstraintLayout constraintLayout, ScrollView scrollView, Button button,
      TextView textView) {
      this.root = root;
      this.flowView = flowView;
      this.constraintLayout = constraintLayout;
      this.scrollView = scrollView;
      this.button = button;
      this.textView = textView;
   }

   /**
    * Each ID is stored in id before its lookup, so when a lookup returns null and the block is
    * left, the thrown message names that view. For example, a missing ScrollView stops the search
    * before the Button and TextView are looked up.
    */
   public static ChannelFlowBinding bind(View rootView) {
      int id;
      missing_id: {
         ChannelItemFlow flowView = ViewBindings.findChildViewById(rootView, id = 2131296458);
         if (flowView == null) {
            break missing_id;
         }
         ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id = 2131296460);
         if (constraintLayout == null) {
            break missing_id;
         }
         ScrollView scrollView = ViewBindings.findChildViewById(rootView, id = 2131296461);
         if (scrollView == null) {
            break missing_id;
         }
         Button button = ViewBindings.findChildViewById(rootView, id = 2131296838);
         if (button == null) {
            break missing_id;
         }
         TextView textView = ViewBindings.findChildViewById(rootView, id = 2131297104);
         if (textView != null) {
            // Casting rootView to ConstraintLayout means bind accepts only a view tree whose top
            // view is of that type.
            return new ChannelFlowBinding((ConstraintLayout) rootView, flowView, constraintLayout, scrollView, button, textView);
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   public static ChannelFlowBinding inflate(LayoutInflater inflater) {
      return inflateAttached(inflater, (ViewGroup) null, false);
   }

   public static ChannelFlowBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout is inflated against parent for its layout params but is not attached by the
      // inflater; the addView call below attaches it when asked.
      View root = inflater.inflate(2131492951, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public ConstraintLayout getRoot() {
      return root;
   }
}
