package com.cysanix.images;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int image_loader_preview_asset = 2131231278;

    private drawable() {
    }
  }
}
