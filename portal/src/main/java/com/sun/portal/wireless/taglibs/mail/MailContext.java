package com.sun.portal.wireless.taglibs.mail;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;
import com.sun.portal.wireless.taglibs.base.Context;
import com.sun.ssoadapter.SSOAdapterFactory;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.TimeZone;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Store;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/**
 * The context of the mail tag library for a page: the user's mail store, opened through the
 * SSO adapter configuration that &lt;mail:context&gt; keeps in the session (and kept there too),
 * its folders, and the messages of the folder the request names (parameter "folder", INBOX by
 * default), in the order of the parameters "sb" (from, subject, date, id, seen, recent; none:
 * the folder's order) and "sd" ("down" for descending). The listed folder stays open for the
 * page (kept in the session) until the session's next listing closes it.
 */
public class MailContext implements Context {

    static final String ADAPTER_KEY = "mailcontextssoAdapter";
    private static final String STORE_KEY = MailContext.class.getName() + ".store";
    private static final String FOLDER_KEY = MailContext.class.getName() + ".folder";
    private static final String NO_SENDER = "(unknown sender)";

    private PageContext pageContext;
    private Store store;

    private MailContext(PageContext pageContext, Store store) {
        this.pageContext = pageContext;
        this.store = store;
    }

    /** The context of the page, with the store of the session's SSO adapter configuration. */
    public static MailContext getContext(PageContext pageContext) throws Exception {
        HttpSession session = pageContext.getSession();
        String adapter = (String) session.getAttribute(ADAPTER_KEY);
        Object[] kept = (Object[]) session.getAttribute(STORE_KEY);
        Store store = kept != null && kept[0].equals(adapter) ? (Store) kept[1] : null;
        if (store == null || !store.isConnected()) {
            SSOToken token = SSOTokenManager.getInstance().createSSOToken(
                (HttpServletRequest) pageContext.getRequest());
            store = (Store) SSOAdapterFactory.getInstance().getConnection(adapter, token);
            if (store == null) {
                throw new Exception("MailContext: no mail store of " + adapter);
            }
            session.setAttribute(STORE_KEY, new Object[] {adapter, store});
        }
        return new MailContext(pageContext, store);
    }

    public FolderBean[] getFolders() throws MessagingException {
        FolderBean[] folders = MailUtils.toFolderBeanArray(store.getDefaultFolder().list());
        MailUtils.setSortDirection(null);
        Arrays.sort(folders, new MailUtils.FolderComparator(collator()));
        return folders;
    }

    public MsgBean[] getMessages() throws MessagingException {
        String name = pageContext.getRequest().getParameter("folder");
        Folder folder = store.getFolder(name == null ? "INBOX" : name);
        Folder last = (Folder) pageContext.getSession().getAttribute(FOLDER_KEY);
        if (last != null && last.isOpen()) {
            last.close(false);
        }
        if (!folder.isOpen()) {
            folder.open(Folder.READ_ONLY);
        }
        pageContext.getSession().setAttribute(FOLDER_KEY, folder);
        MsgBean[] msgs = MailUtils.toBeanArray(folder.getMessages(), NO_SENDER,
            TimeZone.getDefault(), pageContext);
        if (msgs.length > 0) {
            FetchProfile fp = new FetchProfile();
            fp.add(FetchProfile.Item.ENVELOPE);
            fp.add(FetchProfile.Item.FLAGS);
            MailUtils.prefetch(msgs, fp);
        }
        MailUtils.setSortDirection(pageContext.getRequest().getParameter("sd"));
        Comparator order = comparator(pageContext.getRequest().getParameter("sb"));
        if (order == null) {
            return (MsgBean[]) MailUtils.inboxOrder(msgs);
        }
        Arrays.sort(msgs, order);
        return msgs;
    }

    private Comparator comparator(String sb) {
        if ("from".equals(sb)) {
            return new MailUtils.MsgFromComparator(collator());
        } else if ("subject".equals(sb)) {
            return new MailUtils.MsgSubjectComparator(collator());
        } else if ("date".equals(sb)) {
            return new MailUtils.MsgDateComparator();
        } else if ("id".equals(sb)) {
            return new MailUtils.MsgIdComparator();
        } else if ("seen".equals(sb)) {
            return new MailUtils.MsgSeenComparator();
        } else if ("recent".equals(sb)) {
            return new MailUtils.MsgRecentComparator();
        }
        return null;
    }

    private Collator collator() {
        return Collator.getInstance(pageContext.getRequest().getLocale());
    }
}
