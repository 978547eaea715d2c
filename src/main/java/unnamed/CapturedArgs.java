/*
 * Holds three captured objects plus a kind byte and implements several callback interfaces at
 * once. Each interface method casts first, second and third to the types it needs, so an instance
 * only works for the interface it was built for. Only apply reads kind. The apply branches hand
 * work to a Handler and return a SettableTask at once. collectAndLaunch ties a new coroutine to a
 * scope builder's cancellation.
 */
package unnamed;

import android.os.Handler;

import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import okio.Options;

public final class CapturedArgs implements Acceptor, Mapper, Collector, RendererAcceptor, ItemFactory {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public CapturedArgs(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public void accept(Object receiver) {
      StageRepository repository = (StageRepository)this.first;
      Options options = (Options)this.second;
      Lookup lookup = (Lookup)this.third;
      ((Receiver)receiver).handle(repository.stage, options, lookup);
   }

   @Override
   public Task apply(Object input) {
      byte kind = this.kind;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      // Both branches build the same posting chain and differ only in the runnable wrapped by
      // TargetRunnable. Kind 3 wraps a LambdaObserver over the request and response; any other
      // kind wraps a PlanRunnable over the plan and list.
      case 3:
         {
            HandlerHost host = (HandlerHost)first;
            Target target = (Target)second;
            Request request = (Request)third;
            Response response = (Response)input;
            Handler handler = host.handler;
            LambdaObserver observer = new LambdaObserver(host, request, response, (byte)11);
            TargetRunnable runnable = new TargetRunnable(host, target, observer);
            SequenceResult result = new SequenceResult(0);
            String tag = HandlerUtils.TAG;
            // The task is returned before the posted observer runs on the handler, so callers must
            // wait on it rather than expect a result at once.
            SettableTask task = new SettableTask();
            HandlerUtils.post(handler, new LambdaObserver(task, runnable, result, (byte)16));
            return task;
         }
      default:
         {
            HandlerHost host = (HandlerHost)first;
            Target target = (Target)second;
            Plan plan = (Plan)third;
            List list = (List)input;
            Handler handler = host.handler;
            PlanRunnable planRunnable = new PlanRunnable(host, plan, target, list, (byte)3);
            TargetRunnable runnable = new TargetRunnable(host, target, planRunnable);
            SequenceResult result = new SequenceResult(0);
            String tag = HandlerUtils.TAG;
            SettableTask task = new SettableTask();
            HandlerUtils.post(handler, new LambdaObserver(task, runnable, result, (byte)16));
            return task;
         }
      }
   }

   @Override
   public void acceptRenderer(Object renderer) {
      Store store = (Store)this.first;
      TaskIds taskIds = (TaskIds)this.second;
      Lookup lookup = (Lookup)this.third;
      ((Renderer)renderer).handle(store, taskIds, lookup);
   }

   @Override
   public ItemList createItems(int index, ItemSpec spec, int[] values) {
      Environment environment = (Environment)this.first;
      String firstLabel = (String)this.second;
      String secondLabel = (String)this.third;
      ListBuilder builder = ListBuilders.newBuilder();

      // values must hold at least spec.count entries, one per item, or indexing throws; a count of
      // zero gives an empty list.
      for(int item = 0; item < spec.count; ++item) {
         builder.add(new ItemImpl(index, spec, item, environment, values[item], firstLabel, secondLabel));
      }

      return builder.build();
   }

   @Override
   public Object collectAndLaunch(ScopeBuilder scopeBuilder) {
      CoroutineContext context = (CoroutineContext)this.first;
      CoroutineDispatcher dispatcher = (CoroutineDispatcher)this.second;
      SuspendFunction2 block = (SuspendFunction2)this.third;
      Job job = (Job)context.get(ContextKeys.JOB_KEY);
      CancelHandler cancelHandler = new CancelHandler(job, (byte)16);
      Cancellable cancellable = scopeBuilder.cancellable;
      // Cancellation is hooked up only when the builder has a Cancellable; otherwise the launch
      // goes ahead with no handler registered.
      if(cancellable != null) {
         cancellable.invokeOnCancellation(cancelHandler, NoOpHandler.INSTANCE);
      }

      return CancellationCheck.launch(CoroutineScopes.scopeOf(context), null, dispatcher, new ResumableTask(block, scopeBuilder, null, (byte)11), 1);
   }
}
