/*
 * Defines binding-variable id constants; the only one, _all, equals zero.
 */
package com.meldaro.rssvaluation;

public class BR {
  public static final int _all = 0;
}
