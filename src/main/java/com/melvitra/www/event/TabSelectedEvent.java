/*
 * Carries a tab index as a public mutable int set by the constructor.
 */
package com.melvitra.www.event;

public class TabSelectedEvent {

    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
