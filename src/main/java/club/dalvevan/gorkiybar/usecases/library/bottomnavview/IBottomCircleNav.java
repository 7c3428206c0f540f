package club.dalvevan.gorkiybar.usecases.library.bottomnavview;

import android.graphics.Typeface;

/**
 * Positions and indexes count items in the bottom bar; the shown code sets no range check on them.
 */
public interface IBottomCircleNav {

    // Getters

    /**
     * @return current active item position
     */
    int getCurrentActiveItemPosition();

    // Setters

    /**
     * Sets the active item by given position
     *
     * @param position item position
     */
    void setCurrentActiveItem(int position);

    /**
     * @param index item index
     * @param value badge text for the item
     */
    void setBadgeValue(int index, String value);

    /**
     * @param tf set global typeface bottom navigation
     */
    void setTypeface(Typeface tf);
}
