package club.dalvevan.gorkiybar.view.booking

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.databinding.FragmentBookingTableBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.components.RestaurantPickerView
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.convertToPhoneNumberWithReplace
import club.dalvevan.gorkiybar.usecases.library.base.util.validatePhoneNumber
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isToday
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.isYesterday
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Booking form shown as a bottom sheet. The view models are scoped to the activity, so the chosen
 * establishment and dates outlive this dialog until onDestroy clears the establishment.
 */
class BookingTableDialog : BottomSheetDialogFragment(), Toolbar {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var countrySettings: CountrySettings

    private lateinit var viewModel: BookingTableViewModel
    private lateinit var sharedViewModel: SharedViewModel

    private val args: BookingTableDialogArgs by navArgs()
    private var pickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    var binding: FragmentBookingTableBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onCreateView, which uses viewModelFactory.
        App.appComponent.inject(this)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookingTableBinding.inflate(layoutInflater)

        binding?.bookingToolbar?.initToolbar(
            title = resources.getString(R.string.booking_title),
            isDismiss = true
        )

        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[BookingTableViewModel::class.java]
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]


        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // bottom sheet always opens in expanded state
            setOnShowListener { di: DialogInterface ->
                val bottomSheet = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let {
                    val behaviour = BottomSheetBehavior.from(it)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        setBackPressedListener()
        setObservers()
    }

    private fun initData() {
        // The cast is unchecked. A null argument leaves establishments null, and the picker then
        // renders nothing.
        viewModel.establishments =
            args.establishmentsKey?.toMutableList() as ArrayList<EstablishmentDeliveryObject>?

        if (viewModel.establishment.value == null) {
            // Only seeds the establishment when none is set, so a re-run of initData after a pick
            // keeps the user's choice. first() throws if the argument list is present but empty.
            viewModel.establishment.value = viewModel.establishments?.first()
        }

        viewModel.createPersonItems(
            context?.resources?.getString(R.string.person_booking),
            context?.resources?.getString(R.string.booking_humans_nd)
        )

        setEstablishmentData()
        viewModel.initSelectedDate()
        // Person count always resets to the first item, even when personCurrentCount was changed
        // earlier.
        setPersonCount(viewModel.items.first())
        initViews()

        setClickListeners()
    }

    private fun setBookingStartTime(startTime: Date?) {
        binding?.startTimeBooking?.text =
            startTime?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

        // Setting a start time always overwrites the end time with the rounded value from
        // toNearestWholeHour.
        setEndBookingTime(viewModel.toNearestWholeHour(startTime))
    }

    private fun setEndBookingTime(endTime: Date?) {
        viewModel.endDate = endTime
        binding?.endTimeBooking?.text =
            endTime?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
    }

    private fun setPersonCount(count: String) {
        binding?.countPersonBooking?.text = count
    }

    private fun setObservers() {
        sharedViewModel.userData.observe(viewLifecycleOwner) { response ->
            val phone = response?.phone?.run {
                convertToPhoneNumberWithReplace(
                    countrySettings.phoneMask
                )
            } ?: ""
            fillUserPhone(phone)
        }

        viewModel.bookingRequestError.observe(viewLifecycleOwner) { errorDataState ->
            errorDataState.getContentIfNotHandled()?.let { error ->
                error.errorMessage?.let {
                    showErrorDialog(it)
                }
            }
        }

        // Any emitted result is treated as success, whatever its value.
        viewModel.bookingResult.observe(viewLifecycleOwner) {
            showBookingSuccessDialog()
        }
    }

    private fun fillUserPhone(phoneString: String) {
        binding?.phoneBooking?.setText(phoneString)
    }

    private fun initViews() {
        setBookingDate(viewModel.selectedDate)
    }

    private fun setBookingDate(date: Date?) {
        binding?.dateBooking?.text =
            date?.let { SimpleDateFormat("EE, dd MMMM", Locale.getDefault()).format(it) }
        viewModel.startDate = date
        // Order matters here: startDate is stored before the start time is written, and that call
        // also resets the end time.
        setBookingStartTime(date)
    }

    private fun setEstablishmentData() {
        binding?.establishmentBookingContainer?.setContent {
            viewModel.establishments?.let { establishments ->
                viewModel.establishment.value?.let { establishment ->
                    RestaurantPickerView(
                        establishments,
                        establishment,
                        R.color.background,
                        setOnItemClick = { setActiveEstablishment(it) })
                }
            }
        }
    }

    internal fun setActiveEstablishment(establishment: EstablishmentDeliveryObject) {
        viewModel.establishment.value = establishment
        // Rebuilds the form for the new establishment. Date, start time, end time and person count
        // are reset; the back callback and the observers stay as the view registered them.
        initData()
    }

    private fun setClickListeners() {
        binding?.dateContainer?.setOnOneClickListener { showDatePicker() }
        binding?.bookingBtn?.setOnOneClickListener {
            // Booking is requested only when the phone matches the country's unmasked pattern.
            // Otherwise a prompt to enter the number is shown.
            if (binding?.phoneBooking?.let { validatePhoneNumber(it, countrySettings.clearPhoneMask) } == true) {
                viewModel.bookingTable(
                    binding?.phoneBooking?.text?.toString(),
                    binding?.commentBooking?.text?.toString()
                )

            } else showEnterPhoneNumberError()
        }
        binding?.personContainer?.setOnOneClickListener { showPersonDialog() }
        binding?.startDateContainer?.setOnOneClickListener { showStartTime() }
        binding?.endTimeBookingContainer?.setOnOneClickListener { showEndTime() }
    }

    private fun showEnterPhoneNumberError() {
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(getString(R.string.enter_your_number))
            .onOkBtnText(getString(R.string.proceed))
            .onOkBtnClickAction { }
            .build()
            .show(
                childFragmentManager,
                "EnterPhoneNumberError"
            )
    }

    private fun showPersonDialog() {

        DialogBuilder(DialogBuilder.DialogType.LARGE).dialog
            .title(getString(R.string.booking_people_count))
            .onItemList(viewModel.items)
            .onCloseBtnText(getString(R.string.cancel))
            .onItemClickAction { position ->
                viewModel.personCurrentCount = position + 1
                setPersonCount(viewModel.items[position])
            }.build()
            .show(childFragmentManager, "PersonDialog")
    }

    private fun showDatePicker() {
        val context = this.context ?: return

        // Only one picker is kept at a time. The previous one is closed before pickerDialog is
        // replaced.
        dismissDialog()

        // The cast fails if the fragment is hosted outside MainActivity.
        pickerDialog = SingleDateAndTimePickerDialog.Builder(context as MainActivity)
            .minDateRange(viewModel.minDate)
            .maxDateRange(viewModel.maxDate)
            .displayHours(false)
            .displayMinutes(false)
            .displayDays(true)
            .defaultDate(viewModel.defaultDate)
            .listener {
                var selected = it
                // Days other than today snap to the establishment's opening time. Today keeps the
                // picked moment so no time already past is offered.
                if (!selected.isToday()) {
                    selected = viewModel.getWorkTime(selected, WorkTime.Start)
                }
                viewModel.selectedDate = selected
                setBookingDate(selected)
                dismissDialog()
            }

        showPicker(context, pickerDialog)
    }

    private fun showStartTime() {
        val context = this.context ?: return


        var minTime = viewModel.selectedDate?.let { viewModel.getWorkTime(it, WorkTime.Start) }
        val maxTime = viewModel.selectedDate?.let { viewModel.getWorkTime(it, WorkTime.End) }

        // When the opening time for the selected day resolves to today or yesterday, minDate is
        // used as the lower bound instead.
        if (minTime?.isToday() == true || minTime?.isYesterday() == true) {
            minTime = viewModel.minDate
        }

        // The Minus step goes back from closing time, so the latest start leaves room before
        // closing.
        val endTime = viewModel.toNearestWholeHour(
            selectedDate = maxTime,
            step = StepHoursBooking.Minus
        )

        dismissDialog()

        pickerDialog = SingleDateAndTimePickerDialog.Builder(context).apply {
            defaultDate(viewModel.selectedDate)
            minDateRange(minTime)
            maxDateRange(endTime)
            displayDays(true)
            displayHours(true)
            displayMinutes(true)
            // Times are offered in 30-minute steps.
            minutesStep(30)
            listener {
                setBookingDate(it)
                // setBookingDate already sets startDate and the end time. selectedDate is then
                // stored, and the start time is set again.
                viewModel.selectedDate = it
                setBookingStartTime(it)
                dismissDialog()
            }
        }
        showPicker(context, pickerDialog)
    }

    private fun showEndTime() {
        val context = this.context ?: return
        // The end picker starts at the rounded time after selectedDate and cannot go earlier.
        val endTimeDate = viewModel.toNearestWholeHour(selectedDate = viewModel.selectedDate)
        val maxDate = viewModel.selectedDate?.let { viewModel.getWorkTime(it, WorkTime.End) }

        dismissDialog()

        pickerDialog = SingleDateAndTimePickerDialog.Builder(context).apply {
            defaultDate(endTimeDate)
            minDateRange(endTimeDate)
            maxDateRange(maxDate)
            displayDays(true)
            displayHours(true)
            displayMinutes(true)
            minutesStep(30)
            listener {
                setEndBookingTime(it)
                dismissDialog()

            }
        }
        showPicker(context, pickerDialog)
    }

    /**
     * Shared styling for all three pickers: years, day-of-month and month wheels are hidden, so
     * only the day-with-weekday wheel and time wheels show. Past values are rejected by
     * mustBeOnFuture.
     */
    private fun showPicker(
        context: Context,
        picker: SingleDateAndTimePickerDialog.Builder?
    ) {
        picker?.apply {
            displayYears(false)
            displayDaysOfMonth(false)
            displayMonth(false)
            curved()
            mustBeOnFuture()
            bottomSheet()
            mainColor(ContextCompat.getColor(context, R.color.text))
            backgroundColor(ContextCompat.getColor(context, R.color.background))
        }
        picker?.display()
    }

    private fun setBackPressedListener() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back closes an open picker first. It leaves the screen only when no picker is
                // tracked.
                if (pickerDialog != null) {
                    dismissDialog()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
    }

    /**
     * Nulling the reference is what lets back navigation leave the screen on the next press.
     */
    private fun dismissDialog() {
        pickerDialog?.dismiss()
        pickerDialog = null
    }

    private fun showBookingSuccessDialog() {
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(requireContext().getString(R.string.booking_complete_title))
            .description(
                requireContext()
                    .resources
                    .getString(R.string.booking_complete_message)
            )
            .imageId(R.drawable.ic_booking_success)
            .onOkBtnText(requireContext().getString(R.string.dialog_button_ok))
            .isCancelable(false)
            .onOkBtnClickAction {
                findNavController().navigateUp()
            }
            .build()
            .show(
                (context as MainActivity).supportFragmentManager,
                "BookingSuccessDialog"
            )
    }

    private fun showErrorDialog(title: String) {
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(title)
            .onOkBtnText(requireContext().getString(R.string.ok))
            .isCancelable(true)
            .build()
            .show(
                (context as MainActivity).supportFragmentManager,
                "BookingErrorDialog"
            )
    }

    override fun onDestroy() {
        // Clearing the establishment makes the next opening fall back to the first establishment
        // from the arguments. Without this, the activity-scoped view model would keep the last
        // pick.
        viewModel.establishment.value = null
        super.onDestroy()
    }
}
