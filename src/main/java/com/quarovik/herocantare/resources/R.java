package com.quarovik.herocantare.resources;

public final class R {
  private R() {}

  public static final class xml {
    private xml() {}

    public static final int network_security_config = 2131689472;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131492903;
  }
}
