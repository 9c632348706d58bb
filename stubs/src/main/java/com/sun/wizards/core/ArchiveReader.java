// Stand-in for the installer wizard toolkit's archive reader (a host program's class, not on any
// registry): it holds the system interface through which the configurator reaches the platform.
package com.sun.wizards.core;

public class ArchiveReader {

    public static SystemInterface systemInterface = new SystemInterface();
}
