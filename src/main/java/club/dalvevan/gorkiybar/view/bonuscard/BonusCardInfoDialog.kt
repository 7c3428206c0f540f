/*
 * Dialog fragment that shows bonus-card information. In onCreate it gets BonusCardInfoViewModel
 * through the injected factory and calls its onCreate before any view exists. onViewCreated then
 * styles the window and observes two LiveData streams. A loaded description fills the title and
 * text, and a load failure closes the dialog.
 */
package club.dalvevan.gorkiybar.view.bonuscard

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import by.kirich1409.viewbindingdelegate.viewBinding

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.DialogBonusInfoBinding
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.viewmodel.BonusCardInfoViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

class BonusCardInfoDialog : DaggerDialogFragment() {


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var bonusCardInfoViewModel: BonusCardInfoViewModel

    private val bind: DialogBonusInfoBinding by viewBinding(DialogBonusInfoBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment lets the view model outlive configuration changes. Dagger fills
        // viewModelFactory before onCreate runs, so it is already set here.
        bonusCardInfoViewModel = ViewModelProviders
            .of(this, viewModelFactory).get(BonusCardInfoViewModel::class.java)
        bonusCardInfoViewModel.onCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_bonus_info, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        bind.dialogBonusInfoNsv.maxHeight = resources.getDimensionPixelOffset(R.dimen._300sdp)
        bind.dialogBonusInfoCloseIv.setOnOneClickListener {
            dismiss()
        }
        // Using viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        bonusCardInfoViewModel.informationLoaded.observe(viewLifecycleOwner, Observer { description ->
            bind.dialogBonusInfoText.text = description.description
            bind.dialogBonusInfoTitle.text = description.title
        })

        bonusCardInfoViewModel.informationLoadFail.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }
}
