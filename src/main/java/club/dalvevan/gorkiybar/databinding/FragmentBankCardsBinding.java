/*
 * Binds fragment_bank_cards, whose LinearLayoutCompat root holds a title text, an empty-state text
 * and a container for the cards. inflate builds the tree and passes it to bind. bind resolves the
 * three children by id in order and either returns a binding holding them or throws, naming the
 * first one it could not find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_bank_cards.
 */
public final class FragmentBankCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvBankCardsTitle;

  @NonNull
  public final AppCompatTextView tvBankCardsEmpty;

  @NonNull
  public final LinearLayoutCompat bankCardsContainer;

  private FragmentBankCardsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvBankCardsTitle, @NonNull AppCompatTextView tvBankCardsEmpty, @NonNull LinearLayoutCompat bankCardsContainer) {
    this.rootView = rootView;
    this.tvBankCardsTitle = tvBankCardsTitle;
    this.tvBankCardsEmpty = tvBankCardsEmpty;
    this.bankCardsContainer = bankCardsContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the returned view is the layout itself, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so after a break id still names the view
      // that failed; if tvBankCardsTitle is missing, tvBankCardsEmpty and bankCardsContainer are
      // never searched for.
      id = R.id.tvBankCardsTitle;
      AppCompatTextView tvBankCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardsTitle == null) {
        break missingId;
      }

      id = R.id.tvBankCardsEmpty;
      AppCompatTextView tvBankCardsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardsEmpty == null) {
        break missingId;
      }

      id = R.id.bankCardsContainer;
      LinearLayoutCompat bankCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankCardsContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayoutCompat or
      // the cast fails.
      return new FragmentBankCardsBinding((LinearLayoutCompat) rootView, tvBankCardsTitle, tvBankCardsEmpty, bankCardsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
