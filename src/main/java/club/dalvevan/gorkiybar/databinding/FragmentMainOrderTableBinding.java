/*
 * Wraps the fragment_main_order_table layout, a ConstraintLayout holding a tab strip, a frame
 * container and a progress bar, in an object with one final field per view. Callers either use an
 * inflate overload or bind an existing view. Every path ends in bind, which looks up the three
 * children in order and throws on the first one missing.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import club.dalvevan.gorkiybar.R;

/**
 * The views of the fragment_main_order_table layout.
 */
public final class FragmentMainOrderTableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout mainOrderTableTabs;

  @NonNull
  public final FrameLayout mainOrderTableContainer;

  @NonNull
  public final ProgressBar mainOrderTableProgress;

  private FragmentMainOrderTableBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout mainOrderTableTabs, @NonNull FrameLayout mainOrderTableContainer, @NonNull ProgressBar mainOrderTableProgress) {
    this.rootView = rootView;
    this.mainOrderTableTabs = mainOrderTableTabs;
    this.mainOrderTableContainer = mainOrderTableContainer;
    this.mainOrderTableProgress = mainOrderTableProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false keeps the root detached even when a parent is given,
    // while the parent still supplies layout params. When attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOrderTableBinding bind(@NonNull View rootView) {
    // Starts unassigned, and each lookup overwrites it before its null test, so at the break it
    // holds exactly the id that failed.
    int id;
    missingId: {
      id = R.id.mainOrderTableTabs;
      TabLayout mainOrderTableTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainOrderTableTabs == null) {
        break missingId;
      }

      id = R.id.mainOrderTableContainer;
      FrameLayout mainOrderTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainOrderTableContainer == null) {
        break missingId;
      }

      id = R.id.mainOrderTableProgress;
      ProgressBar mainOrderTableProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainOrderTableProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding any other view throws
      // ClassCastException here, even after all three children were found.
      return new FragmentMainOrderTableBinding((ConstraintLayout) rootView, mainOrderTableTabs, mainOrderTableContainer, mainOrderTableProgress);
    }
    // Turns the numeric id into its package:type/name form for the message. A missing progress
    // bar, for example, is reported under the mainOrderTableProgress resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
