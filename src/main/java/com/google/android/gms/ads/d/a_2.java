/*
 * Holds seven int constants, s1 to s7, with consecutive values.
 */
package com.google.android.gms.ads.d;

public final class a_2
{
  public static final int s1 = 2131624070;
  public static final int s2 = 2131624071;
  public static final int s3 = 2131624072;
  public static final int s4 = 2131624073;
  public static final int s5 = 2131624074;
  public static final int s6 = 2131624075;
  public static final int s7 = 2131624076;
}
