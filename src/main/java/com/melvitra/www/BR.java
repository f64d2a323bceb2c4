/*
 * Declares one static integer constant, _all, set to zero.
 */
package com.melvitra.www;

public class BR {
  public static final int _all = 0;
}
