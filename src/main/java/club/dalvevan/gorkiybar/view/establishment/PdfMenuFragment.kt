/*
 * Shows a restaurant's PDF menu, which is downloaded through the view model and rendered in a PDF
 * view. The arguments are read and the view model is created in onCreate. onCreateView then
 * registers a download-complete receiver and starts the view model with the cache directory and
 * the screen texts. It also observes three outcomes. Success renders the file. A file-creation
 * failure opens the menu URL in a browser and leaves the screen. A parse failure shows the error
 * screen. The receiver hides the loading view and forwards each completed download id to the view
 * model. It is registered in onCreateView and unregistered in onDestroyView, so the two calls must
 * stay paired.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.basicextensions.formatAsUrl
import club.dalvevan.gorkiybar.view.fragments.ContextFragment
import club.dalvevan.gorkiybar.viewmodel.MenuPdfViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import com.github.barteksc.pdfviewer.PDFView
import java.io.File
import javax.inject.Inject
import timber.log.Timber

/**
 * PDF menu fragment.
 */
internal class PdfMenuFragment : ContextFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var errorHandler: ErrorHandler

    private lateinit var pdfView: PDFView
    lateinit var loadingView: FrameLayout
    lateinit var menuViewModel: MenuPdfViewModel

    private var menuUrl: String = ""
    private var restaurantId: Int = 0


    /**
     * The receiver uses menuViewModel and loadingView, so it only works once onCreate and
     * onCreateView have set them, which the registration order ensures.
     */
    private val onDownloadComplete =  object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadingView.visibility = View.GONE
            // If the broadcast carries no id, -1 is passed on.
            val downloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            menuViewModel.menuDownloadFinished(downloadID)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments must be set, as getBundle and the navigation actions do; a missing menu
        // URL throws here.
        menuUrl = arguments?.getString(MENU_PDF_KEY)!!
        // getInt yields 0 when the key is absent, so only missing arguments as a whole throw here.
        restaurantId = arguments?.getInt(RESTAURANT_ID_KEY)!!

        // The provider scopes the view model to this fragment, so it survives view recreation.
        // viewModelFactory must already be injected, or the lateinit access throws.
        menuViewModel = ViewModelProvider(this, viewModelFactory)[MenuPdfViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_restmenu_pdf, container, false)

        // The receiver is registered on the activity for every system download-complete broadcast,
        // not just this menu's, and every id is handed to menuDownloadFinished.
        activity!!.registerReceiver(onDownloadComplete,
                                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        pdfView = view.findViewById(R.id.fragment_restmenu_pdf_view)
        loadingView = view.findViewById(R.id.fragment_restmenu_pdf_progressbar_frame)

        val closeIV = view.findViewById<AppCompatImageView>(R.id.fragment_restmenu_btn_close)
        closeIV.setOnOneClickListener {
            findNavController().navigateUp()
        }

        val path = appContext.cacheDir.canonicalPath
        val menuTitle = getString(R.string.restaurant_menu)
        val loadingText = getString(R.string.restaurant_loading)

        // This runs again on each view recreation, passing the cache directory path as the
        // download location.
        menuViewModel.onCreate(restaurantId, menuUrl, path, menuTitle, loadingText)
        menuViewModel.menuLoadSuccess.observe(this, Observer<File> {
            loadingView.visibility = View.GONE
            initPDFView(it)
        })
        menuViewModel.menuFileCreationFailEvent.observe(this, Observer<Boolean> {
            loadingView.visibility = View.GONE
            // The browser is started before navigating up, so the menu remains reachable after
            // this screen closes.
            initPDFInBrowser()
            findNavController().navigateUp()
        })

        // Only the first of the three handlers changes the UI; the third just logs the failure.
        menuViewModel.menuParseFailEvent.observe(this, {
            loadingView.visibility = View.GONE
            val errorScreen: View = view.findViewById(R.id.fragment_restmenu_error)
            errorScreen.visibility = View.VISIBLE
        }, {
            //do nothing
        }, {
            Timber.i("Menu PDF load fail")
        })

        return view
    }

    override fun onDestroyView() {
        // This must balance the registration in onCreateView; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activity?.unregisterReceiver(onDownloadComplete)
        super.onDestroyView()
    }

    /**
     * Init pdf view.
     */
    private fun initPDFView(pdfFile: File) {
        // Pages scroll vertically from the first page, with no gaps, no password and no scroll
        // handle; the file is only drawn when load is called.
        pdfView.fromFile(pdfFile)
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .defaultPage(0)
            .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true) // improve rendering a little bit on low-res screens
            // spacing between pages in dp. To define spacing color, set view background
            .spacing(0)
            .load()
    }

    /**
     * Init pdf in browser.
     */
    private fun initPDFInBrowser() {
        // The stored menu URL is normalised with formatAsUrl before it is parsed, so the browser
        // receives a usable address.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(menuUrl.formatAsUrl()))
        startActivity(intent)
    }

    companion object {

        // The argument names of the navigation actions that open this screen.
        const val MENU_PDF_KEY = "pdfMenu"
        const val RESTAURANT_ID_KEY = "restaurantId"

        /**
         * Builds the arguments this fragment reads in onCreate, under the same two keys.
         */
        fun getBundle(menuUrl: String, restaurantId: Int): Bundle {
            val bundle = Bundle()
            bundle.putString(MENU_PDF_KEY, menuUrl)
            bundle.putInt(RESTAURANT_ID_KEY, restaurantId)
            return bundle
        }
    }

}
