/*
 * Function object bound to ChannelSegments.createSegment that builds the next BufferSegment from
 * an id and the previous segment. invoke unboxes the first argument as a long, reuses the previous
 * segment's channel and passes 0 as the final argument.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator
  extends NamedFunctionRef
  implements BinaryFunction
{
  public static final SegmentCreator CREATE_SEGMENT;
  
  static
  {
    // The arity 2, owner class, method name and JVM signature describe the referenced function;
    // the trailing 1 goes to NamedFunctionRef as given.
    SegmentCreator localSegmentCreator = new SegmentCreator(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    CREATE_SEGMENT = localSegmentCreator;
  }
  
  public SegmentCreator(int paramInt1, Class paramClass, String paramString1, String paramString2, int paramInt2)
  {
    super(paramInt1, paramClass, paramString1, paramString2, paramInt2);
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    long l = ((Number)paramObject1).longValue();
    BufferSegment localSegment = (BufferSegment)paramObject2;
    BufferSegment localNullSegment = ChannelSegments.NULL_SEGMENT;
    // requireNonNull makes a previous segment without a channel fail with NullPointerException.
    // Example: id 5 with previous segment s gives new BufferSegment(5, s, s.channel, 0).
    return new BufferSegment(l, localSegment, Objects.requireNonNull(localSegment.channel), 0);
  }
}
