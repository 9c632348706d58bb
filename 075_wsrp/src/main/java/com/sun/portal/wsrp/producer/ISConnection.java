/*
 * Wraps an identity store connection, built from an SSO token or from the token of a servlet
 * request. It reads and writes service schema global attributes and directory entries named by DN.
 * Entry operations go through getAMObject, which checks that the DN exists and picks the typed
 * object by its store type; SDK failures are rethrown as ProducerException. A token manager and an
 * admin token are created lazily once and kept in static fields. The create methods build a child
 * entry, check that it appeared, then add object classes, services and attributes, storing after
 * each step.
 */
package com.sun.portal.wsrp.producer;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMObject;
import com.iplanet.am.sdk.AMOrganizationalUnit;
import com.iplanet.am.sdk.AMPeopleContainer;
import com.iplanet.am.sdk.AMSchema;
import com.iplanet.am.sdk.AMServiceListener;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.am.util.Debug;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class ISConnection
    implements ISConstants 
{          
    /**
     * Public shared debug logs, one for the producer and one for its performance output.
     */
    public static Debug debug = Debug.getInstance("psWSRPProducer");
    public static Debug perf = Debug.getInstance("psWSRPProducer-perf");
    
    private static ISConnection adminISConnection = null;
    /**
     * Cached by getAdminToken for the life of the class, so every caller gets the same token.
     */
    private static SSOToken adminToken = null;
    private static SSOTokenManager tokenManager = null;
    
    private AMStoreConnection connection = null;
    
    /**
     * Leaves connection null, so an instance made this way cannot serve any method that reads
     * connection; only code in this class can call it.
     */
    private ISConnection() throws ProducerException {
        // prevent accidental instantiation
    }    
    
    public ISConnection( SSOToken token ) 
        throws ProducerException 
    {
        connection = getConnection( token );
    }
    
    public ISConnection( HttpServletRequest req ) 
        throws ProducerException 
    {       
        connection = getConnection( req );
    }
        
    /**
     * Creates a token for the request through the shared token manager, then opens the store
     * connection with it; an SSOException from either step becomes a ProducerException.
     */
    private static AMStoreConnection getConnection( 
        HttpServletRequest req 
    )
		throws ProducerException 
    {
        AMStoreConnection c = null;
                
        try{
            SSOToken token = getSSOTokenManager().createSSOToken( req );
            c = getConnection( token );		
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );		
        }
        return c;
    }
        
    private static  AMStoreConnection getConnection(
        SSOToken token
    )
		throws ProducerException 
    {
		AMStoreConnection c = null;
		
        try {
			c = new AMStoreConnection( token );
		} catch( SSOException ssoe ) {
			throw new ProducerException( ssoe );
		}
        return c;
    }
    
    /**
     * Synchronized so that concurrent first calls create only one token; later calls return the
     * cached one. The token is built from the admin DN and password that AdminUtils supplies, with
     * the DN offered through an anonymous Principal.
     */
    public static synchronized SSOToken getAdminToken()
        throws ProducerException 
    {
        if (adminToken == null) {
		    try {
                
                SSOTokenManager ssom = getSSOTokenManager();
                adminToken = ssom.createSSOToken( 
                    new Principal() {
                        public String getName() {
                            return AdminUtils.getAdminDN();
                        }
                    }, 
                    new String( AdminUtils.getAdminPassword() ) );
		    } catch( SSOException se ) {
                throw new ProducerException( "could not get admin token", se );
		    } 
        }
        return adminToken;
    }
    
    /**
     * Synchronized lazy lookup. A null instance counts as failure and nothing is cached, so the
     * next call tries again.
     */
    private static synchronized SSOTokenManager getSSOTokenManager() 
        throws ProducerException 
    {
        if ( tokenManager == null ) {
            try {
                tokenManager = SSOTokenManager.getInstance();
                if ( tokenManager == null ) {
                    throw new ProducerException("failed to get sso token manager, was null");
                }
            } catch ( SSOException se ) {
                throw new ProducerException("failed to get sso token manager", se);
            }
        }
        return tokenManager;
    }
    
    public String getGlobalStringAttribute( 
        String serviceName, 
        String attributeName 
    )
		throws ProducerException 
    {
        // Returns the first value the set's iterator yields, or null when the attribute is missing
        // or empty; for a multi-valued attribute, which value comes first depends on the set.
        Set vals = getGlobalAttribute( serviceName, attributeName );
        if( vals == null || vals.size() < 1 ) {
			return null;
		}
		
		Iterator iter = vals.iterator();
		String val = (String)iter.next();
		return val;
    }
    
    public Set getGlobalAttribute( 
        String serviceName, 
        String attributeName 
    )
		throws ProducerException 
    {
        // Fetches all global defaults of the service on every call and picks one attribute; a
        // missing attribute gives null.
        Map attrs = getGlobalAttributes( serviceName );
        Set vals = (Set)attrs.get( attributeName );
        return vals;
    }
    
    public Map getGlobalAttributes( 
        String serviceName 
    )
		throws ProducerException 
    {
        Map attrs = null;
        
        try {
            AMSchema schema = connection.getSchema( 
                serviceName, 
                AMSchema.Type.GLOBAL );
            // The map comes from getReadOnlyAttributeDefaults, so callers should treat it as
            // read-only and change values through setGlobalAttribute.
            attrs = schema.getReadOnlyAttributeDefaults();
        } catch( AMException ame ) {
            throw new ProducerException(
                "could not read global attributes for serviceName=" + serviceName, ame );
        }
        return attrs;
    }
    
    public void addSchemaListener( 
        String serviceName,
        AMServiceListener listener 
    )
		throws ProducerException
    {
        // The global schema is fetched before the listener is registered, so an AMException from
        // that fetch stops the method before any listener is added.
        try {
            // load the global schema first
            AMSchema schema = connection.getSchema(
                    serviceName,
                    AMSchema.Type.GLOBAL );
            // then add our listener
            AMSchema.addListener(
                serviceName,
                listener );
        } catch( AMException ame ) {
            throw new ProducerException(
                "could not add schema listener for serviceName=" + serviceName, ame );
        }
    }
    
    public void setGlobalStringAttribute( 
        String serviceName, 
        String attributeName, 
        String val 
    )
        throws ProducerException 
    {
        // The single value goes into a new set, so setting "x" writes the one-element set {x}.
        Set vals = new HashSet();
        vals.add( val );
        setGlobalAttribute( serviceName, attributeName, vals );
    }
    
    public void setGlobalAttribute( 
        String serviceName, 
        String attributeName, 
        Set vals 
    )
        throws ProducerException 
    {
        try {
            // Writes the defaults to the service's global schema; an AMException is rethrown with
            // the service, attribute and values in its message.
            AMSchema schema = connection.getSchema( serviceName, AMSchema.Type.GLOBAL );
            schema.setAttributeDefaults( attributeName, vals );
        } catch( AMException ame ) {
            throw new ProducerException(
                "could not set global attribute for serviceName=" + serviceName
                    + ", attributeName=" + attributeName + ", vals=" + vals, ame );
        }
    }
    
    /**
     * Existence is checked first, so an unknown DN fails with its own message before the type
     * lookup. Only the listed store types yield an object; any other type throws.
     */
    private AMObject getAMObject( 
        String dn 
    )
        throws ProducerException 
    {       
        AMObject amo = null;
        
        try {
            // A ProducerException thrown here is not caught by the two handlers below and reaches
            // the caller unchanged.
            if ( !connection.isValidEntry( dn ) ) {
                throw new ProducerException("not valid entry dn=" + dn );
            }
            
            int objType = connection.getAMObjectType( dn );
            switch( objType ) {
            case 1: // user
                amo = connection.getUser( dn );
                break;
            case 2: // organization
                amo = connection.getOrganization( dn );
                break;
            case 3: // organizational unit
                amo = connection.getOrganizationalUnit( dn );
                break;
            case 6: // role
                amo = connection.getRole( dn );
                break;
            case 8: // filtered role
                amo = connection.getFilteredRole( dn );
                break;
            default:
                throw new ProducerException( 
                    "unknown AM object type, dn=" + dn + ", objType=" + objType );
            }
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } catch ( AMException ame ) {
            throw new ProducerException( ame );
        }
        
        return amo;
    }
    
    public Map getAttributes( 
        String dn 
    )
		throws ProducerException
    {
        Map attrs = null;
        
        try {
            AMObject amo = getAMObject( dn );
            // getAMObject already reports a missing or unsupported DN; the handlers here only
            // translate errors from reading the attributes.
            attrs = amo.getAttributes();
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } catch ( AMException ame ) {
            throw new ProducerException( ame );
        }
        return attrs;
    }
    
    public Set getAttribute( 
        String dn, 
        String attributeName 
    )
		throws ProducerException 
    {
        Set vals = null;
        
        try {
            AMObject amo = getAMObject( dn );
            vals = amo.getAttribute( attributeName );
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        }
        return vals;
    }
    
    public String getStringAttribute( 
        String dn, 
        String attributeName 
    )
		throws ProducerException 
    {       
        // As in getGlobalStringAttribute, the first value of the set is returned, or null when
        // there is none.
        Set vals = getAttribute( dn, attributeName );
        if ( vals == null || vals.size() < 1 ) {
            return null;
        }
        
        Iterator iter = vals.iterator();
        String val = (String)iter.next();
        return val;
    }
    
    public void setStringAttribute( 
        String dn, 
        String attributeName, 
        String val 
    )
		throws ProducerException 
    {
        try {
            AMObject amo = getAMObject( dn );
            // store is called right after the change, as in every entry write here, so each change
            // is saved at once.
            amo.setStringAttribute( attributeName, val );
            amo.store();
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        }
    }
    
    public void setAttribute( 
        String dn, 
        String attributeName, 
        Set vals 
    )
		throws ProducerException 
    {        
        // Wraps the one attribute in an immutable single-entry map and delegates, so it shares the
        // store-on-write path of setAttributes.
        Map attrs = Collections.singletonMap( attributeName, vals );
        setAttributes( dn, attrs );
    }
    
    public void setAttributes( 
        String dn, 
        Map attributes 
    )
		throws ProducerException 
    {
        try {
            AMObject amo = getAMObject( dn );
            amo.setAttributes( attributes );
            amo.store();
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        }
    }
    
    public boolean isValidEntry( 
        String dn 
    )
        throws ProducerException 
    {
        try {
            // Any SSOException becomes a ProducerException; false is returned only when the store
            // says the DN is not an entry.
            if ( connection.isValidEntry( dn ) ) {
                return true;
            }    
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        }
        return false;
    }
    
    public void delete( 
        String dn 
    )
        throws ProducerException 
    {
        try {
            // Looked up through getAMObject, so a DN that is not a valid entry throws instead of
            // being ignored. delete then runs only if the object still exists, with its flag set
            // to true.
            AMObject amo = getAMObject( dn );            
            
            if ( amo.isExists() ){
                amo.delete( true );
            }  
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        } 
    }
    
    public Set getSubOUNames( 
        String parentOUDN 
    )
        throws ProducerException 
    {        
        // Returns the sub-unit names as the SDK gives them; unlike the entry methods, this does
        // not validate the parent DN first.
        try {
            AMOrganizationalUnit parentOU = 
                connection.getOrganizationalUnit( parentOUDN );
            // direct children only
            Set subOUNames = parentOU.getSubOrganizationalUnits( 1 );
            return subOUNames;
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        }
    }        
    
    public void createOUUnderOU(
        String parentOUDN,
        String ouName, 
        Set newObjectClasses, 
        Set services, 
        Map attrs 
    )
        throws ProducerException 
    {
        String ouDN = null;
        
        // Order matters: the parent must exist and the target DN must not, and after the create
        // and store the target must exist before any object classes, services or attributes are
        // applied. For example, ouName sales under o=example gives ouDN ou=sales,o=example. Any
        // failure after the OU is stored leaves that OU in place.
        try {
            // validate parent OU
            if ( !isValidEntry( parentOUDN ) ) {
                throw new ProducerException(
                    "could not validate parent ou, parentOUDN=" + parentOUDN );
            }
            
            // new OU does not already exist
            ouDN = "ou=" + ouName + "," + parentOUDN;
            if ( isValidEntry( ouDN ) ) {
                throw new ProducerException( "OU already existed, ouDN=" + ouDN );
            }
            
            // create new OU under parent OU
            Set ouNames = Collections.singleton( ouName );
            AMOrganizationalUnit parentOU = 
                    connection.getOrganizationalUnit( parentOUDN );
            parentOU.createSubOrganizationalUnits( ouNames );
            parentOU.store();
            
            // confirm the create worked
            if ( !isValidEntry( ouDN ) ) {
                throw new ProducerException(
                    "could not create OU, ouDN=" + ouDN );
            }
            
            AMOrganizationalUnit ou = 
                connection.getOrganizationalUnit( ouDN );
            
            // set new object classes
            if ( newObjectClasses != null ) {
                // The current object classes are merged with the new ones and the full set is
                // written back, so existing classes are kept.
                Set objectClasses = ou.getAttribute( "objectClass" );
                objectClasses.addAll( newObjectClasses );
                ou.setAttributes( Collections.singletonMap( "objectClass", objectClasses ) );
                ou.store();
            }
            
            // register services
            if ( services != null ) {
                Iterator i = services.iterator();
                while ( i.hasNext() ) {
                    String serviceName = (String)i.next();
                    // Each service is registered with both flags true and given a template; store
                    // runs once after the loop.
                    ou.registerService( serviceName, true, true );
                    ou.createTemplate( 302, serviceName, null );
                }
                ou.store();
            }
            
            // add attributes
            if ( attrs != null ) {
                // Extra attributes go in last, in a store of their own.
                ou.setAttributes( attrs );
                ou.store();
            }
            
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        }
    }
    
    public void createUser(
        String peopleContainerDN,
        String userName,
        Set newObjectClasses,
        Map attrs 
    )
        throws ProducerException 
    {
        String userDN = null;
        
        // Follows the same order as createOUUnderOU: validate, create, confirm, then extend. The
        // DN is formed as uid=name,container, so jdoe under ou=People,o=example gives
        // uid=jdoe,ou=People,o=example.
        try {
            if ( !isValidEntry( peopleContainerDN ) ) {
                throw new ProducerException(
                    "could not validate people container, peopleContainerDN=" 
                        + peopleContainerDN );
            }
            
            AMPeopleContainer peopleContainer = 
                connection.getPeopleContainer( peopleContainerDN );
            
            userDN = "uid=" + userName + "," + peopleContainerDN;
            if ( isValidEntry( userDN ) ) {
                throw new ProducerException( "user already exists, userDN=" + userDN );
            }
            
            Set users = Collections.singleton( userName );
            // The check right after confirms that the new entry exists before its object classes
            // or attributes are set.
            peopleContainer.createUsers( users );
            
            if ( !isValidEntry( userDN ) ) {
                throw new ProducerException( "could not create user, userDN=" + userDN );
            }
            
            AMUser user = connection.getUser( userDN );          
            
            if ( newObjectClasses != null ) {
                // Object classes are merged as in createOUUnderOU and stored before the extra
                // attributes are set and stored.
                Set objectClasses = user.getAttribute( "objectClass" );
                objectClasses.addAll( newObjectClasses );
                user.setAttributes( Collections.singletonMap( "objectClass", objectClasses ) );
                user.store();
            }
            
            if ( attrs != null ) {
                user.setAttributes( attrs );
                user.store();
            }
        } catch( AMException ame ) {
            throw new ProducerException( ame );
        } catch( SSOException ssoe ) {
            throw new ProducerException( ssoe );
        }
    }
    
}
