/*
 * Holds one video as four string properties, each stored by its setter and returned unchanged by
 * its getter, null until set.
 */
package com.sun.portal.videoportlet;

import java.io.Serializable;

/**
 * One favourite video, read by WSDelegate.getFavorites.
 */
public class Video implements Serializable {

  //fields
  private String id;
  private String title;
  /**
   * Both URLs are kept as plain strings; nothing here checks their form.
   */
  private String thumbnailURL;
  private String url;

  //constructors
  public Video() { }

  //get methods
  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getThumbnailURL() {
    return thumbnailURL;
  }

  public String getUrl() {
    return url;
  }

  //set methods
  public void setId(String id) {
    this.id = id;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setThumbnailURL(String thumbnailURL) {
    this.thumbnailURL = thumbnailURL;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
