package club.dalvevan.gorkiybar.view.main

import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.LoadingProgressbarBinding
import club.dalvevan.gorkiybar.databinding.LocalErrorBinding

/**
 * View types of the trailing row of a paged list; news rows use any other type.
 */
const val LOADING = 0
const val ERROR = 2

class LoadingVH(binding: LoadingProgressbarBinding) : RecyclerView.ViewHolder(binding.root)

class ErrorVH(binding: LocalErrorBinding) : RecyclerView.ViewHolder(binding.root)
