/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

/**
 * A model that runs an operation ("retrieve", "update", "delete", ...) named by the context.
 * A view runs its retrieving models when it begins display and its deleting models when asked.
 */
public interface ExecutingModel extends Model {
    Object execute(ModelExecutionContext context) throws ModelControlException;
}
