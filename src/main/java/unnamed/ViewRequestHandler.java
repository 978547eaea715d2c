/*
 * Handles two host requests chosen by kind, both using the ComposeHost the handler was built with.
 * Kind 0 forwards an AccessibilityEvent to the parent of the host view and returns whether the
 * parent accepted it. Any other kind registers snapshot observation for an attached layout node
 * and returns NoValue.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewRequestHandler
  implements UnaryFunction
{
  public final byte kind;
  public final ComposeHost owner;
  
  public ViewRequestHandler(ComposeHost paramHost, byte paramByte)
  {
    kind = paramByte;
    owner = paramHost;
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    byte b = kind;
    ComposeHost localHost = owner;
    switch (b)
    {
    default: 
    {
      LayoutNodeRef localNode = (LayoutNodeRef)paramObject;
      boolean bool = localNode.isAttached();
      // Detached nodes are skipped, so observation is set up only while the node is attached. It
      // registers the host's snapshotCallback together with a DispatchingTask built from this node
      // and host.
      if (bool)
      {
        DependencyContainer localDependencyContainer = localHost.view.getSnapshotObserver();
        ViewRequestHandler localHandler = localHost.snapshotCallback;
        DispatchingTask localDispatchingTask = new DispatchingTask(localNode, localHost, (byte)2);
        localDependencyContainer.repository.observe(localNode, localHandler, localDispatchingTask);
      }
      return NoValue.INSTANCE;
    }
    case 0: 
    {
      AccessibilityEvent localAccessibilityEvent = (AccessibilityEvent)paramObject;
      View localView = localHost.view;
      // A view with no parent makes getParent return null and this line throw; otherwise the
      // parent's boolean answer is boxed and returned.
      return Boolean.valueOf(localView.getParent().requestSendAccessibilityEvent(localView, localAccessibilityEvent));
    }
    }
  }
}
