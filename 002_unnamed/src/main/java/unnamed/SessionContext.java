/*
 * Lazily created, process-wide holder for key store session data: an input stream, a secret as a
 * char array, the key store type (JKS by default) and a config name. Setters and getInstance are
 * synchronized, while getters read the fields without locking.
 */
package unnamed;

import java.io.InputStream;

public class SessionContext
{
  private InputStream stream;
  private char[] secret;
  private KeyStoreType mode;
  private static SessionContext instance = null;
  private String configName = null;

  protected SessionContext()
  {
    secret = null;
    stream = null;
    mode = KeyStoreType.JKS;
  }
  
  public static void main(String[] args)
  {
    SessionContext.getInstance().setSecret("abc".toCharArray());
  }
  
  public synchronized void setStream(InputStream stream)
  {
    this.stream = stream;
  }

  /**
   * Synchronization keeps the null check and creation atomic, so concurrent first calls get one
   * shared instance.
   */
  public static synchronized SessionContext getInstance()
  {
    if (instance == null)
    {
      instance = new SessionContext();
    }
    return instance;
  }

  public String getConfigName()
  {
    return configName;
  }

  public synchronized void setConfigName(String configName)
  {
    this.configName = configName;
  }

  public InputStream getStream()
  {
    return stream;
  }

  public char[] getSecret()
  {
    return secret;
  }

  /**
   * Stores the array reference as given, so later changes by the caller show through here.
   */
  public synchronized void setSecret(char[] secret)
  {
    this.secret = secret;
  }

  public synchronized void setMode(KeyStoreType mode)
  {
    this.mode = mode;
  }

  public KeyStoreType getMode()
  {
    return mode;
  }
}
