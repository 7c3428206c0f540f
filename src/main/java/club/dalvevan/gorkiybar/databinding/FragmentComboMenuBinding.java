/*
 * Binds the combo-menu layout: a RecyclerView plus three included layouts for error, loading
 * progress and toolbar, each exposed through its own binding class. bind finds each include's root
 * by id and wraps it in the matching binding. It then passes the four results, with the root, to
 * the private constructor, or throws naming the first id not found.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Represents a view with a set of combos page.
 */
public final class FragmentComboMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the progressbar and toolbar fields hold bindings of included layouts, not
   * views; their widgets are reached through them.
   */
  @NonNull
  public final LocalErrorBinding fragmentComboError;

  @NonNull
  public final LoadingProgressbarBinding fragmentComboProgressbar;

  @NonNull
  public final RecyclerView fragmentComboRv;

  @NonNull
  public final ToolbarBinding fragmentComboToolbar;

  private FragmentComboMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalErrorBinding fragmentComboError,
      @NonNull LoadingProgressbarBinding fragmentComboProgressbar,
      @NonNull RecyclerView fragmentComboRv, @NonNull ToolbarBinding fragmentComboToolbar) {
    this.rootView = rootView;
    this.fragmentComboError = fragmentComboError;
    this.fragmentComboProgressbar = fragmentComboProgressbar;
    this.fragmentComboRv = fragmentComboRv;
    this.fragmentComboToolbar = fragmentComboToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComboMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComboMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_combo_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComboMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Lookup order decides the reported id: if both fragment_combo_rv and fragment_combo_toolbar
    // are missing, fragment_combo_rv is named because it is checked third.
    missingId: {
      id = R.id.fragment_combo_error;
      // Found as a plain View since only its presence is checked here; LocalErrorBinding.bind then
      // gives typed access to the include's contents.
      View fragmentComboError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComboError == null) {
        break missingId;
      }
      LocalErrorBinding binding_fragmentComboError = LocalErrorBinding.bind(fragmentComboError);

      id = R.id.fragment_combo_progressbar;
      View fragmentComboProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComboProgressbar == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_fragmentComboProgressbar = LoadingProgressbarBinding.bind(fragmentComboProgressbar);

      id = R.id.fragment_combo_rv;
      RecyclerView fragmentComboRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComboRv == null) {
        break missingId;
      }

      id = R.id.fragment_combo_toolbar;
      View fragmentComboToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentComboToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentComboToolbar = ToolbarBinding.bind(fragmentComboToolbar);

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new FragmentComboMenuBinding((ConstraintLayout) rootView, binding_fragmentComboError,
          binding_fragmentComboProgressbar, fragmentComboRv, binding_fragmentComboToolbar);
    }
    // Reached only via break, with id left at the first id not found. Its resource name, for
    // example club.dalvevan.gorkiybar:id/fragment_combo_rv, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
