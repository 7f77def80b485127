/*
 * Integer ids that setVariable uses to pick a layout variable. ItemBindingIds repeats three of
 * them with the same values (handler 3, item 4, position 8).
 */
package com.velsario.carlicense;

/**
 * Data-binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int PageNaviUtil = 1;

  public static final int fragment = 2;

  public static final int handler = 3;

  public static final int item = 4;

  public static final int listener = 5;

  public static final int longListener = 6;

  public static final int mapMarkerUtil = 7;

  public static final int position = 8;

  public static final int viewModel = 9;

  public static final int vm = 10;
}
