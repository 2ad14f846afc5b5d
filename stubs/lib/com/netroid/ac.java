/*
 * Stand-in for the Netroid HTTP library (a Volley fork; not served by any registry): only the
 * members this app calls, and what they need. ac = Request<T>, the base of b.c (JSON object
 * request), b.b (image request) and d.e (file download).
 */
package com.netroid;

import com.netroid.a.b;
import com.netroid.d.a_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class ac<T> implements Comparable<ac<?>> {
	static final String[] METHODS = { "GET", "POST", "PUT", "DELETE" };

	final int method;
	final String url;
	final q<T> listener;
	d_2 retryPolicy = new d_2(10000, 1, 1.0F);
	Object tag;
	boolean forceUpdate;
	long cacheExpireMs;
	volatile boolean canceled;
	boolean started;
	int sequence;
	ae queue;

	protected ac(int method, String url, q<T> listener) {
		this.method = method;
		this.url = url;
		this.listener = listener;
	}

	/** Headers sent with the request (getHeaders). */
	public Map<String, String> a() {
		return new HashMap<String, String>();
	}

	/** Requests of a higher priority leave the queue first (getPriority). */
	public ad b() {
		return ad.NORMAL;
	}

	/** setRetryPolicy */
	public void a(d_2 retryPolicy) {
		this.retryPolicy = retryPolicy;
	}

	/** The tag that ae.a(Object) cancels by. */
	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	/** true: skip a cached reply, fetch and cache again. */
	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	/** Keeps the reply in the queue's disk cache for this long; without it nothing is cached. */
	public void setCacheExpireTime(TimeUnit unit, int amount) {
		cacheExpireMs = unit.toMillis(amount);
	}

	public String getUrl() {
		return url;
	}

	public String getMethodName() {
		return METHODS[method];
	}

	public d_2 getRetryPolicy() {
		return retryPolicy;
	}

	/** The request body, or null for none. */
	public byte[] getBody() {
		return null;
	}

	public String getBodyContentType() {
		return null;
	}

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	/** Turns the reply body into T; runs on a worker thread. */
	protected abstract T parse(byte[] data, String charset) throws r;

	/** Runs the request on a worker thread: from the disk cache when allowed, else over the network. */
	public T perform(a_2 network, b cache) throws r {
		String key = getMethodName() + " " + url;
		if (cacheExpireMs > 0 && !forceUpdate) {
			byte[] cached = cache.get(key);
			if (cached != null) {
				return parse(cached, network.charset);
			}
		}
		byte[] data = network.fetch(this);
		T result = parse(data, network.charset);
		if (cacheExpireMs > 0) {
			cache.put(key, data, System.currentTimeMillis() + cacheExpireMs);
		}
		return result;
	}

	/** Hands download progress to the listener on the main looper. */
	public void postProgress(long total, long done) {
		queue.handler.post(new ag(this, ag.PROGRESS, null, null, total, done));
	}

	/** On the main looper: the request starts. */
	void deliverStart() {
		if (!canceled) {
			started = true;
			listener.a();
		}
	}

	/** On the main looper: the reply or the error, then the end. */
	@SuppressWarnings("unchecked")
	void deliverResult(Object response, r error) {
		queue.finish(this);
		if (canceled) {
			if (started) {
				listener.b();
			}
			return;
		}
		if (error != null) {
			listener.onError(error);
		} else {
			listener.a((T) response);
		}
		listener.b();
	}

	void deliverProgress(long total, long done) {
		if (!canceled) {
			listener.a(total, done);
		}
	}

	/** Higher priority first, then in the order added. */
	@Override
	public int compareTo(ac<?> other) {
		int byPriority = other.b().ordinal() - b().ordinal();
		return byPriority != 0 ? byPriority : sequence - other.sequence;
	}
}
