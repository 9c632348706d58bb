/*
 * File filter that accepts plain files whose name starts with the given prefix and ends with the
 * given suffix; directories are always rejected. For example, prefix am and suffix .properties
 * accept amConfig.properties but not a directory named amX.properties.
 */
package com.sun.portal.config.context;

import java.io.File;
import java.io.FileFilter;

public class ConfigurationFileFilter implements FileFilter {
    
        protected String prefix = null;
        protected String suffix = null;
        
        public ConfigurationFileFilter(String prefix, String suffix) {
            this.prefix = prefix;
            this.suffix = suffix;
        }
        
        public boolean accept(File file) {
            Boolean value = Boolean.FALSE;
            if (!file.isDirectory()) {
		String tmp = file.getName();
                if (tmp.startsWith(prefix) && tmp.endsWith(suffix))
                    value = Boolean.TRUE;
            }
            return(value.booleanValue());
        }
        
}
