package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * Has two roles, chosen by the constructor. Built from a SampleOutput, it copies samples into
 * pooled buffers and groups them by timestamp in a priority queue. When more than sizeLimit groups
 * are held, it passes the head groups to the output and returns their buffers and groups to pools.
 * Built from two loopers and a PlayerHost, post forwards runnables to the first looper's handler,
 * and setSelection tells the player when an Integer selection changes. Each method casts the
 * shared Object fields to one role's types, so it works only on an instance made by the matching
 * constructor.
 */
public final class c20 {
    /**
     * A SampleOutput in the buffering role, or a MessagePool on the first looper in the player
     * role.
     */
    public final Object output;
    public final Object samplePool;
    /**
     * A PriorityQueue of SampleGroup when buffering, or the current Integer selection in the
     * player role.
     */
    public Object queue;
    public Object lastGroup;
    public final Object groupPool;
    /**
     * -1, set by the SampleOutput constructor, means no limit; 0 sends every sample straight to
     * the output.
     */
    public int sizeLimit;

    public c20(Object initialValue, Looper looper, Looper looper2, PlayerHost playerHost) {
        this.output = new MessagePool(new Handler(looper, null));
        this.samplePool = new MessagePool(new Handler(looper2, null));
        this.queue = initialValue;
        this.lastGroup = initialValue;
        this.groupPool = playerHost;
    }

    public void queueSample(long j, SampleBuffer obj) {
        SampleGroup sampleGroup;
        ArrayDeque arrayDeque = (ArrayDeque) this.groupPool;
        PriorityQueue priorityQueue = (PriorityQueue) this.queue;
        // Samples with the time -9223372036854775807L, and every sample when sizeLimit is 0, go
        // straight to the output without being copied.
        if (j != -9223372036854775807L && this.sizeLimit != 0) {
            SampleBuffer buffer = null;
            // When the queue is full, a sample earlier than the head group is consumed at once
            // instead of queued. For example, with limit 2 and a head at 100, a sample at 50 goes
            // directly to the output.
            if (this.sizeLimit != -1 && priorityQueue.size() >= this.sizeLimit) {
                SampleGroup head = (SampleGroup) priorityQueue.peek();
                String str = Util.a;
                if (j < head.timeUs) {
                    ((SampleOutput) this.output).consume(j, obj);
                    return;
                }
            }
            ArrayDeque arrayDeque2 = (ArrayDeque) this.samplePool;
            if (arrayDeque2.isEmpty()) {
                buffer = new SampleBuffer();
            } else {
                buffer = (SampleBuffer) arrayDeque2.pop();
            }
            // The sample is copied from the caller's current position into a pooled or new buffer,
            // so the caller's buffer is not held by the queue.
            buffer.reset(obj.bytesLeft());
            byte[] bArr = obj.data;
            byte[] bArr2 = buffer.data;
            int a = buffer.bytesLeft();
            boolean z = false;
            System.arraycopy(bArr, obj.position, bArr2, 0, a);
            SampleGroup sampleGroup2 = (SampleGroup) this.lastGroup;
            // Samples with the same time as the last group join it in arrival order. The group
            // count does not change, so no trim is needed.
            if (sampleGroup2 != null && j == sampleGroup2.timeUs) {
                sampleGroup2.samples.add(buffer);
                return;
            }
            // A group taken from the pool must be empty, because trimTo clears each group before
            // pushing it back.
            if (arrayDeque.isEmpty()) {
                sampleGroup = new SampleGroup();
            } else {
                sampleGroup = (SampleGroup) arrayDeque.pop();
            }
            ArrayList arrayList = sampleGroup.samples;
            if (j != -9223372036854775807L) {
                z = true;
            }
            x73.P(z);
            x73.Z(arrayList.isEmpty());
            sampleGroup.timeUs = j;
            arrayList.add(buffer);
            priorityQueue.add(sampleGroup);
            this.lastGroup = sampleGroup;
            int i = this.sizeLimit;
            if (i != -1) {
                // Adding a group can go one over the limit, so head groups are flushed back down
                // to it.
                trimTo(i);
                return;
            }
            return;
        }
        ((SampleOutput) this.output).consume(j, obj);
    }

    /**
     * Polls head groups until at most size remain. Each sample goes to the output with its group's
     * time, then its buffer returns to samplePool. Each emptied group returns to groupPool.
     * lastGroup is cleared when the flushed group has the same time, so a later sample starts a
     * fresh group. For example, trimTo(0) flushes everything.
     */
    public void trimTo(int size) {
        PriorityQueue priorityQueue = (PriorityQueue) this.queue;
        while (priorityQueue.size() > size) {
            SampleGroup poll = (SampleGroup) priorityQueue.poll();
            String str = Util.a;
            int i = 0;
            while (true) {
                ArrayList arrayList = poll.samples;
                if (i < arrayList.size()) {
                    ((SampleOutput) this.output).consume(poll.timeUs, (SampleBuffer) arrayList.get(i));
                    ((ArrayDeque) this.samplePool).push((SampleBuffer) arrayList.get(i));
                    i++;
                } else {
                    arrayList.clear();
                    SampleGroup sampleGroup = (SampleGroup) this.lastGroup;
                    if (sampleGroup != null && sampleGroup.timeUs == poll.timeUs) {
                        this.lastGroup = null;
                    }
                    ((ArrayDeque) this.groupPool).push(poll);
                    break;
                }
            }
        }
    }

    public void post(Runnable runnable) {
        MessagePool messagePool = (MessagePool) this.output;
        // A runnable is dropped when the first looper's thread is no longer alive, so nothing is
        // posted to a thread that has ended.
        if (!messagePool.handler.getLooper().getThread().isAlive()) {
            return;
        }
        messagePool.post(runnable);
    }

    /**
     * Any value of 0 or more is accepted, and any excess over the new limit is flushed
     * immediately.
     */
    public void setSizeLimit(int size) {
        x73.Z(size >= 0);
        this.sizeLimit = size;
        trimTo(size);
    }

    public void setSelection(Object obj) {
        Object obj2 = this.queue;
        this.queue = obj;
        // The player is told only when the value actually changes: message 40 with the new int
        // goes to the internal player's handler, and event 21 goes to listeners.
        if (!obj2.equals(obj)) {
            PlayerController player = ((PlayerHost) this.groupPool).player;
            ((Integer) obj2).getClass();
            int intValue = (Integer) obj;
            player.verifyApplicationThread();
            player.internalPlayer.handler.obtainMessage(40, intValue, 0).sendToTarget();
            player.listeners.sendEvent(21, new SelectionAction(intValue, (byte) 2));
        }
    }

    public c20(SampleOutput sampleOutput) {
        this.output = sampleOutput;
        this.samplePool = new ArrayDeque();
        this.groupPool = new ArrayDeque();
        // sizeLimit starts at -1, so nothing is flushed until setSizeLimit is called.
        this.queue = new PriorityQueue();
        this.sizeLimit = -1;
    }
}
