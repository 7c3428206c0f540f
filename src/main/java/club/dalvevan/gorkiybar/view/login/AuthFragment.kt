/*
 * Runs a phone-number-and-SMS-code login screen as a small state machine: every assignment to
 * loginStateType re-runs loginStateCheck, which shows or hides the toolbar, the start group, the
 * code fields and the two proceed buttons. The user types a masked phone number, the view model
 * requests a code, and its loginPhoneEvent switches to TIMER_STATE and wires watchers onto six
 * single-digit fields. A complete code calls logInAsUser, whose success callback is
 * setNavigationWhenSuccess. Between onStart and onStop the fragment holds an SMS receiver, an
 * EventBus subscription and a keyboard layout listener, so an SMS user-consent result can autofill
 * the digits.
 */
package club.dalvevan.gorkiybar.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.databinding.FragmentLoginBinding
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.base.util.validatePhoneNumber
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeErasableEditText
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeKeyWatcher
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeTextWatcher
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceError
import club.dalvevan.gorkiybar.utils.extentions.hideKeyboard
import club.dalvevan.gorkiybar.utils.login.LoginStateType
import club.dalvevan.gorkiybar.utils.replacePhoneNumber
import club.dalvevan.gorkiybar.utils.setSpannableText
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.fragments.ConfigurableFragment
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.auth.AuthViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.internal.ViewUtils
import java.util.regex.Pattern
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * initViews reads the injected countrySettings for the phone mask and length filter, so injection
 * must be complete before onViewCreated runs.
 */
