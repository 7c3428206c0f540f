/*
 * Binds a layout whose root is a ConstraintLayout, holding an empty-state block, a toolbar and a
 * RecyclerView. bind finds these three beneath the root and wraps the two included blocks in their
 * own bindings. It returns an instance, or throws naming the first one absent. Both inflate
 * overloads end in bind, which is the only way to get an instance.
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

public final class FragmentPrivateNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyBlockBinding noNotificationsBlock;

  @NonNull
  public final ConstraintLayout notificationHistoryContainer;

  @NonNull
  public final ToolbarBinding notificationsToolbar;

  @NonNull
  public final RecyclerView privateNotificationRecycler;

  private FragmentPrivateNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyBlockBinding noNotificationsBlock,
      @NonNull ConstraintLayout notificationHistoryContainer,
      @NonNull ToolbarBinding notificationsToolbar,
      @NonNull RecyclerView privateNotificationRecycler) {
    this.rootView = rootView;
    this.noNotificationsBlock = noNotificationsBlock;
    this.notificationHistoryContainer = notificationHistoryContainer;
    this.notificationsToolbar = notificationsToolbar;
    this.privateNotificationRecycler = privateNotificationRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_private_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noNotificationsBlock;
      View noNotificationsBlock = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationsBlock == null) {
        break missingId;
      }
      // The raw view is wrapped only after the null check, so the nested bind never receives null.
      EmptyBlockBinding binding_noNotificationsBlock = EmptyBlockBinding.bind(noNotificationsBlock);

      // The container is the root itself, so no lookup runs and no id can go missing here. The
      // root is cast twice, once here and once for rootView, and both fields refer to one view.
      ConstraintLayout notificationHistoryContainer = (ConstraintLayout) rootView;

      // id is reassigned before the toolbar search, so a failure just below reports the toolbar
      // rather than the empty block.
      id = R.id.notificationsToolbar;
      View notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_notificationsToolbar = ToolbarBinding.bind(notificationsToolbar);

      id = R.id.privateNotificationRecycler;
      RecyclerView privateNotificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privateNotificationRecycler == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a ConstraintLayout; otherwise
      // ClassCastException is thrown before any instance exists.
      return new FragmentPrivateNotificationsBinding((ConstraintLayout) rootView,
          binding_noNotificationsBlock, notificationHistoryContainer, binding_notificationsToolbar,
          privateNotificationRecycler);
    }
    // Only a break reaches here; the resource name of the last id stored is placed in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
