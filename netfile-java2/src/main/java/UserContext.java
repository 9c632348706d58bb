/*
 * Reads the user's NetFile settings from a table of named values, as strings or flags. A missing
 * value reads as an empty string. A flag is set only when its value is "true", in any case.
 */
import java.util.Hashtable;
import java.util.Locale;

/**
 * The signed-in user's NetFile settings and rights, as the server sent them (the user's
 * attributes in the directory).
 */
public class UserContext {

    private Hashtable params;

    public UserContext(Hashtable params) {
        this.params = params;
    }

    /**
     * toString lets a value of any type read as text.
     */
    private String get(String name) {
        Object value = params.get(name);
        return value == null ? "" : value.toString();
    }

    private boolean isTrue(String name) {
        // Anything other than true, ignoring case, is false, and that includes a missing value.
        return "true".equalsIgnoreCase(get(name));
    }

    public String getUserId() {
        return get("userId");
    }

    public Locale getLocale() {
        // Appending two underscores makes sure there are at least two parts. For example, en_US
        // gives en and US, fr gives fr and an empty country, and a missing value gives an empty
        // language and country. Any third part, such as a variant, is left out.
        String[] parts = (get("Locale") + "__").split("_", -1);
        return new Locale(parts[0], parts[1]);
    }

    public String getMaxSeachDir() {
        return get("sunPortalNetFileMaxSearchDir");
    }

    public String getTemporaryDirectory() {
        return get("sunPortalNetFileTempDir");
    }

    public String getSMBClientLocation() {
        return get("sunPortalNetFileWINSServer");
    }

    public String getMIMETypesFileLocation() {
        return get("sunPortalNetFileMimetypesConfigFileLocation");
    }

    public String getDefaultNTDomain() {
        return get("sunPortalNetFileNTDomain");
    }

    public String getFromEmailAddress() {
        return get("sunPortalUserFromAddress");
    }

    public String getReplyToAddress() {
        return get("sunPortalUserReplyToAddress");
    }

    public String getMailServer() {
        return get("mailserver");
    }

    public boolean isAllowAddSystem() {
        return isTrue("sunPortalNetFileAllowAddHost");
    }

    public boolean isSearchFileAllowed() {
        return isTrue("sunPortalNetFileAllowSearch");
    }

    public boolean isFileDeletionAllowed() {
        return isTrue("sunPortalNetFileAllowDelete");
    }

    public boolean isDownloadFileAllowed() {
        return isTrue("sunPortalNetFileAllowDownload");
    }

    public boolean isUploadFileAllowed() {
        return isTrue("sunPortalNetFileAllowUpload");
    }

    public boolean isChangeDomainAllowed() {
        return isTrue("sunPortalNetFileAllowChangeDomain");
    }

    public boolean isChangeUserIdAllowed() {
        return isTrue("sunPortalNetFileAllowChangeUserId");
    }

    public boolean isAccessFTPHostAllowed() {
        return isTrue("sunPortalNetFileAccessFTP");
    }

    public boolean isAccessWindowsHostAllowed() {
        return isTrue("sunPortalNetFileAccessWin");
    }

    public boolean isAccessNFSHostAllowed() {
        return isTrue("sunPortalNetFileAccessNFS");
    }

    public boolean isAccessNetWareHostAllowed() {
        return isTrue("sunPortalNetFileAccessNetware");
    }
}
