/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato;

/**
 * Marks a view whose handle&lt;Child&gt;Request methods the module servlet may call.
 */
public interface RequestHandler {
}
