package com.sun.portal.videoportlet;

import java.io.Serializable;

/**
 * The user settings of one portlet session, set in processAction from the edit form.
 */
public class UserConfig implements Serializable {

  //fields
  private String userID;

  //constructors
  public UserConfig() { }

  //get methods
  public String getUserID() {
    return userID;
  }

  //set methods
  public void setUserID(String userID) {
    this.userID = userID;
  }
}
