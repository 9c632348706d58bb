package com.sun.portal.config.tasks;

import com.sun.portal.config.context.SRAFileContext;
import com.sun.portal.config.context.SRAPropertyContext;

/**
 * Builds the task objects for the Netlet and Rewriter Proxy, chosen by the running platform like
 * the file contexts of SRAFileContextFactory: on any platform but Windows null is returned.
 */
public class SRATasksFactory {

    public static NLPTasks createNLPTasks(SRAPropertyContext pc, SRAFileContext fc) {
        NLPTasks tasks = null;
        if (System.getProperty("os.name").indexOf("indows") != -1) {
            tasks = new NLPWindowsTasks(pc, fc);
        }
        return tasks;
    }

    public static RWPTasks createRWPTasks(SRAPropertyContext pc, SRAFileContext fc) {
        RWPTasks tasks = null;
        if (System.getProperty("os.name").indexOf("indows") != -1) {
            tasks = new RWPWindowsTasks(pc, fc);
        }
        return tasks;
    }
}
