/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.am.console.base;

import com.iplanet.am.util.Debug;
import com.iplanet.jato.ApplicationServletBase;

/**
 * The module servlet of a console module (see ApplicationServletBase for how one is
 * registered); a module's own servlet extends it to check the caller first.
 */
public class ConsoleServletBase extends ApplicationServletBase {
    protected static Debug debug = Debug.getInstance("amConsole");
}
