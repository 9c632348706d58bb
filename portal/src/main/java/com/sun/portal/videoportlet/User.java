/*
 * Holds one profile as nine independent string properties. Each setter stores its value unchanged
 * and each getter returns it, with no parsing or checking, so every field is null until set.
 */
package com.sun.portal.videoportlet;

import java.io.Serializable;

/**
 * A video-service user profile, read by WSDelegate.getProfile and shown on the welcome page.
 */
public class User implements Serializable {

  //fields
  private String firstName;
  private String lastName;
  private String about;
  /**
   * Age and the two counts below are kept as text; nothing here parses them, so a null or
   * non-numeric value passes through unchanged.
   */
  private String age;
  private String videoUploadCount;
  private String videoWatchCount;
  /**
   * Stored as given; its URL form is not checked.
   */
  private String homePage;
  private String homeTown;
  private String gender;

  //constructors
  public User() { }

  //get methods
  public String getFirstName() {
    return firstName;
  }

  public String getLastName() {
    return lastName;
  }

  public String getAbout() {
    return about;
  }

  public String getAge() {
    return age;
  }

  public String getVideoUploadCount() {
    return videoUploadCount;
  }

  public String getVideoWatchCount() {
    return videoWatchCount;
  }

  public String getHomePage() {
    return homePage;
  }

  public String getHomeTown() {
    return homeTown;
  }

  public String getGender() {
    return gender;
  }

  //set methods
  public void setFirstName(String firstName) {
    // Any value is accepted, null or empty included, and it replaces the earlier one.
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setAbout(String about) {
    this.about = about;
  }

  public void setAge(String age) {
    this.age = age;
  }

  public void setVideoUploadCount(String videoUploadCount) {
    this.videoUploadCount = videoUploadCount;
  }

  public void setVideoWatchCount(String videoWatchCount) {
    this.videoWatchCount = videoWatchCount;
  }

  public void setHomePage(String homePage) {
    this.homePage = homePage;
  }

  public void setHomeTown(String homeTown) {
    this.homeTown = homeTown;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }
}