class AuthFragment :
    ConfigurableFragment<FragmentLoginBinding, AuthViewModel>(FragmentLoginBinding::inflate),
    Toolbar {

    override fun getViewModel() = AuthViewModel::class.java

    @Inject
    lateinit var analyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var facebookAnalyticsLogger: FacebookAnalyticsLogger

    @Inject
    lateinit var countrySettings: CountrySettings

    /**
     * Built once in onCreateView, added in onStart and removed in onStop; removal only works
     * because the same instance is passed both times.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val privacyPolicyDialogBuilder = PrivacyPolicyDialog(this)

    /**
     * Empty until initViews fills it; every indexed access checks size against currentViewIndex
     * first, so an empty array is simply skipped.
     */
    private var editTextViews = emptyArray<AuthCodeErasableEditText>()
    /**
     * Reset for each new view and set after the first loginPhoneEvent, so resending a code does
     * not attach a second set of watchers to the same fields.
     */
    private var codeWatchersAttached = false
    private val smsReceiver = SMSReceiver()
    /**
     * The setter runs loginStateCheck even when the value does not change, so every assignment
     * also disables both proceed buttons again.
     */
    private var loginStateType = LoginStateType.START_STATE
        set(value) {
            field = value
            loginStateCheck()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = requireActivity().findViewById<View>(R.id.main_container)!!
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Gap between the activity root and the main container; for example, root 2000px and
            // container 1200px gives 800px, which is above 200dp (400px at density 2.0), so the
            // button group is shown.
            val heightDiff = view.rootView.height - view.height
            binding?.layoutLoginGroupOfButtons?.root?.visibility =
                if (heightDiff < ViewUtils.dpToPx(requireContext(), 200)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }
        // The callback is tied to viewLifecycleOwner, so it is removed together with the view.
        setBackPressedListener()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is already detached, none of the toolbar, views or observers are wired.
        val safeContext = context ?: return

        initToolbar()
        initViews(safeContext)
        setObservers(safeContext)
    }

    private fun initViews(context: Context) {
        binding?.apply {
            codeWatchersAttached = false
            // The order matters: an index here is the digit position used by selectViews,
            // currentViewIndex and the SMS autofill.
            editTextViews = arrayOf(
                layoutLoginAuthCode.authCodeErasableEditTextFirst,
                layoutLoginAuthCode.authCodeErasableEditTextSecond,
                layoutLoginAuthCode.authCodeErasableEditTextThird,
                layoutLoginAuthCode.authCodeErasableEditTextFourth,
                layoutLoginAuthCode.authCodeErasableEditTextFifth,
                layoutLoginAuthCode.authCodeErasableEditTextSixth
            )

            layoutGuestAndPersonalData.tvPersonalData.text =
                setSpannableText(
                    context,
                    getString(R.string.login_v2_privacy_part_one),
                    getString(R.string.login_v2_privacy_part_two)
                )
            layoutGuestAndPersonalData.tvPersonalData.setOnOneClickListener {
                privacyPolicyDialogBuilder.open(countrySettings.privacyPolicyUrl)
            }

            layoutLoginPhoneNumber.etPhoneNumber.apply {
                // The editTextMask format string combines the country phone code with the entry
                // mask, and the length filter caps input at the length of clearPhoneMask.
                setMask(
                    String.format(
                        getString(R.string.editTextMask),
                        countrySettings.countryPhoneCode,
                        countrySettings.enterNumberMask
                    )
                )
                filters = arrayOf(InputFilter.LengthFilter(countrySettings.clearPhoneMask.length))
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        updateNextBtnStatus()
                    }
                })
                // Focusing the phone field moves START_STATE to PHONE_ENTER_STATE, which reveals
                // btnPhoneProceed; it stays disabled until updateNextBtnStatus validates the
                // number.
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) loginStateType = LoginStateType.PHONE_ENTER_STATE
                }
                // Swallows the "0" key while the field holds exactly five characters
                setOnKeyListener { _, _, event ->
                    if ((event.keyCode == KeyEvent.KEYCODE_0) && (event.action == KeyEvent.ACTION_DOWN) && (this.text?.length == 5)
                    ) return@setOnKeyListener true

                    return@setOnKeyListener false
                }
            }

            layoutGuestAndPersonalData.tvLoginAsGuest.setOnOneClickListener {
                viewModel.logInAsGuest()
            }

            layoutLoginGroupOfButtons.btnPhoneProceed.setOnOneClickListener {
                // The field text is passed as shown, including whatever characters the mask
                // inserts.
                viewModel.getAuthCodeWithPhoneNumber(layoutLoginPhoneNumber.etPhoneNumber.text.toString())
            }

            layoutLoginGroupOfButtons.btnCodeProceed.setOnOneClickListener {
                // Disabled at once so a second tap cannot request another code; the authTimerEvent
                // observer enables it again when the timer emits null.
                layoutLoginGroupOfButtons.btnCodeProceed.isEnabled = false
                viewModel.resentCode()
            }
        }

    }

    private fun setObservers(safeContext: Context) {
        viewModel.guestEvent.observe(viewLifecycleOwner) {
            // Guest login replaces the whole navigation graph instead of pushing a destination.
            findNavController().setGraph(R.navigation.main_navigation)
        }

        viewModel.loginPhoneEvent.observe(viewLifecycleOwner) {
            // TIMER_STATE shows the code fields and focuses the first one; initNumbers then
            // attaches watchers to the six fields, once per view.
            loginStateType = LoginStateType.TIMER_STATE
            if (!codeWatchersAttached) {
                initNumbers(editTextViews)
                codeWatchersAttached = true
            }
        }

        // The first handler does nothing; the other two route errors to errorHandler's server and
        // internal handlers.
        viewModel.throwableEvent.observe(viewLifecycleOwner, {}, {
            errorHandler.handleAllServerErrors(it, safeContext)
        }, {
            errorHandler.handleInternalError(it, safeContext)
        })

        // A non-null value is the number of seconds left, shown on the resend button while the
        // current digit field pulses; null means the countdown ended, so the button offers
        // resending and is enabled.
        viewModel.authTimerEvent.observe(viewLifecycleOwner) {
            binding?.layoutLoginGroupOfButtons?.btnCodeProceed?.apply {
                if (it != null) {
                    // currentViewIndex reaches 6 once all digits are entered, which would be past
                    // the last field.
                    if (editTextViews.size > viewModel.currentViewIndex) {
                        editTextViews[viewModel.currentViewIndex].animateBackground()
                    }
                    text = setTimerText(it.toInt())
                } else {
                    text = getString(R.string.login_v2_resend_code)
                    isEnabled = true
                }
            }
        }

        viewModel.loginErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleLoginError(it) }
        }

        (activity as MainActivity).mainActivityViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleServerError(it, context = safeContext) }
        }
    }

    /**
     * Runs after every change to the phone text; state changes disable the button again through
     * checkLayoutLoginGroupOfButtonsState.
     */
    private fun updateNextBtnStatus() {
        binding?.let {
            it.layoutLoginGroupOfButtons.btnPhoneProceed.isEnabled = validatePhoneNumber(
                phoneField = it.layoutLoginPhoneNumber.etPhoneNumber,
                phoneMask = countrySettings.clearPhoneMask
            )
        }
    }

    /**
     * Each field gets its active and inactive drawables and the same fade duration in and out;
     * then the text and key watchers are created over the same array.
     */
    private fun initNumbers(views: Array<AuthCodeErasableEditText>) {
        views.forEach {
            it.setBackgrounds(
                Pair(
                    ContextCompat.getDrawable(it.context, R.drawable.code_edit_text_bg_active),
                    ContextCompat.getDrawable(it.context, R.drawable.code_edit_text_bg_inactive)
                )
            )
            it.setFadeInAnimDuration(resources.getInteger(R.integer.anim_auth_code_field_fade))
            it.setFadeOutAnimDuration(resources.getInteger(R.integer.anim_auth_code_field_fade))
        }
        AuthCodeTextWatcher(views, object : AuthCodeTextWatcher.IInputListener {
            override fun onInput(code: String, completed: Boolean) {
                // code.length is the number of digits filled so far, which selects and focuses the
                // next field.
                selectViews(code.length, views)

                // Stops the pulse on the field that was current before the index moves to the next
                // empty one.
                if (editTextViews.size > viewModel.currentViewIndex) {
                    editTextViews[viewModel.currentViewIndex].stopBackgroundAnimation()
                }
                viewModel.currentViewIndex = code.length
                if (completed) {
                    // The phone number comes from the first element of loginPhoneEvent's value,
                    // not from the text field.
                    viewModel.logInAsUser(
                        viewModel.loginPhoneEvent.value?.first?.replacePhoneNumber().toString(),
                        code
                    ) { setNavigationWhenSuccess() }
                }
            }
        })
        AuthCodeKeyWatcher(views) { num -> selectViews(num, views) }
    }

    /**
     * For example, with six fields and num = 2, fields 0 and 1 get the active background, fields 0
     * to 2 are enabled, 3 to 5 are disabled, and field 2 takes focus; num = 6 enables all fields
     * and moves no focus.
     */
    private fun selectViews(num: Int, views: Array<AuthCodeErasableEditText>) {
        views.forEachIndexed { index, authCodeErasableEditText ->
            authCodeErasableEditText.toggleBackground(num > index)
            authCodeErasableEditText.isEnabled = num + 1 > index
        }

        if (num < views.size) views[num].requestFocus()
    }

    /**
     * Called after a successful logInAsUser: it stops the timer, hides the keyboard, and resets
     * the code button to read proceed before navigating.
     */
    fun setNavigationWhenSuccess() {
        viewModel.authTimer.cancel()
        binding?.root?.apply {
            this@AuthFragment.context?.hideKeyboard(this)
        }
        binding?.layoutLoginGroupOfButtons?.btnCodeProceed?.apply {
            text = getString(R.string.proceed)
            isEnabled = true
        }

        // A registration goes on to the user data screen; an existing user gets the main graph in
        // place of the login flow.
        if (viewModel.loginPhoneEvent.value?.second?.isRegistration == true) {
            analyticsLogger.signUp()
            facebookAnalyticsLogger.signUp()
            viewModel.signUpAnalytics()
            findNavController().safeNavigate(AuthFragmentDirections.actionAuthFragmentToUserDataFragment())
        } else {
            analyticsLogger.login()
            viewModel.loginAnalytics()
            findNavController().setGraph(R.navigation.main_navigation)
        }
    }

    private fun loginStateCheck() {
        checkStartStateGroupVisibility()
        checkLayoutLoginGroupOfButtonsState()
    }

    /**
     * START_STATE hides the toolbar and shows the start group; PHONE_ENTER_STATE shows the toolbar
     * and hides the start group and code fields; TIMER_STATE shows the code fields and focuses the
     * first digit.
     */
    private fun checkStartStateGroupVisibility() {
        binding?.apply {
            loginToolbar.root.visibility =
                if (loginStateType == LoginStateType.START_STATE) View.GONE else View.VISIBLE
            startStateGroup.visibility =
                if (loginStateType != LoginStateType.START_STATE) View.GONE else View.VISIBLE
            layoutLoginAuthCode.root.visibility =
                if (loginStateType != LoginStateType.TIMER_STATE) View.GONE else View.VISIBLE
            if (loginStateType == LoginStateType.TIMER_STATE) layoutLoginAuthCode.authCodeErasableEditTextFirst.requestFocus()
            // In TIMER_STATE a tap on the phone field cannot take focus, so its focus listener
            // cannot switch the state back to PHONE_ENTER_STATE.
            layoutLoginPhoneNumber.etPhoneNumber.isFocusableInTouchMode =
                loginStateType != LoginStateType.TIMER_STATE
        }
    }

    /**
     * Both buttons are disabled on every state change; btnCodeProceed is visible only in
     * TIMER_STATE and btnPhoneProceed only in PHONE_ENTER_STATE, so START_STATE shows neither.
     */
    private fun checkLayoutLoginGroupOfButtonsState() {
        binding?.layoutLoginGroupOfButtons?.btnCodeProceed?.apply {
            isEnabled = false
            visibility =
                if (loginStateType != LoginStateType.TIMER_STATE) View.GONE else View.VISIBLE
        }
        binding?.layoutLoginGroupOfButtons?.btnPhoneProceed?.apply {
            isEnabled = false
            visibility =
                if (loginStateType != LoginStateType.PHONE_ENTER_STATE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears the six digits, the code error text and the phone number; clearing the phone field
     * also runs updateNextBtnStatus through its text watcher.
     */
    private fun clearEditTextData() {
        editTextViews.forEach {
            it.setText(null)
        }
        binding?.layoutLoginAuthCode?.authCodeTvError?.text = null
        binding?.layoutLoginPhoneNumber?.etPhoneNumber?.setText(null)
    }

    /**
     * Fills the timeToResentCode format with the resend label and the remaining seconds, for
     * example 42.
     */
    private fun setTimerText(seconds: Int): String {
        return String.format(
            getString(R.string.timeToResentCode),
            getString(R.string.login_v2_resend_code),
            seconds
        )
    }

    /**
     * On TOO_MANY_REQUESTS_ERROR the timer is cancelled, so it never emits the null that would
     * re-enable resending, and the button stays disabled.
     */
    private fun handleLoginError(error: DataSourceError) {
        binding?.layoutLoginAuthCode?.authCodeTvError?.text = error.errorMessage
        if (error.errorCode == Constants.TOO_MANY_REQUESTS_ERROR) {
            viewModel.authTimer.cancel()
            binding?.layoutLoginGroupOfButtons?.btnCodeProceed?.apply {
                text = getString(R.string.login_v2_resend_code)
                isEnabled = false
            }
        }
    }

    /**
     * Delivered only while registered with EventBus between onStart and onStop; the consent
     * screen's result comes back in onActivityResult under REQ_USER_CONSENT.
     */
    @Subscribe
    fun onMessageEvent(event: RxEvent.SMSRetrieveEvent) {
        startActivityForResult(event.intent, Constants.REQ_USER_CONSENT)
    }

    override fun onStart() {
        super.onStart()

        // From API 33 an exported flag must be passed; in both branches only senders holding
        // SmsRetriever.SEND_PERMISSION can deliver to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context?.registerReceiver(
                smsReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
        EventBus.getDefault().register(this)
        // The consent request is started again on every onStart, after the receiver and EventBus
        // are registered.
        startSmsUserConsent()
        requireActivity().findViewById<View>(R.id.main_container)!!.viewTreeObserver
            .addOnGlobalLayoutListener(keyboardListener)
    }

    override fun onStop() {
        super.onStop()
        // Each registration made in onStart is undone here, so none of them remains once the
        // fragment is stopped.
        requireActivity().unregisterReceiver(smsReceiver)
        EventBus.getDefault().unregister(this)
        requireActivity().findViewById<View>(R.id.main_container)!!.viewTreeObserver
            .removeOnGlobalLayoutListener(keyboardListener)
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // Starts SmsRetriever, which waits for an incoming SMS with the code
        client.startSmsUserConsent(null)
    }

    /**
     * Only a successful consent result with data is used; any other request code or result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                fetchAndAutoFillCode(data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
            }
        }
    }

    /**
     * Only the first run of digits is tried: in "code 482913" the fields get 4, 8, 2, 9, 1, 3,
     * while a message whose first number is not six digits long fills nothing.
     */
    private fun fetchAndAutoFillCode(message: String?) {
        // The SMS result can arrive after the view is gone, and then there are no fields to fill.
        if (binding == null) return
        val matcher = message?.let { Pattern.compile("[0-9]+").matcher(it) }
        if (matcher != null) {
            if (matcher.find()) {
                val pinFromSMS = matcher.group()
                if (pinFromSMS.length == 6) {
                    binding?.layoutLoginAuthCode?.apply {
                        authCodeErasableEditTextFirst.setText(pinFromSMS[0].toString())
                        authCodeErasableEditTextSecond.setText(pinFromSMS[1].toString())
                        authCodeErasableEditTextThird.setText(pinFromSMS[2].toString())
                        authCodeErasableEditTextFourth.setText(pinFromSMS[3].toString())
                        authCodeErasableEditTextFifth.setText(pinFromSMS[4].toString())
                        authCodeErasableEditTextSixth.setText(pinFromSMS[5].toString())
                    }
                }
            }
        }
    }

    /**
     * Back from START_STATE closes the activity; from any other state it returns to the start
     * layout.
     */
    private fun setBackPressedListener() {
        val safeActivity = activity ?: return
        safeActivity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (loginStateType == LoginStateType.START_STATE) {
                        safeActivity.finish()
                    } else {
                        backToStartState()
                    }
                }
            })
    }

    /**
     * The state is set first so the layouts reset, then the input is cleared, the keyboard hidden,
     * phone focus dropped and the timer cancelled.
     */
    private fun backToStartState() {
        binding?.let {
            loginStateType = LoginStateType.START_STATE
            clearEditTextData()
            it.root.context.hideKeyboard(it.root)
            it.layoutLoginPhoneNumber.etPhoneNumber.clearFocus()
            viewModel.authTimer.cancel()
        }
    }

    private fun initToolbar() {
        binding?.loginToolbar?.apply {
            // The toolbar's back button does the same reset as the system back press does outside
            // START_STATE.
            initToolbar(this, null, {
                backToStartState()
            }, hasBackButton = true)
        }
    }
}
