/*
 * Runs a TaskCallback on an AsyncTask. onStart is called on the main thread before the work
 * begins, work runs on a background thread, and its result is then passed to onFinish on the main
 * thread.
 */
package io.dcloud.common.adapter.util;

import android.os.AsyncTask;

public class BackgroundTask {

	static class TaskWorker extends AsyncTask<String[], Integer, Object> {
		BackgroundTask.TaskCallback callback = null;

		@Override
		protected Object doInBackground(String[]... values) {
			return doWork(values);
		}

		TaskWorker(TaskCallback tcb) {
			this.callback = tcb;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			this.callback.onStart();
		}

		protected Object doWork(String[]... params) {
			return this.callback.work();
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			callback.onFinish(result);
		}
	}

	public static abstract interface TaskCallback {
		public abstract void onCancel();

		public abstract void onFinish(Object result);

		public abstract void onStart();

		public abstract Object work();
	}

	public static void runAsync(TaskCallback tc, String[] args) {
		TaskWorker worker = new TaskWorker(tc);
		// The args array becomes the single varargs element, but doWork never passes it to the
		// callback.
		worker.execute(new String[][]{args});
	}
}
