/*
 * Declares an empty public class in this package, with no members.
 */
package com.melvitra.www;

public class DataBindingInfo {
}
