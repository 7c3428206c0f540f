/*
 * Login activity that hosts the auth navigation graph. It injects itself through its component
 * factory and can jump straight to the user data screen when started with FILL_DATA_KEY set to
 * true. It links a LoginActivityViewModel and, when the view model emits its open Play Store
 * event, opens this app's store page.
 */
package club.dalvevan.gorkiybar.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.viewmodel.LoginActivityViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class LoginActivity : BaseActivity(), HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector : DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var loginACtivityViewModel : LoginActivityViewModel

    /**
     * Gives hosted fragments the injector that fills their own dependencies.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because BaseActivity.onCreate reads the injected config
        // helpers.
        App.appComponent.loginActivityComponentFactory().create(this, this).inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_auth)

        // Only runs on first creation, so a restored activity keeps its saved navigation state.
        // With no extras the check gives null, not true, and no navigation happens.
        if (savedInstanceState == null && intent.extras?.getBoolean(FILL_DATA_KEY) == true) {
            findNavController(R.id.auth_host_fragment).navigate(R.id.to_AuthUserData)
        }

        // The provider keeps one view model per activity across configuration changes, yet
        // onCreate is called on it each time the activity is created.
        loginACtivityViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            LoginActivityViewModel::class.java)
        loginACtivityViewModel.onCreate()

        loginACtivityViewModel.openGooglePlayEvent.observe(
            this, Observer {
            // ACTION_VIEW with an https store URL lets the system pick a handler, such as a
            // browser or store app.
            val browser = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/apps/details?id=club.dalvevan.gorkiybar")
            }
            startActivity(browser)
        }
        )
    }

    companion object {
        /**
         * Intent extra key, read as a Boolean, that asks for the user data screen at start.
         */
        const val FILL_DATA_KEY = "FILL_DATA"
    }
}
