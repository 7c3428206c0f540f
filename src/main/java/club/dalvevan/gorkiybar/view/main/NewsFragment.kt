package club.dalvevan.gorkiybar.view.main

/**
 * The NEWS tab (destination newsFragment): the news list of MainFragment under the bottom
 * navigation's destination; pushes and the profile open it with "event_id".
 */
class NewsFragment : MainFragment()
