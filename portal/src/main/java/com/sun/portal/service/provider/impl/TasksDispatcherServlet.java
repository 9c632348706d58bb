package com.sun.portal.service.provider.impl;

import com.sun.portal.desktop.dp.DPRoot;
import com.sun.portal.service.MembershipRequest;
import com.sun.portal.service.MembershipResponse;
import com.sun.portal.service.ProvisionRequest;
import com.sun.portal.service.ProvisionResponse;
import com.sun.portal.service.ServiceException;
import com.sun.portal.taskadmin.ChannelTaskAdmin;
import com.sun.portal.taskadmin.TaskAdminException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the community service framework, which is in no part: it hands the dispatcher
 * the provision and membership requests of a community's service instance and stores the
 * display profiles of the community's roles afterwards. A POST, by a signed-in user, of
 * action (provision, unprovision, memberAdded, memberRemoved), provider (the provider's name
 * in the display profile and the provision descriptor), community, instance (the channel's
 * name), mode (default own) and the DN of each role the community has (owner, member,
 * visitor: the directory entries whose display profiles ChannelTaskAdmin keeps); for the
 * membership actions also memberId and role (owner, member or visitor).
 */
public class TasksDispatcherServlet extends HttpServlet {

    private static final String[] ROLES = {"owner", "member", "visitor"};

    protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
        String action = req.getParameter("action");
        String provider = req.getParameter("provider");
        String community = req.getParameter("community");
        String instance = req.getParameter("instance");
        String mode = req.getParameter("mode");
        try {
            Map admins = new LinkedHashMap();
            Map roots = new HashMap();
            for (int i = 0; i < ROLES.length; i++) {
                String dn = req.getParameter(ROLES[i]);
                if (dn != null) {
                    ChannelTaskAdmin admin = new ChannelTaskAdmin(req, dn);
                    admins.put(ROLES[i], admin);
                    roots.put(ROLES[i], admin.getDPRoot());
                }
            }
            TasksDispatcher dispatcher = TasksDispatcher.getInstance();
            if ("provision".equals(action) || "unprovision".equals(action)) {
                ProvisionRequest request = new ProvisionRequest(req, community, instance,
                    mode == null ? ProvisionRequest.DP_PROVISION_MODE_OWN : mode, roots);
                if ("provision".equals(action)) {
                    dispatcher.provision(provider, request, new ProvisionResponse());
                } else {
                    dispatcher.unprovision(provider, request, new ProvisionResponse());
                }
            } else if ("memberAdded".equals(action) || "memberRemoved".equals(action)) {
                String role = req.getParameter("role");
                MembershipRequest request = new MembershipRequest(req, community, instance,
                    req.getParameter("memberId"), role, (DPRoot) roots.get(role));
                if ("memberAdded".equals(action)) {
                    dispatcher.memberAdded(provider, request, new MembershipResponse());
                } else {
                    dispatcher.memberRemoved(provider, request, new MembershipResponse());
                }
            } else {
                res.sendError(HttpServletResponse.SC_BAD_REQUEST, "no action " + action);
                return;
            }
            for (Iterator i = admins.values().iterator(); i.hasNext(); ) {
                ((ChannelTaskAdmin) i.next()).store();
            }
        } catch (TaskAdminException e) {
            res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            return;
        } catch (ServiceException e) {
            log("TasksDispatcherServlet: " + action, e);
            res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
            return;
        }
        res.setContentType("text/plain; charset=UTF-8");
        res.getWriter().println(action + " " + instance + " of " + provider + " for " + community + ": done");
    }
}
