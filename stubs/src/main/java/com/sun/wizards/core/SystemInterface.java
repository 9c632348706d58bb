// Stand-in for the installer wizard toolkit's system interface (a host program's class): it hands
// out the platform toolkit.
package com.sun.wizards.core;

public class SystemInterface {

    private final PlatformToolkit toolkit = new PlatformToolkit();

    public PlatformToolkit getPlatformToolkit() {
        return toolkit;
    }
}
