/*
 * Suspension frame for Pipeline.process that keeps the stage, the session, seven untyped locals
 * and the pending MessageQueue across suspension. invokeSuspend stores the resumed input, sets
 * label's top bit and re-enters process with null arguments and this frame.
 */
package unnamed;

public final class PipelineContinuation
  extends SuspendFrame
{
  public PipelineStage stage;
  public PipelineSession session;
  public Object local1;
  public Object local2;
  public Object local3;
  public Object local4;
  public Object local5;
  public Object local6;
  public Object local7;
  public MessageQueue pending;
  public Object input;
  public int label;
  public final Pipeline owner;
  
  public PipelineContinuation(Pipeline paramPipeline, Resumable paramResumable)
  {
    super(paramResumable);
    owner = paramPipeline;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    input = paramObject;
    label |= 0x80000000;
    return owner.process(null, null, this);
  }
}
