/*
 * onCreate passes the restaurant_id argument to the view model. onViewCreated then wires the view
 * to the view model's LiveData. Loaded questions build a fresh FeedbackAdapter whose listeners
 * send ratings and review text back to the view model. The send button's enabled and clickable
 * states follow two separate view model streams. A posted event shows a thanks dialog and goes
 * back, while failed loads or posts go to the error handler.
 */
package club.dalvevan.gorkiybar.view.profile.feedback

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentFeedbackBinding
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.FeedbackViewModel

/**
 * Rating a visit to the establishment named by restaurant_id: stars per question and a comment.
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding, FeedbackViewModel>(
    FragmentFeedbackBinding::inflate
), Toolbar {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance, not
        // on each view recreation. A missing argument passes null.
        viewModel.onCreate(arguments?.getString("restaurant_id"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the view is left unwired and nothing is observed.
        val binding = binding ?: return
        initToolbar(toolbarView = binding.feedbackToolbar, fragmentTitle = getString(R.string.feedback_title), canBack = true)
        binding.feedbackRv.layoutManager = LinearLayoutManager(view.context)
        binding.feedbackSendBtn.setOnClickListener { viewModel.onSendClicked() }

        // Every emission replaces the adapter. It receives a copy of the questions and the ratings
        // and comment held by the view model, so a recreated view shows the user's earlier
        // entries.
        viewModel.questionsLoadedEvent.observe(viewLifecycleOwner) { questions ->
            binding.feedbackRv.adapter = FeedbackAdapter(
                view.context.applicationContext,
                object : RatingEventListener {
                    override fun onRatingEventChanged(id: String, rating: Int) = viewModel.onRatingChanged(id, rating)
                },
                object : RatingReviewListener {
                    override fun onReviewChanged(review: String) = viewModel.onReviewChanged(review)
                },
                ArrayList(questions)
            ).apply {
                setRatings(viewModel.ratings)
                setComment(viewModel.comment)
            }
        }
        viewModel.sendButtonEnabled.observe(viewLifecycleOwner) { binding.feedbackSendBtn.isEnabled = it }
        // While loading, the button ignores taps; this is separate from the enabled state set just
        // above.
        viewModel.isLoading().observe(viewLifecycleOwner) { binding.feedbackSendBtn.isClickable = !it }
        // The block runs only when getContentIfNotHandled returns content. The dialog goes on the
        // activity's fragment manager, so leaving this screen with navigateUp does not take it
        // away.
        viewModel.feedbackPostedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                templateBeautyDialogHelper.showFeedbackPostedThanksDialog(activity)
                    .show(requireActivity().supportFragmentManager, "FeedbackPostedDialog")
                findNavController().navigateUp()
            }
        }
        viewModel.questionsLoadFailEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
        viewModel.feedbackPostFailEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
    }

    override fun getViewModel() = FeedbackViewModel::class.java
}
