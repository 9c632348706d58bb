/*
 * Enumerates browser kinds as shared named instances; fromString maps parameter text, including
 * the aliases "msie5up" and "nav6up", onto them, and matches compares instances by name.
 */
package unnamed;

public class BrowserType
{
  public static BrowserType IE = new BrowserType("IE");
  public static BrowserType NETSCAPE6 = new BrowserType("NETSCAPE6");
  public static BrowserType NETSCAPE = new BrowserType("NETSCAPE");
  public static BrowserType FIREFOX = new BrowserType("FIREFOX");
  public static BrowserType MOZILLA = new BrowserType("MOZILLA");
  public static BrowserType UNSUPPORTED = new BrowserType("Unsupported");
  public static BrowserType PARAM_MISSING = new BrowserType("ParamMissing");

  private String name;

  public BrowserType(String s){this.name = s;}

  /**
   * Names are compared case-sensitively, so a separately constructed instance with the same name
   * still matches the shared constant.
   */
  public boolean matches(BrowserType other)
  {
    if (toString().equals(other.toString()))
    {
      return true;
    }
    return false;
  }

  /**
   * null yields PARAM_MISSING and any unknown text yields UNSUPPORTED; NETSCAPE6 is never returned
   * here.
   */
  public static BrowserType fromString(String s)
  {
    if (s == null)
    {
      return PARAM_MISSING;
    }
    if (s.equals("IE") || s.equals("msie5up"))
    {
      return IE;
    }
    if (s.equals("NETSCAPE") || s.equals("nav6up"))
    {
      return NETSCAPE;
    }

    if (s.equals("FIREFOX"))
    {
        return FIREFOX;
    }

    if(s.equals("MOZILLA"))
    {
      return MOZILLA;
    }
    return UNSUPPORTED;
  }

  public String toString(){return this.name;}
}
