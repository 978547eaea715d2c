/*
 * Suspension frame for StepRunner.run; its fields keep the source holder, current step, map being
 * filled, key, index and result across suspension points.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapContinuation
  extends SuspendFrame
{
  public MutableStateHolder source;
  public StepRunner currentStep;
  public LinkedHashMap map;
  public String key;
  public int index;
  public Object result;
  public int label;
  public final StepRunner owner;
  
  public MapContinuation(StepRunner paramStepRunner, ChainedFrame paramChainedFrame)
  {
    super(paramChainedFrame);
    owner = paramStepRunner;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // Sets the top bit of label as the resume marker, then re-enters run with null in place of its
    // ordinary argument, so run takes its state from this frame's fields.
    label |= 0x80000000;
    return owner.run(null, this);
  }
}
