/*
 * Shows a paginated list of news in a RecyclerView, with one extra footer row for either a loading
 * spinner or an error view. getItemCount and getItemViewType read the inherited isLoading and
 * isError flags to decide whether that footer exists and what type it gets. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only news rows. Each news row shows its
 * text, an optional date and a Glide image, reports clicks to the listener, and gets
 * position-based transition names for shared-element transitions.
 */
package club.dalvevan.gorkiybar.view.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.databinding.LoadingProgressbarBinding
import club.dalvevan.gorkiybar.databinding.LocalErrorBinding
import club.dalvevan.gorkiybar.databinding.NewsListItemBinding
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.usecases.pagination.PaginationRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.text.SimpleDateFormat
import java.util.Locale

class NewsRecyclerViewAdapter(

    val appContext: Context,//Контекст приложения
    val glide: RequestManager, //Менеджер Glide
    val listener: NewsRVClickListener,//Слушатель кликов
    val news: ArrayList<NewsContentObject>,//список новостей, на основе которых создаётся список
    val token: String//Токен пользователя

) : //Наследуемся от родительского адаптера с пагинацией
    PaginationRecyclerViewAdapter<NewsContentObject>(appContext,news.size) {

    /**
     * View type for news rows; any type other than LOADING or ERROR falls into the news-row branch
     * of onCreateViewHolder.
     */
    private val OTHER = 1

    //Форматирование дат
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {//Создание вью-холдеров
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {//В зависимости от типа элемента, инфлейтим (подключаем) xml разметку
            LOADING -> LoadingVH(
                LoadingProgressbarBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            ERROR -> ErrorVH(
                LocalErrorBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> {
                NewsVH(
                    NewsListItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The footer sits at position news.size, one past the last item; e.g. with 10 items and
     * loading on, position 10 is LOADING and 0–9 are OTHER. Loading is checked first, so if both
     * flags are set the footer is a spinner.
     */
    override fun getItemViewType(position: Int): Int {//Устанавливаем тип элемента в зависимости от переданной позиции
        return if (isLoading) {
            if (position == news.size) LOADING else OTHER
        } else if (isError) {
            if (position == news.size) ERROR else OTHER
        } else
            OTHER
    }

    override fun getItemCount(): Int {//Получить кол-во элементов
        // One extra row is counted whenever loading or error is set, which matches the footer
        // position used in getItemViewType.
        return if (!isLoading && !isError) news.size else news.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {//Привязка вью-холдеров
        when (holder) {//В зависимости от типа вью холдера:
            //Вью холдер для отображения основного списка
            is NewsVH -> {
                // Only news holders reach here, so position is always below news.size; the loading
                // and error holders need no binding.
                val newsItem = news[position]
                holder.bind(newsItem)
            }
        }
    }

    //Вью-холдер для основного списка новостей
    inner class NewsVH(private val binding: NewsListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The parameter shadows the adapter's news list, so news here is the single item being
         * bound.
         */
        fun bind(news: NewsContentObject) {//Привязываем данные и вешаем слушатели 
            binding.newsListItemTitleTv.text = news.description.title
            binding.newsListItemDescriptionTv.text = news.description.description

            if (news.start != null) {
                binding.newsListItemDate.text = dateFormat.format(news.start)
                binding.newsListItemDate.visibility = View.VISIBLE
            } else {
                // Holders are recycled, so the date must be hidden explicitly or a previous item's
                // date would stay visible.
                binding.newsListItemDate.visibility = View.GONE
            }

            // The position is read when the click happens, not when the row is bound.
            itemView.setOnClickListener {
                listener.onNewsClicked(
                    getPosition(),
                    binding,
                    news
                )
            }

            Glide.with(appContext)
                .load(news.imagesList.original)
                .centerInside()
                .placeholder(App.generalIcons.placeholderId)
                .into(binding.newsListItemIv)

            itemView.clipToOutline = true
            // The names include the position so each row's views get distinct transition names,
            // and they are set again on every bind because holders are reused for other positions.
            initNewsVHTransitionsNames(
                getPosition(),
                binding
            )
        }
    }

    //Устанавливаем названия переходов визуальным компонентам в текущем элементе для корректного запуска из ресайклвью
    private fun initNewsVHTransitionsNames(position: Int, binding: NewsListItemBinding) {
        binding.newsListItemIv.transitionName = "newsItemImage${position}"
        binding.newsListItemTitleTv.transitionName = "newsItemTitle${position}"
        binding.newsListItemDate.transitionName = "newsItemDate${position}"
        binding.newsListItemDescriptionTv.transitionName = "newsItemDescription${position}"
    }
}
