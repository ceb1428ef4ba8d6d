/*
 * Declares player operations offered over a Binder interface: attaching a callback, queuing and
 * cancelling requests, playback and lifecycle control, configuration, options, priority, naming,
 * state and string key-value settings.
 */
package androidx.core;

import android.os.IInterface;

public interface PlayerService extends IInterface {

    void attach(Callback callback, String value);

    void addRequest(Request request);

    void close();

    void cancelRequest(Request request);

    void start();

    void release();

    void notifyEvent(int code, String value);

    void validate();

    void flush();

    void clear();

    void setConfig(Config config);

    void reset();

    void resume();

    void setOptions(Options options);

    void stop();

    void seek();

    void pause();

    void setPriority(int priority);

    void setName(String name);

    void setState(int state);

    void put(String key, String value);
}
