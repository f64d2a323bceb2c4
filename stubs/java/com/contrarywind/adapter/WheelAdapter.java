package com.contrarywind.adapter;

/**
 * Stand-in for Contrarywind's Android-PickerView WheelView (com.contrarywind:wheelview, not served):
 * the items a WheelView shows.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
