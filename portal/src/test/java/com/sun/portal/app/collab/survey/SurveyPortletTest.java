package com.sun.portal.app.collab.survey;

import static org.junit.Assert.assertTrue;

import com.sun.portal.app.CommunityPage;
import com.sun.portal.test.PortalServer;

import org.junit.Test;

/**
 * The survey and poll helpers in their portlets' JSF view: the preference application_type
 * "survey" makes a survey, any other type a poll; each finds its help page.
 */
public class SurveyPortletTest {

    private static String help(String part) throws Exception {
        String href = part.replaceAll("(?s).*<a href=\"/portal([^\";]*)[^\"]*\">.*", "$1");
        return PortalServer.get(href).body;
    }

    @Test
    public void tellsASurveyFromAPollAndFindsItsHelpPage() throws Exception {
        String survey = CommunityPage.portlet("SurveyPortlet");
        assertTrue(survey, survey.contains("Survey (survey: true,\n  poll: false)"));
        assertTrue(help(survey).contains("A survey asks the community several questions."));
        String poll = CommunityPage.portlet("PollPortlet");
        assertTrue(poll, poll.contains("Poll (survey: false,\n  poll: true)"));
        assertTrue(help(poll).contains("A poll asks the community one question."));
    }
}
