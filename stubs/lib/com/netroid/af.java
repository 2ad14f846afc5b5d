/*
 * Stand-in for the Netroid HTTP library (not served by any registry). af = a worker thread of the
 * request queue (NetworkDispatcher).
 */
package com.netroid;

class af implements Runnable {
	final ae queue;

	af(ae queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		while (true) {
			ac<?> request;
			try {
				request = queue.waiting.take();
			} catch (InterruptedException e) {
				return;
			}
			if (request.isCanceled()) {
				queue.finish(request);
				continue;
			}
			queue.handler.post(new ag(request, ag.START, null, null, 0, 0));
			Object response = null;
			r error = null;
			try {
				response = request.perform(queue.network, queue.diskCache);
			} catch (r e) {
				error = e;
			} catch (RuntimeException e) {
				error = new r(e);
			}
			queue.handler.post(new ag(request, ag.RESULT, response, error, 0, 0));
		}
	}
}
