/*
 * A callback through which the news list reports a tapped row, passing its position, binding and
 * news object.
 */
package club.dalvevan.gorkiybar.view.main

import club.dalvevan.gorkiybar.databinding.NewsListItemBinding
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject

interface NewsRVClickListener {
    fun onNewsClicked(position: Int, binding: NewsListItemBinding, newsContentObject: NewsContentObject)
}
