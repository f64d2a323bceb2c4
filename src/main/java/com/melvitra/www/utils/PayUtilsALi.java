/*
 * Declares an empty final class with no fields or methods.
 */
package com.melvitra.www.utils;

public final class PayUtilsALi {
}
