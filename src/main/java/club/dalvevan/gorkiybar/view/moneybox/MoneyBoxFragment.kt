/*
 * Builds the money box tab as a toolbar above a ComposeView, stacked in a vertical LinearLayout.
 * The Compose content reads savings, isLoadFailed, total and information from MoneyBoxViewModel.
 * It shows either a placeholder or a scrolling list with a summary header followed by one row per
 * saving.
 */
package club.dalvevan.gorkiybar.view.moneybox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.navigation.getTitleByNavItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.ToolbarBinding
import club.dalvevan.gorkiybar.models.MoneyboxSavingsResponse
import club.dalvevan.gorkiybar.ui.components.NoContentWithImageView
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.fragments.BaseNavigableFragment
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.MoneyBoxViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The MONEYBOX tab: how much is saved, what the money box is, and each saving.
 */
class MoneyBoxFragment : BaseNavigableFragment(), Toolbar {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    /**
     * Built by the injected factory and scoped to this fragment, so it outlives view recreation.
     */
    private val moneyBoxViewModel: MoneyBoxViewModel by viewModels { viewModelFactory }

    override fun animateAsBottomNavChild() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate rather than onCreateView, so a new view does not trigger another
        // onCreate call.
        moneyBoxViewModel.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val toolbar = ToolbarBinding.inflate(inflater, container, false)
        // The title comes from the configured MONEYBOX tab.
        initToolbar(toolbar, inflater.context.getTitleByNavItemType(generalConfig.pages.findTab(NavTabsType.MONEYBOX)))
        val content = ComposeView(inflater.context).apply {
            setContent { GeneralTheme { MoneyBoxView() } }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root)
            // Zero height with weight 1 makes the Compose content fill the space left under the
            // toolbar.
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    @Composable
    private fun MoneyBoxView() {
        val savings = moneyBoxViewModel.savings
        // The placeholder shows on failure or when savings loaded empty. A null list, not yet
        // loaded, falls through to the header with no rows.
        if (moneyBoxViewModel.isLoadFailed || savings?.isEmpty() == true) {
            NoContentWithImageView(
                modifier = Modifier.fillMaxSize().padding(top = 48.dp),
                imageRes = R.drawable.ic_placeholder_no_data,
                titleRes = if (moneyBoxViewModel.isLoadFailed) R.string.error_default else R.string.moneybox_empty,
                tipRes = R.string.moneybox_empty_tip
            )
            return
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The summary is the first lazy item, so it scrolls with the savings instead of
            // staying fixed.
            item {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = stringResource(id = R.string.moneybox_total), color = colorResource(id = R.color.disabled), fontSize = 14.sp)
                    Text(
                        text = formatHelper.formatPrice(moneyBoxViewModel.total),
                        color = colorResource(id = R.color.text),
                        fontWeight = FontWeight(700),
                        fontSize = 28.sp
                    )
                    // Each information entry may lack a title or a description, and only the
                    // present parts are drawn.
                    moneyBoxViewModel.information.forEach { info ->
                        info.title?.let { Text(text = it, modifier = Modifier.padding(top = 12.dp), fontWeight = FontWeight(600)) }
                        info.description?.let { Text(text = it, color = colorResource(id = R.color.disabled), fontSize = 14.sp) }
                    }
                }
            }
            // orEmpty covers the not-yet-loaded null case, leaving just the header.
            items(savings.orEmpty()) { saving -> SavingView(saving) }
        }
    }

    @Composable
    private fun SavingView(saving: MoneyboxSavingsResponse) {
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weight gives the title all the width the sum does not take, which pushes the sum
                // to the right edge.
                Text(text = saving.title.orEmpty(), modifier = Modifier.weight(1f), color = colorResource(id = R.color.text))
                Text(text = formatHelper.formatPrice(saving.sum), color = colorResource(id = R.color.colorSuccess))
            }
            // The date line is drawn only when the saving has a creation time.
            saving.createdAt?.let {
                Text(text = formatHelper.formatDate(it), color = colorResource(id = R.color.disabled), fontSize = 12.sp)
            }
            Divider(modifier = Modifier.padding(top = 8.dp))
        }
    }
}
