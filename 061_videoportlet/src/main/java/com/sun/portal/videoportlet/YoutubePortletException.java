/*
 * Checked exception for failed web-service calls; it carries only a message.
 */
package com.sun.portal.videoportlet;

public class YoutubePortletException extends Exception {

  public YoutubePortletException() {
  }

  public YoutubePortletException(String str) {
    super(str);
  }
}
