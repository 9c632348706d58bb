/*
 * Accepts only file names ending in a dot plus the given extension, for directory listings through
 * FilenameFilter.
 */
package com.sun.portal.config.util;

import java.io.File;
import java.io.FilenameFilter;

public class ExtensionFilter implements FilenameFilter {
  private String extension;

  public ExtensionFilter(String extension) {
    // The dot is prepended here, so "xml" matches "a.xml" but not "axml".
    this.extension = "." + extension;
  }

  public boolean accept(File dir, String name) {
      return name.endsWith(extension);
  }
}
