/*
 * Binds fragment_picker_order_table, whose root is a LinearLayoutCompat rather than a
 * ConstraintLayout. It exposes a title, a progress bar, an empty-state text, a list and a menu
 * button. Every path goes through bind, which finds the five children in declaration order. The
 * first miss stops the search and raises an exception naming that id; success yields an unchanging
 * holder of all six references.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * The views of the fragment_picker_order_table layout.
 */
public final class FragmentPickerOrderTableBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers get a LinearLayoutCompat without
   * casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView pickerOrderTableTitle;

  @NonNull
  public final ProgressBar pickerOrderTableProgress;

  /**
   * A plain text view, not an included block. The binding only holds it and sets neither its text
   * nor its visibility.
   */
  @NonNull
  public final AppCompatTextView pickerOrderTableEmpty;

  @NonNull
  public final RecyclerView pickerOrderTableRv;

  @NonNull
  public final AppCompatButton pickerOrderTableMenuBtn;

  private FragmentPickerOrderTableBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView pickerOrderTableTitle, @NonNull ProgressBar pickerOrderTableProgress, @NonNull AppCompatTextView pickerOrderTableEmpty, @NonNull RecyclerView pickerOrderTableRv, @NonNull AppCompatButton pickerOrderTableMenuBtn) {
    this.rootView = rootView;
    this.pickerOrderTableTitle = pickerOrderTableTitle;
    this.pickerOrderTableProgress = pickerOrderTableProgress;
    this.pickerOrderTableEmpty = pickerOrderTableEmpty;
    this.pickerOrderTableRv = pickerOrderTableRv;
    this.pickerOrderTableMenuBtn = pickerOrderTableMenuBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. attachToParent true triggers the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picker_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerOrderTableBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which
    // child was missing.
    int id;
    missingId: {
      id = R.id.pickerOrderTableTitle;
      AppCompatTextView pickerOrderTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerOrderTableTitle == null) {
        break missingId;
      }

      id = R.id.pickerOrderTableProgress;
      ProgressBar pickerOrderTableProgress = ViewBindings.findChildViewById(rootView, id);
      if (pickerOrderTableProgress == null) {
        break missingId;
      }

      id = R.id.pickerOrderTableEmpty;
      AppCompatTextView pickerOrderTableEmpty = ViewBindings.findChildViewById(rootView, id);
      if (pickerOrderTableEmpty == null) {
        break missingId;
      }

      // With the title, progress bar and empty text present but pickerOrderTableRv missing, id is
      // left at the list's id and the menu button lookup never runs.
      id = R.id.pickerOrderTableRv;
      RecyclerView pickerOrderTableRv = ViewBindings.findChildViewById(rootView, id);
      if (pickerOrderTableRv == null) {
        break missingId;
      }

      id = R.id.pickerOrderTableMenuBtn;
      AppCompatButton pickerOrderTableMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickerOrderTableMenuBtn == null) {
        break missingId;
      }

      // The cast succeeds only when the passed view is a LinearLayoutCompat. Any other root type
      // throws ClassCastException even though all children were found.
      return new FragmentPickerOrderTableBinding((LinearLayoutCompat) rootView, pickerOrderTableTitle, pickerOrderTableProgress, pickerOrderTableEmpty, pickerOrderTableRv, pickerOrderTableMenuBtn);
    }
    // Reached only through a break, with id naming the failed lookup. The message joins the fixed
    // prefix and that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
