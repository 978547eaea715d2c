/*
 * Value object holding three coroutine contexts (interceptor, fetcher and decoder), a size
 * resolver, a scale and a precision. equals compares those six fields. hashCode and toString also
 * take in fixed parts that equals leaves out: the file system and three cache policies as null,
 * and Factory.NONE for three factory slots. These parts are the same for every instance, so equal
 * objects still hash alike.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class RequestDefinition {
    public final CoroutineContext decoderContext;
    public final CoroutineContext fetcherContext;
    public final CoroutineContext interceptorContext;
    public final Precision precision;
    public final Scale scale;
    public final SizeResolver sizeResolver;

    public RequestDefinition(CoroutineContext coroutineContext, CoroutineContext coroutineContext2,
            CoroutineContext coroutineContext3, SizeResolver sizeResolver, Scale scale, Precision precision) {
        // Arguments arrive in the order interceptor, fetcher, decoder.
        this.interceptorContext = coroutineContext;
        this.fetcherContext = coroutineContext2;
        this.decoderContext = coroutineContext3;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestDefinition)) {
            return false;
        }
        RequestDefinition requestDefinition = (RequestDefinition) obj;
        // The contexts and size resolver go through a null-tolerant comparison; scale and
        // precision are compared by reference.
        return ObfuscatedStateHelpers.safeEquals(this.interceptorContext, requestDefinition.interceptorContext) &&
                ObfuscatedStateHelpers.safeEquals(this.fetcherContext, requestDefinition.fetcherContext) &&
                ObfuscatedStateHelpers.safeEquals(this.decoderContext, requestDefinition.decoderContext) &&
                ObfuscatedStateHelpers.safeEquals(this.sizeResolver, requestDefinition.sizeResolver) &&
                this.scale == requestDefinition.scale && this.precision == requestDefinition.precision;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        CoroutineContext coroutineContext = this.interceptorContext;
        // The usual chain of 31 multipliers, with 0 standing for a null field.
        int iHashCode = (coroutineContext != null ? coroutineContext.hashCode() : 0) * 31;
        CoroutineContext coroutineContext2 = this.fetcherContext;
        int iHashCode2 = (iHashCode + (coroutineContext2 != null ? coroutineContext2.hashCode() : 0)) * 31;
        CoroutineContext coroutineContext3 = this.decoderContext;
        // 923521 is 31 to the fourth power: one normal step for the decoder plus three more for
        // the null cache policies, each adding 0.
        int iHashCode3 = (iHashCode2 + (coroutineContext3 != null ? coroutineContext3.hashCode() : 0)) * 923521;
        Factory factory = Factory.NONE;
        // Factory.NONE is hashed three times, for the placeholder, error and fallback slots.
        int iHashCode4 = (((((iHashCode3 + factory.hashCode()) * 31) + factory.hashCode()) * 31)
                + factory.hashCode()) * 31;
        SizeResolver sizeResolver = this.sizeResolver;
        int iHashCode5 = (iHashCode4 + (sizeResolver != null ? sizeResolver.hashCode() : 0)) * 31;
        Scale scale = this.scale;
        int iHashCode6 = (iHashCode5 + (scale != null ? scale.hashCode() : 0)) * 31;
        Precision precision = this.precision;
        return iHashCode6 + (precision != null ? precision.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        Factory factory = Factory.NONE;
        // fileSystem and the cache policies always print as null, and all three factories print as
        // Factory.NONE.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext
                + ", fetcherCoroutineContext=" + this.fetcherContext + ", decoderCoroutineContext="
                + this.decoderContext + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory="
                + factory + ", errorFactory=" + factory + ", fallbackFactory=" + factory + ", sizeResolver="
                + this.sizeResolver + ", scale=" + this.scale + ", precision=" + this.precision + ")";
    }
}
