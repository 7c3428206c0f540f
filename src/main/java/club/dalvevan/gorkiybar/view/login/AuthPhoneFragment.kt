/*
 * Collects a phone number on the login screen and sends it to AuthPhoneViewModel, then moves to
 * the code-entry screen when login succeeds. Each edit re-checks the number against the country
 * mask and turns Next on or off. Pressing Next hides the keyboard, shows the loader, disables Next
 * and calls onContinueClicked. The observers set up in onCreate hide the loader and then either
 * navigate or re-enable Next. CountrySettings supplies the mask, the country code and the privacy
 * policy URL.
 */
package club.dalvevan.gorkiybar.view.login

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import by.kirich1409.viewbindingdelegate.viewBinding

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.databinding.FragmentEnterNumberBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.util.validatePhoneNumber
import club.dalvevan.gorkiybar.usecases.library.basicextensions.secToMs
import club.dalvevan.gorkiybar.view.fragments.ConfigurableFragment
import club.dalvevan.gorkiybar.utils.extentions.hideKeyboard
import club.dalvevan.gorkiybar.viewmodel.AuthPhoneViewModel

import javax.inject.Inject

class AuthPhoneFragment :
    ConfigurableFragment<FragmentEnterNumberBinding, AuthPhoneViewModel>(FragmentEnterNumberBinding::inflate) {

    override fun getViewModel() = AuthPhoneViewModel::class.java
    private val bind: FragmentEnterNumberBinding by viewBinding(FragmentEnterNumberBinding::bind)
    private val privacyPolicyDialogBuilder: PrivacyPolicyDialog = PrivacyPolicyDialog(this)

    @Inject
    lateinit var appContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        super.onCreate(savedInstanceState)

        // Built with the base class's viewModelFactory, and assigned before the observers below
        // use it.
        authPhoneViewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthPhoneViewModel::class.java)

        authPhoneViewModel.loginEvent.observe(this) {
            hideLoader()
            // The pair's second element is passed first, so the pair's order must match
            // getBundle's parameter order.
            findNavController().navigate(R.id.action_authPhoneFragment_to_authCodeFragment,
                AuthCodeFragment.getBundle(it.second, it.first))
        }

        // A failed login hides the loader; every case re-enables Next because startLoading
        // turned it off, the others also route server and internal errors to the handler.
        authPhoneViewModel.loginFailEvent.observe(this, {
            hideLoader()
            bind.fragmentEnterNumberNextBtn.isEnabled = true
        }, {
            hideLoader()
            bind.fragmentEnterNumberNextBtn.isEnabled = true
            errorHandler.handleAllServerErrors(it)
        }, {
            hideLoader()
            bind.fragmentEnterNumberNextBtn.isEnabled = true
            errorHandler.handleInternalError(it)
        })
    }

    @Inject
    lateinit var countrySettings: CountrySettings

    private lateinit var authPhoneViewModel: AuthPhoneViewModel

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; its queued tasks are cleared in onDestroyView.
     */
    private val viewDelayHandler = Handler()

    override fun onDestroyView() {
        // Removes every pending task before the view is torn down, so the 0.35 s task that touches
        // bind cannot run against a destroyed view.
        viewDelayHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bind delegate attaches to this inflated layout through
        // FragmentEnterNumberBinding::bind.
        return inflater.inflate(R.layout.fragment_enter_number, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.fragmentEnterNumberEt.apply {
            // The mask is the country code followed by nine # slots grouped 2-3-2-2.
            mask = this@AuthPhoneFragment.getPhoneCountryCode() + " ## ### ## ##"
            setOnLongClickListener {
                return@setOnLongClickListener false
            }
            // Long press is switched off on the field, so the listener above never has to consume
            // it.
            isLongClickable = false
            // Caps the typed length at clearPhoneMask's length, so input cannot run past what the
            // validator expects.
            filters = arrayOf(InputFilter.LengthFilter(getPhoneInputMask().length))
            requestFocus()
        }

        bind.fragmentEnterNumberCloseTop.root.setOnClickListener {
            // The button disables itself at once, so repeat taps during the 0.2 s delay cannot
            // queue more back presses.
            it.setClickable(false)
            Handler().postDelayed({
                activity?.onBackPressed()
            }, 0.2f.secToMs)
            // The keyboard is hidden right away, before the delayed back press runs.
            val inputMethodManager: InputMethodManager? = appContext
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        }

        bind.fragmentEnterNumberNextBtn.setOnOneClickListener {
            appContext.hideKeyboard(view)
            // Disables Next before the request is sent, so a second request cannot start until a
            // fail observer turns Next back on.
            startLoading()
            authPhoneViewModel.onContinueClicked(bind.fragmentEnterNumberEt.text.toString())
        }

        bind.fragmentEnterNumberEt.addTextChangedListener(
            object : android.text.TextWatcher {
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Re-checks validity on every edit, including edits made by the mask.
                    updateNextBtnStatus()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )

        // The close button stays off until the delayed task below turns it back on.
        bind.fragmentEnterNumberCloseTop.root.isClickable = false
        bind.fragmentEnterDataAgreement.setText(createPersonalInfoText())

        bind.fragmentEnterDataAgreement.setOnClickListener { privacyPolicyDialogBuilder.open(countrySettings.privacyPolicyUrl) }

        // Show the keyboard and re-enable the back button after a short delay
        viewDelayHandler.postDelayed({
            val inputMethodManager: InputMethodManager? = appContext
                .getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.showSoftInput(bind.fragmentEnterNumberEt, InputMethodManager.SHOW_IMPLICIT)
            bind.fragmentEnterNumberCloseTop.root.isClickable = true
        }, 0.35f.secToMs)
    }

    /**
     * Colors and underlines from the first occurrence of the attributed title to the end of the
     * text. For example, if the text has 40 characters and the title starts at 25, characters 25
     * to 39 are styled. The agreement string must contain the title, otherwise indexOf gives -1
     * and setSpan throws.
     */
    private fun createPersonalInfoText(): Spannable {
        val text = getString(R.string.personal_data_agreement)
        val attribute = getString(R.string.personal_data_title_attributed)
        val accentColor = ContextCompat.getColor(appContext, R.color.accent)
        val start = text.indexOf(attribute)
        val end = text.length
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(accentColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun getPhoneInputMask(): String {
        return countrySettings.clearPhoneMask
    }

    private fun getPhoneCountryCode(): String {
        return countrySettings.countryCode
    }

    private fun updateNextBtnStatus() {
        // Next is enabled only while validatePhoneNumber accepts the field's text for the current
        // mask.
        bind.fragmentEnterNumberNextBtn.isEnabled = validatePhoneNumber(bind.fragmentEnterNumberEt, getPhoneInputMask())
    }

    /**
     * Shows the loader and locks Next; every loginEvent and loginFailEvent path calls hideLoader.
     */
    internal fun startLoading() {
        showLoader()
        bind.fragmentEnterNumberNextBtn.isEnabled = false
    }

    private fun hideLoader() {
        bind.fragmentEnterNumberProgress.root.visibility = View.GONE
    }

    private fun showLoader() {
        bind.fragmentEnterNumberProgress.root.visibility = View.VISIBLE
    }
}
