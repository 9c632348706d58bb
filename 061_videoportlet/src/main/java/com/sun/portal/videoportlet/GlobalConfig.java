/*
 * Holds the developer ID read at portlet init; one instance lives in the portlet context and is
 * passed to each web-service call, which puts the ID in the request URL.
 */
package com.sun.portal.videoportlet;

import java.io.Serializable;

public class GlobalConfig implements Serializable {

  //fields
  private String developerID;

  //constructors
  public GlobalConfig() { }

  //get methods
  public String getDeveloperID() {
    return developerID;
  }

  //set methods
  public void setDeveloperID(String developerID) {
    this.developerID = developerID;
  }

  public String toString() {
    return new StringBuffer().append("Developer ID:").append(getDeveloperID()).toString();
  }
  

}
