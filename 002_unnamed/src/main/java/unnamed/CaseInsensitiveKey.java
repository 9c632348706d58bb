/*
 * Map key wrapping a string so lookups ignore letter case; hashCode lowercases to stay consistent
 * with equals.
 */
package unnamed;

class CaseInsensitiveKey
{
  private String key = null;
  public String toString(){return key;}
  CaseInsensitiveKey(String key)
  {
    this.key = key;
  }
  
  public int hashCode()
  {
    return key.toLowerCase().hashCode();
  }

  public boolean equals(Object other)
  {
    // Compares against any object's toString, so a plain String argument can match too.
    return key.equalsIgnoreCase(other.toString());
  }
}
