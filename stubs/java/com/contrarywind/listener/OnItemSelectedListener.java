package com.contrarywind.listener;

/**
 * Stand-in for Contrarywind's Android-PickerView WheelView (com.contrarywind:wheelview, not served):
 * told the index of the item that comes to rest in the middle of the wheel.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
