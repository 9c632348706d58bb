package com.sun.portal.config;

/**
 * This interface defines the methods that are implemented by all the
 * components that provide installation functionality (Portal Server,
 * Identity Server, SRA)
 * <p>
 */     
public interface ConfigurationInterface {

  /**
   *  This function checks for required attributes and initializes required attributes
   *  @exception ConfigurationException If there are error conditions
   */
  public void init() throws ConfigurationException;

  /**
   * This function writes post installation information to files on disk,
   * as well as output them to console (GUI or CLI). 
   * @exception ConfigurationException If there are error conditions
   */
  public void postinstall() throws ConfigurationException;

  /**
   * Service to complete Identity Server related configuration.
   * @exception ConfigurationException If there are error conditions
   */ 
  public void isconfig() throws ConfigurationException;
  
  /**
   * Service to complete all configuration
   * @exception ConfigurationException If there are error conditions
   */
  public void config() throws ConfigurationException;

  /**
   * Service to complete all special configuration
   * @exception ConfigurationException If there are error conditions
   */
  public void special() throws ConfigurationException;

   /**
   * Service to scrub directory server 
   * @exception ConfigurationException If there are error conditions
   */
  public void scrubds() throws ConfigurationException;

  /**
   * Service to remove all example components in the event 
   * an undeploy command is issued
   * @exception ConfigurationException If there are error conditions
   */
  public void remove() throws ConfigurationException;


}
