/*
 * Robolectric tests for the update check, the settings defaults, the speed test's response
 * handling and two serializers. The update and speed tests send requests to a MockWebServer that
 * is started for each test instance and closed after each test. Settings are read through
 * SettingsRepository flows, taking the first value each emits. The speed test is driven with a
 * real OkHttp response, wrapped in ServerResponse and given a FileRef to fill in.
 */
package unnamed

import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.Headers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsUpdatesTest {
    /**
     * Started as the field is set up, so each test gets its own server on its own port.
     */
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    @Test
    fun updateCheckReadsThePolicyUrlFromTheSetting() = runBlocking {
        val settings = SettingsRepository(context, DeviceCapabilities(context))
        val api = UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)), settings)
        // No update_url setting: no update server, nothing is fetched.
        assertEquals(NoUpdate, api.checkForUpdate(5, "install-1"))
        // Confirms that the check sent no request at all while no update URL was set.
        assertEquals(0, server.requestCount)

        settings.setUpdateUrl(server.url("/update/policy.json").toString())
        server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"), """{"latestVersionCode":6}"""))
        // Version 5 against a latest version of 6 gives an optional update.
        assertTrue(api.checkForUpdate(5, "install-1") is OptionalUpdate)
        assertEquals("/update/policy.json", server.takeRequest().url.encodedPath)
    }

    @Test
    fun updateViewModelChecksAtStartAndTheBannerCanBeDismissed() {
        val settings = SettingsRepository(context, DeviceCapabilities(context))
        runBlocking { settings.setUpdateUrl(server.url("/update/policy.json").toString()) }
        // A very high latest version code, so any installed version is older and an update is
        // reported.
        server.enqueue(MockResponse(200, Headers.headersOf("Content-Type", "application/json"), """{"latestVersionCode":999999}"""))
        val api = UpdateApi(ServerConfig(io.ktor.client.HttpClient(OkHttp)), settings)
        val installer = UpdateInstaller(
            api, ContextHolder2(HttpClient(HttpClientBuilder()), context), PackageSignatureHelper(context), ApkInstaller(context),
            AppContainer(kotlinx.coroutines.flow.MutableStateFlow(PlaybackStatus(isBusy = false))),
        )
        val model = UpdateViewModel(context, installer, settings)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms for up to 10 seconds while the view model's check at
        // startup finishes. On timeout, the cast below fails.
        while (model.state.value !is UpdateAvailable && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The policy sets no kill switch, so the update is not forced.
        assertEquals(false, (model.state.value as UpdateAvailable).forced)
        model.dismissSoft()
        assertTrue(model.softDismissed.value)
    }

    @Test
    fun unsetSettingsReadAsTheirDefaults() = runBlocking {
        val settings = SettingsRepository(context, DeviceCapabilities(context))
        assertEquals(true, settings.autoPlayNext.first())
        assertEquals("system", settings.appLanguage.first())
        // 12 hours is the refresh default.
        assertEquals(12L, settings.refreshHours.first())
        // Back-opens-mini-player falls back to the older keep-mini-player setting until it is set.
        assertEquals(false, settings.backOpensMiniPlayer.first())
        settings.setKeepMiniPlayer(true)
        assertEquals(true, settings.backOpensMiniPlayer.first())
        settings.setBackOpensMiniPlayer(false)
        assertEquals(false, settings.backOpensMiniPlayer.first())
    }

    @Test
    fun speedTestCountsTheBodyOf2xxOnly() = runBlocking {
        val client = okhttp3.OkHttpClient()
        // A 200 response with a 100,000 byte body, all of which should be counted.
        server.enqueue(MockResponse(200, Headers.headersOf(), "x".repeat(100_000)))
        val result = FileRef()
        client.newCall(okhttp3.Request.Builder().url(server.url("/speed")).build()).execute().use {
            startServer2(ServerResponse(it), result)
            // The speed test closes the body it read.
            assertFalse(it.body.source().isOpen)
        }
        // The byte count equals the whole body length.
        assertEquals(100_000L, (result.value as ResultEntry).bytes)

        server.enqueue(MockResponse(404, Headers.headersOf(), "no"))
        val none = FileRef()
        client.newCall(okhttp3.Request.Builder().url(server.url("/speed")).build()).execute().use {
            startServer2(ServerResponse(it), none)
        }
        // The 404 body is not counted, so the result stays null.
        assertEquals(null, none.value)
    }

    @Test
    fun givenPolicySerializerReadsAndWritesLikeThePlugin() {
        val json = """{"latestVersionCode":7,"releaseNotes":{"en":"Fixes"},"apk":{"url":"http://h/a.apk","size":5},"killSwitch":true}"""
        val policy = Json.decodeFromString(UpdatePolicySerializer.INSTANCE, json) as UpdatePolicy
        assertEquals(Json.decodeFromString(UpdatePolicy.serializer(), json), policy)
        // The JSON has no rollout field, so the default of 100 is used.
        assertEquals(100, policy.rolloutPercent)
        assertEquals(Json.encodeToString(UpdatePolicy.serializer(), policy), Json.encodeToString(UpdatePolicySerializer.INSTANCE, policy))
        // An empty object fails to decode, so at least one of the missing fields is required.
        assertTrue(runCatching { Json.decodeFromString(UpdatePolicySerializer.INSTANCE, "{}") }.isFailure)
    }

    @Test
    fun crashReportsRouteSerializesAsItsObject() {
        val serializer = CrashReportsRoute.INSTANCE.serializer()
        // The descriptor's serial name is the object's full class name.
        assertEquals("tv.bribevik.feature.settings.CrashReportsRoute", serializer.descriptor.serialName)
        assertEquals(CrashReportsRoute.INSTANCE, Json.decodeFromString(serializer, Json.encodeToString(serializer, CrashReportsRoute.INSTANCE)))
    }
}
