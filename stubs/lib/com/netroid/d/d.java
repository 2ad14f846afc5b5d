/*
 * Stand-in for the Netroid HTTP library (not served by any registry): only the members this app
 * calls. d.d = FileDownloader: downloads files through the request queue, at most `parallel` at a
 * time; the others wait in order.
 */
package com.netroid.d;

import com.netroid.ae;
import com.netroid.q;

import java.util.LinkedList;

public class d {
	final ae queue;
	final int parallel;
	final LinkedList<f> tasks = new LinkedList<f>();

	public d(ae queue, int parallel) {
		this.queue = queue;
		this.parallel = parallel;
	}

	/** Downloads url to the file storePath (add); the listener hears of it on the main looper. */
	public f a(String storePath, String url, q<Void> listener) {
		f task = new f(this, storePath, url, listener);
		tasks.add(task);
		schedule();
		return task;
	}

	void schedule() {
		int running = 0;
		for (f task : tasks) {
			if (task.started) {
				running++;
			}
		}
		for (f task : tasks) {
			if (running >= parallel) {
				return;
			}
			if (!task.started) {
				task.start();
				running++;
			}
		}
	}

	void finished(f task) {
		tasks.remove(task);
		schedule();
	}
}
