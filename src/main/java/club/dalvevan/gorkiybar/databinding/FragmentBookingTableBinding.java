/*
 * Maps the fragment_booking_table layout to typed view references. inflate builds the view tree
 * and hands it to bind, which looks up 24 required children by id in a fixed order. bind calls the
 * private constructor only when every lookup succeeds, and the constructor stores the views in
 * public final fields that callers read directly. The first id that cannot be found ends bind with
 * a NullPointerException naming it. The toolbar child is wrapped in its own ToolbarBinding rather
 * than kept as a plain view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every reference is final and set once in the constructor, so a binding always points at
 * the views of the single tree it was built from.
 */
public final class FragmentBookingTableBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bookingBtn;

  /**
   * The included toolbar layout, held as a nested binding so its inner views are reached through
   * that object rather than looked up here.
   */
  @NonNull
  public final ToolbarBinding bookingToolbar;

  /**
   * Holds the editable view itself, not a copy of its text, so code that submits the form must
   * read the current text from it at that time.
   */
  @NonNull
  public final AppCompatEditText commentBooking;

  @NonNull
  public final AppCompatTextView commentTitle;

  @NonNull
  public final AppCompatTextView countPersonBooking;

  @NonNull
  public final AppCompatTextView dateBooking;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final AppCompatTextView dateTitle;

  @NonNull
  public final ConstraintLayout endDateContainer;

  @NonNull
  public final AppCompatTextView endDateTitle;

  @NonNull
  public final AppCompatTextView endTimeBooking;

  @NonNull
  public final ConstraintLayout endTimeBookingContainer;

  /**
   * A ComposeView that hosts Jetpack Compose content inside this classic view tree. bind only
   * locates it; the code that owns this binding must supply its content through setContent.
   */
  @NonNull
  public final ComposeView establishmentBookingContainer;

  @NonNull
  public final AppCompatImageView icDateBooking;

  @NonNull
  public final AppCompatImageView icEndTimeBooking;

  @NonNull
  public final AppCompatImageView icPersonBooking;

  @NonNull
  public final AppCompatImageView icStartTimeBooking;

  @NonNull
  public final ConstraintLayout personContainer;

  @NonNull
  public final AppCompatTextView personTitle;

  /**
   * Like commentBooking, this is the live editable view, so its text must be read when it is
   * needed.
   */
  @NonNull
  public final AppCompatEditText phoneBooking;

  @NonNull
  public final AppCompatTextView phoneTitle;

  @NonNull
  public final ConstraintLayout startDateContainer;

  @NonNull
  public final AppCompatTextView startDateTitle;

  @NonNull
  public final AppCompatTextView startTimeBooking;

  /**
   * Private, so instances can only come from bind, which passes only views it has already found.
   * The constructor just copies references and does no checks of its own.
   */
  private FragmentBookingTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bookingBtn, @NonNull ToolbarBinding bookingToolbar,
      @NonNull AppCompatEditText commentBooking, @NonNull AppCompatTextView commentTitle,
      @NonNull AppCompatTextView countPersonBooking, @NonNull AppCompatTextView dateBooking,
      @NonNull ConstraintLayout dateContainer, @NonNull AppCompatTextView dateTitle,
      @NonNull ConstraintLayout endDateContainer, @NonNull AppCompatTextView endDateTitle,
      @NonNull AppCompatTextView endTimeBooking,
      @NonNull ConstraintLayout endTimeBookingContainer,
      @NonNull ComposeView establishmentBookingContainer,
      @NonNull AppCompatImageView icDateBooking, @NonNull AppCompatImageView icEndTimeBooking,
      @NonNull AppCompatImageView icPersonBooking, @NonNull AppCompatImageView icStartTimeBooking,
      @NonNull ConstraintLayout personContainer, @NonNull AppCompatTextView personTitle,
      @NonNull AppCompatEditText phoneBooking, @NonNull AppCompatTextView phoneTitle,
      @NonNull ConstraintLayout startDateContainer, @NonNull AppCompatTextView startDateTitle,
      @NonNull AppCompatTextView startTimeBooking) {
    this.rootView = rootView;
    this.bookingBtn = bookingBtn;
    this.bookingToolbar = bookingToolbar;
    this.commentBooking = commentBooking;
    this.commentTitle = commentTitle;
    this.countPersonBooking = countPersonBooking;
    this.dateBooking = dateBooking;
    this.dateContainer = dateContainer;
    this.dateTitle = dateTitle;
    this.endDateContainer = endDateContainer;
    this.endDateTitle = endDateTitle;
    this.endTimeBooking = endTimeBooking;
    this.endTimeBookingContainer = endTimeBookingContainer;
    this.establishmentBookingContainer = establishmentBookingContainer;
    this.icDateBooking = icDateBooking;
    this.icEndTimeBooking = icEndTimeBooking;
    this.icPersonBooking = icPersonBooking;
    this.icStartTimeBooking = icStartTimeBooking;
    this.personContainer = personContainer;
    this.personTitle = personTitle;
    this.phoneBooking = phoneBooking;
    this.phoneTitle = phoneTitle;
    this.startDateContainer = startDateContainer;
    this.startDateTitle = startDateTitle;
    this.startTimeBooking = startTimeBooking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; after inflate, that is the top node of the
    // freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentBookingTableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the tree
    // is returned detached for the caller to attach later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies LayoutParams for the root, and the
    // addView below does the attaching, so the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_booking_table, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it
      // directly; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingTableBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Labelled block: id is set before each lookup, so a break leaves id holding the view that
    // failed. A full pass ends in a return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.booking_btn;
      // findChildViewById searches beneath rootView and returns null when the id is absent. The
      // result is cast to the variable's type, so a view of a different class fails with
      // ClassCastException instead of returning null.
      AppCompatButton bookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookingBtn == null) {
        break missingId;
      }

      // Found as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      id = R.id.booking_toolbar;
      View bookingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookingToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining ids are
      // checked, and it is this binding that the constructor receives.
      ToolbarBinding bindingBookingToolbar = ToolbarBinding.bind(bookingToolbar);

      id = R.id.comment_booking;
      AppCompatEditText commentBooking = ViewBindings.findChildViewById(rootView, id);
      if (commentBooking == null) {
        break missingId;
      }

      id = R.id.comment_title;
      AppCompatTextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.count_person_booking;
      AppCompatTextView countPersonBooking = ViewBindings.findChildViewById(rootView, id);
      if (countPersonBooking == null) {
        break missingId;
      }

      id = R.id.date_booking;
      AppCompatTextView dateBooking = ViewBindings.findChildViewById(rootView, id);
      if (dateBooking == null) {
        break missingId;
      }

      id = R.id.date_container;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.date_title;
      AppCompatTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      ConstraintLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.end_date_title;
      AppCompatTextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.end_time_booking;
      AppCompatTextView endTimeBooking = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBooking == null) {
        break missingId;
      }

      id = R.id.end_time_booking_container;
      ConstraintLayout endTimeBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeBookingContainer == null) {
        break missingId;
      }

      id = R.id.establishment_booking_container;
      // Located like any other child; bind leaves its Compose content untouched.
      ComposeView establishmentBookingContainer = ViewBindings.findChildViewById(rootView, id);
      if (establishmentBookingContainer == null) {
        break missingId;
      }

      id = R.id.ic_date_booking;
      AppCompatImageView icDateBooking = ViewBindings.findChildViewById(rootView, id);
      if (icDateBooking == null) {
        break missingId;
      }

      id = R.id.ic_end_time_booking;
      AppCompatImageView icEndTimeBooking = ViewBindings.findChildViewById(rootView, id);
      if (icEndTimeBooking == null) {
        break missingId;
      }

      id = R.id.ic_person_booking;
      AppCompatImageView icPersonBooking = ViewBindings.findChildViewById(rootView, id);
      if (icPersonBooking == null) {
        break missingId;
      }

      id = R.id.ic_start_time_booking;
      AppCompatImageView icStartTimeBooking = ViewBindings.findChildViewById(rootView, id);
      if (icStartTimeBooking == null) {
        break missingId;
      }

      id = R.id.person_container;
      ConstraintLayout personContainer = ViewBindings.findChildViewById(rootView, id);
      if (personContainer == null) {
        break missingId;
      }

      id = R.id.person_title;
      AppCompatTextView personTitle = ViewBindings.findChildViewById(rootView, id);
      if (personTitle == null) {
        break missingId;
      }

      id = R.id.phone_booking;
      AppCompatEditText phoneBooking = ViewBindings.findChildViewById(rootView, id);
      if (phoneBooking == null) {
        break missingId;
      }

      id = R.id.phone_title;
      AppCompatTextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      ConstraintLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      AppCompatTextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_time_booking;
      AppCompatTextView startTimeBooking = ViewBindings.findChildViewById(rootView, id);
      if (startTimeBooking == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeed. The cast requires the view given to bind to be a
      // ConstraintLayout. Many arguments share the AppCompatTextView type, so a change in argument
      // order would still compile but wire views to the wrong fields.
      return new FragmentBookingTableBinding((ConstraintLayout) rootView, bookingBtn,
          bindingBookingToolbar, commentBooking, commentTitle, countPersonBooking, dateBooking,
          dateContainer, dateTitle, endDateContainer, endDateTitle, endTimeBooking,
          endTimeBookingContainer, establishmentBookingContainer, icDateBooking, icEndTimeBooking,
          icPersonBooking, icStartTimeBooking, personContainer, personTitle, phoneBooking,
          phoneTitle, startDateContainer, startDateTitle, startTimeBooking);
    }
    // Example: if booking_btn is found but booking_toolbar is not, the second break fires with id
    // still equal to R.id.booking_toolbar, and getResourceName turns it into the
    // package:id/booking_toolbar form used in the message. Only the first absent id in lookup
    // order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Here NullPointerException means the layout lacks a required view, not that a null argument
    // was passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
