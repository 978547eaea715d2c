/*
 * Suspension frame for FlowProducer.collectInto that keeps the resumed result and label;
 * invokeSuspend sets label's top bit and re-enters collectInto with this frame.
 */
package unnamed;

public final class OwnerContinuation
  extends SuspendFrame
{
  public Object result;
  public int label;
  public final FlowProducer owner;
  
  public OwnerContinuation(FlowProducer paramFlowProducer, Resumable paramResumable)
  {
    super(paramResumable);
    owner = paramFlowProducer;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    label |= 0x80000000;
    return owner.collectInto(null, this);
  }
}
