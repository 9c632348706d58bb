import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <pre>
 * AppletSecurityCalls is a helper class, used to ask for
 * security permissions. The end result is a SecurityCall
 * object, which is configured properly for the user's
 * VM.
 * </pre>
 */
public class AppletSecurityCalls
{

/**
 * Requested security permissions.
 */

    public static final int FILE	= 0;
    public static final int ACCEPT	= 1;
    public static final int CONNECT	= 2;

/**
 * Security API identifiers.
 */

    public static final int NETSCAPE	= 0;
    public static final int MICROSOFT	= 1;
    public static final int OTHER		= 3;

    /**
     * Ask permission from "the system" for the requested action.
     * On Netscape, we ask for UniversalXXX permission, on Microsoft's
     * VM the matching PermissionID is asserted. On Mac and on JVM 1.3
     * or higher, no call is made.
     */
    public static SecurityCall askPermission( int perm )
        throws Exception
    {
        // Returns a SecurityCall of vendor OTHER on Mac, and on any java.version whose first
        // character is above '1' or whose third character is above '2'. "1.4.2" gives '4' and
        // skips the call; "1.1.8" gives '1' and goes on to the vendor checks.
        if ( System.getProperty( "os.name" ).toUpperCase().startsWith("MAC") )
            return new SecurityCall( OTHER ) ;

        // if we're running on a JVM whose version doesn't start with 1,
        // don't try to do any tricks.
        char version = System.getProperty( "java.version" ).charAt(0);
        if ( version > '1' )
            return new SecurityCall( OTHER ) ;
        // JVM pre-1.3 always start with 1.x, so we'll allow for x to be 0/1/2
        version = System.getProperty( "java.version" ).charAt(2);
        if ( version > '2' )
            return new SecurityCall( OTHER ) ;
            // for each other vendor than Netscape or Microsoft,
            // we will need to make a special case ... here.
        try
        {
            Method meth = null ;
            switch ( getVendor() ) {
                case NETSCAPE :
                {
                    Class classPM = Class.forName( "netscape.security.PrivilegeManager" ) ;
                    // The String class is loaded once and cached in stringClass.
                    meth =
                        classPM.getMethod( "enablePrivilege",
                                stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass
                                ) ;
                    String strPerm = null ;
                    // FILE and ACCEPT have their own privilege names; CONNECT and any other value
                    // get UniversalConnect.
                    switch ( perm )
                    {
                        case FILE :
                        strPerm = "UniversalFileAccess" ;
                        break ;
                        case ACCEPT :
                        strPerm = "UniversalAccept" ;
                        break ;
                        default :
                        strPerm = "UniversalConnect" ;
                        break ;
                    }

                    return new SecurityCall( NETSCAPE, meth, new String[]{strPerm} ) ;
                }

                case MICROSOFT :
                    {
                    Class classPE = Class.forName( "com.ms.security.PolicyEngine" ) ;
                    Class classPerm = Class.forName( "com.ms.security.PermissionID" ) ;
                    Field fieldPerm = null ;
                    // FILE maps to FILEIO; every other value, ACCEPT included, maps to NETIO.
                    switch ( perm )
                    {
                        case FILE :
                        fieldPerm = classPerm.getField( "FILEIO" ) ;
                        break ;
                        default :
                        fieldPerm = classPerm.getField( "NETIO" ) ;
                        break ;
                    }

                    Object permObj = fieldPerm.get( null ) ;

                    meth = classPE.getMethod(	"assertPermission", classPerm ) ;
                    return new SecurityCall( MICROSOFT, meth, new Object[]{permObj} ) ;
                }

                case OTHER :
                default :
                return new SecurityCall() ;
            }
        }
        catch ( Exception e )
        {
            // A missing vendor class means that vendor's security API is absent, so a no-argument
            // SecurityCall is returned. Other failures reach the caller.
            if ( e instanceof ClassNotFoundException 	||
                 e instanceof FileNotFoundException	 )
                return new SecurityCall();
            else
                throw e ;
        }
        catch  (NoClassDefFoundError n)
        {
            return new SecurityCall();
        }
    }
    
    /**
     * Figure out which VM we're running on, by reading the system properties.
     * 
     */
    public static int getVendor()
    {
        // Matches the java.vendor prefix regardless of case.
        if ( System.getProperty( "java.vendor" ).toUpperCase().startsWith("NETSCAPE") )
            return NETSCAPE ;
        else if ( System.getProperty( "java.vendor" ).toUpperCase().startsWith("MICROSOFT") )
            return MICROSOFT ;
        else
            return OTHER ;
    }

    /**
     * After having tried to do something that we didn't have permission to
     * do, figure out whether we hit security limits, that is a
     * netscape.security.ForbiddenTargetException.
     * 
     */
    public static boolean isForbiddenTargetException( Exception e )
    {
        // Returns false whenever the Netscape class cannot be loaded, so on other VMs callers
        // rethrow the original exception.
        try
        {
            Class forbiddenClass = Class.forName( "netscape.security.ForbiddenTargetException" ) ;
            if ( forbiddenClass.isInstance( e ) )
                return true ;
        }
        catch ( Throwable t )
        {
        }
        return false ;
    }

    static Class stringClass ;
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, which askPermission catches.
     */
    static Class loadClass( String className )
    {
        try
        {
            return  Class.forName( className ) ;
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() ) ;
        }
    }
}
