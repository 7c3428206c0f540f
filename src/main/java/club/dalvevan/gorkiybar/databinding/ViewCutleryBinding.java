/*
 * Binds the view_cutlery layout: a LinearLayoutCompat root holding a checkbox and a title text
 * view, with the root also exposed as viewCutleryContainer. Both inflate paths end in bind, which
 * checks the two looked-up views and throws a NullPointerException naming the first missing ID.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class ViewCutleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox viewCutleryCheckbox;

  /**
   * The same object as rootView, because bind casts the root rather than finding a child by ID.
   */
  @NonNull
  public final LinearLayoutCompat viewCutleryContainer;

  @NonNull
  public final AppCompatTextView viewCutleryTitle;

  private ViewCutleryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox viewCutleryCheckbox,
      @NonNull LinearLayoutCompat viewCutleryContainer,
      @NonNull AppCompatTextView viewCutleryTitle) {
    this.rootView = rootView;
    this.viewCutleryCheckbox = viewCutleryCheckbox;
    this.viewCutleryContainer = viewCutleryContainer;
    this.viewCutleryTitle = viewCutleryTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left unattached, so the layout params suit parent while bind
    // still receives the inflated view itself.
    View root = inflater.inflate(R.layout.view_cutlery, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the code after the block can name whichever view was
    // not found.
    missingId: {
      id = R.id.view_cutlery_checkbox;
      AppCompatCheckBox viewCutleryCheckbox = rootView.findViewById(id);
      if (viewCutleryCheckbox == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws a ClassCastException.
      LinearLayoutCompat viewCutleryContainer = (LinearLayoutCompat) rootView;

      id = R.id.view_cutlery_title;
      AppCompatTextView viewCutleryTitle = rootView.findViewById(id);
      if (viewCutleryTitle == null) {
        break missingId;
      }

      return new ViewCutleryBinding((LinearLayoutCompat) rootView, viewCutleryCheckbox,
          viewCutleryContainer, viewCutleryTitle);
    }
    // For example, a missing title view leaves id at R.id.view_cutlery_title, and that ID's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
