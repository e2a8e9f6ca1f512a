/*
 * Holds one permission name string, exposed as a nested constant.
 */
package com.zenvezo.scdcg;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "com.zenvezo.xxptw.openadsdk.permission.TT_PANGOLIN";
  }
}
