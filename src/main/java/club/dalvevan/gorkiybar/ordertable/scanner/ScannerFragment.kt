/*
 * Takes a pasted link and routes it by its content. A link holding the table number key stores the
 * table and establishment in the preferences, then switches navigation to the order-table graph,
 * whose screens read them back. Any other link goes to QrCodeScanViewModel, which answers through
 * billAskedEvent or billAskedErrorEvent.
 */
package club.dalvevan.gorkiybar.ordertable.scanner

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentScannerBinding
import club.dalvevan.gorkiybar.ordertable.viewmodel.ESTABLISHMENT_ID_KEY
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.QrUtils
import club.dalvevan.gorkiybar.viewmodel.QrCodeScanViewModel
import javax.inject.Inject

/**
 * Stand-in for the camera's QR scanner (no camera here): the link the table's code holds is pasted
 * and opened as a scan. A table link (with Constants.TABLE_NUMBER_KEY) opens ordering at that
 * table, as the same link opened from outside the app does; an older link with only the table
 * calls the waiter there.
 */
class ScannerFragment :
    BaseFragment<FragmentScannerBinding, QrCodeScanViewModel>(FragmentScannerBinding::inflate) {

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    override fun getViewModel(): Class<QrCodeScanViewModel> = QrCodeScanViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.scannerOpenBtn?.setOnOneClickListener {
            // The field's text is trimmed first, and an empty or blank field does nothing.
            binding?.scannerLinkEt?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let(::onQrScanned)
        }
        // The event's content is not read; every emission shows the success dialog.
        viewModel.billAskedEvent.observe(viewLifecycleOwner) {
            templateBeautyDialogHelper.callWaiterSuccessDialog(activity)
                .show(childFragmentManager, Constants.CALL_WAITER_DIALOG_TAG)
        }
        viewModel.billAskedErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
    }

    private fun onQrScanned(url: String) {
        if (url.contains(Constants.TABLE_NUMBER_KEY)) {
            // Both values are written before setGraph so the order-table screens find them. When
            // the link has no establishment id, null is passed, and putString with null removes
            // the saved id.
            sharedPreferencesHelper.save(Constants.TABLE_NUMBER_KEY, QrUtils.getTableNumberFromUrl(url))
            sharedPreferencesHelper.save(ESTABLISHMENT_ID_KEY, QrUtils.getEstablishmentIdFromUrl(url))
            // setGraph replaces the whole navigation graph, so the user lands on that graph's
            // start destination.
            findNavController().setGraph(R.navigation.order_table_navigation)
        } else {
            // The establishment comes from the link, else from the one saved by an earlier table
            // link, else an empty string. It is handed over before the link itself.
            viewModel.onCreate(
                QrUtils.getEstablishmentIdFromUrl(url) ?: sharedPreferencesHelper.getString(ESTABLISHMENT_ID_KEY).orEmpty()
            )
            viewModel.onQrScanned(url)
        }
    }
}
