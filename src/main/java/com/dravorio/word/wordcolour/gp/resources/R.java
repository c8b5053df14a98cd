package com.dravorio.word.wordcolour.gp.resources;

public final class R
{
  private R() {}
  
  public static final class xml
  {
    public static final int network_security_config = 2131755008;
    
    private xml() {}
  }
  
  public static final class raw
  {
    public static final int boing = 2131492864;
    
    private raw() {}
  }
  
  public static final class drawable
  {
    public static final int notify_icon_small = 2131099838;
    
    private drawable() {}
  }
}
