/* Stand-in for the HTML5 web runtime's AsyncRunner (vendor SDK, not served by any registry): runs a
   task with its argument off the calling thread, on the runtime's TaskExecutor pool. */
package io.dcloud.common.adapter.util;

import io.dcloud.common.util.TaskExecutor;

public class AsyncRunner {

    public abstract static class AsyncTask2 {
        public abstract void execute(Object arg);
    }

    public static void post(final AsyncTask2 task, final Object arg) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                task.execute(arg);
            }
        });
    }
}
