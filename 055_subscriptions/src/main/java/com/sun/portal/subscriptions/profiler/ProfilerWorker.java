/*
 * Producer thread body that takes user DNs from a UserQueue, fetches each user's profiler output
 * over HTTP and queues it as an email Notification for NotificationWorker. A user is handled only
 * when the entry has a mail value and the SunPortalSubscriptionsService assigned. The provider URL
 * is called with the user DN and the encrypted admin password as proxy parameters. The response is
 * added to the content by format, and the Notification is put on the NotificationQueue; failures
 * are logged per user.
 */
package com.sun.portal.subscriptions.profiler;

import com.iplanet.am.sdk.AMException;
import com.iplanet.am.sdk.AMStoreConnection;
import com.iplanet.am.sdk.AMUser;
import com.iplanet.am.util.AdminUtils;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.identity.security.EncryptAction;
import com.sun.portal.subscriptions.profiler.cli.ProfilerCmd;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.AccessController;
import java.text.MessageFormat;
import java.util.Properties;

public class ProfilerWorker implements Runnable {
    
    private AMStoreConnection dsameCon;
    private UserQueue users;
    private NotificationQueue nq;
    private Properties profilerProps, notifierProps;
    private SSOToken ssoToken;
    private String uid, pwd;
    
    
    
    public ProfilerWorker(AMStoreConnection c,
            SSOToken sso,
            String uid,
            String pwd,
            UserQueue uq,
            NotificationQueue nq,
            Properties p,
            Properties n) {
        this.dsameCon = c;
        this.ssoToken = sso;
        this.uid = uid;
        this.pwd = pwd;
        this.users = uq;
        this.nq = nq;
        this.profilerProps = p;
        this.notifierProps = n;
    }
    
    public void run() {
        long startTime = System.currentTimeMillis();
        long interTime = startTime;
        String dnStr = null;
        
        // Runs until UserQueue.get returns null; each DN, including its HTTP call, is finished
        // before the next one is taken.
        while ((dnStr = (String)users.get()) != null) {
            profile(dnStr);
        }
    }
    
    private void profile(String dnStr) {
        Notification n = null;
        
        AMUser user = null;
        boolean hasSubs = false;
        
        String uEmail = null;
        try {
            user = dsameCon.getUser(dnStr);
            // An exact string match on the service name within the assigned-services set.
            hasSubs = (user.getAssignedServices().contains("SunPortalSubscriptionsService"));
            try {
                uEmail = user.getStringAttribute("mail");
            } catch (AMException ame) {
                // do nothing
            } catch (SSOException ssoe) {
            }
            
            if (uEmail == null) {
                ProfilerCmd.debug.error(new StringBuffer().append("user DN=").append(dnStr).append(" doesn't have Subscription service").toString());
            }
            // Users without a mail value fall through both branches, so no request is made and
            // nothing is queued for them.
            if (uEmail != null && !hasSubs) {
                ProfilerCmd.debug.error(new StringBuffer().append("user DN=").append(dnStr).append(" doesn't have Subscription service").toString());
            } else if (uEmail != null && hasSubs) {
                n = new Notification(user, null, null, Notification.MEDIUM_EMAIL);
                
                try {
                    // The provider property is used unchanged and parameters are joined with '&',
                    // so it is expected to already carry a query string; if the property is
                    // missing, the URL starts with "null" and the resulting MalformedURLException
                    // is logged below. One-argument URLEncoder.encode uses the platform default
                    // encoding.
                    URL url = new URL(new StringBuffer().append(profilerProps.getProperty("profilerProvider")).append("&proxyDN=").append(URLEncoder.encode(dnStr)).append("&proxyAuth=").append(URLEncoder.encode((String) AccessController.doPrivileged(new EncryptAction(new String(AdminUtils.getAdminPassword()))))).toString());
                    
                    URLConnection connection = url.openConnection();
                    InputStream stream = null;
                    try {
                        stream = connection.getInputStream();
                        BufferedInputStream in = new BufferedInputStream(stream);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        
                        int i;
                        // Copies the response byte by byte into memory until end of stream; the
                        // BufferedInputStream serves these single-byte reads from its buffer.
                        while ( (i = in.read() ) != -1) {
                            out.write(i);
                        }
                        out.flush();
                        // out.toString() decodes the bytes with the platform default charset
                        // before format appends the text to the content.
                        format(Notification.MEDIUM_EMAIL, n, out.toString(), null);
                        out.close();
                        in.close();
                        stream.close();
                    } finally {
                        if (stream != null) {
                            stream.close();
                        } else if (connection instanceof HttpURLConnection) {
                            ((HttpURLConnection) connection).disconnect();
                        }
                    }
                    
                    // Queued only after the body was read and formatted; put throws
                    // NotifierException once the queue status is false, and that is logged like a
                    // fetch failure.
                    nq.put((Object)n);
                } catch (Exception e) {
                    ProfilerCmd.debug.error("Failed to push notification in queue", e);
                }
            }
        } catch (SSOException se) {
            ProfilerCmd.debug.error(new StringBuffer().append("ProfilerWorker : failed on SSO for : ").append(dnStr).toString());
        } catch (AMException ame) {
            ProfilerCmd.debug.error(new StringBuffer().append("ProfilerWorker : failed on DSAME action for : ").append(dnStr).toString());
        }
    }
    
    private void format(int type, Notification n, String inObj, String prop) {
        
        if (inObj != null) {
            try {
                // Content is null from the constructor, so the first call creates the StringBuffer
                // that later calls append to.
                if (n.getContent() == null) {
                    n.setContent(new StringBuffer());
                }
                switch (type) {
                    case Notification.MEDIUM_EMAIL:
                        htmlFormat(inObj, (StringBuffer)n.getContent(), prop);
                        break;
                    default:
                        textFormat(inObj, (StringBuffer)n.getContent(), prop);
                }
            } catch (Exception e) {
                ProfilerCmd.debug.error("ProfilerWorker: failed formating profile output", e);
            }
        }
    }
    
    private  void htmlFormat(String in, StringBuffer out, String prop) {
        try {
            
            String pattern = "{0}";
            String[] iA = {in};
            // With pattern "{0}" and a String argument, MessageFormat returns the text unchanged,
            // so "<b>Hi</b>" is appended as "<b>Hi</b>".
            out.append(MessageFormat.format(pattern, (Object[])iA));
            
        } catch (Exception e) {
            ProfilerCmd.debug.error("Failed HTML formatting ", e);
        }
    }
    
    private  void textFormat(String in, StringBuffer out, String prop) {
        
    }
}
