/*
 * Contract with three abstract methods, createRenderer, attachLooper and getCapability. onAttach
 * and onDetach default to doing nothing, and createHandler defaults to StepAction.DEFAULT.
 */
package unnamed;

import android.os.Looper;

public interface PlaybackListener2 {

    lt1 EMPTY = new lt1();

    gt1 createRenderer(ListenerDispatcher listeners, me2 ids);

    void attachLooper(Looper looper, cp5 callback);

    int getCapability(me2 ids);

    default void onAttach(){}

    default void onDetach(){}

    default StepAction createHandler(ListenerDispatcher listeners, me2 id){
        return StepAction.DEFAULT;
    }
}
