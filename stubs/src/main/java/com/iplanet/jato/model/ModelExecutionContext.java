/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

/**
 * Names the operation a model is asked to execute.
 */
public interface ModelExecutionContext {
    String getOperationName();
}
