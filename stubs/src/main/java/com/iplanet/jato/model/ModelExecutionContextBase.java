/* Stand-in for the console framework: written from its callers in this project, not the real framework. */
package com.iplanet.jato.model;

public class ModelExecutionContextBase implements ModelExecutionContext {
    private final String operationName;

    public ModelExecutionContextBase(String operationName) {
        this.operationName = operationName;
    }

    public String getOperationName() {
        return operationName;
    }
}
