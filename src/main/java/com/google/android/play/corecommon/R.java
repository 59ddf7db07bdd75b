package com.google.android.play.corecommon;

/**
 * A utility class to expose the common resources from Play Core libraries which should be used by all of them.
 */
public final class R {

  private R() {}

  /**
   * A class to expose resource IDs from the common Play Core library resources file.
   */
  public static final class style {

    public static final int Theme_PlayCore_Transparent = 2131820915;

    private style() {}
  }
}
