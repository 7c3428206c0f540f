/*
 * Runs the phone-number confirmation screen: six one-digit fields collect a code, a view model
 * checks it or sends a new one, and on success the screen opens user-data entry or MainActivity.
 * One action button changes what it does through the nextBtnStrategy field, which setNextButton
 * replaces. The replacement happens when the code becomes complete or incomplete and when the
 * countdown ends. Between onStart and onStop the fragment listens for SMS user-consent results,
 * takes a six-digit code from the message, fills the fields and fires the current button action.
 * The view model is created in onCreateView, before onViewCreated attaches its observers.
 */
package club.dalvevan.gorkiybar.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentAuthCodeBinding
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginResponse
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.basicextensions.secToMs
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeErasableEditText
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeKeyWatcher
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeTextWatcher
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.fragments.ContextFragment
import club.dalvevan.gorkiybar.viewmodel.AuthCodeViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.util.regex.Pattern

/**
 * viewModelFactory and errorHandler must be injected before onCreateView, because the view model
 * is built from viewModelFactory there.
 */
class AuthCodeFragment : ContextFragment() {

    companion object {

        /**
         * Request code for the consent intent; onActivityResult reads the SMS only when a result
         * comes back with this code.
         */
        const val REQ_USER_CONSENT = 105

        /**
         * Builds the arguments that onViewCreated reads back under the same keys; only
         * isRegistration is taken from the response, and its other data is not passed on.
         */
        fun getBundle(
            preLoginResponse: PreLoginResponse,
            phoneNumber: String
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("phoneNumber", phoneNumber)
            bundle.putBoolean("isRegistration", preLoginResponse.isRegistration)
            return bundle
        }
    }

    /**
     * The six digit fields in input order, so an index equals a code position; selectViews and the
     * view model's currentViewIndex both use it. Set in onViewCreated, and any access before that
     * throws.
     */
    private lateinit var editTextViews: Array<AuthCodeErasableEditText>

    private val bind: FragmentAuthCodeBinding by viewBinding(FragmentAuthCodeBinding::bind)

    /**
     * Last completion state seen from the text watcher; the button is reconfigured only when this
     * changes, and stopCountdown leaves a Proceed button alone while it is true.
     */
    private var isInputCompleted = false
    /**
     * The action run by the single click listener on the next button; setNextButton replaces it,
     * so the listener is never bound again.
     */
    private lateinit var nextBtnStrategy: AuthButtonClick

    /**
     * Progress overlay root, set in initViews; hideLoader and showLoader throw if called before
     * that.
     */
    private lateinit var loader: View

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorHandler: ErrorHandler

    lateinit var authCodeViewModel: AuthCodeViewModel
    val smsReceiver = SMSReceiver()

    /**
     * Shows the loader, clears the error and disables the button, then submits the stored number
     * and the entered code; the outcome arrives through loginEvent or loginFailEvent.
     */
    val nextClick: () -> Unit = {
        startLoading()
        authCodeViewModel.onContinueClicked(
            authCodeViewModel.phoneNumber,
            authCodeViewModel.code
        )
    }

