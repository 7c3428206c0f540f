/*
 * Binds a dialog layout whose LinearLayoutCompat root holds a title text, four edit texts and a
 * save button. bind resolves the six views in constructor order. It either builds the binding with
 * all of them or throws, naming the first absent id. The inflate overloads always route through
 * bind, so both paths give the same guarantee.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for dialog_nova_poshta.
 */
public final class DialogNovaPoshtaBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its concrete LinearLayoutCompat type, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvNovaPoshtaTitle;

  @NonNull
  public final AppCompatEditText etNovaPoshtaLastName;

  @NonNull
  public final AppCompatEditText etNovaPoshtaName;

  @NonNull
  public final AppCompatEditText etNovaPoshtaCity;

  @NonNull
  public final AppCompatEditText etNovaPoshtaWarehouse;

  @NonNull
  public final AppCompatButton btnNovaPoshtaSave;

  /**
   * Parameter order matches the lookup order in bind, so adding a view means adding a field, a
   * parameter and a lookup together.
   */
  private DialogNovaPoshtaBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvNovaPoshtaTitle, @NonNull AppCompatEditText etNovaPoshtaLastName, @NonNull AppCompatEditText etNovaPoshtaName, @NonNull AppCompatEditText etNovaPoshtaCity, @NonNull AppCompatEditText etNovaPoshtaWarehouse, @NonNull AppCompatButton btnNovaPoshtaSave) {
    this.rootView = rootView;
    this.tvNovaPoshtaTitle = tvNovaPoshtaTitle;
    this.etNovaPoshtaLastName = etNovaPoshtaLastName;
    this.etNovaPoshtaName = etNovaPoshtaName;
    this.etNovaPoshtaCity = etNovaPoshtaCity;
    this.etNovaPoshtaWarehouse = etNovaPoshtaWarehouse;
    this.btnNovaPoshtaSave = btnNovaPoshtaSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNovaPoshtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNovaPoshtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.dialog_nova_poshta, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNovaPoshtaBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the throw below with id left on the failing id; a full set of
    // views returns from inside.
    missingId: {
      id = R.id.tvNovaPoshtaTitle;
      AppCompatTextView tvNovaPoshtaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovaPoshtaTitle == null) {
        break missingId;
      }

      id = R.id.etNovaPoshtaLastName;
      AppCompatEditText etNovaPoshtaLastName = ViewBindings.findChildViewById(rootView, id);
      if (etNovaPoshtaLastName == null) {
        break missingId;
      }

      id = R.id.etNovaPoshtaName;
      AppCompatEditText etNovaPoshtaName = ViewBindings.findChildViewById(rootView, id);
      if (etNovaPoshtaName == null) {
        break missingId;
      }

      id = R.id.etNovaPoshtaCity;
      AppCompatEditText etNovaPoshtaCity = ViewBindings.findChildViewById(rootView, id);
      if (etNovaPoshtaCity == null) {
        break missingId;
      }

      id = R.id.etNovaPoshtaWarehouse;
      AppCompatEditText etNovaPoshtaWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (etNovaPoshtaWarehouse == null) {
        break missingId;
      }

      id = R.id.btnNovaPoshtaSave;
      // The view found must be an AppCompatButton, or this assignment throws ClassCastException.
      AppCompatButton btnNovaPoshtaSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNovaPoshtaSave == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat at the top of the layout.
      return new DialogNovaPoshtaBinding((LinearLayoutCompat) rootView, tvNovaPoshtaTitle, etNovaPoshtaLastName, etNovaPoshtaName, etNovaPoshtaCity, etNovaPoshtaWarehouse, btnNovaPoshtaSave);
    }
    // For example, if only etNovaPoshtaWarehouse is absent, the four earlier lookups pass and the
    // message ends in id/etNovaPoshtaWarehouse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
