/*
 * Holds the fully qualified name of the app's custom C2D_MESSAGE permission as a constant.
 */
package com.quarovik.herocantare;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.quarovik.herocantare.permission.C2D_MESSAGE";
  }
}
