/*
 * Integer ids for binding variables that setVariable implementations compare against, for example
 * viewModel is 4, while _all (0) stands for any property changing.
 */
package com.fenrizo.kgdq;

/**
 * Binding variable ids, the same as DataBinderMapperImpl's InnerBrLookup lists them.
 */
public class BR {
  public static final int _all = 0;

  public static final int keyword = 1;

  public static final int onClickListener = 2;

  public static final int page = 3;

  public static final int viewModel = 4;
}
