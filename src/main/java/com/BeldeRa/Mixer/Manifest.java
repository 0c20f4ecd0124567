/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.BeldeRa.Mixer;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.BeldeRa.Mixer.permission.C2D_MESSAGE";
  }
}
