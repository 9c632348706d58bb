/*
 * Gathers one organization's NetFile settings from key/value attribute lists: handleAttribute
 * stores the temp directory, OS charset and MIME config location it finds, and isNull reports
 * whether none was found.
 */
package migration_is60.modules.srap.netfile;

class NetfileOrgData
{
  String org;
  String tempDir = null;
  String osCharSet = null;
  String mimetypesConfigFileLocation = null;

  private static final String TEMP_DIR_ATTR = "sunPortalNetFileTempDir";
  private static final String OS_CHARSET_ATTR = "sunPortalNetFileOSCharSet";
  private static final String MIME_TYPE_CONFIG_FILE_LOC_ATTR =
     "sunPortalNetFileMimetypesConfigFileLocation";

  /**
   * These lengths make regionMatches a case-insensitive prefix test, so an entry only has to start
   * with the setting name.
   */
  private static final int TEMP_DIR_ATTR_LEN = TEMP_DIR_ATTR.length();
  private static final int OS_CHARSET_ATTR_LEN = OS_CHARSET_ATTR.length();
  private static final int MIME_TYPE_CONFIG_FILE_LOC_ATTR_LEN =
    MIME_TYPE_CONFIG_FILE_LOC_ATTR.length();

  NetfileOrgData(String org)
  {
    this.org = org;
  }

  public void handleAttribute(String attrName, String attribute[])
  {
    // Any other attribute name is ignored; for these names the array must be non-null.
    if (attrName.equalsIgnoreCase("iplanetkeyvalue") ||
        attrName.equalsIgnoreCase("sunkeyvalue"))
    {
      for (int count=0; count<attribute.length; count++)
      {
        String nameValue = attribute[count].trim();

        if (nameValue.regionMatches(true, 0, TEMP_DIR_ATTR, 0,
           TEMP_DIR_ATTR_LEN))
        {
          // Keeps the text after the first '='; without '=', indexOf returns -1 and the whole
          // entry is kept. A later matching entry overwrites an earlier one.
          tempDir = nameValue.substring(nameValue.indexOf('=')+1).trim();
        }
        else if (nameValue.regionMatches(true, 0, OS_CHARSET_ATTR, 0,
          OS_CHARSET_ATTR_LEN))
        {
          osCharSet = nameValue.substring(nameValue.indexOf('=')+1).trim();
        }
        else if (nameValue.regionMatches(true, 0,
          MIME_TYPE_CONFIG_FILE_LOC_ATTR, 0, MIME_TYPE_CONFIG_FILE_LOC_ATTR_LEN))
        {
          mimetypesConfigFileLocation =
            nameValue.substring(nameValue.indexOf('=')+1).trim();
        }
      }
    }
  }

  public boolean isNull() {
    // True only while all three settings are still unset.
    return (tempDir == null && osCharSet == null &&
        mimetypesConfigFileLocation == null);
  }
}
