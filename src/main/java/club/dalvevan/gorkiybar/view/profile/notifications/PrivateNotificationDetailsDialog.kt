/*
 * Shows one private notification in a dialog with its image, title, text and creation date. The
 * notification comes in as a Parcelable in the arguments built by getBundle. onCreate reads it and
 * onViewCreated renders it, so the arguments must be set before the dialog is shown. onResume
 * sizes the window to almost the full screen width and three quarters of its height. onViewCreated
 * also clears the window background to transparent.
 */
package club.dalvevan.gorkiybar.view.profile.notifications

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import by.kirich1409.viewbindingdelegate.viewBinding
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentPrivateNotificationDetailsBinding
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject
import club.dalvevan.gorkiybar.usecases.loadImage
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import com.bumptech.glide.RequestManager
import dagger.android.support.DaggerDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class PrivateNotificationDetailsDialog : DaggerDialogFragment() {

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var sharedViewModel: SharedViewModel

    lateinit var notification: PrivateNotificationsObject

    /**
     * Day.month.year in the default locale, so day 5 of month 3 prints as 05.03 followed by the
     * four-digit year.
     */
    private val defaultDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Binds to the view inflated in onCreateView, so it can be used only from onViewCreated
     * onward.
     */
    private val bind by viewBinding(FragmentPrivateNotificationDetailsBinding::bind)

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Screen width minus one small padding; for example, 1080 px with a 16 px padding gives
        // 1064.
        val width = displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.default_small_padding)
        // Truncated to whole pixels; for example, a 1920 px tall screen gives 1440.
        val height = (displayMetrics.heightPixels * 0.75).toInt()
        // The safe calls skip the resize when there is no dialog or window.
        dialog?.window?.setLayout(width, height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so the instance is shared with other fragments of that
        // activity.
        sharedViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[SharedViewModel::class.java]
        arguments?.let {
            // A missing key throws here, and with no arguments at all the property stays
            // uninitialized, so onViewCreated throws when it reads it.
            notification = it.getParcelable<PrivateNotificationsObject>(PRIVATE_NOTIFICATION)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_private_notification_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The image is loaded only when present; otherwise the view keeps its layout default.
        notification.image?.let { loadImage(glide, this, bind.ivNotification, it) }
        bind.tvPrivateNotificationTitle.text = notification.title
        bind.tvPrivateNotificationDescription.text = notification.text
        bind.tvPrivateNotificationDate.text = defaultDateFormat.format(notification.createdAt)
    }

    companion object {
        /**
         * Key shared by getBundle and onCreate.
         */
        const val PRIVATE_NOTIFICATION = "privateNotificationContentObject"
        /**
         * Builds the arguments that are set on the dialog before it is shown.
         */
        fun getBundle(notification: PrivateNotificationsObject) = Bundle().apply {
            putParcelable(PRIVATE_NOTIFICATION, notification)
        }
    }
}
