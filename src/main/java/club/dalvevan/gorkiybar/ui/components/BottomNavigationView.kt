/*
 * Draws the bar as a Row of equal-width tabs. Visibility, the current tab and the notification
 * count are read from State, so a change to any of them recomposes the bar. Each tab's colour and
 * icon come from one BonusCardItemConfig, remembered per item list. Clicks go straight to
 * selectedItem with the tapped item, and icons are drawn through drawablePainter.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.Utils
import club.dalvevan.gorkiybar.config.navigation.BonusCardItemConfig
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavItemData
import android.graphics.Color as AndroidColor

/**
 * The activity's bottom bar: a tab per item, the current one highlighted. Tabs a guest can't open
 * are greyed out for guests; the profile tab shows the count of unread notifications. The guest
 * card tab has its own QR icons, as a circle when it stands in the middle of the bar.
 */
@Composable
fun BottomNavigationView(
    isVisible: State<Boolean>,
    items: List<BottomNavItemData>,
    currentItem: State<BottomNavItemData?>,
    isGuest: Boolean,
    notificationCount: State<Int>,
    selectedItem: (BottomNavItemData) -> Unit
) {
    // Nothing is composed while the bar is hidden or has no tabs.
    if (!isVisible.value || items.isEmpty()) return
    val context = LocalContext.current
    // A centre index exists only for an odd count: 5 tabs give 2, while 4 tabs give -1, which no
    // tab has.
    val middle = if (items.size % 2 == 1) items.size / 2 else -1
    val qrConfig = remember(items) {
        // remember(items) rebuilds the config only when the list changes. isCircle compares the
        // guest card's index with middle.
        BonusCardItemConfig(context, isCircle = items.indexOfFirst { it.type == NavTabsType.GUEST_CARD } == middle)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.primary))
    ) {
        items.forEach { item ->
            val current = currentItem.value
            // A tab counts as current only when both its menuActionId and its title match.
            val isSelected = current != null && current.menuActionId == item.menuActionId && current.title == item.title
            // Guests may open only tabs marked noAuthAvailable; the rest are greyed for them.
            val isEnabled = !isGuest || item.noAuthAvailable
            val color = Color(
                AndroidColor.parseColor(
                    when {
                        // Disabled takes precedence over selected, so a greyed tab never shows the
                        // active colour. The config colours are strings read by parseColor.
                        !isEnabled -> qrConfig.disabledColor
                        isSelected -> qrConfig.activeColor
                        else -> qrConfig.inactiveColor
                    }
                )
            )
            // Only the guest card tab gets a QR icon name; other tabs use their own iconRes.
            val qrIcon = when {
                item.type != NavTabsType.GUEST_CARD -> null
                !isEnabled -> qrConfig.qrDisabledIcon
                isSelected -> qrConfig.qrActiveIcon
                else -> qrConfig.qrInactiveIcon
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { selectedItem(item) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Box {
                    // A QR icon name that resolves to EMPTY_DRAWABLE_IDENTIFIER falls back to the
                    // tab's iconRes. QR icons keep their own colours through an Unspecified tint,
                    // while other icons take the state colour.
                    Icon(
                        painter = drawablePainter(qrIcon?.let { Utils.getDrawableRes(context, it) }?.takeIf { it != Constants.EMPTY_DRAWABLE_IDENTIFIER } ?: item.iconRes),
                        contentDescription = item.title,
                        tint = if (qrIcon != null) Color.Unspecified else color,
                        modifier = Modifier.size(24.dp)
                    )
                    val count = notificationCount.value
                    // The badge appears on the MORE tab for signed-in users with unread
                    // notifications. Counts above 99 read "99+", so 150 shows as "99+".
                    if (item.type == NavTabsType.MORE && !isGuest && count > 0) {
                        Text(
                            text = if (count > 99) "99+" else count.toString(),
                            color = colorResource(R.color.accentContent),
                            fontSize = 9.sp,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = 8.dp, y = (-4).dp)
                                .background(colorResource(R.color.accent), CircleShape)
                                .padding(horizontal = 4.dp)
                        )
                    }
                }
                // Titles are cut to one line with an ellipsis.
                Text(
                    text = item.title,
                    color = color,
                    fontSize = 10.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Any drawable (shapes too, which painterResource can't draw) as a 24 dp icon.
 */
@Composable
private fun drawablePainter(drawableRes: Int): Painter {
    val context = LocalContext.current
    // 24 dp converted to pixels at the current density, for example 48 px at density 2.
    val size = with(LocalDensity.current) { 24.dp.roundToPx() }
    // The bitmap is rebuilt only when the resource or the pixel size changes.
    return remember(drawableRes, size) {
        // requireNotNull throws if the drawable can't be loaded.
        val drawable = requireNotNull(ContextCompat.getDrawable(context, drawableRes))
        BitmapPainter(drawable.toBitmap(size, size).asImageBitmap())
    }
}
