package unnamed

object ResultMapper {

    suspend fun mapResponse(apiResult: zc6, request: a13): Any {
        return when (val result = apiResult.b(request)) {
            is xp7 -> {
                iw(gd0.v(result.a, request.a), result)
            }

            is v02 -> {
                // The mapping call is skipped when the value is null, and null is passed on.
                gw(result.a?.let { gd0.v(it, request.a) }, result)
            }
        }
    }

}
