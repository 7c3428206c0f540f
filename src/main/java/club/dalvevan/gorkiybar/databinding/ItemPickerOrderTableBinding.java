/*
 * Binds the item_picker_order_table layout: a LinearLayoutCompat root holding four text views, a
 * RecyclerView and a button. A caller obtains it through inflate, which builds the layout and
 * calls bind, or through bind on an existing tree. bind resolves the six children in field order
 * and either builds the binding or reports the first absent id. The binding does not fill the text
 * views, configure pickerReceiptRv or listen to btnPickerChoose; all of that is the caller's job.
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
 * The views of the item_picker_order_table layout.
 */
public final class ItemPickerOrderTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPickerClient;

  @NonNull
  public final AppCompatTextView tvPickerGuests;

  @NonNull
  public final RecyclerView pickerReceiptRv;

  @NonNull
  public final AppCompatTextView tvPickerReceiptSize;

  @NonNull
  public final AppCompatTextView tvPickerSum;

  @NonNull
  public final AppCompatButton btnPickerChoose;

  private ItemPickerOrderTableBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvPickerClient, @NonNull AppCompatTextView tvPickerGuests, @NonNull RecyclerView pickerReceiptRv, @NonNull AppCompatTextView tvPickerReceiptSize, @NonNull AppCompatTextView tvPickerSum, @NonNull AppCompatButton btnPickerChoose) {
    this.rootView = rootView;
    this.tvPickerClient = tvPickerClient;
    this.tvPickerGuests = tvPickerGuests;
    this.pickerReceiptRv = pickerReceiptRv;
    this.tvPickerReceiptSize = tvPickerReceiptSize;
    this.tvPickerSum = tvPickerSum;
    this.btnPickerChoose = btnPickerChoose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent serves only for layout
    // parameters, and addView below attaches when asked. A null parent with attachToParent true
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_picker_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerOrderTableBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a break leaves the labeled block it names the view
    // that was not found. For example, if pickerReceiptRv is absent, tvPickerClient and
    // tvPickerGuests have been found and the message names pickerReceiptRv.
    int id;
    missingId: {
      id = R.id.tvPickerClient;
      AppCompatTextView tvPickerClient = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerClient == null) {
        break missingId;
      }

      id = R.id.tvPickerGuests;
      AppCompatTextView tvPickerGuests = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerGuests == null) {
        break missingId;
      }

      id = R.id.pickerReceiptRv;
      RecyclerView pickerReceiptRv = ViewBindings.findChildViewById(rootView, id);
      if (pickerReceiptRv == null) {
        break missingId;
      }

      id = R.id.tvPickerReceiptSize;
      AppCompatTextView tvPickerReceiptSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerReceiptSize == null) {
        break missingId;
      }

      id = R.id.tvPickerSum;
      AppCompatTextView tvPickerSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerSum == null) {
        break missingId;
      }

      id = R.id.btnPickerChoose;
      AppCompatButton btnPickerChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnPickerChoose == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind needs the layout root itself, a
      // LinearLayoutCompat.
      return new ItemPickerOrderTableBinding((LinearLayoutCompat) rootView, tvPickerClient, tvPickerGuests, pickerReceiptRv, tvPickerReceiptSize, tvPickerSum, btnPickerChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
