package unnamed;

public final class StateMachineContinuation
  extends SuspendFrame
{
  public int index;
  public String key;
  public StepValue first;
  public StepSource firstSource;
  public StepValue second;
  public StepSource secondSource;
  public Object result;
  public int label;
  public final StateMachine machine;
  
  public StateMachineContinuation(StateMachine paramStateMachine, SuspendFrame paramSuspendFrame)
  {
    super(paramSuspendFrame);
    machine = paramStateMachine;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    // Keeps the resumed value and sets the top bit of label before re-entering advance with this
    // frame; the other fields keep locals across suspensions.
    result = paramObject;
    label |= 0x80000000;
    return machine.advance(0, null, this);
  }
}