    /**
     * Same loading steps as nextClick; the outcome arrives through resendEvent or
     * resendErrorEvent.
     */
    val sendAgainClick: () -> Unit = {
        startLoading()
        authCodeViewModel.onResendClicked(authCodeViewModel.phoneNumber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        authCodeViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AuthCodeViewModel::class.java)

        return inflater.inflate(R.layout.fragment_auth_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bind = bind
        val args = arguments
        // With arguments present, a missing phoneNumber throws at the !!; with no arguments at
        // all, setUserData is skipped and the view model keeps whatever it already holds.
        if (args != null) {
            val phoneNumber = args.getString("phoneNumber")
            authCodeViewModel.setUserData(
                phoneNumber = phoneNumber!!,
                isRegistration = args.getBoolean("isRegistration")
            )
        } else {
            Timber.e("AuthCodeFragment opened without arguments")
        }

        editTextViews = arrayOf(
            bind.fragmentAuthCodeEtNum1,
            bind.fragmentAuthCodeEtNum2,
            bind.fragmentAuthCodeEtNum3,
            bind.fragmentAuthCodeEtNum4,
            bind.fragmentAuthCodeEtNum5,
            bind.fragmentAuthCodeEtNum6
        )

        // On success stopCountdown runs first; registration moves to the user-data screen,
        // otherwise MainActivity starts and the current activity finishes, so Back does not return
        // here.
        authCodeViewModel.loginEvent.observe(viewLifecycleOwner,
            Observer<Boolean> { isRegistration ->
                hideLoader()
                stopCountdown()

                if (isRegistration) {
                    findNavController().navigate(R.id.action_authCodeFragment_to_userDataFragment)
                } else {
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
            })

        // This observe takes three handlers: a server message is shown under the fields with a
        // shake, the second handler does nothing, and a thrown error goes to errorHandler.
        authCodeViewModel.loginFailEvent.observe(
            viewLifecycleOwner,
            {
                serverError(it.errorMessage.orEmpty())
            },
            {
            },
            {
                internalError(it)
            })

        authCodeViewModel.resendEvent.observe(viewLifecycleOwner,
            Observer<Pair<String, PreLoginResponse>> {
                // Hides the same view that loader points to. The button stays disabled from
                // startLoading until the timer ends or the code's completion changes.
                bind.fragmentAuthCodeProgress.root.visibility = View.GONE
                startCountdown()
            })

        authCodeViewModel.resendErrorEvent.observe(viewLifecycleOwner,
            {
                // On a resend error the countdown restarts, so resend becomes available again only
                // when timerEndEvent fires.
                startCountdown()
                serverError(it.errorMessage.orEmpty())
            },
            {
            },
            {
                internalError(it)
            })

        val authTimerText = appContext.getString(R.string.confirm_number_info)

        authCodeViewModel.timerTickEvent.observe(
            viewLifecycleOwner,
            Observer<Long> {
                // A tick of zero shows the plain info text; any other value, null included, goes
                // to the three-argument setText with the tick and the accent color.
                if (it != null && it == 0L) {
                    bind.fragmentAuthCodeTvInfo.text = authTimerText
                } else {
                    bind.fragmentAuthCodeTvInfo.setText(
                        authTimerText,
                        it,
                        ContextCompat.getColor(appContext, R.color.accent)
                    )
                }
            }
        )

        // When the timer ends, the resend button is enabled, unless a full code is already
        // entered.
        authCodeViewModel.timerEndEvent.observe(
            viewLifecycleOwner,
            Observer {
                stopCountdown()
            }
        )

        authCodeViewModel.inputTimerTickEvent.observe(
            viewLifecycleOwner,
            Observer {
                // Tick indexes of 6 or more are ignored, so the input timer can keep ticking after
                // the last field without an out-of-bounds access.
                if (editTextViews.size > it) {
                    editTextViews[it].animateBackground()
                }
            }
        )

        authCodeViewModel.onStartInputTimer()
        // initViews must run before initNumbers: it sets nextBtnStrategy and loader, which the
        // text watcher's callbacks and the click actions use.
        initViews(view)
        initNumbers(editTextViews)
        startCountdown()

        super.onViewCreated(view, savedInstanceState)
    }

    private fun initViews(root: View) {
        bind.run {
            fragmentAuthCodeTvPhoneNumber.text = authCodeViewModel.phoneNumber

            // Bound once; a click runs whatever nextBtnStrategy holds at that moment.
            fragmentAuthCodeBtnNext.setOnOneClickListener {
                nextBtnStrategy.apply()
            }

            // Starts as a disabled resend button; it is enabled later through timerEndEvent and
            // stopCountdown.
            setNextButton(
                false,
                appContext.getString(R.string.send_code_again),
                AuthButtonClick(sendAgainClick)
            )

            // The back button turns its own clicks off, hides the keyboard at once, and navigates
            // up after a 0.2 s delay converted by secToMs.
            backBtn.root.setOnClickListener { view ->
                bind.backBtn.root.isClickable = false
                Handler().postDelayed(
                    { view.findNavController().navigateUp() },
                    0.2f.secToMs
                )
                val inputService =
                    appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputService?.hideSoftInputFromWindow(root.windowToken, 0)
            }

            loader = fragmentAuthCodeProgress.root
        }
    }

    private fun hideLoader() {
        loader.visibility = View.GONE
    }

    private fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    /**
     * Shared by both click actions; the button stays disabled until a later setNextButton call
     * turns it back on.
     */
    private fun startLoading() {
        showLoader()
        clearError()
        bind.fragmentAuthCodeBtnNext.isEnabled = false
    }

    private fun internalError(throwable: Throwable) {
        hideLoader()
        errorHandler.handleInternalError(throwable)
    }

    private fun serverError(message: String) {
        hideLoader()
        showError(message)
    }

    /**
     * Gives each field active and inactive backgrounds and the same fade-in and fade-out duration,
     * then builds the text and key watchers over the fields; neither watcher is stored.
     */
    private fun initNumbers(views: Array<AuthCodeErasableEditText>) {
        for (authCodeEditText in views) {
            authCodeEditText.setBackgrounds(
                Pair(
                    ContextCompat.getDrawable(
                        appContext,
                        R.drawable.code_edit_text_bg_active
                    ),
                    ContextCompat.getDrawable(
                        appContext,
                        R.drawable.code_edit_text_bg_inactive
                    )
                )
            )

            authCodeEditText.setFadeInAnimDuration(
                appContext.resources.getInteger(
                    R.integer.anim_auth_code_field_fade
                )
            )
            authCodeEditText.setFadeOutAnimDuration(
                appContext.resources.getInteger(
                    R.integer.anim_auth_code_field_fade
                )
            )
        }

        AuthCodeTextWatcher(
                views,
                object : AuthCodeTextWatcher.IInputListener {

                    // Example: typing the third digit gives a code of length 3, so selectViews
                    // turns on the active background of fields 0–2, enables fields 0–3 and focuses
                    // field 3. The animation on field 2 (the old currentViewIndex) then stops, and
                    // currentViewIndex becomes 3.
                    override fun onInput(code: String, completed: Boolean) {
                        clearError()

                        val listSize = code.length

                        authCodeViewModel.code = code
                        selectViews(listSize, views)

                        if (editTextViews.size > authCodeViewModel.currentViewIndex) {
                            editTextViews[authCodeViewModel.currentViewIndex].stopBackgroundAnimation()
                        }
                        authCodeViewModel.currentViewIndex = listSize

                        // The button changes only when completion flips. The sixth digit brings an
                        // enabled Proceed; deleting a digit brings resend back, enabled only if
                        // the view model reports the timer stopped.
                        if (completed != isInputCompleted) {
                            isInputCompleted = completed
                            if (isInputCompleted) {
                                setNextButton(
                                    true,
                                    appContext.getString(R.string.proceed),
                                    AuthButtonClick(nextClick)
                                )
                            } else {
                                setNextButton(
                                    isInputCompleted || authCodeViewModel.isTimerStopped(),
                                    appContext.getString(R.string.send_code_again),
                                    AuthButtonClick(sendAgainClick)
                                )
                            }
                        }
                    }
                }
            )

        AuthCodeKeyWatcher(views) { listSize ->
            selectViews(listSize, views)
        }
    }

    /**
     * Only starts the view model timer; the button changes later, when timerEndEvent fires.
     */
    internal fun startCountdown() {
        authCodeViewModel.onStartTimer()
    }

    /**
     * Stops nothing itself: it turns on an enabled resend button, unless a complete code is
     * waiting behind Proceed.
     */
    private fun stopCountdown() {
        if (!isInputCompleted) {
            setNextButton(
                true,
                appContext.getString(R.string.send_code_again),
                AuthButtonClick(sendAgainClick)
            )
        }
    }

    /**
     * Sets the strategy and the button's state and label together, so the label always matches the
     * action a click runs.
     */
    private fun setNextButton(isEnabled: Boolean, text: String, strategy: AuthButtonClick) {
        nextBtnStrategy = strategy
        bind.fragmentAuthCodeBtnNext.run {
            this.isEnabled = isEnabled
            setText(text)
        }
    }

    /**
     * num is the count of entered digits. Fields below num look active, fields up to index num are
     * enabled so digits go in order, and field num takes focus. With num = 6, all six are active
     * and enabled and none takes focus.
     */
    private fun selectViews(num: Int, views: Array<AuthCodeErasableEditText>) {
        for (i in views.indices) {
            views[i].toggleBackground(num > i)
            views[i].isEnabled = num + 1 > i
        }

        if (num < views.size) {
            views[num].requestFocus()
        }
    }

    /**
     * Loads the shake animation once and starts it on every field, then shows the message.
     */
    private fun showError(text: String) {
        val animation = AnimationUtils.loadAnimation(appContext, R.anim.error_shake)

        for (editTextView in editTextViews) {
            editTextView.startAnimation(animation)
        }

        bind.fragmentAuthCodeTvError.text = text
    }

    private fun clearError() {
        bind.fragmentAuthCodeTvError.text = ""
    }

    @Subscribe
    fun onMessageEvent(event: RxEvent.SMSRetrieveEvent) {
        // EventBus delivers this only while registered, between onStart and onStop; the consent
        // intent is launched under REQ_USER_CONSENT.
        startActivityForResult(event.intent, REQ_USER_CONSENT)
    }

    override fun onStart() {
        super.onStart()
        // Registered with SmsRetriever.SEND_PERMISSION, so only senders holding that permission
        // can deliver SMS_RETRIEVED_ACTION broadcasts to this receiver.
        requireActivity().registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )

        EventBus.getDefault().register(this)

        // Runs on each onStart, so listening starts again whenever the screen returns to the
        // foreground.
        startSmsUserConsent()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(smsReceiver)
        EventBus.getDefault().unregister(this)
    }

    private fun startSmsUserConsent() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender means the consent prompt may be offered for a message from any number.
        val task = client.startSmsUserConsent(null)

        // The result is only logged; on failure, manual typing is the only way to enter the code.
        task.addOnSuccessListener {
            Timber.i("SMS Consent: LISTENING_SUCCESS")
        }
            .addOnFailureListener {
                Timber.i("SMS Consent: LISTENING_FAILURE")
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_USER_CONSENT) {
            // Cancelled or empty results are ignored; the !! below throws if the intent has no SMS
            // text.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                fetchAndAutoFillCode(message!!)
            }
        }
    }

    // Fills the six code fields from the first number in the SMS and submits it
    private fun fetchAndAutoFillCode(message: String) {
        val bind = bind

        // The pattern finds only the first run of digits. "Code 123456, valid 5 min" fills the
        // fields; "Order 12, code 123456" finds "12" and fills nothing.
        val matcher = Pattern.compile("[0-9]+").matcher(message)
        if (matcher.find()) {

            val smsCode = matcher.group()

            if (smsCode.length == 6) {
                bind.fragmentAuthCodeEtNum1.setText(smsCode[0].toString())
                bind.fragmentAuthCodeEtNum2.setText(smsCode[1].toString())
                bind.fragmentAuthCodeEtNum3.setText(smsCode[2].toString())
                bind.fragmentAuthCodeEtNum4.setText(smsCode[3].toString())
                bind.fragmentAuthCodeEtNum5.setText(smsCode[4].toString())
                bind.fragmentAuthCodeEtNum6.setText(smsCode[5].toString())

                // After 300 ms it runs whatever nextBtnStrategy then holds, which is Proceed if
                // the watcher counted six digits. It calls the action directly, so the button's
                // enabled state is not checked.
                Handler().postDelayed(
                    { nextBtnStrategy.apply() },
                    300
                )
            }
        }
    }

    /**
     * Wraps a lambda so the button action can be passed around and swapped as a value; apply only
     * invokes it.
     */
    class AuthButtonClick(private val authClickStrategy: () -> Unit) {

        fun apply() {
            authClickStrategy()
        }
    }
}
