import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Chooses the browser-specific privilege call, found by reflection, for a given permission.
 */
public class AppletSecurityCalls{

    /** FILE - Permission to access the file system. */
    public static final int FILE = 0;

    /** ACCEPT - Permission to accept connections. */
    public static final int ACCEPT = 1;

    /** CONNECT - Permission to make connections. */
    public static final int CONNECT = 2;

    /** NETSCAPE - Netscape browser. */
    public static final int NETSCAPE = 0;

    /** MICROSOFT - Microsoft browser. */
    public static final int MICROSOFT = 1;

    /** OTHER - Unknown browser. */
    public static final int OTHER = 3;



    /**
    * Invokes the correct Java security policy call depending on
    * the kind of permission desired and browser vendor.
    * @param perm int corresponding to a desired permission.
    * @return SecurityCall
    */
    public static SecurityCall askPermission(int perm) throws Exception {


	// check Java version

	char version =  System.getProperty("java.version").charAt(0);

	// Only versions 1.0 to 1.2 go on to a privilege call. For example "1.3.1" returns OTHER at the
	// minor-version check.
	if (version > '1') {

	    // assume we don't need Java security

	    return new SecurityCall(OTHER);

	}

	// third character is the minor version

	version = System.getProperty("java.version").charAt(2);

	if (version > '2') {

	    // assume we don't need Java security

	    return new SecurityCall(OTHER);

	}

	
	// need Java security

	try { 

	    SecurityCall call; Method meth = null;

	    // For Netscape, any perm other than FILE or ACCEPT maps to UniversalConnect.
	    switch (getVendor()) {

		case NETSCAPE : Class classPM = Class.forName("netscape.security.PrivilegeManager");
				
				meth = classPM.getMethod("enablePrivilege",
							 new Class[] {String.class});

				String strPerm = null;

				switch(perm) {

				    case FILE : strPerm = "UniversalFileAccess";
					     break;

				    case ACCEPT : strPerm = "UniversalAccept";
					       break;

				    default : strPerm = "UniversalConnect";
				}

				call = new SecurityCall(NETSCAPE,
							meth,
							new String [] {strPerm});
				break;

		case MICROSOFT : Class classPE = Class.forName("com.ms.security.PolicyEngine");

				 Class classPerm = Class.forName("com.ms.security.PermissionID");

				 Field fieldPerm = null;

				 switch(perm) {

				     case FILE : fieldPerm = classPerm.getField("FILEIO");
					       break;


				     // For Microsoft, ACCEPT and CONNECT both map to NETIO.
				     default : fieldPerm = classPerm.getField("NETIO");
				 }

				 Object permObj = fieldPerm.get(null);

				 meth = classPE.getMethod("assertPermission",
							  new Class [] {classPerm});

				 call = new SecurityCall(MICROSOFT,
							 meth,
							 new Object[] {permObj});
				 break;
		 
		 default : call = new SecurityCall();
	    }

	    return call;

	}
	// vendor security classes may be missing
	catch (Exception e) {

	    // Missing vendor classes give a no-argument SecurityCall. Other reflection failures
	    // propagate.
	    if ( (e instanceof ClassNotFoundException) ||
		 (e instanceof FileNotFoundException) ) {

		return new SecurityCall();
		
	    } else {

		throw e;

	    }
	}
	catch (NoClassDefFoundError n) {


	    return new SecurityCall();

	}

     }

	
     /**
    * Returns an integer that represents a particular Java vendor.
    * @return int
    */
    public static int getVendor() {

	// Vendor match is a case-insensitive prefix test.
	if (System.getProperty("java.vendor").toUpperCase().startsWith("NETSCAPE"))

	    return NETSCAPE;

	else if (System.getProperty("java.vendor").toUpperCase().startsWith("MICROSOFT"))

	    return MICROSOFT;

	else 

	    return OTHER;

    }

     /**
    * Checks if a particular exception is an instance of
    * the Netscape specific "ForbiddenTargetException" security exception.
    * @param e Exception
    * @return boolean
    */
    public static boolean isForbiddenTargetException(Exception e) {

	try {

	    // Catching Throwable makes a missing Netscape class answer false rather than fail.
	    Class exceptionClass = Class.forName("netscape.security.ForbiddenTargetException");
		return exceptionClass.isInstance(e);

	} catch (Throwable t) {

	    return false;

	}

    }

}
