/*
 * Once its view is created, the fragment passes itself to the injected tutorial helper and then
 * shows a step. Injection must happen before onViewCreated, because reading the lateinit field
 * earlier throws.
 */
package club.dalvevan.gorkiybar.usecases.library.base.fragments

import android.os.Bundle
import android.view.View
import club.dalvevan.gorkiybar.usecases.library.base.interfaces.ITutorialHelper
import javax.inject.Inject

class TutorialFragment : BaseFragment() {
    @Inject
    lateinit var tutorialHelper: ITutorialHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tutorialHelper.attach(this)
        tutorialHelper.showStep()
    }
}
