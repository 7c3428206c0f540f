/*
 * The composition is remembered per resource and stays null until the raw file is parsed, so
 * nothing is drawn until then.
 */
package club.dalvevan.gorkiybar.ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * A Lottie animation from res/raw, playing in a loop.
 */
@Composable
fun AnimationIconView(modifier: Modifier = Modifier, @RawRes animationRes: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    LottieAnimation(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        modifier = modifier
    )
}
