/*
 * Integer ids for data-binding variables and properties; setVariable matches against them, and
 * _all (0) means the whole observed object changed.
 */
package com.ralrivan.common;

public class BR {
  public static final int _all = 0;

  public static final int difference = 1;

  public static final int model = 2;

  public static final int model1 = 3;

  public static final int model2 = 4;

  public static final int onClickHandler = 5;

  public static final int text = 6;

  public static final int titleRes = 7;

  public static final int username = 8;

  public static final int viewModel = 9;
}
