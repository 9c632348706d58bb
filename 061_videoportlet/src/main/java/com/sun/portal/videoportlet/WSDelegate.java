/*
 * Calls a remote REST API over HTTP and maps its XML replies to domain objects: a user profile
 * into a User, and favorites into a list of Video objects. Both static methods build the URL from
 * the shared developer ID and the session user's ID, and parse the reply with a SAXBuilder that
 * does not resolve external entities. Parse and I/O failures become YoutubePortletException.
 * YoutubePortlet calls getProfile and then getFavorites on every list render.
 */
package com.sun.portal.videoportlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class WSDelegate implements Constants {
  private final static String BASE_URL="http://www.youtube.com/api2_rest?";
  private static final String METHOD_GET_PROFILE = "&method=youtube.users.get_profile";
  private static final String METHOD_LIST_FAVS = "method=youtube.users.list_favorite_videos";
  private static Logger logger = Logger.getLogger(LOG_NAMESPACE);

  //constructors
  private WSDelegate() { }

  //public static methods
  public static User getProfile(UserConfig userConfig, GlobalConfig globalConfig)
          throws YoutubePortletException {
    User user = new User();
    try {
      SAXBuilder builder = new SAXBuilder();
      // Do not resolve external entities from the remote response
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      String url = new StringBuffer(BASE_URL).append(METHOD_GET_PROFILE)
              .append("&dev_id=")
              .append(globalConfig.getDeveloperID())
              .append("&user=").append(userConfig.getUserID()).toString();
       // The developer ID is left out of the logged URL
       logger.info(new StringBuffer("Invoking URL =>").append(BASE_URL).append(METHOD_GET_PROFILE)
              .append("&user=").append(userConfig.getUserID()).toString());


      // build(url) fetches and parses in one step, so network failures arrive as IOException and
      // malformed XML as JDOMException.
      Document doc = builder.build(url);
      Element xmlns = doc.getRootElement();
      Element user_profile = xmlns.getChild("user_profile");
      // A reply without user_profile, such as an error document, is rejected here before any field
      // is read.
      if (user_profile == null) {
        throw new YoutubePortletException("No user_profile element in response");
      }

      /* Populate User Object */
      user.setFirstName(user_profile.getChild("first_name").getValue());
      user.setLastName(user_profile.getChild("last_name").getValue());
      user.setAbout(user_profile.getChild("about_me").getValue());
      user.setAge(user_profile.getChild("age").getValue());
      user.setVideoUploadCount(user_profile.getChild("video_upload_count").getValue());
      user.setVideoWatchCount(user_profile.getChild("video_watch_count").getValue());
      user.setHomePage(user_profile.getChild("homepage").getValue());
      user.setHomeTown(user_profile.getChild("hometown").getValue());
      user.setGender(user_profile.getChild("gender").getValue());
     
    } catch (JDOMException jdomExcp) {
      // Only the message is passed on; the original exception is not attached as a cause.
      throw new YoutubePortletException(jdomExcp.getMessage());
    } catch (IOException ioExcp) {
      throw new YoutubePortletException(ioExcp.getMessage());
    }
    
    return user;
  }
  
  
  /**
   * Returns Video objects in reply order; a video_list with no video children gives an empty list.
   */
  public static List getFavorites(UserConfig userConfig,
                                  GlobalConfig globalConfig) 
          throws YoutubePortletException {
    List list = new ArrayList();

    try {
      SAXBuilder builder = new SAXBuilder();
      // Do not resolve external entities from the remote response
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      String url = new StringBuffer(BASE_URL).append(METHOD_LIST_FAVS)
              .append("&dev_id=")
              .append(globalConfig.getDeveloperID())
              .append("&user=").append(userConfig.getUserID()).toString();
      // The developer ID is left out of the logged URL
      logger.info(new StringBuffer("Invoking URL =>").append(BASE_URL).append(METHOD_LIST_FAVS)
              .append("&user=").append(userConfig.getUserID()).toString());
      Document doc = builder.build(url);
      Element xmlns = doc.getRootElement();
      Element video_list = xmlns.getChild("video_list");
      if (video_list == null) {
        throw new YoutubePortletException("No video_list element in response");
      }
      // Only direct children named video are returned, in document order.
      List videos = video_list.getChildren("video");

      for (int i = 0; i < videos.size(); i++) {
        Video vid = new Video();
        Element video = (Element) videos.get(i);
        vid.setId(video.getChild("id").getValue());
        vid.setTitle(video.getChild("title").getValue());
        vid.setThumbnailURL(video.getChild("thumbnail_url").getValue());
        vid.setUrl(video.getChild("url").getValue());
        list.add(vid);
      }
    } catch (JDOMException jdomExcp) {
      throw new YoutubePortletException(jdomExcp.getMessage());
    } catch (IOException ioExcp) {
      throw new YoutubePortletException(ioExcp.getMessage());
    }
    
    return list;
  }

}
