/*
 * Stand-in for the Netroid HTTP library (a Volley fork; not served by any registry): only the
 * members this app calls. ae = RequestQueue.
 */
package com.netroid;

import android.os.Handler;
import android.os.Looper;

import com.netroid.a.b;
import com.netroid.d.a_2;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests run on the queue's worker threads; their listeners are called on the main looper.
 */
public class ae {
	final a_2 network;
	final int threadCount;
	final b diskCache;
	final PriorityBlockingQueue<ac<?>> waiting = new PriorityBlockingQueue<ac<?>>();
	final Set<ac<?>> current = new HashSet<ac<?>>();
	final Handler handler = new Handler(Looper.getMainLooper());
	final AtomicInteger sequence = new AtomicInteger();

	public ae(a_2 network, int threadCount, b diskCache) {
		this.network = network;
		this.threadCount = threadCount;
		this.diskCache = diskCache;
	}

	/** Starts the worker threads (start). */
	public void a() {
		for (int i = 0; i < threadCount; i++) {
			Thread thread = new Thread(new af(this), "netroid-" + i);
			thread.setDaemon(true);
			thread.start();
		}
	}

	/** Queues a request (add). */
	public void a(ac<?> request) {
		request.queue = this;
		request.sequence = sequence.incrementAndGet();
		synchronized (current) {
			current.add(request);
		}
		waiting.add(request);
	}

	/** Cancels every waiting or running request with this tag (cancelAll). */
	public void a(Object tag) {
		synchronized (current) {
			for (ac<?> request : current) {
				if (tag.equals(request.getTag())) {
					request.cancel();
				}
			}
		}
	}

	void finish(ac<?> request) {
		synchronized (current) {
			current.remove(request);
		}
	}
}
