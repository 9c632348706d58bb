/*
 * Checks that the template manager and community URL factories throw IllegalStateException from
 * getInstance until a subclass calls setInstance. After that call, getInstance returns the
 * registered factory. Two nested subclasses do the registering: one wraps a given template
 * manager, and the other is its own URL manager. The first check only holds if no template factory
 * has been registered earlier in the same JVM, so the order of the steps inside the test matters.
 */
package com.sun.portal.community.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.sun.portal.community.CommunityId;
import com.sun.portal.community.urlmanager.CommunityURLManager;
import com.sun.portal.community.urlmanager.CommunityURLManagerFactory;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/**
 * The community service's factories: unavailable until the service hands them its
 * implementation (as the README's example does), then they give it out.
 */
public class TemplateManagerFactoryTest {

    /** The README's example: a factory of one template manager. */
    static class CommunityTemplates extends TemplateManagerFactory {
        /**
         * Returned as is, so callers receive the same object that was passed to register.
         */
        private final TemplateManager manager;

        CommunityTemplates(TemplateManager manager) {
            this.manager = manager;
        }

        public TemplateManager getTemplateManager() {
            return manager;
        }

        static void register(TemplateManager manager) {
            // Makes a new factory around the manager the current instance, which getInstance then
            // returns.
            setInstance(new CommunityTemplates(manager));
        }
    }

    /**
     * Acts as both the factory and the manager, so getCommunityURLManager hands back the factory
     * itself.
     */
    static class CommunityURLs extends CommunityURLManagerFactory implements CommunityURLManager {
        public CommunityURLManager getCommunityURLManager() {
            return this;
        }

        public String getCommunityURL(HttpServletRequest request, CommunityId id) {
            // The id is appended through its string form; the test expects new
            // CommunityId("hiking") to give /portal/dt?community=hiking.
            return "/portal/dt?community=" + id;
        }

        public String getCommunityHomeURL(HttpServletRequest request) {
            return "/portal/dt";
        }

        public String getCommunityCreateURL(HttpServletRequest request) {
            return "/portal/dt?action=create";
        }

        static void register() {
            setInstance(new CommunityURLs());
        }
    }

    @Test
    public void giveOutTheImplementationTheServiceSets() throws Exception {
        try {
            // Nothing has registered a template factory yet, so this call has to throw.
            TemplateManagerFactory.getInstance();
            fail("a factory before the service set one");
        } catch (IllegalStateException e) {
            assertEquals("factory unavailable", e.getMessage());
        }
        // Only getAllTemplateIds returns content, because the test checks nothing but identity and
        // the id set; the other methods do nothing or return null.
        TemplateManager manager = new TemplateManager() {
            public void init() {
            }

            public void init(String configurationPath) {
            }

            public TemplateDescriptor getTemplateDescriptor(String templateId, Locale locale) {
                return null;
            }

            public Template getTemplate(String templateId, Map tokens) {
                return null;
            }

            public Set getAllTemplateIds() {
                return Collections.singleton("hiking-club");
            }
        };
        CommunityTemplates.register(manager);
        // assertSame shows that the factory returns the registered manager itself, not a copy or a
        // wrapper.
        assertSame(manager, TemplateManagerFactory.getInstance().getTemplateManager());
        assertEquals(Collections.singleton("hiking-club"),
            TemplateManagerFactory.getInstance().getTemplateManager().getAllTemplateIds());

        CommunityURLs.register();
        // A null request is acceptable here because CommunityURLs never reads it.
        assertEquals("/portal/dt?community=hiking", CommunityURLManagerFactory.getInstance()
            .getCommunityURLManager().getCommunityURL(null, new CommunityId("hiking")));
    }
}
