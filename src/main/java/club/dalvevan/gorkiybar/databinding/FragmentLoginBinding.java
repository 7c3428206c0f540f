/*
 * Binds fragment_login: a ConstraintLayout root made of an included toolbar, a constraint Group,
 * and five included layouts for personal data, an auth code, a group of buttons, a header and a
 * phone number. bind finds each of these by id in a fixed order and wraps every included root in
 * its own nested binding through that layout's bind method, so most fields are bindings rather
 * than views. A missing id stops the lookups and raises a NullPointerException naming it; inflate
 * defers to bind, so both paths run the same checks.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name layoutGuestAndPersonalData differs from its type
   * LayoutLoginPersonalDataBinding; bind looks it up under R.id.layoutGuestAndPersonalData.
   */
  @NonNull
  public final LayoutLoginPersonalDataBinding layoutGuestAndPersonalData;

  @NonNull
  public final LayoutLoginAuthCodeBinding layoutLoginAuthCode;

  @NonNull
  public final LayoutLoginGroupOfButtonsBinding layoutLoginGroupOfButtons;

  @NonNull
  public final LayoutLoginHeaderBinding layoutLoginHeader;

  @NonNull
  public final LayoutPhoneNumberBinding layoutLoginPhoneNumber;

  @NonNull
  public final ToolbarBinding loginToolbar;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together; it
   * is looked up like any other child and is not a nested binding.
   */
  @NonNull
  public final Group startStateGroup;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLoginPersonalDataBinding layoutGuestAndPersonalData,
      @NonNull LayoutLoginAuthCodeBinding layoutLoginAuthCode,
      @NonNull LayoutLoginGroupOfButtonsBinding layoutLoginGroupOfButtons,
      @NonNull LayoutLoginHeaderBinding layoutLoginHeader,
      @NonNull LayoutPhoneNumberBinding layoutLoginPhoneNumber, @NonNull ToolbarBinding loginToolbar,
      @NonNull Group startStateGroup) {
    this.rootView = rootView;
    this.layoutGuestAndPersonalData = layoutGuestAndPersonalData;
    this.layoutLoginAuthCode = layoutLoginAuthCode;
    this.layoutLoginGroupOfButtons = layoutLoginGroupOfButtons;
    this.layoutLoginHeader = layoutLoginHeader;
    this.layoutLoginPhoneNumber = layoutLoginPhoneNumber;
    this.loginToolbar = loginToolbar;
    this.startStateGroup = startStateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root, which bind needs; it is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layoutGuestAndPersonalData;
      // Found as a plain View because it roots an included layout; the next line turns it into the
      // nested binding.
      View layoutGuestAndPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestAndPersonalData == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its view is found, before the later lookups, so it is
      // called even if a later required view is missing.
      LayoutLoginPersonalDataBinding binding_layoutGuestAndPersonalData = LayoutLoginPersonalDataBinding.bind(layoutGuestAndPersonalData);

      id = R.id.layoutLoginAuthCode;
      View layoutLoginAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAuthCode == null) {
        break missingId;
      }
      LayoutLoginAuthCodeBinding binding_layoutLoginAuthCode = LayoutLoginAuthCodeBinding.bind(layoutLoginAuthCode);

      id = R.id.layoutLoginGroupOfButtons;
      View layoutLoginGroupOfButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginGroupOfButtons == null) {
        break missingId;
      }
      LayoutLoginGroupOfButtonsBinding binding_layoutLoginGroupOfButtons = LayoutLoginGroupOfButtonsBinding.bind(layoutLoginGroupOfButtons);

      id = R.id.layoutLoginHeader;
      View layoutLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginHeader == null) {
        break missingId;
      }
      LayoutLoginHeaderBinding binding_layoutLoginHeader = LayoutLoginHeaderBinding.bind(layoutLoginHeader);

      id = R.id.layoutLoginPhoneNumber;
      View layoutLoginPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPhoneNumber == null) {
        break missingId;
      }
      LayoutPhoneNumberBinding binding_layoutLoginPhoneNumber = LayoutPhoneNumberBinding.bind(layoutLoginPhoneNumber);

      id = R.id.loginToolbar;
      View loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_loginToolbar = ToolbarBinding.bind(loginToolbar);

      // The Group is the last lookup, so if only it is missing, all six nested bindings have
      // already been created and are dropped when the exception is thrown.
      id = R.id.startStateGroup;
      Group startStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (startStateGroup == null) {
        break missingId;
      }

      // The binding keeps the six nested bindings and the Group; the cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentLoginBinding((ConstraintLayout) rootView,
          binding_layoutGuestAndPersonalData, binding_layoutLoginAuthCode,
          binding_layoutLoginGroupOfButtons, binding_layoutLoginHeader,
          binding_layoutLoginPhoneNumber, binding_loginToolbar, startStateGroup);
    }
    // Reached only by a break with id still set, so a missing layoutLoginHeader gives a message
    // ending in id/layoutLoginHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
