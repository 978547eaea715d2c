/*
 * Logger that turns each call into a LoggingEvent, carrying a numeric level and the current tag,
 * and adds it to queue. Reading the events is left to whoever holds that queue. Every level check
 * reports true. queue must be set before any logging call, because enqueue adds to it
 * unconditionally.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements LeveledLogger, Serializable{
	public LinkedBlockingQueue queue;
	public LogTag tag;

	@Override
	public void debug(String msg) {
		Object[] o = null;
		enqueue(5, o);
	}

	@Override
	public void error(Exception e) {
		Object[] o = null;
		enqueue(2, o);
	}

	@Override
	public void info(String msg) {
		Object[] o = null;
		enqueue(3, o);
	}

	@Override
	public boolean isDebugEnabled() {
		return true;
	}

	@Override
	public boolean isErrorEnabled() {
		return true;
	}

	@Override
	public boolean isInfoEnabled() {
		return true;
	}

	@Override
	public boolean isTraceEnabled() {
		return true;
	}

	@Override
	public boolean isWarnEnabled() {
		return true;
	}

	@Override
	public void log(Object tag, String msg) {
		Object[] logData;
		logData = new Object[1];
		logData[0] = tag;
		// The tag parameter, not the tag field, becomes the event's single argument. The field
		// still goes into event.tag.
		enqueue(4, logData);
	}

	@Override
	public void trace(String msg) {
		Object[] o = null;
		enqueue(4, o);	
	}

	@Override
	public void error(String e, Throwable t) {
		Object[] o = null;
		enqueue(2, o);
	}

	@Override
	public void info(String msg, Throwable t) {
		Object[] o = null;
		enqueue(4, o);
		
	}

	@Override
	public void warn(String msg, Throwable t) {
		Object[] o = null;
		enqueue(1, o);
		
	}

	@Override
	public void warn(String msg) {
		Object[] o = null;
		enqueue(2, o);
	}
	/**
	 * Fills level, tag and arguments on a new event, then adds it. LinkedBlockingQueue.add throws
	 * IllegalStateException if a capacity-bounded queue is full, and a null queue throws a
	 * NullPointerException.
	 */
	public final void enqueue(int lv, Object[] data) {
		LoggingEvent event = new LoggingEvent();
		System.currentTimeMillis();
		event.level = lv;
		event.tag = tag;
		Thread.currentThread().getName();
		event.arguments = data;
		queue.add(event);
	}
}
