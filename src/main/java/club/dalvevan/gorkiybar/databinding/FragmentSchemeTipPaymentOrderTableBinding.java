/*
 * Binds the fragment_scheme_tip_payment_order_table layout: a step text, a RecyclerView and a skip
 * button under a LinearLayoutCompat root. inflate turns the layout into views and passes the root
 * to bind. bind resolves the three ids in the order step, list, button, and either constructs the
 * binding or throws for the first id it cannot find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * The views of the fragment_scheme_tip_payment_order_table layout.
 */
public final class FragmentSchemeTipPaymentOrderTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView schemeTipStep;

  @NonNull
  public final RecyclerView schemeTipRv;

  @NonNull
  public final AppCompatButton schemeTipSkipBtn;

  /**
   * The private constructor only stores references; every check happens in bind, which is the only
   * caller.
   */
  private FragmentSchemeTipPaymentOrderTableBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView schemeTipStep, @NonNull RecyclerView schemeTipRv, @NonNull AppCompatButton schemeTipSkipBtn) {
    this.rootView = rootView;
    this.schemeTipStep = schemeTipStep;
    this.schemeTipRv = schemeTipRv;
    this.schemeTipSkipBtn = schemeTipSkipBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchemeTipPaymentOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchemeTipPaymentOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets layout params come from the parent without
    // adding the view twice when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scheme_tip_payment_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchemeTipPaymentOrderTableBinding bind(@NonNull View rootView) {
    // id always holds the most recent id searched, so the failure path can name it without
    // tracking which variable was null.
    int id;
    missingId: {
      id = R.id.schemeTipStep;
      AppCompatTextView schemeTipStep = ViewBindings.findChildViewById(rootView, id);
      if (schemeTipStep == null) {
        break missingId;
      }

      // A missing schemeTipRv is reported even if schemeTipSkipBtn is also missing, because the
      // checks stop at the first null.
      id = R.id.schemeTipRv;
      RecyclerView schemeTipRv = ViewBindings.findChildViewById(rootView, id);
      if (schemeTipRv == null) {
        break missingId;
      }

      id = R.id.schemeTipSkipBtn;
      AppCompatButton schemeTipSkipBtn = ViewBindings.findChildViewById(rootView, id);
      if (schemeTipSkipBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new FragmentSchemeTipPaymentOrderTableBinding((LinearLayoutCompat) rootView, schemeTipStep, schemeTipRv, schemeTipSkipBtn);
    }
    // getResourceName turns the numeric id into a package:id/name string, which keeps the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
